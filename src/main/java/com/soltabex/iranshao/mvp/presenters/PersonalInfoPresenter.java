/*
 * Turns profile-editing requests from a personal-info screen into calls on a user-info use case,
 * subscribes to each returned RxJava Observable and passes the reply to a matching view method.
 * Most failures go through showErrorView, which prints the stack trace and shows a page error.
 * Every callback writes to the view field, which only attachView sets, so the view has to be
 * attached before any request completes. The lifecycle hooks do nothing.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.ProfileInfoResponse;
import com.soltabex.iranshao.entities.UpPhotoResponse;
import com.soltabex.iranshao.entities.UserInfo;
import com.soltabex.iranshao.mvp.views.PersonalInfoView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import javax.inject.Inject;

import rx.Subscription;

public class PersonalInfoPresenter implements Presenter {

    private final UserInfoUsecase usecase;
    /**
     * Set only by attachView; it starts out null, and the success and error callbacks below all
     * call methods on it.
     */
    PersonalInfoView view;

    /**
     * getData and updateUserLocation both store their handle here, so the later call replaces the
     * earlier handle.
     */
    private Subscription subscription;
    private Subscription subscriptionNickName;
    private Subscription subscriptionAge;
    private Subscription subscriptionRealName;
    private Subscription subscriptionSignature;
    private Subscription subscriptionSex;
    private Subscription subscriptionLoacation;
    private Subscription subscriptionBirthday;
    private Subscription subscriptionHeight;
    
    @Inject
    public PersonalInfoPresenter(UserInfoUsecase usecase) {
        this.usecase = usecase;
    }

    @Override
    public void onCreate() {

    }

    //获取个人信息
    public void getData() {
        // Subscribes with a success and an error handler but no completion handler, so the view
        // hears of a reply or of a failure, not of completion.
        subscription = usecase.getUserProfile().subscribe(
                o -> UserProfileResponse(o),
                o -> showErrorView(o)
        );
    }
    final void UserProfileResponse(ProfileInfoResponse profileInfoResponse) {
        view.show(profileInfoResponse);
    }

    /**
     * Error path shared by most requests: ExceptionsHelper's singleton turns the throwable into a
     * type, which the view shows as a page-level error.
     */
    final void showErrorView(Throwable throwable) {
        throwable.printStackTrace();
        view.showPageErr(ExceptionsHelper.getInstance().throwableType(throwable));
    }

    //改变个人头像
    public void uploadPhoto() {
        // Upload failures go to the page-level error path. No
        // handle is kept for this request.
        usecase.uploadPhoto().subscribe(o -> upPhotoResponse(o), o -> uploadPhotoErr(o));
    }
    final void uploadPhotoErr(Throwable throwable) {
        showErrorView(throwable);
    }
    final void upPhotoResponse(UpPhotoResponse response) {
        view.shoUpload(response);
    }

    //设置昵称
    public void setUserNickname(String nickname) {
        // Each field setter below follows this pattern: call the matching use case method, keep
        // the handle in that field's Subscription, pass the BaseResponse to the view method named
        // for the field, and route failures to showErrorView.
        subscriptionNickName = usecase.setUserNickName(nickname).subscribe(o -> UserNicknameResponse(o), o -> showErrorView(o));
    }
    final void UserNicknameResponse(BaseResponse baseResponse){
        view.resultNickname(baseResponse);
    }
    //改变性别
    public void changeSex(String sex) {
        // Passes the sex value as the first of six arguments and null for the other five. Unlike
        // setUserSex, failures here only print a stack trace through sexChangeErr, and no handle
        // is kept.
        usecase.changeUserProfile(sex, null, null, null, null, null)
                .subscribe(o -> sexChangeResponse(o), o -> sexChangeErr(o));
    }

    //设置地址
    public void setUserLocation(String bortherLocation) {
        subscriptionLoacation = usecase.setUserLocation(bortherLocation).subscribe(o -> setUserLocationResponse(o), o -> showErrorView(o));
    }
    final void setUserLocationResponse(BaseResponse baseResponse){
        view.resultLocation(baseResponse);
    }

    //设置生日
    public void setUserBirthday(String birthday) {
        subscriptionBirthday = usecase.setUserBirthday(birthday).subscribe(o -> setUserBirthdayResponse(o), o -> showErrorView(o));
    }
    final void setUserBirthdayResponse(BaseResponse baseResponse){
        view.resultBirthday(baseResponse);
    }

    //设置真实姓名
    public void setUserrealname(String realname) {
        subscriptionRealName = usecase.setUserRealName(realname).subscribe(o -> setUserrealnameResponse(o), o -> showErrorView(o));
    }
    final void setUserrealnameResponse(BaseResponse baseResponse){
        view.resultrealname(baseResponse);
    }
    //设置年龄
    public void setUserAge(String age) {
        subscriptionAge = usecase.setUserAge(age).subscribe(o -> UserAgeResponse(o), o -> showErrorView(o));
    }
    final void UserAgeResponse(BaseResponse baseResponse){
        view.resultAge(baseResponse);
    }
    //设置性别
    public void setUserSex(String sex) {
        subscriptionSex = usecase.setUserSex(sex).subscribe(o -> setUserSexResponse(o), o -> showErrorView(o));
    }
    final void setUserSexResponse(BaseResponse baseResponse){
        view.resultSex(baseResponse);
    }
    //设置身高
    public void setUserHeight(String height) {
        // The use case method name is used as it stands.
        subscriptionHeight = usecase.setUserHieght(height).subscribe(o -> UserHeightResponse(o), o -> showErrorView(o));
    }
    final void UserHeightResponse(BaseResponse baseResponse){
        view.resultHeight(baseResponse);
    }
    //设置体重
    public void setUserWeight(String weight) {
        subscriptionHeight = usecase.setUserweight(weight).subscribe(o -> UserWeightResponse(o), o -> showErrorView(o));
    }
    final void UserWeightResponse(BaseResponse baseResponse){
        view.resultWeight(baseResponse);
    }
    //设置签名
    public void setUserSignature(String sigature) {
        subscriptionSignature = usecase.setUserSignature(sigature).subscribe(o -> setUserSignatureResponse(o), o -> showErrorView(o));
    }
    final void setUserSignatureResponse(BaseResponse baseResponse){
        view.resultSignature(baseResponse);
    }

    public void updateUserLocation(String userLocation) {
        // Unlike the setters, this reply is a BaseResp rather than a BaseResponse, and it goes to
        // view.updateUserLocation.
        subscription = usecase.updateUserLocation(userLocation).subscribe(o -> updateUserLocationResponse(o), o -> showErrorView(o));
    }
    final void updateUserLocationResponse(BaseResp baseResponse){
        view.updateUserLocation(baseResponse);
    }

    /**
     * Does not call the view, so a failed changeSex request leaves the page unchanged apart from
     * the printed stack trace.
     */
    final void sexChangeErr(Throwable throwable) {
        throwable.printStackTrace();
    }
    final void sexChangeResponse(BaseResponse response) {
        view.sexChangeResponse(response);
    }

    /**
     * Sends the whole UserInfo through updateUserInfo, not only the avatar URL. Failures go to
     * the page-level error path.
     */
    public void changeRemoteAvatarUrl(UserInfo userInfo) {
        usecase.updateUserInfo(userInfo).subscribe(o -> changeUserInfoSuccess(o), o -> showChangeErr(o));
    }

    final void showChangeErr(Throwable throwable) {
        showErrorView(throwable);
    }

    final void changeUserInfoSuccess(BaseResponse response) {
        view.changeUserInfo(response);
    }

    /**
     * Along with onCreate, onStop and onPause, this hook has an empty body, so lifecycle events do
     * not affect any subscription held here.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException when the passed View is not a PersonalInfoView.
        view = ((PersonalInfoView)v);
    }
}
