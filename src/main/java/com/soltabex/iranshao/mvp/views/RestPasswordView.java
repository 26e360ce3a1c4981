/*
 * Delivers a reset password response, or a no-argument error.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.ResetPassworldResponse;

public interface RestPasswordView extends View {

    void login(ResetPassworldResponse response);

    void showErr();
}
