/*
 * Connects RegisterOrLoginActivity's inflated views to its field and click handlers. bind looks up
 * devflag and eight clickable views in source and casts devflag into the activity field. Each
 * clickable view gets a listener that calls the activity method of the same name, and is also
 * stored in the returned InnerUnbinder. Calling unbind on that object clears devflag and removes
 * every listener, and is allowed once.
 */
package com.soltabex.iranshao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.soltabex.iranshao.R;

public class RegisterOrLoginActivity$$ViewBinder<T extends RegisterOrLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, using the quoted description to
    // name the binding in its message.
    view = finder.findRequiredView(source, R.id.devflag, "field 'devflag'");
    target.devflag = finder.castView(view, R.id.devflag, "field 'devflag'");
    view = finder.findRequiredView(source, R.id.regist, "method 'regist'");
    unbinder.registView = view;
    // DebouncingOnClickListener drops clicks until a runnable it posts to the view has run, so a
    // fast double tap calls regist once; the same holds for every handler below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    view = finder.findRequiredView(source, R.id.login, "method 'login'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.visitor, "method 'visitor'");
    unbinder.visitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitor();
      }
    });
    view = finder.findRequiredView(source, R.id.up, "method 'up'");
    unbinder.upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.up();
      }
    });
    view = finder.findRequiredView(source, R.id.down, "method 'down'");
    unbinder.downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.down();
      }
    });
    view = finder.findRequiredView(source, R.id.left, "method 'left'");
    unbinder.leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
    view = finder.findRequiredView(source, R.id.right, "method 'right'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    view = finder.findRequiredView(source, R.id.logo, "method 'logo'");
    unbinder.logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logo();
      }
    });
    return unbinder;
  }

  /**
   * Kept overridable so a subclass binder can supply an InnerUnbinder that also clears its own
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterOrLoginActivity> implements Unbinder {
    private T target;

    View registView;

    View loginView;

    View visitorView;

    View upView;

    View downView;

    View leftView;

    View rightView;

    View logoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first pass makes any repeated call throw here instead of clearing
      // the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Relies on bind having filled every view field, since each is dereferenced without a null
     * check; dropping the listeners also releases the references they hold to the activity.
     */
    protected void unbind(T target) {
      target.devflag = null;

      registView.setOnClickListener(null);
      loginView.setOnClickListener(null);
      visitorView.setOnClickListener(null);
      upView.setOnClickListener(null);
      downView.setOnClickListener(null);
      leftView.setOnClickListener(null);
      rightView.setOnClickListener(null);
      logoView.setOnClickListener(null);
    }
  }
}
