/*
 * Dialog that lets the user pick hours, minutes and seconds from three looping pickers and passes
 * the chosen strings to the hosting activity. newInstance stores three starting values as
 * arguments. onViewCreated turns each value into a start position and fills the pickers from
 * constant lists. agree reads each picker's position back into its list and passes the three
 * strings to the TimeListener. The host activity is that listener; it is set in onAttach and
 * cleared in onDestroy.
 */
package com.soltabex.iranshao.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.LoopPickView;
import com.soltabex.iranshao.entities.Const;
import com.soltabex.iranshao.interfaces.ShowOnUi;

import java.util.Arrays;
import java.util.List;

public class TimePickDialogFragment extends DialogFragment {
    public static String INTENT_KEY_TIME_HH = "hh";
    public static String INTENT_KEY_TIME_MM = "mm";
    public static String INTENT_KEY_TIME_SS = "ss";

    @BindView(R.id.hh)
    LoopPickView pickerViewHH;
    @BindView(R.id.mm)
    LoopPickView pickerViewMM;
    @BindView(R.id.ss)
    LoopPickView pickerViewSS;

    @OnClick(R.id.cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.agree)
    void agree() {
        // Each position indexes the same list the picker was filled with, so the returned strings
        // match what was shown. The array order is hour, minute, second.
        timeListener.onTimeListener(new String[]{hh.get(pickerViewHH.getPosition()),
                mm.get(pickerViewMM.getPosition()), ss.get(pickerViewSS.getPosition())});
        dismiss();
    }

    private List<String> hh;
    private List<String> mm;
    private List<String> ss;

    class TimeShowOnUI implements ShowOnUi {
        @Override
        public String showOnUi(String origin) {
            return origin;
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity must implement TimeListener; otherwise this cast throws ClassCastException
        // on attach.
        timeListener = (TimeListener) activity;
    }

    /**
     * hhmmss needs at least three entries. handleInitPosition later parses each entry as a picker
     * position.
     */
    public static TimePickDialogFragment newInstance(String[] hhmmss) {
        Bundle args = new Bundle();
        args.putString(INTENT_KEY_TIME_HH, hhmmss[0]);
        args.putString(INTENT_KEY_TIME_MM, hhmmss[1]);
        args.putString(INTENT_KEY_TIME_SS, hhmmss[2]);
        TimePickDialogFragment fragment = new TimePickDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the view is returned because the window title has to be removed before the
        // dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.timepickerdialogfragment, container);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside touches no longer dismiss the dialog; the cancel and agree
        // buttons do.
        setCancelable(false);

        hh = Arrays.asList(Const.hh1Array);
        mm = Arrays.asList(Const.mmArray);
        ss = Arrays.asList(Const.mmArray);

        int initpositionHH = handleInitPosition(getArguments().getString(INTENT_KEY_TIME_HH));
        int initpositionMM = handleInitPosition(getArguments().getString(INTENT_KEY_TIME_MM));
        int initpositionSS = handleInitPosition(getArguments().getString(INTENT_KEY_TIME_SS));

        pickerViewHH.setData(hh, initpositionHH, new TimeShowOnUI());
        pickerViewMM.setData(mm, initpositionMM, new TimeShowOnUI());
        pickerViewSS.setData(ss, initpositionSS, new TimeShowOnUI());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timeListener = null;
    }

    /**
     * Null or empty input gives 0, the first list entry, and "5" gives position 5. Non-numeric
     * text throws NumberFormatException.
     */
    private int handleInitPosition(String distance) {
        if (TextUtils.isEmpty(distance)) {
            return 0;
        } else {
            return Integer.parseInt(distance);
        }
    }

    /**
     * Implemented by the hosting activity, which receives the hour, minute and second strings in
     * that order.
     */
    public interface TimeListener {
        void onTimeListener(String[] hhmmss);
    }

    private TimeListener timeListener;

}
