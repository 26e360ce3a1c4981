/*
 * Dagger factory whose get() builds a new WebviewPresenter on every call, taking a WebViewUsecase
 * from the provider each time; create() only wraps the constructor.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.WebViewUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebviewPresenter_Factory
    implements Factory<WebviewPresenter> {
  private final Provider<WebViewUsecase> usecaseProvider;  

  public WebviewPresenter_Factory(Provider<WebViewUsecase> usecaseProvider) {  
    // This null check runs only when JVM assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;  
  }  

  @Override
  public WebviewPresenter get() {  
    return new WebviewPresenter(usecaseProvider.get());  
  }  

  public static Factory<WebviewPresenter> create(
      Provider<WebViewUsecase> usecaseProvider) {
    return new WebviewPresenter_Factory(usecaseProvider);  
  }  
}
