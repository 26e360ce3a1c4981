/*
 * Binds TrainDayRunDetailDialogFragment to its layout. The title and content text views go into
 * single fields, four groups of four text views go into list fields, and the exit and more buttons
 * get click listeners that call the fragment's exit and more methods. The unbinder keeps the two
 * button views so that unbind can detach their listeners as well as clear the fields. It works
 * once and then throws.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class TrainDayRunDetailDialogFragment$$ViewBinder<T extends TrainDayRunDetailDialogFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    TrainDayRunDetailDialogFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.runDetailContent, "field 'runDetailContent'");
    target.runDetailContent = finder.castView(view, R.id.runDetailContent, "field 'runDetailContent'");
    view = finder.findRequiredView(source, R.id.exit, "method 'exit'");
    // The button view is kept on the unbinder because the fragment holds no field for it, and
    // unbind needs it to remove the listener.
    unbinder.exitView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap calls exit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exit();
      }
    });
    view = finder.findRequiredView(source, R.id.more, "method 'more'");
    unbinder.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.more();
      }
    });
    // List order follows the id suffixes 1 to 4. The fragment fills row i of every list from split
    // i, so all four lists must keep the same order.
    target.names = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.rundetailname1, "field 'names'"), 
        finder.<TextView>findRequiredView(source, R.id.rundetailname2, "field 'names'"), 
        finder.<TextView>findRequiredView(source, R.id.rundetailname3, "field 'names'"), 
        finder.<TextView>findRequiredView(source, R.id.rundetailname4, "field 'names'"));
    target.diatances = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.rundetaildistance1, "field 'diatances'"), 
        finder.<TextView>findRequiredView(source, R.id.rundetaildistance2, "field 'diatances'"), 
        finder.<TextView>findRequiredView(source, R.id.rundetaildistance3, "field 'diatances'"), 
        finder.<TextView>findRequiredView(source, R.id.rundetaildistance4, "field 'diatances'"));
    target.paces = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.rundetailpace1, "field 'paces'"), 
        finder.<TextView>findRequiredView(source, R.id.rundetailpace2, "field 'paces'"), 
        finder.<TextView>findRequiredView(source, R.id.rundetailpace3, "field 'paces'"), 
        finder.<TextView>findRequiredView(source, R.id.rundetailpace4, "field 'paces'"));
    target.ranges = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.rundetailrange1, "field 'ranges'"), 
        finder.<TextView>findRequiredView(source, R.id.rundetailrange2, "field 'ranges'"), 
        finder.<TextView>findRequiredView(source, R.id.rundetailrange3, "field 'ranges'"), 
        finder.<TextView>findRequiredView(source, R.id.rundetailrange4, "field 'ranges'"));
    return unbinder;
  }

  /** Creates the unbinder represented by {@code T}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TrainDayRunDetailDialogFragment> implements Unbinder {
    private T target;

    View exitView;
    View moreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.runDetailContent = null;
      // Listeners are cleared on the stored views so that they no longer reference the fragment.
      exitView.setOnClickListener(null);
      moreView.setOnClickListener(null);
      target.names = null;
      target.diatances = null;
      target.paces = null;
      target.ranges = null;
    }
  }
}
