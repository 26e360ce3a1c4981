/*
 * Extends View with TimeLineResponse callbacks for the first load and for more pages, each with
 * its own error callback, plus a deletion result and a deletion error.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.TimeLineResponse;

public interface myDynamicView extends View {

        void showStatusResponse(TimeLineResponse response);

        void showErr(String type);

    void getMoreResponse(TimeLineResponse response);

    void showGetMoreErr();

    void delete(BaseResponse response);

    void deleteErr();
}
