/*
 * Hosts the "recentRaceStatuses" React Native screen. It only supplies the component name and an
 * injected repository, and reads no intent extras.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.repository.Repository;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class RecentRaceStatusesA extends BaseReactActivity {
    @Inject
    Repository repository;

    @Override
    Repository getRepository() {
        return repository;
    }

    @Override
    void setupActivityComponent() {
        // Casts the application context to MainApplication. Any other Application class makes this
        // cast throw ClassCastException.
        DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((MainApplication) getApplicationContext()).getAppComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        // Must match the name under which the JavaScript bundle registers this screen.
        return "recentRaceStatuses";
    }
}
