/*
 * Hosts the "racephoto" React Native screen with an injected repository. On each creation it
 * records one tracking event for the latest-photos page.
 */
package com.soltabex.iranshao.react.activity;

import android.os.Bundle;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.repository.Repository;
import com.soltabex.iranshao.utils.SensorUtils;

import javax.inject.Inject;

public class RacePhotoA extends BaseReactActivity {

    @Inject
    Repository repository;

    @Override
    protected String getMainComponentName() {
        // Must match the name under which the JavaScript bundle registers this screen.
        return "racephoto";
    }

    @Override
    void setupActivityComponent() {
        DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((MainApplication) getApplicationContext()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the event is recorded once for each time the activity is
        // created, including recreation after a configuration change.
        SensorUtils.track(this,"app_latestPhotos_page");
    }

    @Override
    Repository getRepository() {
        // Returns the repository set by injection, which is null if setupActivityComponent has not
        // run yet.
        return repository;
    }
}
