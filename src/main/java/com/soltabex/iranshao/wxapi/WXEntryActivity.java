package com.soltabex.iranshao.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.events.WeixinCancelEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerOauthLoginComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.WechatLoginModule;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule;
import com.soltabex.iranshao.mvp.presenters.WechatPresenter;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen. WeChat opens it with the answer to the SendAuth request that
 * WechatPresenter.login/bind sent; an accepted answer's code goes to getAccesstoken, whose
 * OauthEvent reaches LoginActivity or SafeAndAccountActivity, and a cancelled or denied one is
 * posted as a WeixinCancelEvent (SafeAndAccountActivity turns its switch back off). It shows
 * nothing and closes.
 */
public class WXEntryActivity extends BaseA implements IWXAPIEventHandler {

    @Inject WechatPresenter wechatPresenter;

    private IWXAPI api;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerOauthLoginComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .wechatLoginModule(new WechatLoginModule())
                .weiboLoginModule(new WeiboLoginModule())
                .userInfoModule(new UserInfoModule())
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same app id as WechatLoginModule's IWXAPI.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // Without a WeChat answer in the intent nothing calls back, and the screen just closes.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The presenter's onPause is not called here: it would cancel the token request that
        // outlives this screen.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            wechatPresenter.getAccesstoken(((SendAuth.Resp) resp).code);
        } else if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new WeixinCancelEvent());
        }
        finish();
    }
}
