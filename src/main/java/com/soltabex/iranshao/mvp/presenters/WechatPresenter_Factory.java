/*
 * Dagger factory for WechatPresenter. Each get() call asks both providers for a fresh instance and
 * passes the two to a new presenter in the order the constructor expects, usecase first. create()
 * only wraps the constructor.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.WechatLoginUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WechatPresenter_Factory
    implements Factory<WechatPresenter> {
  private final Provider<WechatLoginUsecase> usecaseProvider;  

  private final Provider<UserInfoUsecase> userInfoUsecaseProvider;  

  public WechatPresenter_Factory(
      Provider<WechatLoginUsecase> usecaseProvider,  
      Provider<UserInfoUsecase> userInfoUsecaseProvider) {  
    // These null checks run only when JVM assertions are enabled; without them, a null provider
    // fails later inside get() with a NullPointerException.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;  
    assert userInfoUsecaseProvider != null;
    this.userInfoUsecaseProvider = userInfoUsecaseProvider;  
  }  

  @Override
  public WechatPresenter get() {  
    return new WechatPresenter(usecaseProvider.get(), userInfoUsecaseProvider.get());  
  }  

  public static Factory<WechatPresenter> create(
      Provider<WechatLoginUsecase> usecaseProvider,  
      Provider<UserInfoUsecase> userInfoUsecaseProvider) {  
    return new WechatPresenter_Factory(usecaseProvider, userInfoUsecaseProvider);  
  }  
}
