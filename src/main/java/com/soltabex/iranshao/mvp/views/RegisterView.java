/*
 * Declares four callbacks, and only nicknameError carries data, a message string.
 */
package com.soltabex.iranshao.mvp.views;

public interface RegisterView extends View {

    void show();

    void nicknameError(String msg);

    void pass2Main();

    void complete();
}
