/*
 * Hosts the "alltest" JavaScript screen with no extras of its own. setupActivityComponent builds a
 * user component from an ActivityModule on this activity plus the application's app component, and
 * injects the repository that getRepository returns.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;

public class AlltestA extends BaseReactActivity {

    @Inject
    Repository repository;

    @Override
    protected String getMainComponentName() {
        return "alltest";
    }

    @Override
    void setupActivityComponent() {
        // The cast throws ClassCastException if the application context is not a MainApplication.
        DaggerUserComponent.builder().activityModule(new ActivityModule(this)).
                appComponent(((MainApplication) getApplicationContext()).getAppComponent()).build().inject(this);
    }

    @Override
    Repository getRepository() {
        return repository;
    }
}
