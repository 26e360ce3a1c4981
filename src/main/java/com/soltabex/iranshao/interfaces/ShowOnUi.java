/*
 * Single-method interface that maps an input String to the String to display.
 */
package com.soltabex.iranshao.interfaces;

public interface ShowOnUi {
    String showOnUi(String content);
}
