/*
 * Binds the five views of RunRecordStepF's layout onto the fragment's package-private fields and
 * returns an unbinder that clears them. bind looks up each id in the source with findRequiredView,
 * which fails if the id is absent. It then casts the view to the field's type, except the divider,
 * which is stored as a plain View. The returned InnerUnbinder keeps the target only until its
 * first unbind.
 */
package com.soltabex.iranshao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class RunRecordStepF$$ViewBinder<T extends RunRecordStepF> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so a subclass overriding createUnbinder can
    // attach extra state to it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.stepRecyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.stepRecyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.emptymsg, "field 'emptyMsg'");
    target.emptyMsg = finder.castView(view, R.id.emptymsg, "field 'emptyMsg'");
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.titleLayoutDivide, "field 'titleLayoutDivide'");
    target.titleLayoutDivide = view;
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return an InnerUnbinder subclass whose unbind(T)
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RunRecordStepF> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets exactly the five fields set in bind, dropping the fragment's references to the view
     * tree.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.emptyLayout = null;
      target.emptyMsg = null;
      target.titleLayout = null;
      target.titleLayoutDivide = null;
    }
  }
}
