package com.soltabex.iranshao.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to px, rounded half up, e.g. 10dp at density 1.5 gives 15px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
