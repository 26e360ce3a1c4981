/*
 * Shows a dialog congratulating the user on finishing a training plan, built from a Summary parsed
 * out of a JSON argument supplied through newInstance. The user must tick the need checkbox before
 * submit has any effect. Then a TrainFinishEvent carrying the summary id is posted on the default
 * EventBus and the dialog closes. Each change of the checkbox is tracked with its new state.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.Summary;
import com.soltabex.iranshao.events.TrainFinishEvent;
import com.soltabex.iranshao.utils.SensorUtils;

import org.greenrobot.eventbus.EventBus;

public class TrainFinishDialogFragment extends DialogFragment {
    private static final String DATA = "article";
    @BindView(R.id.title)                                          TextView title;
    @BindView(R.id.sub)                                            TextView sub;
    @BindView(R.id.need)                                           CheckBox need;
    /**
     * Set in onViewCreated from the DATA argument, and submit reads its id.
     */
    private              Summary  summary;

    @OnClick(R.id.submit)
    void submit() {
        // If the box is unticked, the click does nothing and the dialog stays open.
        if (need.isChecked()) {
            EventBus.getDefault().post(new TrainFinishEvent(summary.id));
            dismiss();
        }
    }

    public static TrainFinishDialogFragment newInstance(String data) {
        Bundle data2 = new Bundle();
        data2.putString(DATA, data);
        TrainFinishDialogFragment finishSucessDialog = new TrainFinishDialogFragment();
        finishSucessDialog.setArguments(data2);
        return finishSucessDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.train_finish_dialogfragment, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or missing argument yields a null summary, and then the title and sub texts keep
        // their layout defaults.
        summary = new Gson().fromJson(getArguments().getString(DATA), Summary.class);
        if (summary != null) {
            title.setText("祝贺你完成" + summary.name);
            // The sub line joins the exercise count, the total distance in KM and the total
            // duration, e.g. 3 and 12.5 give "3次，12.5KM，" followed by the duration.
            sub.setText(summary.exercises_times + "次，" + summary.total_distance + "KM，" + summary.total_duration);
        }

        need.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The state is reported as selected or non-selected under the finish_train_plan
                // type.
                SensorUtils.track(getActivity(),"app_feed_checkbox", new String[]{"state",  isChecked ?"selected":"non-selected"}, new String[]{"type","finish_train_plan"});
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
