package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Explains the training intensities (E, M, T, I, R) behind the paces and heart-rate zones that
 * the run calculator's results and a plan day's run detail show. Opened from RunCalculatorA's
 * result pages and, through EmptyA (come4 262), from TrainDayRunDetailDialogFragment.
 */
public class RunningResultDetailF extends BaseRefreshF {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.running_result_detail_f, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppBarUtil.initAppBar(this, view, getString(R.string.run_detail_title));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RunningResultDetailF");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RunningResultDetailF");
    }
}
