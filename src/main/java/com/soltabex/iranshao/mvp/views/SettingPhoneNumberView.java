/*
 * Extends View with BaseResponse callbacks for the code step and the finish step, plus failure.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;

public interface SettingPhoneNumberView extends View {

    void showCode(BaseResponse response);

    void showErr();

    void finish(BaseResponse response);
}
