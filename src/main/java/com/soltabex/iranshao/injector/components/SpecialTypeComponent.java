/*
 * Declares a Dagger component that injects SpecialTypeA from ActivityModule, SpecialTypeModule and
 * the bindings AppComponent exposes, marked @Activity.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.SpecialTypeA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.SpecialTypeModule;

import dagger.Component;

@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, SpecialTypeModule.class})


public interface SpecialTypeComponent extends ActivityComponent{
    Context activityContext();

    void inject(SpecialTypeA specialTypeA);
}
