/*
 * Extends View with one callback for the SwitchStateResponse and separate BaseResponse callbacks
 * for the race and plan switches.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.SwitchStateResponse;

public interface SettingPushStatusView extends View {
    void showStatus(SwitchStateResponse response);

    void showRaceResponse(BaseResponse response);

    void showPlanResponse(BaseResponse response);
}
