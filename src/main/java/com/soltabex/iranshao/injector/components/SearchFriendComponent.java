/*
 * Declares a Dagger component that fills SearchFriendA's @Inject members from ActivityModule,
 * SearchFriendModule and SocietyFollowModule, together with AppComponent's provision methods.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.SearchFriendA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.SearchFriendModule;
import com.soltabex.iranshao.injector.modules.SocietyFollowModule;

import dagger.Component;

@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, SearchFriendModule.class, SocietyFollowModule.class})

public interface SearchFriendComponent extends ActivityComponent{
    Context activityContext();

    void inject(SearchFriendA searchFriendA);
}
