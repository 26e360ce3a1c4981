/*
 * Shows a non-cancelable dialog with three looping pickers for a day of the current year, an hour
 * and a minute. Each picker starts at a position taken from the arguments that newInstance stores.
 * onAttach takes the host activity as the listener. onCreateView inflates the layout and binds the
 * views, and onViewCreated builds the lists and positions the pickers. agree() reads each picker's
 * position, looks up the matching label and passes a {day, hour, minute} array to the listener
 * before dismissing.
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
import com.soltabex.iranshao.activity.NewRunrecordA;
import com.soltabex.iranshao.customviews.LoopPickView;
import com.soltabex.iranshao.entities.Const;
import com.soltabex.iranshao.interfaces.ShowOnUi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public class DatePickDialogFragment extends DialogFragment {

  @BindView(R.id.day) LoopPickView pickerViewDay;
  @BindView(R.id.hh) LoopPickView pickerViewHH;
  @BindView(R.id.mm) LoopPickView pickerViewMM;

  public static String INTENT_KEY_TIME_HH = "hh";
  public static String INTENT_KEY_TIME_MM = "mm";
  public static String INTENT_KEY_TIME_DAY = "day";

  private DateListener dateListener;
  private List<String> day;
  private List<String> hh;
  private List<String> mm;

  public interface DateListener {
    void onDateListener(String[] dayHhMm);
  }

  @OnClick(R.id.cancel) void cancel() {
    dismiss();
  }

  /**
   * Each picker position indexes into the list it was given in onViewCreated, so this only works
   * after that method has run and while day is non-null.
   */
  @OnClick(R.id.agree) void agree() {
    dateListener.onDateListener(new String[] {
      day.get(pickerViewDay.getPosition()),
      hh.get(pickerViewHH.getPosition()),
      mm.get(pickerViewMM.getPosition())
    });
    dismiss();
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host must be NewRunrecordA; any other activity makes this cast throw ClassCastException.
    dateListener = (NewRunrecordA) activity;
  }

  /**
   * dayhhmm needs at least three elements or this throws ArrayIndexOutOfBoundsException; null
   * entries become a start position of 0.
   */
  public static DatePickDialogFragment newInstance(String[] dayhhmm) {
    Bundle args = new Bundle();
    args.putString(INTENT_KEY_TIME_DAY, dayhhmm[0]);
    args.putString(INTENT_KEY_TIME_HH, dayhhmm[1]);
    args.putString(INTENT_KEY_TIME_MM, dayhhmm[2]);
    DatePickDialogFragment fragment = new DatePickDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @SuppressWarnings("ConstantConditions") @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Removes the dialog's title bar; a window feature must be requested before content is added,
    // so this runs before inflating.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    View v = inflater.inflate(R.layout.datepickerdialogfragment, container);
    ButterKnife.bind(this, v);
    return v;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setCancelable(false);
    hh = Arrays.asList(Const.hhArray);
    mm = Arrays.asList(Const.mmArray);
    // day is built before the positions are resolved, because findPosition searches this list and
    // falls back to 0 while it is null.
    day = getDayLabels();
    // The local names are shifted: hhPosition holds the day index, mmPosition the hour index and
    // ssPosition the minute index.
    int hhPosition = handleInitPositionDay(getArguments().getString(INTENT_KEY_TIME_DAY));
    // Hour and minute arguments are used directly as list indices, so "08" selects entry 8;
    // non-numeric text throws NumberFormatException.
    int mmPosition = handleInitPosition(getArguments().getString(INTENT_KEY_TIME_HH));
    int ssPosition = handleInitPosition(getArguments().getString(INTENT_KEY_TIME_MM));
    pickerViewDay.setData(day, hhPosition, new TimeShowOnUI());
    pickerViewHH.setData(hh, mmPosition, new TimeShowOnUI());
    pickerViewMM.setData(mm, ssPosition, new TimeShowOnUI());
  }

  /**
   * Only the listener and day list are released; hh and mm are rebuilt in the next onViewCreated
   * anyway.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    dateListener = null;
    day = null;
  }

  private int handleInitPosition(String distance) {
    return TextUtils.isEmpty(distance) ? 0 : Integer.parseInt(distance);
  }

  /**
   * Unlike hour and minute, the day argument is label text that is searched for in the day list,
   * not a number.
   */
  private int handleInitPositionDay(String distance) {
    return TextUtils.isEmpty(distance) ? 0 : findPosition(distance);
  }

  private ArrayList<String> getDayLabels() {
    ArrayList<String> labels = new ArrayList<>();
    // Today is taken in the Asia/Shanghai zone whatever the device's own zone is.
    Clock clock = Clock.system(ZoneId.of("Asia/Shanghai"));
    org.threeten.bp.LocalDate today = org.threeten.bp.LocalDate.now(clock);
    // Zero-based offset from January 1st: on February 3rd getDayOfYear is 34, giving 33.
    int day_of_today = today.getDayOfYear() - 1;
    // Every day of the current year, counted from January 1st
    for (int i = 0; i < today.lengthOfYear(); i++) {
      // With offset 33, i = 0 yields today minus 33 days, which is January 1st, and the last i
      // yields December 31st.
      org.threeten.bp.LocalDate date = today.plusDays(-day_of_today + i);
      String isoDay = date.toString();
      if (isoDay.equals(today.toString())) {
        labels.add("今天");
      } else {
        String month = String.valueOf(date.getMonth().getValue());
        String dayOfMonth = String.valueOf(date.getDayOfMonth());
        // ISO weekday values run from 1 (Monday) to 7 (Sunday), so Wednesday (3) takes
        // substring(2, 3), the third character.
        String dayOfWeek = "一二三四五六日".substring(date.getDayOfWeek().getValue() - 1, date.getDayOfWeek().getValue());
        StringBuilder b = new StringBuilder();
        // Month and day are not zero-padded, so March 5th becomes "3月5日 星期" followed by the
        // weekday character.
        b.append(month)
         .append("月")
         .append(dayOfMonth)
         .append("日 星期")
         .append(dayOfWeek);
        labels.add(b.toString());
      }
    }
    return labels;
  }

  /**
   * A one-character input is left-padded with "0" and then matched exactly against the labels; no
   * match, or a null list, gives position 0.
   */
  private int findPosition(String date) {
    int position = 0;
    if (date.length() == 1) {
      date = "0" + date;
    }
    if (day != null) {
      position = day.indexOf(date);
      if (position <= -1) {
        position = 0;
      }
    }
    return position;
  }

  // Shows each value unchanged
  class TimeShowOnUI implements ShowOnUi {
    @Override public String showOnUi(String origin) {
      return origin;
    }
  }
}
