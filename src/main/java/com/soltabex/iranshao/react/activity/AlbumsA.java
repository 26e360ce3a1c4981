/*
 * Hosts the "albums" JavaScript screen and gives it an album id, a type and a share action.
 * onCreate reads the id and type from the launching intent, and the getters hand them out, so both
 * stay null until onCreate has run. share pulls title, desc, url and cover from a JavaScript map,
 * and sharePage turns them into a share dialog call, using a fixed image when the cover is empty.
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

public class AlbumsA extends BaseReactActivity {

    @Inject
    Repository repository;
    @Inject
    SharePresenter mSharePresenter;

    private String albumId;
    private String type;

    @Override
    @Nullable
    protected String getMainComponentName() {
        return "albums";
    }

    @Override
    Repository getRepository() {
        return repository;
    }

    @Override
    void setupActivityComponent() {
        DaggerUserComponent.builder().activityModule(new ActivityModule(this)).
                appComponent(((MainApplication) getApplicationContext()).getAppComponent()).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mSharePresenter must already be injected at this point or this call throws
        // NullPointerException; binding here gives the presenter this activity before any share
        // call.
        mSharePresenter.bindActivity(this);
        albumId = getIntent().getStringExtra("albumId");
        type = getIntent().getStringExtra("type");
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getType() {
        return type;
    }

    public void share(ReadableMap options) {
        String title = options.getString("title");
        String desc = options.getString("desc");
        String url = options.getString("url");
        String cover = options.getString("cover");
        sharePage(title, desc, url, cover);
    }

    private void sharePage(String title, String desc, String linkUrl, String icon) {
        String pic;
        // TextUtils.isEmpty is true for both null and "", so a missing or blank cover falls back
        // to the fixed image.
        if (TextUtils.isEmpty(icon)) {
            pic = "http://images.example/photo/image/not8u3j0n0dchevkz2qw2waa0w9jdlafu3b7ki3x.png";
        } else {
            pic = icon;
        }
        String wechatTitle = title;
        // The summary joins title and desc with a full-width full stop, e.g. title "Trip" and desc
        // "Photos" give "Trip。Photos".
        String wechatSummary = wechatTitle + "。" + desc;
        mSharePresenter.showDialogDiff("common", pic, desc, linkUrl, wechatTitle, wechatSummary, false, null);
    }
}
