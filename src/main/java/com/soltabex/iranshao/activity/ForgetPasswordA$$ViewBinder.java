/*
 * Connects a ForgetPasswordA to its layout. bind looks up four required views by id, casts them
 * into the activity's fields, and wires debounced click listeners on the two buttons to getCode
 * and finishSet. The returned InnerUnbinder keeps both button views so unbind can detach their
 * listeners and null every bound field. unbind may be called once; a second call throws.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class ForgetPasswordA$$ViewBinder<T extends ForgetPasswordA>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not found in source, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.et_forget_username, "field 'etForgetUsername'");
    target.etForgetUsername = finder.castView(view, R.id.et_forget_username, "field 'etForgetUsername'");
    view = finder.findRequiredView(source, R.id.et_ver_code, "field 'etVerCode'");
    target.etVerCode = finder.castView(view, R.id.et_ver_code, "field 'etVerCode'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'getCode'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    // Keeping the raw button view lets unbind clear its listener even after the field on target
    // has been nulled.
    unbinder.btnGetCodeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a burst of
    // taps reaches getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'finishSet'");
    target.btnNextStep = finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    unbinder.btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishSet();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ForgetPasswordA> implements Unbinder {
    private T target;

    View btnGetCodeView;

    View btnNextStepView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "already unbound" marker: it is set to null after the first unbind,
      // so a second call throws here.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Listeners are removed through the kept views, then the button fields on target are cleared.
     */
    protected void unbind(T target) {
      target.etForgetUsername = null;
      target.etVerCode = null;
      btnGetCodeView.setOnClickListener(null);
      target.btnGetCode = null;
      btnNextStepView.setOnClickListener(null);
      target.btnNextStep = null;
    }
  }
}
