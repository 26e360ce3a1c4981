/*
 * Declares a Dagger component for NewrunrecordA, RunrecordShowA and ShowRunRecordA, built from
 * ActivityModule, UserInfoModule and NewRunModule on top of AppComponent.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.NewRunrecordA;
import com.soltabex.iranshao.activity.RunrecordShowA;
import com.soltabex.iranshao.activity.ShowRunRecordA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.NewRunModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;

import dagger.Component;

/**
 * Each activity builds its own component instance, so any object this graph caches is kept per
 * instance rather than across the three activities.
 */
@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, UserInfoModule.class, NewRunModule.class})
public interface NewRunComponent extends ActivityComponent{
    Context activityContext();

    void inject(NewRunrecordA newRunrecordA);//新的跑步记录

    void inject(RunrecordShowA runrecordShowA);

    void inject(ShowRunRecordA showRunRecordA);
}
