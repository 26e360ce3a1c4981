/*
 * Lets the user choose a plan length in weeks and a number of days per week, then asks for a plan
 * to be generated. onCreate must bind views and register on the default EventBus before it
 * requests options, because the options return as an AvailableInfoEvent. The sizes of the two
 * option lists decide which widgets are shown and labelled, and getWeek and getDay read those same
 * widgets later. On finish, the chosen indices weekPosition and dayPosition select the values that
 * go to the presenter. finishUI resets the calendar to today and leaves for the main screen.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.Const;
import com.soltabex.iranshao.entities.RecentExerciseInfo;
import com.soltabex.iranshao.entities.UserExerciseInfo;
import com.soltabex.iranshao.entities.WeekAndDaysResponse;
import com.soltabex.iranshao.events.AvailableInfoEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.CalendarPresenter;
import com.soltabex.iranshao.mvp.presenters.GenerateTrainingPlanPresenter;
import com.soltabex.iranshao.mvp.views.GenerateTrainingPlanView;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen where the user picks a plan length in weeks and a number of training days per week. The
 * options for the recent run in the intent are asked for on creation and arrive in an
 * AvailableInfoEvent, and the choice is sent to the presenter together with
 * the recent-run details from the intent.
 */
public class MakeTrainingPlanA1 extends BaseA implements GenerateTrainingPlanView, View.OnClickListener {


    /**
     * Filled by the component built in setupActivityComponent; onCreate calls it immediately, so
     * injection must already have happened by then.
     */
    @Inject
    GenerateTrainingPlanPresenter presenter;
    @Inject
    CalendarPresenter calendarPresenter;
    /**
     * The week and day option counts from the last AvailableInfoEvent. They choose the visible
     * widgets and the switch branch in getWeek and getDay.
     */
    private int weeksize;
    /**
     * Index into min_max_days, set only by getDay. It keeps its earlier value, 0 at start, when no
     * two-option day radio is checked.
     */
    private int dayPosition;
    /**
     * Null until the first AvailableInfoEvent; the finish branch of onClick does nothing while
     * either list is still null.
     */
    private List<Integer> week_options;
    private List<Integer> min_max_days;
    private int daysize;
    private int weekInfo;
    private String mRecentTime;
    private String mRecentDistance;
    private String mRaceIdtype;
    private String mTrainNo;
    /**
     * Index into week_options. The four-button taps in onClick set it, and for one to three
     * options getWeek replaces it from the checked radio button.
     */
    private int weekPosition = 0;

    @BindView(R.id.appbar_title)
    TextView appbarTitle;
    @BindView(R.id.toolbar_translate)
    Toolbar toolbarTranslate;
    private String mRecentUseTime;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.rg_one)
    RadioGroup rgOne;
    @BindView(R.id.rg_two)
    RadioGroup rgTwo;
    @BindView(R.id.rg_three)
    RadioGroup rgThree;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.rg_days_two)
    RadioGroup rgDaysTwo;
    @BindView(R.id.rg_days_one)
    RadioGroup rgDaysOne;
    @BindView(R.id.btn_first)
    Button btnFirst;
    @BindView(R.id.btn_second)
    Button btnSecond;
    @BindView(R.id.btn_third)
    Button btnThird;
    @BindView(R.id.btn_forth)
    Button btnForth;

    /**
     * Builds the Dagger component from this activity and the app component, then injects presenter
     * and calendarPresenter into the annotated fields.
     */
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_training_plan1);
        mRecentTime = getIntent().getStringExtra(Const.INTENT_KEY_RECENTTIME);
        mRecentDistance = getIntent().getStringExtra(Const.INTENT_KEY_RECENTDISTANCE);
        mRecentUseTime = getIntent().getStringExtra(Const.INTENT_KEY_RECENTUSETIME);
        mRaceIdtype = getIntent().getStringExtra("raceidtype");
        mTrainNo = getIntent().getStringExtra(Const.INTENT_KEY_TRAIN_NO);
        presenter.attachView(this);
        // Views are bound and the bus registered before getOptions, so an AvailableInfoEvent
        // posted in reply finds a registered subscriber and ready widgets.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The request carries the same intent values that the finish button later copies into
        // UserExerciseInfo.
        RecentExerciseInfo recentExerciseInfo = new RecentExerciseInfo();
        recentExerciseInfo.setLast_run_date(mRecentTime);
        recentExerciseInfo.setLast_run_distance(mRecentDistance);
        recentExerciseInfo.setLast_run_duration(mRecentUseTime);
        recentExerciseInfo.setTrain_no(mTrainNo);
        presenter.getOptions(recentExerciseInfo);
        initToolbar();
    }

    private void initToolbar() {
        AppBarUtil.initAppBarTranslate(this, "制定训练计划");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen without generating a plan.
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    /**
     * Runs on the main thread because it changes view visibility and text. Only 1 to 4 week
     * options and 1 or 2 day options have a widget; other sizes show nothing for that list, though
     * the list and its size are still stored. For example, week options [8, 12, 16] make rgThree
     * visible with the labels 8周, 12周, 16周.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ongetMessageEvent(AvailableInfoEvent avalialeinfo) {

        WeekAndDaysResponse weekAndDaysResponse = avalialeinfo.getWeekAndDaysResponse();
        // Both lists are read with no null check, so the response must carry them.
        min_max_days = weekAndDaysResponse.getMin_max_days();

        daysize = min_max_days.size();

        week_options = weekAndDaysResponse.getWeek_options();
        weeksize = week_options.size();

        switch (weeksize) {
            case 1:
                rgOne.setVisibility(View.VISIBLE);
                rgOneSettext(week_options);
                break;
            case 2:
                rgTwo.setVisibility(View.VISIBLE);
                rgtwosettext(week_options);
                break;
            case 3:
                rgThree.setVisibility(View.VISIBLE);
                rgThreeSettext(week_options);
                break;
            case 4:
                rlFour.setVisibility(View.VISIBLE);
                rlFourSettext(week_options);
                break;
            default:
                break;
        }
        switch (daysize) {
            case 1:
                rgDaysOne.setVisibility(View.VISIBLE);
                rgDaysOneSetText(min_max_days);
                break;
            case 2:
                rgDaysTwo.setVisibility(View.VISIBLE);
                rg_dayTwoSetText(min_max_days);
                break;
            default:
                break;
        }

    }

    /**
     * Gives the i-th RadioButton child the i-th day count plus the day unit, e.g. [3] makes the
     * first child read 3天. The group needs a RadioButton child for every entry.
     */
    private void rgDaysOneSetText(List<Integer> min_max_days) {
        for (int i = 0; i < min_max_days.size(); i++) {

            RadioButton radioButton = (RadioButton) rgDaysOne.getChildAt(i);
            radioButton.setText(min_max_days.get(i) + "天");
        }
    }

    /**
     * The same labelling for the two-entry day group, e.g. [3, 5] gives 3天 and 5天.
     */
    private void rg_dayTwoSetText(List<Integer> min_max_days) {
        for (int i = 0; i < min_max_days.size(); i++) {
            RadioButton radioButton = (RadioButton) rgDaysTwo.getChildAt(i);
            radioButton.setText(min_max_days.get(i) + "天");
        }
    }

    /**
     * 设置每周的周数
     */
    private void rgOneSettext(List<Integer> week_options) {

        for (int i = 0; i < week_options.size(); i++) {

            // Child i gets the i-th week count plus the week unit; each child must be a
            // RadioButton.
            RadioButton radioButton = (RadioButton) rgOne.getChildAt(i);
            radioButton.setText(week_options.get(i) + "周");
        }
    }

    private void rgtwosettext(List<Integer> week_options) {

        // Labels rgTwo's two radio buttons in list order, e.g. [8, 12] gives 8周 and 12周.
        for (int i = 0; i < week_options.size(); i++) {
            RadioButton radioButton = (RadioButton) rgTwo.getChildAt(i);
            radioButton.setText(week_options.get(i) + "周");
        }
    }

    private void rgThreeSettext(List<Integer> week_options) {

        // Labels rgThree's radio buttons in list order.
        for (int i = 0; i < week_options.size(); i++) {
            RadioButton radioButton = (RadioButton) rgThree.getChildAt(i);
            radioButton.setText(week_options.get(i) + "周");
        }
    }

    private void rlFourSettext(List<Integer> week_options) {

        // The four-option layout holds plain Buttons rather than a RadioGroup, so its selection is
        // tracked by weekPosition in onClick, not by a checked id.
        for (int i = 0; i < week_options.size(); i++) {
            Button button = (Button) rlFour.getChildAt(i);
            button.setText(week_options.get(i) + "周");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so later events no longer reach this destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The four week buttons act as one choice: the tapped button gets the rb_choice drawable, and
     * the other three are reset to rb_choice_normal.
     */
    @OnClick({R.id.btn_first, R.id.btn_second, R.id.btn_third, R.id.btn_forth, R.id.btn_finish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_first:
                btnFirst.setBackground(getResources().getDrawable(R.drawable.rb_choice));
                btnSecond.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                btnThird.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                btnForth.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                // weekPosition follows the tapped button: first 0, second 1, third 2, fourth 3.
                weekPosition = 0;
                break;
            case R.id.btn_second:
                btnSecond.setBackground(getResources().getDrawable(R.drawable.rb_choice));
                btnFirst.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                btnThird.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                btnForth.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                weekPosition = 1;
                break;
            case R.id.btn_third:
                btnThird.setBackground(getResources().getDrawable(R.drawable.rb_choice));
                btnFirst.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                btnSecond.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                btnForth.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                weekPosition = 2;
                break;
            case R.id.btn_forth:
                btnForth.setBackground(getResources().getDrawable(R.drawable.rb_choice));
                btnFirst.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                btnSecond.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                btnThird.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                weekPosition = 3;
                break;
            case R.id.btn_finish:
                // Nothing happens until the options event has arrived.
                if (week_options == null || min_max_days == null) {
                    break;
                }
                // These must run before the lists are indexed, because they turn the visible
                // selection into weekPosition and dayPosition and log it.
                getWeek(weeksize);
                getDay(daysize);
                String weektext = "";
                String dayText = "";
                // Example: week_options [8, 12] with the second radio checked gives weekPosition 1
                // and weektext "12"; min_max_days [3, 5] with the first checked gives dayText "3".
                weektext += (String.valueOf(week_options.get(weekPosition)));
                dayText += (String.valueOf(min_max_days.get(dayPosition)));
                UserExerciseInfo userExerciseInfo = new UserExerciseInfo();
                userExerciseInfo.setWeeks(weektext);
                userExerciseInfo.setDays_per_week(dayText);
                userExerciseInfo.setLast_run_distance(mRecentDistance);
                userExerciseInfo.setLast_run_duration(mRecentUseTime);
                userExerciseInfo.setLast_run_date(mRecentTime);
                userExerciseInfo.setTrain_no(mTrainNo);
                // Only the webview source adds a race id, read from ApiSp. The planlist source
                // sends an empty id, and any other value leaves race_id unset.
                if ("webview".equals(mRaceIdtype)) {
                    ApiSp apiSp = new ApiSp(this);
                    String raceId = apiSp.getRaceId();
                    userExerciseInfo.setRace_id(raceId);
                } else if ("planlist".equals(mRaceIdtype)) {
                    userExerciseInfo.setRace_id("");
                }


                // Hands over the filled request; this screen stays open until finishUI is called.
                presenter.Generate(userExerciseInfo);


                break;
        }
    }


    /**
     * With one option the index is 0. With two or three it follows the checked radio id, and if
     * none matches, weekPosition keeps its previous value. There is no case for four options, so
     * the value set by the button taps is used as is. Each resolved week is sent to
     * SensorUtils.track under the Week key.
     */
    private void getWeek(int weeksize) {
        switch (weeksize) {
            case 1:
                weekPosition = 0;
                String s = "";
                s += (String.valueOf(week_options.get(weekPosition)));
                SensorUtils.track(this, "app_plans_page_presetPlan_enter", new Object[][]{new String[]{"Week", s}});
                break;
            case 2:
                int checkedRadioButtonId = rgTwo.getCheckedRadioButtonId();
                if (checkedRadioButtonId == R.id.rb_two_one) {
                    weekPosition = 0;
                    String week = "";
                    week += (String.valueOf(week_options.get(weekPosition)));
                    SensorUtils.track(this, "app_plans_page_presetPlan_enter", new Object[][]{new String[]{"Week", week}});
                } else if (checkedRadioButtonId == R.id.rb_two_two) {
                    weekPosition = 1;
                    String twoweekone = "";
                    twoweekone += (String.valueOf(week_options.get(weekPosition)));
                    SensorUtils.track(this, "app_plans_page_presetPlan_enter", new Object[][]{new String[]{"Week", twoweekone}});
                }
                break;
            case 3:
                int threecheckedRadioButtonId = rgThree.getCheckedRadioButtonId();
                if (threecheckedRadioButtonId == R.id.rb_three_one) {
                    weekPosition = 0;

                    String threeweek = "";
                    threeweek += (String.valueOf(week_options.get(weekPosition)));
                    SensorUtils.track(this, "app_plans_page_presetPlan_enter", new Object[][]{new String[]{"Week", threeweek}});
                } else if (threecheckedRadioButtonId == R.id.rb_three_two) {
                    weekPosition = 1;
                    String threecheckedRadioButtontwo = "";
                    threecheckedRadioButtontwo += (String.valueOf(week_options.get(weekPosition)));
                    SensorUtils.track(this, "app_plans_page_presetPlan_enter", new Object[][]{new String[]{"Week", threecheckedRadioButtontwo}});
                } else if (threecheckedRadioButtonId == R.id.rb_three_three) {
                    weekPosition = 2;
                    String threecheckedRadioButtontwow = "";
                    threecheckedRadioButtontwow += (String.valueOf(week_options.get(weekPosition)));
                    SensorUtils.track(this, "app_plans_page_presetPlan_enter", new Object[][]{new String[]{"Week", threecheckedRadioButtontwow}});
                }
                break;
        }

    }

    /**
     * Same scheme for days: one option gives index 0, and two follow rgDaysTwo's checked id.
     * Otherwise dayPosition is left unchanged. The resolved value is tracked under the days key.
     */
    private void getDay(int daysize) {
        switch (daysize) {
            case 1:
                dayPosition = 0;

                String day = "";
                day += (String.valueOf(min_max_days.get(dayPosition)));
                SensorUtils.track(this, "app_trainingplan_days", new Object[][]{new String[]{"days", day}});
                break;
            case 2:
                int checkedDaytwoId = rgDaysTwo.getCheckedRadioButtonId();
                if (checkedDaytwoId == R.id.rb_two_days_one) {
                    dayPosition = 0;
                    String twoday = "";
                    twoday += (String.valueOf(min_max_days.get(dayPosition)));
                    SensorUtils.track(this, "app_trainingplan_days", new Object[][]{new String[]{"days", twoday}});
                } else if (checkedDaytwoId == R.id.rb_two_days_two) {
                    dayPosition = 1;
                    String twodayw = "";

                    twodayw += (String.valueOf(min_max_days.get(dayPosition)));
                    SensorUtils.track(this, "app_trainingplan_days", new Object[][]{new String[]{"days", twodayw}});
                }
                break;
        }
    }

    //网络异常
    @Override
    public void showeer() {
        ToastUtils.show(getApplicationContext(), "网络异常");
    }


    @Override
    public void finishUI() {
        // Resets the shared calendar selection to today before routing to the main screen, then
        // closes this activity so that back does not return to it.
        calendarPresenter.setSelectedDayOfMonth(calendarPresenter.getToday());
        Router.toMainA(this, 0x104);
        finish();
    }
}
