/*
 * Hosts the "alltestfinished" JavaScript screen. Its only state is the repository, which
 * setupActivityComponent injects through a user component built from this activity's
 * ActivityModule and MainApplication's app component. getRepository returns that repository, which
 * is null until injection has run.
 */
package com.soltabex.iranshao.react.activity;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;

public class AlltestFinishedA extends BaseReactActivity {

    @Inject
    Repository repository;

    @Override
    Repository getRepository() {
        return repository;
    }

    @Override
    protected String getMainComponentName() {
        return "alltestfinished";
    }

    @Override
    void setupActivityComponent() {
        DaggerUserComponent.builder().activityModule(new ActivityModule(this)).
                appComponent(((MainApplication) getApplicationContext()).getAppComponent()).build().inject(this);
    }
}
