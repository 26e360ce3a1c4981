/*
 * Shows a non-cancelable dialog with two looping pickers over the Const.d1Array and Const.d2Array
 * values, each started at an index taken from the arguments given to newInstance. The host
 * activity, cast on attach, becomes the listener. onCreateView inflates and binds the views, and
 * onViewCreated fills the pickers. agree() turns each picker position back into its string and
 * hands both to the listener before dismissing.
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

import java.util.Arrays;
import java.util.List;

public class DistancePickDialogFragment extends DialogFragment {

  @BindView(R.id.distance1) LoopPickView pickerView1;
  @BindView(R.id.distance2) LoopPickView pickerView2;

  public static String INTENT_KEY_DISTANCE1 = "d1";
  public static String INTENT_KEY_DISTANCE2 = "d2";
  private DistanceListener distanceListener;
  private List<String> distances1;
  private List<String> distances2;

  public interface DistanceListener {
    void onDistanceListener(String distance1, String distance2);
  }

  @OnClick(R.id.cancel) void cancel() {
    dismiss();
  }

  /**
   * Positions index into the lists set in onViewCreated, so that method must have run first.
   */
  @OnClick(R.id.agree) void agree() {
    distanceListener.onDistanceListener(distances1.get(pickerView1.getPosition()),
        distances2.get(pickerView2.getPosition()));
    dismiss();
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Any host other than NewRunrecordA makes this cast throw ClassCastException.
    distanceListener = (NewRunrecordA) activity;
  }

  public static DistancePickDialogFragment newInstance(String distance1, String distance2) {
    Bundle args = new Bundle();
    args.putString(INTENT_KEY_DISTANCE1, distance1);
    args.putString(INTENT_KEY_DISTANCE2, distance2);
    DistancePickDialogFragment fragment = new DistancePickDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @SuppressWarnings("ConstantConditions") @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    View v = inflater.inflate(R.layout.distancepickerdialogfragment, container);
    ButterKnife.bind(this, v);
    return v;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setCancelable(false);
    distances1 = Arrays.asList(Const.d1Array);
    distances2 = Arrays.asList(Const.d2Array);
    // Arguments are numeric indices: "3" starts on the fourth entry, null or empty gives 0, and
    // non-numeric text throws NumberFormatException.
    int position1 = handleInitPosition(getArguments().getString(INTENT_KEY_DISTANCE1));
    int position2 = handleInitPosition(getArguments().getString(INTENT_KEY_DISTANCE2));
    pickerView1.setData(distances1, position1, new TimeShowOnUI());
    pickerView2.setData(distances2, position2, new TimeShowOnUI());
  }

  /**
   * Only the listener reference is dropped; the distance lists are reassigned in every
   * onViewCreated.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    distanceListener = null;
  }

  private int handleInitPosition(String distance) {
    return TextUtils.isEmpty(distance) ? 0 : Integer.parseInt(distance);
  }

  /**
   * Passes each distance string to the picker for display without changing it.
   */
  class TimeShowOnUI implements ShowOnUi {
    @Override public String showOnUi(String origin) {
      return origin;
    }
  }
}
