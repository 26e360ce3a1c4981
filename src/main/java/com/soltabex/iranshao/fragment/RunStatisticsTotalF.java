/*
 * Shows overall running totals. The layout is inflated, seven text views are bound and given a
 * custom typeface, and then the host activity's presenter is asked for all statistics. When the
 * result arrives, AllStatisticResponse copies calories, run count, pace, total distance, total
 * duration, and the longest distance and duration into their views as text. AllErr logs a failure
 * and shows a short toast. newInstance is the factory that packs the two date strings into the
 * fragment arguments.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.RunStatisticsA;
import com.soltabex.iranshao.base.BaseFragment;
import com.soltabex.iranshao.entities.StatisticsAllResponse;
import com.soltabex.iranshao.utils.TypeFaceUtils;

/**
 * 总评数据
 */

public class RunStatisticsTotalF extends BaseFragment {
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
    @BindView(R.id.max_distance)
    TextView mMaxDistance;
    @BindView(R.id.max_duration)
    TextView mMaxDuration;

    /**
     * Set in onCreateView by casting getActivity, so the host must be a RunStatisticsA or the cast
     * throws ClassCastException.
     */
    private RunStatisticsA mActivity;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.runstatisticstotalf, container, false);
        ButterKnife.bind(this,view);
        mActivity = (RunStatisticsA) getActivity();
        TypeFaceUtils.getInstance(getActivity()).changeTypeFace(tvDistance,tvTimes,tvDuration,tvPaces,tvCalories,mMaxDistance,mMaxDuration);
        // This subscribes only after ButterKnife.bind, because the result handler writes straight
        // into the bound views. On error the trace is printed and the user is told that loading
        // failed.
        mActivity.getPresenter().getAll().subscribe(res->AllStatisticResponse(res), err->AllErr(err));
        return view;
    }

    private void AllErr(Throwable err) {
        err.printStackTrace();
        Toast.makeText(mActivity.getApplicationContext(), "统计数据加载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 接收全部数据
     */
    private void AllStatisticResponse(StatisticsAllResponse response) {
        StatisticsAllResponse.StatsAllBean stats_all = response.getStats_all();

        int calories = stats_all.getCalories();
        // Concatenating with an empty string turns the number into text; passing the int itself to
        // setText would be read as a string resource id.
        tvCalories.setText(""+calories);

        int times = stats_all.getTimes();
        tvTimes.setText(""+times);

        String pace = stats_all.getPace();
        // Pace and the durations are strings, so a null value would show the literal text null.
        tvPaces.setText(""+pace);

        double distance = stats_all.getTotal_distance();
        // A double prints with Java's default formatting, so a distance of 5 shows as 5.0.
        tvDistance.setText(""+distance);

        String duration = stats_all.getTotal_duration();
        tvDuration.setText(""+duration);

        double max_distance = stats_all.getMax_distance();
        mMaxDistance.setText(""+max_distance);

        String max_duration = stats_all.getMax_duration();
        mMaxDuration.setText(""+max_duration);

    }


    public static Fragment newInstance(String startday, String today) {
        Bundle bundle = new Bundle();
        bundle.putString("startday",startday);
        bundle.putString("today",today);
        RunStatisticsTotalF f = new RunStatisticsTotalF();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Only calls the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
