/*
 * React Native activity that shows the JavaScript component registered as "iranshao". Its only
 * injected dependency is the repository, which is returned to the base class through
 * getRepository. setupActivityComponent fills that field by building a user component from the app
 * component.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;

public class SimpleA extends BaseReactActivity {

    @Inject
    Repository repository;

    @Override
    protected String getMainComponentName() {
        return "iranshao";
    }

    @Override
    void setupActivityComponent() {
        // Builds a new component on each call and injects the repository field; this requires the
        // application context to be a MainApplication.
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
