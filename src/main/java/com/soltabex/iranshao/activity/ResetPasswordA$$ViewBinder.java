/*
 * Connects the reset-password screen's views to fields and click handlers on a ResetPasswordA.
 * bind looks up each view by id, assigns it to the matching field, and attaches click listeners
 * that call login, showPassword and showPasswordConfirm. The returned InnerUnbinder keeps the
 * three clickable views so that unbind can later detach their listeners and null the target's view
 * fields.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class ResetPasswordA$$ViewBinder<T extends ResetPasswordA> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored on it as soon as it
        // is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails at bind time if the layout lacks the id; the description string
        // only names the field in that error message.
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
        view = finder.findRequiredView(source, R.id.et_password_confirm, "field 'mEtPasswordConfirm'");
        target.mEtPasswordConfirm = finder.castView(view, R.id.et_password_confirm, "field 'mEtPasswordConfirm'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'login'");
        target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
        // The raw view is kept because unbind must remove the listener from this same view after
        // the target's field is nulled.
        unbinder.loginView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a double tap does not send two reset requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = finder.findRequiredView(source, R.id.reset_show_password, "field 'mIvShowPassword' and method 'showPassword'");
        target.mIvShowPassword = finder.castView(view, R.id.reset_show_password, "field 'mIvShowPassword'");
        unbinder.showPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPassword();
            }
        });
        view = finder.findRequiredView(source, R.id.reset_show_password_confirm, "field 'mIvShowPasswordConfirm' and method 'showPasswordConfirm'");
        target.mIvShowPasswordConfirm = finder.castView(view, R.id.reset_show_password_confirm, "field 'mIvShowPasswordConfirm'");
        unbinder.showPasswordConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPasswordConfirm();
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder subclass that clears extra
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target and the clickable views between bind and unbind; target becomes null once
     * cleared.
     */
    protected static class InnerUnbinder<T extends ResetPasswordA> implements Unbinder {
        private T target;
        View loginView;
        View showPasswordView;
        View showPasswordConfirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        /**
         * Each listener is removed before its field is nulled, so no click handler can reach a
         * target whose views are gone.
         */
        protected void unbind(T target) {
            target.mEtPassword = null;
            target.mEtPasswordConfirm = null;
            loginView.setOnClickListener(null);
            target.mBtnLogin = null;
            showPasswordView.setOnClickListener(null);
            target.mIvShowPassword = null;
            showPasswordConfirmView.setOnClickListener(null);
            target.mIvShowPasswordConfirm = null;
        }
    }
}
