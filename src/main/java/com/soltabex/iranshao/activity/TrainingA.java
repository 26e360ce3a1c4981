/*
 * Hosts the training screen: a FragmentTrain placed in the training_content frame, plus a floating
 * action menu whose buttons start a manual record or a GPS run inside that fragment. onCreate must
 * bind views, attach the injected presenters, add the fragment and then set up the menu, in that
 * order. Public calendar and pager methods forward to the fragment through getTrainF. Presenter
 * callbacks for action-set videos, plan summaries, plan weeks, missing plans and offline sync
 * arrive through the implemented view interfaces. The showInFront flag links the
 * storage-permission callback to the download progress handling.
 */
package com.soltabex.iranshao.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.customviews.MissingPlanDialog;
import com.soltabex.iranshao.entities.ActionSetResponse;
import com.soltabex.iranshao.entities.DetailTrainInfoResponse;
import com.soltabex.iranshao.entities.MissingPlanResponse;
import com.soltabex.iranshao.entities.TrainInfoVideo;
import com.soltabex.iranshao.entities.TrainPlansWeeksResponse;
import com.soltabex.iranshao.entities.response.TrainPlanSummaryResp;
import com.soltabex.iranshao.fragment.FragmentTrain;
import com.soltabex.iranshao.fragment.TrainFinishDialogFragment;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerCalendarComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.CalendarModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.ActionSetPresenter;
import com.soltabex.iranshao.mvp.presenters.CalendarPresenter;
import com.soltabex.iranshao.mvp.presenters.RaceInfoPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.views.ActionSetView;
import com.soltabex.iranshao.mvp.views.CalendarView;
import com.soltabex.iranshao.mvp.views.MissingPlanView;
import com.soltabex.iranshao.mvp.views.RaceInfoView;
import com.soltabex.iranshao.mvp.views.SyncDataView;
import com.soltabex.iranshao.mvp.views.TrainPlanWeeksView;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.TrackWithRunnable;
import com.soltabex.iranshao.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;

public class TrainingA extends BaseA implements CalendarView,SyncDataView,ActionSetView,RaceInfoView,TrainPlanWeeksView, MissingPlanView {

    @Inject
    ActionSetPresenter actionSetPresenter;

    @Inject
    CalendarPresenter presenter;

    @Inject
    RaceInfoPresenter raceInfoPresenter;

    @Inject
    UserPresenter userPresenter;

    @BindView(R.id.fabMenu)
    FloatingActionMenu fabmenu;
    @BindView(R.id.training_content)
    FrameLayout mTrainingContent;

    private FragmentManager mFragmentManager;
    private FragmentTransaction mTransaction;
    private FragmentTrain mFragmentTrain;
    private ProgressDialog progress;
    /**
     * True while the user is waiting on a video download started from requestPremissionStorage.
     * downloadState shows the progress dialog and opens the ready screen only while it is set, and
     * cancelling or dismissing the dialog clears it.
     */
    private boolean showInFront=false;

    /**
     * Closes the menu with its animation, then hands Router a tracked runnable. That runnable
     * creates a record in the fragment 300 ms later on the UI thread and tracks the event.
     */
    @OnClick(R.id.newRecord)
    void newRecord() {
        fabmenu.close(true);
        Router.toRegisterOrLoginA(this, new TrackWithRunnable(265, "app_train_page_fab_addrecord", () -> {
            // Wait for the fab menu to close before opening the record screen
            ViewUtils.runOnUIDelay(() -> {
                if (null != getTrainF()) {
                    getTrainF().createRecord();
                    SensorUtils.track(getThis(), "app_running_addrecord");
                }
            }, 300);
        }));
    }

    /**
     * Same flow as newRecord, but the delayed runnable starts a running session instead of a
     * record and tracks a different event name.
     */
    @OnClick(R.id.newGPS)
    void newGPS() {
        fabmenu.close(true);
        Router.toRegisterOrLoginA(this, new TrackWithRunnable(265, "app_train_page_fab_running", () -> {
            // Wait for the fab menu to close before starting the run
            ViewUtils.runOnUIDelay(() -> {

                if (null != getTrainF()) {
                    getTrainF().createRunning();
                    SensorUtils.track(getThis(), "app_running_running");
                }
            }, 300);
        }));
    }

    /**
     * Unlike newRecord, there is no menu close, no Router step and no delay: the record is created
     * at once.
     */
    @OnClick(R.id.fab_new_record)
    void newRecord2() {
        if (null != getTrainF()) {
            getTrainF().createRecord();
            SensorUtils.track(getThis(), "app_running_addrecord");
        }
    }


    /**
     * Order matters: setContentView and ButterKnife.bind must come before anything that touches
     * fabmenu or training_content. initPresenter dereferences the four injected presenter fields,
     * so they must already be set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        ButterKnife.bind(this);
        initPresenter();
        initFM();
        initView();
        createCustomAnimation();
    }


    /**
     * Tapping outside the open menu closes it. An event is tracked each time the menu opens;
     * closing is not tracked.
     */
    private void initView() {
        fabmenu.setClosedOnTouchOutside(true);
        fabmenu.setOnMenuToggleListener(opened -> {
            if (opened) {
                SensorUtils.track(getThis(), "app_trainingday_running");
            }
        });
    }

    /**
     * Replaces the menu's icon toggle with a two-step pulse: the icon shrinks from full size to
     * 20% in 50 ms, then grows back over 150 ms, about 200 ms in all.
     */
    private void createCustomAnimation() {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(fabmenu.getMenuIconView(), "scaleX", 1.0f, 0.2f);
        ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(fabmenu.getMenuIconView(), "scaleY", 1.0f, 0.2f);

        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(fabmenu.getMenuIconView(), "scaleX", 0.2f, 1.0f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(fabmenu.getMenuIconView(), "scaleY", 0.2f, 1.0f);

        scaleOutX.setDuration(50L);
        scaleOutY.setDuration(50L);

        scaleInX.setDuration(150L);
        scaleInY.setDuration(150L);

        // The icon is swapped when the grow step starts, while it is at its smallest, so the
        // change is hard to see. isOpened picks the close icon for an open menu and the default
        // icon otherwise.
        scaleInX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                fabmenu.getMenuIconView()
                        .setImageResource(fabmenu.isOpened()
                                ? R.drawable.ic_close : R.drawable.main_multi_fab);
            }
        });

        set.play(scaleOutX).with(scaleOutY);
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        // The overshoot interpolator with tension 2 applies to every child animator, so the grow
        // step briefly passes full size before settling.
        set.setInterpolator(new OvershootInterpolator(2));

        fabmenu.setIconToggleAnimatorSet(set);
    }


    /**
     * Registers this activity as the view of each presenter. userPresenter takes three roles (sync
     * data, plan weeks, missing plans) and also receives setAppMainStart(true).
     */
    private void initPresenter() {
        presenter.attachView(this);
        actionSetPresenter.attachView(this);
        raceInfoPresenter.attachView(this);
        userPresenter.attachSyncDataView(this);
        userPresenter.setAppMainStart(true);
        userPresenter.attachWeekView(this);
        userPresenter.attachMissingPlanView(this);
    }


    /**
     * On a fresh activity mFragmentTrain is null, so the fragment is created and placed into
     * training_content under the tag "fragmentTrain" with a fade transition. The single
     * transaction is committed at the end.
     */
    private void initFM() {
        mFragmentManager = getSupportFragmentManager();
        mTransaction = mFragmentManager.beginTransaction();
        mTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (mFragmentTrain == null) {
            mFragmentTrain = new FragmentTrain();
            mTransaction.replace(R.id.training_content, mFragmentTrain, "fragmentTrain");
        }
        else {
            mTransaction.show(mFragmentTrain);
        }
        mTransaction.commit();
    }

    /**
     * Never returns null: when the field is empty, a new FragmentTrain is created and kept in the
     * field.
     */
    private FragmentTrain getTrainF(){
        return ( mFragmentTrain != null) ? mFragmentTrain : (mFragmentTrain = new FragmentTrain());
    }

    public boolean checkTrainPlanFinish(String date) {
        return raceInfoPresenter.checkTrainPlanFinish(date);
    }

    /**
     * Slides the whole menu vertically by 300 pixels. With flag true it moves from 300 to 0, back
     * into place; with false it moves from 0 to 300, down and out. The animation uses the default
     * duration and eases in and out.
     */
    public void changeFabShowState(boolean flag){
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(fabmenu,
                "translationY", (flag ? 300 : 0), (!flag ? 300 : 0));
        set.play(scaleOutX);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
    }

    /**
     * Only requests the summary for the given time; showTrainPlanSummary is the view callback that
     * displays such a summary.
     */
    public void showTrainFinish(String time){
        raceInfoPresenter.trainPlanSummary(time);
    }

    /**
     * Builds the calendar component from the app component and four modules, and injects the four
     * presenter fields that initPresenter and the callbacks below rely on.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerCalendarComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .calendarModule(new CalendarModule())
                .userInfoModule(new UserInfoModule())
                .build()
                .inject(this);
    }

    /**
     * This and the following calendar methods pass straight through to the fragment returned by
     * getTrainF.
     */
    public void updateCalendarSelected(){
        if(null!=getTrainF())
            getTrainF().updateCalendarSelected();
    }

    public void dayViewpagerScrolled(int position,int direction,boolean monthChange){
        if(null!=getTrainF())
            getTrainF().dayViewpagerScrolled(position,direction,monthChange);
    }

    public void calendarMonthChange(int position){
        if(null!=getTrainF())
            getTrainF().calendarMonthChange(position);
    }

    public void calendarSelectedChange(int position){
        if(null!=getTrainF())
            getTrainF().calendarSelectedChange(position);
    }

    public void backToday(){
        if(null!=getTrainF())
            getTrainF().backToday();
    }

    public void seekToSomeDay(int position, LocalDate localDate) {
        if(null!=getTrainF())
            getTrainF().seekToSomeDay(position,localDate);
    }

    /**
     * Applies flag now and schedules the opposite value 800 ms later on the Timer's own background
     * thread. For example, false blocks swiping for 800 ms and then restores it.
     */
    public void setDayFViewPagerSwipeEnable(boolean flag){
        if(null!=getTrainF()) {
            getTrainF().setDayFViewPagerSwipeEnable(flag);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if(getTrainF()!=null)
                        getTrainF().setDayFViewPagerSwipeEnable(!flag);
                    cancel();
                }
            },800);
        }
    }

    public CalendarPresenter getPresenter(){
        return presenter;
    }
    public UserPresenter getUserPresenter() { return  userPresenter; }
    /**
     * Same timed toggle as setDayFViewPagerSwipeEnable, applied to the calendar pager.
     */
    public void setCalendarFViewPagerSwipeEnable(boolean flag) {
        if(null!=getTrainF()) {
            getTrainF().setCalendarFViewPagerSwipeEnable(flag);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if(getTrainF()!=null)
                        getTrainF().setCalendarFViewPagerSwipeEnable(!flag);
                    cancel();
                }
            },800);
        }
    }

    /**
     * Required by the view interfaces; this screen takes no action on either callback.
     */
    @Override
    public void showCalendar(ArrayList<LocalDate> timeArray) {

    }

    @Override
    public void onError(String msg) {

    }

    /***************************************************************SyncDataView*********************************************************************/

    @Override
    public void syncData(int syncDataOfflineTrack,boolean haveMore) {
        // Both arguments are ignored; every sync callback shows the same toast.
        ToastUtils.show(this, "离线轨迹已同步");
    }


    /***************************************************************ActionSetView*********************************************************************/
    @Override
    public void requestPremissionStorage(boolean flag,TrainInfoVideo  video,int time){
        // With flag false only a toast appears and nothing is fetched. With true, showInFront is
        // set before the request so the later download progress is shown to the user.
        if(!flag) {
            ToastUtils.show(this, "未授权,无法下载视频");
        }
        else {
            showInFront=true;
            actionSetPresenter.getActionSets(video.id, time);
        }
    }


    /**
     * Returns the application context rather than the activity itself.
     */
    @Override
    public Context getContext() {
        return this.getApplicationContext();
    }

    /**
     * Handles three cases for a non-null response. If the set for this time and id is already
     * stored, it is loaded and the ready screen opens. On Wi-Fi the download starts directly;
     * otherwise the user is asked first. A null response does nothing.
     */
    @Override
    public void showActionSet(ActionSetResponse response, int time) {
        if(response!=null) {
            if (actionSetPresenter.isActionSetDownloaded(time+"",response.action_set.id)) {
                actionSetPresenter.setActionSet(response.action_set);
                actionSetPresenter.toReadyMeidaA(this, time);
            } else if (NetUtils.isWifi(this)){
                actionSetPresenter.downloadFile(response, time);
            } else{

                // The later setCancelable(false) overrides the earlier true, so this dialog closes
                // only through its buttons. The positive button checks connectivity again because
                // it may have changed while the dialog was open.
                new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                        .setCancelable(true)
                        .setTitle("当前处于非Wi-Fi网络环境下")
                        .setPositiveButton("继续下载",new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog,int d){
                                if (NetUtils.checkIfHasNetwork(TrainingA.this)) {
                                    actionSetPresenter.downloadFile(response, time);
                                } else {
                                    ToastUtils.show(TrainingA.this, "当前没有网络");
                                }
                            }
                        })
                        .setNegativeButton("取消下载",null)
                        .setCancelable(false)
                        .show();
            }
        }
    }

    /**
     * Receives download progress. The first call only builds the dialog and does not apply its
     * state; later calls set the bar, so state 40 fills 40 of the maximum 100. The dialog is shown
     * only while showInFront holds.
     */
    @Override
    public void downloadState(int state, int time) {
        if(progress==null) {
            progress = new ProgressDialog(this);
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setCancelable(true);
            progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    showInFront=false;
                }
            });
            progress.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showInFront=false;
                }
            });
            progress.setCanceledOnTouchOutside(false);
            progress.setTitle("正在下载视频...");
            progress.setMax(100);
            // The negative button records the refusal. Pressing it also dismisses the dialog,
            // which clears showInFront through the dismiss listener, so a finished download no
            // longer opens the ready screen.
            progress.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SensorUtils.track(getThis(), "app_video_download_no");
                }
            });
        }
        else {
            progress.setProgress(state);
        }
        if(showInFront){
            progress.show();
        }
        // A state of 101 closes the dialog and resets the bar to 0 for the next download; if the
        // user is still waiting, it also opens the ready screen. A state of -1 only closes the
        // dialog.
        if(state == 101) {
            if(progress!=null) {
                progress.dismiss();
                progress.setProgress(0);
            }
            if(showInFront) {
                actionSetPresenter.toReadyMeidaA(this, time);
            }
        }
        else if (state == -1) {
            if (progress != null) {
                progress.dismiss();
            }
        }
    }

    /**
     * A null response is ignored. Otherwise the plan id is turned into a string and passed to
     * Router with an empty second argument and true.
     */
    @Override
    public void show(TrainPlansWeeksResponse response) {
        if (null != response){
            DetailTrainInfoResponse.TrainPlanBean trainPlanBean = response.train_plan;
            int trainPlanId = trainPlanBean.getId();
            Router.toSeePlanA(this, trainPlanId + "", "", true);
        }
    }

    /**
     * The summary reaches the dialog fragment as a JSON string built with Gson; when there is no
     * summary, nothing is shown.
     */
    @Override
    public void showTrainPlanSummary(TrainPlanSummaryResp resp){
        if(resp.summary!=null){
            TrainFinishDialogFragment dialogFragment = TrainFinishDialogFragment.newInstance(new Gson().toJson(resp.summary));
            dialogFragment.show(getSupportFragmentManager(), "trainfinish");
        }
    }

    /**
     * 展示漏掉的训练
     * @param missingPlanResponse
     */
    @Override
    public void showMissPlan(MissingPlanResponse missingPlanResponse){
        // Builds the dialog around this activity and passes it both the response and the shared
        // userPresenter.
        MissingPlanDialog dialog = new MissingPlanDialog(this);
        dialog.setMissingPlan(missingPlanResponse, userPresenter);
    }

}
