/*
 * Shows one week of a calendar in a WeekGroup view, with the week picked by the "position"
 * argument. showWeek asks the hosting activity's presenter for that week's dates and passes them
 * to daysResponse. If the user is logged in, daysResponse then requests day data for the range
 * from the first to the last date, which calendarResponse or errorHandle draws. Day taps in
 * WeekGroup and week swipes write the new selected day into the shared presenter and tell the
 * activity how many days, and possibly months, to move. The activity field is set in
 * onViewCreated, and no load starts while it is still null.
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
import com.soltabex.iranshao.customviews.WeekGroup;
import com.soltabex.iranshao.entities.CalendarResponse;
import com.soltabex.iranshao.entities.Day;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

import rx.Subscription;

public class WeekF extends BaseRefreshF {

    @BindView(R.id.weekgroup)
    WeekGroup weekGroup;

    /**
     * Assigned in onViewCreated and cleared in onDestroy; both showWeek overloads do nothing while
     * it is null.
     */
    private TrainingA activity;
    /**
     * Kept only when a response had a non-empty days list; showWeek(List) reads its presence as a
     * sign that the week was already loaded.
     */
    private CalendarResponse calendarResponse;
    /**
     * Holds whichever request is in flight: first the week-date request from showWeek, then the
     * calendar request that daysResponse puts in its place.
     */
    private Subscription subscription;

    /**
     * Mirrors the visibility hint so that day selections from WeekGroup take effect only on the
     * visible page.
     */
    private boolean isVisibleToUser;
    private boolean isShow;

    /**
     * Reused list that every week response clears and refills; onDestroy sets it to null, so a
     * late response is ignored by daysResponse.
     */
    List<LocalDate> week = new ArrayList<>();

    public boolean isShow() {
        return isShow;
    }

    /**
     * Besides storing the flag, this pushes the presenter's current selected day into the week
     * view.
     */
    public void setShow(boolean show) {
        isShow = show;
        updateWeekSelectedData();
    }

    @Override
    public void onDestroy() {
        // With week null, daysResponse skips any result that arrives after destruction.
        week = null;
        weekGroup = null;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
        activity = null;

        super.onDestroy();
    }

    /**
     * The position is kept in the arguments Bundle so getPosition can still read it after the
     * fragment is recreated.
     */
    public static WeekF newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position",position);
        WeekF fragment = new WeekF();
        fragment.setArguments(args);
        return fragment;
    }
    private int getPosition() {
        return getArguments().getInt("position");
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weekhidef, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (TrainingA) getActivity();
    }

    /**
     * This hint can arrive before onViewCreated; activity is still null then, so the week is not
     * loaded until a later call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        //数据由Active控制
        if (activity != null) {
            showWeek();
        }
    }

    /**
     * The earlier request is cancelled first, so two week results can never race into the shared
     * week list.
     */
    public void showWeek() {
        isShow = true;
        if (activity != null && activity.getPresenter() != null) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            // The week for getPosition() is loaded; its dates go to daysResponse, and errors go to
            // ExceptionsHelper with the host activity.
            subscription = activity.getPresenter().getCalendarWeekList(getPosition())
                    .subscribe(localDates -> daysResponse(localDates),
                            e -> ExceptionsHelper.getInstance().handler(WeekF.this.getActivity(), e));
        }
    }

    /**
     * Redraws from the given days when the view and an earlier calendar response both exist. A
     * null list or a week that has not loaded yet falls back to a full reload through showWeek().
     */
    public void showWeek(List<Day> list) {
        isShow = true;
        if (activity != null && activity.getPresenter() != null) {
            if (weekGroup != null && calendarResponse != null && list != null) {
                weekGroup.setData(list);
                weekGroup.setSelectedData(activity.getPresenter().getSelectedDayOfMonth());
                weekGroup.initView(true);
                weekGroup.updateViewWithDate();
            }else {
                showWeek();
            }
        }
    }

    /**
     * Only the sign of direction counts when the month changes: positive moves one month forward,
     * negative one back, and zero changes nothing. The week always reloads afterwards.
     */
    public void dayViewpagerScrolled(int position, int direction, boolean monthChange) {
        if (monthChange) {
            if (direction > 0) {
                activity.calendarMonthChange(1);
            } else if (direction < 0) {
                activity.calendarMonthChange(-1);
            }
        }
        showWeek();
    }

    public void updateWeekSelectedData() {
        if(weekGroup != null) {
            weekGroup.selectedDayOfMonth(activity.getPresenter().getSelectedDayOfMonth());
        }
    }

    public void updateWeekSelectedDataDelay(){
        if(weekGroup!=null){
            weekGroup.setVisibility(View.GONE);
            weekGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Direction 1 moves the selected day 7 days later and -1 moves it 7 days earlier; any other
     * value does nothing. For example, day 28 of a 30-day month plus 7 lands on day 5 of the next
     * month, and checkTwoDays' result for that pair decides the month step.
     */
    public void weekScrollByUser(int direction) {
        LocalDate oldday = activity.getPresenter().getSelectedDayOfMonth();
        int monthDiff;
        if(direction == 1) {
            LocalDate sDay = oldday.plusDays(7);
            monthDiff = DateUtils.checkTwoDays(oldday,sDay);
            activity.getPresenter().setSelectedDayOfMonth(sDay);

            activity.setDayFViewPagerSwipeEnable(false);
            activity.calendarSelectedChange(7);
            updateCalendarMonthChange(monthDiff);
        }else if(direction == -1){
            LocalDate sDay = oldday.minusDays(7);
            monthDiff = DateUtils.checkTwoDays(oldday,sDay);
            activity.getPresenter().setSelectedDayOfMonth(sDay);

            activity.setDayFViewPagerSwipeEnable(false);
            activity.calendarSelectedChange(-7);
            updateCalendarMonthChange(monthDiff);
        }
    }

    /**
     * 0 only refreshes the activity's selection. 1 or -1 disables the calendar pager swipe and
     * moves the month by that step. Any other value is ignored.
     */
    private void updateCalendarMonthChange(int direction){
        if(direction == 0) {
            activity.updateCalendarSelected();
        }else if(direction == 1) {
            activity.setCalendarFViewPagerSwipeEnable(false);
            activity.calendarMonthChange(direction);
        }else if(direction == -1){
            activity.setCalendarFViewPagerSwipeEnable(false);
            activity.calendarMonthChange(direction);
        }
    }

    /**
     * Runs on each week-date result. When the user is logged in, localDates must not be empty,
     * because its first and last entries form the request range.
     */
    final void daysResponse(List<LocalDate> localDates){
        if(week!=null){
            week.clear();
            week.addAll(localDates);
            weekGroup.setCalendar(week);
            weekGroup.addWeekSelectedChange(new WeekGroup.WeekSelectedChange() {
                @Override
                public void onSelected(LocalDate day, int diff, int direction) {
                    // Offscreen pages also get these callbacks, but only the visible one changes
                    // the shared selection.
                    if(isVisibleToUser) {
                        activity.getPresenter().setSelectedDayOfMonth(day);

                        activity.setDayFViewPagerSwipeEnable(false);
                        activity.calendarSelectedChange(diff);
                        updateCalendarMonthChange(direction);

                    }
                }
            });
            weekGroup.setSelectedData(activity.getPresenter().getSelectedDayOfMonth());
            int size = localDates.size();
            if(activity.isLogin()) {
                // The range is sent as two LocalDate.toString() values, in ISO year-month-day
                // form, and this replaces the reference to the finished week request.
                subscription = activity.getPresenter().getCalendar(new String[]{localDates.get(0).toString(),localDates.get(size-1).toString()})
                        .subscribe(response -> calendarResponse(response),
                                throwable -> errorHandle(throwable));
            }else {
                // A logged-out user sees the week drawn without any day data.
                weekGroup.initView(true);
            }
        }
    }

    /**
     * On a failed calendar request the week is still drawn with the current selection, just
     * without day data.
     */
    final void errorHandle(Throwable throwable){
        if(activity!=null) {
            weekGroup.setSelectedData(activity.getPresenter().getSelectedDayOfMonth());
        }
        if(weekGroup!=null) weekGroup.initView(true);
    }

    final void calendarResponse(CalendarResponse calendarResponse){
        // A null or empty days list leaves the view as it is and does not store the response, so a
        // later showWeek(List) reloads instead.
        if(weekGroup!=null && calendarResponse.days != null && calendarResponse.days.size()> 0) {
            weekGroup.setData(calendarResponse.days);
            weekGroup.setSelectedData(activity.getPresenter().getSelectedDayOfMonth());
            weekGroup.initView(true);
            weekGroup.updateViewWithDate();
            this.calendarResponse = calendarResponse;
        }
    }

    /**
     * Starts the same full reload as showWeek().
     */
    public void updateData(){
        showWeek();
    }
}
