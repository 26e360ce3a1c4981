package com.soltabex.iranshao.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keep-alive companion that LocationService starts during a run. A started, sticky service keeps
 * the process at service priority while the run screen is in the background; isRunning tells
 * LocationService whether it is already up, and LocationService clears it when it stops this.
 */
public class MonitorService extends Service {

    public static boolean isRunning = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isRunning = true;
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
