/*
 * Looks up the refresh layout, recycler view and empty layout of NewsTypeDiaryF by id in the given
 * source and stores them in its fields. It returns an unbinder that clears those same three
 * fields.
 */
package com.soltabex.iranshao.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class NewsTypeDiaryF$$ViewBinder<T extends NewsTypeDiaryF> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder unbinder = createUnbinder(target);
		View view;
		// Each view is looked up as required. The label string names the target field so that a
		// failed lookup can report which field it was for.
		view = (View) finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'refresh'");
		target.refresh = finder.castView(view, R.id.swiperefreshlayout, "field 'refresh'");
		view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		view = (View) finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
		target.emptyLayout = view;
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder(target);
	}

	protected static class InnerUnbinder<T extends NewsTypeDiaryF> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// Unbinding works once. The target is nulled afterward, so a second call throws
			// instead of clearing fields again.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.refresh = null;
			target.recyclerView = null;
			target.emptyLayout = null;
		}
	}
}
