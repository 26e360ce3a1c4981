/*
 * Delivers a verification request result and a check result, and declares one no-argument error
 * callback.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;

public interface ForgetPasswordView extends View{
    void getVertifySuccess(BaseResponse response);

    void showErr();
    void showCheckResult(BaseResponse response);
}
