/*
 * Delivers a detailed train info response, or an error string.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.DetailTrainInfoResponse;

public interface CustomPlanDetailView extends View {
    void showData(DetailTrainInfoResponse response);

    void showErr(String e);

}
