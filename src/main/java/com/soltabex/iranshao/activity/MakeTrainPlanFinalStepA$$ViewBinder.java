/*
 * Connects the activity's layout views to its fields by resource ID and wires five of them to
 * click handlers on the activity. bind looks up each view through the Finder and casts it into the
 * matching target field. For the four clickable rows and the generate button, it also attaches a
 * debouncing listener that forwards to the activity method. The returned InnerUnbinder keeps its
 * own references to those five views, so unbind can remove their listeners and null every field
 * bind set. After one unbind it refuses a second call.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it, since every
 * field it writes is declared on the activity.
 */
public class MakeTrainPlanFinalStepA$$ViewBinder<T extends MakeTrainPlanFinalStepA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it right after it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup; each castView must read it before the next findRequiredView
    // replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_train_cycler, "field 'tvTrainCycler'");
    target.tvTrainCycler = finder.castView(view, R.id.tv_train_cycler, "field 'tvTrainCycler'");
    view = finder.findRequiredView(source, R.id.tv_days_of_week, "field 'tvDaysOfWeek'");
    target.tvDaysOfWeek = finder.castView(view, R.id.tv_days_of_week, "field 'tvDaysOfWeek'");
    // The description names both the field and the handler because this view gets both; it only
    // labels the lookup in the library's error message.
    view = finder.findRequiredView(source, R.id.rl_days_of_week, "field 'rlDaysOfWeek' and method 'getDaysOfWeek'");
    target.rlDaysOfWeek = finder.castView(view, R.id.rl_days_of_week, "field 'rlDaysOfWeek'");
    // Kept on the unbinder so unbind can still reach the view while it nulls the target's field.
    unbinder.daysOfWeekView = view;
    // ButterKnife's debouncing listener ignores a tap that follows another debounced tap too
    // closely, so a double tap runs getDaysOfWeek once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.getDaysOfWeek();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_strength, "field 'tvStrength'");
    target.tvStrength = finder.castView(view, R.id.tv_strength, "field 'tvStrength'");
    view = finder.findRequiredView(source, R.id.rl_strength, "field 'rlStrength' and method 'getStrength'");
    target.rlStrength = finder.castView(view, R.id.rl_strength, "field 'rlStrength'");
    unbinder.strengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.getStrength();
      }
    });
    // The seven weekday buttons are bound as plain fields; no click listener is attached to them
    // in this binder.
    view = finder.findRequiredView(source, R.id.btn_monday, "field 'btnMonday'");
    target.btnMonday = finder.castView(view, R.id.btn_monday, "field 'btnMonday'");
    view = finder.findRequiredView(source, R.id.btn_tuesday, "field 'btnTuesday'");
    target.btnTuesday = finder.castView(view, R.id.btn_tuesday, "field 'btnTuesday'");
    view = finder.findRequiredView(source, R.id.btn_wednesday, "field 'btnWednesday'");
    target.btnWednesday = finder.castView(view, R.id.btn_wednesday, "field 'btnWednesday'");
    view = finder.findRequiredView(source, R.id.btn_thursday, "field 'btnThursday'");
    target.btnThursday = finder.castView(view, R.id.btn_thursday, "field 'btnThursday'");
    view = finder.findRequiredView(source, R.id.btn_friday, "field 'btnFriday'");
    target.btnFriday = finder.castView(view, R.id.btn_friday, "field 'btnFriday'");
    view = finder.findRequiredView(source, R.id.btn_saterday, "field 'btnSaterday'");
    target.btnSaterday = finder.castView(view, R.id.btn_saterday, "field 'btnSaterday'");
    view = finder.findRequiredView(source, R.id.btn_sunday, "field 'btnSunday'");
    target.btnSunday = finder.castView(view, R.id.btn_sunday, "field 'btnSunday'");
    view = finder.findRequiredView(source, R.id.tv_reminder, "field 'tvReminder'");
    target.tvReminder = finder.castView(view, R.id.tv_reminder, "field 'tvReminder'");
    view = finder.findRequiredView(source, R.id.tv_begin_day, "field 'tvBeginDay'");
    target.tvBeginDay = finder.castView(view, R.id.tv_begin_day, "field 'tvBeginDay'");
    view = finder.findRequiredView(source, R.id.rl_begin_day, "field 'rlBeginDay' and method 'getBeginDay'");
    target.rlBeginDay = finder.castView(view, R.id.rl_begin_day, "field 'rlBeginDay'");
    unbinder.beginDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.getBeginDay();
      }
    });
    // The generate button follows the same pattern as the clickable rows: field, stored view,
    // debounced forward to generate.
    view = finder.findRequiredView(source, R.id.btn_generate_plan, "field 'btnGeneratePlan' and method 'generate'");
    target.btnGeneratePlan = finder.castView(view, R.id.btn_generate_plan, "field 'btnGeneratePlan'");
    unbinder.generatePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.generate();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_train_cycler, "field 'rlTrainCycler' and method 'getTrainCycler'");
    target.rlTrainCycler = finder.castView(view, R.id.rl_train_cycler, "field 'rlTrainCycler'");
    unbinder.trainCyclerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.getTrainCycler();
      }
    });
    // The caller keeps this to undo the bindings later.
    return unbinder;
  }

  /**
   * Protected hook: a subclass binder can override it to return its own InnerUnbinder subclass
   * that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MakeTrainPlanFinalStepA> implements Unbinder {
    /**
     * Doubles as the cleared flag: non-null means the bindings are live, and null means unbind has
     * run.
     */
    private T target;

    /**
     * The five views that received listeners in bind, held here so unbind can detach them.
     */
    View daysOfWeekView;

    View strengthView;

    View beginDayView;

    View generatePlanView;

    View trainCyclerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind hits this check because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable for the same reason as createUnbinder. It removes each stored listener before
     * nulling the matching field and clears every field bind assigned.
     */
    protected void unbind(T target) {
      target.tvTrainCycler = null;
      target.tvDaysOfWeek = null;
      daysOfWeekView.setOnClickListener(null);
      target.rlDaysOfWeek = null;
      target.tvStrength = null;
      strengthView.setOnClickListener(null);
      target.rlStrength = null;
      target.btnMonday = null;
      target.btnTuesday = null;
      target.btnWednesday = null;
      target.btnThursday = null;
      target.btnFriday = null;
      target.btnSaterday = null;
      target.btnSunday = null;
      target.tvReminder = null;
      target.tvBeginDay = null;
      beginDayView.setOnClickListener(null);
      target.rlBeginDay = null;
      generatePlanView.setOnClickListener(null);
      target.btnGeneratePlan = null;
      trainCyclerView.setOnClickListener(null);
      target.rlTrainCycler = null;
    }
  }
}
