/*
 * Shows training heart-rate zones computed from max, mid and age values. newInstance stores the
 * three strings as arguments, and onCreateView inflates the layout and binds the lows and highs
 * lists. onViewCreated sets up the app bar, menu and typeface, then parses the arguments into ints
 * and passes them to RunHeartRate, whose low and high arrays fill the two lists. The detail menu
 * item hands off to the host RunCalculatorA, and page analytics start in onResume and end in
 * onPause.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.RunCalculatorA;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.entities.RunHeartRate;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.TypeFaceUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RunningHearRateResultF extends BaseRefreshF {

    @BindViews({R.id.heartratelow1, R.id.heartratelow2, R.id.heartratelow3, R.id.heartratelow4, R.id.heartratelow5, R.id.heartratelow6, R.id.heartratelow7})
    List<TextView> lows;
    @BindViews({R.id.heartratehigh1, R.id.heartratehigh2, R.id.heartratehigh3, R.id.heartratehigh4, R.id.heartratehigh5, R.id.heartratehigh6, R.id.heartratehigh7})
    List<TextView> highs;

    /**
     * Argument keys written by newInstance and read in onViewCreated; they must match on both
     * sides.
     */
    private static final String INTENT_KEY_MAX = "max";
    private static final String INTENT_KEY_MID = "mid";
    private static final String INTENT_KEY_AGE = "age";

    private String max;
    private String mid;
    private String age;

    public static RunningHearRateResultF newInstance(String max, String mid, String age) {
        Bundle args = new Bundle();
        args.putString(INTENT_KEY_MAX, max);
        args.putString(INTENT_KEY_MID, mid);
        args.putString(INTENT_KEY_AGE, age);
        RunningHearRateResultF fragment = new RunningHearRateResultF();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.runningheartrateresultf, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RunningHearRateResultF");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RunningHearRateResultF");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        AppBarUtil.initAppBar(this, view, "训练心率区间");
        changeTypeFace();
        // getArguments() is dereferenced directly, so the fragment has to come from newInstance.
        // Each string goes through str2Int, so blank or non-numeric input reaches RunHeartRate as
        // 0.
        max = getArguments().getString(INTENT_KEY_MAX);
        mid = getArguments().getString(INTENT_KEY_MID);
        age = getArguments().getString(INTENT_KEY_AGE);
        RunHeartRate runHeartRate = new RunHeartRate(str2Int(max), str2Int(mid), str2Int(age));
        updateUI(runHeartRate);
    }

    private void changeTypeFace() {
        TypeFaceUtils.getInstance(getActivity()).changeTypeFace(lows);
        TypeFaceUtils.getInstance(getActivity()).changeTypeFace(highs);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            case R.id.menu_detail:
                ((RunCalculatorA)getActivity()).toResultDetail();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.runcalculatorresultinfo, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void updateUI(RunHeartRate runHeartRate) {
        putStrOnUi(runHeartRate.getLows(), lows);
        putStrOnUi(runHeartRate.getHighs(), highs);
    }

    /**
     * Fills a seven-view list from strs, with fixed "/" placeholders. The last view always shows
     * "/", and in the lows list the heartratelow1 view is set and then overwritten with "/". For
     * lows this gives "/", strs[1] to strs[5], "/"; for highs it gives strs[0] to strs[5], "/". So
     * strs needs at least six entries.
     */
    private void putStrOnUi(String[] strs, List<TextView> tvs) {
        for (int j = 0; j < tvs.size(); j++) {
            if (j==tvs.size()-1) {
                tvs.get(j).setText("/");
            } else {
                tvs.get(j).setText(strs[j]);
                if (tvs.get(j).getId() == R.id.heartratelow1) {
                    tvs.get(j).setText("/");
                }
            }
        }
    }


    /**
     * Returns 0 for null or empty text and for anything Integer.parseInt rejects, such as "abc" or
     * "99999999999", which overflows int; "180" returns 180. The exception is printed and then
     * swallowed.
     */
    private int str2Int(String str) {
        int ret = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                ret = Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }


}
