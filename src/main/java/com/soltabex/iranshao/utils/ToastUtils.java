package com.soltabex.iranshao.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the app's messages.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        // A null context (a screen already gone) shows nothing.
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
