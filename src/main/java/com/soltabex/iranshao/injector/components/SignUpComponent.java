/*
 * Declares a Dagger component that injects SignUpInfoA from ActivityModule, SignUpModule and the
 * bindings AppComponent exposes, marked @Activity.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.SignUpInfoA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.SignUpModule;

import dagger.Component;

@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, SignUpModule.class})


public interface SignUpComponent extends ActivityComponent {
    Context activityContext();

    void inject(SignUpInfoA signUpInfoA);
}
