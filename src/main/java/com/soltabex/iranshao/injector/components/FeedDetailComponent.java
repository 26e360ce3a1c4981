/*
 * Declares a Dagger component that serves FeedDetailA alone, merging UserInfoModule,
 * FeedDetailModule, VoteUpDownModule and ReplyModule with AppComponent's provision methods. Every
 * binding from those five modules is reachable from that activity's injected members.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.FeedDetailA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.FeedDetailModule;
import com.soltabex.iranshao.injector.modules.ReplyModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.VoteUpDownModule;

import dagger.Component;

@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, UserInfoModule.class,
        FeedDetailModule.class,VoteUpDownModule.class,ReplyModule.class})

public interface FeedDetailComponent extends ActivityComponent {

    // Any component that names this one as a dependency can reach this Context.
    Context activityContext();


    public void inject(FeedDetailA feedDetailA);



}
