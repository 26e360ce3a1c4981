/*
 * Presenter with no dependencies and no view. saveImage inserts the bitmap into MediaStore through
 * the context's ContentResolver.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

/**
 * Saves a picture into the device's photo album.
 */
public class PicturePresenter implements Presenter {

    @Inject
    public PicturePresenter() {
    }

    /**
     * Named by epoch seconds, e.g. "iranshao_1700000000".
     */
    public void saveImage(Context context, Bitmap bitmap) {
        // Integer division drops the milliseconds, e.g. 1700000000999 / 1000 gives 1700000000, so
        // two saves in the same second get the same name.
        String name = "iranshao_" + System.currentTimeMillis() / 1000;
        // The name serves as both title and description. The returned URI string is not used, so
        // the caller cannot tell whether the insert worked.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void attachView(View v) {

    }
}
