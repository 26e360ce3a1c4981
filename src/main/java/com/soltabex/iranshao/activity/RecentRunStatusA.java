/*
 * Collects a runner's recent race distance, its finishing time and last month's distance through
 * presenter dialogs, then moves on to the next screen of plan creation. Each row click passes the
 * current selection to the presenter. The presenter reports back through recentDistance,
 * recentDuration or lastMonthRunDistance, which store the choice, update the text and set a
 * readiness flag. The next button is enabled once presenter.canBtnClick accepts the three flags.
 * next turns the choices into a distance string and a time in seconds, builds a RunAssess, and
 * routes either to the final step or to the target page, depending on come4.
 */
package com.soltabex.iranshao.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.Const;
import com.soltabex.iranshao.entities.RunAssess;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.RecentRunStatusPresenter;
import com.soltabex.iranshao.mvp.views.RecentRunStatusView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;

import javax.inject.Inject;

public class RecentRunStatusA extends BaseA implements RecentRunStatusView {

    @BindView(R.id.tv_recent_distance)
    TextView tvRecentDistance;
    @BindView(R.id.tv_recent_duration)
    TextView tvRecentDuration;
    @BindView(R.id.tv_last_month_distance)
    TextView tvLastMonthDistance;
    @BindView(R.id.btn_next_step)
    Button mBtnNextStep;
    @Inject
    RecentRunStatusPresenter presenter;
    /**
     * These indices are handed to the presenter's dialogs on each click, and next reads them to
     * build the distance and duration.
     */
    private int recentDistancePosition = 0;
    private int hourPosition = 0;
    private int minutePosition = 0;
    private int secondPosition = 0;
    private int lastMonthRunPosition = 0;
    /**
     * Forwarded unchanged by next unless lastMonthRunDistance replaces it with the value the
     * dialog reported.
     */
    private String postValue = "V0";
    /**
     * One flag per row; presenter.canBtnClick combines them to decide whether the next button is
     * enabled.
     */
    private boolean canRundistance = false;
    private boolean canRunduration = false;
    private boolean canLastdistance = false;
    private String trainNo;
    private String expectDuration;
    /**
     * Read from the intent in initIntent; next calls equals on it, so the launching intent must
     * supply "come4".
     */
    private String come4;

    @OnClick(R.id.ll_recent_distance)
    void getRecentdiatance() {
        presenter.initRecentDiatanceDialog(this, recentDistancePosition);
    }


    @OnClick(R.id.ll_recent_duration)
    void getRecentDuration() {
        presenter.initRescentDuration(this, hourPosition, minutePosition, secondPosition);
    }

    @OnClick(R.id.ll_lastmonth_distance)
    void getLastMonthDistance() {
        presenter.initLastMonthDistance(this, lastMonthRunPosition);
    }

    @OnClick(R.id.btn_next_step)
    void next() {

        String distance = getDistace(recentDistancePosition);
        // The total is the time in whole seconds, as a decimal string; for example, 1 h 15 min 0 s
        // gives 3600 + 900 + 0 = "4500".
        String duration = hourPosition * 3600 + minutePosition * 60 + secondPosition + "";//秒
        // The cast to float comes before the division by the 86400 seconds in a day, so short
        // times do not collapse to 0 through integer division; 4500 s gives about 0.052.
        float ratio = (float) (hourPosition * 3600 + minutePosition * 60 + secondPosition) / 86400;
        // getDistace returns null for an index outside 0..3, and Integer.parseInt(null) throws
        // NumberFormatException.
        double distanceValue = Integer.parseInt(distance);
        RunAssess runAssess = new RunAssess(ratio, distanceValue);
        // Elements 5, 4 and 2 are forwarded to the target page, so the array needs at least six
        // entries.
        String[] guessResults = runAssess.getGuessResults();
        String fullmarr = guessResults[5];
        String halfmarr = guessResults[4];
        String ten = guessResults[2];
        if (come4.equals("plan_list")) {//从计划列表进入时直接到最后一步，不进入目标页
            Router.toMakeTrainingFinalStepA(this, distance, duration, postValue, trainNo, expectDuration, come4);
        } else {
            Router.toMakeTrainingplanTargetA(this, distance, duration, postValue, trainNo, expectDuration, come4, fullmarr, halfmarr, ten);
        }
    }

    /**
     * Maps the dialog index to one of four fixed distance strings; 2 gives "21097", and any other
     * index leaves value null.
     */
    private String getDistace(int recentDistancePosition) {
        String value = null;
        switch (recentDistancePosition) {
            case 0:
                value = "5000";
                break;
            case 1:
                value = "10000";
                break;
            case 2:
                value = "21097";
                break;
            case 3:
                value = "42195";
                break;
        }
        return value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rencent_runs_tatus);
        ButterKnife.bind(this);
        // From API 21, the layout draws behind a transparent status bar, and the stable and
        // fullscreen flags keep the content positions fixed.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initAppbar();
        // The intent extras are read before the presenter is attached, so they are set before any
        // dialog callback can lead to next.
        initIntent();
        presenter.attachView(this);
        SensorUtils.track(getApplicationContext(), "app_setPlan_raceInfo_page");

    }

    private void initIntent() {
        // Each getStringExtra returns null when the launching intent lacks that key.
        trainNo = getIntent().getStringExtra(Const.INTENT_KEY_TRAIN_NO);
        expectDuration = getIntent().getStringExtra("EXPECT_DURATION");
        come4 = getIntent().getStringExtra("come4");
    }

    private void initAppbar() {
        AppBarUtil.initAppBarTranslate(this, "跑步状况");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerDetailTrainInfoComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .trainDetailInfoModule(new TrainDetailInfoModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void recentDistance(int position, String recentdisaceValue) {
        recentDistancePosition = position;
        // The hour, minute and second choices are overwritten with the default for the new
        // distance, while tvRecentDuration's text and canRunduration stay as they were.
        initRunDurationPosition(position);
        tvRecentDistance.setText(recentdisaceValue);
        canRundistance = true;
        boolean canbtnClick = presenter.canBtnClick(canRundistance, canRunduration, canLastdistance);
        // This only ever enables the button; nothing in this class disables it again.
        if (canbtnClick) {
            mBtnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
            mBtnNextStep.setEnabled(true);
        }
    }

    /**
     * Sets a default finishing time for each distance index; for example, index 1 gives 1 h 15
     * min, which next turns into 4500 seconds. Any other index resets the time to zero.
     */
    public void initRunDurationPosition(int position) {//根据近期跑步距离设置其对应的一个跑步时长
        switch (position) {
            case 0:
                hourPosition = 0;
                minutePosition = 35;
                secondPosition = 0;
                break;
            case 1:
                hourPosition = 1;
                minutePosition = 15;
                secondPosition = 0;
                break;
            case 2:
                hourPosition = 2;
                minutePosition = 40;
                secondPosition = 0;
                break;
            case 3:
                hourPosition = 5;
                minutePosition = 30;
                secondPosition = 0;
                break;
            default:
                hourPosition = 0;
                minutePosition = 0;
                secondPosition = 0;
                break;

        }
    }

    @Override
    public void recentDuration(int hour, int minute, int second) {
        hourPosition = hour;
        minutePosition = minute;
        secondPosition = second;
        tvRecentDuration.setText(hour + "小时" + minute + "分钟" + second + "秒");
        // An all-zero time counts as not chosen, so the flag can go back to false after an earlier
        // valid pick.
        if (hourPosition == 0 && minutePosition == 0 && secondPosition == 0) {
            canRunduration = false;
        } else {
            canRunduration = true;
        }
        boolean canbtnClick = presenter.canBtnClick(canRundistance, canRunduration, canLastdistance);
        if (canbtnClick) {
            mBtnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
            mBtnNextStep.setEnabled(true);
        }

    }

    @Override
    public void lastMonthRunDistance(int position, String value, String realvalue) {
        lastMonthRunPosition = position;
        // The value is what next forwards, while realvalue is only shown, with the kilometre
        // suffix.
        postValue = value;
        tvLastMonthDistance.setText(realvalue + "公里");
        canLastdistance = true;
        boolean canbtnClick = presenter.canBtnClick(canRundistance, canRunduration, canLastdistance);
        if (canbtnClick) {
            mBtnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
            mBtnNextStep.setEnabled(true);
        }

    }


}
