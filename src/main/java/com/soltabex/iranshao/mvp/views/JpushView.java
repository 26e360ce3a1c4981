/*
 * Has a single callback that passes a BaseResponse carrying push state.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;

public interface JpushView extends View {

    void pushState(BaseResponse response);
}
