/*
 * Dagger Factory that builds a new RegisterPresenter on each get(), taking a LoginUsecase and a
 * UserInfoUsecase from the two providers at that moment.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.LoginUsecase;
import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<LoginUsecase> charactersUsecaseProvider;
  private final Provider<UserInfoUsecase> infoUsecaseProvider;

  public RegisterPresenter_Factory(
      Provider<LoginUsecase> charactersUsecaseProvider,
      Provider<UserInfoUsecase> infoUsecaseProvider) {  
    // These null checks act only when JVM assertions are enabled; otherwise a null provider is
    // stored and fails later in get().
    assert charactersUsecaseProvider != null;
    this.charactersUsecaseProvider = charactersUsecaseProvider;
    assert infoUsecaseProvider != null;
    this.infoUsecaseProvider = infoUsecaseProvider;
  }

  @Override
  public RegisterPresenter get() {  
    return new RegisterPresenter(charactersUsecaseProvider.get(), infoUsecaseProvider.get());
  }

  /**
   * Static entry point equal to the constructor, typed as the Factory interface.
   */
  public static Factory<RegisterPresenter> create(
      Provider<LoginUsecase> charactersUsecaseProvider,
      Provider<UserInfoUsecase> infoUsecaseProvider) {
    return new RegisterPresenter_Factory(charactersUsecaseProvider, infoUsecaseProvider);
  }
}
