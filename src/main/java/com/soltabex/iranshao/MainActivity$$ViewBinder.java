/*
 * Binds the four views MainActivity needs from its layout into the activity's fields, and returns
 * an unbinder that clears them again. bind looks up each required view by id in the source and
 * casts it to the field's type. InnerUnbinder keeps the target until unbind runs, then nulls the
 * same four fields.
 */
package com.soltabex.iranshao;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.clans.fab.FloatingActionMenu;
import com.soltabex.iranshao.customviews.OutSwipableViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. Because createUnbinder is protected, a subclass
    // can override it to return its own InnerUnbinder subclass.
    MainActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is the library's required lookup; the quoted field text names the field in
    // its failure message.
    view = finder.findRequiredView(source, R.id.home_mask, "field 'homeMask'");
    target.homeMask = finder.castView(view, R.id.home_mask, "field 'homeMask'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.fabMenu, "field 'fabmenu'");
    target.fabmenu = finder.castView(view, R.id.fabMenu, "field 'fabmenu'");
    return unbinder;
  }

  protected MainActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new MainActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is read into a local first, so a second unbind call finds null and throws
      // instead of clearing twice.
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the same four fields that bind set; a field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.homeMask = null;
      target.viewPager = null;
      target.tabLayout = null;
      target.fabmenu = null;
    }
  }
}
