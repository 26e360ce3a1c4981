/*
 * Detects shakes from accelerometer readings and reports them to a ShakeView. onAttachContext must
 * run first to obtain the SensorManager. onResume then registers for the accelerometer and fetches
 * the vibrator, and onPause unregisters. A reading taken at least 100 ms after the last sampled
 * one is compared with that sample, and a large enough speed calls view.onShake unless vibrat ran
 * within the last 2 seconds.
 */
package com.soltabex.iranshao.lab.shake;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.soltabex.iranshao.mvp.presenters.Presenter;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

public class ShakePresenter implements Presenter,SensorEventListener {

    private ShakeView view;

    private SensorManager mSensorManager;

    private static final int UPDATE_INTERVAL = 100;

    private float mLastX = 0.0f;
    private float mLastY = 0.0f;
    private float mLastZ = 0.0f;
    private long mLastUpdateTime = 0L;

    private int shakeThreshold = 5000;
    private Sensor mAccelerometerSensor;
    private Vibrator vibrator;
    private long[] pattern = { 100, 100, 100, 100 };
    private long lastShakeTime;
    private Activity activity;
    private boolean isShake;

    @Inject
    public ShakePresenter() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override public void attachView(View v) {
        this.view = (ShakeView) v;
    }

    @Override
    public void onCreate() {
    }

    public void onAttachContext(Activity rootActivity) {
        this.activity = rootActivity;
        mSensorManager = (SensorManager) rootActivity.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            long curTime = System.currentTimeMillis();
            long diffTime = curTime - mLastUpdateTime;
            // Readings that arrive sooner are dropped without updating the stored values, so each
            // delta spans at least 100 ms. The first reading spans the whole time since zero, so
            // it gives a tiny speed and no shake.
            if (diffTime >= UPDATE_INTERVAL) {
                mLastUpdateTime = curTime;
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                float deltaX = x - mLastX;
                float deltaY = y - mLastY;
                float deltaZ = z - mLastZ;
                mLastX = x;
                mLastY = y;
                mLastZ = z;
                // The speed scales the change by 10000 per millisecond. For example, a change of
                // (3, 4, 0) over 100 ms gives 5 / 100 * 10000 = 500, below 5000. A change of
                // magnitude 50 over 100 ms gives exactly 5000, which still does not count because
                // the test is strictly greater.
                float delta = (float) (Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ)
                        / diffTime * 10000);
                if (delta > shakeThreshold) {
                    // lastShakeTime is set only by vibrat and starts at 0. If vibrat is never
                    // called, every sample over the threshold calls onShake.
                    if (System.currentTimeMillis() - lastShakeTime > 2000) {
                        view.onShake();
                    }
                }

            }

        }
    }

    /**
     * With repeat -1 the pattern plays once: wait 100 ms, vibrate 100, wait 100, vibrate 100. The
     * vibrator is set only in onResume, so this must be called after onResume.
     */
    public void vibrat() {
        vibrator.vibrate(pattern, -1);
        lastShakeTime = System.currentTimeMillis();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void onResume() {
        if (mSensorManager != null && activity != null) {
            mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (mAccelerometerSensor != null) {
                mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
            }
            vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }
}
