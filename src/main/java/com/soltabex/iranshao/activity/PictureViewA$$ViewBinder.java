/*
 * Binds PictureViewA's two view fields to views found by id in the given source and returns an
 * unbinder that clears them. For each field, bind looks the view up as required, casts it to the
 * field's type and assigns it, passing the field name for the Finder's error message. The unbinder
 * keeps the target until its one allowed unbind call.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

import me.relex.photodraweeview.PhotoDraweeView;

public class PictureViewA$$ViewBinder<T extends PictureViewA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.picture, "field 'mPicture'");
    target.mPicture = finder.castView(view, R.id.picture, "field 'mPicture'");
    view = finder.findRequiredView(source, R.id.rl_rootview, "field 'mRlRootview'");
    target.mRlRootview = finder.castView(view, R.id.rl_rootview, "field 'mRlRootview'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PictureViewA> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: target is set to null after the fields are cleared, so a second call
      // throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields set in bind; it is called by unbind with the held target.
     */
    protected void unbind(T target) {
      target.mPicture = null;
      target.mRlRootview = null;
    }
  }
}
