/*
 * Dagger factory that builds a new CalendarPresenter on each get(), using a use case from the
 * provider.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.CalendarUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarPresenter_Factory implements Factory<CalendarPresenter> {
  private final Provider<CalendarUsecase> usecaseProvider;

  public CalendarPresenter_Factory(Provider<CalendarUsecase> usecaseProvider) {
    // Checked only when Java assertions are enabled.
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public CalendarPresenter get() {
    return new CalendarPresenter(usecaseProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<CalendarPresenter> create(Provider<CalendarUsecase> usecaseProvider) {
    return new CalendarPresenter_Factory(usecaseProvider);
  }
}
