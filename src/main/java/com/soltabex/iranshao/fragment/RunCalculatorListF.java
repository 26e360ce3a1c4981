/*
 * Menu screen for the running calculator tools. Each of its two click handlers asks the hosting
 * RunCalculatorA to switch to the assessment screen or the heart-rate screen, then logs a tracking
 * event. onCreateView inflates and binds the layout, and onViewCreated sets the app bar title.
 * onResume and onPause open and close a MobclickAgent page record under a fixed name.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.RunCalculatorA;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.SensorUtils;
import com.umeng.analytics.MobclickAgent;

public class RunCalculatorListF extends BaseRefreshF {
    public RunCalculatorListF() {
    }
    @OnClick(R.id.runningAssess)
    void runningAssess(){
        ((RunCalculatorA) getActivity()).toRunningAssessF();
        SensorUtils.track(getActivity(),"app_calculator_vdot");
    }
    @OnClick(R.id.runningHeartRate)
    void runningHeartRate(){
        ((RunCalculatorA) getActivity()).toRunningHearRate();
        SensorUtils.track(getActivity(),"app_running_heartrate");
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.runcalculatorlistf, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period is recorded under the same page
        // name.
        MobclickAgent.onPageStart("RunCalculatorListF");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RunCalculatorListF");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppBarUtil.initAppBar(this, view, "跑力计算工具");
    }
}
