/*
 * Declares a Dagger component that injects SocietyUserListA from ActivityModule,
 * SocietyUserListModule and SocietyFollowModule, on top of the bindings AppComponent exposes.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.SocietyUserListA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.SocietyFollowModule;
import com.soltabex.iranshao.injector.modules.SocietyUserListModule;

import dagger.Component;

@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, SocietyUserListModule.class,SocietyFollowModule.class})

public interface SocietyUserListComponent extends ActivityComponent{
    Context activityContext();

    void inject(SocietyUserListA societyUserListA);
}
