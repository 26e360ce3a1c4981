/*
 * Wires a RegisterStepOneF to its layout: bind stores the phone and code EditTexts and the two
 * Buttons in the fragment's fields. Clicks on the get-code and next buttons are routed to getCode
 * and next through debouncing listeners. The returned InnerUnbinder remembers those two clicked
 * views so that unbind can drop their listeners and null all four fields. unbind works once and
 * throws on a second call.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class RegisterStepOneF$$ViewBinder<T extends RegisterStepOneF> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_register_phone_number, "field 'mEtRegisterPhoneNumber'");
    target.mEtRegisterPhoneNumber = finder.castView(view, R.id.et_register_phone_number, "field 'mEtRegisterPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_identify_code, "field 'mEtIdentifyCode'");
    target.mEtIdentifyCode = finder.castView(view, R.id.et_identify_code, "field 'mEtIdentifyCode'");
    // One lookup serves both the field and the click handler, so the same Button instance is cast
    // into the field, kept in the unbinder and given the listener.
    view = finder.findRequiredView(source, R.id.btn_getIdentify_code, "field 'mBtnGetIdentifyCode' and method 'getCode'");
    target.mBtnGetIdentifyCode = finder.castView(view, R.id.btn_getIdentify_code, "field 'mBtnGetIdentifyCode'");
    unbinder.getCodeView = view;
    // DebouncingOnClickListener drops a second click delivered before the first one has been
    // handled, so a rapid double tap does not call getCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'mNext' and method 'next'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.next();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RegisterStepOneF> implements Unbinder {
    private T target;

    View getCodeView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views kept in the unbinder, and then the fragment fields
     * are nulled, leaving the fragment with no references to these views.
     */
    protected void unbind(T target) {
      target.mEtRegisterPhoneNumber = null;
      target.mEtIdentifyCode = null;

      getCodeView.setOnClickListener(null);
      target.mBtnGetIdentifyCode = null;

      nextView.setOnClickListener(null);
      target.mNext = null;
    }
  }
}
