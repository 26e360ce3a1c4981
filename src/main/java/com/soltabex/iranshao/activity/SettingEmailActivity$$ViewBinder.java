/*
 * Connects SettingEmailActivity's views to its code for the ButterKnife runtime. bind looks up two
 * buttons in the given source: the code-request button and the finish button. It stores the first
 * in the activity's field and gives each button a debouncing click listener that calls getcode or
 * finishCode. Both views are kept in the returned unbinder, which later detaches the listeners and
 * clears the field.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class SettingEmailActivity$$ViewBinder<T extends com.soltabex.iranshao.activity.SettingEmailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: the description text names the field and the method in the error raised
    // if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.btn_setting_get_email_smscode, "field 'btnSettingGetEmailSmscode' and method 'getcode'");
    target.btnSettingGetEmailSmscode = finder.castView(view, R.id.btn_setting_get_email_smscode, "field 'btnSettingGetEmailSmscode'");
    // Kept in the unbinder so that unbind can detach this listener later.
    unbinder.getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode();
      }
    });
    // Only a click handler is attached here; no activity field receives the finish button.
    view = finder.findRequiredView(source, R.id.btn_setting_email_finish, "method 'finishCode'");
    unbinder.finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishCode();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soltabex.iranshao.activity.SettingEmailActivity> implements Unbinder {
    private T target;

    View getCodeView;

    View finishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so calling unbind again throws instead of
      // clearing the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      getCodeView.setOnClickListener(null);
      target.btnSettingGetEmailSmscode = null;

      finishView.setOnClickListener(null);
    }
  }
}
