/*
 * Wires a MakeTrainingPlanA layout to the activity's fields and click handlers, and returns an
 * object that undoes that wiring. bind finds each required view by id in the source and casts it
 * into the matching target field. For the next-step button and the age, height and weight rows it
 * also installs a debouncing click listener that calls the activity's method. The unbinder keeps
 * those four clickable views so it can detach their listeners later, and a second unbind call
 * throws.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class MakeTrainingPlanA$$ViewBinder<T extends MakeTrainingPlanA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rb_male, "field 'rbMale'");
    target.rbMale = finder.castView(view, R.id.rb_male, "field 'rbMale'");
    view = finder.findRequiredView(source, R.id.rb_female, "field 'rbFemale'");
    target.rbFemale = finder.castView(view, R.id.rb_female, "field 'rbFemale'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    // The next-step button both fills a field and gets a click handler, so the same view is stored
    // as view1 and given a listener.
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'mBtnNextStep' and method 'next'");
    target.mBtnNextStep = finder.castView(view, R.id.btn_next_step, "field 'mBtnNextStep'");
    unbinder.view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // The age, height and weight rows are only click targets with no field of their own, so the
    // unbinder slot is the only reference kept for removing their listeners.
    view = finder.findRequiredView(source, R.id.ll_age, "method 'setAge'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAge();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_height, "method 'setHeight'");
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHeight();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weight, "method 'setWeight'");
    unbinder.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWeight();
      }
    });
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return its own unbinder subclass that clears further
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MakeTrainingPlanA> implements Unbinder {
    private T target;

    View view1;
    View view2;
    View view3;
    View view4;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null afterwards turns the null check into the guard against a repeated
     * call.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and clears each stored view's click listener, so the views no longer
     * call back into the activity.
     */
    protected void unbind(T target) {
      target.rbMale = null;
      target.rbFemale = null;
      target.rgSex = null;
      target.tvAge = null;
      target.tvHeight = null;
      target.tvWeight = null;
      view1.setOnClickListener(null);
      target.mBtnNextStep = null;
      view2.setOnClickListener(null);
      view3.setOnClickListener(null);
      view4.setOnClickListener(null);
    }
  }
}
