/*
 * Draws a vertical wheel whose whole state is the float scrollPos, which touch, fling and
 * programmatic jumps all move. onDraw derives the visible rows from it, and getPosition rounds it
 * to an item. A drag shifts scrollPos directly; lifting the finger starts a Scroller fling and
 * posts scrollStep, which follows the fling frame by frame, then animates to the nearest row, then
 * reports the item through the listener. loop decides whether indices wrap or are clamped to the
 * list ends. With no data, touches are ignored and only the two selection lines are drawn.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.interfaces.ShowOnUi;

import java.util.List;

/**
 * Wheel picker drawn as five rows with the middle one selected; the list wraps around, so after
 * the last item comes the first. A drag moves the wheel, a flick spins it, and it always comes to
 * rest on a row. getPosition is the index of the item in the middle row.
 */
public class LoopPickView extends View {
    /**
     * onMeasure asks for itemHeight times this many rows unless the parent gives an exact height.
     */
    private static final int VISIBLE_ROWS = 5;

    /**
     * When true, row numbers wrap through the list; when false, scrolling and rows are clamped to
     * the list ends. A subclass can change it.
     */
    protected boolean loop = true;
    private List<String> data;
    private ShowOnUi showOnUi;
    private WheelItemSelectedListener listener;

    private final int colorOfLine;
    private final int colorOfSelected;
    private final int colorOfUnSelected;
    private final float textSize;
    private final int itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scroll in pixels from item 0 to the middle row; item i is in the middle at i * itemHeight.
     */
    private float scrollPos;
    private float lastY;
    /**
     * The last position reported to the listener, so settling again on the same item reports
     * nothing. It is -1 until setData or the first report.
     */
    private int notifiedPosition = -1;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;

    /**
     * Posted once per animation frame until the wheel rests. It has three phases, chosen by
     * whether the scroller is still running and whether scrollPos already sits on a row.
     */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollPos = scroller.getCurrY();
                invalidate();
                // Schedules the next frame while the scroller is still moving.
                postOnAnimation(this);
            } else if (scrollPos != nearestRow()) {
                // The flick is over between two rows: settle on the nearest one.
                scroller.startScroll(0, Math.round(scrollPos), 0, Math.round(nearestRow() - scrollPos), 200);
                postOnAnimation(this);
            } else {
                // Reached only at rest on a row, so the listener hears of each stop at most once.
                notifySelected();
            }
        }
    };

    public LoopPickView(Context context) {
        this(context, null);
    }

    public LoopPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoopPickView);
        // Styleable indices as in RSMapPickerView: 0 line colour, 1 selected colour, 2 unselected
        // colour, 3 text size.
        colorOfLine = ta.getColor(0, getResources().getColor(R.color.pickerDivide));
        colorOfSelected = ta.getColor(1, getResources().getColor(R.color.pickerTextSelected));
        colorOfUnSelected = ta.getColor(2, getResources().getColor(R.color.pickerText));
        textSize = ta.getDimensionPixelSize(3, (int) (18 * getResources().getDisplayMetrics().scaledDensity));
        ta.recycle();
        // Each row is twice the text size; e.g. 18sp text at a scaled density of 2 gives 36px text
        // and 72px rows.
        itemHeight = (int) (textSize * 2);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(colorOfLine);
        linePaint.setStrokeWidth(2);
    }

    public interface WheelItemSelectedListener {
        void onItemSelected(int position, String item);
    }

    public void setOnWheelItemSelectedListener(WheelItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the items and puts item initPosition in the middle. showOnUi turns each item into
     * the text shown; null shows the item itself.
     */
    public void setData(List<String> data, int initPosition, ShowOnUi showOnUi) {
        this.data = data;
        this.showOnUi = showOnUi;
        // scrollToPosition also marks initPosition as already reported, so setting data fires no
        // callback.
        scrollToPosition(initPosition);
    }

    public int getPosition() {
        // Rounds to the nearest row, so during a drag this names the item nearest the middle. With
        // 72px rows, scrollPos 100 rounds to row 1; with 5 looping items, row -1 maps to index 4.
        return indexAt(Math.round(scrollPos / itemHeight));
    }

    protected void scrollToPosition(int position) {
        // Stops any fling or settle in progress, so the runnable cannot move the wheel away from
        // the new position.
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        // Puts the item's row exactly in the middle, so no settle is needed afterwards.
        scrollPos = position * itemHeight;
        notifiedPosition = position;
        invalidate();
    }

    private int size() {
        return data == null ? 0 : data.size();
    }

    /**
     * Item index of a row number: wrapped when looping, else clamped to the list.
     */
    private int indexAt(int row) {
        int size = size();
        if (size == 0) {
            return 0;
        }
        if (loop) {
            // The double modulo keeps the result non-negative for negative rows: row -7 with 5
            // items gives (-2 + 5) % 5 = 3.
            return ((row % size) + size) % size;
        }
        // Without looping, rows beyond the ends map to the first or last item.
        return Math.max(0, Math.min(size - 1, row));
    }

    private float nearestRow() {
        // The pixel offset of the nearest row: scrollPos 100 with 72px rows gives 100 / 72 ≈ 1.39,
        // which rounds to 1, giving 72.
        float row = Math.round(scrollPos / itemHeight) * itemHeight;
        // In non-loop mode the result is clamped to the list, so a settle never rests past either
        // end.
        return loop ? row : Math.max(0, Math.min((size() - 1) * itemHeight, row));
    }

    private void notifySelected() {
        int position = getPosition();
        // Nothing is reported for an empty list or an unchanged item.
        if (position != notifiedPosition && size() > 0) {
            notifiedPosition = position;
            if (listener != null) {
                listener.onItemSelected(position, data.get(position));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unless the height is exact, the view asks for exactly five rows.
        int height = itemHeight * VISIBLE_ROWS;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // The two lines frame the middle row, half an itemHeight above and below the centre, and
        // are drawn even when there is no data.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int size = size();
        if (size == 0) {
            return;
        }
        // first is the row at or just above the middle, and fraction is how far it has moved past
        // it, from 0 up to itemHeight. E.g. scrollPos 100 with 72px rows gives first 1 and
        // fraction 28; scrollPos -10 gives first -1 and fraction 62, because floor rounds down for
        // negative values.
        int first = (int) Math.floor(scrollPos / itemHeight);
        float fraction = scrollPos - first * itemHeight;
        // Three rows are drawn on each side of the middle, one more than the two visible, so rows
        // sliding in at the edges are already painted.
        int half = VISIBLE_ROWS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int row = first + k;
            if (!loop && (row < 0 || row >= size)) {
                continue;
            }
            float y = centerY + k * itemHeight - fraction;
            String item = data.get(indexAt(row));
            String text = showOnUi == null ? item : showOnUi.showOnUi(item);
            // Only a row within half a row of the centre takes the selected colour, so the
            // highlight switches as rows cross the lines.
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? colorOfSelected : colorOfUnSelected);
            // Shifting by half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(text == null ? "" : text, x, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (size() == 0) {
            // With no items the view does not take the gesture, leaving it to the parent.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(scrollStep);
                lastY = event.getY();
                // Stops a scrolling parent from taking over the gesture once a drag has started
                // here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger down brings earlier items into the middle.
                scrollPos -= event.getY() - lastY;
                lastY = event.getY();
                if (!loop) {
                    // Without looping, dragging stops at the first and last rows.
                    scrollPos = Math.max(0, Math.min((size() - 1) * itemHeight, scrollPos));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second. It is negated for the fling because a downward
                // flick, which has a positive Y velocity, must lower scrollPos just as a downward
                // drag does.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Looping flings are bounded only by half of the int range on each side; without
                // looping they stop at the first and last rows.
                int min = loop ? Integer.MIN_VALUE / 2 : 0;
                int max = loop ? Integer.MAX_VALUE / 2 : (size() - 1) * itemHeight;
                scroller.fling(0, Math.round(scrollPos), 0, -velocity, 0, 0, min, max);
                // Starts the runnable, which follows the fling, settles on a row and reports the
                // result.
                post(scrollStep);
                break;
        }
        // Once a touch starts with data present, every event is consumed, so the whole gesture
        // reaches this view.
        return true;
    }
}
