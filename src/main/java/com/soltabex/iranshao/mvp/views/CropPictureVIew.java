/*
 * Reports boxed Boolean results for saving a picture and for saving a bitmap.
 */
package com.soltabex.iranshao.mvp.views;

public interface CropPictureVIew extends View {

    void savePictureResult(Boolean result);

    void saveBitmap(Boolean result);

}
