/*
 * Declares a Dagger component that fills FindFriendA's @Inject members from four modules and
 * AppComponent's exposed bindings.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.FindFriendA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.FindFriendModule;
import com.soltabex.iranshao.injector.modules.SocietyFollowModule;
import com.soltabex.iranshao.injector.modules.WeiboLoginModule;

import dagger.Component;

/**
 * SocietyFollowModule and WeiboLoginModule are listed in other components too. Scoped objects from
 * them are cached per component instance and not shared with those components.
 */
@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, FindFriendModule.class,SocietyFollowModule.class,WeiboLoginModule.class})


public interface FindFriendComponent extends ActivityComponent{
    Context activityContext();

    void inject(FindFriendA findFriendA);
}
