/*
 * Draws an animated on/off toggle: a pill-shaped track that turns green when on, and a round knob
 * that slides between its ends. There are four states: the settled OFF and ON, plus OFF2 and ON2,
 * which a tap enters and which keep the knob stretched until the OnStateChangedListener answers.
 * onSizeChanged computes all geometry. Touches and toggleSwitch set the state and reset the sAnim
 * (track) and bAnim (knob) counters to 1, and onDraw counts them down and redraws until both are
 * zero. Only isOpened, which follows settled states, survives instance-state saving.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class SwitchView extends View {
    /**
     * The numeric order matters, because calcBTranslate picks the knob's path from the difference
     * state - lastState.
     */
    public final static int   STATE_SWITCH_OFF  = 1;
    public final static int   STATE_SWITCH_OFF2 = 2;
    public final static int   STATE_SWITCH_ON2  = 3;
    public final static int   STATE_SWITCH_ON   = 4;
    private final Paint paint = new Paint();
    private final Path                      sPath       = new Path();
    private final Path                      bPath       = new Path();
    private final RectF                     bRectF      = new RectF();
    /**
     * With factor 2 the output is the input to the fourth power. onDraw feeds it counters falling
     * from 1, so 0.9 already gives about 0.66 and most of the movement comes in the first frames.
     */
    private final AccelerateInterpolator    aInterpolator = new AccelerateInterpolator(2);
    // size
    private int mWidth;
    private int mHeight;
    // shape
    private RadialGradient shadowGradient;
    private float sTop, sLeft, sRight, sBottom, sWidth, sHeight, sCenterX, sCenterY;
    private float bTop, bLeft, bRight, bBottom, bWidth, bRadius, bStrokeWidth, bOffset, shadowHeight;
    // x
    private float bOnLeftX, bOn2LeftX, bOffLeftX, bOff2LeftX;
    // scale
    private float sAnim;
    private float sScale;
    // translate
    private float bAnim;
    // state
    private int                 state         = STATE_SWITCH_OFF;
    private int                 lastState     = state;
    /**
     * The default listener settles a tap at once by moving to the matching final state. A
     * replacement must itself call toggleSwitch(boolean) or setOpened; otherwise the switch stays
     * in OFF2/ON2 and onTouchEvent ignores further taps.
     */
    private OnStateChangedListener listener    = new OnStateChangedListener() {
        public void toggleToOn(View view) {
            toggleSwitch(STATE_SWITCH_ON);
        }

        public void toggleToOff(View view) {
            toggleSwitch(STATE_SWITCH_OFF);
        }
    };
    /**
     * Changes only on reaching ON or OFF, or directly through toggleSwitch(boolean), so it keeps
     * the old value while a tap waits in OFF2/ON2.
     */
    private boolean isOpened = false;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height always follows the width at a 0.65 ratio; the height spec is ignored.
        int height = (int) (width * 0.650F);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        mHeight = h;

        // The track takes the top 91% of the height, and the rest (shadowHeight) leaves room for
        // the knob's shadow, which is drawn shifted down by that amount. With width 100: height
        // 65, sBottom 59.15, shadowHeight 5.85.
        float base = 0.910F;
        sTop = 0F;
        sLeft = 0F;
        sRight = mWidth;
        sBottom = mHeight * base;
        sWidth = sRight - sLeft;
        sHeight = sBottom - sTop;
        sCenterX = (sRight + sLeft) / 2;
        sCenterY = (sBottom + sTop) / 2;
        shadowHeight = mHeight - sBottom;

        bTop = 0F;
        bLeft = 0F;
        // The knob's box is a square whose side equals the track height, starting at the left
        // edge, so bWidth is 59.15 in the example.
        bRight = bBottom = sBottom;
        bWidth = bRight - bLeft;
        // The radius is 95% of half the track height, and the stroke fills the leftover 5% ring.
        // So bStrokeWidth is always 0.05 of sHeight (2.96 in the example), and sScale below is
        // always 0.95.
        bRadius = (sBottom - sTop) / 2 * 0.95F;
        bOffset = bRadius * 0.2F;
        bStrokeWidth = ((sBottom - sTop) / 2 - bRadius) * 2;

        // In ON the knob's right edge meets the track's right end (40.85 in the example). ON2 sits
        // bOffset further left (35.23) so that the stretched knob still fits. Both off positions
        // are the left edge.
        bOnLeftX = sWidth - bWidth;
        bOn2LeftX = bOnLeftX - bOffset;
        bOffLeftX = 0F;
        bOff2LeftX = 0F;

        sScale = 1.0F - bStrokeWidth / sHeight;

        // The outline is two half circles of diameter sBottom: the left one sweeps from bottom
        // through left to top, the right one from top back to bottom, and close() joins them.
        // Using sBottom as a right edge relies on sLeft and sTop being 0.
        RectF sRectF = new RectF(sLeft, sTop, sBottom, sBottom);
        sPath.reset();
        sPath.arcTo(sRectF, 90.0F, 180.0F);
        sRectF.left = sRight - sBottom;
        sRectF.right = sRight;
        sPath.arcTo(sRectF, 270.0F, 180.0F);
        sPath.close();

        bRectF.left = bLeft;
        bRectF.right = bRight;
        // Top and bottom are set only here; calcBPath changes just left and right.
        bRectF.top = bTop + bStrokeWidth / 2;
        bRectF.bottom = bBottom - bStrokeWidth / 2;

        // Centered on the knob box, fading from opaque black to transparent at its edge. While
        // set, it replaces the paint color for the shadow.
        shadowGradient = new RadialGradient(bWidth / 2, bWidth / 2, bWidth / 2, 0xFF000000, 0x00000000, Shader.TileMode.CLAMP);
    }


    /**
     * Left half circle at its base place, right half circle moved right by bOffset*percent. So
     * percent 0 gives a circle and 1 gives a pill stretched by bOffset (5.62 in the example).
     */
    private void calcBPath(float percent) {
        bPath.reset();
        bRectF.left = bLeft + bStrokeWidth / 2;
        bRectF.right = bRight - bStrokeWidth / 2;
        bPath.arcTo(bRectF, 90.0F, 180.0F);
        bRectF.left = bLeft + bOffset * percent + bStrokeWidth / 2;
        bRectF.right = bRight + bOffset * percent - bStrokeWidth / 2;
        bPath.arcTo(bRectF, 270.0F, 180.0F);
        bPath.close();
    }

    /**
     * percent falls from 1 to 0 during an animation, so each case starts at the previous state's x
     * and ends at the current one. For example, state ON after OFF2 gives a difference of 2 and
     * moves from bOff2LeftX at 1 to bOnLeftX at 0.
     */
    private float calcBTranslate(float percent) {
        float translate = 0f;
        int wich = state - lastState;
        switch (wich) {
            case -3: {
                translate = bOffLeftX + (bOnLeftX - bOffLeftX) * percent;
            }
            break;
            case -2: {
                if (state == STATE_SWITCH_OFF) {
                    translate = bOffLeftX + (bOn2LeftX - bOffLeftX) * percent;
                } else if (state == STATE_SWITCH_OFF2) {
                    translate = bOff2LeftX + (bOnLeftX - bOff2LeftX) * percent;
                }
            }
            break;
            case 1: {
                if (state == STATE_SWITCH_OFF2) {
                    translate = bOff2LeftX - (bOff2LeftX - bOffLeftX) * percent;
                } else if (state == STATE_SWITCH_ON) {
                    translate = bOnLeftX - (bOnLeftX - bOn2LeftX) * percent;
                }
            }
            break;
            case -1: {
                if (state == STATE_SWITCH_ON2) {
                    translate = bOn2LeftX + (bOnLeftX - bOn2LeftX) * percent;
                } else if (state == STATE_SWITCH_OFF) {
                    translate = bOffLeftX + (bOff2LeftX - bOffLeftX) * percent;
                }
            }
            break;
            case 2: {
                if (state == STATE_SWITCH_ON) {
                    translate = bOnLeftX - (bOnLeftX - bOff2LeftX) * percent;
                } else if (state == STATE_SWITCH_ON) {
                    translate = bOn2LeftX - (bOn2LeftX - bOffLeftX) * percent;
                }
            }
            break;
            case 3: {
                translate = bOnLeftX - (bOnLeftX - bOffLeftX) * percent;
            }
            break;
        }

        return translate - bOffLeftX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);

        boolean isOn = false;
        boolean isState2 = false;
        // on
        if (state == STATE_SWITCH_ON || state == STATE_SWITCH_ON2) {
            isOn = true;
        } else {
            isOn = false;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isOn ? 0xFF4BD763 : 0xFFE3E3E3);

        // Draws the colored track first; the white inner pill drawn over it covers the color
        // except for a thin ring.
        canvas.drawPath(sPath, paint);

        // Each frame takes 0.1 off both counters, so an animation started at 1 lasts about ten
        // frames. The check at the end keeps redrawing until both reach 0.
        sAnim = sAnim - 0.100F > 0 ? sAnim - 0.100F : 0F;
        bAnim = bAnim - 0.100F > 0 ? bAnim - 0.100F : 0F;

        // anim scale
        float dsAnim = aInterpolator.getInterpolation(sAnim);
        float dbAnim = aInterpolator.getInterpolation(bAnim);
        // When on, the white pill shrinks from sScale to nothing, uncovering the green, and its
        // pivot slides to the knob's ON center. When off, it grows back to sScale, leaving a grey
        // ring.
        float aScale = sScale * (isOn ? dsAnim : 1 - dsAnim);
        float aOffset = (bOnLeftX + bRadius - sCenterX) * (isOn ? 1 - dsAnim : dsAnim);
        canvas.save();
        canvas.scale(aScale, aScale, sCenterX + aOffset, sCenterY);
        paint.setColor(0xFFFFFFFF);
        canvas.drawPath(sPath, paint);
        canvas.restore();

        // anim translate
        canvas.save();
        // Shadow pass: the knob is drawn shadowHeight lower with the radial shader, then the
        // canvas moves back up for the knob itself.
        canvas.translate(calcBTranslate(dbAnim), shadowHeight);
        isState2 = state == STATE_SWITCH_ON2 || state == STATE_SWITCH_OFF2;
        // In OFF2/ON2 the stretch grows as the animation ends, so a pressed knob stays stretched.
        // In ON/OFF it shrinks back to a circle.
        if (isState2) dbAnim = 1 - dbAnim;
        calcBPath(dbAnim);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF333333);
        paint.setShader(shadowGradient);
        canvas.drawPath(bPath, paint);
        paint.setShader(null);

        canvas.translate(0, -shadowHeight);
        // Shrinks the knob slightly about its center so the shadow shows around its edge.
        canvas.scale(0.980F, 0.980F, bWidth / 2, bWidth / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        canvas.drawPath(bPath, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(bStrokeWidth * 0.500F);
        paint.setColor(isOn ? 0xFF4ADA60 : 0xFFBFBFBF);
        canvas.drawPath(bPath, paint);
        canvas.restore();

        // Clears the shader, style and stroke width so the next frame starts from defaults;
        // anti-aliasing is set again at the top.
        paint.reset();

        if (sAnim > 0 || bAnim > 0) invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // anim not complete
        if (state != STATE_SWITCH_ON && state != STATE_SWITCH_OFF ||
            sAnim * bAnim != 0) return super.onTouchEvent(event);

        // Reached only in ON or OFF with at least one counter at zero, so taps during OFF2/ON2 get
        // only the default handling.
        switch (event.getAction()) {
            // Consuming DOWN is what lets this view receive the matching UP.
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                lastState = state;
                // A tap enters the pressed state and starts the knob stretch, then asks the
                // listener to finish. With the default listener the pressed state is replaced
                // before the next frame is drawn.
                if (state == STATE_SWITCH_OFF) {
                    refreshState(STATE_SWITCH_OFF2);
                } else if (state == STATE_SWITCH_ON) {
                    refreshState(STATE_SWITCH_ON2);
                }

                bAnim = 1F;
                invalidate();

                if (state == STATE_SWITCH_OFF2) {
                    listener.toggleToOn(this);
                } else if (state == STATE_SWITCH_ON2) {
                    listener.toggleToOff(this);
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Keeps the previous state in lastState for calcBTranslate. postInvalidate also works off the
     * UI thread.
     */
    private void refreshState(int state) {
        if (!isOpened && state == STATE_SWITCH_ON) {
            isOpened = true;
        } else if (isOpened && state == STATE_SWITCH_OFF) {
            isOpened = false;
        }
        lastState = this.state;
        this.state = state;
        postInvalidate();
    }

    public boolean isOpened() {
        return isOpened;
    }

    /**
     * Starts no animation, so unless one is still running, the next frame shows the final
     * position.
     */
    public void setOpened(boolean isOpened) {
        refreshState(isOpened ? STATE_SWITCH_ON : STATE_SWITCH_OFF);
    }

    /**
     * isOpened() reports the new value at once, during the 300 ms before the switch visibly moves;
     * the move then runs on the UI thread.
     */
    public void toggleSwitch(final boolean isOpened) {
        this.isOpened = isOpened;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleSwitch(isOpened ? STATE_SWITCH_ON : STATE_SWITCH_OFF);
            }
        }, 300);
    }

    /**
     * Ignores any value but ON and OFF. The track animation starts only when the switch crosses
     * sides (an OFF state to ON, or an ON state to OFF); the knob animation always restarts.
     */
    private synchronized void toggleSwitch(int wich) {
        if (wich == STATE_SWITCH_ON || wich == STATE_SWITCH_OFF) {
            if (wich == STATE_SWITCH_ON && (lastState == STATE_SWITCH_OFF || lastState == STATE_SWITCH_OFF2) ||
                wich == STATE_SWITCH_OFF && (lastState == STATE_SWITCH_ON || lastState == STATE_SWITCH_ON2)) {

                sAnim = 1F;
            }
            bAnim = 1F;
            refreshState(wich);
        }
    }

    /**
     * Rejecting null keeps listener non-null for onTouchEvent.
     */
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        if (null == listener) {
            throw new IllegalArgumentException("empty listener");
        }
        this.listener = listener;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only isOpened is saved; pressed states and animation progress are not.
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.isOpened = isOpened;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        isOpened = ss.isOpened;
        // Restores a settled state with no animation; lastState is left unchanged.
        this.state = isOpened ? STATE_SWITCH_ON : STATE_SWITCH_OFF;
    }

    /**
     * Called after a tap: toggleToOn when the switch was off, toggleToOff when it was on.
     */
    public interface OnStateChangedListener {
        void toggleToOn(View view);

        void toggleToOff(View view);
    }

    static final class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        private boolean isOpened;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Read in the order writeToParcel writes: the superclass state first, then isOpened as
            // 1 or 0.
            isOpened = (1 == in.readInt());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(isOpened ? 1 : 0);
        }
    }
}
