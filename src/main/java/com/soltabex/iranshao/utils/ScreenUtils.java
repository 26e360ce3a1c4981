/*
 * Converts dp to pixels through TypedValue and truncates, e.g. 1dp at density 1.5 gives 1px.
 */
package com.soltabex.iranshao.utils;

import android.content.Context;
import android.util.TypedValue;

public class ScreenUtils {

    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }
}
