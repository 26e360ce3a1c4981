/*
 * Callback the shake presenter calls when a reading passes its threshold.
 */
package com.soltabex.iranshao.lab.shake;

public interface ShakeView {
    void onShake();
}
