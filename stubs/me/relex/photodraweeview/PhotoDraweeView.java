package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Stand-in for PhotoDraweeView (me.relex.photodraweeview, not served here): a small replacement
 * over Fresco's SimpleDraweeView. It shows the photo whole (fit centre) and reports a single tap
 * on the photo to its OnPhotoTapListener; long presses reach the usual long-click listener. It
 * does not zoom.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private OnPhotoTapListener photoTapListener;
    private final GestureDetector tapDetector;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        setClickable(true);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF bounds = new RectF();
                getHierarchy().getActualImageBounds(bounds);
                if (photoTapListener != null && bounds.contains(e.getX(), e.getY())) {
                    photoTapListener.onPhotoTap(PhotoDraweeView.this,
                            (e.getX() - bounds.left) / bounds.width(),
                            (e.getY() - bounds.top) / bounds.height());
                    return true;
                }
                return false;
            }
        });
    }

    public void setPhotoUri(Uri uri) {
        setImageURI(uri);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        tapDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
