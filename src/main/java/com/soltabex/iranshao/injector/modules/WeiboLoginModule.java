/*
 * Supplies the Weibo login use case and the Weibo AuthInfo it depends on to the graph. AuthInfo is
 * built from the injected Context, and the use case combines the repository, that AuthInfo and the
 * two named schedulers.
 */
package com.soltabex.iranshao.injector.modules;

import android.content.Context;

import com.soltabex.iranshao.WeiboLoginUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;
import com.sina.weibo.sdk.auth.AuthInfo;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@Module
public class WeiboLoginModule {

    @Activity
    @Provides
    WeiboLoginUsecase provideWeiboLoginUsecase(Repository mRepository, AuthInfo authInfo, @Named("ui_thread") Scheduler mUiScheduler, @Named("executor_thread") Scheduler mExecutorScheduler) {
        return new WeiboLoginUsecase(mRepository, authInfo, mUiScheduler, mExecutorScheduler);
    }

    @Activity
    @Provides
    AuthInfo provideAuthInfo(Context context) {
        // A new AuthInfo is built on every call from the Context and fixed string values. Changing
        // the app key or the callback address means editing this line.
        return new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/sina2/callback", null);
    }

}
