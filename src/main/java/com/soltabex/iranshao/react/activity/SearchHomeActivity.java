/*
 * Hosts the "searchHome" React Native screen, supplying only its component name and an injected
 * repository.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;

public class SearchHomeActivity extends BaseReactActivity {
    @Inject
    Repository repository;

    @Override
    protected String getMainComponentName() {
        // Must match the name under which the JavaScript bundle registers this screen.
        return "searchHome";
    }

    @Override
    void setupActivityComponent() {
        // Builds a user component over the application's app component and injects the repository
        // field.
        DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((MainApplication) getApplicationContext()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    Repository getRepository() {
        return repository;
    }
}
