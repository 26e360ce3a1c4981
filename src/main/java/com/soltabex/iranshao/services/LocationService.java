/*
 * Bound service that keeps a foreground notification up and polls the AMap location client,
 * caching the latest fix for callers. Binding drives everything: onBind reads the come4 extra to
 * pick the notification text and moves the service to the foreground. It then starts high-accuracy
 * location every 5000 ms, starts MonitorService, and registers PowerReceiver for screen on/off
 * broadcasts. Clients reach the instance through LocationBinder and read getLocation. Unbinding
 * removes the foreground state. killSelf and onDestroy tear down the client, and onDestroy also
 * stops the monitor and unregisters the receiver.
 */
package com.soltabex.iranshao.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.RunningA;
import com.soltabex.iranshao.receiver.PowerReceiver;

/**
 * <pre>
 *     desc   : 定位服务
 */
public class LocationService extends Service {

    /**
     * Last fix delivered by the listener. It is null until the first onLocationChanged call and is
     * replaced, not merged, on each callback.
     */
    private AMapLocation location;
    private LocationBinder binder = new LocationBinder();
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Handed to the client in initTraceClient; the client calls it on every interval with the
     * newest fix.
     */
    private AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            //响应位置变化
            LocationService.this.location = aMapLocation;
        }
    };
    /**
     * Value of the come4 extra from the binding intent, 0 when the extra is absent.
     */
    private int mapState;
    private Notification notification;
    private Intent serviceIntent = null;


    protected PowerManager pm = null;
    /**
     * Keeps powerReceiver from being registered twice, and lets stopServiceMonitor unregister only
     * what was registered.
     */
    private boolean isRegister = false;
    /**
     * Created lazily in startServiceMonitor, so onPowerChange must not run before onBind has
     * reached initTraceClient.
     */
    protected PowerManager.WakeLock wakeLock = null;

    private PowerReceiver powerReceiver = new PowerReceiver();
    /**
     * Default notification text. It is kept when come4 is 1 or any value other than 0.
     */
    private String notifyTitle = "正在使用你的GPS定位。";

    public AMapLocation getLocation() {
        return location;
    }

    /**
     * 杀死自己
     */
    public void killSelf() {
        // The client is stopped before it is destroyed. Clearing the references afterwards makes
        // the null check in onDestroy skip a second teardown.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        aMapLocationListener = null;
        locationOption = null;
        locationClient = null;

        stopSelf();
    }

    /**
     * 屏幕状态变化时释放或获取唤醒锁
     */
    public void onPowerChange(boolean action) {
        // true releases the wake lock and false acquires it, so calls have to come in matching
        // pairs.
        if (action) {
            wakeLock.release();
        } else {
            wakeLock.acquire();
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Order matters here: initData starts the foreground notification before location tracking
        // begins.
        initData(intent);
        initTraceClient();
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private void initData(Intent intent) {
        // Example: come4 = 0 or missing selects the run-recording text; come4 = 1 keeps the GPS
        // text.
        mapState = intent.getIntExtra("come4", 0);

        if (mapState != 1) {
            if (mapState == 0) {
                notifyTitle = "正在记录你的跑步轨迹。";
            }
        }
        createNotify();
    }

    private void initTraceClient() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(aMapLocationListener);
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setMockEnable(true);
        // The interval is in milliseconds, so a fix arrives about every 5 seconds. Mock locations
        // are accepted.
        locationOption.setInterval(5000);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        startServiceMonitor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Passing true also removes the notification posted by createNotify.
        stopForeground(true);
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        stopServiceMonitor();
        super.onDestroy();
    }

    private void stopServiceMonitor() {
        // Static flag shared with MonitorService. Clearing it lets a later startServiceMonitor
        // start that service again.
        MonitorService.isRunning = false;
        if (serviceIntent != null)
            getApplicationContext().stopService(serviceIntent);
        if (isRegister) {
            try {
                // Wrapped because unregistering throws if the receiver is not registered.
                // isRegister stays true when this fails.
                getApplicationContext().unregisterReceiver(powerReceiver);
                isRegister = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        stopSelf();
    }

    private void startServiceMonitor() {
        if (!MonitorService.isRunning)
            startMonitorServices();
        if (!isRegister) {
            if (pm == null)
                pm = (PowerManager) getApplicationContext().getSystemService(
                        Context.POWER_SERVICE);
            if (wakeLock == null)
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        "iranshao_track");
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            // Registered on the application context, matching the unregister call in
            // stopServiceMonitor.
            getApplicationContext().registerReceiver(powerReceiver, filter);
            isRegister = true;
        }
    }

    private void startMonitorServices() {
        serviceIntent = new Intent(getApplicationContext(), MonitorService.class);
        getApplicationContext().startService(serviceIntent);
    }

    private void createNotify() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
        Intent nfIntent = new Intent(this, RunningA.class);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setContentTitle("跑步马拉松").setSmallIcon(R.drawable.icon_notification_running)
                .setContentText(notifyTitle);
        notification = builder.build();
        // 508 is the notification id. startForeground shows the notification and marks the service
        // as foreground while tracking runs.
        startForeground(508, notification);
    }

    /**
     * Returned from onBind, so bound callers in the same process get this service instance
     * directly.
     */
    public class LocationBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

}
