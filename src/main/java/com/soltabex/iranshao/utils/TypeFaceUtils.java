/*
 * Applies one font, loaded from the app's assets, to TextViews. getInstance lazily creates a
 * single instance under synchronization, and its constructor loads the Typeface into a static
 * field only once. Both changeTypeFace variants then set that shared Typeface.
 */
package com.soltabex.iranshao.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.List;

public class TypeFaceUtils {

    private static Typeface typeFace;
    private static TypeFaceUtils typeFaceUtils;

    private TypeFaceUtils(Context context) {
        if (typeFace == null) {
            typeFace = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "PTDINCondensedCyrillic.ttf");
        }
    }

    public synchronized static TypeFaceUtils getInstance(Context context) {
        if (typeFaceUtils == null) {
            // The application context is passed on, so the long-lived instance never holds the
            // caller's own context.
            typeFaceUtils = new TypeFaceUtils(context.getApplicationContext());
        }
        return typeFaceUtils;
    }

    @SafeVarargs
    public final void changeTypeFace(List<TextView>... tvs) {
        // Any exception, such as a null list or view, is printed and the remaining views in the
        // call are skipped; the TextView varargs overload below has no such catch.
        try {
            for (List<TextView> list : tvs) {
                for (TextView tv : list) {
                    tv.setTypeface(typeFace);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void changeTypeFace(TextView... tvs) {
        for (TextView tv : tvs) {
            tv.setTypeface(typeFace);
        }
    }
}
