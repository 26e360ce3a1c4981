/*
 * React Native activity that renders the JavaScript component registered as "simpleList". Dagger
 * injects its one field, the repository, which getRepository hands to the base class. The wiring
 * is the same as SimpleA's; only the component name differs.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;

public class SimpleListA extends BaseReactActivity {

    @Inject
    Repository repository;

    @Override
    protected String getMainComponentName() {
        return "simpleList";
    }

    @Override
    void setupActivityComponent() {
        // Requires the application context to be a MainApplication; this builds a fresh component
        // and injects the repository field.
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
