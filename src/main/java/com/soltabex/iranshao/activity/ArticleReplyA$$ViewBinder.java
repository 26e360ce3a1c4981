/*
 * Looks up each view of an ArticleReplyA by its layout id through the Finder, casts it and stores
 * it in the matching field, and wires the send button's click to the activity's replySend method.
 * The returned InnerUnbinder holds the target and the send button, so that unbind can later null
 * every bound field and remove the click listener.
 */
package com.soltabex.iranshao.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class ArticleReplyA$$ViewBinder<T extends ArticleReplyA> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks one of these ids fails during
   * binding instead of leaving a field null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.appbar_title, "field 'appbarTitle'");
    target.appbarTitle = finder.castView(view, R.id.appbar_title, "field 'appbarTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.replyContent, "field 'replyContent'");
    target.replyContent = finder.castView(view, R.id.replyContent, "field 'replyContent'");
    view = finder.findRequiredView(source, R.id.replySend, "field 'replySend' and method 'replySend'");
    target.replySend = finder.castView(view, R.id.replySend, "field 'replySend'");
    // The send button is also stored on the unbinder, so unbind can remove the listener from the
    // view itself and not only through the target's field.
    unbinder.replySendView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after one it has already
    // passed on, so a quick double tap calls replySend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.replySend();
      }
    });
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.textLength, "field 'textLength'");
    target.textLength = finder.castView(view, R.id.textLength, "field 'textLength'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ArticleReplyA> implements Unbinder {
    private T target;

    View replySendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Clearing target after the first unbind makes a second call throw instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.appbarTitle = null;
      target.recyclerview = null;
      target.replyContent = null;
      replySendView.setOnClickListener(null);
      target.replySend = null;
      target.refresh = null;
      target.textLength = null;
    }
  }
}
