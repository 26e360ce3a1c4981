/*
 * Hosts the "searchScorePhoto" React Native screen. onCreate stores the "id" and "title" intent
 * extras, and the screen reads them back through the two getters. The repository is injected
 * through setupActivityComponent.
 */
package com.soltabex.iranshao.react.activity;

import android.os.Bundle;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;

public class SearchScorePhotoA extends BaseReactActivity {

    @Inject
    Repository repository;

    @Override
    protected String getMainComponentName() {
        // Must match the name under which the JavaScript bundle registers this screen.
        return "searchScorePhoto";
    }

    /**
     * Stored from the "id" extra. The field is named raceId, but the getter exposes it as
     * getSearchScorePhotoId.
     */
    private String raceId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read once, here, and are null if absent. There is no onNewIntent
        // override, so a later intent delivered to this instance does not change them.
        raceId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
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
    Repository getRepository() {
        return repository;
    }


    /**
     * Returns null until onCreate has run, or when the "id" extra was missing.
     */
    public String getSearchScorePhotoId() {
        return raceId;
    }

    /**
     * Returns the "title" extra, or null if the launching intent did not carry it.
     */
    public String getSearchScorePhotoTitle() {
        return title;
    }
}
