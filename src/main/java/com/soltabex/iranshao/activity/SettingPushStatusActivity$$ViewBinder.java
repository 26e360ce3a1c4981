/*
 * Binds the two Switch views of SettingPushStatusActivity into its mSwitchTrain and mSwitchRacing
 * fields; no listeners are attached here, the activity adds them itself. bind reuses one local
 * view for both lookups and returns an InnerUnbinder whose unbind clears both fields. unbind may
 * be called once; a second call throws IllegalStateException.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class SettingPushStatusActivity$$ViewBinder<T extends SettingPushStatusActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent, and castView then
    // checks that the view is a Switch.
    view = finder.findRequiredView(source, R.id.view_switch_train, "field 'mSwitchTrain'");
    target.mSwitchTrain = finder.castView(view, R.id.view_switch_train, "field 'mSwitchTrain'");
    view = finder.findRequiredView(source, R.id.view_switch_race, "field 'mSwitchRacing'");
    target.mSwitchRacing = finder.castView(view, R.id.view_switch_race, "field 'mSwitchRacing'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingPushStatusActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, since the target is cleared right after the fields
      // are nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSwitchTrain = null;

      target.mSwitchRacing = null;
    }
  }
}
