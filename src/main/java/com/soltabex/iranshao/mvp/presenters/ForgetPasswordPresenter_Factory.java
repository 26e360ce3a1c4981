/*
 * Creates a new ForgetPasswordPresenter on each get() call, pulling a UserInfoUsecase from the
 * stored provider every time, so callers never share a presenter through this factory.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
  private final Provider<UserInfoUsecase> userInfoUsecaseProvider;

  public ForgetPasswordPresenter_Factory(Provider<UserInfoUsecase> userInfoUsecaseProvider) {  
    // The assert only runs when the JVM enables assertions. Otherwise a null provider shows up as
    // a NullPointerException at the first get().
    assert userInfoUsecaseProvider != null;
    this.userInfoUsecaseProvider = userInfoUsecaseProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {  
    return new ForgetPasswordPresenter(userInfoUsecaseProvider.get());
  }

  public static Factory<ForgetPasswordPresenter> create(Provider<UserInfoUsecase> userInfoUsecaseProvider) {  
    return new ForgetPasswordPresenter_Factory(userInfoUsecaseProvider);
  }
}
