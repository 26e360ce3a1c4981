/*
 * Base activity on an RxLifecycle activity. During onCreate it stores the application object and
 * hands its AppComponent to the subclass's setupActivityComponent. It also offers shortcuts for
 * login state, the come4 intent extra and the error overlay.
 */
package com.soltabex.iranshao.base;

import android.os.Bundle;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.customviews.ErrorView;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.rest.ApiSp;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public abstract class BaseA extends RxAppCompatActivity {
    private MainApplication application;

    public MainApplication getMyApplication() {
        return application;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application is cached before setupActivityComponent runs, so subclasses can already
        // use getMyApplication or getAppComponent inside their setup.
        this.application = (MainApplication) getApplication();
        setupActivityComponent(application.getAppComponent());
    }

    protected abstract void setupActivityComponent(AppComponent appComponent);

    public AppComponent getAppComponent() {
        // Returns null if called before onCreate has cached the application.
        return (application == null) ? null : application.getAppComponent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected BaseA getThis() {
        return BaseA.this;
    }

    public boolean isLogin() {
        return new ApiSp(this).isLogin();
    }

    protected int getComeFrom() {
        // Falls back to 153 when the launching intent carries no come4 extra.
        return getIntent().getIntExtra("come4", 153);
    }

    protected void errorDataEmpty(String message) {
        // The one-argument form passes -1 as the image resource.
        errorDataEmpty(-1, message);
    }

    protected void errorDataEmpty(int emptyImageRes, String message) {
        // Each error helper builds a new ErrorView around this activity rather than keeping one.
        new ErrorView(this).dataEmpty(emptyImageRes, message);
    }

    protected void errorDataEmptyWithTitle(int emptyImageRes, String title, String message) {
        new ErrorView(this).dataEmpty(emptyImageRes, title, message);
    }

    protected void errorNetNull(Runnable runnable) {
        new ErrorView(this).netNull(runnable);
    }

    protected void errorViewHide() {
        new ErrorView(this).hide();
    }

    /**
     * Yields an empty string if getSimpleName throws.
     */
    protected String getClassSimpleName() {
        String classSimpleName = "";
        try {
            classSimpleName = getClass().getSimpleName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classSimpleName;
    }
}
