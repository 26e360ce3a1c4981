/*
 * Hosts the "raceHome" React Native screen. onCreate stores three intent extras (id, childId,
 * type), which the screen reads back through getters. share reads title, desc, url and cover from
 * a JavaScript map, puts a default image in place of an empty cover, and shows the injected share
 * presenter's dialog. The presenter is bound in onCreate after super.onCreate, so injection
 * through setupActivityComponent must happen before that point.
 */
package com.soltabex.iranshao.react.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.bridge.ReadableMap;
import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.repository.Repository;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class RaceHomeA extends BaseReactActivity {
    @Inject
    Repository repository;
    @Inject
    SharePresenter mSharePresenter;

    private String id;
    private String childId;
    private String type;

    @Override
    Repository getRepository() {
        return repository;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three extras are read only once, here. There is no onNewIntent override, so a later
        // intent delivered to this instance leaves them unchanged, and a missing extra gives null.
        id = getIntent().getStringExtra("id");
        childId = getIntent().getStringExtra("childId");
        type = getIntent().getStringExtra("type");
        mSharePresenter.bindActivity(this);
    }

    @Override
    void setupActivityComponent() {
        // Casts the application context to MainApplication to reach the shared app component.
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
        return "raceHome";
    }

    public String getRaceHomeID() {
        return id;
    }

    public String getRaceChildId() {
        return childId;
    }

    /**
     * Returns the "type" extra unchanged. It is null if the launching intent did not carry it.
     */
    public String getTabType() {
        return type;
    }

    public void share(ReadableMap readableMap) {
        sharePage(readableMap.getString("title"), readableMap.getString("desc"), readableMap.getString("url"), readableMap.getString("cover"));
    }

    private void sharePage(String title, String desc, String url, String cover) {
        // A null or empty cover is replaced with the fixed default image.
        if (TextUtils.isEmpty(cover)) {
            cover = "http://pic2.cdn.example/photo/image/not8u3j0n0dchevkz2qw2waa0w9jdlafu3b7ki3x.png";
        }
        // The title fills two argument slots of showDialogDiff.
        mSharePresenter.showDialogDiff("common", cover, desc, url, title, title, false, null);
    }
}
