/*
 * Hosts the "Athlete" JavaScript screen, passes it an id and a type read from the launching
 * intent, and lets it share a picture of the screen. getInitArgs packs id and type under the same
 * keys used to read the intent, so the launcher and the screen use one naming. takeSnapShot
 * renders a bitmap of this activity and hands it to the share presenter, according to a type
 * chosen on the JavaScript side.
 */
package com.soltabex.iranshao.react.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.repository.Repository;
import com.soltabex.iranshao.utils.BitmapUtils;

import javax.inject.Inject;

public class AthleteActivity extends BaseReactActivity {

    public static final String INTENT_KEY_ID = "id";
    public static final String INTENT_KEY_TYPE = "type";

    @Inject
    Repository repository;
    @Inject
    SharePresenter sharePresenter;

    private String id;
    private String type;

    /**
     * Caption sent only with the "weibo" share; the other two share types send the bitmap alone.
     */
    private String shareDesc = "照片分享";

    private Bitmap shareBitmap;

    public WritableMap getInitArgs() {
        WritableMap wm = Arguments.createMap();
        wm.putString(INTENT_KEY_ID, id);
        wm.putString(INTENT_KEY_TYPE, type);
        return wm;
    }

    @Override
    protected String getMainComponentName() {
        return "Athlete";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePresenter.bindActivity(this);
        id = getIntent().getStringExtra(INTENT_KEY_ID);
        type = getIntent().getStringExtra(INTENT_KEY_TYPE);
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

    public void takeSnapShot(ReadableMap options) {
        // The bitmap is rendered before the type is checked, so an unrecognised type still costs a
        // snapshot but shares nothing; the field keeps the latest bitmap.
        shareBitmap = BitmapUtils.generateResultSharePic(this);
        // This local type shadows the type field read from the intent; it picks the share target,
        // not the screen type.
        String type = options.getString("type");
        if ("wechatF".equals(type)) {
            sharePresenter.sharePicToWechatF(shareBitmap);
        } else if ("wechatM".equals(type)) {
            sharePresenter.sharePicToWechatM(shareBitmap);
        } else if ("weibo".equals(type)) {
            sharePresenter.sharePicToWeibo(shareBitmap, shareDesc);
        }
    }
}
