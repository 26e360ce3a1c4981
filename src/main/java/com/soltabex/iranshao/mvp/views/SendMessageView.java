/*
 * Extends View with one callback for a BaseResponse result and one for failure.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;

public interface SendMessageView extends View {

    void showResponse(BaseResponse response);

    void showErr();
}
