/*
 * Binds the activity's pager and three tab rows to their fields by layout id and returns an
 * unbinder that clears those same fields. Binding needs the layout already set on the source, and
 * each returned unbinder works only once.
 */
package com.soltabex.iranshao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class NewsListA$$ViewBinder<T extends NewsListA> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // The quoted text names the target field in the error raised when the id is missing from the
    // layout.
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = (View) finder.findRequiredView(source, R.id.tabs2, "field 'tabsSub2'");
    target.tabsSub2 = finder.castView(view, R.id.tabs2, "field 'tabsSub2'");
    view = (View) finder.findRequiredView(source, R.id.tabs1, "field 'tabsSub1'");
    target.tabsSub1 = finder.castView(view, R.id.tabs1, "field 'tabsSub1'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewsListA> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling the target after clearing makes a second unbind hit the check above and throw.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewPager = null;
      target.tabs = null;
      target.tabsSub2 = null;
      target.tabsSub1 = null;
    }
  }
}
