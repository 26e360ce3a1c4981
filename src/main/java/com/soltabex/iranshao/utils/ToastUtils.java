package com.soltabex.iranshao.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts for the app's messages. Callers show them from worker threads too (LoginActivity's
 * input check), so the toast is always made on the main thread.
 */
public class ToastUtils {

    public static void show(Context context, final String msg) {
        // A null context (a screen already gone) shows nothing.
        if (context == null) {
            return;
        }
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
