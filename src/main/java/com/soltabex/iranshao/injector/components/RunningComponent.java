/*
 * Declares a Dagger component that gives RunningA and RunrecordGPSShowA one graph combining eight
 * modules with AppComponent's provision methods. Each of the two activities calls its own inject
 * overload.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.RunningA;
import com.soltabex.iranshao.activity.RunrecordGPSShowA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.ExitAppModule;
import com.soltabex.iranshao.injector.modules.NewFeatureModule;
import com.soltabex.iranshao.injector.modules.NewRunModule;
import com.soltabex.iranshao.injector.modules.RunSettingModule;
import com.soltabex.iranshao.injector.modules.RunningModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.WebViewModule;

import dagger.Component;

/**
 * RunSettingModule and NewRunModule also feed RunSettingComponent and NewRunComponent, so objects
 * they cache are not shared with those graphs. Across all eight modules, no unqualified type may
 * be bound twice.
 */
@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, UserInfoModule.class,
                WebViewModule.class, ExitAppModule.class,
                NewRunModule.class, RunningModule.class,
                RunSettingModule.class, NewFeatureModule.class})
public interface RunningComponent extends ActivityComponent{

    Context activityContext();

    void inject(RunningA runningA);

    void inject(RunrecordGPSShowA runrecordGPSShowA);
}
