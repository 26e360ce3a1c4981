/*
 * Backs a React Native certificate screen. onCreate copies nine certificate strings from the
 * launching intent into fields, and getCertUrl returns them as one map. downLoadPhoto saves an
 * image from a URL to the gallery. takeSnapShot builds a certificate bitmap and hands it to the
 * share presenter. setupActivityComponent, called from the base onCreate, injects the dependencies
 * before this class reads its extras, so mSharePresenter is set by the time bindActivity runs.
 */
package com.soltabex.iranshao.react.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.mvp.presenters.PicturePresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.repository.Repository;
import com.soltabex.iranshao.utils.BitmapUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import javax.inject.Inject;

public class CertificateActivity extends BaseReactActivity {
    @Inject
    Repository repository;
    /**
     * Each INTENT_KEY constant is the extra name read in onCreate, and the same string is the key
     * getCertUrl returns.
     */
    public final static String INTENT_KEY_IMAGE_URL = "url";
    private String url;
    public final static String INTENT_KEY_RACE_NAME = "raceName";
    private String raceName;
    public final static String INTENT_KEY_RACE_ATHEME_NAME = "athleteName";
    private String athleteName;
    public final static String INTENT_KEY_ATHLETE_NUMBER = "athleteNumber";
    private String athleteNumber;
    public final static String INTENT_KEY_GENDER = "gender";
    private String gender;
    public final static String INTENT_KEY_GROUP = "group";
    private String group;
    public final static String INTENT_KEY_PHOTO_NUMBER = "photoNumber";
    private String photoNumber;
    public final static String INTENT_KEY_RESULT = "result";
    private String result;
    public final static String INTENT_KEY_YEAR = "year";
    private String year;
    @Inject
    SharePresenter mSharePresenter;
    @Inject
    PicturePresenter picturePresenter;

    /**
     * Holds the bitmap from the latest takeSnapShot call; each call replaces it.
     */
    private Bitmap shareBitmap;
    /**
     * Fixed description passed with every picture shared by takeSnapShot.
     */
    private String shareDesc = "证书";

    @Override
    protected String getMainComponentName() {
        // Names the JavaScript component this activity renders.
        return "certificate";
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
     * Values are those read in onCreate, so an extra missing from the intent gives a null value
     * under its key here.
     */
    public WritableMap getCertUrl() {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("url", url);
        writableMap.putString("raceName", raceName);
        writableMap.putString("athleteName", athleteName);
        writableMap.putString("athleteNumber", athleteNumber);
        writableMap.putString("gender", gender);
        writableMap.putString("group", group);
        writableMap.putString("photoNumber", photoNumber);
        writableMap.putString("result", result);
        writableMap.putString("year", year);

        return writableMap;
    }

    public void downLoadPhoto(ReadableMap map) {
        String url = map.getString("url");
        // TextUtils.isEmpty is already true for null, so an empty or missing url skips the
        // download entirely.
        if (!TextUtils.isEmpty(url) && null != url) {
            BitmapUtils.getBitmapFromUrl(this, url, new BitmapUtils.BitmapLoadListener() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    // Storage permission is requested only after the bitmap has loaded. The image
                    // is saved and the toast shown only when the request emits true; a refusal
                    // does nothing.
                    RxPermissions.getInstance(CertificateActivity.this)
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    picturePresenter.saveImage(CertificateActivity.this, bitmap);
                                    ToastUtils.show(getApplicationContext(), "已保存至相册");
                                }
                            });
                }

                @Override
                public void onLoadFail() {

                }
            });
        }
    }

    public void share(ReadableMap map) {
    }

    /**
     * Builds the certificate picture from this activity and shares it with the fixed description.
     * It relies on mSharePresenter having been bound in onCreate.
     */
    public void takeSnapShot(ReadableMap map) {
        shareBitmap = BitmapUtils.generateCertificationPic(this);
        mSharePresenter.sharePic(shareBitmap, shareDesc);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so injection has already finished when the extras are read.
        url = getIntent().getStringExtra(INTENT_KEY_IMAGE_URL);
        raceName = getIntent().getStringExtra(INTENT_KEY_RACE_NAME);
        athleteName = getIntent().getStringExtra(INTENT_KEY_RACE_ATHEME_NAME);
        athleteNumber = getIntent().getStringExtra(INTENT_KEY_ATHLETE_NUMBER);
        gender = getIntent().getStringExtra(INTENT_KEY_GENDER);
        group = getIntent().getStringExtra(INTENT_KEY_GROUP);
        photoNumber = getIntent().getStringExtra(INTENT_KEY_PHOTO_NUMBER);
        result = getIntent().getStringExtra(INTENT_KEY_RESULT);
        year = getIntent().getStringExtra(INTENT_KEY_YEAR);
        // Binds the share presenter to this activity so that takeSnapShot can share through it.
        mSharePresenter.bindActivity(this);
    }
}
