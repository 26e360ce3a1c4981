/*
 * Lets the user choose whether a just-made plan is shared. submit reads the bound checkbox and
 * posts on the default EventBus only when it is ticked. It records the choice for tracking either
 * way, then closes the dialog.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.events.GenerateStatusEvent;
import com.soltabex.iranshao.utils.SensorUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown by SeeTrainingPlanA right after a plan was made. Confirming with the box ticked posts a
 * GenerateStatusEvent, on which SeeTrainingPlanA posts the new plan to the feed.
 */
public class GeneratePlanDialogFragment extends DialogFragment {
    @BindView(R.id.need) CheckBox need;

    @OnClick(R.id.submit)
    void submit() {
        if (need.isChecked()) {
            EventBus.getDefault().post(new GenerateStatusEvent(0));
        }
        // Tracked in both cases, with the box state as selected or non-selected and the type fixed
        // to create_train_plan.
        SensorUtils.track(getActivity(), "app_feed_checkbox", new String[]{"state", need.isChecked() ? "selected" : "non-selected"}, new String[]{"type", "create_train_plan"});
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which
        // happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.generate_plan_dialogfragment, container);
        ButterKnife.bind(this, view);
        return view;
    }
}
