/*
 * Invite-friends screen that shares an app link to WeChat chats, WeChat Moments or Weibo through
 * an injected SharePresenter. onCreate binds the click handlers, attaches the presenter and calls
 * initData. initData starts two cover-image downloads, asks the presenter whether WeChat is
 * installed, and samples connectivity into hasNetwork. Each click handler reads those cached
 * values and either shares or shows a toast. A network-change event with a connection reruns
 * initData. Injection must fill sharePresenter before onCreate uses it.
 */
package com.soltabex.iranshao.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.events.NetworkChangeEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.BitmapUtils;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class InviteFriendsA extends BaseA {

    // region 微信和微博的分享图片设置成不同的
    @Inject SharePresenter sharePresenter;
    /**
     * The loaders in initData fill these asynchronously, so a share tapped before a download
     * finishes passes null; a failed load leaves the field unchanged.
     */
    private Bitmap shareBitmap, weiboShareBitmap;

    private String shareUrl = "http://site.example/app";

    private String shareDesc = "跑步马拉松 - 口袋里的跑马助手。";

    private String shareTitle = "我在「跑步马拉松」报名跑步比赛、认领照片、训练和交流，快来加入吧！";

    private String shareCoverWeibo = "http://pic.site.example/photo/image/miiynievtguo5ryl8czofqo29giqg0e6ljbotb46.jpg";
    private String shareCover = "http://pic.site.example/photo/image/not8u3j0n0dchevkz2qw2waa0w9jdlafu3b7ki3x.png";
    // endregion

    private boolean hasNetwork;


    private boolean wechatClient;//是否有微信客户端

    @OnClick(R.id.iv_wechat_f)
    void wechatf() {
        if (hasNetwork) {
            sharePresenter.shareWeChatUser(shareUrl, shareTitle, shareBitmap, shareDesc);
            SensorUtils.track(this, "app_settings_invite_wechatfriends");

        } else {
            ToastUtils.show(this, "网络异常,请检查您的网络");
        }
    }

    @OnClick(R.id.iv_wechat_m)
    void wechatm() {
        if (hasNetwork) {
            // Unlike wechatf, this path needs wechatClient to be true before sharing; otherwise it
            // shows a client-not-installed toast.
            if (wechatClient) {
                SensorUtils.track(this, "app_settings_invite_moment");
                sharePresenter.shareWeChatTimeline(shareUrl, shareTitle, shareBitmap, shareDesc);
            } else {
                ToastUtils.show(this, "未安装客户端");
            }
        } else {
            ToastUtils.show(this, "网络异常,请检查您的网络");
        }
    }

    @OnClick(R.id.iv_weibo)
    void weibo() {
        if (hasNetwork) {
            if (wechatClient) {
                SensorUtils.track(this, "app_settings_invite_weibo");
                // 带图片
                sharePresenter.share_xlwb_img(shareBitmap, shareTitle, shareUrl);
            } else {
                ToastUtils.show(this, "未安装客户端");
            }
        } else {
            ToastUtils.show(this, "网络异常,请检查您的网络");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitefriends);
        // Binding has to come after setContentView so the share icons exist, and before any tap
        // can reach the handlers.
        ButterKnife.bind(this);
        AppBarUtil.initAppBar(this, "邀请跑友");

        // The presenter is attached before initData because initData asks it whether WeChat is
        // installed.
        sharePresenter.bindActivity(this);

        initData();
    }

    private void initData() {
        BitmapUtils.getBitmapFromUrl(this, shareCover, new BitmapUtils.BitmapLoadListener() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                shareBitmap = bitmap;
            }

            @Override
            public void onLoadFail() {

            }
        });
        BitmapUtils.getBitmapFromUrl(this, shareCoverWeibo, new BitmapUtils.BitmapLoadListener() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                weiboShareBitmap = bitmap;
            }

            @Override
            public void onLoadFail() {

            }
        });
        // This is read once per initData run, so a WeChat install made while the screen is open is
        // only seen after a later network-connect event.
        wechatClient = sharePresenter.hasWechatClient();

        checkHasNet();

    }

    private void checkHasNet() {
        // hasNetwork is refreshed only here, so the click handlers use the value from the last
        // initData run rather than live connectivity.
        hasNetwork = NetUtils.checkIfHasNetwork(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InviteFriendsA");
        MobclickAgent.onResume(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // The app bar's up arrow closes the screen; every other item goes to the base class.
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's references to the downloaded covers.
        weiboShareBitmap = null;
        shareBitmap = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InviteFriendsA");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component plus the activity, user-info and
        // train-detail modules, then injects this activity, which fills sharePresenter.
        DaggerDetailTrainInfoComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .trainDetailInfoModule(new TrainDetailInfoModule())
                .build().inject(this);
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // Only a regained connection reruns initData, reloading both covers and rereading the
        // WeChat and network state; a lost connection leaves hasNetwork as it was.
        if (event.hasConnect) {
            initData();
        }
    }
}
