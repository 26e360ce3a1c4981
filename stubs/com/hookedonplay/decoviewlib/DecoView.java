package com.hookedonplay.decoviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DecoView (com.hookedonplay.decoviewlib, not served here; a chart renderer): it keeps
 * the series added to it and draws each as a plain full-circle arc from the top, clockwise, its
 * length the series' value within its range. No animation or events.
 */
public class DecoView extends View {

    private final List<SeriesItem> series = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public DecoView(Context context) {
        this(context, null);
    }

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Adds a series and returns its index. */
    public int addSeries(SeriesItem item) {
        series.add(item);
        invalidate();
        return series.size() - 1;
    }

    /** Removes all series. */
    public void deleteAll() {
        series.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        for (SeriesItem item : series) {
            float inset = item.getLineWidth() / 2;
            bounds.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                    (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
            float range = item.getMaxValue() - item.getMinValue();
            float fraction = range == 0 ? 0 : (item.getInitialValue() - item.getMinValue()) / range;
            paint.setColor(item.getColor());
            paint.setStrokeWidth(item.getLineWidth());
            canvas.drawArc(bounds, -90, 360 * Math.max(0, Math.min(1, fraction)), false, paint);
        }
    }
}
