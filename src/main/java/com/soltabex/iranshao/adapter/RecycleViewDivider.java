/*
 * Draws a filled bar after each visible row of a RecyclerView: getItemOffsets reserves a gap after
 * every item, and onDraw paints into that gap. Both methods compare orientation with
 * LinearLayoutManager.VERTICAL, so any other value is treated as horizontal.
 */
package com.soltabex.iranshao.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Solid divider of a given height and colour after each row of a linear list. orientation is the
 * list's: LinearLayoutManager.VERTICAL (1) puts it under each row, HORIZONTAL (0) right of it.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int orientation;
    /**
     * Thickness of the bar in either orientation. The same value sizes the reserved gap and the
     * painted rectangle, so the two always match.
     */
    private final int dividerHeight;

    /**
     * @param dividerHeight in pixels
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For a vertical list the gap goes under the item; e.g. dividerHeight 2 adds 2px below it.
        // Otherwise the gap goes on the item's right.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so rows that have scrolled off screen are not drawn.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The bar starts just below the child's bottom margin, which is the top of the gap
                // from getItemOffsets. It spans the parent's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                // The bar starts just past the child's right margin and spans the parent's height
                // inside its padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
