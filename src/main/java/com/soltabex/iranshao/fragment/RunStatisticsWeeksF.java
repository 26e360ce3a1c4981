/*
 * Shows statistics for one week in a header, plus a horizontal strip of weeks that the user
 * scrolls to pick another. onCreateView binds the views, reads the date arguments and subscribes
 * to the presenter's weekly data. statisticsWeekResp keeps the response, fills the header from the
 * last week, and installs the layout manager, adapter and scroll listener. After scrolling
 * settles, the listener derives the centre item from the pixel offset, highlights it, snaps the
 * strip to a whole item and refreshes the header through updateUI. response and adapter are shared
 * by these steps and stay null until a non-empty list arrives.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.RunStatisticsA;
import com.soltabex.iranshao.adapter.RunStatisticsWeekAdapter;
import com.soltabex.iranshao.base.BaseFragment;
import com.soltabex.iranshao.entities.StatisticsWeeksResponse;
import com.soltabex.iranshao.utils.TypeFaceUtils;

/**
 * 周评数据
 */

public class RunStatisticsWeeksF extends BaseFragment {

    @BindView(R.id.date)
    TextView tvDate;
    @BindView(R.id.distance)
    TextView tvDistance;
    @BindView(R.id.times)
    TextView tvTimes;
    @BindView(R.id.duration)
    TextView tvDuration;
    @BindView(R.id.paces)
    TextView tvPaces;
    @BindView(R.id.calories)
    TextView tvCalories;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private RunStatisticsA mActivity;
    /**
     * Assigned only when the week list is non-empty; initView and updateUI both read it.
     */
    private StatisticsWeeksResponse response;
    private RunStatisticsWeekAdapter adapter;
    private String startDay;
    private String today;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.runstatisticsweekf, container, false);
        ButterKnife.bind(this,view);
        mActivity = (RunStatisticsA) getActivity();
        TypeFaceUtils.getInstance(getActivity()).changeTypeFace(tvDate,tvDistance,tvTimes,tvDuration,tvPaces,tvCalories);

        // getArguments is null unless the fragment came from newInstance, and in that case reading
        // it throws NullPointerException.
        initData();

        mActivity.getPresenter().getStatisticsWeeks(null).subscribe(res->statisticsWeekResp(res),err->statisticErr(err));

        return view;
    }

    /**
     * Only logs the error; the header keeps whatever the layout shows.
     */
    private void statisticErr(Throwable err) {
        err.printStackTrace();
    }

    private void statisticsWeekResp(StatisticsWeeksResponse res) {

        // With an empty list nothing is set up, so adapter stays null and there is no scroll
        // listener to call getMiddlePosition.
        if(res.getStats_weeks().size()>0){
            response= res;
            initView();
            //滑动布局
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false);
            // The scroll is requested before the manager is attached. The position equals the week
            // count, so ten weeks put item 10 at the left edge.
            manager.scrollToPositionWithOffset(res.getStats_weeks().size(),0);
            recyclerview.setLayoutManager(manager);
            adapter = new RunStatisticsWeekAdapter(mActivity, res);
            recyclerview.setAdapter(adapter);
            recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener(){
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Highlight and snap both use getScrollPosition's rounding of the pre-snap
                        // offset, so the highlighted item is the centre one once the strip lands.
                        adapter.highlightItem(getMiddlePosition());
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(getScrollPosition(),0);
                        updateUI();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            // The initial highlight index is the week count plus two, for example 12 when there
            // are ten weeks.
            adapter.highlightItem(res.getStats_weeks().size()+2);
        }

    }

    /**
     * 初始化
     */
    private void initView() {

        // The header starts on the last list entry, at index size minus one.
        StatisticsWeeksResponse.StatsWeeksBean statsWeeksBean = response.getStats_weeks().get(response.getStats_weeks().size() - 1);
        String start_date = statsWeeksBean.getStart_date();
        String end_date1 = statsWeeksBean.getEnd_date();
        // A null or empty start date leaves the date text unchanged; the end date is used as
        // given.
        if (start_date != null && !"".equals(start_date)) {
            // Dropping the first five characters and swapping dashes for dots turns a YYYY-MM-DD
            // string into MM.DD, giving a header like MM.DD-MM.DD.
            String formStart = start_date.substring(5, start_date.length()).replace("-", ".");
            String formEnd = end_date1.substring(5, end_date1.length()).replace("-", ".");
            tvDate.setText(formStart + "-" + formEnd);
        }

        double distance = statsWeeksBean.getDistance();
        tvDistance.setText(""+distance);

        int times = statsWeeksBean.getTimes();
        tvTimes.setText(""+times);

        String duration = statsWeeksBean.getDuration();
        tvDuration.setText(""+duration);

        String pace = statsWeeksBean.getPace();
        tvPaces.setText(""+pace);

        int calories = statsWeeksBean.getCalories();
        tvCalories.setText(""+calories);

    }

    /**
     * 滑动刷新视图
     */
    private void updateUI() {
        //list集合数据
        StatisticsWeeksResponse.StatsWeeksBean statsWeeksBean = response.getStats_weeks().get(getMiddlePosition()-3);
        // The entry read above is the middle position minus three. With ITEM_NUM/2 equal to 2 and
        // a scroll position of 4, the middle is 6 and entry 3 is shown.
        String start_date = statsWeeksBean.getStart_date();
        String end_date1 = statsWeeksBean.getEnd_date();
        if (start_date != null && !"".equals(start_date)) {
            String formStart = start_date.substring(5, start_date.length()).replace("-", ".");
            String formEnd = end_date1.substring(5, end_date1.length()).replace("-", ".");
            tvDate.setText(formStart + "-" + formEnd);
        }

        double distance = statsWeeksBean.getDistance();
        tvDistance.setText(""+distance);

        int times = statsWeeksBean.getTimes();
        tvTimes.setText(""+times);

        String duration = statsWeeksBean.getDuration();
        tvDuration.setText(""+duration);

        String pace = statsWeeksBean.getPace();
        tvPaces.setText(""+pace);

        int calories = statsWeeksBean.getCalories();
        tvCalories.setText(""+calories);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // These keys must match the ones written by newInstance.
        startDay = getArguments().getString("startday");
        today = getArguments().getString("today");
    }

    public static Fragment newInstance(String startday, String today) {
        Bundle bundle = new Bundle();
        bundle.putString("startday",startday);
        bundle.putString("today",today);
        RunStatisticsWeeksF f = new RunStatisticsWeeksF();
        f.setArguments(bundle);
        return f;
    }

    /**
     * 获取中间数据
     */
    private int getMiddlePosition() {
        int itemNum = adapter.ITEM_NUM;
        // Integer division, so an odd ITEM_NUM such as 5 gives 2.
        int index = itemNum/2;
        int scrollPosition = getScrollPosition();

        return index+scrollPosition;
    }

    /**
     * 得到滑动左边的位置
     */
    private int getScrollPosition() {
        int dx = recyclerview.computeHorizontalScrollOffset();
        // Dividing the scrolled pixels by the item width, adding 0.5 and truncating rounds to the
        // nearest whole item: 250 px over 100 px items gives 3, and 240 px gives 2.
        int index = (int) (1.0*dx/adapter.getItemWidth() + 0.5);
        return index;
    }




}
