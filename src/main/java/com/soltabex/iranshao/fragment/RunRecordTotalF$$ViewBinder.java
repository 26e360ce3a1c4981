/*
 * Binds RunRecordRunRecordTotalF's seven TextViews onto its fields and sends clicks on the
 * editNote view to the fragment's editNote method. Each lookup uses findRequiredView, so a missing
 * id fails the whole bind. The returned InnerUnbinder keeps the clickable view, because the
 * fragment has no field for it. Unbinding nulls the seven fields and removes the click listener,
 * and it may be done only once.
 */
package com.soltabex.iranshao.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class RunRecordTotalF$$ViewBinder<T extends RunRecordTotalF> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.pace, "field 'pace'");
    target.pace = finder.castView(view, R.id.pace, "field 'pace'");
    view = finder.findRequiredView(source, R.id.cal, "field 'cal'");
    target.cal = finder.castView(view, R.id.cal, "field 'cal'");
    view = finder.findRequiredView(source, R.id.height, "field 'height'");
    target.height = finder.castView(view, R.id.height, "field 'height'");
    view = finder.findRequiredView(source, R.id.bpm, "field 'bpm'");
    target.bpm = finder.castView(view, R.id.bpm, "field 'bpm'");
    view = finder.findRequiredView(source, R.id.note, "field 'note'");
    target.note = finder.castView(view, R.id.note, "field 'note'");
    // The editNote view is kept only on the unbinder, so unbind can later remove its listener.
    view = finder.findRequiredView(source, R.id.editNote, "method 'editNote'");
    unbinder.editNoteView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // does not run editNote twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.editNote();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RunRecordTotalF> implements Unbinder {
    private T target;

    /**
     * Package-private so bind can set it directly; it stays non-null for the unbinder's lifetime.
     */
    View editNoteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target becomes null after the first unbind, so calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.distance = null;
      target.time = null;
      target.pace = null;
      target.cal = null;
      target.height = null;
      target.bpm = null;
      target.note = null;

      // Removing the listener drops the anonymous listener that still references the fragment
      // through target.
      editNoteView.setOnClickListener(null);
    }
  }
}
