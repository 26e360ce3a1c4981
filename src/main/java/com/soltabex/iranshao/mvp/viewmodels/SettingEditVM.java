/*
 * Holds one observable string for data binding, starting as null.
 */
package com.soltabex.iranshao.mvp.viewmodels;

import android.databinding.ObservableField;

public class SettingEditVM {

    public final ObservableField<String> value = new ObservableField<>();
}
