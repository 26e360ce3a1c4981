/*
 * Hosts the "alltestdetail" JavaScript screen for one item id and keeps it told of comment changes
 * and relaunches. onCreate reads the id, binds the share presenter and registers with the default
 * EventBus, and onDestroy undoes the registration. A CommentUpdateEvent of type "trial" sets a
 * flag, which onResume reports to JavaScript and then clears. onNewIntent swaps in a new id and
 * announces it, and share turns a JavaScript map into a share dialog with a prefixed product
 * title.
 */
package com.soltabex.iranshao.react.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.react.event.CommentUpdateEvent;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlltestDetailA extends BaseReactActivity {

    @Inject
    Repository repository;
    @Inject
    SharePresenter mSharePresenter;

    private String id;
    private boolean commentHasChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        mSharePresenter.bindActivity(this);
        // Paired with unregister in onDestroy; without that, the bus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public String getAlltestItemId() {
        return id;
    }

    @Override
    protected String getMainComponentName() {
        return "alltestdetail";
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

    public void share(ReadableMap options) {
        String productName = options.getString("productName");
        String title = options.getString("title");
        String desc = options.getString("desc");
        String url = options.getString("url");
        String cover = options.getString("cover");
        sharePage(productName, title, desc, url, cover);
    }

    private void sharePage(String productName, String title, String desc, String linkUrl, String icon) {
        String pic;
        if (TextUtils.isEmpty(icon)) {
            pic = "http://images.example/photo/image/not8u3j0n0dchevkz2qw2waa0w9jdlafu3b7ki3x.png";
        } else {
            pic = icon;
        }
        // The fixed prefix is joined to the product name, and weiboTitle then adds the title after
        // a space, e.g. productName "Shoe" and title "Review" give the prefix plus "Shoe Review".
        String wechatTitle = "燃烧众测 | " + productName;
        String weiboTitle = wechatTitle + " " + title;
        mSharePresenter.showDialogDiff("alltestDetail", pic, desc, linkUrl, wechatTitle, weiboTitle, false, null);
    }

    @Subscribe
    public void onCommentUpdateEvent(CommentUpdateEvent event) {
        // With the constant compared first, a null event.type leaves the flag unchanged instead of
        // throwing; any other type is ignored.
        if ("trial".equals(event.type)) {
            commentHasChange = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        WritableMap params = Arguments.createMap();
        params.putBoolean("commentUpdate", commentHasChange);
        sendEvent(getReactContext(), "alltestDetailLifeCycleOnResume", params);
        // Clearing after sending means each resume reports only comment changes received since the
        // previous resume.
        commentHasChange = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent still returns the first intent; the id field is
        // what getAlltestItemId reads from now on.
        id = intent.getStringExtra("id");
        WritableMap params = Arguments.createMap();
        params.putString("initId", id);
        sendEvent(getReactContext(), "alltestDetailinitAgain", params);
    }
}
