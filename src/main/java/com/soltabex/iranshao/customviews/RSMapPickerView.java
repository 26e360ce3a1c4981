/*
 * A vertical wheel picker built on ScrollView. setData turns each SparseArray entry into a text
 * row through ShowOnUi, adds a blank row above and below, then scrolls to the initial position.
 * Each row is one unit tall with one unit of margin above and below, so rows sit three units apart
 * and the fixed nine-unit height shows three of them. onScrollChanged maps the scroll offset to a
 * row index and colors that row. onTouchEvent waits for scrolling to settle after a lift and snaps
 * to a row boundary.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.interfaces.ShowOnUi;

public class RSMapPickerView extends ScrollView {

    private int scrollY;

    /**
     * Row index last colored by onScrollChanged; it starts at -1 so the first scroll event always
     * recolors.
     */
    private int tempPosition = -1;
    private Context context;
    private int mTextHeight;
    private int mWidth;
    private int mHeight;
    private SparseArray<String> mData;
    private int colorOfLine;
    private int colorOfSelected;
    private int colorOfUnSelected;
    private float mDensity;
    private float mTextSize;
    private float mWrapContentHeight;
    private Paint mLinePaint;
    private LinearLayout mTextGroup;
    private int initPosition;
    private int position;
    private ShowOnUi showOnUi;
    /**
     * Fraction of the width left empty at each end of the divider lines; 0 draws them edge to
     * edge.
     */
    private float marginPercent = 0.0f;

    public RSMapPickerView(Context context) {
        this(context, null);
    }

    public RSMapPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RSMapPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        setOverScrollMode(OVER_SCROLL_NEVER);

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.LoopPickView, defStyle, 0);

        try {
            mDensity = getResources().getDisplayMetrics().density;

            // Indices 3, 0, 1 and 2 of the LoopPickView styleable give the text size (16 px if
            // absent) and the divider, selected and unselected colors.
            mTextSize = ta.getDimensionPixelSize(3, 16);

            colorOfLine = ta.getColor(0,
                    getResources().getColor(R.color.pickerDivide));
            colorOfSelected = ta
                    .getColor(1,
                            getResources().getColor(R.color.pickerTextSelected));
            colorOfUnSelected = ta
                    .getColor(2,
                            getResources().getColor(R.color.pickerText));

            // The row unit: with density 2 and 32 px text, (2.5 * 32) / 2 = 40 px.
            mTextHeight = (int) ((mDensity + 0.5) * mTextSize / mDensity);

            mWrapContentHeight = mTextHeight * 9;
        } finally {
            ta.recycle();
        }
    }

    private void init() {
    	this.mTextGroup = new LinearLayout(context);
        mTextGroup.setOrientation(LinearLayout.VERTICAL);
        mTextGroup.setGravity(Gravity.CENTER);

        addView(mTextGroup);

        // The leading blank row lets entry 0 sit in the middle slot at scroll 0, and is why the
        // highlighted child is position + 1.
        mTextGroup.addView(createTextView(""));
        for (int i = 0; i < mData.size(); i++) {
            mTextGroup.addView(createTextView(showOnUi.showOnUi(mData.get(i))));
        }
        mTextGroup.addView(createTextView(""));

        setBackground(new Drawable() {

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter cf) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.UNKNOWN;
            }

            @Override
            public void draw(Canvas canvas) {
                // Lines at 3 and 6 units bracket the middle of the three visible rows.
                canvas.drawLine(mWidth * marginPercent, mTextHeight * 3, mWidth * (1.0f - marginPercent), mTextHeight * 3, mLinePaint);
                canvas.drawLine(mWidth * marginPercent, mTextHeight * 6, mWidth * (1.0f - marginPercent), mTextHeight * 6, mLinePaint);
            }

        });

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(4.0f);
        mLinePaint.setColor(colorOfLine);

        setPosition(initPosition);
    }

    private TextView createTextView(String title) {
        TextView view = new TextView(context);
        view.setText(title);
        view.setTextColor(colorOfUnSelected);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        
        view.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, mTextHeight);
        // One-unit margins around a one-unit text height give the three-unit pitch that scrolling
        // and snapping divide by.
        lp.bottomMargin = mTextHeight;
        lp.topMargin = mTextHeight;
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        this.mWidth = measureWidth(widthMeasureSpec);
        this.mHeight = (int) mWrapContentHeight;

        setMeasuredDimension(mWidth, (int) mWrapContentHeight);

    }

    /**
     * A spec without an exact size gets the nine-unit height as its width, making the view square.
     */
    private int measureWidth(int measureSpec) {
        int result;
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                result = (int) mWrapContentHeight;
                break;
            default:
                result = MeasureSpec.getSize(measureSpec);
                break;
        }
        return result;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // With a 40 px unit, t = 79 gives 119 / 120 = 0 and t = 80 gives 1, so row i is selected
        // from offset 3i units minus one unit.
        position = (t + mTextHeight) / (mTextHeight * 3);
        if (tempPosition != position) {
            int size = mTextGroup.getChildCount();
            for (int i = 0; i < size; i++) {
                TextView textView = (TextView) mTextGroup.getChildAt(i);
                if ((position + 1) == i) {
                    textView.setTextColor(colorOfSelected);
                } else {
                    textView.setTextColor(colorOfUnSelected);
                }
            }
        }
        tempPosition = position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            scrollY = getScrollY();
            // Polls every 30 ms until the scroll stops moving, then snaps to a row boundary.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (scrollY != getScrollY()) {
                        scrollY = getScrollY();
                        postDelayed(this, 30);
                    } else {
                        // Remainder past the last row boundary: above one unit it rounds up,
                        // otherwise down. With 40 px, 170 leaves 50 and snaps to 240; 150 leaves
                        // 30 and snaps to 120.
                        int newY = scrollY % (mTextHeight * 3);
                        if (newY > mTextHeight) {
                            smoothScrollTo(0, scrollY - newY + mTextHeight * 3);
                        } else {
                            smoothScrollTo(0, scrollY - newY);
                        }

                    }
                }
            }, 30);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // Thirds the fling velocity, so a 3000 px/s fling runs as 1000 px/s.
        super.fling(velocityY / 3);
    }

    /**
     * Call once per view: init adds a child, and a ScrollView holds only one direct child.
     */
    public void setData(SparseArray<String> data, int initPosition, ShowOnUi showOnUi) {
        this.mData = data;
        this.showOnUi = showOnUi;
        this.initPosition = initPosition;
        init();
    }



    public void setPosition(int position) {
    	this.position = position;
        // Offset 1 instead of 0, because scrolling to the current offset fires no onScrollChanged
        // and nothing would be highlighted; (1 + unit) / (3 * unit) is still row 0.
        if (position == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    scrollTo(0, 1);
                }
            });
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    // Reads the field when the posted runnable runs, so a later setPosition or
                    // scroll changes the target.
                    scrollTo(0, RSMapPickerView.this.position * (mTextHeight * 3));
                }
            });
        }
    }
    public int getPosition(){
    	return position;
    }
}
