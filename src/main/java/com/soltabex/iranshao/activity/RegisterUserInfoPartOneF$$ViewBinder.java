/*
 * Binds the three views of the first registration page into the fragment's fields, and returns an
 * unbinder that clears them again. bind looks up each view by id in the given source, casts it to
 * the field's type and assigns it to the target. The returned unbinder keeps the target until
 * unbind is called once.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class RegisterUserInfoPartOneF$$ViewBinder<T extends RegisterUserInfoPartOneF> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup uses a required view, and the description string names the field in any
        // lookup or cast error. The same id and description go to both the find and the cast.
        view = (View) finder.findRequiredView(source, R.id.next, "field 'next'");
        target.next = (Button) finder.castView(view, R.id.next, "field 'next'");
        view = (View) finder.findRequiredView(source, R.id.user_name, "field 'name'");
        target.name = (EditText) finder.castView(view, R.id.user_name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.user_image, "field 'image'");
        target.image = (SimpleDraweeView) finder.castView(view, R.id.user_image, "field 'image'");
        return unbinder;
    }

    /**
     * This is an overridable factory, so a subclass can supply its own unbinder for the same
     * target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RegisterUserInfoPartOneF> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call reaches this check and
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Setting each bound field to null drops the fragment's references to its views.
         */
        protected void unbind(T target) {
            target.next = null;
            target.name = null;
            target.image = null;
        }
    }
}
