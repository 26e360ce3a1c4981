/*
 * Declares a Dagger component that injects RunCalculatorA from ActivityModule, RunRankModule and
 * the provision methods of AppComponent, marked @Activity.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.RunCalculatorA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.RunRankModule;

import dagger.Component;

@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, RunRankModule.class})

public interface RunRankComponent extends ActivityComponent{
    Context activityContext();

    void inject(RunCalculatorA runCalculatorA);
}
