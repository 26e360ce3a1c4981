/*
 * Wires the views of a RunrecordGPSShowA layout into the activity's fields and its share button to
 * share(), and returns an unbinder that undoes this. bind looks up each id in the source with
 * findRequiredView, casts the view to the field's declared type through castView, and assigns it.
 * The share button gets a click listener instead of a field, and that button is remembered on the
 * unbinder. InnerUnbinder holds the target until unbind is called once, then nulls every bound
 * field and removes the listener.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.soltabex.iranshao.R;

public class RunrecordGPSShowA$$ViewBinder<T extends RunrecordGPSShowA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the share view can be stored on it; subclasses
    // can override createUnbinder to return their own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: an id missing from the source layout makes findRequiredView throw,
    // and the quoted description names the field in that message.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.bmapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.pace, "field 'pace'");
    target.pace = finder.castView(view, R.id.pace, "field 'pace'");
    view = finder.findRequiredView(source, R.id.cal, "field 'cal'");
    target.cal = finder.castView(view, R.id.cal, "field 'cal'");
    // The field defaultface is bound to rb_feeling_three, the button RunrecordGPSShowA checks as
    // the starting feeling.
    view = finder.findRequiredView(source, R.id.rb_feeling_three, "field 'defaultface'");
    target.defaultface = finder.castView(view, R.id.rb_feeling_three, "field 'defaultface'");
    view = finder.findRequiredView(source, R.id.medals, "field 'medals'");
    target.medals = finder.castView(view, R.id.medals, "field 'medals'");
    view = finder.findRequiredView(source, R.id.medalCount, "field 'medalCount'");
    target.medalCount = finder.castView(view, R.id.medalCount, "field 'medalCount'");
    view = finder.findRequiredView(source, R.id.rg_feeling, "field 'feelingRadioGroup'");
    target.feelingRadioGroup = finder.castView(view, R.id.rg_feeling, "field 'feelingRadioGroup'");
    view = finder.findRequiredView(source, R.id.map_distance, "field 'mapDistance'");
    target.mapDistance = finder.castView(view, R.id.map_distance, "field 'mapDistance'");
    view = finder.findRequiredView(source, R.id.map_progress, "field 'mapProgressLayout'");
    target.mapProgressLayout = finder.castView(view, R.id.map_progress, "field 'mapProgressLayout'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb_progress, "field 'pb'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'pbPercent'");
    target.pbPercent = finder.castView(view, R.id.tv_progress, "field 'pbPercent'");
    view = finder.findRequiredView(source, R.id.tv_target_distance, "field 'pbTarget'");
    target.pbTarget = finder.castView(view, R.id.tv_target_distance, "field 'pbTarget'");
    view = finder.findRequiredView(source, R.id.btn_shared, "method 'share'");
    unbinder.shareView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks calls share()
    // once; the listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RunrecordGPSShowA> implements Unbinder {
    private T target;

    View shareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mapView = null;
      target.time = null;
      target.pace = null;
      target.cal = null;
      target.defaultface = null;
      target.medals = null;
      target.medalCount = null;
      target.feelingRadioGroup = null;
      target.mapDistance = null;
      target.mapProgressLayout = null;
      target.pb = null;
      target.pbPercent = null;
      target.pbTarget = null;

      // The share view is the only one given a listener, so it is the only one that needs this
      // cleanup.
      shareView.setOnClickListener(null);
    }
  }
}
