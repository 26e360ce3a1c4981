/*
 * Delivers a train list response on success, or an error string.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.TrainListResponse;

public interface PlanView extends View {

    void showErr(String e);

    void showSuccess(TrainListResponse response);
}
