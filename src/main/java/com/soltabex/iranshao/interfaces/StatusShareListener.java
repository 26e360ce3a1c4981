/*
 * Callback told the position of an item to share.
 */
package com.soltabex.iranshao.interfaces;

public interface StatusShareListener {
    void onShare(int position);
}
