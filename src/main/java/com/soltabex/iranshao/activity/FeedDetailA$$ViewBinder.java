/*
 * Looks up each view that FeedDetailA needs in the given source by resource id, casts it, stores
 * it in the matching field, and wires the send button's click to replySend. The returned unbinder
 * keeps the send button so it can later detach the listener and clear every field it set.
 */
package com.soltabex.iranshao.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class FeedDetailA$$ViewBinder<T extends FeedDetailA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first so the send button view can be stored on it during binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when a required view is absent or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'refresh'");
    target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.swiperefreshlayout, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptylayout'");
    target.emptylayout = (LinearLayout) finder.castView(view, R.id.emptyLayout, "field 'emptylayout'");
    view = finder.findRequiredView(source, R.id.emptymsg, "field 'emptymsg'");
    target.emptymsg = (TextView) finder.castView(view, R.id.emptymsg, "field 'emptymsg'");
    view = finder.findRequiredView(source, R.id.replyContent, "field 'replyContent'");
    target.replyContent = (EditText) finder.castView(view, R.id.replyContent, "field 'replyContent'");
    view = finder.findRequiredView(source, R.id.replySend, "field 'replySend' and method 'replySend'");
    target.replySend = (Button) finder.castView(view, R.id.replySend, "field 'replySend'");
    // Kept on the unbinder so unbind can remove the click listener from this exact view.
    unbinder.view2131755198 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers replySend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.replySend();
      }
    });
    view = finder.findRequiredView(source, R.id.textLength, "field 'textLength'");
    target.textLength = (TextView) finder.castView(view, R.id.textLength, "field 'textLength'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedDetailA> implements Unbinder {
    private T target;

    View view2131755198;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Calling unbind a second time throws, because target is set to null after the first call.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.refresh = null;
      target.emptylayout = null;
      target.emptymsg = null;
      target.replyContent = null;
      // The listener is detached through the stored view before the target field for it is
      // cleared.
      view2131755198.setOnClickListener(null);
      target.replySend = null;
      target.textLength = null;
    }
  }
}
