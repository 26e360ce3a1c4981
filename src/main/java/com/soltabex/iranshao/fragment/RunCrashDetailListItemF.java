/*
 * Shows the instructions for one device type, chosen by a key that newInstance stores in the
 * arguments. onCreateView inflates one of four layouts according to that key. onViewCreated builds
 * the app bar title from a display name mapped from the same key, so the two lookups must stay in
 * step. onResume and onPause bracket a MobclickAgent page record.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.umeng.analytics.MobclickAgent;

public class RunCrashDetailListItemF extends BaseRefreshF {

    private Bundle saveBundle;
    private static final String INTENT_KEY_DATA = "device";

    public RunCrashDetailListItemF(){
    }
    /**
     * The fragment should be made here so that the device key is in its arguments; both
     * onCreateView and getDeviceName read that key.
     */
    public static RunCrashDetailListItemF newInstance(String device){
        Bundle args = new Bundle();
        args.putString(INTENT_KEY_DATA,device);
        RunCrashDetailListItemF fragment = new RunCrashDetailListItemF();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = null;
        String data =getArguments().getString(INTENT_KEY_DATA);
        // Only the four known keys pick a layout; for any other key, or a missing one, root stays
        // null.
        if ("huawei".equals(data)){
            root= inflater.inflate(R.layout.runcrash_detail_item_huawei_f, container, false);
        }else if ("xiaomi".equals(data)){
            root= inflater.inflate(R.layout.runcrash_detail_item_xiaomi_f, container, false);
        }else if ("meizu".equals(data)){
            root= inflater.inflate(R.layout.runcrash_detail_item_meizu_f, container, false);
        }else if ("other".equals(data)){
            root= inflater.inflate(R.layout.runcrash_detail_item_other_f, container, false);
        }
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RunCrashDetailListItemF");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RunCrashDetailListItemF");
    }
    /**
     * Maps the key to the display name used in the title; an unknown key gives an empty string, so
     * the title is just the fixed suffix.
     */
    private String getDeviceName(){
        Bundle bundle=getArguments();
        String data =bundle.getString(INTENT_KEY_DATA);
        String deviceName = "";
        if ("huawei".equals(data)){
            deviceName = "华为";
        }else if ("xiaomi".equals(data)){
            deviceName = "小米";
        }else if ("meizu".equals(data)){
            deviceName = "魅族";
        }else if ("other".equals(data)){
            deviceName = "其他";
        }
        return deviceName;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppBarUtil.initAppBar((AppCompatActivity) getActivity(), getDeviceName()+"手机操作方法");
    }
}
