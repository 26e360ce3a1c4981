package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The outer pager of the main screen's tabs. Swiping is off there, so a horizontal swipe inside a
 * tab reaches the tab's own views; tabs change through setCurrentItem.
 */
public class OutSwipableViewPager extends SwipableViewPager {

    public OutSwipableViewPager(Context context) {
        super(context);
    }

    public OutSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
