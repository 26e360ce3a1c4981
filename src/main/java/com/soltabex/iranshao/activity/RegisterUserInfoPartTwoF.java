/*
 * Second registration page: reads age, height, weight and gender, checks the numeric ranges, and
 * sends them as a UserInfo to the host activity's presenter. Views are bound in onCreateView.
 * onViewCreated stores the host activity and then attaches the listeners, which use it. Submit and
 * gender changes are tracked for analytics.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.entities.UserInfo;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class RegisterUserInfoPartTwoF extends BaseRefreshF {
    @BindView(R.id.register_submit)
    Button register_submit;
    @BindView(R.id.user_age)
    EditText age;
    @BindView(R.id.user_height)
    EditText height;
    @BindView(R.id.user_weight)
    EditText weight;
    @BindView(R.id.gendergroup)
    RadioGroup radioGroup;
    /**
     * Set in onViewCreated and cleared in onDestroy. The submit listener uses it for toasts and
     * the presenter.
     */
    RegisterUserInfoA activity;

    private String getAge() {
        return age.getText().toString().trim();
    }

    private String getHeight() {
        return height.getText().toString().trim();
    }

    private String getWeight() {
        return weight.getText().toString().trim();
    }

    /**
     * Starts at "male", so no selection (id -1) or any other id also yields male. Only swoman
     * gives "female".
     */
    private String getGender() {
        String gender = "male";
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.sman:
                gender = "male";
                break;
            case R.id.swoman:
                gender = "female";
                break;
        }
        return gender;
    }

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static RegisterUserInfoPartTwoF newInstance() {

        Bundle args = new Bundle();

        RegisterUserInfoPartTwoF fragment = new RegisterUserInfoPartTwoF();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RegisterUserInfoPartTwoF");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisterUserInfoPartTwoF");
    }

    @Override
    public void onDestroy() {
        activity = null;
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.registeruserinfoparttwof, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (RegisterUserInfoA) getActivity();
        bindListener();
    }

    private void bindListener() {
        register_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields must be non-empty after trimming. If any one is empty, the
                // "empty" toast is shown instead.
                if (!TextUtils.isEmpty(getAge()) && !TextUtils.isEmpty(getHeight()) && !TextUtils.isEmpty(getWeight())) {

                    // Integer.parseInt throws NumberFormatException for text that is not a whole
                    // number, such as "20.5".
                    int age = Integer.parseInt(getAge());
                    // Accepts ages 8 through 100 inclusive. For example, 7 or 101 shows the toast
                    // and stops before height is read.
                    if (age > 100 || age < 8) {
                        ToastUtils.show(activity, "请输入正确信息");
                        return;
                    }

                    int height = Integer.parseInt(getHeight());
                    // Accepts heights 140 through 230 inclusive. For example, 139 is rejected.
                    if (height < 140 || height > 230) {
                        ToastUtils.show(activity, "请输入正确信息");
                        return;
                    }

                    // Weight may have decimals. Values from 30 up to 150.9 pass, while 151 or 29.9
                    // fail.
                    double weight = Double.parseDouble(getWeight());
                    if (weight > 150.9 || weight < 30) {
                        ToastUtils.show(activity, "请输入正确信息");
                        return;
                    }
                    // This is reached only after all three range checks pass.
                    SensorUtils.track(getActivity(), "app_info_next");
                    // The builder gets the trimmed strings again, not the parsed numbers, so an
                    // age typed as "070" is sent as "070".
                    activity.getPresenter().updateUserInfo(
                            UserInfo.builder()
                                    .gender(getGender())
                                    .age(getAge())
                                    .height(getHeight())
                                    .weight(getWeight())
                                    .build());

                } else {
                    ToastUtils.show(activity, "信息不能为空");
                }
            }
        });

        // Tracks every change of gender selection without recording which button was chosen.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                SensorUtils.track(getActivity(), "app_info_gender");
            }
        });
    }
}
