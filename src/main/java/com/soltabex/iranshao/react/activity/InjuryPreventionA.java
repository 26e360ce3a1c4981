/*
 * Hosts the React Native component named "injuryPrevention" and answers its share requests.
 * setupActivityComponent builds a DaggerUserComponent from an ActivityModule for this activity
 * plus the application's app component, then injects the repository and share presenter. onCreate
 * needs mSharePresenter to be injected by the time super.onCreate returns, because it reads the
 * "index" extra into mPage and then binds the presenter to this activity. share unpacks title,
 * desc, url and cover from a ReadableMap and opens the presenter's share dialog, using a default
 * cover when none is given.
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

public class InjuryPreventionA extends BaseReactActivity {

    @Inject Repository repository;
    @Inject SharePresenter mSharePresenter;

    private int mPage;

    @Override Repository getRepository() {
        return repository;
    }

    @Nullable @Override protected String getMainComponentName() {
        return "injuryPrevention";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent has no "index" extra, the page is 0. getPageIndex returns this value
        // unchanged for the rest of the activity's life.
        mPage = getIntent().getIntExtra("index", 0);
        mSharePresenter.bindActivity(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    public int getPageIndex() {
        return mPage;
    }

    public void share(ReadableMap map) {
        // The four keys are read in a fixed order and passed on by position, so the order must
        // match sharePage's parameters.
        sharePage(map.getString("title"), map.getString("desc"), map.getString("url"),
                    map.getString("cover"));
    }

    private void sharePage(String title, String desc, String url, String cover) {
        // A null or empty cover is replaced by a fixed default image address, so the dialog always
        // gets an image source.
        if (TextUtils.isEmpty(cover)) {
            cover = "http://images.example/photo/image/default_cover.png";
        }
        // The share text is the title followed by a fixed sentence. String concatenation turns a
        // null title into the literal text "null" rather than throwing.
        String content = title + "。跑步马拉松为跑者提供专业的运动损伤防治建议。点击链接查看文章。";
        mSharePresenter.showDialogDiff("web_sportInjuryDetail_page", cover, desc, url, title,
                content, false, null);
    }

    @Override void setupActivityComponent() {
        DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((MainApplication) getApplicationContext()).getAppComponent())
                .build()
                .inject(this);
    }
}
