/*
 * Activity-scoped component for the article reply screen. It combines AppComponent's exposed
 * bindings with the activity, user info, feed detail, voting and reply modules.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.ArticleReplyA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.FeedDetailModule;
import com.soltabex.iranshao.injector.modules.ReplyModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.VoteUpDownModule;

import dagger.Component;

@Activity
@Component(
        dependencies = AppComponent.class,
        modules = {ActivityModule.class, UserInfoModule.class,FeedDetailModule.class,VoteUpDownModule.class,ReplyModule.class}
)
public interface ArticleReplyComponent extends ActivityComponent {

    Context activityContext();

    // Fills ArticleReplyA's @Inject members from these modules and from what AppComponent exposes.
    void inject(ArticleReplyA activity);
}
