/*
 * Shows a log overlay pinned to the bottom of the screen and controls it through an ongoing
 * notification. Each launch of this activity first removes any overlay recorded in
 * LogcatCacheView. It then either stops ("exit") or inflates a new overlay, adds it to the window
 * manager, posts a notification whose two actions relaunch this activity with "cls" or "exit", and
 * records the new view. The activity calls finish in onCreate on both paths, so it has no screen
 * of its own; the overlay outlives it only through the cached view.
 */
package com.soltabex.iranshao.lab.logcat;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.soltabex.iranshao.R;

public class FloatLogcatA extends AppCompatActivity {

    private View floatView;
    private WindowManager windowManager;
    private LogcatTextView logcat;
    private ScrollView logcatLayout;

    private int reqCode;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the Application so the overlay is added through a window manager that is not
        // tied to this short-lived activity.
        windowManager = (WindowManager) getApplication().getSystemService(getApplication().getApplicationContext().WINDOW_SERVICE);
        String typeData = getIntent().getStringExtra("typeData");
        // On "exit", LogcatTextView's onDestory runs before its view leaves the window, the cached
        // reference is cleared, and cancelAll drops every notification this app posted, including
        // the control notification.
        if ("exit".equals(typeData)){
            View cache = LogcatCacheView.getInstance().getCache();
            if (cache != null){
                ((LogcatTextView)(cache.findViewById(R.id.logcat))).onDestory();
                windowManager.removeView(cache);
            }
            LogcatCacheView.getInstance().remove();
            NotificationManager mNotifyMgr =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotifyMgr.cancelAll();
            finish();
        } else {
            // "cls" removes the current overlay before a fresh one is built below, so only one
            // overlay is ever on screen. Any other value, or none, also replaces an overlay that is
            // already showing.
            if ("cls".equals(typeData) || LogcatCacheView.getInstance().getCache() != null){
                View cache = LogcatCacheView.getInstance().getCache();
                if (cache != null){
                    ((LogcatTextView)(cache.findViewById(R.id.logcat))).onDestory();
                    windowManager.removeView(cache);
                }
                LogcatCacheView.getInstance().remove();
            }

            // Both intents carry the same component and may get the same millisecond action, so
            // they can be equal as intents; the request codes reqCode and reqCode + 1 keep their
            // PendingIntents apart. With one shared request code, FLAG_UPDATE_CURRENT would
            // overwrite the extras and both buttons would send the same typeData.
            Intent cIntent = new Intent(this,FloatLogcatA.class);
            cIntent.putExtra("typeData","cls").setAction(System.currentTimeMillis() + "");
            Intent eIntent = new Intent(this,FloatLogcatA.class);
            eIntent.putExtra("typeData","exit").setAction(System.currentTimeMillis() + "");

            // Uses seconds rather than milliseconds so the value fits in an int.
            reqCode = (int) (System.currentTimeMillis() / 1000);

            PendingIntent clsIntent = PendingIntent.getActivity(this, reqCode, cIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent exitIntent = PendingIntent.getActivity(this, reqCode + 1, eIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mNotifyMgr =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            floatView = LayoutInflater.from(this).inflate(R.layout.float_logcat_a, null);
            logcat = (LogcatTextView) floatView.findViewById(R.id.logcat);
            logcatLayout = (ScrollView) floatView.findViewById(R.id.logcatLayout);

            // FLAG_NOT_FOCUSABLE keeps key input with the app underneath and FLAG_NOT_TOUCHABLE
            // lets touches pass through, so the overlay only displays. It spans the full width and
            // is 800 pixels high at the bottom edge.
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_TOAST);
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = 800;
            params.gravity = Gravity.BOTTOM;
            params.format = PixelFormat.RGBA_8888;
            windowManager.addView(floatView, params);
            // Called only after the view is attached to the window.
            logcat.refreshLogcat();

            Notification approverNotificationBuilder = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.ic_adb_black_48dp)
                    .setContentTitle("LogDog")
                    .setContentText("extend action")
                    .setOngoing(true)
                    .addAction(R.drawable.ic_power_settings_new_black_24dp, "exit", exitIntent)
                    .addAction(R.drawable.ic_settings_backup_restore_black_24dp, "cls", clsIntent)
                    .build();

            // The fixed id makes each launch replace the previous control notification instead of
            // adding another.
            mNotifyMgr.notify(1250839, approverNotificationBuilder);

            // Recorded so the next launch, from either notification action, can find this view and
            // remove it.
            LogcatCacheView.getInstance().addCache(floatView);
            finish();
        }
    }
}
