/*
 * Supplies the WeChat login use case and the WeChat API handle it depends on to the dependency
 * graph. The API handle is created from the injected Context, and the use case is built from the
 * repository, that handle and the two schedulers.
 */
package com.soltabex.iranshao.injector.modules;

import android.content.Context;

import com.soltabex.iranshao.WechatLoginUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@Module
public class WechatLoginModule {

    @Activity
    @Provides
    WechatLoginUsecase provideWechatLoginUsecase(Repository mRepository, IWXAPI wxapi, @Named("ui_thread") Scheduler mUiScheduler, @Named("executor_thread") Scheduler mExecutorScheduler) {
        return new WechatLoginUsecase(mRepository, wxapi, mUiScheduler, mExecutorScheduler);
    }

    @Activity
    @Provides
    IWXAPI provideIWXAPI(Context context) {
        return WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }

}
