/*
 * Declares a Dagger component that injects RunSettingA from ActivityModule, RunSettingModule and
 * the bindings AppComponent exposes, marked @Activity.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.RunSettingA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.RunSettingModule;

import dagger.Component;

@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, RunSettingModule.class})
public interface RunSettingComponent extends ActivityComponent{
    Context activityContext();

    void inject(RunSettingA runSettingA);
}
