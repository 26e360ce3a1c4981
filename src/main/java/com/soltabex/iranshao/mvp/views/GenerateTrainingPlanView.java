/*
 * Declares two no-argument callbacks, showeer and finishUI, and neither carries result data.
 */
package com.soltabex.iranshao.mvp.views;

public interface GenerateTrainingPlanView extends View{

    void showeer();

    void finishUI();
}
