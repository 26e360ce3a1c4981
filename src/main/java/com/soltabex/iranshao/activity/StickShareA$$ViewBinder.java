/*
 * Wires StickShareA's share image and its four share buttons to the activity for ButterKnife. bind
 * looks up each required view in source, stores the image view on the target, and attaches click
 * listeners that call the matching target method. The returned InnerUnbinder keeps the four button
 * views so that unbind can later detach their listeners and null the image field, and it allows
 * this only once.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class StickShareA$$ViewBinder<T extends StickShareA> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is absent from source, and the quoted text names
   * the field or method in that failure message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.ib_share_monent, "method 'shareMonent'");
    unbinder.shareMonentView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the target, so a
    // burst of taps reaches shareMonent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.shareMonent();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_share_f, "method 'shareFriend'");
    unbinder.shareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.shareFriend();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_share_weibo, "method 'shareWeibo'");
    unbinder.shareWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.shareWeibo();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_share_mydynamic, "method 'shareMyDynamic'");
    unbinder.shareMyDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.shareMyDynamic();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StickShareA> implements Unbinder {
    private T target;

    View shareMonentView;
    View shareFriendView;
    View shareWeiboView;
    View shareMyDynamicView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Guards against a second call: target is nulled after the first one, so calling unbind twice
     * throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the views that received listeners are kept here, while ivShare is cleared on the target
     * itself.
     */
    protected void unbind(T target) {
      target.ivShare = null;

      shareMonentView.setOnClickListener(null);
      shareFriendView.setOnClickListener(null);
      shareWeiboView.setOnClickListener(null);
      shareMyDynamicView.setOnClickListener(null);
    }
  }
}
