/*
 * Singleton Dagger component built from AppModule. It exposes the application, the data
 * repository, the API object and two named schedulers to the components that depend on it.
 */
package com.soltabex.iranshao.injector.components;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.injector.modules.AppModule;
import com.soltabex.iranshao.repository.Repository;
import com.soltabex.iranshao.rest.ApiSp;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.Scheduler;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    //提供全局的Application对象
    MainApplication app();
    //提供全局的数据对象
    Repository dataRepository();
    //全局API
    ApiSp apiSp();

    // These qualifiers must match the @Named values on AppModule's scheduler bindings, or Dagger
    // cannot resolve them.
    @Named("ui_thread")
    Scheduler uiThread();
    @Named("executor_thread")
    Scheduler executorThread();
}
