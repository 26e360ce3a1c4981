/*
 * Shows monthly running statistics. It trims its start day and today arguments to their first
 * seven characters, requests per-month stats for that span from the host activity's presenter, and
 * shows them in a horizontal list and a set of text fields. A non-empty response fills the fields
 * with the last month, builds the adapter, adds a scroll listener and highlights the matching
 * item. After each swipe comes to rest, the list snaps to the nearest item, the middle item is
 * highlighted and the fields switch to its month. The response and adapter are stored on the
 * fragment and shared by the listener, updateUI and the position helpers.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.RunStatisticsA;
import com.soltabex.iranshao.adapter.RunStatisticsMonthAdapter;
import com.soltabex.iranshao.base.BaseFragment;
import com.soltabex.iranshao.entities.StatisticsMonthsResponse;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.TypeFaceUtils;

public class RunStatisticsMonthsF extends BaseFragment {
    @BindView(R.id.date) TextView tvDate;
    @BindView(R.id.distance) TextView tvDistance;
    @BindView(R.id.distance_title) TextView tvDistanceTitle;
    @BindView(R.id.times) TextView tvTimes;
    @BindView(R.id.duration) TextView tvDuration;
    @BindView(R.id.paces) TextView tvPaces;
    @BindView(R.id.calories) TextView tvCalories;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;

    private RunStatisticsA mActivity;
    private String startDay;
    private String today;
    private RunStatisticsMonthAdapter adapter;
    private StatisticsMonthsResponse response;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.runstatisticsmonthf, container, false);
        ButterKnife.bind(this, view);

        // The host has to be a RunStatisticsA, or the cast throws; its presenter makes the month
        // request.
        mActivity = (RunStatisticsA) getActivity();
        // tvDistanceTitle is bound but is not passed to the typeface change.
        TypeFaceUtils.getInstance(getActivity()).changeTypeFace(tvDate, tvDistance, tvTimes, tvDuration, tvPaces, tvCalories);
        initData();
        // substring(0, 7) keeps the first seven characters, the yyyy-MM part of a yyyy-MM-dd day.
        // A null or shorter string throws here before any request is made.
        mActivity.getPresenter().getStatisticsMonth(startDay.substring(0, 7), today.substring(0, 7)).subscribe(this::monthResponse, this::monthErr);
        return view;
    }

    private void initData() {
        startDay = getArguments().getString("startday");
        today = getArguments().getString("today");
    }

    /**
     * Uses the same argument keys as the day fragment, so both can be created from one pair of
     * values.
     */
    public static Fragment newInstance(String startDay, String today) {
        Bundle bundle = new Bundle();
        bundle.putString("startday", startDay);
        bundle.putString("today", today);
        RunStatisticsMonthsF fragment = new RunStatisticsMonthsF();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only prints the stack trace; the fields and list stay as inflated.
     */
    final void monthErr(Throwable throwable) {
        throwable.printStackTrace();
    }

    final void monthResponse(StatisticsMonthsResponse response) {
        // With no months the adapter, listener and stored response are never set, so the scroll
        // helpers never run.
        if (response.getStats_months().size() > 0) {
            this.response = response;

            //Show the latest month's stats
            initView();

            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            // Requests that adapter position equal to the month count starts at the left edge once
            // the manager is attached.
            manager.scrollToPositionWithOffset(response.getStats_months().size(), 0);
            recyclerview.setLayoutManager(manager);
            adapter = new RunStatisticsMonthAdapter(mActivity, response);
            recyclerview.setAdapter(adapter);
            //Add swipe listener
            recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Snapping only at the idle state runs the highlight, snap and field refresh
                    // once per swipe.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //Snap scroll
                        adapter.highlightItem(getMiddlePosition());
                        ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(getScrollPosition(), 0);
                        updateUI();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            // updateUI maps adapter position p to month index p - 2, so size+1 is index size-1,
            // the latest month initView shows: with 6 months, item 7 is month 5.
            adapter.highlightItem(response.getStats_months().size()+1);
        }
    }

    private void initView() {
        // Reads the final entry, which exists because the caller checked the list is non-empty.
        StatisticsMonthsResponse.StatsMonthsBean monthStatistic = response.getStats_months().get(response.getStats_months().size()-1);
        String date = monthStatistic.getMonth();
        // DateUtils.formDateToMonth turns the raw month value into the label text.
        String month = DateUtils.formDateToMonth(date);
        tvDate.setText(month);

        double distance = monthStatistic.getDistance();
        tvDistance.setText(distance+"");

        int times = monthStatistic.getTimes();
        tvTimes.setText(times+"");

        String duration = monthStatistic.getDuration();
        tvDuration.setText(duration+"");

        String pace = monthStatistic.getPace();
        tvPaces.setText(pace+"");

        int calories = monthStatistic.getCalories();
        tvCalories.setText(calories+"");
    }

    private void updateUI() {
        // The middle adapter position minus 2 gives the month index, matching the size+1 initial
        // highlight.
        StatisticsMonthsResponse.StatsMonthsBean monthStatistic = response.getStats_months().get(getMiddlePosition()-2);
        String date = monthStatistic.getMonth();
        String month = DateUtils.formDateToMonth(date);
        tvDate.setText(month);

        double distance = monthStatistic.getDistance();
        tvDistance.setText(distance+"");

        int times = monthStatistic.getTimes();
        tvTimes.setText(times+"");

        String duration = monthStatistic.getDuration();
        tvDuration.setText(duration+"");

        String pace = monthStatistic.getPace();
        tvPaces.setText(pace+"");

        int calories = monthStatistic.getCalories();
        tvCalories.setText(calories+"");
    }

    private int getMiddlePosition() {
        // Adds half of ITEM_NUM, using integer division, to the leftmost item index to reach the
        // centre item: a count of 5 adds 2.
        return getScrollPosition() + adapter.ITEM_NUM / 2;
    }

    private int getScrollPosition() {
        //Round the horizontal scroll offset to the nearest item index
        double itemWidth = adapter.getItemWidth();
        // Adding 0.5 and truncating rounds the offset to the nearest item: 120 px over 80 px items
        // is 1.5 + 0.5 = 2.0, so 2, and 100 px gives 1.75, so 1.
        Double position = recyclerview.computeHorizontalScrollOffset() / itemWidth + 0.5;
        return position.intValue();
    }
}
