/*
 * Extends View with a callback that takes current and next background strings, plus failure.
 */
package com.soltabex.iranshao.mvp.views;

public interface StartUpView extends View {
    void show(String currentBg,String nextBg);

    void showErr();
}
