/*
 * Declares a Dagger component that injects NewsListA from ActivityModule, NewsListModule and the
 * bindings AppComponent exposes, under the @Activity marker.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.NewsListA;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.NewsListModule;

import dagger.Component;

@Activity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, NewsListModule.class})



public interface NewsListComponent extends ActivityComponent{
    Context activityContext();

    void inject(NewsListA newsListA);//资讯列表的内容

}
