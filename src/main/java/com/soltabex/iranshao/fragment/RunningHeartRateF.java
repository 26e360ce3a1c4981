/*
 * Collects a maximum heart rate, a middle heart rate and an age for a running calculator. Each of
 * three click handlers opens a SinglePickDialogFragment with a list type (2, 3 or 1) and the
 * field's current text as the preselected value. onSingListener uses the same type numbers to fill
 * the matching TextView. agree requires a maximum heart rate or an age and passes all three
 * strings to the hosting RunCalculatorA. saveBundle carries the three texts from onDestroyView to
 * the next onViewCreated on the same fragment instance.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.RunCalculatorA;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

public class RunningHeartRateF extends BaseRefreshF {

    @BindView(R.id.pick_max_heart)
    TextView pickMaxHeart;
    @BindView(R.id.pick_mid_heart)
    TextView pickMidHeart;
    @BindView(R.id.pick_age)
    TextView pickAge;
    private final static String INTENT_KEY_MAX = "max";
    private final static String INTENT_KEY_MID = "mid";
    private final static String INTENT_KEY_AGE = "age";
    /**
     * Held as an instance field rather than written to savedInstanceState, so it survives a view
     * teardown and recreation on the same fragment but is not saved by the framework's
     * instance-state mechanism.
     */
    private Bundle saveBundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.runningheartratef, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RunningHeartRateF");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RunningHeartRateF");
    }

    @Override
    public void onViewCreated(final View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        AppBarUtil.initAppBar(this, v, "训练心率区间");
        // On the first view creation there is nothing to restore. The bundle is created here so
        // that onDestroyView always has one to write into.
        if (saveBundle == null) {
            saveBundle = new Bundle();
        } else {
            String max = saveBundle.getString(INTENT_KEY_MAX);
            String mid = saveBundle.getString(INTENT_KEY_MID);
            String age = saveBundle.getString(INTENT_KEY_AGE);
            // Empty saved values are skipped so that the layout's default text stays in place.
            if (!TextUtils.isEmpty(max)) {
                pickMaxHeart.setText(max);
            }
            if (!TextUtils.isEmpty(mid)) {
                pickMidHeart.setText(mid);
            }
            if (!TextUtils.isEmpty(age)) {
                pickAge.setText(age);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fields still point to the old TextViews here, because the Unbinder returned by
        // ButterKnife.bind is never kept or called.
        saveBundle.putString(INTENT_KEY_MAX, getMaxHeart());
        saveBundle.putString(INTENT_KEY_MID, getMidHeart());
        saveBundle.putString(INTENT_KEY_AGE, getAge());
    }

    @OnClick(R.id.heart_max)
    void heartMax() {
        // Type 2 selects the heart-rate list and its title in the picker, with "180" as the
        // fallback argument to ViewUtils.getSelected beside the field's current text.
        SinglePickDialogFragment singlePicker = SinglePickDialogFragment.newInstance(2, ViewUtils.getSelected(pickMaxHeart, "180"));
        // Uses the activity's framework FragmentManager, which matches the
        // android.app.DialogFragment base of the picker.
        singlePicker.show(getActivity().getFragmentManager(), "maxheart");
    }

    @OnClick(R.id.heart_middle)
    void heartMiddle() {
        SinglePickDialogFragment singlePicker = SinglePickDialogFragment.newInstance(3, ViewUtils.getSelected(pickMidHeart, "65"));
        singlePicker.show(getActivity().getFragmentManager(), "midheart");
    }

    @OnClick(R.id.heart_age)
    void heartAge() {
        SinglePickDialogFragment singlePicker = SinglePickDialogFragment.newInstance(1, ViewUtils.getSelected(pickAge, "24"));
        singlePicker.show(getActivity().getFragmentManager(), "age");
    }

    @OnClick(R.id.agree)
    void agree() {
        // When the check fails, the tracking call below still runs, so every tap of agree is
        // tracked whether or not it is valid.
        if (checkAgree()) {
            // The cast assumes that the host is RunCalculatorA; any other host activity makes it
            // throw ClassCastException.
            RunCalculatorA activity = (RunCalculatorA) getActivity();
            activity.toHeartResult(getMaxHeart(), getMidHeart(), getAge());
        }
        SensorUtils.track(getActivity(), "app_heartrate_yes");
    }

    /**
     * The type numbers must match those passed to newInstance in the handlers above: 1 is age, 2
     * is max and 3 is mid. Any other type is ignored.
     */
    public void onSingListener(int type, String result) {
        if (type == 1) {
            pickAge.setText(result);
        } else if (type == 2) {
            pickMaxHeart.setText(result);
        } else if (type == 3) {
            pickMidHeart.setText(result);
        }
    }

    private String getMaxHeart() {
        return ViewUtils.getString(pickMaxHeart);
    }

    private String getMidHeart() {
        return ViewUtils.getString(pickMidHeart);
    }

    private String getAge() {
        return ViewUtils.getString(pickAge);
    }

    private String getSelectedAge() {
        return ViewUtils.getString(pickAge);
    }

    private boolean checkAgree() {
        boolean flag = true;
        // Fails only when both are empty. For example, age "24" with an empty max passes; the
        // middle heart rate is never required.
        if (TextUtils.isEmpty(getMaxHeart()) && TextUtils.isEmpty(getAge())) {
            ToastUtils.show(getActivity(), "请输入最大心率或年龄");
            flag = false;
        }
        return flag;
    }
}
