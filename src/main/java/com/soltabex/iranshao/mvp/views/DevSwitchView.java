/*
 * Has a single callback that passes a dev-mode boolean to the implementer.
 */
package com.soltabex.iranshao.mvp.views;

public interface DevSwitchView extends View{

    void show(boolean isDevMode);
}
