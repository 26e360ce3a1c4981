/*
 * Extends View with a WaterMarkerResponse callback and a failure callback that takes no detail.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.WaterMarkerResponse;

public interface StickAndTouchView extends View {

    void showMaker(WaterMarkerResponse response);

    void showErr();
}
