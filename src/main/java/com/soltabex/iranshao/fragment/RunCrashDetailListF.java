/*
 * List of device types for the background-permission instructions. Each of the four click handlers
 * passes its own key string to a CrashListSelectListener and logs a tracking event for that
 * choice. The listener is the hosting context, taken in onAttach, so the host must implement
 * CrashListSelectListener. onViewCreated sets a fixed app bar title, and onResume and onPause
 * bracket a MobclickAgent page record.
 */
package com.soltabex.iranshao.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.interfaces.CrashListSelectListener;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.SensorUtils;
import com.umeng.analytics.MobclickAgent;

public class RunCrashDetailListF extends BaseRefreshF {

    private CrashListSelectListener selectListener;

    public RunCrashDetailListF(){
    }
    @OnClick(R.id.huawei)
    void huawei(){
        // These four keys are the same strings that RunCrashDetailListItemF matches when it
        // chooses its layout and title.
        selectListener.onItemSelected("huawei");
        SensorUtils.track(getActivity(),"app_running_settings_protection_huawei");
    }
    @OnClick(R.id.xiaomi)
    void xiaomi(){
        selectListener.onItemSelected("xiaomi");
        SensorUtils.track(getActivity(),"app_running_settings_protection_xiaomi");
    }
    @OnClick(R.id.meizu)
    void meizu(){
        selectListener.onItemSelected("meizu");
        SensorUtils.track(getActivity(),"app_running_settings_protection_meizu");
    }
    @OnClick(R.id.other)
    void other(){
        selectListener.onItemSelected("other");
        SensorUtils.track(getActivity(),"app_running_settings_protection_others");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement CrashListSelectListener makes this cast throw a
        // ClassCastException when the fragment attaches, before any click can happen.
        selectListener = (CrashListSelectListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.runcrash_detail_f, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RunCrashDetailListF");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RunCrashDetailListF");
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This uses the activity form of initAppBar, so the host must also be an
        // AppCompatActivity.
        AppBarUtil.initAppBar((AppCompatActivity) getActivity(), "后台权限设置（防止应用被杀死）");
    }
}
