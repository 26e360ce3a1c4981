/*
 * Has a single callback that passes a pre-race response together with a boolean flag.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.response.PreRaceResp;

public interface PreRaceView extends View {

    void show(PreRaceResp preRaceResp, boolean on);

}
