/*
 * Wires MakeTrainingplanTargetA to its layout. bind looks up each required view by id, casts it
 * into the activity's field, and attaches debounced click listeners that call next, targetDistance
 * and targetFuration on the activity. The three clickable views are kept on the returned
 * InnerUnbinder, so that unbind can later detach their listeners and null the activity's view
 * fields.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class MakeTrainingplanTargetA$$ViewBinder<T extends MakeTrainingplanTargetA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder can be overridden, so a subclass binder can return its own InnerUnbinder
    // subclass that clears extra bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_target_distance, "field 'tvTargetDistance'");
    target.tvTargetDistance = finder.castView(view, R.id.tv_target_distance, "field 'tvTargetDistance'");
    view = finder.findRequiredView(source, R.id.tv_target_duration, "field 'tvTargetDuration'");
    target.tvTargetDuration = finder.castView(view, R.id.tv_target_duration, "field 'tvTargetDuration'");
    // One lookup serves both the btnNextStep field and the click handler; the view is also stored
    // on the unbinder because unbind must remove this listener.
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'next'");
    target.btnNextStep = finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    unbinder.nextStepView = view;
    // Debounced so that a burst of taps does not run the activity's handler several times at once;
    // the clicked view itself is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_full_marathon, "field 'tvFullMarathon'");
    target.tvFullMarathon = finder.castView(view, R.id.tv_full_marathon, "field 'tvFullMarathon'");
    view = finder.findRequiredView(source, R.id.tv_half_marathon, "field 'tvHalfMarathon'");
    target.tvHalfMarathon = finder.castView(view, R.id.tv_half_marathon, "field 'tvHalfMarathon'");
    view = finder.findRequiredView(source, R.id.tv_ten, "field 'tvTen'");
    target.tvTen = finder.castView(view, R.id.tv_ten, "field 'tvTen'");
    // The distance row has no field on the activity; it is looked up only to attach the click, and
    // it is kept on the unbinder so the listener can be removed later.
    view = finder.findRequiredView(source, R.id.ll_target_distance, "method 'targetDistance'");
    unbinder.targetDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.targetDistance();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_target_duration, "method 'targetFuration'");
    unbinder.targetDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.targetFuration();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MakeTrainingplanTargetA> implements Unbinder {
    private T target;

    View nextStepView;

    View targetDistanceView;

    View targetDurationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }


    /**
     * Clears fields and listeners in the order they were bound; the stored views are needed
     * because the two row views have no field on the target to reach them through.
     */
    protected void unbind(T target) {
      target.tvTargetDistance = null;
      target.tvTargetDuration = null;
      nextStepView.setOnClickListener(null);
      target.btnNextStep = null;
      target.tvFullMarathon = null;
      target.tvHalfMarathon = null;
      target.tvTen = null;
      targetDistanceView.setOnClickListener(null);
      targetDurationView.setOnClickListener(null);
    }
  }
}
