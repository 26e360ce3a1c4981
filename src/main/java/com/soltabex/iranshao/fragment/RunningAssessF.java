/*
 * Lets the user pick a race distance and a finishing time, then hands both to the host activity
 * for a running-ability result. Tapping either label opens a picker dialog seeded with the label's
 * current value or a default. The dialogs report back through onRaceTypeListener and
 * onTimeListener, which write the labels. Because this fragment object can outlive its view, the
 * two label texts are copied into saveBundle in onDestroyView and written back in onViewCreated.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.RunCalculatorA;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

public class RunningAssessF extends BaseRefreshF {
    @BindView(R.id.pick_distance)
    TextView pickDistance;
    @BindView(R.id.pick_time)
    TextView pickTime;

    /**
     * Held only in memory on this object, not in saved instance state, so it survives view
     * re-creation but not re-creation of the fragment itself.
     */
    private Bundle saveBundle;
    private static final String INTENT_KEY_DIATANCE = "distance";
    private static final String INTENT_KEY_TIME = "time";

    @OnClick(R.id.assess_time)
    void assessTime() {

        String time = getTime();
        if (TextUtils.isEmpty(time)) {
            // With no time chosen yet, the picker starts from a default derived from the current
            // distance label.
            time = ViewUtils.getDistanceDefaultTime(getDistance());
        }

        // Limit -1 keeps trailing empty parts, so "01:30:" still yields three pieces, matching the
        // three fields that onTimeListener joins back together.
        TimePickDialogFragment dialog = TimePickDialogFragment.newInstance(time.split(":", -1));
        dialog.show(getActivity().getFragmentManager(), "time");
    }

    @OnClick(R.id.assess_distance)
    void assessDistance() {

        String distance = getDistance();

        if (TextUtils.isEmpty(distance)) {
            // Falls back to the half-marathon label, one of the four distances that
            // RunningAssessLimitResultF's getContent recognizes.
            distance = "半程跑步马拉松";
        }

        RaceTypePickDialogFragment dialog = RaceTypePickDialogFragment.newInstance(distance);
        dialog.show(getActivity().getFragmentManager(), "racetype");
    }


    private String getDistance() {
        return ViewUtils.getString(pickDistance);
    }

    private String getTime() {
        return ViewUtils.getString(pickTime);
    }

    @OnClick(R.id.agree)
    void agree() {
        // The cast throws ClassCastException unless the host activity is a RunCalculatorA.
        if (checkAgree())
            ((RunCalculatorA) getActivity()).toAssessResult(getDistance(), getTime());
        else
            ToastUtils.show(getActivity(), "请输入距离和时间");
        // Tracked on every tap, whether the inputs passed the check or not.
        SensorUtils.track(getActivity(), "app_vdot_yes");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.runningassessf, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RunningAssessF"); //统计页面

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RunningAssessF");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppBarUtil.initAppBar(this, view, "跑力评估");

        // First view creation: there is nothing to restore yet, so only the store that
        // onDestroyView fills is created.
        if (saveBundle == null) {
            saveBundle = new Bundle();
        } else {
            String distance = saveBundle.getString(INTENT_KEY_DIATANCE);
            String time = saveBundle.getString(INTENT_KEY_TIME);
            if (!TextUtils.isEmpty(distance))
                pickDistance.setText(distance);
            if (!TextUtils.isEmpty(time))
                pickTime.setText(time);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saved here because the next onViewCreated inflates fresh labels that start out empty.
        saveBundle.putString(INTENT_KEY_DIATANCE, getDistance());
        saveBundle.putString(INTENT_KEY_TIME, getTime());
    }

    public void onRaceTypeListener(String raceType) {
        pickDistance.setText(raceType);
    }

    /**
     * Needs at least three parts; fewer throws ArrayIndexOutOfBoundsException. For example
     * {"1","05","30"} shows 1:05:30.
     */
    public void onTimeListener(String[] time) {
        pickTime.setText(time[0] + ":" + time[1] + ":" + time[2]);
    }

    private boolean checkAgree() {
        // TextUtils.isEmpty only tests for null or zero length, so a label holding only spaces
        // counts as filled.
        return !(TextUtils.isEmpty(pickDistance.getText().toString()) || TextUtils.isEmpty(pickTime.getText().toString()));
    }
}
