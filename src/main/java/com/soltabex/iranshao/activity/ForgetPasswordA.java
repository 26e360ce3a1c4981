/*
 * Drives the first step of a password reset: the user enters a phone number or email, requests a
 * verification code, then submits that code for checking. getUserName classifies the input and
 * sets the mobile/email flags that getCode uses to choose which argument of getVertifyCode to
 * fill. A successful send starts a 60-second MyCount that holds canClick false until it finishes.
 * A passed check routes to the reset screen with the same username and code. A FinishPageEvent
 * whose Come4 is 297 closes the activity.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.soltabex.iranshao.mvp.presenters.ForgetPasswordPresenter;
import com.soltabex.iranshao.mvp.views.ForgetPasswordView;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.CheckMobileAndEmail;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordA extends BaseA implements ForgetPasswordView {

    public static String TAG = "ForgetPasswordA";
    @Inject ForgetPasswordPresenter presenter;
    /**
     * Countdown for the resend button; null until the first successful send, and replaced by a new
     * instance on each success.
     */
    MyCount mc;
    @BindView(R.id.et_forget_username) EditText etForgetUsername;
    @BindView(R.id.et_ver_code) EditText etVerCode;
    @BindView(R.id.btn_get_code) Button btnGetCode;
    @BindView(R.id.btn_next_step) Button btnNextStep;

    /**
     * Gate for getCode: false from a successful send until MyCount.onFinish, so taps during the
     * countdown send nothing.
     */
    private boolean canClick = true;
    // at most one is true
    private boolean mobile = false;
    /**
     * Both flags are recomputed on every getUserName call; both false means the input matched
     * neither the email nor the mobile check.
     */
    private boolean email = false;

    /**
     * Supplies presenter through the user component, with an ActivityModule bound to this activity
     * and a new UserInfoModule.
     */
    @Override protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder()
            .activityModule(new ActivityModule(this))
            .appComponent(appComponent)
            .userInfoModule(new UserInfoModule())
            .build()
            .inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        // Pairs with the unregister in onDestroy; onFinishEvent receives events only while
        // registered.
        EventBus.getDefault().register(this);
        // Views must be bound before initListener touches etVerCode and before any presenter
        // callback writes to the buttons.
        ButterKnife.bind(this);
        AppBarUtil.initAppBar(this, "重设密码");
        // Attaching lets the presenter call back the ForgetPasswordView methods below.
        presenter.attachView(this);
        initListener();
    }

    private void initListener() {
        etVerCode.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before,
                int count) {
                // Only an untrimmed length of exactly six enables Next; typing the sixth digit
                // enables it, and a seventh disables it again.
                if (s.length() == 6) {
                    btnNextStep.setBackground(
                        getResources().getDrawable(R.drawable.btn_makeplan_next));
                    btnNextStep.setEnabled(true);
                } else {
                    btnNextStep.setBackground(
                        getResources().getDrawable(R.drawable.btn_makeplan_next_unable));
                    btnNextStep.setEnabled(false);
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating the button after the activity is
        // destroyed.
        if (mc != null) mc.cancel();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_get_code) void getCode() {
        String username = getUserName();
        // getUserName has already shown a toast for invalid input.
        if (username == null) return;
        // get validation code
        if (canClick) {
            // The flags were just set by getUserName, so any valid input that is not mobile is
            // passed as the email argument.
            if (mobile) {
                presenter.getVertifyCode(username, null, true);
            } else {
                presenter.getVertifyCode(null, username, true);
            }
        }
    }

    @OnClick(R.id.btn_next_step) void finishSet() {
        // Network is checked first, so an offline tap only shows the toast and does not validate
        // the username.
        if (NetUtils.checkIfHasNetwork(this)) {
            String code = getCodeValue();
            String username = getUserName();
            if (username == null) return;
            // The code is not checked here; the six-character rule is enforced only by keeping the
            // Next button disabled.
            presenter.checkVertifyCode(username, code);
        } else {
            ToastUtils.show(getApplicationContext(), "网络异常，请检查您的网络");
        }
    }

    @Override public void getVertifySuccess(BaseResponse baseResponse) {
        String resultCode = baseResponse.success;
        // success is compared as the string "true"; null or any other value shows
        // baseResponse.error instead.
        if ("true".equals(resultCode)) {
            ToastUtils.show(this, "已发送验证码");
            // 60000 ms in 1000 ms ticks: the button counts down for about 60 s before onFinish
            // allows another request.
            mc = new MyCount(60000, 1000);
            mc.start();
            canClick = false;
        } else {
            ToastUtils.show(this, baseResponse.error);
        }
    }

    @Override public void showErr() {
        ToastUtils.show(this, "验证码获取失败");
    }

    @Override public void showCheckResult(BaseResponse baseResponse) {
        String result = baseResponse.success;
        if ("true".equals(result)) {
            // Username and code are reread from the fields when the result arrives, so edits made
            // while the check was pending are what get forwarded.
            String username = getUserName();
            String code = getCodeValue();
            Router.toResetPasswordA(this, username, code);
        } else {
            ToastUtils.show(this, baseResponse.error);
        }
    }

    public String getUserName() {
        String username = etForgetUsername.getText().toString().trim();
        // Email is tested before mobile, so input that passes both checks counts as email.
        if (CheckMobileAndEmail.checkEmail(username)) {
            email = true;
            mobile = false;
        } else if (CheckMobileAndEmail.isMobileNO(username)) {
            mobile = true;
            email = false;
        } else {
            ToastUtils.show(this, "输入正确手机号或邮箱格式");
            email = false;
            mobile = false;
            // Returning null tells callers to stop; the toast has already been shown.
            username = null;
        }
        return username;
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onFinishEvent(FinishPageEvent event) {
        // Events with any other Come4 value are ignored.
        if (event.Come4 == 297) {
            finish();
        }
    }

    //获取验证码的值
    public String getCodeValue() {
        return etVerCode.getText().toString().trim();
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59500 ms remaining shows 59.
            btnGetCode.setText((millisUntilFinished / 1000) + "秒后重发");
            btnGetCode.setEnabled(false);
            btnGetCode.setPressed(true);
            btnGetCode.setTextColor(
                ForgetPasswordA.this.getResources().getColor(R.color.text_grey));
        }

        @Override public void onFinish() {
            btnGetCode.setText("重新获取");
            btnGetCode.setEnabled(true);
            btnGetCode.setPressed(false);
            btnGetCode.setTextColor(
                ForgetPasswordA.this.getResources().getColor(R.color.code_normal));
            // Only after the countdown does canClick permit a new request.
            canClick = true;
        }
    }
}
