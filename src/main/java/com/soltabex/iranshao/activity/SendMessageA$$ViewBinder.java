/*
 * Binds the send-message screen's views to SendMessageA. bind looks up each required view in
 * source, casts three of them into the target's fields, and wires the send and cancel rows to
 * sendMessage and finishUI. The returned InnerUnbinder keeps the two clickable views so that
 * unbind can later null the fields and detach both listeners.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.AnFQNumEditText;

public class SendMessageA$$ViewBinder<T extends SendMessageA>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each click view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_message, "field 'mEtMessage'");
    target.mEtMessage = finder.castView(view, R.id.et_message, "field 'mEtMessage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend'");
    target.mTvSend = finder.castView(view, R.id.tv_send, "field 'mTvSend'");
    view = finder.findRequiredView(source, R.id.rl_sendmessage, "method 'sendMessage'");
    unbinder.sendMessageView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls sendMessage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cancel, "method 'finishUI'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishUI();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SendMessageA> implements Unbinder {
    private T target;

    View sendMessageView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so bindings can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtMessage = null;
      target.mTvTitle = null;
      target.mTvSend = null;

      // Clearing the listeners drops the anonymous listeners' references to the target.
      sendMessageView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
    }
  }
}
