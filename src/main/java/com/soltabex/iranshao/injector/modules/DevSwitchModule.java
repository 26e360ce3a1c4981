/*
 * Dagger module that builds a new DevSwitchUsecase from the Repository alone; unlike the sibling
 * use case modules, it takes no Schedulers.
 */
package com.soltabex.iranshao.injector.modules;

import com.soltabex.iranshao.DevSwitchUsecase;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.repository.Repository;

import dagger.Provides;

@dagger.Module
public class DevSwitchModule {

  @Activity
  @Provides
  DevSwitchUsecase provideDevSwitchUsecase(
          Repository repository) {
    return new DevSwitchUsecase(repository);
  }
}
