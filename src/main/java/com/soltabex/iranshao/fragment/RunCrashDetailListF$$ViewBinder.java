/*
 * Connects four option views on the background-permission list to click handlers on a
 * RunCrashDetailListF target, and returns an unbinder that disconnects them. For each id, bind
 * finds the required view, attaches a debounced listener that calls the target method of the same
 * name, and stores the view in the InnerUnbinder. No view is assigned to a field of the fragment.
 * unbind clears all four listeners and may be called only once.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class RunCrashDetailListF$$ViewBinder<T extends com.soltabex.iranshao.fragment.RunCrashDetailListF> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error raised when the view is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.huawei, "method 'huawei'");
    unbinder.view2131756364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huawei();
      }
    });
    view = finder.findRequiredView(source, R.id.xiaomi, "method 'xiaomi'");
    unbinder.view2131756365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiaomi();
      }
    });
    view = finder.findRequiredView(source, R.id.meizu, "method 'meizu'");
    unbinder.view2131756366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.meizu();
      }
    });
    view = finder.findRequiredView(source, R.id.other, "method 'other'");
    unbinder.view2131756367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.soltabex.iranshao.fragment.RunCrashDetailListF> implements Unbinder {
    private T target;

    View view2131756364;

    View view2131756365;

    View view2131756366;

    View view2131756367;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the listeners need clearing, because the fragment holds no bound view fields.
     */
    protected void unbind(T target) {
      view2131756364.setOnClickListener(null);
      view2131756365.setOnClickListener(null);
      view2131756366.setOnClickListener(null);
      view2131756367.setOnClickListener(null);
    }
  }
}
