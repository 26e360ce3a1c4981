/*
 * Holds one observable boolean for data-bound layouts, starting false.
 */
package com.soltabex.iranshao.mvp.viewmodels;

import android.databinding.ObservableBoolean;

public class BooleanVM {
  public final ObservableBoolean value = new ObservableBoolean();
}
