/*
 * React Native screen activity that renders the JavaScript component registered as
 * "shareAthleteResult". Dagger supplies its repository and share presenter. setupActivityComponent
 * builds a user component from this activity's module and the application's app component, then
 * injects both fields. onCreate then binds the presenter to this activity, so injection has to
 * finish before that call.
 */
package com.soltabex.iranshao.react.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.repository.Repository;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class ShareResultA extends BaseReactActivity {

    @Inject
    Repository repository;

    @Inject
    SharePresenter sharePresenter;

    private Bitmap shareBitmap;
    private String shareDesc = "你的照片你做主";

    @Override
    Repository getRepository() {
        return repository;
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        return "shareAthleteResult";
    }

    @Override
    void setupActivityComponent() {
        // Casts the application context to MainApplication to reach the shared app component; the
        // ActivityModule wraps this activity, and inject fills both @Inject fields.
        DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((MainApplication) getApplicationContext()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sharePresenter is only set once injection has run; if it is still null here, this line
        // throws NullPointerException.
        sharePresenter.bindActivity(this);
    }
}
