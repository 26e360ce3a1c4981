/*
 * Backs a run-settings screen. onCreate stores the activity, loads the audio and auto-stop flags
 * from the usecase into observable fields and checks for a step detector sensor. onPause writes
 * the flags back and records an analytics event for each enabled one. If onCreate has not run,
 * onPause saves the default false values and records nothing.
 */
package com.soltabex.iranshao.mvp.viewmodels;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.soltabex.iranshao.RunSettingUsecase;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;

import javax.inject.Inject;

public class RunSettingVM {

    public final ObservableBoolean autoStop = new ObservableBoolean();
    public final ObservableBoolean runAudio = new ObservableBoolean();

    /**
     * Stays false until onCreate checks the sensor.
     */
    public boolean hasStepSensor;

    private final RunSettingUsecase usecase;
    private SensorManager sensorManager;
    private Activity activity;
    private Sensor stepSensor;

    @Inject
    public RunSettingVM(RunSettingUsecase usecase) {
        this.usecase = usecase;
    }

    public void onCrashDesc(View view) {
        // The clicked view's context is cast to Activity, so this fails if the view is hosted in
        // another kind of context.
        Router.toRunCrashDescA((Activity) view.getContext());
        if (activity != null) {
            SensorUtils.track(activity, "app_running_settings_protection");
        }
    }

    public void onPause() {
        // Both flags are saved before any tracking, so settings persist even when no activity was
        // stored.
        usecase.setRunAudioSoundState(runAudio.get());
        usecase.setRunAutoStopState(autoStop.get());
        if (autoStop.get() && activity != null) {
            SensorUtils.track(activity, "app_running_settings_autostop");
        }
        if (runAudio.get() && activity != null) {
            SensorUtils.track(activity, "app_running_settings_sound");
        }
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
        runAudio.set(usecase.getRunAudioSoundState());
        autoStop.set(usecase.getRunAutoStopState());
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on devices without a step detector, which leaves
        // hasStepSensor false.
        stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (stepSensor == null) {
            hasStepSensor = false;
        } else {
            hasStepSensor = true;
        }
    }
}
