/*
 * A bitmap is drawn through markMatrix, which maps its pixels into this view and is set up lazily
 * by place on the first draw, touch or getMarkMatrix once the view has a width. Touch events
 * change that matrix in place, and onDraw redraws the bitmap, its outline and the delete circle
 * from the mapped corners. mode and the last* fields carry gesture state from one touch event to
 * the next, so a move only applies the change since the previous event.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A sticker laid over the photo on the share screen. One finger drags it, two fingers scale and
 * turn it, and the round x on its first corner removes it. getMarkMatrix is where the sticker
 * sits in this view, which the share screen uses to draw the sticker onto the photo.
 */
public class StickerView extends View {
    /**
     * While null, onDraw draws nothing and onTouchEvent returns false, so touches pass through.
     */
    private Bitmap bitmap;
    private final Matrix markMatrix = new Matrix();
    /**
     * False until place has run on a laid-out view; setWaterMark clears it so a new bitmap is
     * centred again and not left under the old matrix.
     */
    private boolean placed;
    private OnStickerDeleteListener deleteListener;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The circle is 12 dp across its radius; a down within 1.5 times that, 18 dp, of the first
     * corner counts as a delete tap.
     */
    private final float deleteRadius;

    /**
     * Set by ACTION_DOWN or a second finger's ACTION_POINTER_DOWN and read by ACTION_MOVE to pick
     * drag or scale-and-turn.
     */
    private int mode;
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    private float lastX;
    private float lastY;
    /**
     * Spread and angle of the two fingers at the previous event, so each move scales and turns by
     * the change only.
     */
    private float lastDistance;
    private float lastAngle;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        deleteRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(density);
        deletePaint.setColor(Color.WHITE);
        deletePaint.setStrokeWidth(2 * density);
    }

    public interface OnStickerDeleteListener {
        void onDelete();
    }

    public void setOnStickerDeleteListener(OnStickerDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * The sticker picture; it is first shown in the middle at a third of the view's width.
     */
    public void setWaterMark(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Returns the field itself, so later gestures also move the matrix the caller holds.
     */
    public Matrix getMarkMatrix() {
        place();
        return markMatrix;
    }

    private void place() {
        // Before layout the width is 0, so placing waits until a later call, keeping the sticker
        // from being sized against a zero width.
        if (placed || bitmap == null || getWidth() == 0) {
            return;
        }
        // Example: view 900 by 1200, bitmap 150 by 100: scale 900 / 3 / 150 = 2, drawn 300 by 200,
        // shifted by (300, 500) to the middle.
        float scale = getWidth() / 3f / bitmap.getWidth();
        markMatrix.setScale(scale, scale);
        markMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    /**
     * The sticker's four corners in this view, clockwise from its top left.
     */
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        // Mapping through the whole matrix carries rotation too, so the outline and the x follow a
        // turned sticker.
        markMatrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        place();
        canvas.drawBitmap(bitmap, markMatrix, bitmapPaint);
        float[] c = corners();
        for (int i = 0; i < 4; i++) {
            // j wraps 3 back to 0, closing the outline from the last corner to the first.
            int j = (i + 1) % 4;
            canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * j], c[2 * j + 1], framePaint);
        }
        float arm = deleteRadius / 2;
        canvas.drawCircle(c[0], c[1], deleteRadius, framePaint);
        canvas.drawLine(c[0] - arm, c[1] - arm, c[0] + arm, c[1] + arm, deletePaint);
        canvas.drawLine(c[0] - arm, c[1] + arm, c[0] + arm, c[1] - arm, deletePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        place();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Checked before a drag starts, so a tap on the x removes the sticker and moves
                // nothing.
                if (Math.hypot(event.getX() - c[0], event.getY() - c[1]) <= deleteRadius * 1.5) {
                    delete();
                    return true;
                }
                mode = MODE_DRAG;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger sets the baselines; a third finger keeps the current
                // ones.
                if (event.getPointerCount() == 2) {
                    mode = MODE_ZOOM;
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    markMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                } else if (mode == MODE_ZOOM && event.getPointerCount() >= 2) {
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    float newDistance = distance(event);
                    float newAngle = angle(event);
                    // Two fingers starting at the same point give 0, which would divide by zero;
                    // scaling is then skipped for that move.
                    if (lastDistance > 0) {
                        // Example: fingers 100 px apart then 150 px apart gives 1.5, scaling about
                        // their midpoint.
                        float scale = newDistance / lastDistance;
                        markMatrix.postScale(scale, scale, midX, midY);
                    }
                    markMatrix.postRotate(newAngle - lastAngle, midX, midY);
                    lastDistance = newDistance;
                    lastAngle = newAngle;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging does not resume with the finger that stays down.
                mode = MODE_NONE;
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private void delete() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (deleteListener != null) {
            deleteListener.onDelete();
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // Degrees of the line from finger 0 to finger 1, the unit postRotate takes.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
