/*
 * Extends View with a loading flag and a list of RegisterUser entries.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.RegisterUser;

import java.util.ArrayList;

public interface SignUpView extends View {

    void loading(boolean show);

    void show(ArrayList<RegisterUser> response);
}
