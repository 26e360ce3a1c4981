/*
 * Contract for a component that inflates its content into a container through init and exposes a
 * view through getView.
 */
package com.soltabex.iranshao.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ViewShow {
    void init(LayoutInflater inflater, ViewGroup container);

    View getView();
}
