/*
 * Connects the six view fields of a VersionDialog to views found in an inflated layout, and clears
 * them again later. bind looks up each id, fails if it is absent, casts the view to the field's
 * type and stores it. The returned unbinder holds the dialog, nulls the same six fields once, and
 * refuses a second call.
 */
package com.soltabex.iranshao.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

/**
 * 软件更新对话框的ViewBinder
 */
public class VersionDialog$$ViewBinder<T extends VersionDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is missing from source; the field text only goes
        // into that error message.
        view = finder.findRequiredView(source, R.id.ll_cancel, "field 'mLlCancel'");
        // castView converts the found view to the field's declared type, using the id and text for
        // its error message.
        target.mLlCancel = finder.castView(view, R.id.ll_cancel, "field 'mLlCancel'");
        view = finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm'");
        target.mLlConfirm = finder.castView(view, R.id.ll_confirm, "field 'mLlConfirm'");
        view = finder.findRequiredView(source, R.id.ll_version_common, "field 'mLlVersionCommon'");
        target.mLlVersionCommon = finder.castView(view, R.id.ll_version_common, "field 'mLlVersionCommon'");
        view = finder.findRequiredView(source, R.id.im_quickly, "field 'mImQuickly'");
        target.mImQuickly = finder.castView(view, R.id.im_quickly, "field 'mImQuickly'");
        view = finder.findRequiredView(source, R.id.ll_version_quick, "field 'mLlVersionQuick'");
        target.mLlVersionQuick = finder.castView(view, R.id.ll_version_quick, "field 'mLlVersionQuick'");
        view = finder.findRequiredView(source, R.id.desc, "field 'mDesc'");
        target.mDesc = finder.castView(view, R.id.desc, "field 'mDesc'");
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return an unbinder that also clears its own
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VersionDialog> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws; target is set to null only after the fields are cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must list exactly the fields that bind sets.
         */
        protected void unbind(T target) {
            target.mLlCancel = null;
            target.mLlConfirm = null;
            target.mLlVersionCommon = null;
            target.mImQuickly = null;
            target.mLlVersionQuick = null;
            target.mDesc = null;
        }
    }
}
