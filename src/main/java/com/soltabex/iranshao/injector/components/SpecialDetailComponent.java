/*
 * Declares a Dagger component that fills SpecialListA's @Inject members from ActivityModule,
 * SpecialDetailModule and AppComponent's provision methods.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.SpecialListA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.SpecialDetailModule;

import dagger.Component;

@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, SpecialDetailModule.class})

public interface SpecialDetailComponent extends ActivityComponent{
    Context activityContext();

    void inject(SpecialListA specialListA);
}
