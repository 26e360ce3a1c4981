/*
 * Runs the final step of a password reset: the user enters a new password twice, and a valid pair
 * is sent with the user name and code taken from the launching intent. Injected presenters do the
 * work: ForgetPasswordPresenter sends the request and calls back login(ResetPassworldResponse) or
 * showErr. On success, UserPresenter stores the token and user slug, and JpushPresenter gets the
 * push registration ID and app version read in onCreate. Two text watchers share the password and
 * passwordConfirm flags, so the submit button is enabled only while both fields hold text. Two eye
 * icons each switch one field between hidden and visible text.
 */
package com.soltabex.iranshao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.ResetPassworldResponse;
import com.soltabex.iranshao.events.FinishPageEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.ForgetPasswordPresenter;
import com.soltabex.iranshao.mvp.presenters.JpushPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.views.RestPasswordView;
import com.soltabex.iranshao.utils.ApkUtils;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ResetPasswordA extends BaseA implements RestPasswordView {


    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password_confirm)
    EditText mEtPasswordConfirm;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.reset_show_password)
    ImageView mIvShowPassword;
    @BindView(R.id.reset_show_password_confirm)
    ImageView mIvShowPasswordConfirm;
    /**
     * True while the first field holds at least one character; the second field's watcher reads it
     * too.
     */
    private boolean password = false;
    private boolean passwordConfirm = false;
    /**
     * Visibility state of the first field; false means masked, matching the hidden-password icon.
     */
    private boolean showPassword = false;
    private boolean showPasswordConfirm = false;
    private String userName;
    private String code;
    /**
     * Must be injected before onCreate calls attachRestPassworldView, or that call fails on a null
     * field.
     */
    @Inject
    ForgetPasswordPresenter presenter;
    @Inject
    UserPresenter userPresenter;
    private String versionName;
    private String registrationID;
    @Inject
    JpushPresenter jPushresenter;

    @OnClick(R.id.btn_login)
    void login() {
        // The request goes out only if checkPassword passes; on failure it has already shown the
        // reason.
        boolean check = checkPassword();
        if (check) {
            presenter.resetPasswordAndLogin(userName, getPassword(), getPassword(),code);
        }
    }

    /**
     * Each tap flips showPassword and swaps the icon and input type together, so the icon always
     * matches the field.
     */
    @OnClick(R.id.reset_show_password)
    void showPassword() {
        String s = mEtPassword.getText().toString();
        if (showPassword) {
            showPassword = false;
            mIvShowPassword.setBackground(getResources().getDrawable(R.drawable.icon_hide_password));
            // The masked type needs both the text class and the password variation flags.
            mEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // Moves the cursor back to the end of the text after the type change, so typing
            // carries on from the end.
            if (s != null && s.length() > 0)
                mEtPassword.setSelection(s.length());
        } else {
            showPassword = true;
            mIvShowPassword.setBackground(getResources().getDrawable(R.drawable.icon_display_password));
            mEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            if (s != null && s.length() > 0)
                mEtPassword.setSelection(s.length());
        }
    }

    @OnClick(R.id.reset_show_password_confirm)
    void showPasswordConfirm() {
        String s = mEtPasswordConfirm.getText().toString();
        if (showPasswordConfirm) {
            showPasswordConfirm = false;
            mIvShowPasswordConfirm.setBackground(getResources().getDrawable(R.drawable.icon_hide_password));
            mEtPasswordConfirm.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            if (s != null && s.length() > 0)
                mEtPasswordConfirm.setSelection(s.length());
        } else {
            showPasswordConfirm = true;
            mIvShowPasswordConfirm.setBackground(getResources().getDrawable(R.drawable.icon_display_password));
            mEtPasswordConfirm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            if (s != null && s.length() > 0)
                mEtPasswordConfirm.setSelection(s.length());
        }
    }

    /**
     * Both fields are trimmed before checking. Matching values of 8 or more characters return
     * true. For example "abcdefgh" twice passes, "abc" twice shows the minimum-length toast, and
     * "abcdefgh" against "abcdefgi" shows the mismatch toast. Both failures return false.
     */
    private boolean checkPassword() {
        String password = mEtPassword.getText().toString().trim();
        String passwordConfirm = mEtPasswordConfirm.getText().toString().trim();
        if (password.equals(passwordConfirm))
            if (password.length() < 8) {
             ToastUtils.show(this, "密码不能少于8位");
            } else {
                return true;
            }
        else
            ToastUtils.show(this,"密码不一致");
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home (the app-bar up arrow) closes the screen; every other item goes to the base class.
        boolean restult = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                restult = true;
                break;
            default:
                restult = super.onOptionsItemSelected(item);
                break;
        }
        return restult;
    }


    /**
     * Returns the same trimmed value that checkPassword validated, so surrounding spaces are never
     * sent.
     */
    private String getPassword() {
        return mEtPassword.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resetpassworda);
        // Views are bound before initListener, which attaches watchers to those fields.
        ButterKnife.bind(this);
        AppBarUtil.initAppBar(this,"重设密码");
        initIntent();

        initListener();
        presenter.attachRestPassworldView(this);
        // Registration ID and version are read now so login can hand them to JpushPresenter once
        // the reset succeeds.
        initJpushIdAndAppVersion();
    }
    private void initJpushIdAndAppVersion() {
        registrationID = JPushInterface.getRegistrationID(this);
        versionName = ApkUtils.getVersionName(this);
    }
    private void initIntent(){
       Intent intent = getIntent();
         // getStringExtra returns null for a missing extra, so the request would then carry null
         // values.
         userName = intent.getStringExtra("name");
        code = intent.getStringExtra("code");
    }

    private void initListener() {
            // The flags count raw, untrimmed length, so a field holding only spaces still enables
            // the button; checkPassword then rejects it on trimmed length.
            mEtPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Recomputed on each edit, so clearing the field disables the button again
                    // even if the other field has text.
                    if (s.length() >= 1) {
                        password = true;
                    } else {
                        password = false;
                    }
                    // Background and enabled state change together, so the button never looks
                    // active while it is disabled.
                    if (password == true && passwordConfirm == true) {
                        mBtnLogin.setBackground(getResources().getDrawable(R.drawable.btn_makeplan_next));
                        mBtnLogin.setEnabled(true);
                    } else {
                        mBtnLogin.setBackground(getResources().getDrawable(R.drawable.btn_makeplan_next_unable));
                        mBtnLogin.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        mEtPasswordConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the first field's watcher: a single character in each field is enough to
                // enable the button.
                if (s.length() >= 1) {
                    passwordConfirm = true;
                } else {
                    passwordConfirm = false;
                }
                if (password == true && passwordConfirm == true) {
                    mBtnLogin.setBackground(getResources().getDrawable(R.drawable.btn_makeplan_next));
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setBackground(getResources().getDrawable(R.drawable.btn_makeplan_next_unable));
                    mBtnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder().activityModule(new ActivityModule(this)).appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .build().inject(this);
    }

    @Override
    public void login(ResetPassworldResponse restPassworldResponse) {
        if(restPassworldResponse.isSuccess()) {
            // The token and slug are stored before routing, so the main screen starts with the new
            // session.
            userPresenter.setAccessToken(restPassworldResponse.getAccess_token());
            userPresenter.setUserSlug(restPassworldResponse.getUser_slug());
            jPushresenter.setJpushInfo(registrationID, versionName);
            Router.toMainA(this, getComeFrom());
            // Posted before finish so other screens listening for this event can close too.
            EventBus.getDefault().post(new FinishPageEvent(297));
            SensorUtils.track(this, "app_login_page_login_success");//神策统计
            finish();
        }else
        {
            // Uses the application context for this toast, while the other toasts here use the
            // activity.
            ToastUtils.show(getApplicationContext(),"用户名或密码错误");
        }
    }

    @Override
    public void showErr() {
        ToastUtils.show(this, "网络异常，请稍后重试");
    }
}
