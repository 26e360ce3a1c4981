/*
 * Lets the user enter an email address, request a verification code for it, and submit the address
 * together with the code. getcode and finishCode check the input locally and then call the
 * presenter. The presenter's results come back through showCodeResult, showFinsh and showErr. A
 * successful code request starts a 60-second countdown that disables the request button. A
 * successful submit posts a FinishPageEvent carrying the submitted address and closes the screen.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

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
import com.soltabex.iranshao.mvp.presenters.SettingEmailPresenter;
import com.soltabex.iranshao.mvp.views.SettingEmailView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.CheckMobileAndEmail;
import com.soltabex.iranshao.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SettingEmailActivity extends BaseA implements SettingEmailView{

    @BindView(R.id.btn_setting_get_email_smscode)
    Button btnSettingGetEmailSmscode;
    /**
     * The resend countdown. showCodeResult cancels any running countdown before creating a new
     * one, so at most one is active, and onDestroy cancels it.
     */
    MyCount mc;
    @Inject
    SettingEmailPresenter presenter;
    /**
     * Unlike the button, the two input fields are found by findViewById in initView rather than by
     * ButterKnife.
     */
    private EditText mEtemail;
    private EditText mCode;
    /**
     * The address captured when finish is pressed, so the event reports what was sent even if the
     * field is edited while the request is pending.
     */
    private String mSubmittedEmail;


     /**
      * The empty case and the badly formatted case get separate toasts. Only a trimmed,
      * well-formed address reaches the presenter.
      */
     @OnClick(R.id.btn_setting_get_email_smscode)
    void getcode() {
        String email = mEtemail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(this, "邮箱不能为空");
        } else {
            boolean isEmail = CheckMobileAndEmail.checkEmail(email);
            if (!isEmail) {
                ToastUtils.show(this, "请输入正确的邮箱");
            } else {
                // No countdown starts here; it starts only when showCodeResult reports success.
                presenter.getCode(email, false);
            }
        }
    }
    //完成设置
    @OnClick(R.id.btn_setting_email_finish)
    void finishCode() {
        String email = mEtemail.getText().toString().trim();
        String code = mCode.getText().toString().trim();
        // The emptiness check runs before the format check, so a blank code is reported even when
        // the address is also malformed.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(code)) {
            ToastUtils.show(this, "邮箱或验证码不能为空");
        } else {
            boolean isEmail = CheckMobileAndEmail.checkEmail(email);
            if (!isEmail) {
                ToastUtils.show(this, "邮箱格式错误");
            } else {
                // Recorded before the request is sent, because showFinsh reads it once the
                // presenter answers.
                mSubmittedEmail = email;
                presenter.setFinish(email, code);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause, so each visit to the screen
        // is measured separately.
        MobclickAgent.onPageStart("SettingEmailActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettingEmailActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingemail);
        initView();
        ButterKnife.bind(this);
        AppBarUtil.initAppBar(this, "设置邮箱");
        // presenter is non-null here only if setupActivityComponent has already injected it; it is
        // attached after the views exist so its callbacks can update them.
        presenter.attachView(this);
    }

    private void initView() {
        mEtemail = ((EditText) findViewById(R.id.et_setting_email_number));
        mCode = ((EditText) findViewById(R.id.et_sms_email_code));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The app-bar home arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the user component with this activity's module and injects the presenter field.
        DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .build()
                .inject(this);
    }




    @Override
    public void showCodeResult(BaseResponse baseResponse) {
        String success = baseResponse.success;
        // Success is compared as the string "true"; a null or any other value falls through to the
        // error toast.
        if ("true".equals(success)) {
            if (mc != null) {
                mc.cancel();
            }
            // 60,000 ms in total with a tick every 1,000 ms.
            mc = new MyCount(1000 * 60, 1000);
            mc.start();
        } else {
            ToastUtils.show(this, baseResponse.error);
        }
    }

    @Override
    public void showErr() {
        ToastUtils.show(this, "网络错误......");
    }

    @Override
    public void showFinsh(BaseResponse baseResponse) {
        String success = baseResponse.success;
        if ("true".equals(success)) {
            // The event carries the trimmed address that was submitted with the finish request.
            FinishPageEvent event = new FinishPageEvent(290);
            event.setNewContact(mSubmittedEmail);
            EventBus.getDefault().post(event);
            ToastUtils.show(this, "设置完成");
            // Called after the event is posted, so subscribers receive the new address before this
            // screen closes.
            finish();
        } else {
            ToastUtils.show(this, baseResponse.error);
        }
    }

    /**
     * description: 倒计时
     **************************************************************************/

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Date date = new Date(millisUntilFinished);
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");
            String time = sdf.format(date);
            System.out.println(time);
            // Integer division floors the seconds: 42,700 ms left shows 42.
            btnSettingGetEmailSmscode.setText((millisUntilFinished / 1000) + "秒后重发");
            // The button is disabled again on every tick, so taps during the countdown have no
            // effect.
            btnSettingGetEmailSmscode.setEnabled(false);
        }

        @Override
        public void onFinish() {

            // When the countdown ends the button is enabled again for another request.
            btnSettingGetEmailSmscode.setText("重新获取");
            btnSettingGetEmailSmscode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so the timer stops calling back into the button after the activity is
        // destroyed.
        if (mc != null) {
            mc.cancel();
        }
    }
}
