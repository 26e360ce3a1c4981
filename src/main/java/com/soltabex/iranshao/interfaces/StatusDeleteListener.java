/*
 * Callback told the position of an item to delete.
 */
package com.soltabex.iranshao.interfaces;

public interface StatusDeleteListener {
    void onDelete(int position);
}
