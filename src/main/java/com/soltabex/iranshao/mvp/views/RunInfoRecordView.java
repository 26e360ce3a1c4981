/*
 * Delivers pass-record and delete results, each returned together with an int position, plus a
 * user connect errors response.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.UserConnectErrorsResponse;

public interface RunInfoRecordView extends View {
    void showPassRecordResponse(BaseResponse response,int position);
    void showUserConnect(UserConnectErrorsResponse response);
    void showDeleteResponse(BaseResponse response,int position);
}
