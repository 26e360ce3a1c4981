/*
 * Presents a live run-tracking screen and replays recorded routes on an AMap map. A one-second
 * Timer calls secondPass, which polls the bound LocationService for fixes, recomputes pace, checks
 * for auto-pause and pushes RunningData to the RunningView. Accepted fixes in showRealtimeTrack
 * extend the on-map polyline and, while running, add to distance and are stored as RealmLocation
 * rows. startTimes and pauseTimes share segment keys and feed the upload, the offline save and the
 * saved-state restore. drawHistoryTrack converts an UploadRoute into per-segment point and colour
 * lists, which readytoDrawTrack and refreshMap draw with start, end and kilometre markers.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.soltabex.iranshao.NewFeatureUsecase;
import com.soltabex.iranshao.NewRunUsecase;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.RunSettingUsecase;
import com.soltabex.iranshao.RunningUsecase;
import com.soltabex.iranshao.activity.RunningA;
import com.soltabex.iranshao.customviews.MediaRunning;
import com.soltabex.iranshao.customviews.RunningData;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.NewRunResponse;
import com.soltabex.iranshao.entities.RealmLocation;
import com.soltabex.iranshao.entities.RealmOfflineTrack;
import com.soltabex.iranshao.entities.RunInfo;
import com.soltabex.iranshao.entities.RundisplayResponse;
import com.soltabex.iranshao.entities.UploadLocation;
import com.soltabex.iranshao.entities.UploadRoute;
import com.soltabex.iranshao.entities.UploadTrack;
import com.soltabex.iranshao.mvp.views.RunningView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.services.LocationService;
import com.soltabex.iranshao.utils.BitmapUtils;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.RConst;
import com.soltabex.iranshao.utils.ScreenUtils;
import com.soltabex.iranshao.utils.TrackHelper;
import com.soltabex.iranshao.utils.ViewUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Also acts as the map's LocationSource, so the map's location dot follows the fixes passed in,
 * and as the step-detector listener that drives auto pause and auto resume.
 */
public class RunningPresenter implements Presenter, LocationSource, SensorEventListener {

    private RunningView view;
    private Activity activityContext;
    /**
     * Points of the segment currently being drawn. A point is added only when it lies more than
     * normalMoveDistance from the last added point.
     */
    private LinkedList<LatLng> pointList = new LinkedList<>();
    /**
     * Holds the point list for each finished segment, keyed by the segment number that pauseRun
     * takes from startTimes.size().
     */
    private SparseArray<LinkedList<LatLng>> pointLists = new SparseArray<>();
    /**
     * Last accepted point. Distances are measured from it, so small moves add up until they pass 4
     * m.
     */
    private LatLng before;
    private NewRunUsecase newRunUsecase;
    private RunningUsecase runningUsecase;
    private RunSettingUsecase settingUsecase;
    private NewFeatureUsecase newFeatureUsecase;
    private RunningData runningData;
    /**
     * Counted seconds of running. The value advances only inside updateData, and secondPass takes
     * its modulus to space out the periodic work.
     */
    private long runningSecond = 0;
    /**
     * Seconds per kilometre over the last pace window, or 0 when no pace can be computed. The same
     * value is stored as each location's speed.
     */
    private int pace;
    private double distance;
    private boolean isRunning = false;
    private boolean canDraw;
    private TimerTask task;
    private Timer timer;
    private Subscription subscription;
    /**
     * Distance in metres from before to the latest fix. It is reset to 0 once it has been added to
     * distance.
     */
    private double distanceBetween;
    private float gpsAccuracy;
    private LocationService service;
    /**
     * The isBind and service fields track this connection. queryRealtimeLoc and onPowerChange use
     * the service only while both are set.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            isBind = true;
            LocationService.LocationBinder binder = (LocationService.LocationBinder) iBinder;
            service = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            isBind = false;
        }
    };

    private AMap map = null;
    private String entityName;
    private MarkerOptions markerOption;
    /**
     * Intervals in counted seconds: pace every 6, a location poll every 8, and an auto-pause check
     * every 2.
     */
    private final int PACE_UPDATE_TIME = 6;
    private final int LOCATION_UPDATE_TIME = 8;
    private final int AUTO_STOP_UPDATE_TIME = 2;
    private ApiSp sp;
    private String trackData = "";
    private int runColor;
    private int runColorTranslate;
    private int gpsStrength;
    /**
     * Segment start times keyed 1, 2, 3 and so on. pauseTimes uses the same keys for the matching
     * pause times, so key i pairs a start with its pause.
     */
    private SparseIntArray startTimes;
    private SparseIntArray pauseTimes;
    private boolean isBind;
    /**
     * Set by startRun and restoreData. saveOnStop writes to ApiSp only while it is true.
     */
    private boolean needSave = false;
    private Subscription stepTimer;
    /**
     * Distance at the previous pace update. updatePace takes the difference from it.
     */
    private double paceDistance;
    /**
     * Route bounding box, widened by every point passed to drawHistoryTrack. These fields are set
     * only at declaration and in that loop.
     */
    private double maxLat = -90;
    private double maxLon = -180;
    private double minLat = 90;
    private double minLon = 180;
    private LatLng westSouthPoint;
    private LatLng eastNouthPoint;
    /**
     * Points where each whole kilometre of a history route is reached, filled by readytoDrawMarker
     * and drawn by drawMarkers.
     */
    private ArrayList<LatLng> markersOfKM;

    private MediaRunning mediaRunning;

    /**
     * Pace thresholds in seconds per km for the history colours: above 500 is slow, above 200 is
     * mid, otherwise fast, and 0 counts as slow.
     */
    private final int COLOR_LEVEL_2 = 500;
    private final int COLOR_LEVEL_1 = 200;
    /**
     * Tell drawTrack whether a segment is the first, a middle, the last or the only one, which
     * decides the start and end markers and the camera fit.
     */
    private final int FIRST = 1;
    private final int MIDDLE = 2;
    private final int LAST = 3;
    private final int FIRST_LAST = 4;
    private IntentFilter filter;
    private LatLngBounds bounds;

    /**
     * Listens for the restart broadcast that attachView registers. When the extra reports the
     * service is not working, it binds the location service again.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean serviceisWork = intent.getBooleanExtra("servicestate", false);
            if (!serviceisWork) {
                //如果服务 停止 重新启动
                startLocationService();
            }
        }
    };
    /**
     * Largest accuracy in metres accepted for an "lbs" fix. onPowerChange sets it to 20 or 200.
     */
    private int scopeMaxDistance = 15;
    /**
     * A fix must lie more than 4 m from before to become a track point and be counted. A move over
     * 1 m marks the runner as moving.
     */
    private final double normalMoveDistance = 4.000f;
    private final double minMoveDistance = 1.000f;
    private OnLocationChangedListener mListener;
    /**
     * Auto pause never fires before 20 m have been covered.
     */
    private final double minAutoStopFuncRun = 20.000f;
    private boolean moving;
    private int step = 0;
    private boolean hasStepSensor;
    private Sensor stepSensor;
    /**
     * True for 6 seconds after stopStepOpenListener runs, so auto pause cannot fire right after a
     * resume.
     */
    private boolean isShakeTime = false;
    private boolean isAutoStop = true;

    public boolean isNeedSave() {
        return needSave;
    }

    public void setNeedSave(boolean needSave) {
        this.needSave = needSave;
    }

    public boolean isCanDraw() {
        return canDraw;
    }

    public void setCanDraw(boolean canDraw) {
        this.canDraw = canDraw;
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Pause state comes from the RunningA activity. Any other activity, or none, gives false.
     */
    public boolean isPauseing() {
        return activityContext != null && activityContext instanceof RunningA ? ((RunningA) activityContext).isPauseing() : false;
    }

    public RunningData getRunningData() {
        return runningData;
    }

    /**
     * Registers for step-detector events at the fastest rate when the device has the sensor, and
     * onDestroy unregisters them. hasStepSensor gates both auto pause and auto resume.
     */
    @Inject
    public RunningPresenter(Context context, NewRunUsecase newRunUsecase, RunningUsecase runningUsecase, RunSettingUsecase settingUsecase, NewFeatureUsecase newFeatureUsecase) {
        this.newRunUsecase = newRunUsecase;
        this.runningUsecase = runningUsecase;
        this.settingUsecase = settingUsecase;
        this.newFeatureUsecase = newFeatureUsecase;
        runningData = new RunningData(
                new ForegroundColorSpan(context.getResources().getColor(R.color.white)),
                new ForegroundColorSpan(context.getResources().getColor(R.color.primary))
        );
        runColor = context.getResources().getColor(R.color.primary);
        runColorTranslate = context.getResources().getColor(R.color.primaryTranslate);
        mediaRunning = new MediaRunning(context);
        sp = new ApiSp(context);
        startTimes = new SparseIntArray();
        pauseTimes = new SparseIntArray();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);

        if (stepSensor == null) {
            hasStepSensor = false;
        } else {
            hasStepSensor = true;
            sensorManager.registerListener(this, stepSensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
        trackWidth = ScreenUtils.dp2px(context, 6);
        colorSlow = context.getResources().getColor(R.color.gps_level_slow);
        colorMid = context.getResources().getColor(R.color.gps_level_mid);
        colorFast = context.getResources().getColor(R.color.gps_level_fast);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    /**
     * onStop and onResume switch canDraw, so live fixes are not drawn while the screen is stopped.
     * ShowMapAgain redraws the segment later.
     */
    @Override
    public void onStop() {
        setCanDraw(false);
    }

    public void onResume() {
        setCanDraw(true);
    }

    @Override
    public void onPause() {

    }

    /**
     * The view must return a non-null activity. The receiver is registered on it here, and
     * onDestroy unregisters it unless the map is in simple mode.
     */
    @Override
    public void attachView(View v) {
        view = (RunningView) v;
        activityContext = view.getActivityContext();
        //注册服务回调
        filter = new IntentFilter();
        filter.addAction("com.soltabex.iranshao.location.service.restart");
        activityContext.registerReceiver(myReceiver, filter);
    }

    public void attachActivity(Activity activity) {
        activityContext = activity;
    }

    final void showErrorView(Throwable error) {
        error.printStackTrace();
        view.onError("error->" + error.getMessage());
    }

    /**
     * The combined grant result reaches the view only if a view is attached when the request
     * completes.
     */
    public void requestPermission(Context context) {
        RxPermissions.getInstance(context)
                .request(
                        Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.READ_PHONE_STATE
                )
                .subscribe(granted -> {
                    if (view != null) {
                        view.requestPermissionStorage(granted);
                    }
                }, e -> e.printStackTrace());
    }

    /**
     * Only the GPS provider's state decides the result.
     */
    private boolean isGPSOpen(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的深林等）密集的地方定位）
        locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        return gps;
    }

    public void checkGPSState(Context context) {
        view.showDialogOfGPSOpenState(isGPSOpen(context));
    }

    /**
     * Sets this presenter as the location source and enables my-location, so the map calls
     * activate and then receives each fix that showRealtimeTrack forwards.
     */
    public void setUpMap(String entityName, AMap map) {

        this.map = map;
        this.entityName = entityName;
        MyLocationStyle myLocationStyle;//初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start));
        myLocationStyle.strokeColor(Color.BLACK);
        myLocationStyle.radiusFillColor(runColorTranslate);
        myLocationStyle.strokeWidth(1.0f);
        UiSettings uiSettings = this.map.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setScaleControlsEnabled(true);
        this.map.setMyLocationStyle(myLocationStyle);
        this.map.setLocationSource(this);
        this.map.setMyLocationEnabled(true);
        // Zooms to level 19 after a 500 ms delay on the UI thread.
        ViewUtils.runonUIDelay(activityContext, () -> this.map.moveCamera(CameraUpdateFactory.zoomTo(19)), 500);
    }

    /**
     * mapState 1 marks the replay-only map. isSimpleMap reads it, and startLocationService passes
     * it to the service as "come4".
     */
    public void setUpMapSimple(String entityName, AMap map) {
        this.map = map;
        this.map.getUiSettings().setZoomControlsEnabled(false);
        mapState = 1;
    }

    /**
     * Rebinds the location service on every start. An existing binding is first unbound, which
     * also stops that service, and any old timer is cancelled so only one timer ticks.
     */
    public void startTimeTask() {
        if (isBind) {
            unBindLocationService();
        }
        stopTimerTask();
        task = new TimerTask() {
            @Override
            public void run() {
                secondPass();
            }
        };
        timer = new Timer();
        // First tick after 100 ms, then once a second on the Timer's own thread.
        timer.schedule(task, 100, 1000);
        startLocationService();
    }

    /**
     * The moduli use runningSecond, which only updateData increments, and only while running. For
     * example, with runningSecond 48, a location poll and a pace update run, and the auto-pause
     * check runs too.
     */
    private void secondPass() {
        if (runningSecond % LOCATION_UPDATE_TIME == 0) {
            queryRealtimeLoc();
        }
        if (isRunning()) {
            if (runningSecond % PACE_UPDATE_TIME == 0) {
                updatePace();
            }
            if (runningSecond % AUTO_STOP_UPDATE_TIME == 0) {
                needAutoPause();
            }
            updateData();
        }
    }

    /**
     * Pace is seconds per km from the distance gained since the last update, which is 6 counted
     * seconds earlier. For example, 20 m in 6 s gives 6000 / 20 = 300 s/km. No gain, or a total of
     * 0.05 m or less, gives 0 or keeps the old pace.
     */
    private void updatePace() {
        if (distance > 0.05) {
            if (paceDistance == 0) {
                pace = 0;
            } else {
                double diff = distance - paceDistance;
                if ((int) (6000 / diff) > Integer.MAX_VALUE) {
                    pace = 0;
                } else {
                    if (diff > 0) {
                        pace = (int) (6000 / diff);
                    } else {
                        pace = 0;
                    }
                }
            }
        }
        // Saved on every call, even below 0.05 m, so the next difference always starts from the
        // latest distance.
        paceDistance = distance;
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. The entity name and map mode go
     * along as extras.
     */
    private void startLocationService() {
        Intent intent = new Intent(activityContext, LocationService.class);
        intent.putExtra("entityName", entityName);
        intent.putExtra("come4", getMapState());
        activityContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds first, then asks the service to stop itself, and drops the reference so
     * queryRealtimeLoc stops polling.
     */
    private void unBindLocationService() {
        if (isBind) {
            activityContext.unbindService(conn);
            if (service != null) {
                service.killSelf();
                service = null;
            }
            isBind = false;
        }
    }

    /**
     * The pre-increment is the only place counted time advances. Each call while running adds one
     * second before the view is updated.
     */
    private void updateData() {
        runningData.updateData(distance, pace, ++runningSecond, getGPSStrength(), getGPSAccuracy());
        view.updateRunningData(runningData);
    }

    /**
     * Shows the current values without advancing the clock. ShowMapAgain uses it after a pause.
     */
    private void refreshData() {
        runningData.updateData(distance, pace, runningSecond, getGPSStrength(), getGPSAccuracy());
        view.updateRunningData(runningData);
    }

    /**
     * Called from the Timer and the Rx interval threads. The fix is read and processed on the UI
     * thread, and service is checked again there because it may be cleared between posting and
     * running.
     */
    private void queryRealtimeLoc() {
        if (service != null && isBind && activityContext != null) {
            activityContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (service != null) {
                            showRealtimeTrack(service.getLocation());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Entry point for every fix. It rejects errors and (0, 0) fixes, updates GPS strength and
     * accuracy, filters by provider quality, extends the track, and while running adds distance
     * and stores the point.
     */
    public synchronized void showRealtimeTrack(AMapLocation location) {
        if (location == null) {
            return;
        }

        // A non-zero AMap error code is reported to the view and the fix is dropped before it
        // reaches the map listener.
        if (location.getErrorCode() != 0) {
            view.locationPointError();
            return;
        }
        if (mListener != null) {
            mListener.onLocationChanged(location);
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // 跳过 (0, 0) 的无效坐标
        if (!(Math.abs(latitude - 0.0f) < 1e-06 && Math.abs(longitude - 0.0f) < 1e-06)) {
            gpsStrength = location.getSatellites();
            gpsAccuracy = location.getAccuracy();

            // "gps" fixes need at least 3 satellites. Other providers pass unless they are "lbs"
            // with accuracy worse than scopeMaxDistance. For example, an lbs fix at 30 m accuracy
            // is dropped at 15 m but kept at 200 m.
            if (pointList.size() < 0
                    || ("gps".equals(location.getProvider()) ? location.getSatellites() >= 3
                    : !("lbs".equals(location.getProvider()) && location.getAccuracy() > scopeMaxDistance))) {
                LatLng nowLatLng = new LatLng(latitude, longitude);
                // The first accepted fix only sets the reference point. Later fixes measure from
                // it and set moving when they are more than 1 m away.
                if (before == null) {
                    before = nowLatLng;
                }else{
                    distanceBetween = AMapUtils.calculateLineDistance(before, nowLatLng);
                    if(distanceBetween > minMoveDistance){
                        moving = true;
                    }else{
                        moving = false;
                    }
                }

                //在地图上随着移动 来划线
                if (pointList.size() == 0 || distanceBetween > normalMoveDistance) {
                    pointList.add(nowLatLng);
                    before = nowLatLng;
                }
                //只有在running 并且 距离 > 4.000f 的时候开始计入
                if(isRunning() && (pointList.size() == 0 || distanceBetween > normalMoveDistance)){
                    distance += distanceBetween;
                    distanceBetween = 0.000f;
                    RealmLocation realmLocation = new RealmLocation();
                    realmLocation.realmSet$loc_time(DateUtils.getNow());
                    realmLocation.realmSet$slug(entityName);
                    // The segment number is the count of starts so far, which ties the stored
                    // point to its startTimes and pauseTimes key.
                    realmLocation.realmSet$pauseStage(startTimes.size());
                    realmLocation.realmSet$latitude(latitude);
                    realmLocation.realmSet$longitude(longitude);
                    realmLocation.realmSet$altitude(location.getAltitude());
                    realmLocation.realmSet$speed(getSpeed());
                    realmLocation.realmSet$heart_rate(0);
                    realmLocation.realmSet$cadence(0);
                    runningUsecase.setUserRunLocation(realmLocation)
                            .subscribe(
                                    aBoolean -> setUserRunLocationResponse(aBoolean),
                                    throwable -> showErrorView(throwable)
                            );
                    // Checks whether a new whole kilometre was just reached, for the voice
                    // announcement.
                    mediaDistance(distance);
                }
                drawRunningTrack();
            }
        }
    }

    private double getSpeed() {
        return pace;
    }

    final void setUserRunLocationResponse(Boolean aBoolean) {
    }

    private void drawRunningTrack() {
        if (isCanDraw()) {
            drawRunningTrackOnMap();
        }
    }

    /**
     * Draws a polyline through every point of the current segment. At least two points are needed.
     */
    private void drawRunningTrackOnMap() {
        if(pointList.size() >= 2) {
            getMap().addPolyline(new PolylineOptions()
                    .addAll(pointList)
                    .width(trackWidth)
                    .color(runColor));
        }
    }

    /**
     * Stops running state, sensors, the timer, the map listener, the service binding and the step
     * poll before dropping the activity. The receiver is unregistered only when the map is not
     * simple, matching attachView on the running screen.
     */
    public void onDestroy() {
        isRunning = false;
        unregisterStepSensor();
        stopTimerTask();
        deactivate();
        unBindLocationService();
        stopStepOpenListener();
        if (mediaRunning != null) {
            mediaRunning.onDestory();
        }
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

        if(activityContext !=null && !isSimpleMap()){
            activityContext.unregisterReceiver(myReceiver);
        }
        activityContext = null;
    }

    /**
     * Closes the current segment. The pause time gets the same key as the latest start, so with
     * starts at keys 1 and 2 the pause lands on key 2. Location polling then continues every 2 s
     * so auto resume can see movement.
     */
    public void pauseRun() {
        runningSecond = runningData.getTimes();
        //活跃的轨迹pause开始 结束
        int startCount = startTimes.size();
        pauseTimes.append(startCount, DateUtils.getNow());
        pointLists.append(startCount, pointList);
        pointList.clear();
        isRunning = false;
        stopTimerTask();
        startStepOpenListener();
        ShowMapAgain();
    }

    /**
     * A new segment key is size+1, so after two starts the next is key 3.
     */
    public void resumeRun() {
        isRunning = true;
        int size = startTimes.size();
        startTimes.append(size + 1, DateUtils.getNow());
        startTimeTask();
        // Stops the pause-time poll and starts the 6-second grace period during which auto pause
        // cannot fire.
        stopStepOpenListener();
    }

    /**
     * Resets the counted time and stops the timer. The segment tables and distance are left as
     * they are.
     */
    public void stopTrace() {
        runningSecond = 0;
        isRunning = false;
        stopTimerTask();

    }

    private void stopTimerTask() {
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        timer = null;
        task = null;
    }

    private void unregisterStepSensor() {
        if (stepSensor != null) {
            sensorManager.unregisterListener(this, stepSensor);
        }
    }

    /**
     * Key 1 is always the first segment. Setting needSave lets saveOnStop persist the run from now
     * on.
     */
    public void startRun() {
        isRunning = true;
        if (startTimes == null) {
            startTimes = new SparseIntArray();
        }
        startTimes.append(1, DateUtils.getNow());
        setNeedSave(true);
    }

    public int getGPSStrength() {
        return gpsStrength;
    }

    public float getGPSAccuracy() {
        return gpsAccuracy;
    }

    /**
     * Loads the stored points from the first start time to now. The response uploads them, or
     * saves offline when there is no network.
     */
    public void getLocationHistory() {
        runningUsecase.getRunningLocationObservable(entityName, DateUtils.getStartTime(startTimes), DateUtils.getNow())
                .subscribe(
                        realmLocations -> getRunningLocationResponse(realmLocations),
                        throwable -> showErrorView(throwable)
                );
    }

    /**
     * Without a network the run is saved offline, and an upload error takes the same path through
     * newRunResponseError.
     */
    final void getRunningLocationResponse(LinkedList<LinkedList<RealmLocation>> realmLocations) {
        if (NetUtils.checkIfHasNetwork(view.getActivityContext())){
            newRunUsecase.newRun(makeRunInfo(TrackHelper.realmLocationListToUploadLocatioin(realmLocations)))
                    .subscribe(
                            newRunResponse -> newRunResponse(newRunResponse),
                            throwable -> newRunResponseError(throwable)
                    );
        }else{
            saveAsOfflineData();
        }
    }

    /**
     * Distance is parsed from the displayed text, and start and pause times are saved as JSON. A
     * run with zero distance or zero seconds is not stored, and the view is told false.
     */
    public void saveAsOfflineData() {
        RealmOfflineTrack offlineTrack = new RealmOfflineTrack();
        offlineTrack.realmSet$distance(Double.parseDouble(runningData.getDistanceShow().toString()));
        offlineTrack.realmSet$pace(pace);
        offlineTrack.realmSet$startTimes(new Gson().toJson(startTimes));
        offlineTrack.realmSet$pauseTimes(new Gson().toJson(pauseTimes));
        offlineTrack.realmSet$runningSeconds(runningSecond);
        offlineTrack.realmSet$runningState(view.getRunningState());
        offlineTrack.realmSet$hasUpload(false);
        if(offlineTrack.realmGet$distance() == 0 || offlineTrack.realmGet$runningSeconds() == 0){
            view.saveAsOfflineData(false);
        }else {
            //保存离线数据到本地
            runningUsecase.saveAsOfflineData(offlineTrack);
            view.saveAsOfflineData(true);
        }
    }

    final void newRunResponseError(Throwable throwable) {
        saveAsOfflineData();
    }

    /**
     * Replaces the returned start time with the locally formatted first start. Medals are passed
     * as JSON, or as an empty string when there are none.
     */
    final void newRunResponse(NewRunResponse newRunResponse) {
        if (newRunResponse != null && newRunResponse.exercise != null) {
            newRunResponse.exercise.startTime = DateUtils.getDateStr(DateUtils.getStartTime(startTimes) * 1000L);

            String s = "";
            if (newRunResponse.medals != null && newRunResponse.medals.size() > 0) {
                s = new Gson().toJson(newRunResponse.medals);
            }
            view.dataUploaded(newRunResponse.exercise, s, trackData);
        }
    }

    /**
     * Uses the larger of the route distance and the displayed distance. The route JSON is kept in
     * trackData for newRunResponse to pass to the view.
     */
    private RunInfo makeRunInfo(LinkedList<LinkedList<UploadLocation>> arrayArray) {
        RunInfo run = new RunInfo();
        UploadRoute uploadRoute = TrackHelper.uploadRouteMaker(startTimes, pauseTimes, arrayArray);
        String uiDistance = runningData.getDistanceShow().toString();
        if (uploadRoute.distance > Double.parseDouble(uiDistance)) {
            run.distance = (uploadRoute.distance) + "";
        } else {
            run.distance = uiDistance;
        }
        run.start = DateUtils.getDateStr(DateUtils.getStartTime(startTimes) * 1000L);
        run.time = getRealTime() + "";
        trackData = new Gson().toJson(uploadRoute);
        run.track_data = trackData;
        return run;
    }

    /**
     * Adds pause minus start for each key from 1 to the number of pauses, so only closed segments
     * count. For example, start 1000 and pause 1300, then start 1400 and pause 1500, gives 400.
     */
    private int getRealTime() {
        int size = pauseTimes.size();
        int sumTime = 0;
        for (int i = 1; i <= size; i++) {
            sumTime += pauseTimes.get(i) - startTimes.get(i);
        }
        return sumTime;
    }

    public void drawHistoryTrack(String stringExtra) {
        UploadRoute uploadRoute;
        uploadRoute = new Gson().fromJson(stringExtra, UploadRoute.class);
        drawHistoryTrack(uploadRoute);
    }

    private ArrayList<ArrayList<LatLng>> simpleMapSource;
    private ArrayList<ArrayList<Integer>> speedSource;

    /**
     * Builds one point list and one colour list per track, widens the bounding box, and then
     * computes the kilometre markers before drawing. Without tracks nothing is drawn.
     */
    public void drawHistoryTrack(UploadRoute uploadRoute) {

        simpleMapSource = new ArrayList<>();
        speedSource = new ArrayList<>();
        if (uploadRoute.tracks != null) {
            for (UploadTrack item : uploadRoute.tracks
                    ) {
                ArrayList<LatLng> array = new ArrayList<>();
                ArrayList<Integer> speedArray = new ArrayList<>();
                List<UploadLocation> locationsArray = item.points;
                for (UploadLocation uploadLocation : locationsArray) {
                    array.add(new LatLng(uploadLocation.latitude, uploadLocation.longitude));
                    // The colour is picked by the stored speed value against the pace thresholds,
                    // so a point at 350 gets colorMid and one at 150 gets colorFast.
                    if (uploadLocation.speed > COLOR_LEVEL_2) {
                        speedArray.add(colorSlow);
                    }else if(uploadLocation.speed > COLOR_LEVEL_1){
                        speedArray.add(colorMid);
                    }else if(uploadLocation.speed == 0){
                        speedArray.add(colorSlow);
                    }else{
                        speedArray.add(colorFast);
                    }
                    if (uploadLocation.latitude > maxLat) {
                        maxLat = uploadLocation.latitude;
                    }
                    if (uploadLocation.longitude > maxLon) {
                        maxLon = uploadLocation.longitude;
                    }
                    if (uploadLocation.latitude < minLat) {
                        minLat = uploadLocation.latitude;
                    }
                    if (uploadLocation.longitude < minLon) {
                        minLon = uploadLocation.longitude;
                    }
                }
                simpleMapSource.add(array);
                speedSource.add(speedArray);
            }
            readytoDrawMarker(simpleMapSource);
            readytoDrawTrack(simpleMapSource,true,speedSource);
        }
    }

    /**
     * Tags each segment by position. With three segments they are drawn as FIRST, MIDDLE and LAST,
     * and a single segment is FIRST_LAST.
     */
    private void readytoDrawTrack(ArrayList<ArrayList<LatLng>> trackDataItems,boolean needCameraMove,ArrayList<ArrayList<Integer>> speedSource) {
        int size;
        size = trackDataItems.size();
        for (int i = 0; i < size; i++) {
            int index = MIDDLE;
            if (i == 0) {
                index = FIRST;
            }
            if (i == size - 1) {
                index = LAST;
            }
            if(size == 1){
                index = FIRST_LAST;
            }
            drawTrack(trackDataItems.get(i), speedSource.get(i), index, needCameraMove);
        }
    }

    private int trackWidth;
    private int colorSlow;
    private int colorMid;
    private int colorFast;

    /**
     * Adds start and end markers by position and draws the segment, using the per-point gradient
     * when colours are given and runColor otherwise. The last segment also draws the kilometre
     * markers and can fit the camera to the box.
     */
    public void drawTrack(List<LatLng> array, ArrayList<Integer> speedOfEveryLatlng, int index, boolean needCameraMove) {

        // A single point is doubled so the polyline has two vertices. This changes the caller's
        // list.
        if (array.size() == 1) {
            array.add(array.get(0));
        }
        if (array.size() >= 1) {
            boolean isFirst = index == FIRST || index == FIRST_LAST;
            boolean isLast = index == LAST || index == FIRST_LAST;
            if (isFirst) {
                markerOption = new MarkerOptions();
                markerOption.position(array.get(0));
                markerOption.draggable(false);
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start));
                getMap().addMarker(markerOption);
            }

            if (isLast) {
                markerOption = new MarkerOptions();
                markerOption.position(array.get(array.size() - 1));
                markerOption.draggable(false);
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end));
                getMap().addMarker(markerOption);
            }
            PolylineOptions polyline;

            if (speedOfEveryLatlng != null && speedOfEveryLatlng.size() > 0) {
                polyline = new PolylineOptions().addAll(array)
                        .width(trackWidth)
                        .colorValues(speedOfEveryLatlng)
                        .useGradient(true);
            } else {
                polyline = new PolylineOptions().addAll(array)
                        .width(trackWidth)
                        .color(runColor);
                getMap().addPolyline(polyline);
            }
            getMap().addPolyline(polyline);

            // Bounds span every point seen by drawHistoryTrack. The camera fit uses 10 px of
            // padding.
            if (isLast) {
                westSouthPoint = new LatLng(minLat, minLon);
                eastNouthPoint = new LatLng(maxLat, maxLon);
                bounds = new LatLngBounds.Builder().include(westSouthPoint).include(eastNouthPoint).build();
                drawMarkers();
                if (needCameraMove) {
                    getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
                }
            }
        }
    }

    private AMap getMap() {
        return map;
    }

    public void mediaStart321() {
        mediaRunning.start(RConst.START321, null);
    }

    public void mediaRunPause() {
        mediaRunning.start(RConst.RUN_PAUSE, null);
    }

    public void mediaRunResume() {
        mediaRunning.start(RConst.RUN_RESUME, null);
    }

    public void mediaRunFinish() {
        mediaRunning.start(RConst.RUN_FINISH, new MediaRunning.CompletionListener() {
            @Override
            public void onCompletion() {
                view.startUploadData();
            }
        });
    }

    /**
     * Announces kilometres at most once each, recording the counted time reached for each one. For
     * example, km 1 at 300 s and 2004 m at 610 s gives over=2, so km 2 is stored and announced
     * with a split of 610 - 300 = 310 s.
     */
    private void mediaDistance(double distance) {
        try {
            if (distance >= 2000) {
                int over = (int) (distance / 1000);
                if (hasOver1000Array == null) {
                    hasOver1000Array = new SparseBooleanArray();
                    timeOfEvery1KM = new ArrayList<>();
                }

                // Fills every missing kilometre up to the current one with the same time. With no
                // earlier entry, nothing is announced, such as when the first check already sees
                // 2100 m.
                if (hasOver1000Array.size() < over) {
                    Long times = runningData.getTimes();
                    int announced = timeOfEvery1KM.size();
                    for (int km = hasOver1000Array.size() + 1; km <= over; km++) {
                        hasOver1000Array.append(km, true);
                        timeOfEvery1KM.add(times);
                    }
                    if (announced > 0) {
                        int timeOf1KM = (int) (times - timeOfEvery1KM.get(announced - 1));
                        mediaRunning.startDistance(over, times, timeOf1KM);
                    }
                }
            } else if (distance >= 1000) {
                // The arrays are created when first needed. Any exception
                // in this method is caught and only printed.
                if (hasOver1000Array == null) {
                    hasOver1000Array = new SparseBooleanArray();
                    timeOfEvery1KM = new ArrayList<>();
                }
                // Only the first time past 1 km records km 1 and plays the initial distance
                // prompt.
                if (hasOver1000Array.size() == 0) {
                    hasOver1000Array.append(1, true);
                    timeOfEvery1KM.add(0, runningData.getTimes());
                    mediaRunning.startInitDistance(runningData.getTimes());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SparseBooleanArray hasOver1000Array;
    private ArrayList<Long> timeOfEvery1KM;

    /**
     * Persists the live totals and segment tables to ApiSp so restoreData can rebuild the run. It
     * does nothing until a run has started or been restored.
     */
    public void saveOnStop() {
        if (isNeedSave()) {
            sp.setRunningDataDistance(distance);
            sp.setRunningDataPace(pace);
            sp.setRunningDataStartTimes(new Gson().toJson(startTimes));
            sp.setRunningDataPauseTimes(new Gson().toJson(pauseTimes));
            sp.setRunningDataTimeCount(runningSecond);
            sp.setRunningDataViewState(view.getRunningState());
        }
    }

    /**
     * Resets every stored running field. A view state of 0 makes restoreData restore nothing.
     */
    public void clearSvae() {
        sp.setRunningDataDistance(0);
        sp.setRunningDataPace(0);
        sp.setRunningDataStartTimes("");
        sp.setRunningDataPauseTimes("");
        sp.setRunningDataPoints("");
        sp.setRunningDataTimeCount(0L);
        sp.setRunningDataViewState(0);
    }

    /**
     * Measures the gap from the last stored point, or from the first start when there is none,
     * against 3600, treated as one hour of seconds.
     */
    public boolean isCrashedOverHour() {
        int diffTime;
        int startTimeTemp = DateUtils.getStartTime(startTimes);
        RealmLocation location = runningUsecase.getSavedLastLocation(startTimeTemp);
        //判断如果有结束时间，判断结束时间， 没有结束时间判断最后点
        if (location == null) {
            //没有轨迹判断开始时间+time
            diffTime =  DateUtils.getNow() - startTimeTemp;
        } else {
            //有轨迹判断结束时间-最后时间
            diffTime =  DateUtils.getNow() - location.realmGet$loc_time();
        }
        return diffTime > 3600;
    }

    private SensorManager sensorManager;

    /**
     * Rebuilds the run from ApiSp and stored points. Distance takes the larger of the recomputed
     * route and the saved value, and the track is the points of all segments joined in order.
     */
    public void restoreData() {
        int runningState = sp.getRunningDataViewState();
        view.restoreView(runningState);
        if (runningState != 0) {
            pace = sp.getRunningDataPace();
            startTimes = new Gson().fromJson(sp.getRunningDataStartTimes(), SparseIntArray.class);
            if (startTimes == null) {
                startTimes = new SparseIntArray();
            }
            pauseTimes = new Gson().fromJson(sp.getRunningDataPauseTimes(), SparseIntArray.class);
            if (pauseTimes == null) {
                pauseTimes = new SparseIntArray();
            }
            LinkedList<LinkedList<RealmLocation>> realmLocations = runningUsecase.getRunningLocation(DateUtils.getStartTime(startTimes), DateUtils.getEndTime(pauseTimes));
            UploadRoute uploadRoute = TrackHelper.uploadRouteMaker(startTimes, pauseTimes, TrackHelper.realmLocationListToUploadLocatioin(realmLocations));
            // An empty saved distance is read as 0.0.
            Double distanceInSp = Double.parseDouble("".equals(sp.getRunningDataDistance()) ? "0.0" : sp.getRunningDataDistance());
            if (uploadRoute.distance > distanceInSp) {
                distance = uploadRoute.distance;
            } else {
                distance = distanceInSp;
            }
            pointList = new LinkedList<>();
            if (realmLocations != null && realmLocations.size() > 0) {
                for (LinkedList<RealmLocation> item :
                        realmLocations) {
                    for (RealmLocation location : item
                            ) {
                        pointList.add(new LatLng(location.realmGet$latitude(), location.realmGet$longitude()));
                    }
                }
            }
            runningSecond = sp.getRunningDataTimeCount();
            setCanDraw(true);
            setNeedSave(true);

            switch (runningState) {
                case 291:
                case 292:
                case 293:
                    // updateData pre-increments, so one second is taken off first and the shown
                    // time equals the saved count. isRunning is true only for that call.
                    runningSecond -= 1;
                    isRunning = true;
                    updateData();
                    isRunning = false;
                    break;
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    public void ShowMapAgain() {
        refreshData();
        drawRunningTrackOnMap();
    }

    /**
     * true sets a 20 m accuracy limit for lbs fixes and false sets 200 m. The change is also
     * forwarded to the bound service.
     */
    public void onPowerChange(boolean action) {
        if (action) {
            scopeMaxDistance = 20;
        } else {
            scopeMaxDistance = 200;
        }
        if (service != null && isBind) {
            service.onPowerChange(action);
        }
    }

    private int mapState = 0;

    public int getMapState() {
        return mapState;
    }

    public boolean isSimpleMap() {
        return mapState == 1;
    }

    private boolean isMapMin = true;

    /**
     * The map is redrawn after 100 ms, and the camera is fitted only when the map is set to its
     * minimised state.
     */
    public void setMapMin(boolean mapMin) {
        isMapMin = mapMin;
        ViewUtils.runonUIDelay(activityContext, () -> refreshMap(isMapMin), 100);
    }

    private boolean isKMOff = true;

    public void setKMOff(boolean KMOff, boolean needCameraMove) {
        isKMOff = KMOff;
        refreshMap(needCameraMove);
    }

    public void setKMOff(boolean KMOff) {
        setKMOff(KMOff, false);
    }

    /**
     * Clears everything on the map and redraws the cached history segments. Kilometre markers
     * follow isKMOff because drawTrack calls drawMarkers on the last segment.
     */
    private void refreshMap(boolean needCameraMove) {
        if (simpleMapSource != null && map != null) {
            map.clear();
            readytoDrawTrack(simpleMapSource,needCameraMove,speedSource);
        }
    }

    public boolean isMapMin() {
        return isMapMin;
    }

    public boolean isKMOff() {
        return isKMOff;
    }

    public void switchKMShow() {
        if (isKMOff()){
            setKMOff(false);
        }else{
            setKMOff(true);
        }
    }

    private int maxMarkerCount = 0;
    /**
     * Walks all segments in order with a running total, adding a marker at the first point past
     * each next multiple of 1000 m, capped at maxMarkerCount. Segments are not joined, so the gap
     * between them adds no distance.
     */
    private void readytoDrawMarker(ArrayList<ArrayList<LatLng>> trackslist) {
        markersOfKM = new ArrayList<>();
        int sizeOfTrack = trackslist.size();
        LatLng beforeLocation;
        double tracksDistanceSum = 0.000f;
        for(int trackIndex = 0; trackIndex < sizeOfTrack; trackIndex ++){
            ArrayList<LatLng> tracks = trackslist.get(trackIndex);
            int sizeOfPoints = tracks.size();
            beforeLocation = null;
            double singleTrackDistanceSum = 0.000f;
            for(int pointIndex = 0; pointIndex < sizeOfPoints; pointIndex ++){
                LatLng currentLocation = tracks.get(pointIndex);
                if(beforeLocation != null ){
                    singleTrackDistanceSum = singleTrackDistanceSum + AMapUtils.calculateLineDistance(currentLocation,beforeLocation);
                    int sizeOfMarkers = markersOfKM.size();
                    // 每满一公里记录一个标记点
                    if(singleTrackDistanceSum + tracksDistanceSum > ( sizeOfMarkers + 1) * 1000 && sizeOfMarkers < maxMarkerCount){
                        markersOfKM.add(currentLocation);
                    }
                }
                beforeLocation = currentLocation;
            }
            tracksDistanceSum = tracksDistanceSum +singleTrackDistanceSum;

        }
    }


    /**
     * Each marker is a laid-out view showing its kilometre number, turned into a bitmap. This
     * needs activityContext to be set.
     */
    private void drawMarkers(){
        if(!isKMOff()){
            int size = markersOfKM.size();
            if(size >0){
                for(int i=0;i<size;i++){
                    android.view.View view = activityContext.getLayoutInflater().inflate(R.layout.map_marker, null);
                    TextView title = (TextView)view.findViewById(R.id.markerTitle);
                    title.setText(""+(i+1));
                    Bitmap bitmap = BitmapUtils.convertViewToBitmap(view);
                    drawMarker(markersOfKM.get(i),bitmap);
                }

            }
        }
    }

    private void drawMarker(LatLng point,Bitmap bitmap){
        if(map != null && point != null){
            map.addMarker(new MarkerOptions()
                    .anchor(0.5f,1f)
                    .position(point)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
        }
    }

    public void requestLocation() {
        refreshMap(true);
    }

    /**
     * The integer part of the exercise distance caps the kilometre markers. For example, "5.3"
     * allows 5, and with no distance the cap stays 0.
     */
    public void showHistoryTrack(RundisplayResponse.ExerciseBean exercise){
        if (!TextUtils.isEmpty(exercise.getDistance())) {
            double uiDistanceDouble = Double.parseDouble(exercise.getDistance());
            maxMarkerCount = (int)uiDistanceDouble;
        }
        drawHistoryTrack(exercise.tracks);
    }

    private boolean loocationTypeisWGS84(String s){
        return "nike_plus".equals(s);
    }

    public boolean getRunAudioSoundState() {
        return settingUsecase.getRunAudioSoundState();
    }

    public boolean getRunAutoStopState() {
        return settingUsecase.getRunAutoStopState();
    }

    public void updateAutoStopState(){
        isAutoStop = getRunAutoStopState();
    }

    /**
     * Runs every 2 counted seconds. Pause is requested when no step arrived since the last check,
     * at least 20 m were run, the grace period is over, and the last fix moved 1 m or less. The
     * step count is reset each time.
     */
    private synchronized void needAutoPause() {
        if (hasStepSensor && isAutoStop) {
            if (step <= 0 && distance >= minAutoStopFuncRun && !isShakeTime && !moving) {
                view.toRunPause();
            }
            step = 0;
        }
    }

    /**
     * Each step-detector event adds one step.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        step++;
        if (isPauseing()) {
            // While paused, the timer is stopped, so steps are not reset by needAutoPause. More
            // than 10 steps with the last fix showing movement requests a resume.
            if(hasStepSensor && isAutoStop && step > 10 && moving) {
                view.toRunResume();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * While paused, polls a location every 2 s so moving stays current for auto resume.
     */
    private void startStepOpenListener() {
        stepTimer = Observable.interval(2, TimeUnit.SECONDS)
                .subscribe(
                        new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                queryRealtimeLoc();
                            }
                        },
                        e -> e.printStackTrace()
                );
    }

    /**
     * Starts the 6-second grace period for auto pause and ends the pause-time location poll.
     */
    private void stopStepOpenListener() {
        isShakeTime = true;
        Observable.timer(6, TimeUnit.SECONDS).subscribe(
                new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        isShakeTime = false;
                    }
                },
                e -> e.printStackTrace()
        );
        if (stepTimer != null && !stepTimer.isUnsubscribed()) {
            stepTimer.unsubscribe();
        }
        stepTimer = null;
    }

    /**
     * Asks the server to create a feed entry for the exercise id. The response is not used.
     */
    public void makeFeed(String id) {
        newRunUsecase.makeFeed("create_exercise", id)
                .subscribe(
                        response -> makeFeedResponse(response),
                        e -> e.printStackTrace()
                );
    }

    final void makeFeedResponse(BaseResponse response) {

    }

    public boolean isNewFeature(String action) {
        return newFeatureUsecase.isNewFeature(action);
    }

    public void setNewFeature(String action, boolean is) {
        newFeatureUsecase.setNewFeature(action, is);
    }
}
