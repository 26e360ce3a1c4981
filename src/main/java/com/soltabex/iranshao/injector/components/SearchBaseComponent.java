/*
 * Declares a Dagger component that injects SearchHomeA and SearchRaceA from ActivityModule,
 * SearchBaseModule and AppComponent's exposed bindings. Both activities draw on the same set of
 * bindings.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.SearchHomeA;
import com.soltabex.iranshao.activity.SearchRaceA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.SearchBaseModule;

import dagger.Component;

@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, SearchBaseModule.class})
public interface SearchBaseComponent extends ActivityComponent{
    Context activityContext();

    void inject(SearchHomeA searchHomeA);

    void inject(SearchRaceA searchRaceA);
}
