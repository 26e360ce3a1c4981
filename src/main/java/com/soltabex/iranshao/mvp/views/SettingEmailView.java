/*
 * Extends View with separate BaseResponse callbacks for the code step and the finishing step, plus
 * failure.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;

public interface SettingEmailView extends View {

    void showCodeResult(BaseResponse response);

    void showErr();

    void showFinsh(BaseResponse response);
}
