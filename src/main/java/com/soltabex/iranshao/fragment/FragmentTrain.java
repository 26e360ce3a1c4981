/*
 * Hosts three linked pagers for a training calendar: a day list pager, a month calendar pager and
 * a hidden week strip. Each pager has 1024 pages, and page 512, the middle, is the base that day,
 * week and month offsets are added to. Swiping one pager changes the selected day held by the
 * activity's presenter and then moves or refreshes the others. The collapsing app bar decides
 * which pagers may be swiped and when the week strip is shown. Setup runs on the UI thread 100 ms
 * after onViewCreated, and the public update methods forward record changes to the day and
 * calendar pages currently held by the adapters.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.TrainingA;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.customviews.SwipableViewPager;
import com.soltabex.iranshao.events.NewFeatureTipsEvent;
import com.soltabex.iranshao.events.NotifyUnreadCountEvent;
import com.soltabex.iranshao.react.activity.AthleteActivity;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ScreenUtils;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.TrackWithRunnable;
import com.soltabex.iranshao.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.LocalDate;

public class FragmentTrain extends BaseRefreshF
{
    /*calendar*/
    @BindView(R.id.calendar)
    SwipableViewPager calendar;
    /*列表滑动view*/
    @BindView(R.id.list)
    SwipableViewPager             dayf;
    @BindView(R.id.hideweek)
    SwipableViewPager             hideweek;
    @BindView(R.id.appbar)
    AppBarLayout                  appbar;
    @BindView(R.id.coordinator)
    CoordinatorLayout             coordinator;
    @BindView(R.id.toolbar)
    Toolbar                       toolbar;
    @BindView(R.id.appbar_title)
    TextView                      appbarTitle;

    /**
     * Last selected page of the day, month and week pagers. They start at 512 to match the first
     * setCurrentItem(512) calls. The page listeners subtract them from the new page to get a
     * signed distance; for example, going from 512 to 514 gives 2.
     */
    private int listPagePosition =512 ;
    private int calendarPagePosition = 512;
    private int weekPagePosition =512 ;
    private WeekHidFragmentPagerAdapter adapterW;
    private DayFragmentPagerAdapter adapter;
    private CalendarFragmentPagerAdapter adapterC;

    private CalendarF             calendarF;
    private TrainingA           activity;
    private CalendarDayListF calendarDayListF;
    private ApiSp mApiSp;
    private WeekF weekF;
    /**
     * Collapse distance in pixels, set from 300 dp in initData. Once the bar has collapsed this
     * far, the day pager may be swiped.
     */
    private int appBarHeight;
    /**
     * These two flags are a handshake between the app-bar listener and the week pager listener.
     * weekScrollByRobot is set false just before a programmatic week jump, so the next
     * onPageSelected skips the user path once and resets it to true. weekScrollByUser is set by a
     * real swipe, so the next offset change does not pull the week back; it is cleared there.
     */
    private boolean weekScrollByUser;
    private boolean weekScrollByRobot = true;

    @OnClick(R.id.plan)
    void plan()
    {
        // Returns silently when there is no network. If the current day page can follow a plan and
        // has a non-empty plan id, the id goes to the user presenter's trainPlansWeeks. Otherwise
        // the click is tracked with today's date and offset, and Router.toActivityPlan runs. Both
        // runnables are handed to Router.toRegisterOrLoginA.
        if(!ViewUtils.checkHasNet(getActivity()))return;
        String  id = getTrainPlanId();
        if (getCanFollowPlan()&& !TextUtils.isEmpty(id))
        {
            Router.toRegisterOrLoginA(activity,
                    new TrackWithRunnable(265,"app_train_page_plans",() -> activity.getUserPresenter().trainPlansWeeks(id)));
        }
        else
        {
            Router.toRegisterOrLoginA(activity,
                    new TrackWithRunnable(265,"app_train_page_plans",() -> {
                SensorUtils.track(getActivity(),"app_trainday_plan",
                        new Object[]{"day",DateUtils.shortDateStrtoLong(activity.getPresenter().getToday().toString())}
                        ,new Object[]{"day_offset",activity.getPresenter().getDayOffsetToday()});
                SensorUtils.track(getActivity(),"app_train_setPlan_click");
                Router.toActivityPlan(getActivity());
            }));
        }
    }

    @OnClick(R.id.toggle)
    void toggle()
    {
        if (activity != null)
        {
            // Finishes the hosting TrainingA; nothing inside this fragment is toggled.
            activity.finish();
        }
    }

    @OnClick(R.id.history)
    void history(){Router.toActivity(getActivity(), AthleteActivity.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.trainingf, container, false);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Fills the @BindView fields and wires the three @OnClick handlers to the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("FragmentTrain");
        // When the presenter's fixToday returns true, the pagers are sent back to today and the
        // visible day and month pages are refreshed.
        if(activity!=null
                && activity.getPresenter() != null
                && activity.getPresenter().fixToday())
        {
            backTodayWithUpdate();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("FragmentTrain");
    }

    @Override
    public void onViewCreated(View view,  @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        activity = (TrainingA) getActivity();
        // activity must be set before initView, because the delayed task posts its work through
        // activity.runOnUiThread.
        mApiSp = new ApiSp(activity);
        initData();
        initView();
    }

    private void initView()
    {
        // One-shot timer: after 100 ms its background thread posts pager and app-bar setup to the
        // UI thread, then cancels itself so the timer thread ends. Until that runs, adapter,
        // adapterC and adapterW are null, which the adapter null checks elsewhere account for.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // initViewPager must run first, because the app-bar listener reads
                        // adapterC and adapterW, which it creates.
                        initViewPager();
                        initAppbar();
                    }
                });
                timer.cancel();
            }
        }, 100);
    }

    private void initAppbar()
    {
        // Starts collapsed. From then on, each offset change sets the pagers' swipe state and the
        // week strip's visibility.
        appbar.setExpanded(false);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
           @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
            {
                // Runs on every scroll step of the bar: verticalOffset is 0 when fully expanded
                // and grows more negative as the bar collapses. Elevation is forced back to zero
                // each time.
                ViewCompat.setElevation(appbar,0);
                if(adapterC != null)
                {
                    calendarF = (CalendarF) adapterC.instantiateItem(calendar, calendar.getCurrentItem());
                    if(calendarF != null && calendarF.getSelectedRow() >= 0)
                    {
                        // offSet is how far the bar must collapse before the selected row scrolls
                        // out of view: rows count as 50 dp in a six-row month and 60 dp otherwise.
                        // For example, selected row 2 in a month that is not six rows gives 120
                        // dp. At -100 dp the week strip stays hidden; at -130 dp it is shown with
                        // that row's days.
                        int offSet = ScreenUtils.dp2px(getActivity(), (calendarF.isSixRow() ? 50 : 60) * calendarF.getSelectedRow());
                        weekF = (WeekF) adapterW.instantiateItem(hideweek, hideweek.getCurrentItem());
                        if(weekF != null)
                        {
                            if(verticalOffset >= -offSet)
                            {
                                if(hideweek.getVisibility() == View.VISIBLE)hideweek.setVisibility(View.GONE);
                                if(weekF.isShow())weekF.setShow(false);
                            }
                            else
                            {
                                if(hideweek.getVisibility() == View.GONE)hideweek.setVisibility(View.VISIBLE);
                                if(!weekF.isShow())weekF.showWeek(calendarF.getSelectedRowData());
                                if(activity != null && activity.getPresenter() != null )
                                {
                                    int positionDiff = activity.getPresenter().getSelectedDayOffsetToday();
                                    // The bar moves the week pager only when it is off the
                                    // selected day's page (512 plus the presenter's offset) and
                                    // the last week change was not a user swipe. weekScrollByRobot
                                    // is cleared first, so onPageSelected does not treat this jump
                                    // as a swipe.
                                    if( hideweek.getCurrentItem() != 512 + positionDiff && !weekScrollByUser)
                                    {
                                        weekScrollByRobot = false;
                                        hideweek.setCurrentItem(512 + positionDiff, false);
                                        weekF.updateWeekSelectedDataDelay();
                                    }
                                    // Cleared on every offset change while the strip is shown, so
                                    // a user swipe holds off only the next realignment.
                                    weekScrollByUser = false;
                                }
                            }
                        }
                    }

                   //日期列表
                    if((-verticalOffset) >= appBarHeight)
                    {
                        // The day pager swipes only once the bar has collapsed by at least
                        // appBarHeight. For example, an offset of -400 px with appBarHeight 600 px
                        // leaves it locked.
                        if(dayf != null)dayf.setSwipeEnabled(true);
                    }
                    else if(dayf != null)dayf.setSwipeEnabled(false);

                    // The month calendar swipes only while the bar is fully expanded, at offset 0.
                    if(verticalOffset < 0)
                    {
                        calendar.setSwipeEnabled(false);
                    }
                    else
                    {
                        calendar.setSwipeEnabled(true);
                    }
                }
            }
        });
    }

    public void setDayFViewPagerSwipeEnable (boolean isEnable)
    {
        dayf.setSwipeEnabled(isEnable);
    }

    public void setCalendarFViewPagerSwipeEnable (boolean isEnable)
    {
        calendar.setSwipeEnabled(isEnable);
    }

    /**
     * 日期的日视图
     */
    private void initViewPager()
    {
        adapter = new DayFragmentPagerAdapter(getChildFragmentManager());
        dayf.setAdapter(adapter);
        dayf.setSwipeEnabled(false);
        dayf.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                // listPagePosition is updated even when the selection is not changed, so the next
                // distance is measured from this page. seekToSomeDay pre-sets the field, so its
                // jumps arrive here with zero distance and are skipped.
                if (listPagePosition != position && dayf.isEnabled())
                {
                    int distance = position - listPagePosition;
                    // daySelectedChange moves the presenter's selected day by one day in the
                    // direction of distance's sign and reports whether the month changed. The
                    // activity then receives the page, the distance and that flag; for example,
                    // 513 after 512 gives distance 1.
                    boolean isMonthChange = daySelectedChange(distance);
                    activity.dayViewpagerScrolled(position,distance,isMonthChange);
                }
                listPagePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });
        dayf.setCurrentItem(512, false);
        /**
         * 日历月视图
         */
        adapterC = new CalendarFragmentPagerAdapter(getChildFragmentManager());
        calendar.setAdapter(adapterC);
        calendar.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {


            }

            @Override
            public void onPageSelected(int position)
            {
                // A month swipe asks the presenter for a day count matching distance month pages.
                // calendarSelectedChange then shifts the day pager by that many pages, which fires
                // the day pager's own listener.
                if (calendarPagePosition != position && calendar.isEnabled())
                {
                    int distance = position - calendarPagePosition;
                    int targetDay = activity.getPresenter().getDaysBetweenCalendarPageUporDown(distance);
                    calendarSelectedChange(targetDay);
                }
                calendarPagePosition = position;
                // The title follows the presenter's selected day, so it is refreshed after the
                // selection may have moved.
                updateAppBarTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
        calendar.setCurrentItem(512, false);
        /**
         * 隐藏的日历周视图
         */
        adapterW = new WeekHidFragmentPagerAdapter(getChildFragmentManager());
        hideweek.setAdapter(adapterW);
        hideweek.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                // A change made by the app-bar listener, seen as weekScrollByRobot being false,
                // only restores the flag. Any other change counts as a user swipe: it is marked
                // for the app-bar listener and passed to the current WeekF as a signed distance.
                if (weekPagePosition != position ){
                    if(!weekScrollByRobot){
                        weekScrollByRobot = true;
                    }else {
                        weekScrollByUser = true;
                        int distance = position - weekPagePosition ;
                        weekScrollByUser(distance);
                    }
                }
                weekPagePosition = position;
                updateAppBarTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });
        hideweek.setCurrentItem(512, false);
    }

    private void weekScrollByUser(int distance)
    {
        if(adapterW!=null && hideweek!= null)
        {
            try
            {
                // instantiateItem on a FragmentStatePagerAdapter returns the fragment already held
                // for that position, or creates one, so this reaches the page now shown.
                // Exceptions are printed and swallowed.
                weekF = (WeekF) adapterW.instantiateItem(hideweek, hideweek.getCurrentItem());
                weekF.weekScrollByUser(distance);
            }catch (Exception e){e.printStackTrace();}
        }
    }

    /**
     * 跟新appbar标题
     */
    private void updateAppBarTitle()
    {
        if(activity!=null && activity.getPresenter()!=null && activity.getPresenter().getSelectedDayOfMonth() != null)
        {
            LocalDate localDate = activity.getPresenter().getSelectedDayOfMonth();
            // The month is not zero-padded, so March shows as the year followed by .3.
            appbarTitle.setText(localDate.getYear() + "." + localDate.getMonthValue());
        }
    }

    private boolean daySelectedChange(int distance)
    {
        return daySelectedChange(distance,1);
    }

    /**
     * 日历逐天左右滑动修改选中日
     */
    private boolean daySelectedChange(int distance,int dayNum)
    {
        // selectedDay is read before the change, so the result compares the old month with the new
        // one. Stepping forward from the last day of a month yields true, a mid-month step yields
        // false, and distance 0 changes nothing and yields false.
        LocalDate selectedDay = activity.getPresenter().getSelectedDayOfMonth();
        if(distance > 0){
            activity.getPresenter().setSelectedDayOfMonth(selectedDay.plusDays(dayNum));
        }else if(distance < 0){
            activity.getPresenter().setSelectedDayOfMonth(selectedDay.minusDays(dayNum));
        }
        return selectedDay.getMonthValue() != activity.getPresenter().getSelectedDayOfMonth().getMonthValue();
    }

    public void dayViewpagerScrolled(int currPosition,int distance,boolean isMonthChange)
    {
        // Week and month pages are refreshed in separate try blocks, so a failure in one does not
        // skip the other. The week page is told only while the day pager is enabled.
        if(adapterW!=null)
        {
            try
            {
                weekF = (WeekF) adapterW.instantiateItem(hideweek, hideweek.getCurrentItem());
                if (weekF != null && dayf.isEnabled())
                {
                    weekF.dayViewpagerScrolled(currPosition, distance, isMonthChange);
                }
            }catch (Exception e){e.printStackTrace();}
        }

        if(adapterC!=null)
        {
            try
            {
                calendarF = (CalendarF) adapterC.instantiateItem(calendar, calendar.getCurrentItem());
                if (calendarF != null)
                {
                    calendarF.updateCalendarSelected();
                }
            }catch (Exception e){e.printStackTrace();}
        }
    }



    public void updateCalendarSelected()
    {
        if(adapterC!=null && calendar !=null)
        {
            try
            {
                calendarF = (CalendarF) adapterC.instantiateItem(calendar, calendar.getCurrentItem());
                calendarF.updateCalendarSelected();
            }catch (Exception e){e.printStackTrace();}
        }
    }

    public void updateWeekSelected()
    {
        if(adapterW!=null &&hideweek!= null)
        {
            try
            {
                weekF = (WeekF) adapterW.instantiateItem(hideweek, hideweek.getCurrentItem());
                weekF.updateWeekSelectedData();
            }catch (Exception e){e.printStackTrace();}
        }
    }

    private void initData()
    {
        appBarHeight = ScreenUtils.dp2px(getActivity(), 300);
    }

    public void calendarMonthChange(int dayNum)
    {
        // These three methods add dayNum to a pager's current page without animation; for example,
        // page 512 with dayNum -3 goes to 509. ViewPager clamps results to 0..1023.
        // calendarSelectedChange moves the day pager, not the calendar.
        calendar.setCurrentItem(calendar.getCurrentItem() + dayNum, false);
    }
    public void calendarSelectedChange(int dayNum)
    {
        dayf.setCurrentItem(dayf.getCurrentItem() + dayNum, false);
    }

    public void weekPageChange(int dayNum)
    {
        hideweek.setCurrentItem(hideweek.getCurrentItem() + dayNum, false);
    }

    /**
     * 回到今天
     */
    public void backToday()
    {
        // dayNum 0 puts the day pager on page 512, so that page stands for today.
        seekToSomeDay(0,activity.getPresenter().getToday());
    }

    /**
     * 回到某一天
     */
    public void seekToSomeDay(int dayNum , LocalDate localDate)
    {
        if (activity != null)
        {
            // The selected day is set first because the two offsets below are read from it.
            activity.getPresenter().setSelectedDayOfMonth(localDate);
            int positionWeekDiff = activity.getPresenter().getSelectedDayOffsetToday();
            int positionMonthDiff = activity.getPresenter().getSelectedDayOffsetMonth();

            // The position fields are set before setCurrentItem, so the page listeners see no
            // change. They then neither shift the selected day again nor flag a user week swipe.
            // For example, a week offset of -2 puts the week pager on 510.
            listPagePosition = 512 + dayNum;
            calendarPagePosition = 512 + positionMonthDiff;
            weekPagePosition = 512 + positionWeekDiff;

            dayf.setCurrentItem(512 + dayNum, false);
            calendar.setCurrentItem(512 + positionMonthDiff, false);
            hideweek.setCurrentItem(512 + positionWeekDiff, false);
            // The month and week pages are refreshed explicitly, since the suppressed listeners
            // made no selection update.
            updateCalendarSelected();
            updateWeekSelected();
        }
    }

    public void backTodayWithUpdate()
    {
        backToday();
        updateDayRecord("");
    }

    private CalendarDayListF getDayListF(){
        // Returns the day page currently shown, or null before initViewPager has built the
        // adapter.
        return adapter!=null?(CalendarDayListF)adapter.instantiateItem(dayf,dayf.getCurrentItem()):null;
    }

    private boolean getCanFollowPlan(){
        CalendarDayListF dayListF =   getDayListF();
        return  dayListF!=null?dayListF.getCanFollowPlan():false;
    }

    private String getTrainPlanId(){
        CalendarDayListF dayListF =   getDayListF();
        return  dayListF!=null?dayListF.getTrainPlanId():"";
    }

    /**
     * Collects the current page, then the previous and next pages, so changes reach neighbours
     * that may already be held offscreen. Requesting a neighbour that is not held creates it.
     */
    private ArrayList<CalendarDayListF> getDayListFs(){
        ArrayList<CalendarDayListF> dayListFs = new ArrayList<>();
        if(adapter!=null)
        {
            dayListFs.add((CalendarDayListF)adapter.instantiateItem(dayf, dayf.getCurrentItem()));
            dayListFs.add((CalendarDayListF)adapter.instantiateItem(dayf, dayf.getCurrentItem() - 1));
            dayListFs.add((CalendarDayListF)adapter.instantiateItem(dayf, dayf.getCurrentItem() + 1));
        }
        return dayListFs;
    }

    private CalendarF getCalendarF(){
        return adapterC!=null?(CalendarF)adapterC.instantiateItem(calendar, calendar.getCurrentItem()):null;
    }

    private ArrayList<CalendarF> getCalendarFs(){
        ArrayList<CalendarF> calendarFs = new ArrayList<>();
        if(adapterC!=null)
        {
            calendarFs.add((CalendarF)adapterC.instantiateItem(calendar, calendar.getCurrentItem()));
            calendarFs.add((CalendarF)adapterC.instantiateItem(calendar, calendar.getCurrentItem() - 1));
            calendarFs.add((CalendarF)adapterC.instantiateItem(calendar, calendar.getCurrentItem() + 1));
        }
        return calendarFs;
    }

    private WeekF getWeeF(){
        return adapterW!=null?(WeekF)adapterW.instantiateItem(hideweek, hideweek.getCurrentItem()):null;
    }

    /**
     * 更新日历当日面板
     */
    public void updateDayRecord(String date)
    {
        // Refreshes only the visible day and month pages. updateDayRecords also covers the
        // neighbours and, on the month pages, leaves the selection untouched.
        if(getDayListF()!=null){
            getDayListF().updateDayRecord(date);
            getCalendarF().updateData(date);
        }
    }

    public void updateDayRecords(String date)
    {
        if(getDayListFs()!=null){
            for (CalendarDayListF dayListF : getDayListFs()) {
                dayListF.updateDayRecord(date);
            }
        }
        if(getCalendarFs()!=null){
            for (CalendarF calendarF : getCalendarFs()) {
                calendarF.updateDataIgnoreSelected(date);
            }
        }
    }

    public void createRecord()
    {
        if(getDayListF()!=null){
            getDayListF().createRecord();
        }
    }

    /**
     * Each held day page, the current one and both neighbours, receives the same date and id.
     */
    public void deleteRecord(String date,String id)
    {
        if(getDayListFs()!=null){
            for (CalendarDayListF dayListF : getDayListFs()) {
                dayListF.deleteRecord(date,id);
            }
        }
    }

    public void createRunning()
    {
        if(getDayListF()!=null){
            getDayListF().createRunning();
        }
    }

    public void checkTrainFinish()
    {
        if(getDayListF()!=null){
            getDayListF().checkTrainFinish();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Day pages are built from their position. This adapter keeps the default getItemPosition, so
     * notifyDataSetChanged leaves existing day pages in place, unlike the other two adapters.
     */
    class DayFragmentPagerAdapter extends FragmentStatePagerAdapter
    {

        public DayFragmentPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return CalendarDayListF.newInstance(position);
        }


        @Override
        public int getCount()
        {
            return 1024;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return "<" + position + ">";
        }

        @Override
        public void notifyDataSetChanged()
        {
            super.notifyDataSetChanged();
        }
    }

    class CalendarFragmentPagerAdapter extends FragmentStatePagerAdapter
    {

        public CalendarFragmentPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return CalendarF.newInstance(position);
        }


        @Override
        public int getCount()
        {
            return 1024;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return "<" + position + ">";
        }

        @Override
        public int getItemPosition(Object object)
        {
            // POSITION_NONE makes every notifyDataSetChanged drop the month pages and rebuild them
            // through getItem.
            return POSITION_NONE;
        }

        @Override
        public void notifyDataSetChanged()
        {
            super.notifyDataSetChanged();
        }
    }

    class WeekHidFragmentPagerAdapter extends FragmentStatePagerAdapter
    {

        public WeekHidFragmentPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return WeekF.newInstance(position);
        }


        @Override
        public int getCount()
        {
            return 1024;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return "#" + position;
        }

        @Override
        public int getItemPosition(Object object)
        {
            // As in the month adapter, the week pages are rebuilt on each notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public void notifyDataSetChanged()
        {
            super.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideTipEvent(NewFeatureTipsEvent event){
        // Any NewFeatureTipsEvent, delivered on the main thread, stores false under the
        // new_feature key.
        mApiSp.setNewFeature("new_feature", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateNotifyCount(NotifyUnreadCountEvent event){

    }

}
