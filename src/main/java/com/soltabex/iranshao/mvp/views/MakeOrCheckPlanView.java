/*
 * Delivers either a dynamic train info response or a detailed train info response, and declares a
 * single no-argument error callback.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.DetailTrainInfoResponse;
import com.soltabex.iranshao.entities.DynamicTrainInfoResponse;

public interface MakeOrCheckPlanView extends View {

    void showError();

    void showdynamic(DynamicTrainInfoResponse response);

    void courseintroduce(DetailTrainInfoResponse response);

}
