/*
 * Wires a RunningHeartRateF's views and clicks from a view hierarchy. bind looks up three required
 * TextViews by id and assigns them to the target's fields. It then finds four required click views
 * and attaches listeners that call heartMax, heartMiddle, heartAge and agree on the target. The
 * returned InnerUnbinder keeps those four click views so that unbind can later null the three
 * fields and clear the listeners; unbind works only once per bind.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class RunningHeartRateF$$ViewBinder<T extends RunningHeartRateF> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click view can be recorded on it as soon as it is
    // found.
    RunningHeartRateF$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field in that failure.
    view = finder.findRequiredView(source, R.id.pick_max_heart, "field 'pickMaxHeart'");
    target.pickMaxHeart = finder.castView(view, R.id.pick_max_heart, "field 'pickMaxHeart'");
    view = finder.findRequiredView(source, R.id.pick_mid_heart, "field 'pickMidHeart'");
    target.pickMidHeart = finder.castView(view, R.id.pick_mid_heart, "field 'pickMidHeart'");
    view = finder.findRequiredView(source, R.id.pick_age, "field 'pickAge'");
    target.pickAge = finder.castView(view, R.id.pick_age, "field 'pickAge'");
    view = finder.findRequiredView(source, R.id.heart_max, "method 'heartMax'");
    unbinder.heartMaxButton = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one, so a fast double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.heartMax();
      }
    });
    view = finder.findRequiredView(source, R.id.heart_middle, "method 'heartMiddle'");
    unbinder.heartMiddleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.heartMiddle();
      }
    });
    view = finder.findRequiredView(source, R.id.heart_age, "method 'heartAge'");
    unbinder.heartAgeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.heartAge();
      }
    });
    view = finder.findRequiredView(source, R.id.agree, "method 'agree'");
    unbinder.agreeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the four click views, because unbind needs them to remove the
   * listeners that bind attached.
   */
  protected static class InnerUnbinder<T extends RunningHeartRateF> implements Unbinder {
    private T target;

    View heartMaxButton;

    View heartMiddleButton;

    View heartAgeButton;

    View agreeButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of touching
      // views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields drops the fragment's references to the views, and removing the listeners
     * drops each view's reference back to the target through its anonymous listener.
     */
    protected void unbind(T target) {
      target.pickMaxHeart = null;
      target.pickMidHeart = null;
      target.pickAge = null;

      heartMaxButton.setOnClickListener(null);
      heartMiddleButton.setOnClickListener(null);
      heartAgeButton.setOnClickListener(null);
      agreeButton.setOnClickListener(null);
    }
  }
}
