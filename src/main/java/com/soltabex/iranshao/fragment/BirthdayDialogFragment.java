/*
 * Shows a non-cancelable dialog with three looping pickers for year, month and day, preselected
 * from arguments built by newInstance. onAttach takes the host activity as DateListener,
 * onCreateView inflates the layout and binds the views, and onViewCreated fills the pickers from
 * the Const arrays. Pressing agree reads each picker's position, sends the three chosen strings to
 * the listener in year, month, day order and dismisses; cancel only dismisses.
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

public class BirthdayDialogFragment extends DialogFragment {
    public static String INTENT_KEY_TIME_YEAR = "year";
    public static String INTENT_KEY_TIME_MONTH = "month";
    public static String INTENT_KEY_TIME_DAY = "day";
    @BindView(R.id.year)
    LoopPickView pickerViewYear;
    @BindView(R.id.month)
    LoopPickView pickerViewMonth;
    @BindView(R.id.day)
    LoopPickView pickerViewDay;
    private List<String> year;
    private List<String> month;
    private List<String> day;

    private DateListener dateListener;

    /**
     * dayhhmm needs at least three elements, read as year, month and day; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static BirthdayDialogFragment newInstance(String[] dayhhmm) {
        Bundle args = new Bundle();
        args.putString(INTENT_KEY_TIME_YEAR, dayhhmm[0]);
        args.putString(INTENT_KEY_TIME_MONTH, dayhhmm[1]);
        args.putString(INTENT_KEY_TIME_DAY, dayhhmm[2]);
        BirthdayDialogFragment fragment = new BirthdayDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
        // year must be assigned before the year position is computed, because findPosition
        // searches this list and falls back to 0 when it is null.
        year = Arrays.asList(Const.yearArray);
        day = Arrays.asList(Const.dayArray);
        month = Arrays.asList(Const.monthArray);
        int yearInitPosition = handleInitPositionDay(getArguments().getString(INTENT_KEY_TIME_YEAR));
        // Month and day are read as 1-based numbers: "3" selects index 2, an empty or null
        // argument selects index 0, and non-numeric text throws NumberFormatException.
        int monthInitPosition = handleInitPosition(getArguments().getString(INTENT_KEY_TIME_MONTH));
        int dayInitPosition = handleInitPosition(getArguments().getString(INTENT_KEY_TIME_DAY));
        pickerViewYear.setData(year, yearInitPosition, new TimeShowOnUI());
        pickerViewMonth.setData(month, monthInitPosition, new TimeShowOnUI());
        pickerViewDay.setData(day, dayInitPosition, new TimeShowOnUI());
    }

    @OnClick(R.id.cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.agree)
    void agree() {
        dateListener.onDateListener(new String[]{
                year.get(pickerViewYear.getPosition()),
                month.get(pickerViewMonth.getPosition()),
                day.get(pickerViewDay.getPosition())
        });
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dateListener = null;
        year = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement DateListener; otherwise this cast throws
        // ClassCastException when the dialog attaches.
        dateListener = (DateListener) activity;
    }

    public interface DateListener {
        void onDateListener(String[] dates);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar; this request has to come before the dialog's content is
        // set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.birthdaypickerdialogfragment, container);
        ButterKnife.bind(this, view);
        return view;
    }

    private int handleInitPosition(String time) {
        return TextUtils.isEmpty(time) ? 0 : Integer.parseInt(time) - 1;
    }

    private int handleInitPositionDay(String time) {
        return TextUtils.isEmpty(time) ? 0 : findPosition(time);
    }

    private int findPosition(String timeDay) {
        // Year strings of one character are left-padded with a zero before lookup, so "5" is
        // searched as "05"; a value not in the list maps to index 0.
        if (timeDay.length() == 1) {
            timeDay = '0' + timeDay;
        }
        if (year != null) {
            int position = year.indexOf(timeDay);
            return position > -1 ? position : 0;
        } else {
            return 0;
        }
    }

    /**
     * Passes each item through unchanged, so the pickers show the raw Const strings.
     */
    class TimeShowOnUI implements ShowOnUi {
        @Override
        public String showOnUi(String item) {
            return item;
        }
    }
}
