/*
 * Hosts the React Native "photoDetail" component for one image, identified by the "token" intent
 * extra. onCreate stores the token, which getInitArgs returns under the same key, and binds the
 * injected share presenter to this activity. downLoadPhoto follows the same order as
 * PhotoActivity: load the bitmap, request storage permissions, then save, show a toast and log an
 * event using the map's raceName, year and albumName. share opens the presenter's dialog for the
 * given URL or a default image, and nothing is logged from that dialog.
 */
package com.soltabex.iranshao.react.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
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
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import javax.inject.Inject;

import rx.functions.Action1;

public class PhotoDetailActivity extends BaseReactActivity {

    /**
     * One key serves both to read the intent and to label the getInitArgs entry, so a launcher
     * must put the token under "token", not "imageToken".
     */
    public static final String INTENT_KEY_IMAGE_TOKEN = "token";
    @Inject Repository repository;
    @Inject SharePresenter mSharePresenter;
    @Inject PicturePresenter picturePresenter;

    private String albumId;
    private String imageToken;

    /**
     * Returns a new map holding only the token. The value is null when the extra was absent or
     * onCreate has not run.
     */
    public WritableMap getInitArgs() {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString(INTENT_KEY_IMAGE_TOKEN, this.imageToken);
        return writableMap;
    }

    @Override protected String getMainComponentName() {
        return "photoDetail";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate. A missing extra leaves imageToken null.
        this.imageToken = getIntent().getStringExtra(INTENT_KEY_IMAGE_TOKEN);
        // bindActivity needs mSharePresenter to be injected already, otherwise this line throws a
        // NullPointerException.
        mSharePresenter.bindActivity(this);
    }

    @Override void setupActivityComponent() {
        DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((MainApplication) getApplicationContext()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override Repository getRepository() {
        return repository;
    }

    public void downLoadPhoto(final ReadableMap map) {
        String url = map.getString("url");
        // An empty or null url returns at once, so nothing is loaded, requested or logged.
        if (TextUtils.isEmpty(url) || url == null) {
            return;
        }
        // The save path runs only from onLoaded. A failed load reaches the empty onLoadFail and
        // ends with no feedback.
        BitmapUtils.getBitmapFromUrl(this, url, new BitmapUtils.BitmapLoadListener() {
            @Override public void onLoaded(final Bitmap bitmap) {
                // Storage permission is requested only after the image is in memory, and a denial
                // drops the bitmap with no message.
                RxPermissions.getInstance(PhotoDetailActivity.this)
                        .request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1() {
                            @Override public void call(Object o) {
                                // The raw Action1 hands over an Object, which is cast to Boolean
                                // for the grant check.
                                Boolean granted = (Boolean) o;
                                if (granted) {
                                    picturePresenter.saveImage(PhotoDetailActivity.this, bitmap);
                                    ToastUtils.show(getApplicationContext(), "已保存至相册");
                                    // This logs the same event name as PhotoActivity, so analytics
                                    // cannot tell which of the two screens saved the photo.
                                    SensorUtils.track(PhotoDetailActivity.this,
                                            "app_photoDetail_download_success",
                                            new String[] { "raceName", map.getString("raceName") },
                                            new String[] { "year", map.getString("year") },
                                            new String[] { "albumName", map.getString("albumName") });
                                }
                            }
                        });
            }

            @Override public void onLoadFail() {

            }
        });
    }

    public void share(ReadableMap map) {
        // Only "url" is read from the map, so any race or album fields sent by the React side are
        // ignored here.
        sharePhoto(map.getString("url"));
    }

    private void sharePhoto(String url) {
        // Null or empty input is replaced by a fixed default image address before the dialog is
        // built.
        if (TextUtils.isEmpty(url)) {
            url = "http://images.example/photo/image/default_cover.png";
        }
        // showDialog returns the dialog, so the cancel listener below can be attached after it
        // opens.
        BottomSheetDialog dialog = mSharePresenter.showDialog(url, new SharePresenter.ShareListener() {
            @Override public void onWechatShare() {

            }

            @Override public void onMonmentShare() {

            }

            @Override public void onWeiboShare() {

            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface dialogInterface) {

            }
        });
    }
}
