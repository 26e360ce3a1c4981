/*
 * Butter Knife view binder for PersonalPageA. bind looks up six required views by resource id in
 * the source, casts each to its field's type and assigns it to the target. It returns an
 * InnerUnbinder that holds the target and later nulls those same six fields. bind must run before
 * the activity reads any of these fields.
 */
package com.soltabex.iranshao.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class PersonalPageA$$ViewBinder<T extends PersonalPageA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted description
    // names the field in that error, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.rv_personal_page, "field 'mRvPersonalPage'");
    // castView infers the cast from the assigned field's type, so a view whose class doesn't match
    // the field fails here with the field named in the message.
    target.mRvPersonalPage = finder.castView(view, R.id.rv_personal_page, "field 'mRvPersonalPage'");
    view = finder.findRequiredView(source, R.id.iv_personal_avatar, "field 'mIvPersonalAvatar'");
    target.mIvPersonalAvatar = finder.castView(view, R.id.iv_personal_avatar, "field 'mIvPersonalAvatar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.topic_collapsing_toolbar, "field 'mTopicCollapsingToolbar'");
    target.mTopicCollapsingToolbar = finder.castView(view, R.id.topic_collapsing_toolbar, "field 'mTopicCollapsingToolbar'");
    view = finder.findRequiredView(source, R.id.personal_page_appbar, "field 'mPersonalPageAppbar'");
    target.mPersonalPageAppbar = finder.castView(view, R.id.personal_page_appbar, "field 'mPersonalPageAppbar'");
    view = finder.findRequiredView(source, R.id.iv_personal_gender, "field 'mIvPersonalGender'");
    target.mIvPersonalGender = finder.castView(view, R.id.iv_personal_gender, "field 'mIvPersonalGender'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonalPageA> implements Unbinder {
    /**
     * Non-null until unbind runs; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently doing nothing, because target was set to
      // null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns; a field added to bind but not here keeps
     * its view reference after unbinding.
     */
    protected void unbind(T target) {
      target.mRvPersonalPage = null;
      target.mIvPersonalAvatar = null;
      target.mToolbarTitle = null;
      target.mTopicCollapsingToolbar = null;
      target.mPersonalPageAppbar = null;
      target.mIvPersonalGender = null;
    }
  }
}
