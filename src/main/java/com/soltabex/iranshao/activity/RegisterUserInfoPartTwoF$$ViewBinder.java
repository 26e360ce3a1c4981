/*
 * Binds the five views of the second registration page, a submit button, three text fields and the
 * gender group, into the fragment's fields. bind resolves each id in the source, casts the view to
 * its field's type and assigns it. It then returns an unbinder that later nulls those same five
 * fields. The unbinder can be used only once.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class RegisterUserInfoPartTwoF$$ViewBinder<T extends RegisterUserInfoPartTwoF> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each view is looked up as required before the cast, and the description string names the
        // field in any error. Most field names differ from their ids, for example user_age becomes
        // age.
        view = (View) finder.findRequiredView(source, R.id.register_submit, "field 'register_submit'");
        target.register_submit = (Button) finder.castView(view, R.id.register_submit, "field 'register_submit'");
        view = (View) finder.findRequiredView(source, R.id.user_age, "field 'age'");
        target.age = (EditText) finder.castView(view, R.id.user_age, "field 'age'");
        view = (View) finder.findRequiredView(source, R.id.user_height, "field 'height'");
        target.height = (EditText) finder.castView(view, R.id.user_height, "field 'height'");
        view = (View) finder.findRequiredView(source, R.id.user_weight, "field 'weight'");
        target.weight = (EditText) finder.castView(view, R.id.user_weight, "field 'weight'");
        // The gender RadioGroup is bound last. The fragment reads its checked id to choose the
        // gender.
        view = (View) finder.findRequiredView(source, R.id.gendergroup, "field 'radioGroup'");
        target.radioGroup = (RadioGroup) finder.castView(view, R.id.gendergroup, "field 'radioGroup'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return their own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target only until the first unbind. After that the target is null, and any later
     * call throws.
     */
    protected static class InnerUnbinder<T extends RegisterUserInfoPartTwoF> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Rejects a repeated unbind, because the fields were already cleared and the target
            // released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears all five fields so the fragment no longer holds views after unbinding.
         */
        protected void unbind(T target) {
            target.register_submit = null;
            target.age = null;
            target.height = null;
            target.weight = null;
            target.radioGroup = null;
        }
    }
}
