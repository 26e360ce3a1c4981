/*
 * Binds the crop screen's single CropView field from the source and clears it on unbind. Unbinding
 * is allowed once: after the first call the target reference is null, and a second call throws
 * IllegalStateException.
 */
package com.soltabex.iranshao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lyft.android.scissors.CropView;
import com.soltabex.iranshao.R;

public class CropImageA$$ViewBinder<T extends CropImageA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with this description if iv_crop is not found in the source.
    view = finder.findRequiredView(source, R.id.iv_crop, "field 'ivCrop'");
    target.ivCrop = finder.castView(view, R.id.iv_crop, "field 'ivCrop'");
    return unbinder;
  }

  /** Creates a unbinder to facilitate unbinding in subclasses. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CropImageA> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivCrop = null;
    }
  }
}
