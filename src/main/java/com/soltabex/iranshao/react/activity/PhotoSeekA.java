/*
 * Hosts the React Native component registered as "resultsAndAlbums". Only a repository is injected
 * through DaggerUserComponent, and getRepository exposes it. Each onCreate logs the
 * "app_resultsFeed_page" analytics event after the base activity has been created.
 */
package com.soltabex.iranshao.react.activity;

import android.os.Bundle;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.repository.Repository;
import com.soltabex.iranshao.utils.SensorUtils;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PhotoSeekA extends BaseReactActivity {

    @Inject Repository repository;

    @Override Repository getRepository() {
        return repository;
    }

    @Nullable @Override protected String getMainComponentName() {
        return "resultsAndAlbums";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged on every onCreate, so each recreation of the activity, for example after a
        // configuration change, counts as another page event.
        SensorUtils.track(this, "app_resultsFeed_page");
    }

    @Override void setupActivityComponent() {
        DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((MainApplication) getApplicationContext()).getAppComponent())
                .build()
                .inject(this);
    }

}
