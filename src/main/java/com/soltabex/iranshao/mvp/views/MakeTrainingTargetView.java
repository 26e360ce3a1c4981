/*
 * Updates the target distance by position and text, and the target duration split into hours,
 * minutes and seconds.
 */
package com.soltabex.iranshao.mvp.views;

public interface MakeTrainingTargetView extends View{

    //UI控制，目标距离参数与结束语


    void changeTargetDistanceUI(int position, String text);

    void targetDurationUI(int trainHours, int trainMinutes, int trainSeconds);



}
