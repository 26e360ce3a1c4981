/*
 * Profile editing callbacks: the profile response, a page error, a location update and a photo
 * upload response. Each edited field, such as nickname, sex, real name, birthday, age, height,
 * weight, location and signature, gets its own result callback.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.ProfileInfoResponse;
import com.soltabex.iranshao.entities.UpPhotoResponse;

public interface PersonalInfoView extends View {

    void show(ProfileInfoResponse response);

    void showPageErr(String msg);

    void changeUserInfo(BaseResponse response);

    /**
     * Takes BaseResp, a different type from the BaseResponse that every other result callback here
     * receives.
     */
    void updateUserLocation(BaseResp baseResp);

    void resultNickname(BaseResponse response);

    void resultSex(BaseResponse response);

    void resultrealname(BaseResponse response);

    void resultBirthday(BaseResponse response);

    void resultAge(BaseResponse response);

    void resultHeight(BaseResponse response);

    void resultWeight(BaseResponse response);

    void resultLocation(BaseResponse response);

    void resultSignature(BaseResponse response);

    void sexChangeResponse(BaseResponse response);

    void shoUpload(UpPhotoResponse response);
}
