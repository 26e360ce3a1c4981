/*
 * Starts WeChat authorization through the injected IWXAPI and exchanges the returned code for user
 * info through the repository. login and bind differ only in the state string sent with the auth
 * request. The private helper builds a BaseResponse whose success field is ok when the request was
 * sent and not_ok otherwise.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.WXUserinfoResponse;
import com.soltabex.iranshao.repository.Repository;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class WechatLoginUsecase extends Usecase<String> {

    private Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;
    private IWXAPI api_wx;

    @Inject
    public WechatLoginUsecase(Repository repository, IWXAPI api_wx, @Named("ui_thread") Scheduler uiThread,
                              @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
        this.api_wx = api_wx;
    }


    @Override
    public Observable<String> buildObservable() {
        return null;
    }

    /**
     * login(state) is evaluated eagerly when this method is called, on the caller's thread, so the
     * WeChat request goes out even if nobody subscribes. The schedulers only govern delivery of
     * the response that is already built.
     */
    public Observable<BaseResponse> login() {
        return Observable.just(login("com_soltabex_iranshao"))
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> bind() {
        return Observable.just(login("com_soltabex_iranshao_BIND"))
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Checks installation first: when WeChat is not installed, success becomes not_ok and no
     * request is sent. Otherwise it sends a SendAuth request scoped to snsapi_userinfo that
     * carries the given state, and reports ok.
     */
    private BaseResponse login(String state) {
        BaseResponse baseResponse = new BaseResponse();
        if (!api_wx.isWXAppInstalled()) {
            baseResponse.success = "not_ok";
            baseResponse.error = "没有安装微信";
        }else {
            final SendAuth.Req req =  new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = state;
            if (api_wx != null){
                api_wx.sendReq(req);
                baseResponse.success = "ok";
                baseResponse.error = "没有安装微信";
            }else {
                baseResponse.success = "not_ok";
                baseResponse.error = "无法跳转微信";
            }

        }

        return baseResponse;
    }

    /**
     * code is the authorization code from the WeChat auth response. The repository exchanges it
     * for a WXUserinfoResponse.
     */
    public Observable<WXUserinfoResponse> accessToken(String code) {
        return repository.wechatlogin(code)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }


}
