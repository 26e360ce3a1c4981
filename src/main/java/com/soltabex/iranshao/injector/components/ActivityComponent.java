/*
 * Activity-scoped Dagger component that depends on AppComponent, takes its bindings from
 * ActivityModule and exposes a Context.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;

import dagger.Component;

@Activity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
public interface ActivityComponent {

    Context context();
}
