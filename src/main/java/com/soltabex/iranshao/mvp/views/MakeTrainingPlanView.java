/*
 * Delivers profile info and the BaseResponse result of a change.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.ProfileInfoResponse;

public interface MakeTrainingPlanView extends View{

    void showProfile(ProfileInfoResponse response);

    void showchageReponse(BaseResponse response);
}
