/*
 * Binds the activity's view fields to views found by id in the given source and routes clicks on
 * the clear button to the activity's clearWord method. The returned unbinder later nulls those
 * fields and detaches that click listener. bind has to run before any bound field is read, and
 * unbind works only once.
 */
package com.soltabex.iranshao.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class SearchFriendA$$ViewBinder<T extends SearchFriendA> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so it can keep the clear button view, which it needs later to
    // remove the click listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.autoRecyclerView, "field 'wordRecyclerView'");
    target.wordRecyclerView = finder.castView(view, R.id.autoRecyclerView, "field 'wordRecyclerView'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.swiperefreshlayout, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.keyword, "field 'keyword'");
    target.keyword = finder.castView(view, R.id.keyword, "field 'keyword'");
    view = finder.findRequiredView(source, R.id.clearWord, "field 'clearWord' and method 'clearWord'");
    target.clearWord = view;
    unbinder.clearWordView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap runs clearWord once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearWord();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchFriendA> implements Unbinder {
    View clearWordView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind nulls target below, so a second call fails here instead of clearing views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.wordRecyclerView = null;
      target.refresh = null;
      target.keyword = null;
      // The listener is removed through the view the unbinder kept, because target.clearWord is
      // nulled on the next line.
      clearWordView.setOnClickListener(null);
      target.clearWord = null;
    }
  }
}
