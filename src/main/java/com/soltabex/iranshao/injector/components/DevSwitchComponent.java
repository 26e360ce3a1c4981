/*
 * Declares a Dagger component that fills SettingActivity's @Inject members from ActivityModule,
 * DevSwitchModule and the bindings exposed by AppComponent's provision methods.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.SettingActivity;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.DevSwitchModule;

import dagger.Component;

@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, DevSwitchModule.class})

public interface DevSwitchComponent extends ActivityComponent{
    Context activityContext();

    void inject(SettingActivity settingActivity);
}
