/*
 * Shows profile info and sets body values: weight as a double, while height, resting heart rate
 * and maximum heart rate are ints. A change response and an error message are also delivered.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.ProfileInfoResponse;

public interface BodyInfoView extends View {

    void showUserInfo(ProfileInfoResponse response);
    void showErr(String msg);

    void setWeight(double weight);

    void setHeight(int height);
    void setRestingHeartRate(int hr);
    void setMaxHeartRate(int hr);

    void showChageResponse(BaseResponse response);
}
