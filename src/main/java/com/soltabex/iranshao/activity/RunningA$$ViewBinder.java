/*
 * Fills the running screen's view fields from a source and hooks its clickable views to the
 * activity's handler methods. bind looks up each view by id and casts it to its field's type. The
 * string passed with each lookup names the field or method and appears in any lookup or cast
 * error. bind returns an InnerUnbinder that keeps every view it gave a click listener. Calling
 * that unbinder's unbind once nulls the target's fields and removes those listeners; a second call
 * throws.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.CircularProgressBar;

/**
 * Works for any subtype of RunningA, so the bound fields and handler methods only need package
 * access; this class shares that package.
 */
public class RunningA$$ViewBinder<T extends com.soltabex.iranshao.activity.RunningA>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView checks the found view against the field's type, so a layout id pointing at a
    // different widget class fails here rather than later.
    view = (View) finder.findRequiredView(source, R.id.bmapView, "field 'mapView'");
    target.mapView = (MapView) finder.castView(view, R.id.bmapView, "field 'mapView'");
    view = (View) finder.findRequiredView(source, R.id.controllayuot, "field 'controllayuot'");
    target.controllayuot = (RelativeLayout) finder.castView(view, R.id.controllayuot, "field 'controllayuot'");
    view = (View) finder.findRequiredView(source, R.id.maplayout, "field 'maplayout'");
    target.maplayout = (RelativeLayout) finder.castView(view, R.id.maplayout, "field 'maplayout'");
    view = (View) finder.findRequiredView(source, R.id.targetlayout, "field 'targetlayout'");
    target.targetlayout = (LinearLayout) finder.castView(view, R.id.targetlayout, "field 'targetlayout'");
    view = (View) finder.findRequiredView(source, R.id.datalayout, "field 'datalayout'");
    target.datalayout = (LinearLayout) finder.castView(view, R.id.datalayout, "field 'datalayout'");
    view = (View) finder.findRequiredView(source, R.id.timefakelayout, "field 'timefakelayout'");
    target.timefakelayout = (LinearLayout) finder.castView(view, R.id.timefakelayout, "field 'timefakelayout'");
    view = (View) finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = (TextView) finder.castView(view, R.id.distance, "field 'distance'");
    view = (View) finder.findRequiredView(source, R.id.pace, "field 'pace'");
    target.pace = (TextView) finder.castView(view, R.id.pace, "field 'pace'");
    view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    view = (View) finder.findRequiredView(source, R.id.cal, "field 'cal'");
    target.cal = (TextView) finder.castView(view, R.id.cal, "field 'cal'");
    // revealOn is both a field and a click target, so the same view is stored in the field and
    // also kept on the unbinder.
    view = (View) finder.findRequiredView(source, R.id.revealOn, "field 'revealOn' and method 'revealOn'");
    target.revealOn = (Button) finder.castView(view, R.id.revealOn, "field 'revealOn'");
    // Kept on the unbinder so unbind can still reach the view to clear its listener, independent
    // of the target's field.
    unbinder.revealOnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.revealOn();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.timeName, "field 'timeName'");
    target.timeName = (TextView) finder.castView(view, R.id.timeName, "field 'timeName'");
    view = (View) finder.findRequiredView(source, R.id.timefake, "field 'timeFake'");
    target.timeFake = (TextView) finder.castView(view, R.id.timefake, "field 'timeFake'");
    view = (View) finder.findRequiredView(source, R.id.stopPb, "field 'stopPb'");
    target.stopPb = (CircularProgressBar) finder.castView(view, R.id.stopPb, "field 'stopPb'");
    view = (View) finder.findRequiredView(source, R.id.runStop, "field 'runStop'");
    target.runStop = (Button) finder.castView(view, R.id.runStop, "field 'runStop'");
    view = (View) finder.findRequiredView(source, R.id.gpsStrength, "field 'gpsStrength'");
    target.gpsStrength = (ImageView) finder.castView(view, R.id.gpsStrength, "field 'gpsStrength'");
    view = (View) finder.findRequiredView(source, R.id.targetDistance, "field 'targetDistance'");
    target.targetDistance = (TextView) finder.castView(view, R.id.targetDistance, "field 'targetDistance'");
    // revealOff has no field on the activity; only its click handler is bound, so the unbinder is
    // its only holder.
    view = (View) finder.findRequiredView(source, R.id.revealOff, "method 'revealOff'");
    unbinder.revealOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.revealOff();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.startRun, "method 'startRun'");
    unbinder.startRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRun();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pause, "method 'runPause'");
    unbinder.pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.runPause();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.runResume, "method 'runResume'");
    unbinder.runResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.runResume();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lock, "method 'lock'");
    unbinder.lockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lock();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.unlock, "method 'unlock'");
    unbinder.unlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unlock();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.readyGo, "method 'readyGo'");
    unbinder.readyGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readyGo();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.initPosition, "method 'initPosition'");
    unbinder.initPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initPosition();
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook: a subclass binder can return its own InnerUnbinder subclass to clear extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soltabex.iranshao.activity.RunningA> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as already
     * cleared.
     */
    private T target;

    /**
     * This and the following View fields are set only by bind, one per view that received a click
     * listener.
     */
    View revealOnView;

    View revealOffView;

    View startRunView;

    View pauseView;

    View runResumeView;

    View lockView;

    View unlockView;

    View readyGoView;

    View initPositionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses cannot skip the already-cleared check or the nulling of target that
     * follows the protected unbind.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled only after the bindings are cleared, so a second unbind call reaches the check
      // above and throws.
      target = null;
    }

    /**
     * Expects bind to have filled every view field first. It releases the activity's references to
     * its views and removes each view's listener, and with it the listener's reference to the
     * activity.
     */
    protected void unbind(T target) {
      target.mapView = null;
      target.controllayuot = null;
      target.maplayout = null;
      target.targetlayout = null;
      target.datalayout = null;
      target.timefakelayout = null;
      target.distance = null;
      target.pace = null;
      target.time = null;
      target.cal = null;
      revealOnView.setOnClickListener(null);
      target.revealOn = null;
      target.timeName = null;
      target.timeFake = null;
      target.stopPb = null;
      target.runStop = null;
      target.gpsStrength = null;
      target.targetDistance = null;
      revealOffView.setOnClickListener(null);
      startRunView.setOnClickListener(null);
      pauseView.setOnClickListener(null);
      runResumeView.setOnClickListener(null);
      lockView.setOnClickListener(null);
      unlockView.setOnClickListener(null);
      readyGoView.setOnClickListener(null);
      initPositionView.setOnClickListener(null);
    }
  }
}
