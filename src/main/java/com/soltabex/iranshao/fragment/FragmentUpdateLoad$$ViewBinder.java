/*
 * Binds the two views of a FragmentUpdateLoad layout into its fields and clears them again. bind
 * finds each required view by resource id in the source, casts it and stores it on the target,
 * then returns the unbinder from createUnbinder. Calling that unbinder's unbind nulls both fields.
 */
package com.soltabex.iranshao.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class FragmentUpdateLoad$$ViewBinder<T extends FragmentUpdateLoad> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.update_load_swiperefreshlayout, "field 'updateLoadSwiperefreshlayout'");
		target.updateLoadSwiperefreshlayout = finder.castView(view, R.id.update_load_swiperefreshlayout, "field 'updateLoadSwiperefreshlayout'");
		view = finder.findRequiredView(source, R.id.recyclerview_update_load, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerview_update_load, "field 'recyclerView'");
		return unbinder;
	}

	/**
	 * Protected so a subclass can return an InnerUnbinder subclass that also clears its own
	 * fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends FragmentUpdateLoad> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// The target is dropped after the first unbind, so a second call fails here instead of
			// doing nothing.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.updateLoadSwiperefreshlayout = null;
			target.recyclerView = null;
		}
	}
}
