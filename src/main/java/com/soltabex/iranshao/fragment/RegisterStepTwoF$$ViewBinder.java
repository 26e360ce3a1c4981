/*
 * Wires the password registration screen's views and click handlers into a RegisterStepTwoF
 * target, and returns an unbinder that undoes the wiring. bind looks up four required views in the
 * source and stores each one in the target's fields. For the login and show-password views it also
 * attaches debounced click listeners that call target.login and target.showPassword. Those two
 * views are kept in the InnerUnbinder so unbind can detach their listeners later, and unbind may
 * run only once per bind.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class RegisterStepTwoF$$ViewBinder<T extends com.soltabex.iranshao.fragment.RegisterStepTwoF> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so that each view that gets a listener can be recorded in it as
    // the binding goes on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.login, "field 'mLogin' and method 'login'");
    target.mLogin = finder.castView(view, R.id.login, "field 'mLogin'");
    // Kept so unbind can clear this view's click listener; the show-password view below is kept
    // for the same reason.
    unbinder.view2131755420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.passswordReminder, "field 'mPassswordReminder'");
    target.mPassswordReminder = finder.castView(view, R.id.passswordReminder, "field 'mPassswordReminder'");
    view = finder.findRequiredView(source, R.id.register_show_password, "field 'mIvshowPassword' and method 'showPassword'");
    target.mIvshowPassword = finder.castView(view, R.id.register_show_password, "field 'mIvshowPassword'");
    unbinder.view2131755896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassword();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soltabex.iranshao.fragment.RegisterStepTwoF> implements Unbinder {
    private T target;

    View view2131755420;

    View view2131755896;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a second call reaches this check and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtPassword = null;
      view2131755420.setOnClickListener(null);
      target.mLogin = null;
      target.mPassswordReminder = null;
      view2131755896.setOnClickListener(null);
      target.mIvshowPassword = null;
    }
  }
}
