/*
 * Extends View with a BaseResponse success callback and an error callback that takes no detail.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;

public interface SettingPasswordView extends View {

    void showSuccess(BaseResponse response);

    void showErr();
}
