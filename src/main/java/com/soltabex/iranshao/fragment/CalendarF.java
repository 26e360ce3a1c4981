/*
 * Shows one month page of a calendar inside TrainingA, using the page position kept in the
 * arguments. The activity's presenter turns that position into an int array, which goes to
 * CalendarGroup along with today, and then into the list of dates it lays out. When the user is
 * logged in, day data for the range from the first to the last date is fetched and kept in days.
 * Day taps on the visible page write the presenter's shared selected day and tell the activity.
 * onViewCreated must run first because it sets activity, which every later step uses.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.TrainingA;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.customviews.CalendarGroup;
import com.soltabex.iranshao.entities.CalendarResponse;
import com.soltabex.iranshao.entities.Day;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 日历的标题
 **/
public class CalendarF extends BaseRefreshF {
    @BindView(R.id.calendargroup)
    CalendarGroup calendarGroup;
    /**
     * Day string given by updateDataIgnoreSelected and passed to CalendarGroup when a reload must
     * not follow the presenter's selection.
     */
    private String selectedDate;
    private TrainingA activity;
    /**
     * Day data from the last non-empty calendar response; getSelectedRowData slices it in rows of
     * seven.
     */
    private ArrayList<Day> days;
    /**
     * Holds whichever request is running: first the month and dates chain, then the logged-in
     * calendar request replaces it.
     */
    private Subscription subscription;

    /**
     * Last value from setUserVisibleHint; while false, tap callbacks are ignored, so only the page
     * on screen changes the shared selected day.
     */
    private boolean isVisibleToUser;

    @Override
    public void onDestroy() {
        calendarGroup = null;

        // Cancelling here keeps pending callbacks from reaching the destroyed view or activity.
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }

        activity = null;
        super.onDestroy();
    }

    public static CalendarF newInstance(int line) {
        Bundle args = new Bundle();
        // The position sits in the arguments so getPosition still works after the fragment is
        // re-created; it picks which month page the presenter builds.
        args.putInt("position", line);
        CalendarF f = new CalendarF();
        f.setArguments(args);
        return f;
    }

    private int getPosition() {
        return getArguments().getInt("position");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendarf, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a TrainingA, or the cast throws; the selected day defaults to today
        // only when none is set, so pages created later keep the user's choice.
        activity = (TrainingA) getActivity();
        //如果是第一次进入
        if (activity.getPresenter().getSelectedDayOfMonth() == null) {
            activity.getPresenter().setSelectedDayOfMonth(activity.getPresenter().getToday());
        }
        initData(true);
    }

    private void initData(boolean updateSelected) {
        // Cancelling the previous chain keeps an older load from overwriting a newer one when
        // reloads come quickly.
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = activity.getPresenter().getCalendarMonthList(getPosition()).flatMap(new Func1<int[], Observable<ArrayList<LocalDate>>>() {
            @Override
            public Observable<ArrayList<LocalDate>> call(int[] ints) {
                if (activity == null) return null;
                // Today and the presenter's int array go into CalendarGroup before the dates for
                // that array are requested.
                calendarGroup.setToday(activity.getPresenter().getToday());
                calendarGroup.setYymmdd(ints);
                return activity.getPresenter().getCalendarDaysList(ints);
            }
        }).subscribe(new Action1<ArrayList<LocalDate>>() {
            @Override
            public void call(ArrayList<LocalDate> localDates) {
                daysResponse(localDates, updateSelected);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ExceptionsHelper.getInstance().handler(getActivity(), throwable);
            }
        });
    }

    public boolean isSixRow() {
        // Both getters fall back to false or 0 while the view is not bound or is already cleared.
        return calendarGroup == null ? false : calendarGroup.isSixRow();
    }

    public int getSelectedRow() {
        return calendarGroup == null ? 0 : calendarGroup.getSelectedRow();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Before onViewCreated the hint is only stored; the selection is applied once the view and
        // activity exist.
        if (isVisibleToUser && calendarGroup != null && activity != null) {
            updateCalendarSelectedData();
        }
    }

    public void updateCalendarSelected() {
        updateCalendarSelectedData();
    }

    private void updateCalendarSelectedData() {
        calendarGroup.selectedDayOfMonth(activity.getPresenter().getSelectedDayOfMonth());
    }

    final void calendarResponse(CalendarResponse calendarDayResponse) {
        if (calendarGroup == null) return;
        // Missing or empty day lists are ignored, so days keeps the previous data.
        if (calendarDayResponse.days == null || calendarDayResponse.days.size() <= 0)
            return;
        calendarGroup.setDates(calendarDayResponse.days);
        calendarGroup.updateViewWithDate();
        days = calendarDayResponse.days;
    }

    private void daysResponse(ArrayList<LocalDate> dates, final boolean updateSelected) {
        if (dates == null) return;
        if (calendarGroup == null) return;
        calendarGroup.setDaysDate(dates);
        // The six-row layout comes from the presenter for this page position, not from the number
        // of dates.
        calendarGroup.setSixRow(activity.getPresenter().isSixRowFix(getPosition()));
        // line is 0 for a day in this month; for 1 or -1 both pagers stop swiping, and the sign
        // goes to calendarMonthChange before the selection is reported.
        calendarGroup.addSelectedChange(new CalendarGroup.SelectedChange() {
            @Override
            public void onSelected(LocalDate date, int selectedPosition, int line) {
                if (isVisibleToUser) {
                    if (line == 0) {//0 表示不跨月
                        activity.getPresenter().setSelectedDayOfMonth(date);
                        activity.calendarSelectedChange(selectedPosition);
                    } else if (1 == line) {
                        activity.getPresenter().setSelectedDayOfMonth(date);
                        activity.setCalendarFViewPagerSwipeEnable(false);
                        activity.calendarMonthChange(line);
                        activity.setDayFViewPagerSwipeEnable(false);
                        activity.calendarSelectedChange(selectedPosition);
                    } else if (-1 == line) {
                        activity.getPresenter().setSelectedDayOfMonth(date);
                        activity.setCalendarFViewPagerSwipeEnable(false);
                        activity.calendarMonthChange(line);
                        activity.setDayFViewPagerSwipeEnable(false);
                        activity.calendarSelectedChange(selectedPosition);
                    }
                }
            }
        });

        // With updateSelected false the stored selectedDate is applied and the view starts
        // unselected; otherwise it starts selected only if this page is visible.
        if (!updateSelected) {
            calendarGroup.setSelectedDay(selectedDate);
            calendarGroup.initView(false);
        } else {
            calendarGroup.initView(isVisibleToUser);
        }

        int size = dates.size();
        if (activity.isLogin()) {//登录状态下
            // The range is sent as the first and last dates in LocalDate's ISO-8601 text form.
            subscription = activity.getPresenter().getCalendar(new String[]{dates.get(0).toString(), dates.get(size - 1).toString()})
                    .subscribe(new Action1<CalendarResponse>() {
                        @Override
                        public void call(CalendarResponse calendarDayResponse) {
                            calendarResponse(calendarDayResponse);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            ExceptionsHelper.getInstance().handler(getActivity(), throwable);
                        }
                    });
        } else {
            // When logged out no server data is fetched, so the presenter's selected day is
            // applied straight away.
            updateCalendarSelectedData();
            if (!updateSelected) {
                calendarGroup.initView(false);
            } else {
                calendarGroup.initView(isVisibleToUser);
            }
        }
    }

    public void updateData(String month) {
        initData(true);
    }

    public void updateDataIgnoreSelected(String month) {
        // The string is kept as selectedDate and the page reloads without following the
        // presenter's selection.
        selectedDate = month;
        initData(false);
    }

    public List<Day> getSelectedRowData() {
        int selectedRow = getSelectedRow();
        // Example: selected row 2 returns days indices 14 to 20 (subList end 21 is exclusive);
        // null when no day data has arrived.
        return (null != days && days.size() > 0) ? days.subList(selectedRow * 7, (selectedRow + 1) * 7) : null;
    }
}
