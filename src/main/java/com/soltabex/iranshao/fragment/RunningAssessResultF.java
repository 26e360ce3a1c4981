/*
 * Shows a running assessment for a given distance and finish time. newInstance stores both strings
 * as arguments, and onCreateView inflates the layout and binds the views, keeping the unbinder.
 * onViewCreated then converts the arguments to numbers, builds a RunAssess and copies its VDOT and
 * string arrays into the bound text views by index. onDestroyView releases the bindings, the share
 * and detail menu items hand off to the host activity, and page analytics bracket onResume and
 * onPause.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.RunCalculatorA;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.entities.RunAssess;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.TypeFaceUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

public class RunningAssessResultF extends BaseRefreshF {

    @BindView(R.id.vdot) TextView vdot;
    @BindViews({R.id.time3, R.id.time5, R.id.time10, R.id.time15, R.id.timehalf, R.id.timeall})
    List<TextView> guessResults;
    @BindViews({R.id.pace3, R.id.pace5, R.id.pace10, R.id.pace15, R.id.pacehalf, R.id.paceall})
    List<TextView> guessPaces;
    @BindViews({R.id.pacerangeLH1, R.id.pacerangeLH2, R.id.pacerangeLH3, R.id.pacerangeLH4, R.id.pacerangeLH5, R.id.pacerangeLH6, R.id.pacerangeLH7})
    List<TextView> paceRangeLHs;
    @BindViews({R.id.pacerange400_1, R.id.pacerange400_2, R.id.pacerange400_3, R.id.pacerange400_4, R.id.pacerange400_5, R.id.pacerange400_6, R.id.pacerange400_7})
    List<TextView> paceRange400s;

    /**
     * Argument keys shared by newInstance and onViewCreated; both must use the same strings, or
     * the values read back are null.
     */
    private static final String INTENT_KEY_DISTANCE = "distance";
    private static final String INTENT_KEY_TIME = "time";

    private String distance;
    private String time;
    private Unbinder unbinder;

    /**
     * The fragment has to be built here, because onViewCreated dereferences getArguments() and
     * would throw if no arguments were set.
     */
    public static RunningAssessResultF newInstance(String distance, String time) {
        Bundle args = new Bundle();
        args.putString(INTENT_KEY_DISTANCE, distance);
        args.putString(INTENT_KEY_TIME, time);
        RunningAssessResultF fragment = new RunningAssessResultF();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.runningassessresultf, container, false);
        // Keeps the unbinder so onDestroyView can clear the bound fields; the views must be bound
        // here, before onViewCreated writes to them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RunningAssessResultF");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RunningAssessResultF");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        AppBarUtil.initAppBar(this, view, "跑力评估");
        changeTypeFace();
        distance = getArguments().getString(INTENT_KEY_DISTANCE);
        time = getArguments().getString(INTENT_KEY_TIME);
        // ViewUtils converts the time and distance strings to doubles, and RunAssess receives time
        // first, then distance.
        RunAssess runAssess = new RunAssess(ViewUtils.getTimeDouble(time), ViewUtils.getDistanceDouble(distance));
        updateUI(runAssess);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void changeTypeFace() {
        TypeFaceUtils.getInstance(getActivity()).changeTypeFace(guessResults, guessPaces, paceRangeLHs, paceRange400s);
        TypeFaceUtils.getInstance(getActivity()).changeTypeFace(vdot);
    }

    private void updateUI(RunAssess runAssess) {
        // DecimalFormat "#.#" keeps at most one decimal place, so a VDOT of 45.67 shows as 45.7
        // and 45.0 shows as 45.
        vdot.setText(new DecimalFormat("#.#").format(runAssess.getVDOT()));
        runAssess.getGuessResults();
        putStrOnUi(runAssess.getGuessResults(), guessResults);
        putStrOnUi(runAssess.getGuessPaces(), guessPaces);
        putStrOnUi400(runAssess.getPaceRange400(), paceRange400s);
        putStrOnUiHighLow(runAssess.getGuessPaces(), runAssess.getPaceRangeLow(), runAssess.getPaceRangeHigh(), paceRangeLHs);
    }

    /**
     * Fills seven views by index from mixed sources. Index 0 first gets low-high, then is
     * overwritten with "不快于" plus strHigh[0] because its id is pacerangeLH1. Index 1 shows
     * strLow[1]-strHigh[1], index 2 shows paces[5], index 3 shows paces[4], and indexes 4 to 6
     * show strLow[j]. So strLow needs seven entries, strHigh two and paces six.
     */
    private void putStrOnUiHighLow(String[] paces, String[] strLow, String[] strHigh, List<TextView> tvs) {
        for (int j = 0; j < tvs.size(); j++) {
            if (j<2) {
                tvs.get(j).setText(strLow[j]+"-"+strHigh[j]);
                if (tvs.get(j).getId() == R.id.pacerangeLH1) {
                    tvs.get(j).setText("不快于"+strHigh[j]);
                }
            } else {
                tvs.get(j).setText(strLow[j]);
                if (j==2) {
                    tvs.get(j).setText(paces[5]);
                }
                if (j==3) {
                    tvs.get(j).setText(paces[4]);
                }
            }
        }
    }

    /**
     * Copies strs[j] into the j-th view; strs needs at least as many entries as the list has views
     * (six here), or the loop throws ArrayIndexOutOfBoundsException.
     */
    private void putStrOnUi(String[] strs, List<TextView> tvs) {
        for (int j = 0; j < tvs.size(); j++) {
            tvs.get(j).setText(strs[j]);
        }
    }

    /**
     * The first four views always show "/" and only indexes 4 to 6 take values from strs, so strs
     * still needs at least seven entries even though its first four are ignored.
     */
    private void putStrOnUi400(String[] strs, List<TextView> tvs) {
        for (int j = 0; j < tvs.size(); j++) {
            if (j<4) {
                tvs.get(j).setText("/");
            } else tvs.get(j).setText(strs[j]);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // Both menu actions cast the host to RunCalculatorA, so this fragment must sit in that
            // activity, or the cast throws ClassCastException.
            case R.id.menu_share:
                ((RunCalculatorA)getActivity()).share();
                ret = true;
                break;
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
        inflater.inflate(R.menu.runcalculatorresultinfoshare, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

}
