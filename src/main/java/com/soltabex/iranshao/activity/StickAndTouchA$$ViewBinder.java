/*
 * Binds the two views of StickAndTouchA: bind looks up the image view and the gallery list by id,
 * casts them into the target's fields, and returns an unbinder that later clears both fields once.
 */
package com.soltabex.iranshao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class StickAndTouchA$$ViewBinder<T extends StickAndTouchA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the target field and is only handed to Finder for its lookup and cast
    // messages.
    view = finder.findRequiredView(source, R.id.iv_test, "field 'ivTest'");
    target.ivTest = finder.castView(view, R.id.iv_test, "field 'ivTest'");
    view = finder.findRequiredView(source, R.id.rv_gallery, "field 'mRvGallery'");
    target.mRvGallery = finder.castView(view, R.id.rv_gallery, "field 'mRvGallery'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StickAndTouchA> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same two fields that bind filled in.
     */
    protected void unbind(T target) {
      target.ivTest = null;
      target.mRvGallery = null;
    }
  }
}
