package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.soltabex.iranshao.entities.Day;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Month page of the training calendar: 42 day buttons in six rows of seven, Monday first, the
 * month group of WeekGroup. Cell i shows date i of the page's dates; days of the months before
 * and after are dimmed but can be tapped. Rows are 50dp high in a six-row month and 60dp in a
 * five-row one, whose sixth row is hidden, so a page is always 300dp high.
 */
public class CalendarGroup extends LinearLayout {
    private static final int MAX = 42;
    private final List<CalendarButton> dayButtons = new ArrayList<>();
    private final List<LinearLayout> rows = new ArrayList<>();

    private List<LocalDate> dates;//本页显示的42天
    private List<Day> data;
    private LocalDate today;
    private LocalDate month;//本页的月份(1号)
    private LocalDate selectedDay;
    private int selectedIndex = -1;
    private boolean sixRow;
    private SelectedChange selectedChange;

    public CalendarGroup(Context context) {
        this(context, null);
    }

    public CalendarGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int c = 0; c < 7; c++) {
                CalendarButton button = new CalendarButton(context);
                row.addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                dayButtons.add(button);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(context, 60)));
            rows.add(row);
        }
    }

    public void setToday(LocalDate today) {
        this.today = today;
    }

    /**
     * The page's month as {year, month, day}.
     */
    public void setYymmdd(int[] yymmdd) {
        month = LocalDate.of(yymmdd[0], yymmdd[1], 1);
    }

    public void setDaysDate(List<LocalDate> dates) {
        this.dates = dates;
    }

    public void setDates(List<Day> data) {
        this.data = data;
    }

    public void setSixRow(boolean sixRow) {
        this.sixRow = sixRow;
        int height = ScreenUtils.dp2px(getContext(), sixRow ? 50 : 60);
        for (LinearLayout row : rows) {
            row.getLayoutParams().height = height;
        }
        rows.get(5).setVisibility(sixRow ? VISIBLE : GONE);
        requestLayout();
    }

    public boolean isSixRow() {
        return sixRow;
    }

    /**
     * Row of the selected day, or -1 when it is not on this page.
     */
    public int getSelectedRow() {
        return selectedIndex < 0 ? -1 : selectedIndex / 7;
    }

    /**
     * The day to highlight, as an ISO date such as "2017-03-08".
     */
    public void setSelectedDay(String day) {
        selectedDay = LocalDate.parse(day);
    }

    public void addSelectedChange(SelectedChange selectedChange) {
        this.selectedChange = selectedChange;
    }

    /**
     * 调用这个之前，日期必须存储
     *
     * @param hasDefaultSelected 是否高亮选中的日(没有选中的日时为今天)
     */
    public void initView(boolean hasDefaultSelected) {
        if (dates == null || dates.size() < MAX) {
            return;
        }
        if (selectedDay == null) {
            selectedDay = today;
        }
        if (selectedIndex >= 0) {
            dayButtons.get(selectedIndex).setDaySelected(false);
        }
        selectedIndex = -1;
        for (int i = 0; i < MAX; i++) {
            LocalDate date = dates.get(i);
            CalendarButton button = dayButtons.get(i);
            button.setDayEnable(month == null || date.getMonthValue() == month.getMonthValue());
            button.setCalendar(date);
            if (hasDefaultSelected) {
                boolean selected = date.equals(selectedDay);
                button.setDaySelected(selected);
                if (selected) {
                    selectedIndex = i;
                }
            }
            button.setClick(new InnerClickListen(i));
        }
    }

    /**
     * update date with data
     */
    public void updateViewWithDate() {
        if (data == null) {
            return;
        }
        // Day i of the reply belongs to cell i.
        for (int i = 0; i < MAX && i < data.size(); i++) {
            WeekGroup.showDay(dayButtons.get(i), data.get(i));
        }
    }

    /**
     * 编程式选中: highlights date if it is on this page, and clears the old highlight.
     */
    public void selectedDayOfMonth(LocalDate date) {
        if (dates == null) {
            return;
        }
        if (selectedIndex >= 0) {
            dayButtons.get(selectedIndex).setDaySelected(false);
        }
        selectedDay = date;
        selectedIndex = dates.indexOf(date);
        if (selectedIndex >= 0) {
            dayButtons.get(selectedIndex).setDaySelected(true);
        }
    }

    private void selected(int index) {
        LocalDate newDate = dates.get(index);
        // Days from the old selection, negative for an earlier day.
        int offset = selectedDay == null ? 0 : (int) ChronoUnit.DAYS.between(selectedDay, newDate);
        // 0 inside this page's month, 1 for the next month and -1 for the previous one.
        int line = month == null ? 0 : DateUtils.checkTwoDays(month, newDate);
        if (selectedIndex >= 0) {
            dayButtons.get(selectedIndex).setDaySelected(false);
        }
        selectedIndex = index;
        selectedDay = newDate;
        dayButtons.get(index).setDaySelected(true);
        if (selectedChange != null) {
            selectedChange.onSelected(newDate, offset, line);
        }
    }

    public interface SelectedChange {
        // selectedPosition: 相对于之前选中日的偏移(天); line: 0 不跨月, 1 下个月, -1 上个月
        void onSelected(LocalDate date, int selectedPosition, int line);
    }

    class InnerClickListen implements OnClickListener {
        private int position;

        public InnerClickListen(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Tapping the day already selected fires no callback.
            if (selectedIndex != position)
                selected(position);
        }
    }
}
