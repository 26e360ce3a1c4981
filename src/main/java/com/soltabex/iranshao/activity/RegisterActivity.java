/*
 * Hosts a two-step phone registration. onCreate binds views, attaches the push presenter, reads
 * the push registration ID and the app version, and shows the step-one fragment. Step one calls
 * onNextClickListener with the phone number and code, and vcodePresenter checks the code. On
 * success, step two replaces step one on the back stack, with the phone number and code as
 * arguments. Completion arrives either through showPhoneRegister, which saves the returned token,
 * or through registerSuccess, which posts a FinishPageEvent. Both send the push info, open the
 * main screen and finish. The code-check subscription is released in onDestroy.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.PhoneRegisterResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.events.FinishPageEvent;
import com.soltabex.iranshao.fragment.RegisterStepOneF;
import com.soltabex.iranshao.fragment.RegisterStepTwoF;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerOauthLoginComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.VcodeModule;
import com.soltabex.iranshao.injector.modules.WechatLoginModule;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule;
import com.soltabex.iranshao.mvp.presenters.JpushPresenter;
import com.soltabex.iranshao.mvp.presenters.PhoneRegisterPresenter;
import com.soltabex.iranshao.mvp.presenters.VcodePresenter;
import com.soltabex.iranshao.mvp.views.JpushView;
import com.soltabex.iranshao.mvp.views.PhoneRegisterView;
import com.soltabex.iranshao.utils.ApkUtils;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import rx.Subscription;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseA implements JpushView, PhoneRegisterView, RegisterStepOneF.RegisterNextClickListenter, RegisterStepTwoF.OnRegisterListener {

    private FragmentManager mFragmentManager;
    private FragmentTransaction mTransaction;
    /**
     * Fields start null, and initFM runs only from onCreate on a new instance, so its replace
     * branch is the one that runs there.
     */
    private RegisterStepOneF fragmentOne = null;
    private RegisterStepTwoF fragmentTwo = null;
    private String phoneNumber;//手机号
    private String code;//验证码
    @Inject
    JpushPresenter jPushresenter;
    /**
     * Read in onCreate and sent with setJpushInfo on either completion path.
     */
    private String registrationID;
    private String versionName;
    @Inject
    VcodePresenter vcodePresenter;
    @Inject
    PhoneRegisterPresenter phoneRegisterPresenter;
    /**
     * The pending code check, released when the screen is destroyed.
     */
    private Subscription codeCheck;

    @OnClick(R.id.tv_protol)
    void protol() {
        // Opens the bundled terms page from the assets folder in a web view, with sharing turned
        // off.
        Router.toWebViewA(RegisterActivity.this, WebViewConfig.builder()
                .title("跑步马拉松协议")
                .id("")
                .come4(153)
                .link("file:///android_asset/service_terms.html")
                .refer("")
                .canShare(false)
                .readState("1")
                .userSlug("")
                .build()
        );
        SensorUtils.track(this,"app_login_page_agreement_click");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        AppBarUtil.initAppBar(this, "注册");
        // The push presenter is attached before the fragments are created, so it has its view
        // before either completion path can call it.
        initPresenter();
        initJpushIdAndAppVersion();
        initFM();
    }

    private void initFM() {
        mFragmentManager = getSupportFragmentManager();
        mTransaction = mFragmentManager.beginTransaction();
        mTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (fragmentOne == null) {
            fragmentOne = RegisterStepOneF.newInstance();
            mTransaction.replace(R.id.register_content, fragmentOne, "fragmentone");
        } else {
            mTransaction.show(fragmentOne);
        }
        mTransaction.commit();
    }

    @Override
    public void onNextClickListener(String phone, String code) {
        phoneNumber = phone;
        this.code = code;
        // A second tap replaces codeCheck, and only the latest subscription is released in
        // onDestroy.
        codeCheck = vcodePresenter.checkVertifyCode(phone, code, "register")
                .subscribe(response -> checkCodeResp(response),
                        throwable -> checkCodeErr(throwable));
    }

    /**
     * "true".equals also copes with a null success field. Step two goes on the back stack so that
     * back and home return to step one. The answer may come after the screen has gone to the
     * background, so the step is committed allowing state loss.
     */
    final void checkCodeResp(BaseResponse response){
        if ("true".equals(response.success)) {
            Bundle args = new Bundle();
            // The phone number and code are passed to step two under the keys "phone" and "code".
            args.putString("phone", phoneNumber);
            args.putString("code", code);
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTwo = RegisterStepTwoF.newInstance();
            fragmentTwo.setArguments(args);
            transaction.addToBackStack(null);
            transaction.replace(R.id.register_content, fragmentTwo, "fragmenttwo");
            transaction.commitAllowingStateLoss();
        } else {
            ToastUtils.show(this, response.error);
        }
    }

    /**
     * Request errors are printed and a short message is shown to the user.
     */
    final void checkCodeErr(Throwable throwable){
        throwable.printStackTrace();
        ToastUtils.show(this, "网络异常，请稍后重试");
    }

    private void initJpushIdAndAppVersion() {
        registrationID = JPushInterface.getRegistrationID(this);
        versionName = ApkUtils.getVersionName(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // When step two is on the back stack, the home button pops back to step one; only
                // with an empty stack does it close the screen.
                int count = getSupportFragmentManager().getBackStackEntryCount();
                if (count > 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause, so each visible period is reported as one
        // page view.
        MobclickAgent.onPageStart("RegisterActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisterActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // codeCheck stays null if Next was never tapped.
        if (codeCheck != null) {
            codeCheck.unsubscribe();
        }
    }

    private void initPresenter() {
        jPushresenter.attachView(this);
    }

    /**
     * Exposes the injected presenter to callers outside the activity; the activity itself does not
     * call it for the code check.
     */
    public VcodePresenter getVcodePresenter() {
        return vcodePresenter;
    }

    public PhoneRegisterPresenter getPhoneRegisterPresenter() {
        return phoneRegisterPresenter;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerOauthLoginComponent
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .wechatLoginModule(new WechatLoginModule())
                .weiboLoginModule(new WeiboLoginModule())
                .userInfoModule(new UserInfoModule())
                .vcodeModule(new VcodeModule())
                .build()
                .inject(this);
    }

    @Override
    public void pushState(BaseResponse response) {
        // Only failures are shown to the user; a successful push registration is silent.
        if (!"true".equals(response.success)) {
            ToastUtils.show(this, response.error);
        }
    }


    @Override
    public void showPhoneRegister(PhoneRegisterResponse response) {
        if ("true".equals(response.success)) {//注册成功后直接登录
            phoneRegisterPresenter.setAccessTokenAndSlug(response.access_token, response.user_slug);//保存access_token
            // Runs after the token and slug are stored, and only on the success branch.
            jPushresenter.setJpushInfo(registrationID, versionName);
            Router.toMainA(this,getComeFrom());
            SensorUtils.track(this, "app_register_login_click");
            finish();
        } else {
            // Any result other than "true" shows a fixed code-error message, not response.error.
            ToastUtils.show(getApplicationContext(), "验证码错误");
            SensorUtils.track(this,"app_reg_page_code_error");
        }
    }

    @Override
    public void registerSuccess() {//来自RegisterStepTwoF的注册成功回调
        EventBus.getDefault().post(new FinishPageEvent(297));//通知相关页面关闭
        jPushresenter.setJpushInfo(registrationID, versionName);
        Router.toMainA(this,getComeFrom());
        SensorUtils.track(this, "app_register_login_click");
        finish();
    }
}
