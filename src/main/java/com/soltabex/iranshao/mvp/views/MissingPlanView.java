/*
 * Has a single callback that delivers a missing plan response.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.MissingPlanResponse;

public interface MissingPlanView extends View {

    void showMissPlan(MissingPlanResponse response);
}
