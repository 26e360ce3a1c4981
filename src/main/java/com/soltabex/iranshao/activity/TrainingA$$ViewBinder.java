/*
 * Wires TrainingA to its layout. bind looks up the content frame and the floating action menu,
 * stores them in the activity's fields, and hooks three buttons to newRecord, newGPS and
 * newRecord2 through debounced click listeners. The returned InnerUnbinder keeps the three
 * clickable views, so unbind can later drop their listeners and clear both fields. It works once
 * only; a second unbind throws.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.clans.fab.FloatingActionMenu;
import com.soltabex.iranshao.R;

public class TrainingA$$ViewBinder<T extends TrainingA> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the given description when the id is not found in
   * source, so binding stops at the first of the five ids that is missing.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.training_content, "field 'mTrainingContent'");
    target.mTrainingContent = finder.castView(view, R.id.training_content, "field 'mTrainingContent'");
    view = finder.findRequiredView(source, R.id.fabMenu, "field 'fabmenu'");
    target.fabmenu = finder.castView(view, R.id.fabMenu, "field 'fabmenu'");
    view = finder.findRequiredView(source, R.id.newRecord, "method 'newRecord'");
    unbinder.newRecordView = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after one it has just
    // handled, so a fast double tap reaches newRecord only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newRecord();
      }
    });
    view = finder.findRequiredView(source, R.id.newGPS, "method 'newGPS'");
    unbinder.newGPSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newGPS();
      }
    });
    view = finder.findRequiredView(source, R.id.fab_new_record, "method 'newRecord2'");
    unbinder.newRecord2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newRecord2();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the three clickable views, because their listeners can only be removed
   * through the views themselves.
   */
  protected static class InnerUnbinder<T extends TrainingA> implements Unbinder {
    private T target;

    View newRecordView;

    View newGPSView;

    View newRecord2View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTrainingContent = null;
      target.fabmenu = null;

      newRecordView.setOnClickListener(null);
      newGPSView.setOnClickListener(null);
      newRecord2View.setOnClickListener(null);
    }
  }
}
