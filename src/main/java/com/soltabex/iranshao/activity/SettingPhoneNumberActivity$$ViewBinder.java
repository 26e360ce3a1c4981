/*
 * Binds the SMS-code and finish buttons of a SettingPhoneNumberActivity to its getCode and
 * finishset methods, and stores the SMS-code button in the activity's btnSettingPhoneSmscode
 * field. bind looks up both views from the source, gives each a debounced click listener, and
 * returns an InnerUnbinder that keeps both views so their listeners can be removed later. unbind
 * may be called once; a second call throws IllegalStateException.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class SettingPhoneNumberActivity$$ViewBinder<T extends SettingPhoneNumberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field and method that need this view, and is used in the
    // error raised when the id is missing from the layout.
    unbinder.smsCodeView = finder.findRequiredView(source, R.id.btn_setting_phone_smscode, "field 'btnSettingPhoneSmscode' and method 'getCode'");
    target.btnSettingPhoneSmscode = finder.castView(unbinder.smsCodeView, R.id.btn_setting_phone_smscode, "field 'btnSettingPhoneSmscode'");
    unbinder.smsCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    // The finish button has no field on the activity, so the unbinder's finishView is the only
    // reference kept for removing its listener.
    unbinder.finishView = finder.findRequiredView(source, R.id.btn_setting_phone_finish, "method 'finishset'");
    unbinder.finishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishset();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingPhoneNumberActivity> implements Unbinder {
    private T target;

    View smsCodeView;

    View finishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a null target marks bindings that were
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes both click listeners and clears the activity's button field, so later clicks cannot
     * reach the activity.
     */
    protected void unbind(T target) {
      smsCodeView.setOnClickListener(null);
      target.btnSettingPhoneSmscode = null;

      finishView.setOnClickListener(null);
    }
  }
}
