/*
 * Delivers a devices list response, or an error message.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.DevicesListResponse;

public interface DataImportView extends View {
    void showData(DevicesListResponse response);
    void showErr(String msg);
}
