/*
 * Connects SearchBaseA's view fields to views found by id in the source and routes the clear
 * button's clicks to its clearWord method. bind looks up every required view, casts where the
 * field has a specific type, and returns an unbinder that can later null those fields and detach
 * the click listener exactly once.
 */
package com.soltabex.iranshao.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class SearchBaseA$$ViewBinder<T extends com.soltabex.iranshao.activity.SearchBaseA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so it can hold the clear button's view, which unbind needs later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.autoRecyclerView, "field 'wordRecyclerView'");
    target.wordRecyclerView = finder.castView(view, R.id.autoRecyclerView, "field 'wordRecyclerView'");
    view = finder.findRequiredView(source, R.id.keyword, "field 'keyword'");
    target.keyword = finder.castView(view, R.id.keyword, "field 'keyword'");
    // One view feeds both a field and a click method, and it is stored as a plain View, so no cast
    // is needed.
    view = finder.findRequiredView(source, R.id.clearWord, "field 'clearWord' and method 'clearWord'");
    target.clearWord = view;
    unbinder.clearWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearWord();
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.soltabex.iranshao.activity.SearchBaseA> implements Unbinder {
    private T target;

    View clearWordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder already used, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.wordRecyclerView = null;
      target.keyword = null;
      // The listener is removed through the saved view because target.clearWord is nulled right
      // after.
      clearWordView.setOnClickListener(null);
      target.clearWord = null;
      target.viewPager = null;
      target.tabs = null;
    }
  }
}
