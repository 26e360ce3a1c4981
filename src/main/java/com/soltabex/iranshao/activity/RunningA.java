/*
 * Runs the live running screen: a map, distance, pace, time and calorie readouts, and controls to
 * start, pause, resume, lock and finish a run. Click handlers move a RunningStateManager between
 * screen states and tell RunningPresenter to start, pause or resume. The presenter answers through
 * the RunningView methods with new data, permission and GPS results, upload outcomes and pause or
 * resume requests. onCreate must bind views and attach the presenter before anything reads them. A
 * granted permission leads to a GPS check, and GPS being on sets up the map. Holding the stop
 * button ends the run, either by offering to drop a too-short run or by showing a progress dialog
 * until an upload or offline save closes the screen.
 */
package com.soltabex.iranshao.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.customviews.CircularProgressBar;
import com.soltabex.iranshao.customviews.RunningData;
import com.soltabex.iranshao.customviews.RunningStateManager;
import com.soltabex.iranshao.entities.Exercise;
import com.soltabex.iranshao.events.PowerEvent;
import com.soltabex.iranshao.events.RunCrashEvent;
import com.soltabex.iranshao.events.UpdateTrainEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerRunningComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ExitAppModule;
import com.soltabex.iranshao.injector.modules.NewRunModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.ExitAppPresenter;
import com.soltabex.iranshao.mvp.presenters.RunningPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.views.RunningView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.TrackHelper;
import com.soltabex.iranshao.utils.TypeFaceUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements RunningView so the presenter can drive the screen. Lifecycle calls are forwarded to
 * both the presenter and the map view.
 */
public class RunningA extends BaseA implements RunningView {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and cleared by the unbinder. They
     * must not be private.
     */
    @BindView(R.id.bmapView)
    MapView mapView;
    @BindView(R.id.controllayuot)
    RelativeLayout controllayuot;
    @BindView(R.id.maplayout)
    RelativeLayout maplayout;
    @BindView(R.id.targetlayout)
    LinearLayout targetlayout;
    @BindView(R.id.datalayout)
    LinearLayout datalayout;
    @BindView(R.id.timefakelayout)
    LinearLayout timefakelayout;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.pace)
    TextView pace;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.cal)
    TextView cal;
    @BindView(R.id.revealOn)
    Button revealOn;
    @BindView(R.id.timeName)
    TextView timeName;
    @BindView(R.id.timefake)
    TextView timeFake;
    @BindView(R.id.stopPb)
    CircularProgressBar stopPb;
    @BindView(R.id.runStop)
    Button runStop;
    @BindView(R.id.gpsStrength)
    ImageView gpsStrength;
    @BindView(R.id.targetDistance)
    TextView targetDistance;

    /**
     * Set by the component built in setupActivityComponent. onCreate reads them only after
     * super.onCreate.
     */
    @Inject
    UserPresenter userPresenter;
    @Inject
    ExitAppPresenter exitAppPresenter;
    @Inject
    RunningPresenter runningPresenter;

    /**
     * Created in initData. Every click handler, onBackPressed and getRunningState read it, so it
     * must exist before any of them run.
     */
    private RunningStateManager stateManager;

    /**
     * True while a press on the stop button is in progress, so only the first touch event of a
     * gesture starts the countdown.
     */
    private boolean startTouch;
    /**
     * Read from checkException in initData and consumed once in initMapSDK, which resets it so the
     * restore does not repeat on later GPS callbacks.
     */
    private boolean needRestore;
    private CountDownTimer countDownTimer;
    private int animatorTime;
    private boolean hasSound = true;
    private AudioManager audioManager;
    private ProgressDialog dialog;
    /**
     * Hold time in ms needed to finish a run; also used as the maximum of the stop progress bar.
     */
    private int longTouchTime = 1000;
    private AMap aMap;

    /**
     * Shows the map, hides the data and control layouts, and cross-fades the target layout out and
     * the time layout in.
     */
    @OnClick(R.id.revealOn)
    void revealOn() {
        revealOnMapView();
        targetFadeOutAnimator();
        runningPresenter.ShowMapAgain();
        SensorUtils.track(this, "app_running_map");
    }

    @OnClick(R.id.revealOff)
    void revealOff() {
        revealOffMapView();
        targetFadeInAnimator();
    }

    /**
     * Tracking starts only in onOver after the ready-go sequence ends, so no data is recorded
     * during the countdown.
     */
    @OnClick(R.id.startRun)
    void startRun() {
        runningPresenter.mediaStart321();
        stateManager.toStateReadyGo(new RunningStateManager.OnReadyGoListener() {
            @Override
            public void onOver() {
                runningPresenter.startRun();
            }
        });
        SensorUtils.track(this, "app_running_begin");
    }

    @OnClick(R.id.pause)
    void runPause() {
        // The screen state changes first, then the presenter pauses, then audio plays. toRunPause
        // reaches this same sequence from the presenter.
        stateManager.toStatePause();
        runningPresenter.pauseRun();
        runningPresenter.mediaRunPause();
        SensorUtils.track(this, "app_running_stop");
    }

    @OnClick(R.id.runResume)
    void runResume() {
        stateManager.toStateRunning();
        runningPresenter.resumeRun();
        runningPresenter.mediaRunResume();
        SensorUtils.track(this, "app_running_continue");
    }

    @OnClick(R.id.lock)
    void lock() {
        // Changes only the screen state; the presenter is not told, and onBackPressed refuses to
        // leave while locked.
        stateManager.toStateRunningLock();
        SensorUtils.track(this, "app_running_lock");
    }

    @OnClick(R.id.unlock)
    void unlock() {
        stateManager.toStateRunning();
        SensorUtils.track(this, "app_running_unlock");
    }

    @OnClick(R.id.readyGo)
    void readyGo() {
    }

    @Deprecated
    @OnClick(R.id.initPosition)
    void initPosition() {

    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component with this activity and fresh modules, then fills the
        // @Inject fields.
        DaggerRunningComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .newRunModule(new NewRunModule())
                .exitAppModule(new ExitAppModule())
                .build().inject(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required views would not be
        // found.
        setContentView(R.layout.runninga);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        AppBarUtil.initAppBarTranslate(this, "");
        // The map view needs every lifecycle call forwarded: create, resume, pause, destroy and
        // save state are all passed on in this class.
        mapView.onCreate(savedInstanceState);
        // The presenter is attached before initRunningShow reads its data and before any callbacks
        // can reach this view.
        runningPresenter.attachView(this);
        initTypeFace();
        initAudioManager();
        initData();
        initTargetlayout(userPresenter.getTodayRunTarget());
        // Shows the presenter's current values at once instead of waiting for the first update.
        initRunningShow(runningPresenter.getRunningData());
        initDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // 友盟页面统计
        MobclickAgent.onPageStart("RunningA");
        MobclickAgent.onResume(this);
        // Sound and auto-stop settings are re-read on every resume, so changes made in the run
        // settings screen apply on return.
        checkSoundState();
        checkAutoStopState();
        // Starts the permission, then GPS, then map chain on each resume. The result arrives in
        // requestPermissionStorage.
        runningPresenter.requestPermission(this);
        runningPresenter.onResume();
        runningPresenter.ShowMapAgain();
        showNewFeature();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        MobclickAgent.onPageEnd("RunningA");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        runningPresenter.onStop();
        // The presenter saves its state each time the screen leaves view, not only when a run
        // ends.
        runningPresenter.saveOnStop();
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down and the EventBus subscription dropped before super.onDestroy.
        // The map view is destroyed last.
        runningPresenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.runninga, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                SensorUtils.track(this, "app_running_back");
                onBackPressed();
                break;
            }
            case R.id.menu_run_setting: {
                Router.toRunSettingA(this);
                SensorUtils.track(this, "app_running_settings");
                break;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Leaving is refused while locked, and also while either the presenter or the state
        // manager reports running, countdown or pause. Only otherwise is the exit state set and
        // the screen closed.
        if (stateManager.isLocked()) {
            ToastUtils.show(this, "解锁先");
        } else {
            if (runningPresenter.isRunning() || stateManager.isRunning() || stateManager.isCountDown() || stateManager.isPauseing()) {
                ToastUtils.show(this, "请先结束跑步");
            } else {
                exitAppPresenter.setExitAppState(true);
                super.onBackPressed();
            }
        }
    }

    /**
     * The dialog cannot be dismissed by the user; dataUploaded dismisses it in both its success
     * and failure branches.
     */
    private void initDialog() {
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("绘制跑步轨迹...");
    }

    private void initTypeFace() {
        TypeFaceUtils.getInstance(this).changeTypeFace(targetDistance, distance, pace, time, cal, timeFake);
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void requestPermissionStorage(boolean b) {
        // Denial closes the screen with a notice; a grant moves on to the GPS check, whose answer
        // comes back in showDialogOfGPSOpenState.
        if (!b) {
            ToastUtils.show(this, "您未允许跑步马拉松获取系统位置权限，跑步轨迹记录功能无法使用");
            finish();
        } else {
            runningPresenter.checkGPSState(this);
        }
    }

    @Override
    public void showDialogOfGPSOpenState(boolean state) {
        // With GPS on, the map is set up. With it off, a dialog offers the GPS settings or closes
        // the screen. The later setCancelable(false) overrides the earlier true, so the dialog
        // cannot be dismissed otherwise.
        if (state) {
            initMapSDK();
        } else {
            new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                    .setCancelable(true)
                    .setTitle("GPS提示")
                    .setMessage("只有开启 GPS 才能记录运动,请开启<准确度高> GPS 定位模式")
                    .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Router.toGPSSettingA(RunningA.this);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    RunningA.this.finish();
                }
            }).setCancelable(false).show();
        }
    }

    @Override
    public void updateRunningData(RunningData runningData) {
        // New data is drawn only when the presenter allows drawing. initRunningShow moves the
        // drawing onto the UI thread.
        if (runningPresenter.isCanDraw()) {
            initRunningShow(runningData);
        }
    }

    @Override
    public void dataUploaded(Exercise exercise, String medalsName, String trackData) {
        // A null trackData means the upload failed: the dialog closes, a network error shows, and
        // the screen stays open.
        if (trackData != null) {
            exitAppPresenter.setExitAppState(true);
            runningPresenter.setNeedSave(false);
            runningPresenter.clearSvae();
            runningPresenter.onStop();
            runningPresenter.onDestroy();
            dialog.dismiss();
            // Only an exercise with an id refreshes the training view, saves the track and opens
            // the record screen. In either case the screen then finishes.
            if (exercise.id != null) {
                // Splitting done_at on spaces and taking index 0 keeps the text before the first
                // space, or the whole string if there is none.
                EventBus.getDefault().post(new UpdateTrainEvent(exercise.done_at.split(" ", -1)[0]));
                TrackHelper.newInstance().saveTrackData(trackData);
                Router.toRunrecordGPSShowA(this, exercise, medalsName, 261);
            }
            finish();
        } else {
            dialog.dismiss();
            ToastUtils.show(this, "网络错误,请稍后再试");
        }
    }

    @Override
    public void startUploadData() {
        runningPresenter.getLocationHistory();
    }

    @Override
    public int getRunningState() {
        // The checks run in order lock, running, pause, and the first match wins. Any other state,
        // such as countdown, gives 0.
        if (stateManager.isLocked())
            return 291; // 锁屏
        else if (stateManager.isRunning())
            return 292; // 跑步中
        else if (stateManager.isPauseing())
            return 293; // 暂停
        else
            return 0;
    }

    @Override
    public void restoreView(int type) {
        // The reverse of getRunningState. Any other value, including 0, leaves the screen state
        // unchanged.
        switch (type) {
            case 291: {
                stateManager.toStateRunningLock();
                break;
            }
            case 292: {
                stateManager.toStateRunning();
                break;
            }
            case 293: {
                stateManager.toStatePause();
                break;
            }
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void traceService(boolean b) {
    }

    @Override
    public void saveAsOfflineData(boolean isStartforceOver) {
        // The notice appears only for a forced offline save. Either way the trace stops, an
        // offline track is recorded for the user, and the screen closes.
        if (isStartforceOver)
            ToastUtils.show(this, "网络异常,已保存为离线轨迹");
        exitAppPresenter.setExitAppState(true);
        runningPresenter.stopTrace();
        runningPresenter.onDestroy();
        userPresenter.setHasOfflineTrack(true);
        finish();
    }


    @Override
    public void toRunPause() {
        // Runs the same sequence as a tap on pause, posted to the UI thread so a caller on another
        // thread can use it safely.
        RunningA.this.runOnUiThread(() -> RunningA.this.runPause());
    }

    @Override
    public void toRunResume() {
        RunningA.this.runOnUiThread(() -> RunningA.this.runResume());
    }

    @Override
    public void locationPointError() {

    }


    /**
     * The map is taken before setUpMap receives it, then the timer task starts. A pending restore
     * opens the crash screen with the over-an-hour flag and restores data once.
     */
    private void initMapSDK() {
        initAMap();
        runningPresenter.setUpMap(userPresenter.getUserSlug(), mapView.getMap());
        runningPresenter.startTimeTask();
        if (needRestore) {
            if (runningPresenter.isCrashedOverHour()) {
                Router.toRunCrashA(this, true);
            } else {
                Router.toRunCrashA(this, false);
            }
            runningPresenter.restoreData();
            needRestore = false;
        }
    }

    private void initAMap() {
        // Keeps the first map instance, since this path can run again on each resume.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    private void initData() {
        // The exception check is read before the exit state is set to false, so it reflects the
        // previous session.
        needRestore = exitAppPresenter.checkException();
        exitAppPresenter.setExitAppState(false);
        stateManager = new RunningStateManager(this);
        stateManager.onStart();
        animatorTime = 300;
        stopPb.setProgress(0);
        // Holding the stop button for longTouchTime ms finishes the run
        runStop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The first touch event of a gesture starts a countdown that ticks every 50 ms.
                // For example, with 300 ms left the bar shows 1000 - 300 = 700 of 1000.
                if (!startTouch) {
                    startTouch = true;
                    stopPb.setMax(longTouchTime);
                    stopPb.setProgress(0);
                    countDownTimer = new CountDownTimer(longTouchTime, 50) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            stopPb.setProgress((int) (longTouchTime - millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            stopPb.setProgress(longTouchTime);
                            // Reached only if the button is held the full longTouchTime; the bar
                            // is filled first, then the run is finished.
                            toShare();
                        }
                    }.start();
                }
                // Releasing or cancelling the touch stops the countdown and empties the bar. After
                // onFinish, cancel has no further effect.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    startTouch = false;
                    countDownTimer.cancel();
                    stopPb.setProgress(0);
                }
                // Returning false leaves the event to the button's normal touch handling.
                return false;
            }
        });
    }

    /**
     * Shows the map and hides the reveal button and the data and control layouts; revealOffMapView
     * reverses this.
     */
    private void revealOnMapView() {
        ViewUtils.setVisibility(View.VISIBLE, maplayout);
        ViewUtils.setVisibility(View.GONE, revealOn, datalayout, controllayuot);
    }

    private void revealOffMapView() {
        ViewUtils.setVisibility(View.GONE, maplayout);
        ViewUtils.setVisibility(View.VISIBLE, revealOn, datalayout, controllayuot);
    }

    /**
     * Posted to the UI thread because updateRunningData may be called from the presenter off the
     * main thread. timeFake mirrors time for the layout shown over the map.
     */
    private void initRunningShow(final RunningData data) {
        RunningA.this.runOnUiThread(() -> {
            distance.setText(data.getDistanceShow());
            pace.setText(data.getPaceShow());
            time.setText(data.getTimesShow());
            cal.setText(data.getCalShow());
            timeFake.setText(data.getTimesShow());
            gpsStrength.setImageLevel(getGPSLevel(data.getGpsState()));
        });
    }

    /**
     * Maps the GPS state to an image level: 0 gives 1, 1 gives 2, values up to 4 give 3, and above
     * 4 gives 4. A negative state also gives 3, because it passes the up-to-4 test.
     */
    private int getGPSLevel(int state) {
        int level;
        if (state == 0) {
            level = 1;
        } else if (state == 1) {
            level = 2;
        } else if (state <= 4) {
            level = 3;
        } else {
            level = 4;
        }
        return level;
    }

    private void initTargetlayout(String target) {
        // A null or empty target hides the layout with INVISIBLE, so it keeps its space. Otherwise
        // the target is shown with the kilometre suffix.
        if (TextUtils.isEmpty(target)) {
            targetlayout.setVisibility(View.INVISIBLE);
        } else {
            targetlayout.setVisibility(View.VISIBLE);
            targetDistance.setText(
                    target + "公里");
        }
    }

    private void targetFadeOutAnimator() {
        // The time layout is made visible before its alpha rises from 0. The reverse animator only
        // fades it back to 0 and never hides it.
        timefakelayout.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(targetlayout, "alpha", 1f, 0f).setDuration(animatorTime);
        ObjectAnimator animfake = ObjectAnimator.ofFloat(timefakelayout, "alpha", 0f, 1f).setDuration(animatorTime);
        AnimatorSet animi = new AnimatorSet();
        animi.setDuration(animatorTime);
        animi.setInterpolator(new AccelerateDecelerateInterpolator());
        animi.playTogether(anim, animfake);
        animi.start();

    }

    private void targetFadeInAnimator() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(targetlayout, "alpha", 0f, 1.0f).setDuration(animatorTime);
        ObjectAnimator animfake = ObjectAnimator.ofFloat(timefakelayout, "alpha", 1f, 0f).setDuration(animatorTime);
        AnimatorSet animi = new AnimatorSet();
        animi.setDuration(animatorTime);
        animi.setInterpolator(new AccelerateDecelerateInterpolator());
        animi.playTogether(anim, animfake);
        animi.start();
    }

    private void toShare() {
        // Runs shorter than 0.1 in the distance's units cannot be saved. The dialog offers to
        // resume, or to stop tracking and close without uploading.
        if (runningPresenter.getRunningData().getDistance() < 0.1) {
            // Sets the flag to save before the choice is made; resuming sets it again.
            runningPresenter.setNeedSave(true);
            new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                    .setCancelable(true)
                    .setMessage("此次运动距离太短，无法保存，是否结束本次运动？")
                    .setPositiveButton("继续运动", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RunningA.this.stateManager.toStateRunning();
                            RunningA.this.runningPresenter.setNeedSave(true);
                            RunningA.this.runningPresenter.resumeRun();
                            SensorUtils.track(RunningA.this.getThis(), "app_running_notice_yes");
                        }
                    }).setNegativeButton("结束运动", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    RunningA.this.exitAppPresenter.setExitAppState(true);
                    RunningA.this.runningPresenter.stopTrace();
                    RunningA.this.runningPresenter.onDestroy();
                    SensorUtils.track(RunningA.this.getThis(), "app_running_notice_no");
                    RunningA.this.finish();
                }
            }).setCancelable(false).show();
            SensorUtils.track(this, "app_running_finish", new Object[][]{new String[]{"state", "unfinish"}});
        } else {
            runningPresenter.mediaRunFinish();
            // The progress dialog is not shown on a closing activity. Otherwise it stays up until
            // dataUploaded dismisses it.
            if (!isFinishing())
                dialog.show();
            SensorUtils.track(this, "app_running_finish", new Object[][]{new String[]{"state", "finish"}});
        }
    }

    private void initAudioManager() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Mutes or unmutes the music stream to match the run's sound setting; this runs on each
     * resume.
     */
    private void checkSoundState() {
        hasSound = runningPresenter.getRunAudioSoundState();
        if (hasSound) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    private void checkAutoStopState() {
        runningPresenter.updateAutoStopState();
    }

    public boolean isPauseing() {
        return stateManager.isPauseing();
    }

    /**
     * Called through EventBus, which is registered in onCreate and unregistered in onDestroy.
     */
    @Subscribe
    public void onchangePowerEvent(PowerEvent event) {
        runningPresenter.onPowerChange(event.action);
    }

    @Subscribe
    public void onRunCrashEvent(RunCrashEvent event) {
        // Type 1 finishes the run as a full stop-button hold would, type 3 saves it offline, and
        // any other type is ignored.
        if (event.type == 1) {
            toShare();
        } else if (event.type == 3) {
            runningPresenter.saveAsOfflineData();
        }
    }

    private void showNewFeature() {
        // The guide runs until the user finishes or cancels it. Either outcome sets the flag, so
        // it appears at most once after that. The target views are looked up when the 1000 ms
        // delay ends.
        if (!runningPresenter.isNewFeature("_gps_run_setting")) {
            ViewUtils.runonUIDelay(this, () -> {
                new TapTargetSequence(this)
                        .targets(
                                TapTarget.forView(findViewById(R.id.menu_run_setting), "跑步设置", "自动暂停和防杀死设置"),
                                TapTarget.forView(findViewById(R.id.gpsLayout), "显示GPS信号"))
                        .listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                runningPresenter.setNewFeature("_gps_run_setting", true);
                            }

                            @Override
                            public void onSequenceCanceled(TapTarget lastTarget) {
                                runningPresenter.setNewFeature("_gps_run_setting", true);
                            }
                        }).start();
            }, 1000);
        }
    }
}
