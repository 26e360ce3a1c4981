/*
 * Login screen offering password, WeChat and Weibo sign-in, or entry as a visitor. onCreate binds
 * views, wires the login button, attaches the injected presenters and reads the push registration
 * ID and app version. Password login validates input on a worker thread and posts to a main-thread
 * Handler, which calls loginPresenter.userLogin; the presenter answers through login(response).
 * OAuth results arrive via show(AuthUser) or an OauthEvent and lead to the registration-info page.
 * The "come4" extra picks the start-up or dialog layout and the loginSource sent with tracking
 * events.
 */
package com.soltabex.iranshao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.AuthUser;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.UserLoginResponse;
import com.soltabex.iranshao.events.FinishPageEvent;
import com.soltabex.iranshao.events.OauthEvent;
import com.soltabex.iranshao.events.WeiboEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerOauthLoginComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.LoginModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.WechatLoginModule;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule;
import com.soltabex.iranshao.mvp.presenters.DevSwitchPresenter;
import com.soltabex.iranshao.mvp.presenters.JpushPresenter;
import com.soltabex.iranshao.mvp.presenters.LoginPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.WechatPresenter;
import com.soltabex.iranshao.mvp.presenters.WeiboPresenter;
import com.soltabex.iranshao.mvp.views.DevSwitchView;
import com.soltabex.iranshao.mvp.views.JpushView;
import com.soltabex.iranshao.mvp.views.LoginView;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.ApkUtils;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.CheckMobileAndEmail;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenters call back through the LoginView, JpushView and DevSwitchView methods implemented
 * below.
 */
public class LoginActivity extends BaseA implements LoginView ,JpushView ,DevSwitchView{

    /**
     * These presenters are filled by inject(this) in setupActivityComponent; initPresenter and the
     * click handlers use them.
     */
    @Inject
    WechatPresenter wechatPresenter;
    @Inject
    WeiboPresenter weiboPresenter;
    @Inject
    UserPresenter userPresenter;
    @Inject
    LoginPresenter loginPresenter;
    @Inject
    JpushPresenter jPushresenter;
    @Inject
    DevSwitchPresenter devSwitchPresenter;

    /**
     * The ButterKnife fields are set by ButterKnife.bind, while the plain EditText, Button and
     * TextView fields below are looked up in initView.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    //手机号码的输入框
    private EditText mEtLoginUser;
    //密码的输入框
    private EditText mEtLoginPassword;
    //登录的Button
    private Button mBtnLogin;
    //忘记密码
    private TextView mTvForgetPassword;
    @BindView(R.id.welcome)
    TextView mWelcome;
    @BindView(R.id.devflag)
    TextView mDevflag;
    @BindView(R.id.visitor)
    TextView mVisitor;
    @BindView(R.id.login_show_password)
    ImageView mIvshowPassword;


    /**
     * Written by the login worker thread and read later by the Handler when it calls userLogin.
     */
    private String mPassword;
    private String mUserInfo;
    private boolean isMobile = false;
    private boolean isemail = false;
    /**
     * True while the password is shown in plain text; showPassword flips it.
     */
    private boolean showPassworld = false;
    /**
     * Flipped by a long press on the welcome text and reset to false by a normal click on it.
     */
    private boolean dev = false;
    private boolean comfirmDev = false;
    private String registrationID;
    private String versionName;
    /**
     * Sent as loginSource with each tracking event; initView changes it to "dialog" when come4 is
     * not 153.
     */
    private String LoginSource ="start_up";


    /**
     * Triggers WeChat authorization through the presenter; the result comes back through
     * show(AuthUser) or an OauthEvent.
     */
    @OnClick(R.id.login_wechat)
    void wechat() {
        loading(true);
        wechatPresenter.login();//调用微信授权登录方法
        SensorUtils.track(this, "app_login_wechat_click",
                new Object[][]{new String[]{"loginSource",LoginSource}});

    }

    @OnClick(R.id.login_weibo)
    void weibo(){
        loading(true);
        // Weibo login takes the activity, and its authorization result is passed back in
        // onActivityResult.
        weiboPresenter.login(this);
        SensorUtils.track(this, "app_login_weibo_click",
                new Object[][]{new String[]{"loginSource",LoginSource}});
    }

    /**
     * Same action as wechat(), bound to the second WeChat icon.
     */
    @OnClick(R.id.iv_wechat_login)
    void PhotoWechat(){
        loading(true);
        wechatPresenter.login();
        SensorUtils.track(this, "app_login_wechat_click",
                new Object[][]{new String[]{"loginSource",LoginSource}});
    }

    /**
     * Toggles between masked and visible input, swapping the icon, then puts the cursor at the end
     * of any typed text.
     */
    @OnClick(R.id.login_show_password)
    void showPassword(){
        String s =mEtLoginPassword.getText().toString();
        if (showPassworld){
            showPassworld = false;
            mIvshowPassword.setBackground(getResources().getDrawable(R.drawable.icon_hide_password));
            mEtLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            if (s != null && s.length()>0){
                mEtLoginPassword.setSelection(s.length());
            }
        }else {
            showPassworld = true;
            mIvshowPassword.setBackground(getResources().getDrawable(R.drawable.icon_display_password));
            mEtLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            //将光标移动到最后
            if (s != null && s.length()>0){
                mEtLoginPassword.setSelection(s.length());
            }
        }

    }

    /**
     * Same action as weibo(), bound to the second Weibo icon.
     */
    @OnClick(R.id.iv_weibo_login)
    void PhotoWeibo(){
        loading(true);
        weiboPresenter.login(this);
        SensorUtils.track(this, "app_login_weibo_click",
                new Object[][]{new String[]{"loginSource",LoginSource}});
    }

    /**
     * Opens the main screen with 153 and finishes, so Back does not return to the login page.
     */
    @OnClick(R.id.visitor)
    void visitor(){
        Router.toMainA(this,153);
        SensorUtils.track(getThis(),"app_login_skip_click");
        finish();
    }
    @OnClick(R.id.tv_register)
    void register(){
        SensorUtils.track(this, "app_login_register_click",
                new Object[][]{new String[]{"loginSource",LoginSource}});
        // Passes the come4 value on, so the register page gets the same launch code as this page.
        Router.toRegisterA(this,getCome4());
    }

    @OnClick(R.id.tv_forget_password)
    void forget(){
        SensorUtils.track(this, "app_login_pwdReset_click",
                new Object[][]{new String[]{"loginSource",LoginSource}});
        Router.toForgetPasswordA(this);
    }

    @OnClick(R.id.btn_switch)
    void switchDev(){
        // The presenter calls back show(boolean) with the new environment state.
        devSwitchPresenter.toSwitch();
    }

    /**
     * Returns 153 when the launch intent has no "come4" extra, which selects the start-up layout
     * in initView.
     */
    private int getCome4() {
        return getIntent().getIntExtra("come4",153);
    }


    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registered before any events can arrive and unregistered in onDestroy, so subscriber
        // methods only run while the activity exists.
        EventBus.getDefault().register(this);

        // Must run before initView, which reads mToolbar, mWelcome and mVisitor.
        ButterKnife.bind(this);
        initView();
        initListener();
        initPresenter();
        initJpushIdAndAppVersion();
        mDevflag.setText(ViewUtils.getEmoji());
        // Visibility of the dev flag depends on the presenter's current flag.
        updateDevState();
    }

    /**
     * Called once on create and again after every environment switch in show(boolean).
     */
    private void updateDevState() {
        if (devSwitchPresenter.getDevFlag()){
            mDevflag.setVisibility(View.VISIBLE);
        }else{
            mDevflag.setVisibility(View.GONE);
        }
    }

    private void initJpushIdAndAppVersion() {
         registrationID = JPushInterface.getRegistrationID(this);
         versionName = ApkUtils.getVersionName(this);
    }


    @Override protected void onResume() {
        super.onResume();
        // Clears the loading state when the user returns, for example from an external
        // authorization screen.
        loading(false);
        // Page timing for analytics; it is paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("LoginActivity");
        MobclickAgent.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginActivity");
        MobclickAgent.onPause(this);
    }

    @Override protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override protected void onStart() {
        super.onStart();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar's home arrow closes the page; other items go to the base class.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void initPresenter(){
        wechatPresenter.attachView(this);
        weiboPresenter.attachView(this);
        jPushresenter.attachView(this);
        loginPresenter.attachView(this);
        devSwitchPresenter.attachView(this);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a Weibo login sets up an SSO handler, so other activity results pass through
        // untouched.
        if(weiboPresenter.getSsoHandler() != null) {
            weiboPresenter.getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the OAuth login component from the activity and app components and its modules,
        // and injects the presenter fields.
        DaggerOauthLoginComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .wechatLoginModule(new WechatLoginModule())
                .weiboLoginModule(new WeiboLoginModule())
                .userInfoModule(new UserInfoModule())
                .loginModule(new LoginModule())
                .build().inject(this);
    }


    private void initView(){
        // Example: come4 = 5 shows the titled toolbar, hides the welcome text, makes the visitor
        // link INVISIBLE so it keeps its space, and tags events with "dialog".
        if (getCome4() != 153){
            AppBarUtil.initAppBar(this, "登录");
            mToolbar.setVisibility(View.VISIBLE);
            mWelcome.setVisibility(View.GONE);
            mVisitor.setVisibility(View.INVISIBLE);
            LoginSource ="dialog";

        }
        mEtLoginUser = (EditText) findViewById(R.id.et_login_user);//邮箱用户名或者手机号
        mEtLoginPassword = (EditText) findViewById(R.id.et_login_password);
        mBtnLogin = (Button) findViewById(R.id.btn_login_true);
        mTvForgetPassword = (TextView) findViewById(R.id.tv_forget_password);
        // Returning true consumes the long press, so no click follows it and dev is not reset
        // right away.
        mWelcome.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dev = !dev;
                return true;
            }
        });

        mWelcome.setOnClickListener(v -> {
            dev = false;
        });

    }

    private void initListener(){
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //在这里判断用户名和密码并进行登录跳转到我的
                new Thread() {
                    @Override
                    public void run() {
                        mUserInfo = mEtLoginUser.getText().toString().trim();
                        mPassword = mEtLoginPassword.getText().toString().trim();
                        boolean isemail = CheckMobileAndEmail.checkEmail(mUserInfo);//判断用户名是否是邮箱
                        boolean isMobile = CheckMobileAndEmail.isMobileNO(mUserInfo);//判断是否是合法的手机号
                        if (!NetUtils.checkIfHasNetwork(getApplicationContext())) {
                            ToastUtils.show(getApplicationContext(), "网络异常，请检查您的网络");
                        } else if (TextUtils.isEmpty(mUserInfo)) {
                            ToastUtils.show(getApplicationContext(), "用户名不能为空");
                        } else if (!isMobile && !isemail) {
                            ToastUtils.show(getApplicationContext(), "用户名错误");
                        }else if (mPassword.length()<8){
                            ToastUtils.show(getApplicationContext(), "密码长度要求大于8");
                        } else if (TextUtils.isEmpty(mPassword)) {
                            ToastUtils.show(getApplicationContext(), "密码不能为空");
                        } else {
                            //用户名和密码正确
                            //使用handle实现线程之间的通信消息两种用户名和邮箱
                            Message message = new Message();
                        if (isemail || isMobile) {
                            message.obj = "true";
                            handler.sendMessage(message);
                            }
                        }
                    }
                }.start();
            }
        });

    }

    /**
     * Created while the activity is being constructed on the main thread, so handleMessage runs
     * there and can call the presenter and touch the UI.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            String message = (String)msg.obj;
            //判断message
            if ("true".equals(message)){
                //表示用户名和密码都正确
                loginPresenter.userLogin(mUserInfo,mPassword);
                SensorUtils.track(LoginActivity.this, "app_login_login_click",
                        new Object[][]{new String[]{"loginSource" ,LoginSource}});
            }
        }
    };


    //登录失败
    @Override public void oauthFail(String msg) {
        ToastUtils.show(this, msg);
    }

    /**
     * Only a success value of "true" logs in; any other value, including null, shows the
     * name-or-password error.
     */
    @Override public void login(UserLoginResponse response) {
        if ("true".equals(response.success)) {
            userPresenter.setAccessToken(response.accessToke);
            userPresenter.setUserSlug(response.userSlug);
            // Registers the push ID and app version read in onCreate with the new session before
            // leaving the page.
            jPushresenter.setJpushInfo(registrationID,versionName);
            Router.toMainA(this, getComeFrom());
            // Every subscribed page checking for code 297 finishes itself, including this one
            // through onFinishEvent.
            EventBus.getDefault().post(new FinishPageEvent(297));
            SensorUtils.track(this, "app_login_page_login_success");
            closeSoftKeyBoard();
            finish();
        } else {
            SensorUtils.track(this, "app_login_page_error_nameOrPwd");
            ToastUtils.show(getApplicationContext(),"用户名或密码错误");
        }
    }

    @Override
    public void loading(boolean isLoading) {
    }

    /**
     * Takes the authorized user to the registration-info page, tells pages listening for 297 to
     * close, then finishes.
     */
    @Override public void show(AuthUser user) {
        loading(false);
        Router.toRegisterUserInfoA(this, user, getComeFrom());
        EventBus.getDefault().post(new FinishPageEvent(297));
        finish();
    }

    /**
     * Same routing as show(AuthUser), but without posting a FinishPageEvent.
     */
    @Subscribe public void onchangeOauthEvent(OauthEvent event) {
        loading(false);
        Router.toRegisterUserInfoA(this, event.authUser, getComeFrom());
        finish();
    }

    @Subscribe
    public void onchangeWeiboEvent(WeiboEvent event){
        // Starts the Weibo login with the app key string passed to the presenter.
        weiboPresenter.weibologin("YOUR_WEIBO_APP_KEY");
    }

    /**
     * Delivered on the main thread; only code 297 closes this page, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onFinishEvent(FinishPageEvent event) {
        if (event.Come4 == 297) {
            finish();
        }
    }

    /**
     * A push registration response whose success is not "true" shows the server's error text;
     * success is silent.
     */
    @Override public void pushState(BaseResponse baseResponse) {
        String success =baseResponse.success;
        if (!"true".equals(success)){
            ToastUtils.show(this,baseResponse.error);
        }
    }

    /**
     * true means the switch went to the development environment, false to production; the flag
     * view is then refreshed.
     */
    @Override public void show(boolean state) {
        if (state) {
            ToastUtils.show(this, "已切换到 开发 环境");
        } else {
            ToastUtils.show(this, "已切换到 线上 环境");
        }
        updateDevState();

    }

    /**
     * Uses the login button's window token to hide the soft keyboard before the page closes.
     */
    public void closeSoftKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mBtnLogin.getWindowToken(), 0); //强制隐藏键盘。
    }
}
