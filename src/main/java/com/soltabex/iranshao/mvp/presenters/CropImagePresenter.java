package com.soltabex.iranshao.mvp.presenters;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;

import com.soltabex.iranshao.DealImageUseCase;
import com.soltabex.iranshao.mvp.views.CropPictureVIew;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.BitmapUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Asks for storage access and saves the cropped picture as a JPEG under BitmapUtils.getFilePath.
 */
public class CropImagePresenter implements Presenter {

    private final DealImageUseCase useCase;
    private CropPictureVIew view;

    @Inject
    public CropImagePresenter(DealImageUseCase useCase) {
        this.useCase = useCase;
    }

    /**
     * Both storage permissions are asked together; the view gets one Boolean for the pair.
     */
    public void getPermission(Context context) {
        RxPermissions.getInstance(context)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (view != null) {
                        view.saveBitmap(granted);
                    }
                });
    }

    /**
     * Writes the bitmap to the file of that name and reports whether it was written.
     */
    public void saveCropBitmap(Context context, Bitmap bitmap, String name) {
        boolean saved = false;
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(BitmapUtils.getFilePath(name))) {
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (view != null) {
            view.savePictureResult(saved);
        }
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
        view = (CropPictureVIew) v;
    }
}
