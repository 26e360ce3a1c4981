/*
 * Runs the settings screen. After injection, `onCreate` lays out and binds the views, writes the
 * version label, shows a new-feature marker if one is pending, and hides the logout row when
 * nobody is logged in. Most rows hand their navigation to `Router.toRegisterOrLoginA`, wrapped in
 * a `TrackWithRunnable`. The feedback and about rows open a web view directly, and logout asks for
 * confirmation before clearing stored credentials. `checkVersion` asks `VersionPresenter` for the
 * latest release and shows a progress dialog. The answer comes back through `show`, which
 * dismisses that dialog and either offers the update or reports that none exists.
 */
package com.soltabex.iranshao.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.VersionResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDevSwitchComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.DevSwitchModule;
import com.soltabex.iranshao.lab.logcat.FloatLogcatA;
import com.soltabex.iranshao.mvp.presenters.DevSwitchPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.VersionPresenter;
import com.soltabex.iranshao.mvp.views.VersionView;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.ApkUtils;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.TrackWithRunnable;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.utils.WebViewUtils;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class SettingActivity extends BaseA implements VersionView {

    @BindView(R.id.notifyNewFeature)
    TextView mNotifyNewFeature;
    @BindView(R.id.rl_setting_login_out)
    RelativeLayout mRlSettingLoginOut;
    @BindView(R.id.versionname)
    TextView versionName;
    @Inject
    DevSwitchPresenter devSwitchPresenter;
    @Inject
    VersionPresenter versionPresenter;
    @Inject
    UserPresenter userPresenter;
    /**
     * Caches the flag read in `showNewFeature`, so `toDataImport` clears the stored flag and hides
     * the marker only when one was shown.
     */
    private boolean mNewFeature;

    /**
     * Created by `checkVersion` and dismissed by `show` once the presenter answers.
     */
    private ProgressDialog mProgressDialog;

    /**
     * The navigation and its tracking call are not run here. They are wrapped in a
     * `TrackWithRunnable` and passed to `Router.toRegisterOrLoginA`, the same pattern used by the
     * body, account, push, data-import and sign-up rows.
     */
    @OnClick(R.id.rl_setting_personal_info)
    void toPersonalInfo() {
        Router.toRegisterOrLoginA(this, new TrackWithRunnable(273, "app_settings_page_basic_info", () -> {
            Router.toPersonalInfoA(this);
            SensorUtils.track(this, "source");
        }));
    }

    @OnClick(R.id.rl_setting_body_info)
    void toBodyInfoA() {
        Router.toRegisterOrLoginA(this, new TrackWithRunnable(273, "app_settings_page_health_info", () -> {
            Router.toBodyInfoA(this);
            SensorUtils.track(this, "source");
        }));
    }

    @OnClick(R.id.rl_seeting_account_and_safe)
    void toAccountSafe() {
        Router.toRegisterOrLoginA(this, new TrackWithRunnable(273, "app_settings_page_account", () -> {
            Router.toAccountSafeA(this);
            SensorUtils.track(this, "source");
        }));
    }

    @OnClick(R.id.rl_setting_push_info)
    void toPushInfo() {
        Router.toRegisterOrLoginA(this, new TrackWithRunnable(273, "app_settings_page_notification", () -> {
            Router.toPushInfoA(this);
            SensorUtils.track(this, "source");
        }));
    }

    @OnClick(R.id.rl_setting_data_import)
    void toDataImport() {
        Router.toRegisterOrLoginA(this, new TrackWithRunnable(273, "app_settings_page_devices", () -> {
            SensorUtils.track(this, "app_settings_page_devices");
            // Opening data import counts as seeing the new feature. The stored flag is turned off
            // and the marker hidden right away, instead of waiting for the next visit.
            if (mNewFeature) {
                userPresenter.setRemindNewFeature(false);
                mNotifyNewFeature.setVisibility(View.GONE);
            }
            Router.toDataImportA(this);
        }));
    }

    @OnClick(R.id.rl_setting_callback)
    void toCallBackA() {
        // Opens the feedback form in the in-app web view with sharing disabled. Empty id, refer
        // and user slug values are passed as they stand.
        Router.toWebViewA(this,
                WebViewConfig.builder()
                        .title("意见反馈")
                        .id("")
                        .come4(153)
                        .link("https://jinshuju.net/f/gjY7S0")
                        .refer("")
                        .canShare(false)
                        .readState("1")
                        .userSlug("")
                        .build());
    }

    @OnClick(R.id.rl_setting_check_version)
    void checkVersion() {
        // The request goes out before the dialog is built. The presenter's reply reaches `show`,
        // which dismisses the dialog created here.
        versionPresenter.version();
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在获取最新版本信息...");
        // An indeterminate dialog is used because the response carries no progress, only a final
        // answer.
        mProgressDialog.setIndeterminate(true);
        SensorUtils.track(this, "app_settings_page_update");
        mProgressDialog.show();
    }

    @OnClick(R.id.rl_setting_invite)
    void invite() {
        SensorUtils.track(this, "app_settings_invite");
        Router.toInviteFriendsA(this);
    }

    @OnClick(R.id.rl_setting_about_us)
    void toAboutUsA() {
        Router.toWebViewA(this,
                WebViewConfig.builder()
                        .title("关于我们")
                        .id("")
                        .come4(153)
                        .link("http://runner-app.example/terms?showinapp=1")
                        .refer("")
                        .canShare(false)
                        .readState("1")
                        .userSlug("")
                        .build());
    }

    @OnClick(R.id.rl_setting_login_out)
    void toRegisterOrLoginA() {
        // Logging out needs explicit confirmation. The negative button has no listener, so it only
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(true)
                .setMessage("确认要退出吗?")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {
                        // Clear stored credentials and session cookies, then return to the main screen
                        ApiSp apiSp = new ApiSp(SettingActivity.this);
                        // Every stored credential is blanked: the access token, both OAuth token
                        // slots (1 and 2), the icon URL and the user slug. This leaves nothing
                        // that identifies the previous user.
                        apiSp.setAccessToken("");
                        apiSp.setOauthAccessToken(1, "");
                        apiSp.setOauthAccessToken(2, "");
                        apiSp.setIconUrl("");
                        apiSp.setUserSlug("");

                        // Cookies are cleared as well, so web pages opened later do not keep the
                        // old session, before returning to the main screen.
                        WebViewUtils.clearCookies(getApplicationContext());
                        Router.toMainA(SettingActivity.this, 259);
                    }
                })
                .setNegativeButton("取消", null);
        builder.show();
    }

    @OnClick(R.id.SignUpInfo)
    void signupInfo() {
        Router.toRegisterOrLoginA(this, new TrackWithRunnable(273, "app_settings_page_notification", () -> {
            Router.toSignUpInfoA(this);
            SensorUtils.track(this, "app_settings_signupinfo");
        }));
    }

    @Override
    protected void setupActivityComponent(final AppComponent appComponent) {
        DaggerDevSwitchComponent
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .devSwitchModule(new DevSwitchModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // `MobclickAgent` page timing is paired: `onPageStart` here and `onPageEnd` in `onPause`
        // use the same page name, so each visit is measured from resume to pause.
        MobclickAgent.onPageStart("SettingActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettingActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come after `setContentView`, because the ids are looked up in that layout.
        // From here on, `versionName` and the other bound fields are non-null.
        ButterKnife.bind(this);

        AppBarUtil.initAppBar(this, getResources().getString(R.string.setting));
        initView();

        // With the dev flag off and an installed version name of "2.3", the label reads "版本: 2.3".
        // With the flag on, the emoji replaces the "版本:" prefix.
        versionName.setText((devSwitchPresenter.getDevFlag()
                        ? ViewUtils.getEmoji()
                        : "版本:")
                        + " "
                        + ApkUtils.getVersionName(this)
        );

        showNewFeature();

        // Registering as the `VersionView` is how the presenter's answer to `checkVersion` reaches
        // `show`.
        versionPresenter.attachView(this);

        // Long press on the version label opens the floating logcat viewer
        versionName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                startActivity(new Intent(getThis(), FloatLogcatA.class));
                // Returning false leaves the long press unconsumed after the logcat viewer is
                // started.
                return false;
            }
        });


    }


    /**
     * The logout row stays visible only when `isLogin` reports a logged-in user. Otherwise it is
     * hidden because there is nothing to log out of.
     */
    private void initView() {
        boolean login = isLogin();
        if (!login) {
            mRlSettingLoginOut.setVisibility(View.GONE);
        }
    }

    private void showNewFeature() {
        mNewFeature = userPresenter.getRemindNewFeature();
        if (mNewFeature) {
            mNotifyNewFeature.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's home arrow closes this screen. Any other item falls through to the
        // superclass, and its result is returned.
        boolean bolrtn = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                bolrtn = super.onOptionsItemSelected(item);
                break;
        }

        return bolrtn;
    }

    @Override
    public void show(final VersionResponse response) {
        if (response == null) {
            return;
        }

        final PackageInfo info = ApkUtils.getVersion(this);
        if (info != null) {
            // An update is offered only when the server's code is strictly higher. For example, 42
            // against an installed 41 shows the dialog, while 41 against 41 takes the "latest
            // version" path.
            if (response.version_code > info.versionCode) {
                mProgressDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                // With a download URL, the "升级" button opens that URL through `Router.toChrome`.
                // Without one, the dialog only informs the user, with a single acknowledgment
                // button.
                if (!TextUtils.isEmpty(response.download_url)) {
                    builder.setCancelable(true)
                            .setTitle("有新版本!")
                            .setMessage(response.description)
                            .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    SensorUtils.track(SettingActivity.this, "app_update_update_click");
                                    Router.toChrome(SettingActivity.this, response.download_url);
                                }
                            })
                            .setNegativeButton("取消", null);
                    builder.show();
                } else {
                    builder.setCancelable(true)
                            .setTitle("有新版本!")
                            .setMessage(response.description)
                            .setPositiveButton("知道了", null);
                    builder.show();
                }
            } else {

                // Keep the progress dialog up briefly before reporting that no update exists
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(3000);
                        } catch (InterruptedException e) {
                            // An interrupted sleep is only logged, and the toast is still shown
                            // afterwards.
                            e.printStackTrace();
                        }
                        // The toast is posted through `runOnUiThread` because this code runs on
                        // the worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(SettingActivity.this, "当前已是最新版本");
                            }
                        });
                        mProgressDialog.dismiss();
                    }
                }.start();
            }
        }
    }
}
