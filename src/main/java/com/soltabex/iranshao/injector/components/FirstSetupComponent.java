/*
 * Declares a Dagger component that injects SplashA from ActivityModule, FirstSetupModule and the
 * provision methods of AppComponent, in a graph marked @Activity.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.SplashA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.FirstSetupModule;

import dagger.Component;

@Activity

@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, FirstSetupModule.class})
public interface FirstSetupComponent extends ActivityComponent{

    Context activityContext();

    void inject(SplashA splashA);




}
