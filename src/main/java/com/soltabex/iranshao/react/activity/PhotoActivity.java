/*
 * Hosts the React Native "photo" component and carries out its download and share actions on the
 * native side. onCreate reads the album id and image token extras, which getInitArgs later returns
 * as a WritableMap, and binds the injected share presenter to this activity. downLoadPhoto fetches
 * the bitmap at a URL and asks for storage read and write permission; if permission is granted it
 * saves the image through the picture presenter, shows a toast and logs an analytics event.
 * sharePhoto opens the presenter's bottom-sheet share dialog and logs one "app_share" event for
 * each completed channel or for a cancel, tagged with race name, year and album name.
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

public class PhotoActivity extends BaseReactActivity {

    /**
     * These intent extra keys are also the keys of the map built by getInitArgs, so the React side
     * sees the same names the launcher used.
     */
    public static final String INTENT_KEY_ALBUM_ID = "albumId";
    public static final String INTENT_KEY_IMAGE_TOKEN = "imageToken";
    @Inject Repository repository;
    @Inject SharePresenter mSharePresenter;
    @Inject PicturePresenter picturePresenter;

    private String albumId;
    private String imageToken;

    /**
     * Builds a new map on each call from the fields set in onCreate. Before onCreate, or when an
     * extra was absent, both entries are put as null.
     */
    public WritableMap getInitArgs() {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString(INTENT_KEY_ALBUM_ID, this.albumId);
        writableMap.putString(INTENT_KEY_IMAGE_TOKEN, this.imageToken);
        return writableMap;
    }

    @Override protected String getMainComponentName() {
        return "photo";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read after super.onCreate. A missing extra leaves its field null, not
        // empty.
        this.albumId = getIntent().getStringExtra(INTENT_KEY_ALBUM_ID);
        this.imageToken= getIntent().getStringExtra(INTENT_KEY_IMAGE_TOKEN);
        // mSharePresenter must already be injected here, or bindActivity throws a
        // NullPointerException.
        mSharePresenter.bindActivity(this);
    }

    @Override  void setupActivityComponent() {
        DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((MainApplication) getApplicationContext()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override  Repository getRepository() {
        return repository;
    }

    public void downLoadPhoto(final ReadableMap map) {
        String url = map.getString("url");
        // A null or empty url ends the call at once, with no download, permission prompt, toast or
        // event.
        if (TextUtils.isEmpty(url) || url == null) {
            return;
        }
        // All later work happens in the load callback. onLoadFail has no body, so a failed load
        // saves, shows and logs nothing.
        BitmapUtils.getBitmapFromUrl(this, url, new BitmapUtils.BitmapLoadListener() {
            @Override public void onLoaded(final Bitmap bitmap) {
                // Permission is requested only after the bitmap has loaded. The image is saved
                // only when the emitted value is true, and a denial leaves the loaded bitmap
                // unsaved with no message.
                RxPermissions.getInstance(PhotoActivity.this)
                        .request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1() {
                            @Override public void call(Object o) {
                                // The raw Action1 receives Object, so the emitted value is cast to
                                // Boolean before the grant test.
                                Boolean granted = (Boolean) o;
                                if (granted) {
                                    picturePresenter.saveImage(PhotoActivity.this, bitmap);
                                    ToastUtils.show(getApplicationContext(), "已保存至相册");
                                    // The event's tags are read from the same map the download was
                                    // started with, which the callback captures as final.
                                    SensorUtils.track(PhotoActivity.this,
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
        // Only four keys are forwarded, in the order sharePhoto declares its parameters. The last
        // three are captured by every analytics callback below.
        sharePhoto(map.getString("url"), map.getString("raceName"), map.getString("albumName"),
                map.getString("year"));
    }

    private void sharePhoto(String url, final String raceName, final String albumName,
            final String year) {
        // An empty or null url falls back to a fixed default image, so the dialog never gets an
        // empty source.
        if (TextUtils.isEmpty(url)) {
            url = "http://images.example/photo/image/default_cover.png";
        }
        // showDialog returns the dialog it opens, which lets a cancel listener be attached after
        // the share callbacks are in place.
        BottomSheetDialog dialog = mSharePresenter.showDialog(url, new SharePresenter.ShareListener() {
            // Each channel callback sends the same event with the same tags and differs only in
            // the "result" value, so the analytics can be split by channel.
            @Override public void onWechatShare() {
                SensorUtils.track(PhotoActivity.this, "app_share",
                        new String[] { "pageDetail", "app_photoDetail_page" },
                        new String[] { "result", "wechat_friends_success" },
                        new String[] { "raceName", raceName }, new String[] { "year", year },
                        new String[] { "albumName", albumName });
            }

            @Override public void onMonmentShare() {
                SensorUtils.track(PhotoActivity.this, "app_share",
                        new String[] { "pageDetail", "app_photoDetail_page" },
                        new String[] { "result", "wechat_moments_success" },
                        new String[] { "raceName", raceName }, new String[] { "year", year },
                        new String[] { "albumName", albumName });
            }

            @Override public void onWeiboShare() {
                SensorUtils.track(PhotoActivity.this, "app_share",
                        new String[] { "pageDetail", "app_photoDetail_page" },
                        new String[] { "result", "weibo_success" },
                        new String[] { "raceName", raceName }, new String[] { "year", year },
                        new String[] { "albumName", albumName });
            }
        });
        // This fires when the dialog is cancelled rather than dismissed, and it logs "result" as
        // "cancel" with the same race, year and album tags.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface dialogInterface) {
                SensorUtils.track(PhotoActivity.this, "app_share",
                        new String[] { "pageDetail", "app_photoDetail_page" },
                        new String[] { "result", "cancel" },
                        new String[] { "raceName", raceName }, new String[] { "year", year },
                        new String[] { "albumName", albumName });
            }
        });
    }
}
