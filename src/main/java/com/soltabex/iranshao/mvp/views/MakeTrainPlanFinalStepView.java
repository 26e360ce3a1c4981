/*
 * Final plan step callbacks. Each selection UI setter takes a position index with its display
 * text, and the button callback takes a position with a selected flag. The generate-info data and
 * the generated plan each have their own success and failure callbacks.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.GenerateTrainInfoResponde;
import com.soltabex.iranshao.entities.UserTrainPlanResponse;

public interface MakeTrainPlanFinalStepView extends View{

    //中间选择周UI控制
    void setWeekUI( int position,String trainWeek);

    //老师建议周UI控制
    void setStrengthUI(int teacherPosition, String teacherProposal);

    //设置训练日UI
    void setDayofWeekUI( int trainPosition, String trainDay);

    //设置适合的开始时间UI
    void setBeginDayUI( int beginPosition, String beginDay);

    //按钮控制
    void changeBtnUI(int btnPosition, boolean isSelected);

    void showData(GenerateTrainInfoResponde specialTrainResponse);

    void showGenerate(UserTrainPlanResponse response);

    //基础信息加载失败
    void showDataErr();

    //生成计划失败
    void showGenerateErr();

}
