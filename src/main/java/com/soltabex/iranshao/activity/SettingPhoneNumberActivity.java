/*
 * Screen where the user enters a phone number, asks for an SMS verification code and submits the
 * number and code to set it as the account's phone number. Clicks go through getCode and finishset
 * to the injected presenter, which answers through showCode, finish and showErr. A successful code
 * request starts a 60-second MyCount timer that disables the SMS button and shows the seconds
 * left. A successful submission posts a FinishPageEvent carrying the submitted number and closes
 * the screen. The presenter is injected through setupActivityComponent and must be attached in
 * onCreate before any click can reach it.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.events.FinishPageEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.SettingPhoneNumberPresenter;
import com.soltabex.iranshao.mvp.views.SettingPhoneNumberView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.CheckMobileAndEmail;
import com.soltabex.iranshao.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SettingPhoneNumberActivity extends BaseA implements SettingPhoneNumberView {

    @Inject
    SettingPhoneNumberPresenter presenter;

    /**
     * Found by id in initView rather than by Butter Knife, so these stay null until onCreate has
     * run initView.
     */
    private TextView number;
    private TextView code;
    /**
     * Set in finishset before the request goes out, so finish reports the number that was actually
     * sent even if the input text changes while waiting.
     */
    private String mSubmittedPhone;

    @BindView(R.id.btn_setting_phone_smscode)
    Button btnSettingPhoneSmscode;
    /**
     * Only a trimmed number that passes CheckMobileAndEmail.isMobileNO reaches the presenter;
     * anything else, including an empty field, just shows a toast.
     */
    @OnClick(R.id.btn_setting_phone_smscode)
    void getCode() {
        String phone = number.getText().toString().trim();
        boolean mobileNo = CheckMobileAndEmail.isMobileNO(phone);
        if (mobileNo == true) {
            achieveCode(phone);
        } else {
            ToastUtils.show(this, "请正确填写手机号码");
        }
    }

    @OnClick(R.id.btn_setting_phone_finish)
    void finishset() {
        String phoneNum = number.getText().toString().trim();
        String smsCode = code.getText().toString().trim();
        mSubmittedPhone = phoneNum;
        finishSet(phoneNum, smsCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingphonenumber);
        // Binding comes before the presenter is attached, so btnSettingPhoneSmscode exists before
        // any response can start the timer that writes to it.
        ButterKnife.bind(this);
        initView();
        AppBarUtil.initAppBar(this,"设置手机号码");
        presenter.attachView(this);
    }


    private void initView() {
        number = (TextView) findViewById(R.id.et_setting_phone_number);
        code = (TextView) findViewById(R.id.et_sms_code);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 友盟页面统计
        MobclickAgent.onPageStart("SettingPhoneNumberActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 友盟页面统计
        MobclickAgent.onPageEnd("SettingPhoneNumberActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder().activityModule(new ActivityModule(this))
                .appComponent(appComponent).userInfoModule(new UserInfoModule())
                .build().inject(this);
    }

    private void achieveCode(String phone) {
        presenter.getVertify(phone, null, false);
    }

    private void finishSet(String phone, String code) {
        presenter.setPhone(phone, code);
    }

    /**
     * Holds the running countdown; it stays null until the first successful code request.
     */
    private MyCount mc;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from writing to the button of a screen that is
        // already destroyed.
        if (mc != null) {
            mc.cancel();
        }
    }

    @Override
    public void showCode(BaseResponse baseResponse) {
        String success = baseResponse.success;
        // success is a string; null or any value other than "true" counts as failure and shows the
        // server's error text.
        if ("true".equals(success)) {
            // An earlier countdown is cancelled first so two timers never set the button text at
            // once.
            if (mc != null) {
                mc.cancel();
            }
            // 60 000 ms in total with a tick every 1000 ms, so the button shows about 60
            // successive second counts before onFinish.
            mc = new MyCount(60 * 1000, 1000);
            mc.start();
        } else {
            ToastUtils.show(this, baseResponse.error);
        }
    }

    @Override
    public void finish(BaseResponse baseResponse) {
        String success = baseResponse.success;
        if ("true".equals(success)) {
            ToastUtils.show(this, "设置完成");
            FinishPageEvent event = new FinishPageEvent(289);
            // The event carries the trimmed number that was submitted with the finish request.
            event.setNewContact(mSubmittedPhone);
            EventBus.getDefault().post(event);
            finish();
        } else {
            ToastUtils.show(this, baseResponse.error);
        }
    }

    @Override
    public void showErr() {
        ToastUtils.show(this, "设置失败，请确认填写信息!");
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The formatted time goes only to standard output; the user sees just the button text
            // set below.
            Date date=new Date(millisUntilFinished);
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");
            String fd=sdf.format(date);
            System.out.println(fd);
            // Integer division drops the fraction, so 45 800 ms left shows "45秒后重发". The button is
            // disabled on every tick and stays disabled until onFinish.
            btnSettingPhoneSmscode.setText(millisUntilFinished / 1000 + "秒后重发");
            btnSettingPhoneSmscode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // At the end of the countdown the button shows the retry label and can be clicked
            // again.
            btnSettingPhoneSmscode.setText("重新获取");
            btnSettingPhoneSmscode.setEnabled(true);
        }
    }
}
