/*
 * Dagger module holding the Context passed at construction and returning that same instance for
 * each Context request it serves.
 */
package com.soltabex.iranshao.injector.modules;

import android.content.Context;

import com.soltabex.iranshao.injector.Activity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

  private final Context mContext;

  public ActivityModule(Context context) {
    this.mContext = context;
  }

  @Activity
  @Provides
  Context provideActivityContext() {
    return mContext;
  }
}
