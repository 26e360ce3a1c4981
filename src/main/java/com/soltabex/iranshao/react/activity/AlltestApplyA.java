/*
 * Hosts the "alltestapply" JavaScript screen for one item, whose id, title and cover come from the
 * launching intent in onCreate. getAlltestItem packs those three strings into a React map, so it
 * returns real values only after onCreate. Before then, or when an extra is missing, those entries
 * are null.
 */
package com.soltabex.iranshao.react.activity;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;

public class AlltestApplyA extends BaseReactActivity {

    @Inject
    Repository repository;

    private String id;
    private String title;
    private String cover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        cover = getIntent().getStringExtra("cover");
    }

    public WritableMap getAlltestItem() {
        // A new map is built on every call rather than cached, so each caller gets its own map to
        // pass on.
        WritableMap initArgs = Arguments.createMap();
        initArgs.putString("id", id);
        initArgs.putString("title", title);
        initArgs.putString("cover", cover);
        return initArgs;
    }

    @Override
    protected String getMainComponentName() {
        return "alltestapply";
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
