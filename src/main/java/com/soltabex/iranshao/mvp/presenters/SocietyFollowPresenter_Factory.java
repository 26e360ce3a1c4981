/*
 * Dagger factory that produces a new SocietyFollowPresenter for each get(), built with the use
 * case returned by the provider on that call.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.SocietyFollowUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocietyFollowPresenter_Factory implements Factory<SocietyFollowPresenter> {
  private final Provider<SocietyFollowUsecase> usecaseProvider;

  public SocietyFollowPresenter_Factory(Provider<SocietyFollowUsecase> usecaseProvider) {  
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public SocietyFollowPresenter get() {  
    return new SocietyFollowPresenter(usecaseProvider.get());
  }

  /**
   * Static helper that wraps the constructor and returns the factory under its Factory interface
   * type.
   */
  public static Factory<SocietyFollowPresenter> create(Provider<SocietyFollowUsecase> usecaseProvider) {  
    return new SocietyFollowPresenter_Factory(usecaseProvider);
  }
}
