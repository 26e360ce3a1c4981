/*
 * Screen for entering a run by hand. Tapping the start, time or distance row opens a picker dialog
 * pre-filled by parsing that row's current text. The picker's callback writes the chosen value
 * back into the matching TextView, recomputes whether ok may be enabled, and highlights that row.
 * The three TextViews are the only form state, so the text formats written by the callbacks must
 * stay in step with the parsing in start, time, distance and checkSubmit. ok validates the form,
 * builds a RunInfo from the texts and hands it to the record-display screen.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.Exercise;
import com.soltabex.iranshao.entities.RunInfo;
import com.soltabex.iranshao.fragment.DatePickDialogFragment;
import com.soltabex.iranshao.fragment.DistancePickDialogFragment;
import com.soltabex.iranshao.fragment.TimePickDialogFragment;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerNewRunComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.NewRunModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.NewRunPresenter;
import com.soltabex.iranshao.mvp.views.NewRunView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class NewRunrecordA extends BaseA implements NewRunView,
        DistancePickDialogFragment.DistanceListener,
        TimePickDialogFragment.TimeListener, DatePickDialogFragment.DateListener {

    @Inject
    NewRunPresenter presenter;

    @BindView(R.id.startvalue)
    TextView startValue;
    @BindView(R.id.timevalue)
    TextView timeValue;
    @BindView(R.id.distancevalue)
    TextView distanceValue;
    @BindView(R.id.ok)
    Button ok;

    /**
     * Proceeds only with a network connection and a form that passes checkSubmit, which shows a
     * toast on failure. The run is passed on to the display screen rather than stored here, and
     * this screen then closes.
     */
    @OnClick(R.id.ok)
    void ok() {
        if (ViewUtils.checkHasNet(this)) {
            if (checkSubmit(true)) {
                SensorUtils.track(this, "app_addrun_add");
                RunInfo run = makeRunInfo();
                Router.toRunrecordShowA(this, run.distance, run.time, run.start);
                finish();
            }
        }
    }

    @OnClick(R.id.start)
    void start() {
        String time = ViewUtils.getString(startValue);
        // With no start chosen yet, the picker opens at the current time, written in the "今天
        // HH:mm" form so getDateSpilt can split it like a value the picker produced.
        if (TextUtils.isEmpty(time)) time = makeStrOfToday();
        String[] times = getDateSpilt(time);
        DatePickDialogFragment datePicker = DatePickDialogFragment.newInstance(times);
        datePicker.show(getFragmentManager(), "date");
    }

    @OnClick(R.id.time)
    void time() {
        String time = ViewUtils.getSelected(timeValue, "00:30:00");
        // For example "00:30:00" splits into ["00","30","00"] for hours, minutes and seconds;
        // limit -1 keeps empty trailing parts.
        String[] value = time.split(":", -1);
        TimePickDialogFragment timePicker = TimePickDialogFragment.newInstance(value);
        timePicker.show(getFragmentManager(), "time");
    }

    @OnClick(R.id.distance)
    void distance() {
        // The unit suffix is stripped so only the number is split. For example "12.5 公里" becomes
        // "12.5", then ["12","5"] for the integer and decimal parts; an empty value falls back to
        // "5.0", giving ["5","0"].
        String distancestr = ViewUtils.getString(distanceValue).replace(" 公里", "");
        if (TextUtils.isEmpty(distancestr)) distancestr = "5.0";
        String[] value = distancestr.split("\\.", -1);
        DistancePickDialogFragment distancePicker = DistancePickDialogFragment.newInstance(value[0], value[1]);
        distancePicker.show(getFragmentManager(), "distance");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component plus this screen's modules, then
        // injects presenter into this activity.
        DaggerNewRunComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .newRunModule(new NewRunModule())
                .userInfoModule(new UserInfoModule())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newrunrecorda);
        // Binding must come before anything reads startValue, timeValue, distanceValue or ok,
        // including the timed start call below.
        ButterKnife.bind(this);
        presenter.onCreate();
        AppBarUtil.initAppBar(this, getString(R.string.title_new_run_record));

        // After 100 ms the date picker opens on its own. The task runs on the timer's thread, so
        // start is posted to the UI thread. The task then cancels itself and does not fire again.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        start();
                    }
                });
                this.cancel();
            }
        }, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session analytics are paired with the matching end and pause calls in onPause.
        MobclickAgent.onPageStart("NewRunrecordA");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewRunrecordA");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;

        switch (item.getItemId()) {
            // The toolbar's home button closes this screen; any other item goes to the base class.
            case android.R.id.home:
                finish();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);

        }
        return retValue;
    }

    /**
     * Replaces null entries with empty strings in place, so the concatenation in onTimeListener
     * never prints "null".
     */
    private void fixNull(String[] s) {
        for (int i = 0; i < s.length; i++) {
            if (s[i] == null) {
                s[i] = "";
            }
        }
    }

    @Override
    public void show(Exercise user) {

    }

    @Override
    public void onError(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void showLoading() {
        // ok stays disabled while the presenter reports work in progress; hideLoading re-enables
        // it whether or not the form is complete.
        ok.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        ok.setEnabled(true);
    }

    /**
     * Checks run in a fixed order, and only the first failure is reported: empty start, start in
     * the future (skipped when the text contains "今天"), empty or "00:00:00" time, empty or "0.0
     * 公里" distance. With showToast false, updateSubmitState applies the same rules silently.
     */
    private boolean checkSubmit(boolean showToast) {
        boolean ret = false;

        if ("".equals(ViewUtils.getString(startValue))) {
            if (showToast) ToastUtils.show(this, "填写开始");
        } else if (!ViewUtils.getString(startValue).contains("今天") &&
                DateUtils.checkisFuture(startValue, presenter.getToday())) {
            if (showToast) ToastUtils.show(this, "不能为未来时间");
        } else if ("".equals(ViewUtils.getString(timeValue))) {
            if (showToast) ToastUtils.show(this, "填写用时");
        } else if ("00:00:00".equals(ViewUtils.getString(timeValue))) {
            if (showToast) ToastUtils.show(this, "用时不能为零");
        } else if ("".equals(ViewUtils.getString(distanceValue))) {
            if (showToast) ToastUtils.show(this, "填写距离");
        } else if ("0.0 公里".equals(ViewUtils.getString(distanceValue))) {
            if (showToast) ToastUtils.show(this, "距离不能为零");
        } else {
            ret = true;
        }

        return ret;
    }

    /**
     * 1 selects start, 2 selects time and 3 selects distance, clearing the other two; any other
     * value leaves all three unchanged.
     */
    private void updateValueSelectedState(int current) {
        if (current == 1) {
            startValue.setSelected(true);
            timeValue.setSelected(false);
            distanceValue.setSelected(false);
        } else if (current == 2) {
            startValue.setSelected(false);
            timeValue.setSelected(true);
            distanceValue.setSelected(false);
        } else if (current == 3) {
            startValue.setSelected(false);
            timeValue.setSelected(false);
            distanceValue.setSelected(true);
        }
    }

    /**
     * Called after every picker result, so ok is enabled only while the whole form passes
     * checkSubmit.
     */
    private void updateSubmitState() {
        if (checkSubmit(false)) {
            ok.setEnabled(true);
        } else {
            ok.setEnabled(false);
        }
    }

    private RunInfo makeRunInfo() {
        RunInfo run = new RunInfo();

        // Distance keeps only the number, for example "12.5"; start and time are converted from
        // their TextViews by DateUtils.
        run.distance = ViewUtils.getString(distanceValue).replace(" 公里", "");
        run.start = DateUtils.getStartTime(startValue);
        run.time = DateUtils.getTimeOf(timeValue);

        return run;
    }

    @Override
    public void onDistanceListener(String input, String decimal) {
        // Rebuilds the "N.D 公里" form that distance() and checkSubmit expect; for example "12" and
        // "5" give "12.5 公里".
        distanceValue.setText(input + "." + decimal + " 公里");
        updateSubmitState();
        updateValueSelectedState(3);
    }

    @Override
    public void onTimeListener(String[] time) {
        fixNull(time);
        // For example ["01","30","00"] gives "01:30:00"; checkSubmit rejects only the all-zero
        // "00:00:00".
        timeValue.setText(time[0] + ":" + time[1] + ":" + time[2]);
        updateSubmitState();
        updateValueSelectedState(2);
    }

    @Override
    public void onDateListener(String[] time) {
        // For example ["今天","08","05"] gives "今天 08:05", the form that getDateSpilt splits back
        // into the same three parts.
        startValue.setText(time[0] + " " + time[1] + ":" + time[2]);
        updateSubmitState();
        updateValueSelectedState(1);
    }

    /**
     * Splits on spaces. Fewer than three tokens means a one-word day, so "今天 08:05" gives
     * ["今天","08","05"]. Otherwise the first two tokens rejoin as the day, and the third supplies
     * the hour and minute. Empty input returns three empty strings.
     */
    private String[] getDateSpilt(String start) {
        String[] ret = {"", "", ""};
        if (!"".equals(start)) {
            String[] strs = start.split(" ", -1);
            if (strs.length < 3) {
                String[] time = strs[1].split(":", -1);
                ret[0] = "今天";
                ret[1] = time[0];
                ret[2] = time[1];
            } else {
                String[] time = strs[2].split(":", -1);
                ret[0] = strs[0] + " " + strs[1];
                ret[1] = time[0];
                ret[2] = time[1];
            }
        }

        return ret;
    }

    private int[] getNowTime() {
        // The time is read in the Asia/Shanghai zone whatever the device's zone; the result is
        // {day of year counted from 0, hour, minute}.
        Clock clock = Clock.system(ZoneId.of("Asia/Shanghai"));
        LocalDate today = LocalDate.now(clock);
        int day = today.getDayOfYear() - 1;
        ZonedDateTime time = ZonedDateTime.now(clock);
        int hour = time.getHour();
        int min = time.getMinute();
        int[] ret = {day, hour, min};
        return ret;
    }

    private String makeStrOfToday() {
        int[] time = getNowTime();
        // %02d pads to two digits, so 8:05 becomes "今天 08:05".
        return "今天 " + String.format("%02d", time[1]) + ":" + String.format("%02d", time[2]);
    }
}
