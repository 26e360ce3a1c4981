/*
 * Runs the launch screen: one second after creation it asks the injected presenter for a start-up
 * image, and the presenter answers through show or showErr. With an image URL, it shows the image
 * and logo plus a skip label counting down four seconds, then moves on. Without a URL, or on
 * error, it moves on at once through stream, which opens the guide, main or login screen and
 * finishes this activity. Tapping the image opens a web page and sets isClicked, so the end of the
 * countdown no longer calls stream. A close event of type 313 calls stream instead.
 */
package com.soltabex.iranshao.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.events.CloseWebviewEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerFirstSetupComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.FirstSetupModule;
import com.soltabex.iranshao.mvp.presenters.FirstSetupPresenter;
import com.soltabex.iranshao.mvp.views.StartUpView;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashA extends BaseA implements StartUpView {


    @BindView(R.id.ivSplash)
    SimpleDraweeView mIvSplash;
    @BindView(R.id.ll_logo)
    LinearLayout mLlLogo;
    @BindView(R.id.tv_ignore)
    TextView mTvIgnore;
    @Inject
    FirstSetupPresenter presenter;
    private MyCountDownTimer mTimer;
    private Timer mStartTimer;
    private boolean isClicked = false;

    /**
     * Cancels the countdown first so its onFinish cannot call stream a second time; mTimer is only
     * created in show when the URL is non-empty.
     */
    @OnClick(R.id.tv_ignore)
    void ignore() {
        mTimer.cancel();
        stream();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        presenter.attachView(this);
        // Registration receives the web-page close event; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mStartTimer = new Timer();
        // The task runs once, on the Timer's own thread rather than the main thread, after 1000
        // ms.
        mStartTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                presenter.startUpImg();
                cancel();
            }
        }, 1000);
        SensorUtils.track(this, "app_start_page");
    }

    @Override protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFirstSetupComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .firstSetupModule(new FirstSetupModule())
                .build()
                .inject(this);
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SplashA");
        MobclickAgent.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashA");
        MobclickAgent.onPause(this);
    }

    /**
     * First setup takes priority over login state, and every branch finishes this activity.
     */
    private void stream() {
        if (isFirstSetup()) {
            Router.toGuideA(this);//引导页
            finish();
        } else if (isLogin()) {
            Router.toMainA(this, 153);
            finish();
        } else {
            Router.toRegisterOrLoginA(this);//登陆注册页
            finish();
        }
    }

    private boolean isFirstSetup() {
        return presenter.isFirstSetup();
    }

    @Override
    public void show(String imageUrl, final String link) {
        if (!TextUtils.isEmpty(imageUrl)) {
            mLlLogo.setVisibility(View.VISIBLE);
            mIvSplash.setImageURI(Uri.parse(imageUrl));
            mIvSplash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isClicked = true;
                    Router.toWebViewA(SplashA.this, WebViewConfig.builder().title("").id("").come4(313).refer("").link(link == null ? "" : link).canShare(false).readState("1").userSlug("").build());
                }
            });
            mTvIgnore.setVisibility(View.VISIBLE);
            // Counts down 4000 ms in 1000 ms ticks; onTick shows the remaining whole seconds by
            // integer division, so 2999 ms remaining shows 2.
            mTimer = new MyCountDownTimer(4000, 1000);
            mTimer.start();
        } else {
            stream();
        }
    }

    @Override
    public void showErr() {
        stream();
    }
    //-----------------eventBus-----------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewCloseEvent(CloseWebviewEvent event) {
        // 313 matches the come4 value passed when the splash image was tapped.
        if (event.type == 313) {
            stream();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both timers so neither can fire into a destroyed activity.
        if (mStartTimer != null) mStartTimer.cancel();
        if (mTimer != null) mTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Log.i("SplashActivity", millisUntilFinished + "");
            mTvIgnore.setText("跳过 " + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // Posts the final label update and the stream call to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("SplashActivity", "finish");
                    mTvIgnore.setText("跳过 " + 1);
                    if (!isClicked) stream();
                }
            });
        }
    }


}
