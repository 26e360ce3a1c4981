/*
 * Runs the first registration step: the user enters a phone number, requests a verification code,
 * types it in and presses next. getCode validates the number and asks the host RegisterActivity's
 * VcodePresenter for a code. A successful reply starts a 60-second countdown that locks the resend
 * button. Two text watchers enable the next button only while the phone field is non-empty and the
 * code field holds exactly six characters. next hands the phone number and code to the activity
 * through RegisterNextClickListenter, and it relies on activity and presenter having been set in
 * onCreateView.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.RegisterActivity;
import com.soltabex.iranshao.base.BaseFragment;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.mvp.presenters.VcodePresenter;
import com.soltabex.iranshao.rest.utils.MyLogger;
import com.soltabex.iranshao.utils.CheckMobileAndEmail;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;

public class RegisterStepOneF extends BaseFragment {

    /**
     * Single cached instance handed out by newInstance and cleared in onDestroy.
     */
    private static RegisterStepOneF fragment;
    private RegisterStepOneF.RegisterNextClickListenter mListener;

    @BindView(R.id.et_register_phone_number)
    EditText mEtRegisterPhoneNumber;

    @BindView(R.id.et_identify_code)
    EditText mEtIdentifyCode;

    @BindView(R.id.next)
    Button mNext;

    @BindView(R.id.btn_getIdentify_code)
    Button mBtnGetIdentifyCode;

    private RegisterActivity activity;
    private VcodePresenter presenter;
    private MyCount counter;

    @OnClick(R.id.btn_getIdentify_code)
    void getCode() {
        if (checkPhoneNumber()) {
            SensorUtils.track(activity, "app_register_code_click");
            // checkPhoneNumber has just stored the trimmed field text in mPhoneNumber, so that
            // value is what gets sent; the reply goes to showCodeResp and any error to getCodeErr.
            presenter.vCode(mPhoneNumber).subscribe(this::showCodeResp, this::getCodeErr);
        }
    }

    void getCodeErr(Throwable throwable) {
        ToastUtils.show(activity, "获取验证码失败，请检查网络");
    }

    void showCodeResp(BaseResponse response) {
        // The views are gone once the screen is left, so the reply is not shown then.
        if (getView() == null) {
            return;
        }
        // success is compared as the string "true"; any other value, including null, takes the
        // else branch and shows response.error.
        if("true".equals(response.success)) {
            ToastUtils.show(activity, "验证码已发送");
            // 60000 ms counted in 1000 ms steps gives about sixty ticks before onFinish re-enables
            // the button.
            counter = new MyCount(60000, 1000);
            counter.start();
        } else {
            Toast.makeText( activity, response.error, Toast.LENGTH_SHORT).show();
            SensorUtils.track(activity, "app_reg_page_phoneNum_exist");
        }
    }

    @OnClick(R.id.next)
    void next() {
        MyLogger.log().d("phone: " + mPhoneNumber);

        // mListener is taken from the activity on each click; if the activity does not implement
        // the interface, next does nothing.
        if (activity instanceof RegisterNextClickListenter) {
            mListener = (RegisterNextClickListenter) activity;
        } else {
            return;
        }

        setPhoneNumber();

        // Because && short-circuits and checkCode runs first, when both fields are invalid only
        // the code error toast is shown.
        if (checkCode() && checkPhoneNumber()) {
            mListener.onNextClickListener(mPhoneNumber, mCode);
            SensorUtils.track(activity, "app_register_next_click");
        }
    }

    private String mCode;
    private boolean checkCode() {
        mCode = mEtIdentifyCode.getText().toString().trim();
        // Fewer than six trimmed characters is rejected; longer codes pass this check, though the
        // code watcher keeps next disabled unless the field holds exactly six.
        if (mCode.length() < 6) {
            ToastUtils.show(activity, "验证码错误");
            return false;
        }
        return true;
    }

    private String mPhoneNumber;
    private boolean checkPhoneNumber() {
        mPhoneNumber = mEtRegisterPhoneNumber.getText().toString().trim();
        // The format rule lives in CheckMobileAndEmail.isMobileNO; mPhoneNumber keeps the trimmed
        // text even when the check fails.
        if (!CheckMobileAndEmail.isMobileNO(mPhoneNumber)) {
            ToastUtils.show(activity, "请填入正确的手机号码");
            return false;
        }
        return true;
    }
    private void setPhoneNumber() {
        mPhoneNumber = mEtRegisterPhoneNumber.getText().toString().trim();
    }

    private void destoryCountDownTimer() {
        if (counter != null) {
            counter.cancel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_register_step_one, container, false);
        ButterKnife.bind(this, view);
        // This cast requires the host to be a RegisterActivity, which initPresenter then uses for
        // getVcodePresenter.
        activity = (RegisterActivity) getActivity();
        initPresenter();
        initListener();
        return view;
    }

    private boolean phoneCan = false;
    private boolean codeCan = false;
    private void initListener() {
        mEtRegisterPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // phoneCan only records that the field is non-empty; the real format check happens
                // in checkPhoneNumber on click.
                if (s.length() >= 1) {
                    phoneCan = true;
                } else {
                    phoneCan = false;
                }

                // Both watchers repeat this update, so editing either field re-evaluates the pair;
                // for example, a six-character code with an empty phone field leaves next disabled
                // with the unable background.
                if (phoneCan && codeCan) {
                    mNext.setBackground(activity.getResources().getDrawable(R.drawable.btn_makeplan_next));
                    mNext.setEnabled(true);
                } else {
                    mNext.setBackground(activity.getResources().getDrawable(R.drawable.btn_makeplan_next_unable));
                    mNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtIdentifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is taken before trimming, so six characters that include spaces also
                // count.
                if (s.length() == 6) {
                    codeCan = true;
                } else {
                    codeCan = false;
                }
                if (phoneCan && codeCan) {
                    mNext.setBackground(activity.getResources().getDrawable(R.drawable.btn_makeplan_next));
                    mNext.setEnabled(true);
                } else {
                    mNext.setBackground(activity.getResources().getDrawable(R.drawable.btn_makeplan_next_unable));
                    mNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42,700 ms left shows 42 seconds.
            mBtnGetIdentifyCode.setText(millisUntilFinished / 1000 + "秒后重发");
            mBtnGetIdentifyCode.setEnabled(false);
            // The button stays pressed and disabled through every tick until onFinish reverses all
            // four settings.
            mBtnGetIdentifyCode.setPressed(true);
            mBtnGetIdentifyCode.setTextColor(getResources().getColor(R.color.text_grey));
        }

        @Override
        public void onFinish() {
            mBtnGetIdentifyCode.setText("重新获取");
            mBtnGetIdentifyCode.setEnabled(true);
            mBtnGetIdentifyCode.setPressed(false);
            mBtnGetIdentifyCode.setTextColor(getResources().getColor(R.color.code_normal));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops further ticks, which would otherwise update the button and call
        // getResources after the view is gone.
        destoryCountDownTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the cached instance clears the cache, so destroying any other instance leaves it
        // untouched.
        if (fragment == this) {
            fragment = null;
        }
    }

    private void initPresenter() {
        presenter = activity.getVcodePresenter();
    }

    public static RegisterStepOneF newInstance() {
        // Every call returns the same cached instance until that instance is destroyed.
        if (fragment == null) {
            fragment = new RegisterStepOneF();
        }

        return fragment;
    }

    public interface RegisterNextClickListenter {
        void onNextClickListener(String phoneNumber, String code);
    }
}
