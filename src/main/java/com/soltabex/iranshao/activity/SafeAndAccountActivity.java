/*
 * Shows and edits the account security screen: phone, email, password status and WeChat/Weibo
 * sign-in links. onCreate binds views, attaches this activity to three injected presenters and
 * requests account data and the bind list. The presenters answer through the AccountAndSafeView
 * and LoginView callbacks below. Switch listeners are installed only once the bind list arrives.
 * They start a bind when a switch turns on and request an unlink when it turns off, subject to
 * fallback-login rules. EventBus events update the shown contact details, refresh data, or feed
 * third-party credentials into presenter.bindOuath.
 */
package com.soltabex.iranshao.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.AccountResponse;
import com.soltabex.iranshao.entities.AuthUser;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.BindListResponse;
import com.soltabex.iranshao.entities.BindResponse;
import com.soltabex.iranshao.entities.OauthStateResponse;
import com.soltabex.iranshao.entities.UserLoginResponse;
import com.soltabex.iranshao.events.FinishPageEvent;
import com.soltabex.iranshao.events.OauthEvent;
import com.soltabex.iranshao.events.WeiboEvent;
import com.soltabex.iranshao.events.WeixinCancelEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerOauthLoginComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.LoginModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.WechatLoginModule;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule;
import com.soltabex.iranshao.mvp.presenters.AccountAndSafePresenter;
import com.soltabex.iranshao.mvp.presenters.WechatPresenter;
import com.soltabex.iranshao.mvp.presenters.WeiboPresenter;
import com.soltabex.iranshao.mvp.views.AccountAndSafeView;
import com.soltabex.iranshao.mvp.views.LoginView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SafeAndAccountActivity extends BaseA implements View.OnClickListener, AccountAndSafeView, LoginView {
    @Inject
    AccountAndSafePresenter presenter;
    @BindView(R.id.tv_safe_phoneNumber)
    TextView tvSafePhoneNumber;
    @BindView(R.id.tv_safe_email)
    TextView tvSafeEmail;
    @BindView(R.id.tv_password_set)
    TextView tvPasswordSet;
    @BindView(R.id.view_switch_weibo)
    Switch SwitchWeibo;
    @BindView(R.id.view_switch_wechat)
    Switch SwitchWeChat;
    @BindView(R.id.tv_name_wechat)
    TextView tvNameWechat;
    @BindView(R.id.tv_name_weibo)
    TextView tvNameWeibo;
    private boolean cancel = false;
    /**
     * Last OauthEvent type received; only type 1 triggers a bind.
     */
    private int type = 1;
    private int toggleType = 1;
    /**
     * Set true by show or the contact change events once a non-empty phone or email is known. It
     * is never reset to false here, and it gates both the password row and unlinking.
     */
    private boolean hasMbOrEm = false;//邮箱或者手机号已经绑定
    @BindView(R.id.tv_password_state)
    TextView tvPasswordState;
    public String wechatscreenName;//微信授权后获取的用户名字
    /**
     * wechatId and weiboId hold the server authorization ids taken from the bind list or bind
     * responses; deleteOauth receives them when a switch is turned off.
     */
    public int wechatId;
    public int weiboId;
    public String weiboscreenName;
    private String uid;

    /**
     * These three flags are raised only around a programmatic setChecked(false). That lets the
     * synchronously called switch listener tell such a call apart from the user turning the switch
     * off, and skip unlinking.
     */
    private boolean WeChatOffFromCancel = false;
    private boolean WeiboOffFromNotBind = false;
    private boolean WechatOffFromNotBind = false;
    @Inject
    WechatPresenter wechatPresenter;
    @Inject
    WeiboPresenter weiboPresenter;
    /**
     * Copied from the latest account response. It lets an unlink proceed even when the other
     * switch is off, and it is passed to the password screen.
     */
    private boolean passwordSet;

    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills the @Inject presenters by building the component from this activity's module and
        // the app-wide component.
        DaggerOauthLoginComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .loginModule(new LoginModule())
                .wechatLoginModule(new WechatLoginModule())
                .weiboLoginModule(new WeiboLoginModule())
                .userInfoModule(new UserInfoModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_and_account);
        // Paired with unregister in onDestroy; the @Subscribe methods below receive events only
        // while registered.
        EventBus.getDefault().register(this);
        // Views are bound before any presenter request so the callbacks have fields to write to.
        ButterKnife.bind(this);
        AppBarUtil.initAppBar(this, "账户与安全");
        // The views are attached before getData and getBindList so their results have a view to
        // report to.
        presenter.attachView(this);
        initializePresenter();
        presenter.getData();//获取手机和邮箱状态信息显示
        presenter.getBindList();//获取绑定列表信息
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start/end and resume/pause calls are paired so the analytics agent can time visits
        // to this screen.
        MobclickAgent.onPageStart("SafeAndAccountActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SafeAndAccountActivity");
        MobclickAgent.onPause(this);
    }

    private void initializePresenter() {
        wechatPresenter.attachView(this);
        weiboPresenter.attachView(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar home arrow just finishes the activity; every other item goes to the
        // superclass.
        switch (item.getItemId()) {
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

    @Override
    @OnClick({R.id.rl_safe_phonenumber,
            R.id.rl_email,
            R.id.rl_account_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_safe_phonenumber:
                Router.toSetPhoneA(this);
                break;
            case R.id.rl_email:
                Router.toSetEmailA(this);
                break;
            case R.id.rl_account_password:
                // The password screen opens only once a phone or email is known. It is told
                // whether a password already exists.
                if (hasMbOrEm) {
                    Router.toSetPasswordA(this,passwordSet);//第二个参数表示是否已经设置了密码
                } else {
                    ToastUtils.show(this, "绑定手机号或邮箱可以设置");
                }
                break;
        }
    }

    @Override
    public void show(AccountResponse accountResponse) {
        // Only a successful response hides the error view and reveals the content; the fields
        // below are filled either way.
        if(accountResponse.isSuccess()){
            errorViewHide();
            mLlContent.setVisibility(View.VISIBLE);
        }
        String mobile = accountResponse.getMobile();
        String email = accountResponse.getEmail();
        passwordSet = accountResponse.isPassword_set();
        // With a password set, the row label changes to a black "change password" text and the
        // "not set" marker is hidden. Otherwise the marker reads "not set".
        if (passwordSet) {
            tvPasswordState.setText("修改账号密码");
            tvPasswordState.setTextColor(getResources().getColor(R.color.black));
            tvPasswordSet.setVisibility(View.GONE);
        } else {
            tvPasswordSet.setText("未设置");
        }

        // null shows "not set", but an empty string is shown blank. For hasMbOrEm only non-empty
        // values count, so a mobile of "" with a null email leaves it unchanged.
        if (mobile != null) {
            tvSafePhoneNumber.setText(mobile);
        } else {
            tvSafePhoneNumber.setText("未设置");
        }
        if (email != null) {
            tvSafeEmail.setText("" + email);
        } else {
            tvSafeEmail.setText("未设置");
        }
        if (!TextUtils.isEmpty(mobile) || !TextUtils.isEmpty(email)) {
            hasMbOrEm = true;
        }
    }

    @Override
    public void showState(OauthStateResponse oauthStateResponse) {

        // Each non-null provider entry checks its switch and shows the nickname; a null entry
        // leaves its switch untouched.
        OauthStateResponse.Authorizations authorizations = oauthStateResponse.authorizations;
        OauthStateResponse.Authorizations.Weibo weibo = authorizations.weibo;
        OauthStateResponse.Authorizations.Weixin wx = authorizations.weixin;
        if (weibo != null) {
            SwitchWeibo.setChecked(true);
            tvNameWeibo.setText(weibo.nickname);
        }
        if (wx != null) {
            SwitchWeChat.setChecked(true);
            tvNameWechat.setText(wx.nickname);
        }
    }

    @Override
    public void UnBinderoauthFailed() {
        ToastUtils.show(this, "解绑失败");
    }

    @Override
    public void deleteOauth(BaseResponse s) {
        String success = s.success;
        // success is a string here, so only the exact text "true" counts; anything else shows the
        // server's error text.
        if ("true".equals(success)) {
            ToastUtils.show(getApplicationContext(), "解绑成功!");
        } else {
            ToastUtils.show(getApplicationContext(), s.error);
        }
    }

    @Override
    public void showBind(BindResponse bindResponse) {
        // isBound means the third-party account already belongs to another account, so showDialog
        // asks whether to force the bind. Otherwise the new authorization id is stored for a later
        // unlink, and the screen name captured before the bind request is shown.
        String provider = bindResponse.getProvider();
        if ("weixin".equals(provider)) {
            if (bindResponse.isBound()) {
                // wechatscreenName was set in onchangeOauthEvent just before bindOuath, so it
                // names the account being bound.
                showDialog(wechatscreenName, bindResponse.getAuthorization_id(), "微信");
            } else {
                wechatId = bindResponse.getAuthorization_id();
                tvNameWechat.setText(wechatscreenName);
            }

        } else if ("weibo".equals(provider)) {
            if (bindResponse.isBound()) {
                // weiboscreenName was set in show(AuthUser) just before bindOuath, so it names the
                // Weibo account being bound.
                showDialog(weiboscreenName, bindResponse.getAuthorization_id(), "微博");
            } else {
                tvNameWeibo.setText(weiboscreenName);
                weiboId = bindResponse.getAuthorization_id();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Weibo SSO login returns through this result, which is handed to the presenter's SSO
        // handler when one exists.
        if (weiboPresenter.getSsoHandler() != null) {
            weiboPresenter.getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Installs both switch listeners. Turning a switch on starts a bind. Turning it off unlinks
     * only when another way to sign in remains: the other switch is on, or a password is set.
     * Otherwise the switch is turned back on without firing the listener, and a toast says what is
     * missing. Example: WeChat turned off with Weibo off, passwordSet false and hasMbOrEm true
     * reaches the last branch, re-checks WeChat and asks for a password first.
     */
    private void setToggle() {
        //给微信的开关绑定事件
        SwitchWeChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ToastUtils.show(getApplicationContext(), "请求中,请稍等......");
                    wechatPresenter.bind();//绑定
                } else {//状态为off
                    // Programmatic turn-offs from a cancelled authorization or a declined
                    // force-bind raise one of these flags, so nothing is unlinked.
                    if (WeChatOffFromCancel || WechatOffFromNotBind) {
                        //授权取消或取消强制绑定导致的关闭，什么都不做
                    } else {
                        boolean SwitchWeiboOpened = SwitchWeibo.isChecked();//微博是否打开了
                        if (SwitchWeiboOpened || passwordSet) {//微博已打开或已设置密码
                            // The shown name is cleared right away, before the server answers.
                            presenter.deleteOauth("" + wechatId);
                            tvNameWechat.setText("");
                        } else if (!hasMbOrEm) {
                            ToastUtils.show(getApplicationContext(), "解除绑定前请先绑定手机或邮箱，并设置密码。");
                            // Passing this, the listener itself, restores it after the silent
                            // re-check.
                            checkWithoutListener(SwitchWeChat, this);
                        } else if (!passwordSet && !SwitchWeiboOpened) {
                            checkWithoutListener(SwitchWeChat, this);
                            ToastUtils.show(getApplicationContext(), "你还没有设置帐号密码，解绑前请先设置密码。");
                        }
                    }

                }
            }
        });
        SwitchWeibo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                   @Override
                                                   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                       if (isChecked) {//开启绑定
                                                           //绑定微博
                                                           ToastUtils.show(getApplicationContext(), "请求中,请稍等......");
                                                           weiboPresenter.bind(SafeAndAccountActivity.this);
                                                       } else if (!WeiboOffFromNotBind) {//关闭，解绑微博
                                                           boolean SwitchWeChatOpened = SwitchWeChat.isChecked();//微信是否打开了
                                                           if (SwitchWeChatOpened || passwordSet) {//微信已打开或已设置密码
                                                               tvNameWeibo.setText("");
                                                               presenter.deleteOauth("" + weiboId);
                                                           } else if (!hasMbOrEm) {
                                                               ToastUtils.show(getApplicationContext(), "解除绑定前请先绑定手机或邮箱，并设置密码。");
                                                               checkWithoutListener(SwitchWeibo, this);
                                                           } else {
                                                               ToastUtils.show(getApplicationContext(), "你还没有设置帐号密码，解绑前请先设置密码。");
                                                               checkWithoutListener(SwitchWeibo, this);
                                                           }
                                                       }
                                                   }
                                               }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity's views.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onchangeWeiboEvent(WeiboEvent weiboEvent) {
        // A WeiboEvent starts the Weibo login through the presenter.
        weiboPresenter.weibologin("YOUR_WEIBO_APP_KEY");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onchangePhoneNumber(FinishPageEvent changePhoneEvent) {
        // Only events whose Come4 equals 289 are handled here. The same FinishPageEvent type also
        // reaches onchangeEmail and onchangePassword, and each of those filters on its own value.
        if (changePhoneEvent.Come4 == 289) {
            String phoneNumber = changePhoneEvent.getNewContact();
            // An empty new contact leaves both the shown number and hasMbOrEm untouched.
            if (!TextUtils.isEmpty(phoneNumber)) {
                tvSafePhoneNumber.setText(phoneNumber);
                hasMbOrEm = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onchangeWeChatEvent(WeixinCancelEvent weixinCancelEvent) {
        // Raising the flag around setChecked lets the synchronously called listener skip
        // unlinking. Lowering it again means a later turn-off by the user still unlinks.
        WeChatOffFromCancel = true;
        SwitchWeChat.setChecked(false);
        WeChatOffFromCancel = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onchangeEmail(FinishPageEvent changeEmailEvent) {
        // Handles only Come4 equal to 290. A non-empty new email is shown and counts as a bound
        // contact.
        if (changeEmailEvent.Come4 == 290) {
            String emial = changeEmailEvent.getNewContact();
            if (!TextUtils.isEmpty(emial)) {
                tvSafeEmail.setText(emial);
                hasMbOrEm = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onchangePassword(FinishPageEvent changePasswordEvent) {
        // Handles only Come4 equal to 291. Reloading the account data lets show update passwordSet
        // and the password row.
        if (changePasswordEvent.Come4 == 291) {
            presenter.getData();//设置密码后刷新账户信息
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onchangeOauthEvent(OauthEvent oauthEvent) {
        // Only type 1 is processed. Its screen name is kept in wechatscreenName for showBind and
        // showForceInfo, and then all the credentials are sent to bindOuath.
        type = oauthEvent.type;
        if (type == 1) {
            AuthUser authUser = oauthEvent.authUser;
            //调用接口把微信所有的信息传递给接口
            String provider = authUser.provider();
            String uid = authUser.uid();
            String access_token = authUser.access_token();
            String expires_at = authUser.expires_at();
            String refresh_token = authUser.refresh_token();
            wechatscreenName = authUser.screen_name();
            String location = authUser.location();
            String signature = authUser.signature();
            String profile_image_url = authUser.profile_image_url();
            String gender = authUser.gender();
            String unid = authUser.unionid();
            presenter.bindOuath(provider, uid, access_token, expires_at,
                    refresh_token, wechatscreenName, location, signature,
                    profile_image_url, gender, unid);
        }

    }

    @Override
    public void showBindListerr() {

    }

    @Override
    public void showBindList(BindListResponse bindListResponse) {
        // On failure nothing changes and setToggle is not called, so the switches stay without
        // listeners.
        boolean success = bindListResponse.isSuccess();
        if (success) {
            BindListResponse.AuthorizationsBean.WeiboBean weibo = bindListResponse.getAuthorizations().getWeibo();
            BindListResponse.AuthorizationsBean.WeixinBean weixin = bindListResponse.getAuthorizations().getWeixin();
            if (weibo != null) {
                String nickname = weibo.getNickname();
                SwitchWeibo.setChecked(true);
                weiboId = weibo.getId();
                tvNameWeibo.setText(nickname);
            }
            if (weixin != null) {
                String nickname = weixin.getNickname();
                SwitchWeChat.setChecked(true);
                wechatId = weixin.getId();
                tvNameWechat.setText(nickname);
            }
            // Listeners are attached only after the initial checked states are set, so loading
            // linked accounts does not start binds; each successful call installs them again.
            setToggle();
        }
    }

    @Override
    public void showForceBindErr() {
        ToastUtils.show(getApplicationContext(), "绑定失败");
    }

    @Override
    public void showForceInfo(BindResponse bindResponse) {
        // Handles a force-bind result like the unbound branch of showBind, but also checks the
        // matching switch.
        String provider = bindResponse.getProvider();
        if ("weixin".equals(provider)) {
            SwitchWeChat.setChecked(true);
            wechatId = bindResponse.getAuthorization_id();
            tvNameWechat.setText(wechatscreenName);
        } else if ("weibo".equals(provider)) {
            SwitchWeibo.setChecked(true);
            tvNameWeibo.setText(weiboscreenName);
            weiboId = bindResponse.getAuthorization_id();
        }
    }

    @Override
    public void showErr(String msg) {
        // Only a missing network hides the content and shows the no-network state, whose action
        // calls getData again; other messages are ignored.
        if (ExceptionsHelper.NET_NULL.equals(msg)){
            mLlContent.setVisibility(View.GONE);
            errorNetNull(()-> presenter.getData());
        }
    }

    @Override
    public void show(AuthUser authUser) {
        // The screen name is saved first because showBind and showForceInfo display
        // weiboscreenName once the bind answer arrives.
        weiboscreenName = authUser.screen_name();
        presenter.bindOuath(authUser.provider(), authUser.uid(), authUser.access_token(), authUser.expires_at(),
                authUser.refresh_token(), authUser.screen_name(), authUser.location(), authUser.signature(),
                authUser.profile_image_url(), authUser.gender(), authUser.unionid());
    }

    @Override
    public void oauthFail(String msg) {

    }


    @Override
    public void login(UserLoginResponse response) {

    }

    @Override
    public void loading(boolean isloading) {

    }

    public void showDialog(String name, final int authorizationId, final String platform) {
        // Both buttons act on the pending bind. Continue asks the presenter to force it by
        // authorization id. Cancel turns the matching switch off under its NotBind flag, so no
        // unlink is sent.
        new AlertDialog.Builder(this)
                .setTitle("账户绑定提醒")
                .setMessage(platform + "账户\"" + name + "\"已与另一跑步马拉松账户绑定，是否继续将\"" + name + "\"绑定到当前跑步马拉松账户?")
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.forceBind(authorizationId);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface anInterface, int i) {
                        // platform is matched against the same display strings that showBind
                        // passes in.
                        if ("微信".equals(platform)) {
                            WechatOffFromNotBind = true;
                            SwitchWeChat.setChecked(false);
                            WechatOffFromNotBind = false;
                        } else if ("微博".equals(platform)) {
                            WeiboOffFromNotBind = true;
                            SwitchWeibo.setChecked(false);
                            WeiboOffFromNotBind = false;
                        }

                    }
                })
                .create()
                .show();
    }

    /** Turns the switch back on without calling its listener. */
    private static void checkWithoutListener(CompoundButton view, CompoundButton.OnCheckedChangeListener listener) {
        // Removing the listener first keeps setChecked(true) from starting a new bind.
        view.setOnCheckedChangeListener(null);
        view.setChecked(true);
        view.setOnCheckedChangeListener(listener);
    }
}
