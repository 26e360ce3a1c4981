/*
 * Sets or changes the account password using two input fields. The boolean "state" extra picks the
 * mode. When false (the default), the user creates a password by typing it twice. When true, the
 * first field takes the old password and the second the new one. Each field has an icon that
 * toggles between hidden and visible text. setpassword validates the input and calls the
 * presenter, whose showSuccess or showErr reports the outcome. On success, showSuccess posts a
 * FinishPageEvent and closes the screen.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.soltabex.iranshao.mvp.presenters.SettingPasswordPresenter;
import com.soltabex.iranshao.mvp.views.SettingPasswordView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SettingPasswordActivity extends BaseA implements SettingPasswordView{

    @BindView(R.id.btn_password_confirm)
    Button btnPasswordConfirm;
    @BindView(R.id.et_setting_password)
    EditText etSettingPassword;
    @BindView(R.id.et_setting_again_password)
    EditText etSettingAgainPassword;
    @BindView(R.id.reset_show_password)
    ImageView mIvShowPassword;
    @BindView(R.id.reset_show_password_confirm)
    ImageView mIvShowPasswordConfirm;

    /**
     * true means change an existing password, false means create one; read from the intent in
     * onCreate.
     */
    private boolean state;
    private String title = "";
    /**
     * Tracks whether the first field currently shows its text; it starts hidden and is flipped by
     * each tap on its icon.
     */
    private boolean showPassword = false;
    private boolean showPasswordConfirm = false;

    @Inject
    SettingPasswordPresenter presenter;

    /**
     * Flips the flag, swaps the icon, and switches the input type between a hidden password and a
     * visible one.
     */
    @OnClick(R.id.reset_show_password)
    void showPassword() {
        String s = etSettingPassword.getText().toString();
        if (showPassword) {
            showPassword = false;
            mIvShowPassword.setBackground(getResources().getDrawable(R.drawable.icon_hide_password));
            etSettingPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // getText().toString() does not return null, so only the length check matters. It
            // moves the cursor back to the end after the type change, and is skipped for empty
            // text.
            if (s != null && s.length() > 0) {
                etSettingPassword.setSelection(s.length());
            }
        } else {
            showPassword = true;
            mIvShowPassword.setBackground(getResources().getDrawable(R.drawable.icon_display_password));
            etSettingPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            if (s != null && s.length() > 0) {
                etSettingPassword.setSelection(s.length());
            }
        }
    }

    /**
     * Same toggle as showPassword, applied to the second field, its icon and its own flag.
     */
    @OnClick(R.id.reset_show_password_confirm)
    void showPasswordConfirm() {
        String s = etSettingAgainPassword.getText().toString();
        if (showPasswordConfirm) {
            showPasswordConfirm = false;
            mIvShowPasswordConfirm.setBackground(getResources().getDrawable(R.drawable.icon_hide_password));
            etSettingAgainPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
            if (s != null && s.length() > 0) {
                etSettingAgainPassword.setSelection(s.length());
            }
        } else {
            showPasswordConfirm = true;
            mIvShowPasswordConfirm.setBackground(getResources().getDrawable(R.drawable.icon_display_password));
            etSettingAgainPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            if (s != null && s.length() > 0) {
                etSettingAgainPassword.setSelection(s.length());
            }
        }
    }

    @OnClick(R.id.btn_password_confirm)
    void setpassword() {
        String password = etSettingPassword.getText().toString().trim();
        String againPassword = etSettingAgainPassword.getText().toString().trim();
        if (state) {
            // Change mode: old and new must differ, and both must be at least 8 characters after
            // trimming. "abc12345" to "abc12346" passes; "abc12345" repeated is rejected.
            if (password.equals(againPassword)) {
                ToastUtils.show(this, "两次密码不能一致");
            } else if (password.length() >= 8 && againPassword.length() >= 8) {
                // Sends the old password, the new password and the "update" action.
                presenter.setPassword(password, againPassword,"update");
            } else {
                ToastUtils.show(this, "密码长度不小于8位");
            }
        } else {
            // Create mode: both entries must match and be at least 8 characters. "pass1234" twice
            // passes, while "pass123" twice is too short.
            if (!password.equals(againPassword)) {
                ToastUtils.show(this, "两次密码不一致");
            } else if (password.length() >= 8 && againPassword.length() >= 8) {
                // With no old password, an empty string is sent in its place along with the
                // "create" action.
                presenter.setPassword("",password,"create");
            } else {
                ToastUtils.show(this, "密码长度不小于8位");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SettingPasswordActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettingPasswordActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingpassword);
        // The mode must be known before the title and hints are chosen below.
        state = getIntent().getBooleanExtra("state", false);
        // Binding must come before the hint changes, since they use the bound fields.
        ButterKnife.bind(this);
        if (!state) {
            title = "设置密码";
        } else {
            title = "修改账号密码";
            // In change mode the same two fields are reused, and their hints are relabelled for
            // the old and new password.
            etSettingPassword.setHint("请输入旧密码");
            etSettingAgainPassword.setHint("请输入新密码");
        }
        AppBarUtil.initAppBar(this, title);
        // The presenter must already be injected by setupActivityComponent, or this call throws.
        presenter.attachView(this);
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
    public void showSuccess(BaseResponse baseResponse) {
        String success = baseResponse.success;
        // Only the exact string "true" counts as success; anything else, including null, shows the
        // server's error text.
        if ("true".equals(success)) {
            ToastUtils.show(this, "设置完成");
            // Posted before finish so subscribers are notified before this screen closes.
            EventBus.getDefault().post(new FinishPageEvent(291));
            finish();
        } else {
            ToastUtils.show(this,baseResponse.error);
        }
    }

    @Override
    public void showErr() {
        ToastUtils.show(this, "网络异常......");
    }
}
