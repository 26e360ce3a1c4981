/*
 * Shows daily running statistics. It reads a start day and today from its arguments, asks the host
 * activity's presenter for per-day stats over that range, and shows them in a horizontal list plus
 * six text fields for one chosen day. A non-empty response fills the fields with the last day,
 * builds the adapter, attaches a scroll listener and highlights the matching item. Whenever a
 * swipe comes to rest, the listener snaps the list to the nearest item, highlights the middle one
 * and refills the fields for it. The stored response and adapter are shared by the listener,
 * updateUI and the position helpers, which only run after a non-empty response.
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
import com.soltabex.iranshao.adapter.RunStatisticsAdapter;
import com.soltabex.iranshao.base.BaseFragment;
import com.soltabex.iranshao.entities.StatisticsDaysResponse;
import com.soltabex.iranshao.utils.TypeFaceUtils;

public class RunStatisticsDayF extends BaseFragment {
    @BindView(R.id.date) TextView tvDate;
    @BindView(R.id.distance) TextView tvDistance;
    @BindView(R.id.times) TextView tvTimes;
    @BindView(R.id.duration) TextView tvDuration;
    @BindView(R.id.paces) TextView tvPaces;
    @BindView(R.id.calories) TextView tvCalories;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;

    private RunStatisticsA mActivity;
    private String startDay;
    private String today;
    private RunStatisticsAdapter adapter;
    private StatisticsDaysResponse response;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.runstatisticsdayf, container, false);
        ButterKnife.bind(this, view);

        // The host must be a RunStatisticsA or this cast throws; its presenter supplies the stats.
        mActivity = (RunStatisticsA) getActivity();
        TypeFaceUtils.getInstance(mActivity).changeTypeFace(tvDate, tvDistance, tvTimes, tvDuration, tvPaces, tvCalories);
        // The arguments have to be read before the request below, which passes startDay and today.
        initData();
        // Results arrive in statisticsResponse and failures in statisticsErr.
        mActivity.getPresenter().getStatisticsDays(startDay, today).subscribe(this::statisticsResponse, this::statisticsErr);
        return view;
    }

    /**
     * Stores both bounds under the same keys initData reads back.
     */
    public static Fragment newInstance(String startDay, String today) {
        Bundle bundle = new Bundle();
        bundle.putString("startday", startDay);
        bundle.putString("today", today);
        RunStatisticsDayF fragment = new RunStatisticsDayF();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initData() {
        startDay = getArguments().getString("startday");
        today = getArguments().getString("today");
    }

    /**
     * Only logs the failure; the fields keep their layout text and no list is set up.
     */
    final void statisticsErr(Throwable throwable) {
        throwable.printStackTrace();
    }

    final void statisticsResponse(StatisticsDaysResponse response) {
        // An empty list leaves the fragment with no adapter and no scroll listener, so nothing
        // that reads adapter or response can run.
        if (response.getStats_days().size() > 0) {
            this.response = response;

            //Show the latest day's stats
            initView();

            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            // Asks the manager to open with adapter position equal to the day count at the left
            // edge, set before the manager is attached.
            manager.scrollToPositionWithOffset(response.getStats_days().size(), 0);
            recyclerview.setLayoutManager(manager);
            adapter = new RunStatisticsAdapter(mActivity, response);
            recyclerview.setAdapter(adapter);
            //Add swipe listener
            recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Acting only when scrolling stops means the snap, highlight and text update
                    // happen once per swipe, not on every frame.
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
            // updateUI maps adapter position p to day index p - 4, so highlighting size+3 selects
            // index size-1, the same last day initView shows: with 10 days, item 13 is day 9.
            adapter.highlightItem(response.getStats_days().size()+3);
        }
    }

    private void initView() {
        // Takes the final entry; the caller has already checked that the list is non-empty.
        StatisticsDaysResponse.StatsDaysBean dateStatistic = response.getStats_days().get(response.getStats_days().size()-1);

        String date = dateStatistic.getDate();
        if (date != null && !"".equals(date)) {
            // For a date shaped like yyyy-MM-dd, dropping the first five characters and turning
            // dashes into dots gives MM.dd. A null or empty date leaves the previous text.
            tvDate.setText(dateStatistic.getDate().substring(5, dateStatistic.getDate().length()).replace("-", "."));
        }

        double distance = dateStatistic.getDistance();
        // Concatenating an empty string gives the number's default string form, e.g. 5.0 for a
        // distance of five.
        tvDistance.setText(distance+"");

        int times = dateStatistic.getTimes();
        tvTimes.setText(times+"");

        String duration = dateStatistic.getDuration();
        tvDuration.setText(duration+"");

        String pace = dateStatistic.getPace();
        tvPaces.setText(pace+"");

        int calories = dateStatistic.getCalories();
        tvCalories.setText(calories+"");
    }

    private void updateUI() {
        // The middle adapter position minus 4 is the day index, the same offset the initial
        // highlight of size+3 relies on.
        StatisticsDaysResponse.StatsDaysBean dateStatistic = response.getStats_days().get(getMiddlePosition()-4);
        String date = dateStatistic.getDate();
        if (date != null && !"".equals(date)) {
            tvDate.setText(dateStatistic.getDate().substring(5, dateStatistic.getDate().length()).replace("-", "."));
        }

        double distance = dateStatistic.getDistance();
        tvDistance.setText(distance+"");

        int times = dateStatistic.getTimes();
        tvTimes.setText(times+"");

        String duration = dateStatistic.getDuration();
        tvDuration.setText(duration+"");

        String pace = dateStatistic.getPace();
        tvPaces.setText(pace+"");

        int calories = dateStatistic.getCalories();
        tvCalories.setText(calories+"");
    }

    private int getMiddlePosition() {
        // Adds half of the adapter's ITEM_NUM to the leftmost item index. Integer division drops
        // any half, so an odd count such as 7 adds 3.
        return getScrollPosition() + adapter.ITEM_NUM / 2;
    }

    private int getScrollPosition() {
        //Round the horizontal scroll offset to the nearest item index
        double itemWidth = adapter.getItemWidth();
        // Adding 0.5 before intValue truncates rounds to the nearest index: a 250 px offset with
        // 100 px items gives 3.0, so 3, while 240 px gives 2.9, so 2.
        Double position = recyclerview.computeHorizontalScrollOffset() / itemWidth + 0.5;
        return position.intValue();
    }
}
