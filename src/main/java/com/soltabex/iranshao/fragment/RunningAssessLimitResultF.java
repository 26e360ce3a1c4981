/*
 * Shows one of two result panels for a running assessment, chosen by an integer type passed in at
 * creation. newInstance packs distance, time and type into the fragment's arguments. onViewCreated
 * reads them back, then shows the max panel with a text for the chosen distance when type is 1, or
 * the min panel when it is -1. Any other type leaves both panels as the layout file sets them.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.umeng.analytics.MobclickAgent;

public class RunningAssessLimitResultF extends BaseRefreshF {
    @BindView(R.id.minLayout)
    LinearLayout minLayout;

    @BindView(R.id.maxLayout)
    RelativeLayout maxLayout;
    @BindView(R.id.maxContent)
    TextView maxContent;

    private static final String INTENT_KEY_DISTANCE = "distance";
    private static final String INTENT_KEY_TIME = "time";
    private static final String INTENT_KEY_LIMIT_TYPE = "type";

    private String distance;
    private String time;
    private int type;

    /**
     * Values go into the arguments Bundle because the framework restores arguments when it
     * re-creates a fragment, unlike constructor parameters.
     */
    public static RunningAssessLimitResultF newInstance(String distance, String time, int type) {
        Bundle args = new Bundle();
        args.putString(INTENT_KEY_DISTANCE, distance);
        args.putString(INTENT_KEY_TIME, time);
        args.putInt(INTENT_KEY_LIMIT_TYPE, type);
        RunningAssessLimitResultF fragment = new RunningAssessLimitResultF();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.runningassess_limit_resultf, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RunningAssessLimitResultF"); //统计页面

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RunningAssessLimitResultF");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Requires creation through newInstance; a fragment built otherwise has null arguments and
        // this line throws NullPointerException.
        distance = getArguments().getString(INTENT_KEY_DISTANCE);
        time = getArguments().getString(INTENT_KEY_TIME);
        // getInt returns 0 for a missing key, which matches neither branch below.
        type = getArguments().getInt(INTENT_KEY_LIMIT_TYPE);
        AppBarUtil.initAppBar(this, view, "跑力评估");

        if (type == 1) {
            minLayout.setVisibility(View.GONE);
            maxLayout.setVisibility(View.VISIBLE);
            // The distance must equal one of getContent's exact labels, otherwise the text is set
            // to an empty string.
            maxContent.setText(getContent(distance));
        } else if (type == -1) {
            minLayout.setVisibility(View.VISIBLE);
            maxLayout.setVisibility(View.GONE);
        }


    }

    /**
     * equals is called on the literals, so a null distance does not throw and simply falls through
     * to the empty string.
     */
    private String getContent(String distance) {
        if ("5公里".equals(distance)) {
            return "2004年5月31日国际田联大奖赛上，埃塞俄比亚选手Kenenisa Bekele以12分37秒35的成绩打破5公里世界纪录。";
        } else if ("10公里".equals(distance)) {
            return "2005年8月26日国际田联黄金联赛布鲁塞尔站上，埃塞俄比亚选手Kenenisa Bekele以26分17秒53的成绩打破10公里世界纪录。";
        } else if ("半程跑步马拉松".equals(distance)) {
            return "2010年3月21日里斯本半程跑步马拉松赛上，厄立特里亚选手Zersenay Tadese以58分23秒的成绩打破半程跑步马拉松世界纪录。";
        } else if ("全程跑步马拉松".equals(distance)) {
            return "2014年9月28日柏林跑步马拉松上，肯尼亚选手Dennis Kipruto Kimetto以2小时02分57秒的成绩打破全程跑步马拉松世界纪录。";
        }
        return "";
    }
}
