/*
 * Hosts a two-step profile form for the AuthUser passed in the intent. onCreate binds views and
 * attaches the injected register and Jpush presenters. It then hands the user to the register
 * presenter, starts register(), and places the first step fragment in framelayout, which nextStep
 * later replaces with the second. The presenter answers through RegisterView: show posts an
 * OauthResigsterEvent tagged by provider. pass2Main and complete open the main screen, post
 * FinishPageEvent(297) so RegisterOrLoginActivity closes, and finish this one.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.AuthUser;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.events.FinishPageEvent;
import com.soltabex.iranshao.events.OauthResigsterEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerOauthLoginComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.LoginModule;
import com.soltabex.iranshao.mvp.presenters.JpushPresenter;
import com.soltabex.iranshao.mvp.presenters.RegisterPresenter;
import com.soltabex.iranshao.mvp.views.JpushView;
import com.soltabex.iranshao.mvp.views.RegisterView;
import com.soltabex.iranshao.utils.ApkUtils;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RegisterUserInfoA  extends BaseA implements RegisterView, JpushView {
    @Inject RegisterPresenter presenter;
    @Inject JpushPresenter jPushresenter;

    private String versionName;
    private String registrationID;
    private int come4;

    public RegisterPresenter getPresenter() {
        return presenter;
    }
    public int getCome4(){
        return come4;
    }
    @BindView( R.id.mask) LinearLayout mask;

    /**
     * replace drops the current step and nothing is added to the back stack, so back leaves the
     * activity instead of returning to part one.
     */
    public void nextStep() {
        Fragment newFragment = RegisterUserInfoPartTwoF.newInstance();
        FragmentTransaction transaction =  getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.framelayout, newFragment);
        transaction.commit();
    }

    /**
     * Hides the mask layer and sets the app bar title used for the rest of the flow.
     */
    public void hideMask() {
        mask.setVisibility(View.GONE);
        AppBarUtil.initAppBar(this,"完善资料");
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registeruserinfoa);
        ButterKnife.bind(this);
        initPresenter();
        // The registration id and version name are captured once here and are sent only by
        // pass2Main.
        initJpushIdAndAppVersion();
        come4  = getIntent().getIntExtra("come4",153);
        // Skipped on recreation because the fragment manager restores the current step; replacing
        // again would reset the flow to part one.
        if (savedInstanceState == null ) {
            Fragment fragment = new RegisterUserInfoPartOneF();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.framelayout, fragment);
            // Commits even if state has already been saved, at the cost that such a commit can be
            // lost.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
    private void initJpushIdAndAppVersion() {
        registrationID = JPushInterface.getRegistrationID(this);
        versionName = ApkUtils.getVersionName(this);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The app bar home arrow closes the activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override  protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    private void initPresenter() {
        presenter.attachView(this);
        jPushresenter.attachView(this);
        // getParcelableExtra returns null when the extra is missing, and that null reaches the
        // presenter unchanged.
        presenter.setUser((AuthUser) getIntent().getParcelableExtra("authUser"));
        presenter.register();
    }

    @Override protected void setupActivityComponent(AppComponent appComponent) {
        DaggerOauthLoginComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .loginModule(new LoginModule())
                .build()
                .inject(this);
    }

    @Override public void show() {
        OauthResigsterEvent event = new OauthResigsterEvent();
        // Provider "weixin" gives type 1 and "weibo" type 2; any other value posts the event with
        // type left at its initial value.
        if ("weixin".equals(getPresenter().getResponse().provider)) {
            event.type = 1;
        } else if ("weibo".equals(getPresenter().getResponse().provider)) {
            event.type = 2;
        }
        EventBus.getDefault().post(event);
    }

    @Override public void pass2Main() {
        // Sends the Jpush registration id and version name before leaving; complete differs only
        // by skipping this step.
        jPushresenter.setJpushInfo(registrationID, versionName);
        Router.toMainA(this,getComeFrom());
        // 297 is the code RegisterOrLoginActivity.onFinishEvent waits for, so the entry screen
        // closes as well.
        EventBus.getDefault().post(new FinishPageEvent(297));
        finish();
    }

    @Override public void complete() {
        Router.toMainA(this,getComeFrom());
        EventBus.getDefault().post(new FinishPageEvent(297));
        finish();
    }

    @Override public void nicknameError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override public void pushState(BaseResponse baseResponse) {
        String success =  baseResponse.success;
        // Any value other than the exact string "true", null included, shows the response's error
        // text.
        if (!"true".equals(success)) {
            ToastUtils.show(this, baseResponse.error);
        }
    }
}
