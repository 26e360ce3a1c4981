/*
 * Shows a title-less, non-cancelable dialog with a picker over four fixed race-type labels,
 * preselecting the label passed to newInstance. The host activity is cast to RaceRypeListener on
 * attach. The agree button sends the listener the label at the picker's current position and
 * closes the dialog, while cancel only closes it. raceTypes is filled in onViewCreated before the
 * initial position is searched, and agree later reads it by the picker's position.
 */
package com.soltabex.iranshao.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.customviews.RSMapPickerView;
import com.soltabex.iranshao.interfaces.ShowOnUi;

public class RaceTypePickDialogFragment extends DialogFragment {

    public static String INTENT_KEY_RACETYPE = "racetype";

    @BindView(R.id.racetype)
    RSMapPickerView pickerViewRaceType;

    private SparseArray<String> raceTypes;
    private RaceTypePickDialogFragment.RaceRypeListener distanceListener;

    public static RaceTypePickDialogFragment newInstance(String raceType) {
        Bundle args = new Bundle();
        args.putString(INTENT_KEY_RACETYPE, raceType);
        RaceTypePickDialogFragment fragment = new RaceTypePickDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, so it is done
        // here, ahead of inflating the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.racetypepickerdialogfragment, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
        raceTypes = getRaceTypes();
        // With an empty or missing label the picker starts at 0; a label that is not among the
        // four yields -1, which is passed to setData as is.
        int initPosition = handleInitPosition(getArguments().getString(INTENT_KEY_RACETYPE));
        pickerViewRaceType.setData(raceTypes, initPosition, new TimeShowOnUI());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // RaceRypeListener.
        distanceListener = (RaceTypePickDialogFragment.RaceRypeListener) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        distanceListener = null;
    }

    @OnClick(R.id.cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.agree)
    void agree() {
        // The picker position is used as a key into raceTypes; keys 0 to 3 are appended in order,
        // so position 2 returns the third label.
        distanceListener.onRaceTypeListener(raceTypes.get(pickerViewRaceType.getPosition()));
        dismiss();
    }

    class TimeShowOnUI implements ShowOnUi {

        @Override
        public String showOnUi(String value) {
            return value;
        }
    }

    private SparseArray<String> getRaceTypes() {
        SparseArray<String> sparseArray = new SparseArray<>();
        sparseArray.append(0, "5公里");
        sparseArray.append(1, "10公里");
        sparseArray.append(2, "半程跑步马拉松");
        sparseArray.append(3, "全程跑步马拉松");
        return sparseArray;
    }

    private int handleInitPosition(String raceTypeValue) {
        if (TextUtils.isEmpty(raceTypeValue)) {
            return 0;
        }
        // valueAt walks entries in key order, so the index returned here is the same key that
        // agree later passes to get.
        for (int i = 0; i < raceTypes.size(); i++) {
            if (raceTypeValue.equals(raceTypes.valueAt(i))) {
                return i;
            }
        }
        return -1;
    }

    public interface RaceRypeListener {
        void onRaceTypeListener(String raceType);
    }
}
