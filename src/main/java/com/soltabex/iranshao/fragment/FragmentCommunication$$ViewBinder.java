/*
 * Wires FragmentCommunication's tabLayout and viewPager fields and routes taps on the find_friend
 * view to findFriend. bind sets both fields and the click listener and keeps the clicked view in
 * the unbinder. unbind clears the fields and the listener, works once, and throws
 * IllegalStateException on a repeat.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class FragmentCommunication$$ViewBinder<T extends FragmentCommunication> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.sliding_tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.find_friend, "method 'findFriend'");
    // Kept so unbind can remove the listener; the fragment itself has no field for this view.
    unbinder.findFriendView = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled it, so a
    // fast double tap calls findFriend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.findFriend();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentCommunication> implements Unbinder {
    private T target;

    View findFriendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tabLayout = null;
      target.viewPager = null;
      // Removing the listener drops the anonymous class's hold on target.
      findFriendView.setOnClickListener(null);
    }
  }
}
