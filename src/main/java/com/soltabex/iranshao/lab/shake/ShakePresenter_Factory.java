/*
 * Dagger factory held in a single-constant enum; each get builds a new ShakePresenter.
 */
package com.soltabex.iranshao.lab.shake;

import dagger.internal.Factory;

public enum ShakePresenter_Factory implements Factory<ShakePresenter> {
  INSTANCE;


  @Override public ShakePresenter get() {  
    return new ShakePresenter();
  }

  public static Factory<ShakePresenter> create() {
    return INSTANCE;
  }
}
