/*
 * Declares a Dagger component that gives DataImportA, SettingPushStatusActivity and RunStatisticsA
 * one graph marked @Activity. The graph is built from three modules plus AppComponent's provision
 * methods, and each activity calls its own inject overload.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.DataImportA;
import com.soltabex.iranshao.activity.RunStatisticsA;
import com.soltabex.iranshao.activity.SettingPushStatusActivity;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.DevicesModule;
import com.soltabex.iranshao.injector.modules.RunStatisticMoudle;

import dagger.Component;

/**
 * RunStatisticMoudle is referenced exactly as the class is spelled. Its bindings, DevicesModule's
 * and ActivityModule's must not overlap.
 */
@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, DevicesModule.class, RunStatisticMoudle.class})
public interface DevicesComponent extends ActivityComponent {

    Context activityContext();

    public void inject(DataImportA dataImportA);

    public  void inject(SettingPushStatusActivity settingPushStatusActivity);

    public void inject(RunStatisticsA runStatisticsA);

}
