/*
 * Shows one finished run loaded by id: summary numbers, a date title, plan progress, medals, a
 * mood icon and, for runs with a GPS track, a map that can be expanded to full screen. onCreate
 * binds the views, reads the "id" extra, attaches the presenters and asks ShowRunRecordPresenter
 * for the record; the answer arrives in show, which fills the text fields that the pager adapter
 * hands to its fragments. The type field set in show (1 without a track, 2 with one) decides how
 * many tabs exist and whether RunningPresenter draws the track. Whether the map is minimized or
 * expanded is held by RunningPresenter and read by back handling, the mask click and the
 * kilometre-marker buttons. Menu items start either the share flow (permission, photo pick, crop)
 * or a confirmed delete that posts RecordDeletedEvent and closes the screen.
 */
package com.soltabex.iranshao.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.Medal;
import com.soltabex.iranshao.entities.RundisplayResponse;
import com.soltabex.iranshao.entities.UserConnectErrorsResponse;
import com.soltabex.iranshao.events.RecordDeletedEvent;
import com.soltabex.iranshao.fragment.RunRecordStepF;
import com.soltabex.iranshao.fragment.RunRecordTotalF;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerNewRunComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.NewRunModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.RunningPresenter;
import com.soltabex.iranshao.mvp.presenters.ShowRunRecordPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.views.RunInfoRecordView;
import com.soltabex.iranshao.mvp.views.ShowRunRecordView;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.TypeFaceUtils;
import com.soltabex.iranshao.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;

public class ShowRunRecordA extends BaseA implements ShowRunRecordView, RunInfoRecordView {

    private static final int REQUEST_CODE = 100;
    /**
     * Bound fields are package-private because the ViewBinder assigns them directly from outside
     * the class.
     */
    @BindView(R.id.bmapView)
    com.amap.api.maps.MapView mapView;
    @BindView(R.id.appbar_title)
    TextView appbarTitle;
    @BindView(R.id.pb_progress)
    CircularProgressBar pbProgress;
    @BindView(R.id.tv_target_distance)
    TextView tvTargetDistance;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_pace)
    TextView tvPace;
    @BindView(R.id.tv_calories)
    TextView tvCalories;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_medals)
    LinearLayout llMedals;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.tv_medals_size)
    TextView tvMedalsSize;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.maskbgNoClick)
    ImageView maskBackgroundNoClick;
    @BindView(R.id.notebg)
    ImageView notebg;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.device)
    TextView device;
    @BindView(R.id.todayTarget)
    TextView todayTarget;
    @BindView(R.id.deviceLayout)
    RelativeLayout deviceLayout;
    /**
     * Text copies of the exercise values made in show; MyFragmentPageAdapter passes them to
     * RunRecordTotalF, so they must be set before the adapter builds its first page.
     */
    private String bpm;
    private String distance;
    private String calories;
    private String duration;
    private String pace;
    /**
     * JSON form of the exercise's pace_splits for RunRecordStepF; stays null when the run has no
     * track points or no splits.
     */
    private String runPaceSteps;
    @Inject
    ShowRunRecordPresenter presenter;
    @Inject
    RunningPresenter runningPresenter;
    @Inject
    UserPresenter userPresenter;
    private AMap aMap;
    /**
     * 0 until show runs, then 1 for a run without track points and 2 for one with them; drives the
     * page count and whether the map is set up.
     */
    private int type;
    private String height;
    private CircularProgressBar circularProgressBar;
    /**
     * Record id from the launching Intent's "id" extra; used to load, retry, update the note,
     * delete and mark the record for sharing.
     */
    private String itemId;
    /**
     * Provider code from the exercise, sent as the device property of analytics events; null until
     * show runs.
     */
    private String provider;
    private String note;
    /**
     * Raw done_at text kept so the delete event can carry it together with itemId.
     */
    private String doneAt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.maskbgWithClick)
    ImageView maskBackgroundWithClick;
    @BindView(R.id.minMap)
    ImageButton minMap;
    @BindView(R.id.kmOpen)
    ImageButton kmOpen;
    @BindView(R.id.kmClose)
    ImageButton kmClose;
    @BindView(R.id.ll_exercise)
    LinearLayout ll_exercise;
    @BindView(R.id.runDistanceLayout)
    View runDistanceLayout;
    @BindView(R.id.requestLocation)
    ImageButton requestLocation;
    @BindView(R.id.pbLayout)
    View pbLayout;


    @OnClick(R.id.requestLocation)
    void requestLocation() {
        runningPresenter.requestLocation();
        SensorUtils.track(this, "app_traindetail_map_location");
    }

    /**
     * The minimize button is visible only while the map is expanded (see changeMapView), so
     * onBackPressed here takes its collapse branch instead of leaving the screen.
     */
    @OnClick(R.id.minMap)
    void minMap() {
        onBackPressed();
    }

    @OnClick(R.id.kmClose)
    void kmClose() {
        // kmClose and kmOpen are mirror buttons: each toggles marker display in RunningPresenter
        // and swaps which of the two is visible, so one of them shows at a time while the map is
        // expanded.
        runningPresenter.switchKMShow();
        kmClose.setVisibility(View.GONE);
        kmOpen.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.kmOpen)
    void kmOpen() {
        runningPresenter.switchKMShow();
        kmClose.setVisibility(View.VISIBLE);
        kmOpen.setVisibility(View.GONE);
        SensorUtils.track(this, "app_traindetail_map_mark");
    }

    /**
     * Flips the map using the flag held by RunningPresenter, logging a different event for each
     * direction and storing the new state. The marker setting is then reset from the selected tab
     * (tab 0 passes true to setKMOff, tab 1 passes false) and updateKMShow redraws the controls to
     * match.
     */
    private void changeMapSize() {
        if (runningPresenter.isMapMin()) {
            changeMapView(false);
            runningPresenter.setMapMin(false);
            SensorUtils.track(this, "app_traindetail_page_map");
        } else {
            changeMapView(true);
            runningPresenter.setMapMin(true);
            SensorUtils.track(this, "app_traindetail_map_back");
        }

        if (tabs.getSelectedTabPosition() == 0) {
            runningPresenter.setKMOff(true);
        } else if (tabs.getSelectedTabPosition() == 1) {
            runningPresenter.setKMOff(false);
        }
        updateKMShow();
    }

    /**
     * Same tab rule as changeMapSize but through the two-argument setKMOff and without touching
     * the map size; runs on every tab selection.
     */
    private void changeTabState() {
        if (tabs.getSelectedTabPosition() == 0) {
            runningPresenter.setKMOff(true, true);
        } else if (tabs.getSelectedTabPosition() == 1) {
            runningPresenter.setKMOff(false, true);
        }

        updateKMShow();
    }

    /**
     * With the map minimized every map control is hidden; expanded, isKMOff picks which of kmClose
     * or kmOpen shows, and the exercise panel, distance layout and locate button appear.
     */
    private void updateKMShow() {
        if (runningPresenter.isMapMin()) {
            ViewUtils.setVisibility(View.GONE, kmClose, kmOpen, ll_exercise, runDistanceLayout, requestLocation);
        } else {
            if (runningPresenter.isKMOff()) {
                kmClose.setVisibility(View.VISIBLE);
                kmOpen.setVisibility(View.GONE);
            } else {
                kmClose.setVisibility(View.GONE);
                kmOpen.setVisibility(View.VISIBLE);
            }
            ll_exercise.setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(View.VISIBLE, ll_exercise, runDistanceLayout, requestLocation);
        }
    }

    /**
     * toMin true shows the tabs, pager, device line and the clickable mask, hides the minimize
     * button and returns the toolbar to offset 0. False does the reverse and slides the toolbar up
     * by its own height, so a 168-pixel toolbar animates to -168.
     */
    private void changeMapView(boolean toMin) {
        maskBackgroundNoClick.setVisibility(toMin ? View.GONE : View.VISIBLE);
        maskBackgroundWithClick.setVisibility(toMin ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(toMin ? View.VISIBLE : View.GONE);
        tabs.setVisibility(toMin ? View.VISIBLE : View.GONE);
        minMap.setVisibility(toMin ? View.GONE : View.VISIBLE);
        deviceLayout.setVisibility(!toMin ? View.GONE : View.VISIBLE);
        toolbar.animate().translationY(toMin ? 0 : -toolbar.getHeight()).setInterpolator(new
                        AccelerateDecelerateInterpolator());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showrun_record);
        // Views must be bound before mapView and the masks are used below; the MapView is then
        // driven through this activity's lifecycle callbacks here and in onResume, onPause,
        // onSaveInstanceState and onDestroy.
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        AppBarUtil.initAppBar(this, "");

        initAMap();
        initMaskBackgroundClick();
        itemId = getIntent().getStringExtra("id");

        presenter.attachView(this);
        userPresenter.attachRunInfoRecordView(this);

        presenter.getData(itemId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private void initAMap() {
        // The null check keeps the AMap controller from being fetched twice if this runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    @Override
    protected void onDestroy() {
        // RunningPresenter is released before super.onDestroy, and the MapView is destroyed last.
        runningPresenter.onDestroy();
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, share asks the presenter for permission (the answer arrives in
        // showPermmission), and delete opens a confirmation dialog; any other item goes to the
        // superclass, whose result is returned.
        boolean retValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.action_share:
                presenter.getPermission(this);
                SensorUtils.track(this, "app_traindetail_page_share", new String[][]{
                        {"device", provider}
                });
                break;

            case R.id.menu_record_delete:
                deleteRecord();
                break;

            default:
                retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when the map is minimized; with the map expanded it
        // collapses it instead.
        if (runningPresenter.isMapMin()) {
            super.onBackPressed();
        } else {
            changeMapSize();
        }
    }

    private void initMaskBackgroundClick() {
        // The clickable mask lies over the small map, so tapping it expands the map; show makes it
        // visible only for runs with a track.
        maskBackgroundWithClick.setOnClickListener(view -> changeMapSize());
    }

    private void deleteRecord() {
        SensorUtils.track(getThis(), "app_traindetail_page_menu", new String[][]{{"device", provider}});
        // Nothing is deleted until the positive button is pressed; the request passes position 0
        // and its outcome comes back in showDeleteResponse. The negative button has no listener,
        // so it only dismisses the dialog, as cancelling does.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(true).setMessage("确定永久删除此次跑步记录吗?\n" +
                "删除后将无法恢复").setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                userPresenter.deleteRecord(itemId, 0);
                SensorUtils.track(ShowRunRecordA.this, "app_traindetail_page_menu_delete", new String[][]{
                        {"device", provider}
                });
            }
        }).setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from this activity and the app component and fills the three
        // @Inject presenters; onCreate calls them, so they must be set by then.
        DaggerNewRunComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .newRunModule(new NewRunModule())
                .userInfoModule(new UserInfoModule())
                .build().inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_share_with_record_delete, menu);
        return true;
    }

    @Override
    public void show(RundisplayResponse runDisplayResponse) {
        if (runDisplayResponse != null) {
            errorViewHide();
        }
        rlContent.setVisibility(View.VISIBLE);
        RundisplayResponse.ExerciseBean exercise = runDisplayResponse.getExercise();
        // Calories come as a number and are turned into text by concatenation.
        calories = exercise.getCalories() + "";
        distance = exercise.getDistance();
        duration = exercise.getDuration();
        pace = exercise.getPace();
        String done_at = exercise.getDone_at();
        doneAt = exercise.getDone_at();
        height = exercise.ascent_and_descent;
        bpm = exercise.heart_rate;
        TypeFaceUtils.getInstance(this).changeTypeFace(tvCalories, tvPace, tvDistance, tvDuration);
        tvCalories.setText(calories);
        tvPace.setText(pace);
        tvDistance.setText(distance);
        tvDuration.setText(duration);

        // No provider title hides the device line; any title other than that one literal shows it
        // as an import label, and that literal leaves the line's visibility as the layout set it.
        if (TextUtils.isEmpty(exercise.provider_title)) {
            ViewUtils.setVisibility(View.GONE, device);
        } else if (!"跑步马拉松".equals(exercise.provider_title)) {
            ViewUtils.setVisibility(View.VISIBLE, device);
            device.setText("从" + exercise.provider_title + "导入");
        }

        provider = exercise.provider;

        // A run counts as tracked only when tracks and its inner list exist and hold at least one
        // point; an empty list falls to type 1, which hides the map and shows the note background.
        if (exercise.tracks != null && exercise.tracks.tracks != null && exercise.tracks.tracks.size() > 0) {
            type = 2;
            ViewUtils.setVisibility(View.VISIBLE, maskBackgroundWithClick);
            ViewUtils.setVisibility(View.GONE, notebg, maskBackgroundNoClick);
            if (exercise.pace_splits != null) runPaceSteps = new Gson().toJson(exercise.pace_splits);
        } else {
            type = 1;
            ViewUtils.setVisibility(View.GONE, maskBackgroundWithClick, mapView, maskBackgroundNoClick);
            ViewUtils.setVisibility(View.VISIBLE, notebg);
        }

        // Plan progress appears only for an active plan day. completion_rate is a fraction scaled
        // to percent and truncated, so 0.756 gives (int) 75.6 = 75, shown as 75% and animated over
        // 2500 ms.
        if (exercise.getTrain_plan_day() != null && exercise.getTrain_plan_day().isActive()) {
            pbLayout.setVisibility(View.VISIBLE);
            // 跑步计划 更新进度条
            double completion_rate = exercise.getCompletion_rate();
            int rate = (int) (completion_rate * 100);
            circularProgressBar = (CircularProgressBar) findViewById(R.id.pb_progress);
            int animationDuration = 2500; // 2500ms = 2,5s
            circularProgressBar.setProgressWithAnimation(rate, animationDuration);
            tvProgress.setText(rate + "%");
            todayTarget.setVisibility(View.VISIBLE);
            todayTarget.setText("今日已跑" + exercise.day_total_distance + "公里");
            tvTargetDistance.setVisibility(View.VISIBLE);
            tvTargetDistance.setText("目标" + exercise.getTrain_plan_day().getQuantity() + "公里");

        }

        // This runs after the plan block and overrides its todayTarget settings: the line shows
        // whenever day_total_distance is non-empty and not the literal text "null", and is hidden
        // otherwise.
        if (!TextUtils.isEmpty(exercise.day_total_distance) && !"null".equals(exercise.day_total_distance)) {
            // 当天总距离
            todayTarget.setVisibility(View.VISIBLE);
            todayTarget.setText("今日已跑" + exercise.day_total_distance + "公里");
        } else {
            todayTarget.setVisibility(View.GONE);
        }

        List<Medal> medals = exercise.getMedals();
        // The medal row and count appear only with at least one medal; with none, llMedals keeps
        // the visibility the layout gave it.
        if (medals.size() > 0) {
            ViewUtils.setVisibility(View.VISIBLE, llMedals);
            tvMedalsSize.setText("x" + medals.size());

        }

        // Five known emotion values map to five drawables; null hides the icon while keeping its
        // space, and an unknown value leaves the icon as the layout set it.
        if (exercise.getEmotion() == null) {
            ivEmoji.setVisibility(View.INVISIBLE);
        } else if ("tired".equals(exercise.getEmotion())) {
            ViewUtils.setVisibility(View.VISIBLE, ivEmoji);
            ivEmoji.setImageResource(R.drawable.feeling_one_pressed);
        } else if ("hard".equals(exercise.getEmotion())) {
            ViewUtils.setVisibility(View.VISIBLE, ivEmoji);
            ivEmoji.setImageResource(R.drawable.feeling_two_pressed);
        } else if ("normal".equals(exercise.getEmotion())) {
            ViewUtils.setVisibility(View.VISIBLE, ivEmoji);
            ivEmoji.setImageResource(R.drawable.feeling_three_pressed);
        } else if ("good".equals(exercise.getEmotion())) {
            ViewUtils.setVisibility(View.VISIBLE, ivEmoji);
            ivEmoji.setImageResource(R.drawable.feeling_four_pressed);
        } else if ("happy".equals(exercise.getEmotion())) {
            ViewUtils.setVisibility(View.VISIBLE, ivEmoji);
            ivEmoji.setImageResource(R.drawable.feeling_five_pressed);
        }

        // done_at is split at "T" into date and time; the date splits on "-" into year, month and
        // day and the time on ":" into hour and minute, seconds being dropped. Text without "T" or
        // without a colon after it throws ArrayIndexOutOfBoundsException here.
        String YMD = done_at.split("T")[0];
        String[] YMDArray = YMD.split("-");
        String other = done_at.split("T")[1];
        String hour = other.split(":")[0];
        String minute = other.split(":")[1];
        String title = YMDArray[0] + "年" + YMDArray[1] + "月" + YMDArray[2] + "日 " + hour + ":" + minute;
        appbarTitle.setText(title);
        // initTabs follows initViewPager because setupWithViewPager creates its tabs from the
        // adapter's pages and titles.
        initViewPager();
        initTabs();

        // Only tracked runs touch RunningPresenter: it is attached and given the map, then after
        // an 800 ms delay the map is made visible and the stored track is drawn.
        if (getType() == 2) {
            runningPresenter.attachActivity(this);
            runningPresenter.setUpMapSimple(userPresenter.getUserSlug(), mapView.getMap());
            ViewUtils.runonUIDelay(this, () -> {
                if (exercise.tracks != null) {
                    ViewUtils.setVisibility(View.VISIBLE, mapView);
                    runningPresenter.showHistoryTrack(exercise);
                }
            }, 800);
        }
    }

    private void initTabs() {
        // One tab is made per adapter page with the adapter's titles; the listener keeps the
        // marker setting in step with the tab and logs which tab, overall or period, was picked.
        tabs.setupWithViewPager(viewPager);

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabState();

                if (tab.getPosition() == 0) {
                    SensorUtils.track(ShowRunRecordA.this, "app_traindetail_page_tab", new String[]{"device", provider}, new String[]{"kind", "overall"});
                } else if (tab.getPosition() == 1) {
                    SensorUtils.track(ShowRunRecordA.this, "app_traindetail_page_tab", new String[]{"device", provider}, new String[]{"kind", "period"});
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Pages are built from the activity fields at the moment each is created: page 0 is the totals
     * fragment, page 1 the split fragment, each titled by getPageTitle.
     */
    class MyFragmentPageAdapter extends FragmentPagerAdapter {


        public MyFragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions past 1 yield null, but getCount never exceeds 2, so they are not
            // requested.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = RunRecordTotalF.newInstance(distance, duration, pace, calories, height, bpm, note);
                    break;
                case 1:
                    fragment = RunRecordStepF.newInstance(runPaceSteps);
                    break;
                default:
                    break;
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence titles = null;
            switch (position) {
                case 0:
                    titles = "总体";
                    break;
                case 1:
                    titles = "分段";
                    break;
                default:
                    break;
            }

            return titles;
        }

        @Override
        public int getCount() {
            // Follows type: 1 gives the totals page only, 2 adds the split page, and 0 (before
            // show) gives no pages.
            int count = 0;
            if (type == 1) {
                count = 1;
            } else if (type == 2) {
                count = 2;
            }
            return count;
        }
    }

    private void initViewPager() {
        MyFragmentPageAdapter adapter = new MyFragmentPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

    private int getType() {
        return type;
    }

    @Override
    public void showPermmission(Boolean granted) {
        // On grant, PhotoPicker is launched for a single photo and the summary is stored for the
        // next step; the picked photo comes back in onActivityResult. A refusal only shows a
        // toast.
        if (granted) {
            PhotoPicker.builder().setPhotoCount(1)
                    .setShowCamera(true)
                    .setShowGif(true)
                    .setPreviewEnabled(false)
                    .start(this, PhotoPicker.REQUEST_CODE);
            saveExerciseData();

        } else {
            ToastUtils.show(this, "未获得权限,无法分享");
        }
    }

    @Override
    public void changeMemo(BaseResponse baseResponse) {
        // success is compared as the text "true"; any other value shows the server's error text.
        if ("true".equals(baseResponse.success)) {
            ToastUtils.show(this, "备注已更新");
        } else {
            ToastUtils.show(this, baseResponse.error);
        }
    }

    @Override
    public void onError(String msg) {
        // Only the no-network message is handled, with a retry that reloads the same record; other
        // messages are ignored here.
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(() -> presenter.getData(itemId));
        }
    }

    private void saveExerciseData() {
        ApiSp sp = new ApiSp(ShowRunRecordA.this);
        // The four values are joined with commas in the order distance, duration, pace, calories,
        // so a reader must split them in that order; a null value is stored as the text null.
        String s = distance + "," + duration + "," + pace + "," + calories;
        sp.setUserExerciseInfo(s + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result for PhotoPicker's request that carries data; the first path is
        // taken since one photo was requested, the record id is saved, and the path and provider
        // go to the crop screen.
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE &&
                data != null) {
            ArrayList<String> photos =
                    data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            String path = photos.get(0);
            ApiSp sp = new ApiSp(ShowRunRecordA.this);
            sp.saveRecordExerciseId(itemId);
            Router.toCropimageA(ShowRunRecordA.this, 263, path,
                    true, new String[]{provider});

        }
    }

    /**
     * Public so code outside this class can send a new note for the current record through
     * ShowRunRecordPresenter.
     */
    public void updateNote(String note) {
        presenter.updateNote(itemId, note);
    }

    @Override
    public void showDeleteResponse(BaseResponse response, int position) {
        // Only a success response acts: a toast, a RecordDeletedEvent with doneAt and itemId for
        // EventBus subscribers, then the screen closes; a null or failed response leaves it open.
        if (response != null && "true".equals(response.success)) {
            ToastUtils.show(this, "删除成功");
            EventBus.getDefault().post(new RecordDeletedEvent(doneAt, itemId));
            finish();
        }
    }

    /**
     * This screen does nothing with these two RunInfoRecordView callbacks.
     */
    @Override
    public void showPassRecordResponse(BaseResponse response, int position) {

    }

    @Override
    public void showUserConnect(UserConnectErrorsResponse response) {

    }
}
