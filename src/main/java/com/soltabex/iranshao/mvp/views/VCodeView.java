/*
 * Extends View with one BaseResponse callback and no error callback.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;

public interface VCodeView extends View {

    void showVcode(BaseResponse response);
}
