/*
 * Callback interface receiving the String item chosen in a selection.
 */
package com.soltabex.iranshao.interfaces;

public interface CrashListSelectListener {
    void onItemSelected(String item);
}
