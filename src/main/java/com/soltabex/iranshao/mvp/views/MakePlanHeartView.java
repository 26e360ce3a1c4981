/*
 * Delivers a heart-setting success response, and declares a no-argument failure callback.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;

public interface MakePlanHeartView extends View {

    void fail();

    void setHeartSuccessResponse(BaseResponse response);

}
