/*
 * Shows one week as seven CalendarButtons and tracks which slot is highlighted. The caller hands
 * in the seven dates with setCalendar, optionally a selected date and Day data, then calls
 * initView to label the buttons and attach one click listener per slot. A tap goes through
 * InnerClickListen to selected(), which moves the highlight, updates the shared selectedIndex and
 * selectedDay, and reports the change to the registered WeekSelectedChange. updateViewWithDate
 * separately marks each button from its Day entry, and selectedDayOfMonth moves the highlight from
 * code without notifying anyone.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.Day;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.ViewUtils;

import java.util.List;

import org.threeten.bp.LocalDate;

public class WeekGroup extends RelativeLayout {
    @BindViews({R.id.week0, R.id.week1, R.id.week2, R.id.week3, R.id.week4, R.id.week5, R.id.week6})
    List<CalendarButton> weekButtons;
    /**
     * Number of day slots. Every loop below indexes weeks, weekButtons and data from 0 to 6, so
     * each list needs at least seven entries.
     */
    private int max = 7;

    /**
     * Slot of the highlighted button. It starts at 0, so a first selected() call measures its
     * offset from slot 0.
     */
    private int selectedIndex;
    private LocalDate selectedDay;

    private List<LocalDate> weeks;//周对应的时间
    private List<Day> data;
    private WeekSelectedChange weekSelectedChange;//选中周改变

    public WeekGroup(Context context) {
        this(context, null);
    }

    public WeekGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = LayoutInflater.from(context).inflate(R.layout.weekgroup, this, true);
        ButterKnife.bind(v);
    }

    public void setData(List<Day> data) {
        this.data = data;
    }

    public void setCalendar(List<LocalDate> week) {
        weeks = week;
    }

    /**
     * Matching uses only the day of month, not month or year. With no match, selectedIndex keeps
     * its old value while selectedDay still takes the new day. Example: weeks 28 to 31 Jan then 1
     * to 3 Feb, with day 2 Feb, gives selectedIndex 5.
     */
    public void setSelectedData(LocalDate day) {
        for (int i = 0; i < max; i++) {
            if (weeks.get(i).getDayOfMonth() == day.getDayOfMonth()) {
                selectedIndex = i;
            }
        }
        selectedDay = day;
    }

    public LocalDate getSelectedDay() {
        return selectedDay;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    public void addWeekSelectedChange(WeekSelectedChange weekSelectedChange) {
        this.weekSelectedChange = weekSelectedChange;
    }

    /**
     * 调用这个之前，日期必须存储
     *
     * @param hasDefaultSelected 是否有默认选中的日
     */
    public void initView(boolean hasDefaultSelected) {
        // Without dates there is nothing to label, so the call is skipped; setCalendar must run
        // first.
        if (weeks == null || weeks.size() == 0) {
            return;
        }
        for (int i = 0; i < max; i++) {
            LocalDate date = weeks.get(i);
            weekButtons.get(i).setCalendar(date);
            if (hasDefaultSelected) {
                // When hasDefaultSelected is true, selectedDay must already be non-null, for
                // instance set through setSelectedData.
                if (date.getDayOfMonth() == selectedDay.getDayOfMonth()) {
                    weekButtons.get(i).setDaySelected(true);
                    selectedIndex = i;
                } else {
                    weekButtons.get(i).setDaySelected(false);
                }
            }
            // Each button gets its own listener holding its slot, so a tap reports that slot to
            // selected().
            weekButtons.get(i).setClick(new InnerClickListen(i));
        }
    }

    public void selected(int index) {
        if (weeks == null) {
            return;
        }
        for (int i = 0; i < max; i++) {
            if (i == index) {
                // offset is the signed slot distance. Going from slot 2 to slot 5 gives 3, and
                // going back from 5 to 2 gives -3, which the interface comment calls a past date.
                int offset = index - selectedIndex;
                LocalDate oldDate = weeks.get(selectedIndex);
                LocalDate newDate = weeks.get(index);
                // The month step comes from DateUtils comparing the old and new dates, and it is
                // passed as the listener's third argument.
                int monthStep = DateUtils.checkTwoDays(oldDate, newDate);
                selectedIndex = index;
                selectedDay = weeks.get(index);
                // A listener must be registered through addWeekSelectedChange before any
                // selection, because it is called here without a null check.
                weekSelectedChange.onSelected(selectedDay, offset, monthStep);
                weekButtons.get(i).setDaySelected(true);
            } else {
                weekButtons.get(i).setDaySelected(false);
            }
        }

    }

    /**
     * update date with data
     */
    public void updateViewWithDate() {
        // data is expected to hold seven Day entries in the same order as weeks.
        if (data == null) {
            return;
        }
        for (int i = 0; i < max; i++) {
            showDay(weekButtons.get(i), data.get(i));
        }
    }

    /** Marks the button with the day's runs, plan day, completion and game or test day. */
    static void showDay(CalendarButton button, Day dayDate) {
        boolean hasTrain = dayDate.exercises != null && dayDate.exercises.size() > 0;
        boolean hasTrainPlan = dayDate.train_plan_day != null && ViewUtils.isTrainPlanDay(dayDate.train_plan_day.day_name);
        boolean isGameDay = dayDate.train_plan_day != null && ViewUtils.isGameDay(dayDate.train_plan_day.day_name);
        boolean hasFinished = false;
        // For a plan day, completion and is_test_day replace the game-day check based on day_name.
        // Otherwise hasFinished stays false and isGameDay comes from day_name.
        if (hasTrainPlan) {
            hasFinished = dayDate.train_plan_day.completed;
            isGameDay = dayDate.train_plan_day.is_test_day;
        }
        button.setDayState(hasTrain, hasTrainPlan, hasFinished, isGameDay);
    }

    /**
     * 编程式选中
     *
     * @param date 选中日期
     */
    public void selectedDayOfMonth(LocalDate date) {
        if (weeks == null) {
            return;
        }
        // Unlike selected(), this moves the highlight without calling the listener. The old button
        // is cleared first, so only the matching one ends up selected.
        if (selectedIndex >= 0) {
            weekButtons.get(selectedIndex).setDaySelected(false);
        }
        for (int i = 0; i < max; i++) {
            // Matching is by day of month alone, as in setSelectedData.
            if (weeks.get(i).getDayOfMonth() == date.getDayOfMonth()) {
                selectedIndex = i;
                weekButtons.get(i).setDaySelected(true);
            }
        }
    }

    /**
     * The second argument is the signed slot offset and the third is the month step computed in
     * selected().
     */
    public interface WeekSelectedChange {
        //        value:每一次变化的相对于变化之前的偏移,如果是负数说明是过去的日期
        void onSelected(LocalDate day, int value, int isPrevious);
    }

    class InnerClickListen implements OnClickListener {
        private int position;

        public InnerClickListen(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Tapping the slot that is already highlighted does nothing, so the listener fires
            // only on a real change.
            if (selectedIndex != position)
                selected(position);
        }
    }
}
