/*
 * Collects the final plan choices (a period in weeks, training days per week, intensity, exact
 * weekdays and start date) and submits them for plan generation. onCreate reads earlier answers
 * from the intent, attaches the presenter and requests option ranges, which arrive in showData.
 * Each row opens a presenter picker whose answer returns through a setXxxUI callback. That
 * callback stores the answer, sets its can-flag and asks presenter.canbtnClick whether to enable
 * the generate button. Weekday taps go through presenter.checkDay and return as changeBtnUI.
 * showReminder then checks their count and rejects consecutive runs. generate rechecks everything
 * and sends a TrainingInfo.
 */
package com.soltabex.iranshao.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.bean.TrainingInfo;
import com.soltabex.iranshao.entities.Const;
import com.soltabex.iranshao.entities.GenerateTrainInfoResponde;
import com.soltabex.iranshao.entities.UserTrainPlanResponse;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.CalendarPresenter;
import com.soltabex.iranshao.mvp.presenters.MakeTrainPlanFinalStepPresenter;
import com.soltabex.iranshao.mvp.views.MakeTrainPlanFinalStepView;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class MakeTrainPlanFinalStepA extends BaseA implements MakeTrainPlanFinalStepView, View.OnClickListener{
    @BindView(R.id.tv_train_cycler)
    TextView tvTrainCycler;
    @BindView(R.id.tv_days_of_week)
    TextView tvDaysOfWeek;
    @BindView(R.id.rl_days_of_week)
    RelativeLayout rlDaysOfWeek;
    @BindView(R.id.tv_strength)
    TextView tvStrength;
    @BindView(R.id.rl_strength)
    RelativeLayout rlStrength;
    @BindView(R.id.btn_monday)
    Button btnMonday;
    @BindView(R.id.btn_tuesday)
    Button btnTuesday;
    @BindView(R.id.btn_wednesday)
    Button btnWednesday;
    @BindView(R.id.btn_thursday)
    Button btnThursday;
    @BindView(R.id.btn_friday)
    Button btnFriday;
    @BindView(R.id.btn_saterday)
    Button btnSaterday;
    @BindView(R.id.btn_sunday)
    Button btnSunday;
    @BindView(R.id.tv_reminder)
    TextView tvReminder;
    @BindView(R.id.tv_begin_day)
    TextView tvBeginDay;
    @BindView(R.id.rl_begin_day)
    RelativeLayout rlBeginDay;
    @BindView(R.id.btn_generate_plan)
    Button btnGeneratePlan;
    @BindView(R.id.rl_train_cycler)
    RelativeLayout rlTrainCycler;
    @Inject
    MakeTrainPlanFinalStepPresenter presenter;
    @Inject
    CalendarPresenter calendarPresenter;
    /**
     * Set only by a successful showData; minMaxDays' first element is the base that setDayofWeekUI
     * adds the picker position to.
     */
    private List<Integer> minMaxWeeks;
    private List<Integer> minMaxDays;
    /**
     * Start-date choices; setBeginDayUI takes the submitted value from the entry at the picked
     * position, while the row only shows its label.
     */
    private List<GenerateTrainInfoResponde.DateOptionsBean> dateOptions;
    /**
     * Weeks sent by generate. It starts as the server default or, on a webview launch, the stored
     * week from ApiSp. After a pick it holds the picker position passed to setWeekUI.
     */
    private int defaultWeek = 0;
    private int defaultDaysOfWeek = 0;
    /**
     * Zero-based picker position; generate sends it plus one, so position 0 goes out as "1".
     */
    private int defaultStrengthPosition = 0;
    private int defaultbeginDay = 0;
    /**
     * Comma-separated, one-based weekdays built by setSelectDays; null until setSelectDays first
     * runs.
     */
    private StringBuffer sbDays;
    /**
     * Required number of training weekdays. It starts at 7 and is replaced by the picked day
     * count once a days-per-week option is picked.
     */
    private int daysCount = 7;
    /**
     * Launch source from the intent; "webview" changes setup, and generate compares it with
     * "plan_list" and "custom_plan".
     */
    private String come4;
    private String recentDistance;
    private String recentDuration;
    private String lastMonthDistance;
    private String trainNo;
    private String expectDuration;
    /**
     * Only a webview launch fills this, from ApiSp; otherwise null goes into the TrainingInfo.
     */
    private String raceId = null;
    /**
     * Zero-based weekday indexes, Monday 0 through Sunday 6, matching the checkDay arguments in
     * onClick. Being a set, a repeated add or the removal of an absent day changes nothing.
     */
    private HashSet<Integer> selectedDay = new HashSet<>();
    private String beginDayValue;
    /**
     * One flag per choice, passed together to presenter.canbtnClick. Each setXxxUI sets its own
     * flag, and showReminder is the only place candays changes.
     */
    private boolean canWeek=false;
    private boolean canDyasOfWeek=false;
    private boolean canStrength=false;
    private boolean candays=false;
    private boolean canBegin=false;
    @OnClick(R.id.rl_train_cycler)
    void getTrainCycler(){
        // Hands the presenter the week range and the current position; the pick comes back through
        // setWeekUI.
        presenter.setWeek(this,minMaxWeeks,defaultWeek);
    }
    @OnClick(R.id.rl_days_of_week)
    void getDaysOfWeek(){
        presenter.setDaysofWeek(this,minMaxDays,defaultDaysOfWeek);
    }
    @OnClick(R.id.rl_strength)
    void getStrength(){
        presenter.setStength(this,defaultStrengthPosition);
    }
    @OnClick(R.id.rl_begin_day)
    void getBeginDay(){
        // The chosen entry comes back through setBeginDayUI with its position in dateOptions.
        presenter.setbeginDay(this,dateOptions,defaultbeginDay);
    }
    @OnClick(R.id.btn_generate_plan)
    void generate(){
        // Checks run in order, and the first empty or short field stops with a toast. The period
        // check applies only to plan_list and custom_plan launches, so a webview launch, whose
        // period row is hidden, skips it.
        if(TextUtils.isEmpty(tvTrainCycler.getText().toString())&&come4.equals("plan_list")) {
            ToastUtils.show(this, "请选择训练周期!");
        }else if (TextUtils.isEmpty(tvTrainCycler.getText().toString())&&come4.equals("custom_plan")){
            ToastUtils.show(this, "请选择训练周期!");
        } else if(TextUtils.isEmpty(tvDaysOfWeek.getText().toString())){
            ToastUtils.show(this,"请选择训练天数!");
        } else if(TextUtils.isEmpty(tvStrength.getText().toString())){
            ToastUtils.show(this,"请选择训练强度!");
        } else if(selectedDay.size()<daysCount){
            ToastUtils.show(this,"请选择正确的天数!");
        } else if(TextUtils.isEmpty(tvBeginDay.getText())){
            ToastUtils.show(this,"请选择训练开始日期!");
        } else {
            // Every field comes from intent extras or the stored picks; sbDays is already sorted
            // and one-based, for example "1,3,5" for Monday, Wednesday and Friday.
            TrainingInfo info = new TrainingInfo();
            info.setRecentRunDistance(recentDistance);
            info.setRecentRunDuration(recentDuration);
            info.setLastMonthRun(lastMonthDistance);
            info.setTrainNo(trainNo);
            info.setExecpetDuration(expectDuration);
            info.setWeeks(""+defaultWeek);
            info.setwDays(sbDays.toString().trim());
            info.setStartDate(beginDayValue);
            info.setExecpetRunStrength(""+(defaultStrengthPosition+1));
            info.setRaceId(raceId);
            info.setDaysPerWeek(""+daysCount);
            presenter.generateTrainPlan(info);
            // Tracked as soon as the request is sent, before the result arrives in showGenerate or
            // showGenerateErr.
            SensorUtils.track(getApplicationContext(),"app_setPlan_success");
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_training_final_step);
        // Binding must come before initIntent, which hides rlTrainCycler on a webview launch.
        ButterKnife.bind(this);
        // On API 21 and up, the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initAppbar();
        // initIntent runs before getData because getData takes the extras it reads.
        initIntent();
        // Attached before the request so the presenter has a view when the response returns.
        presenter.attachView(this);
        presenter.getData(recentDistance,recentDuration,lastMonthDistance,trainNo,expectDuration);
    }
    private void initIntent(){
        recentDistance = getIntent().getStringExtra("recent_run_distance");
        recentDuration = getIntent().getStringExtra("recent_run_duration");
        lastMonthDistance=getIntent().getStringExtra("last_month_distance");
        trainNo = getIntent().getStringExtra(Const.INTENT_KEY_TRAIN_NO);
        expectDuration = getIntent().getStringExtra("EXPECT_DURATION");
        come4 = getIntent().getStringExtra("come4");
        // A webview launch hides the period row and takes raceId and the week count from ApiSp. It
        // also marks the week as chosen, since the user cannot pick it on this screen.
        if ("webview".equals(come4)) {
            rlTrainCycler.setVisibility(View.INVISIBLE);
            ApiSp apiSp = new ApiSp(this);
            raceId = apiSp.getRaceId();
            String trainWeek = apiSp.getTrainWeek();
            defaultWeek = Integer.parseInt(trainWeek);
            canWeek=true;
        }
    }
    private void initAppbar(){
        AppBarUtil.initAppBarTranslate(this,"定制计划");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button closes the screen without submitting.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component that fills presenter and calendarPresenter.
        DaggerDetailTrainInfoComponent
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .trainDetailInfoModule(new TrainDetailInfoModule())
                .build()
                .inject(this);
    }

    @Override
    public void showData(GenerateTrainInfoResponde responde) {
        boolean success = responde.isSuccess();
        // A response with success false leaves the ranges and date options untouched.
        if(success){
            dateOptions = responde.getDate_options();
            // Keeps the ApiSp week set in initIntent on a webview launch.
            if(!"webview".equals(come4)) {
                defaultWeek = responde.getDefault_week();
            }
            minMaxDays = responde.getMin_max_days();
            minMaxWeeks = responde.getMin_max_weeks();
        }
    }

    @Override
    public void setWeekUI(int position,String week) {
        tvTrainCycler.setText(week);
        defaultWeek = position;
        canWeek=true;
        // The setXxxUI callbacks only ever enable the button; disabling it is left to
        // showReminder.
        boolean canbtnClick = presenter.canbtnClick(canWeek, canDyasOfWeek, canStrength, candays, canBegin);
        if(canbtnClick){
            btnGeneratePlan.setBackgroundResource(R.drawable.btn_makeplan_next);
            btnGeneratePlan.setEnabled(true);
        }
    }

    @Override
    public void setDayofWeekUI(int position,String day) {
        tvReminder.setVisibility(View.INVISIBLE);
        tvDaysOfWeek.setText(day);
        defaultDaysOfWeek = position;
        // The picker lists the day counts from minMaxDays' min up, so a position counts from it.
        daysCount = minMaxDays.get(0) + defaultDaysOfWeek;
        canDyasOfWeek=true;
        // Rechecks the weekdays already tapped against the new count. With minMaxDays starting at
        // 3 and position 1, daysCount becomes 4, so four chosen days now pass the count check and
        // five fail it.
        showReminder();
        boolean canbtnClick = presenter.canbtnClick(canWeek, canDyasOfWeek, canStrength, candays, canBegin);
        if(canbtnClick){
            btnGeneratePlan.setBackgroundResource(R.drawable.btn_makeplan_next);
            btnGeneratePlan.setEnabled(true);
        }
    }

    @Override
    public void setStrengthUI(int position,String str) {
        defaultStrengthPosition = position;
        tvStrength.setText(str);
        canStrength=true;
        boolean canbtnClick = presenter.canbtnClick(canWeek, canDyasOfWeek, canStrength, candays, canBegin);
        if(canbtnClick){
            btnGeneratePlan.setBackgroundResource(R.drawable.btn_makeplan_next);
            btnGeneratePlan.setEnabled(true);
        }
    }

    @Override
    public void setBeginDayUI(int position,String day) {
        tvBeginDay.setText(day);
        defaultbeginDay = position;
        // The submitted start date is the option's value; the text shown is only its label.
        beginDayValue = dateOptions.get(position).getValue();
        canBegin=true;
        boolean canbtnClick = presenter.canbtnClick(canWeek, canDyasOfWeek, canStrength, candays, canBegin);
        if(canbtnClick){
            btnGeneratePlan.setBackgroundResource(R.drawable.btn_makeplan_next);
            btnGeneratePlan.setEnabled(true);
        }
    }

    @Override
    public void changeBtnUI(int index, boolean isClicked) {
        // Reached from the presenter after a weekday tap, with the weekday index and whether it is
        // now selected.
        changeBackgroud(index, isClicked);
    }

    @Override
    public void showGenerate(UserTrainPlanResponse responde) {
        //确保进入训练计划详情时，初始选择为今天
        calendarPresenter.setSelectedDayOfMonth(calendarPresenter.getToday());
        // The new plan's id is passed as a string to the plan screen, together with the
        // "make_plan" source and true.
        int id = responde.getTrain_plan().getId();
        Router.toSeePlanA(this,id+"","make_plan",true);
        // Finishing removes this form from the back stack, so going back from the plan does not
        // return to it.
        finish();
    }

    /**
     * Without the basic info the pickers have nothing to offer, so the screen closes.
     */
    @Override
    public void showDataErr() {
        ToastUtils.show(this, "加载失败");
        finish();
    }

    @Override
    public void showGenerateErr() {
        // Unlike a load failure, the screen stays open and keeps every choice for another try.
        ToastUtils.show(this, "生成计划失败，请稍后重试");
    }

    @Override
    public void onClick(View view) {
        // Read once per tap: until a days-per-week option is shown, any weekday tap only shows the
        // reminder and never reaches presenter.checkDay.
        boolean isEmpty = TextUtils.isEmpty(tvDaysOfWeek.getText().toString().trim());
        switch (view.getId()){
            case R.id.btn_monday:
                if(isEmpty){
                    tvReminder.setVisibility(View.VISIBLE);
                    tvReminder.setText("请先选择训练的天数!");
                }else {
                    tvReminder.setVisibility(View.INVISIBLE);
                    // Passes the zero-based weekday; the presenter's answer comes back through
                    // changeBtnUI.
                    presenter.checkDay(0);
                }
                break;
            case R.id.btn_tuesday:
                if(isEmpty){
                    tvReminder.setVisibility(View.VISIBLE);
                    tvReminder.setText("请先选择训练的天数!");
                }else {
                    tvReminder.setVisibility(View.INVISIBLE);
                    presenter.checkDay(1);
                }
                break;
            case R.id.btn_wednesday:
                if(isEmpty){
                    tvReminder.setVisibility(View.VISIBLE);
                    tvReminder.setText("请先选择训练的天数!");
                }else {
                    tvReminder.setVisibility(View.INVISIBLE);
                    presenter.checkDay(2);
                }
                break;
            case R.id.btn_thursday:
                if(isEmpty){
                    tvReminder.setVisibility(View.VISIBLE);
                    tvReminder.setText("请先选择训练的天数!");
                }else {
                    tvReminder.setVisibility(View.INVISIBLE);
                    presenter.checkDay(3);
                }
                break;
            case R.id.btn_friday:
                if(isEmpty){
                    tvReminder.setVisibility(View.VISIBLE);
                    tvReminder.setText("请先选择训练的天数!");
                }else {
                    tvReminder.setVisibility(View.INVISIBLE);
                    presenter.checkDay(4);
                }
                break;
            case R.id.btn_saterday:
                if(isEmpty){
                    tvReminder.setVisibility(View.VISIBLE);
                    tvReminder.setText("请先选择训练的天数!");
                }else {
                    tvReminder.setVisibility(View.INVISIBLE);
                    presenter.checkDay(5);
                }
                break;
            case R.id.btn_sunday:
                if(isEmpty){
                    tvReminder.setVisibility(View.VISIBLE);
                    tvReminder.setText("请先选择训练的天数!");
                }else {
                    tvReminder.setVisibility(View.INVISIBLE);
                    presenter.checkDay(6);
                }
                break;
        }
    }

    /**
     * Index 0 to 6 picks the Monday-to-Sunday button. isClick true highlights it and adds the
     * index to selectedDay; false restores it and removes the index. Every case then reruns
     * showReminder, and other indexes do nothing.
     */
    private void changeBackgroud(int index, boolean isClick){
        switch (index) {
            case 0:
                if (isClick) {
                    btnMonday.setBackground(getResources().getDrawable(R.drawable.rb_choice));
                   // new Integer equals any Integer of the same value, so the set matches by value
                   // and a second add is ignored.
                   selectedDay.add(new Integer(index));
                } else {
                    btnMonday.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                   selectedDay.remove(new Integer(index));
                }
                showReminder();
                break;
            case 1:
                if (isClick) {
                    btnTuesday.setBackground(getResources().getDrawable(R.drawable.rb_choice));
                  selectedDay.add(new Integer(index));
                } else {
                    btnTuesday.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                   selectedDay.remove(new Integer(index));
                }
                showReminder();
                break;
            case 2:
                if (isClick){
                    btnWednesday.setBackground(getResources().getDrawable(R.drawable.rb_choice));
                   selectedDay.add(new Integer(index));
                } else {
                    btnWednesday.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                   selectedDay.remove(new Integer(index));
                }
                showReminder();
                break;
            case 3:
                if (isClick){
                    btnThursday.setBackground(getResources().getDrawable(R.drawable.rb_choice));
                  selectedDay.add(new Integer(index));
                } else {
                    btnThursday.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                   selectedDay.remove(new Integer(index));
                }
                showReminder();
                break;
            case 4:
                if(isClick){
                    btnFriday.setBackground(getResources().getDrawable(R.drawable.rb_choice));
                   selectedDay.add(new Integer(index));
                } else {
                    btnFriday.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                   selectedDay.remove(new Integer(index));
                }
                showReminder();
                break;
            case 5:
                if(isClick){
                    btnSaterday.setBackground(getResources().getDrawable(R.drawable.rb_choice));
                  selectedDay.add(new Integer(index));
                } else {
                    btnSaterday.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                   selectedDay.remove(new Integer(index));
                }
                showReminder();
                break;
            case 6:
                if(isClick) {
                    btnSunday.setBackground(getResources().getDrawable(R.drawable.rb_choice));
                   selectedDay.add(new Integer(index));
                } else {
                    btnSunday.setBackground(getResources().getDrawable(R.drawable.rb_choice_normal));
                   selectedDay.remove(new Integer(index));
                }
                showReminder();
                break;
        }
    }
    public void showReminder(){
        // Copies the set into an array; HashSet order is unspecified, so the array is sorted below
        // before its ends are compared.
        int[] checked = new int[selectedDay.size()];
        int j = 0;
        Iterator<Integer> iterator = selectedDay.iterator();
        while (iterator.hasNext()) {
            checked[j] = iterator.next().intValue();
            j++;
        }
        // Both the over-count case and the consecutive case return before the block below.
        // candays is then cleared and the button disabled; sbDays keeps its previous value.
        if (selectedDay.size() >= daysCount) {
            if (selectedDay.size() > daysCount) {
                tvReminder.setVisibility(View.VISIBLE);
                tvReminder.setText("你需要选择" + daysCount + "天训练日,请重新选择!");
                candays=false;
                btnGeneratePlan.setBackgroundResource(R.drawable.btn_makeplan_next_unable);
                btnGeneratePlan.setEnabled(false);
                return;
            } else {
                Arrays.sort(checked);
                // Distinct sorted indexes form one run exactly when max minus min equals count
                // minus 1. {1,2,3} gives 3 - 1 = 2 and is rejected, while {0,2,4} gives 4, not 2,
                // and passes. Sunday and Monday are not adjacent here: {5,6,0} sorts to {0,5,6},
                // gives 6, and passes.
                boolean isSeries = checked[checked.length - 1] - checked[0] == checked.length - 1;
                if (isSeries) {
                    tvReminder.setVisibility(View.VISIBLE);
                    tvReminder.setText("不能选择连续" + checked.length + "天训练,请重新选择!");
                    candays=false;
                    btnGeneratePlan.setBackgroundResource(R.drawable.btn_makeplan_next_unable);
                    btnGeneratePlan.setEnabled(false);
                    return;
                } else {
                    tvReminder.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            tvReminder.setVisibility(View.INVISIBLE);
        }

        // Below the count the day choice is incomplete, so candays is cleared and the button state
        // follows presenter.canbtnClick.
        if(selectedDay.size()<daysCount){
           candays=false;
            boolean canbtnClick = presenter.canbtnClick(canWeek, canDyasOfWeek, canStrength, candays, canBegin);
            if(canbtnClick){
                btnGeneratePlan.setBackgroundResource(R.drawable.btn_makeplan_next);
                btnGeneratePlan.setEnabled(true);
            }else {
                btnGeneratePlan.setBackgroundResource(R.drawable.btn_makeplan_next_unable);
                btnGeneratePlan.setEnabled(false);
            }
        }else if(selectedDay.size()==daysCount){
            setSelectDays(checked);
            candays=true;
            boolean canbtnClick = presenter.canbtnClick(canWeek, canDyasOfWeek, canStrength, candays, canBegin);
            if(canbtnClick){
                btnGeneratePlan.setBackgroundResource(R.drawable.btn_makeplan_next);
                btnGeneratePlan.setEnabled(true);
            }
        }
    }

    /**
     * Turns zero-based indexes into a one-based comma list, so {0,2,4} becomes "1,3,5". The
     * parameter hides the set field of the same name. The only call passes exactly daysCount
     * entries, so the length guard holds there.
     */
    public void setSelectDays(int[] selectedDay) {
        if (selectedDay.length <= daysCount) {
            sbDays = new StringBuffer();
            for (int day = 0; day < selectedDay.length; day++) {
                if (day == selectedDay.length - 1) {
                    sbDays.append("" + (selectedDay[day] + 1));
                } else {
                    sbDays.append((selectedDay[day] + 1) + ",");
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
}
