/*
 * Butter Knife binder that fills DynimicShareDialog's four share and cancel view fields from a
 * view source, and returns an Unbinder that nulls them again. bind looks up each view by id and
 * casts it to its field's type. createUnbinder is the hook through which subclasses can supply
 * their own InnerUnbinder.
 */
package com.soltabex.iranshao.customviews;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class DynimicShareDialog$$ViewBinder<T extends DynimicShareDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, with the quoted field name in its message;
    // castView then checks the view against the field type.
    view = finder.findRequiredView(source, R.id.share_to_wechatfriend, "field 'shareToWechatfriend'");
    target.shareToWechatfriend = finder.castView(view, R.id.share_to_wechatfriend, "field 'shareToWechatfriend'");
    view = finder.findRequiredView(source, R.id.share_to_wechatmoments, "field 'shareToWechatmoments'");
    target.shareToWechatmoments = finder.castView(view, R.id.share_to_wechatmoments, "field 'shareToWechatmoments'");
    view = finder.findRequiredView(source, R.id.share_to_weibo, "field 'shareToWeibo'");
    target.shareToWeibo = finder.castView(view, R.id.share_to_weibo, "field 'shareToWeibo'");
    view = finder.findRequiredView(source, R.id.share_cancel, "field 'shareCancel'");
    target.shareCancel = finder.castView(view, R.id.share_cancel, "field 'shareCancel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DynimicShareDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the first call makes a second unbind throw instead of nulling the
     * fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.shareToWechatfriend = null;
      target.shareToWechatmoments = null;
      target.shareToWeibo = null;
      target.shareCancel = null;
    }
  }
}
