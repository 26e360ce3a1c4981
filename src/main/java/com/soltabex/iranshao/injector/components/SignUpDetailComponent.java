/*
 * Declares a Dagger component that fills SignUpInfoEditA's @Inject members from three modules,
 * including CountryCityModule, plus AppComponent's provision methods.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.SignUpInfoEditA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.CountryCityModule;
import com.soltabex.iranshao.injector.modules.SignUpDetailModule;

import dagger.Component;

@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, SignUpDetailModule.class, CountryCityModule.class})
public interface SignUpDetailComponent extends ActivityComponent {
    Context activityContext();

    void inject(SignUpInfoEditA signUpInfoEditA);
}
