/*
 * Declares no methods of its own, so only those from View apply.
 */
package com.soltabex.iranshao.mvp.views;

public interface MeInfoView extends View {
}
