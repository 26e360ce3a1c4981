package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.DealImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SendMessagePresenter to Dagger. create wraps a DealImageUseCase provider, and each get
 * call asks that provider for a use case and builds a new presenter around it.
 */
public final class SendMessagePresenter_Factory implements Factory<SendMessagePresenter> {
  private final Provider<DealImageUseCase> useCaseProvider;

  public SendMessagePresenter_Factory(Provider<DealImageUseCase> useCaseProvider) {  
    // This check runs only when JVM assertions are enabled.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SendMessagePresenter get() {  
    return new SendMessagePresenter(useCaseProvider.get());
  }

  public static Factory<SendMessagePresenter> create(Provider<DealImageUseCase> useCaseProvider) {  
    return new SendMessagePresenter_Factory(useCaseProvider);
  }
}
