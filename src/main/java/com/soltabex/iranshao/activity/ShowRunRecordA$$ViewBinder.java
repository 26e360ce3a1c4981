/*
 * Wires the views of the run-record screen's layout into the fields of a ShowRunRecordA and hooks
 * four of them to its click methods, then undoes all of that on request. bind looks up each view
 * by resource id in source through the Finder, casts it to the field's type and assigns it. The
 * four clickable views are also kept on an InnerUnbinder so their listeners can be removed later.
 * The returned InnerUnbinder holds the same target that bind filled, and its unbind may run only
 * once: it nulls every field bind set and clears the four listeners.
 */
package com.soltabex.iranshao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

/**
 * Generic on T so a subclass of ShowRunRecordA can be bound with the same code; T decides which
 * class's fields the assignments below reach.
 */
public class ShowRunRecordA$$ViewBinder<T extends com.soltabex.iranshao.activity.ShowRunRecordA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; createUnbinder is the hook a subclass can override to supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the description text (here field 'mapView') when the id is
    // absent from source, so binding stops at the first missing id; castView reports a wrong view
    // type with the same text.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.bmapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.appbar_title, "field 'appbarTitle'");
    target.appbarTitle = finder.castView(view, R.id.appbar_title, "field 'appbarTitle'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'pbProgress'");
    target.pbProgress = finder.castView(view, R.id.pb_progress, "field 'pbProgress'");
    view = finder.findRequiredView(source, R.id.tv_target_distance, "field 'tvTargetDistance'");
    target.tvTargetDistance = finder.castView(view, R.id.tv_target_distance, "field 'tvTargetDistance'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.tv_pace, "field 'tvPace'");
    target.tvPace = finder.castView(view, R.id.tv_pace, "field 'tvPace'");
    view = finder.findRequiredView(source, R.id.tv_calories, "field 'tvCalories'");
    target.tvCalories = finder.castView(view, R.id.tv_calories, "field 'tvCalories'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.ll_medals, "field 'llMedals'");
    target.llMedals = finder.castView(view, R.id.ll_medals, "field 'llMedals'");
    view = finder.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji'");
    target.ivEmoji = finder.castView(view, R.id.iv_emoji, "field 'ivEmoji'");
    view = finder.findRequiredView(source, R.id.tv_medals_size, "field 'tvMedalsSize'");
    target.tvMedalsSize = finder.castView(view, R.id.tv_medals_size, "field 'tvMedalsSize'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.maskbgNoClick, "field 'maskBackgroundNoClick'");
    target.maskBackgroundNoClick = finder.castView(view, R.id.maskbgNoClick, "field 'maskBackgroundNoClick'");
    view = finder.findRequiredView(source, R.id.notebg, "field 'notebg'");
    target.notebg = finder.castView(view, R.id.notebg, "field 'notebg'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.device, "field 'device'");
    target.device = finder.castView(view, R.id.device, "field 'device'");
    view = finder.findRequiredView(source, R.id.todayTarget, "field 'todayTarget'");
    target.todayTarget = finder.castView(view, R.id.todayTarget, "field 'todayTarget'");
    view = finder.findRequiredView(source, R.id.deviceLayout, "field 'deviceLayout'");
    target.deviceLayout = finder.castView(view, R.id.deviceLayout, "field 'deviceLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.maskbgWithClick, "field 'maskBackgroundWithClick'");
    target.maskBackgroundWithClick = finder.castView(view, R.id.maskbgWithClick, "field 'maskBackgroundWithClick'");
    // minMap is both a bound field and a click target, hence the combined description; the raw
    // view is stored on the unbinder before the listener is attached so unbind can detach it.
    view = finder.findRequiredView(source, R.id.minMap, "field 'minMap' and method 'minMap'");
    target.minMap = finder.castView(view, R.id.minMap, "field 'minMap'");
    unbinder.minMapView = view;
    // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so a
    // double tap reaches target.minMap once; the anonymous listener keeps a reference to target,
    // which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minMap();
      }
    });
    view = finder.findRequiredView(source, R.id.kmOpen, "field 'kmOpen' and method 'kmOpen'");
    target.kmOpen = finder.castView(view, R.id.kmOpen, "field 'kmOpen'");
    unbinder.kmOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kmOpen();
      }
    });
    view = finder.findRequiredView(source, R.id.kmClose, "field 'kmClose' and method 'kmClose'");
    target.kmClose = finder.castView(view, R.id.kmClose, "field 'kmClose'");
    unbinder.kmCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kmClose();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exercise, "field 'll_exercise'");
    target.ll_exercise = finder.castView(view, R.id.ll_exercise, "field 'll_exercise'");
    // runDistanceLayout is declared as a plain View, so the found view is assigned without
    // castView; pbLayout below is handled the same way.
    view = finder.findRequiredView(source, R.id.runDistanceLayout, "field 'runDistanceLayout'");
    target.runDistanceLayout = view;
    view = finder.findRequiredView(source, R.id.requestLocation, "field 'requestLocation' and method 'requestLocation'");
    target.requestLocation = finder.castView(view, R.id.requestLocation, "field 'requestLocation'");
    unbinder.requestLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.pbLayout, "field 'pbLayout'");
    target.pbLayout = view;
    // Returned so the views and listeners can be released later through unbind; bind itself keeps
    // no reference to it.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the four clickable views between bind and unbind; static and protected so
   * a subclass binder can extend it without keeping the binder instance alive.
   */
  protected static class InnerUnbinder<T extends com.soltabex.iranshao.activity.ShowRunRecordA> implements Unbinder {
    private T target;

    /**
     * Package-private so bind can fill these four fields directly; they are exactly the views
     * whose listeners unbind has to detach.
     */
    View minMapView;

    View kmOpenView;

    View kmCloseView;

    View requestLocationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is non-null from construction until the first unbind,
      // so a second call throws instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Field clearing goes through the overridable unbind(T) before target is dropped, so a
      // subclass can null its own extra fields in the same pass.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mapView = null;
      target.appbarTitle = null;
      target.pbProgress = null;
      target.tvTargetDistance = null;
      target.tvDistance = null;
      target.tvDuration = null;
      target.tvPace = null;
      target.tvCalories = null;
      target.tvProgress = null;
      target.llMedals = null;
      target.ivEmoji = null;
      target.tvMedalsSize = null;
      target.rlContent = null;
      target.maskBackgroundNoClick = null;
      target.notebg = null;
      target.viewPager = null;
      target.tabs = null;
      target.device = null;
      target.todayTarget = null;
      target.deviceLayout = null;
      target.toolbar = null;
      target.maskBackgroundWithClick = null;
      // Listeners are removed through the stored views rather than target.minMap, because that
      // field is nulled on the next line; removing them drops the listeners' reference to the
      // target.
      minMapView.setOnClickListener(null);
      target.minMap = null;
      kmOpenView.setOnClickListener(null);
      target.kmOpen = null;
      kmCloseView.setOnClickListener(null);
      target.kmClose = null;
      target.ll_exercise = null;
      target.runDistanceLayout = null;
      requestLocationView.setOnClickListener(null);
      target.requestLocation = null;
      target.pbLayout = null;
    }
  }
}
