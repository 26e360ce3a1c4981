package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for Scissors' CropView (com.lyft.android.scissors, not served here): a small working
 * replacement. It shows its image scaled to fill the view (centre crop); crop() returns the part
 * of the image that is visible, as a bitmap the size of the view.
 */
public class CropView extends ImageView {

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** The visible part of the image, or null when there is no image or no size yet. */
    public Bitmap crop() {
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
