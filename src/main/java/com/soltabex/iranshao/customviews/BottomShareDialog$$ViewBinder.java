/*
 * Connects BottomShareDialog's eight view fields to their layout views and later clears them. bind
 * looks up each id in source through the Finder, casts the view to the field's type and assigns
 * it, then returns an InnerUnbinder holding the dialog. Calling unbind on that object nulls the
 * same eight fields and drops its reference to the dialog.
 */
package com.soltabex.iranshao.customviews;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class BottomShareDialog$$ViewBinder<T extends BottomShareDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup, so the returned unbinder refers to the same target whose fields
    // are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source. The quoted field text names the
    // field in that error and in the castView error raised when the view is not of the field's
    // type.
    view = finder.findRequiredView(source, R.id.ll_wechat_friends, "field 'mLlWechatFriends'");
    target.mLlWechatFriends = finder.castView(view, R.id.ll_wechat_friends, "field 'mLlWechatFriends'");
    view = finder.findRequiredView(source, R.id.ll_wechat_monent, "field 'mLlWechatMonent'");
    target.mLlWechatMonent = finder.castView(view, R.id.ll_wechat_monent, "field 'mLlWechatMonent'");
    view = finder.findRequiredView(source, R.id.ll_weibo, "field 'mLlWeibo'");
    target.mLlWeibo = finder.castView(view, R.id.ll_weibo, "field 'mLlWeibo'");
    view = finder.findRequiredView(source, R.id.ib_wechat_friends, "field 'mIbWechatFriends'");
    target.mIbWechatFriends = finder.castView(view, R.id.ib_wechat_friends, "field 'mIbWechatFriends'");
    view = finder.findRequiredView(source, R.id.ib_wechat_monent, "field 'mIbWechatMonent'");
    target.mIbWechatMonent = finder.castView(view, R.id.ib_wechat_monent, "field 'mIbWechatMonent'");
    view = finder.findRequiredView(source, R.id.ib_weibo, "field 'mIbWeibo'");
    target.mIbWeibo = finder.castView(view, R.id.ib_weibo, "field 'mIbWeibo'");
    view = finder.findRequiredView(source, R.id.ib_share_in_app, "field 'mIbShareInApp'");
    target.mIbShareInApp = finder.castView(view, R.id.ib_share_in_app, "field 'mIbShareInApp'");
    view = finder.findRequiredView(source, R.id.ll_share_in_app, "field 'mLlShareInApp'");
    target.mLlShareInApp = finder.castView(view, R.id.ll_share_in_app, "field 'mLlShareInApp'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BottomShareDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because the first call sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields bind assigns; a newly bound field needs a matching line here
     * as well.
     */
    protected void unbind(T target) {
      target.mLlWechatFriends = null;
      target.mLlWechatMonent = null;
      target.mLlWeibo = null;
      target.mIbWechatFriends = null;
      target.mIbWechatMonent = null;
      target.mIbWeibo = null;
      target.mIbShareInApp = null;
      target.mLlShareInApp = null;
    }
  }
}
