/*
 * Declares no methods beyond those that View declares.
 */
package com.soltabex.iranshao.mvp.views;

public interface PictureView extends View{
}
