/*
 * Hosts the "alltesttotalreports" JavaScript screen for one report id taken from the launching
 * intent in onCreate. getAlltestTotalReportId returns that id, which is null before onCreate or
 * when the "id" extra is absent.
 */
package com.soltabex.iranshao.react.activity;

import android.os.Bundle;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;

public class AlltestTotalReportsA extends BaseReactActivity {

    @Inject
    Repository repository;

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, so the id is not yet set during any work the superclass does
        // in its own onCreate.
        id = getIntent().getStringExtra("id");
    }

    public String getAlltestTotalReportId() {
        return id;
    }

    @Override
    protected String getMainComponentName() {
        return "alltesttotalreports";
    }

    @Override
    void setupActivityComponent() {
        DaggerUserComponent.builder().activityModule(new ActivityModule(this)).
                appComponent(((MainApplication) getApplicationContext()).getAppComponent()).build().inject(this);
    }

    @Override
    Repository getRepository() {
        return repository;
    }
}
