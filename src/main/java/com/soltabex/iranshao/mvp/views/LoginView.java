/*
 * Delivers a loading flag, an oauth failure message, a login response and an AuthUser.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.AuthUser;
import com.soltabex.iranshao.entities.UserLoginResponse;

public interface LoginView extends View {
    void loading(boolean isLoading);
    void oauthFail(String err);
    void login(UserLoginResponse response);
    void show(AuthUser authUser);
}
