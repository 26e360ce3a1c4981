package me.relex.photodraweeview;

import android.view.View;

/**
 * Stand-in for PhotoDraweeView's tap listener (me.relex.photodraweeview, not served here). x and y
 * are where the tap fell on the shown image, as fractions (0..1) of its width and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
