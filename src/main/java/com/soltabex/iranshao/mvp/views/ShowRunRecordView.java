/*
 * Extends View with callbacks for a RundisplayResponse, error text, a Boolean permission answer
 * and a memo change result.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.RundisplayResponse;

public interface ShowRunRecordView extends View {

    void show(RundisplayResponse response);

    void onError(String errorMsg);

    void showPermmission(Boolean permission);

    void changeMemo(BaseResponse response);
}
