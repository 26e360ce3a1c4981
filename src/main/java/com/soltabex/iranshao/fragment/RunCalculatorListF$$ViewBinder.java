/*
 * Attaches click handlers for the two entries of the running calculator list to a
 * RunCalculatorListF target, and returns an unbinder that removes them. No view is stored in the
 * fragment. For each id, bind looks the view up as required, wraps the target's runningAssess or
 * runningHeartRate method in a debounced listener and records the view in the InnerUnbinder.
 * unbind clears both listeners and works only once.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class RunCalculatorListF$$ViewBinder<T extends com.soltabex.iranshao.fragment.RunCalculatorListF> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if this id is not in the source, so the layout must contain both
    // ids.
    view = finder.findRequiredView(source, R.id.runningAssess, "method 'runningAssess'");
    unbinder.view2131756352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.runningAssess();
      }
    });
    view = finder.findRequiredView(source, R.id.runningHeartRate, "method 'runningHeartRate'");
    unbinder.view2131756353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.runningHeartRate();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soltabex.iranshao.fragment.RunCalculatorListF> implements Unbinder {
    private T target;

    View view2131756352;

    View view2131756353;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so calling unbind a second time throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      view2131756352.setOnClickListener(null);
      view2131756353.setOnClickListener(null);
    }
  }
}
