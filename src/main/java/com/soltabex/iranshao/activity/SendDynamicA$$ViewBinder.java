/*
 * Attaches the views of SendDynamicA's layout to its fields, sends clicks on seven of them to its
 * onClick, and undoes both when unbound. bind finds each view by id through the Finder, casts it
 * and stores it on the target. For every clickable view it also keeps the view on the returned
 * InnerUnbinder, so the listeners can be detached later. The Unbinder is used once: bind must come
 * first, and calling unbind a second time throws.
 */
package com.soltabex.iranshao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class SendDynamicA$$ViewBinder<T extends com.soltabex.iranshao.activity.SendDynamicA> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded on
        // it as soon as it is found; subclasses can override createUnbinder to supply their own
        // unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the source, and the description string
        // names the field and method that needed it, so the error message says which binding
        // broke.
        unbinder.choiceImageView  = (android.view.View) finder.findRequiredView(source, R.id.iv_choice_image, "field 'ivChoiceImage' and method 'onClick'");
          target.ivChoiceImage = finder.castView(unbinder.choiceImageView, R.id.iv_choice_image, "field 'ivChoiceImage'");
          ((android.view.View) unbinder.choiceImageView).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
    // Every click goes to the same target.onClick, which tells the views apart by id; the
    // debouncing base class drops clicks that arrive in quick succession.
    @Override public void doClick(android.view.View p0) {
      target.onClick(p0);
    }
  });
          // etSendMessage, ivLoading and viewLine get no listener, so no reference to them is kept
          // on the unbinder.
          target.etSendMessage = finder.castView((android.view.View) finder.findRequiredView(source, R.id.et_send_message, "field 'etSendMessage'"), R.id.et_send_message, "field 'etSendMessage'");
          unbinder.dynamicCancelView  = (android.view.View) finder.findRequiredView(source, R.id.tv_dynamic_cancel, "field 'tvDynamicCancel' and method 'onClick'");
          target.tvDynamicCancel = finder.castView(unbinder.dynamicCancelView, R.id.tv_dynamic_cancel, "field 'tvDynamicCancel'");
          ((android.view.View) unbinder.dynamicCancelView).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
    @Override public void doClick(android.view.View p0) {
      target.onClick(p0);
    }
  });
          unbinder.dynamicPostView  = (android.view.View) finder.findRequiredView(source, R.id.tv_dynamic_post, "field 'tvDynamicPost' and method 'onClick'");
          target.tvDynamicPost = finder.castView(unbinder.dynamicPostView, R.id.tv_dynamic_post, "field 'tvDynamicPost'");
          ((android.view.View) unbinder.dynamicPostView).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
    @Override public void doClick(android.view.View p0) {
      target.onClick(p0);
    }
  });
          target.ivLoading = finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'"), R.id.iv_loading, "field 'ivLoading'");
          unbinder.deleteLocationView  = (android.view.View) finder.findRequiredView(source, R.id.iv_delete_location, "field 'ivDeleteLocation' and method 'onClick'");
          target.ivDeleteLocation = finder.castView(unbinder.deleteLocationView, R.id.iv_delete_location, "field 'ivDeleteLocation'");
          ((android.view.View) unbinder.deleteLocationView).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
    @Override public void doClick(android.view.View p0) {
      target.onClick(p0);
    }
  });
          unbinder.shareWechatView  = (android.view.View) finder.findRequiredView(source, R.id.iv_share_wechat, "field 'ivShareWechat' and method 'onClick'");
          target.ivShareWechat = finder.castView(unbinder.shareWechatView, R.id.iv_share_wechat, "field 'ivShareWechat'");
          ((android.view.View) unbinder.shareWechatView).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
    @Override public void doClick(android.view.View p0) {
      target.onClick(p0);
    }
  });
          unbinder.shareWeiboView  = (android.view.View) finder.findRequiredView(source, R.id.iv_share_weibo, "field 'ivShareWeibo' and method 'onClick'");
          target.ivShareWeibo = finder.castView(unbinder.shareWeiboView, R.id.iv_share_weibo, "field 'ivShareWeibo'");
          ((android.view.View) unbinder.shareWeiboView).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
    @Override public void doClick(android.view.View p0) {
      target.onClick(p0);
    }
  });
          unbinder.locationView  = (android.view.View) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
          target.tvLocation = finder.castView(unbinder.locationView, R.id.tv_location, "field 'tvLocation'");
          ((android.view.View) unbinder.locationView).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
    @Override public void doClick(android.view.View p0) {
      target.onClick(p0);
    }
  });
          // viewLine is declared as a plain View, so the found view is assigned without castView.
          target.viewLine = (android.view.View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
      return unbinder;
  }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.soltabex.iranshao.activity.SendDynamicA> implements Unbinder {
          private T target;

          protected InnerUnbinder(T target) {
            this.target = target;
          }

          @Override
          public final void unbind() {
            // The null target doubles as the "already unbound" flag, which makes unbind
            // single-use.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The subclass hook runs while the target is still set, because it writes null into
            // the target's fields.
            unbind(target);
            target = null;
          }

          /**
           * Each listener is an anonymous class that captures the target, so clearing the
           * listeners stops the views from keeping the activity reachable; the target's view
           * fields are then set to null.
           */
          protected void unbind(T target) {
              choiceImageView.setOnClickListener(null);
                  target.ivChoiceImage = null;

                  target.etSendMessage = null;
              dynamicCancelView.setOnClickListener(null);
                  target.tvDynamicCancel = null;
              dynamicPostView.setOnClickListener(null);
                  target.tvDynamicPost = null;

                  target.ivLoading = null;
              deleteLocationView.setOnClickListener(null);
                  target.ivDeleteLocation = null;
              shareWechatView.setOnClickListener(null);
                  target.ivShareWechat = null;
              shareWeiboView.setOnClickListener(null);
                  target.ivShareWeibo = null;
              locationView.setOnClickListener(null);
                  target.tvLocation = null;

                  target.viewLine = null;
              }
              /**
               * These fields are written only in bind and read only in unbind(T), which is why
               * they have no modifiers or initial values.
               */
              View choiceImageView;
              View dynamicCancelView;
              View dynamicPostView;
              View deleteLocationView;
              View shareWechatView;
              View shareWeiboView;
              View locationView;
            }
        }
