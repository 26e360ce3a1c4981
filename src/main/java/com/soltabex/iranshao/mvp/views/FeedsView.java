/*
 * Declares nothing beyond View, so it acts only as a distinct type.
 */
package com.soltabex.iranshao.mvp.views;

public interface FeedsView extends View {
}
