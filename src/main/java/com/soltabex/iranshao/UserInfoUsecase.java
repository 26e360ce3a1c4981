/*
 * Gives presentation code one entry point to user data, forwarding each call to the injected
 * Repository. Most methods that get an Observable from the repository re-wrap it so the work is
 * subscribed on the executor scheduler and results arrive on the UI scheduler. Plain getters and
 * setters pass straight through on the caller's thread. The instance also holds paging state: the
 * ids pair read by getRunHistory, and the notification page counters read by getNotifyList,
 * getNotifyLikedList and getNotifyReplyList. Callers reset these with the init methods and advance
 * them with the update methods before fetching the next page.
 */
package com.soltabex.iranshao;

import android.content.ContentValues;

import com.soltabex.iranshao.entities.AccountResponse;
import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.BetweenStatusResponse;
import com.soltabex.iranshao.entities.BindListResponse;
import com.soltabex.iranshao.entities.BindResponse;
import com.soltabex.iranshao.entities.DiaryDetailResp;
import com.soltabex.iranshao.entities.DynamicVoteResponse;
import com.soltabex.iranshao.entities.FeedsResponse;
import com.soltabex.iranshao.entities.FollowResponse;
import com.soltabex.iranshao.entities.FollowedUsersResponse;
import com.soltabex.iranshao.entities.FollowingUsersResponse;
import com.soltabex.iranshao.entities.MeResponse;
import com.soltabex.iranshao.entities.MissingPlanResponse;
import com.soltabex.iranshao.entities.NewRunResponse;
import com.soltabex.iranshao.entities.NotifyLikedListResponse;
import com.soltabex.iranshao.entities.NotifyListResponse;
import com.soltabex.iranshao.entities.NotifyUnreadCountResponse;
import com.soltabex.iranshao.entities.OauthStateResponse;
import com.soltabex.iranshao.entities.PersonalPageResponse;
import com.soltabex.iranshao.entities.ProfileInfoResponse;
import com.soltabex.iranshao.entities.RaceInfoResponse;
import com.soltabex.iranshao.entities.RealmLocation;
import com.soltabex.iranshao.entities.RealmOfflineTrack;
import com.soltabex.iranshao.entities.RecommondTopicResponse;
import com.soltabex.iranshao.entities.ResetPassworldResponse;
import com.soltabex.iranshao.entities.RunHistoryResponse;
import com.soltabex.iranshao.entities.RunInfo;
import com.soltabex.iranshao.entities.RunInfoListResponse;
import com.soltabex.iranshao.entities.TimeLineResponse;
import com.soltabex.iranshao.entities.TrainPlanFollowingResponse;
import com.soltabex.iranshao.entities.TrainPlansWeeksResponse;
import com.soltabex.iranshao.entities.UpPhotoResponse;
import com.soltabex.iranshao.entities.UserConnectErrorsResponse;
import com.soltabex.iranshao.entities.UserInfo;
import com.soltabex.iranshao.entities.VerifyCodeResponse;
import com.soltabex.iranshao.entities.VersionResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.entities.response.TrainPlanSummaryResp;
import com.soltabex.iranshao.repository.Repository;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.LocalDate;

import rx.Observable;
import rx.Scheduler;

/**
 * Extends Usecase with String as its type argument, which matches the return type of
 * buildObservable.
 */
public class UserInfoUsecase extends Usecase<String> {

    /**
     * Scheduler that observeOn hands emissions to, so subscribers receive onNext, onError and
     * onCompleted there.
     */
    private final Scheduler uiThread;
    /**
     * Scheduler that subscribeOn uses, so the repository call starts on it.
     */
    private final Scheduler executorThread;

    /**
     * Two-element paging pair passed whole to getRunHistory. Every method that writes index 0 sets
     * it to 50. Index 1 starts at 1 and rises by one per updateIDs call, so after two calls the
     * array is {50, 3}.
     */
    private int[] ids = {50, 1};
    /**
     * Notification list page size and page number, sent to the repository as decimal strings. The
     * update and init methods only ever reset the size to 50.
     */
    private int notify_per_page = 50;
    private int notify_page = 1;
    /**
     * notify_liked_page is the one counter read by both getNotifyLikedList and getNotifyReplyList,
     * so the two lists share a page position.
     */
    private int notify_liked_per_page = 10;
    private int notify_liked_page = 1;

    /**
     * The constructor is the only place this field is assigned.
     */
    private Repository repository;

    @Inject
    public UserInfoUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
                           @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    /**
     * Observable.just emits the constant once and completes when subscribed. It touches neither
     * the repository nor either scheduler, so it runs on the subscribing thread.
     */
    @Override
    public Observable<String> buildObservable() {
        return Observable.just("com_soltabex_iranshao");
    }

    /**
     * These three getters take the same int type key and return the repository's stored string for
     * it, synchronously on the caller's thread.
     */
    public  String getOauthAccessToken(int type){
        return repository.getOauthAccessToken(type);
    }
    public  String getOauthExpires(int type){
        return repository.getOauthExpires(type);
    }
    public  String getOauthRefreshToken(int type){
        return repository.getOauthRefreshToken(type);
    }

    /**
     * Unlike most network calls here, this returns the repository Observable with no observeOn or
     * subscribeOn, so the caller's own scheduling decides the threads.
     */
    public Observable<VerifyCodeResponse> verify_code(String phone){
        return repository.verify_code(phone);
    }

    /**
     * Read synchronously on the caller's thread, with no Observable involved.
     */
    public String getAccessToken(){
        return  repository.getAccessToken();
    }
    public String getUserSlug(){
        return  repository.getUserSlug();
    }

    public boolean getRemindNewFeature(){
        return repository.getRemindNewFeature();
    }
    public void setRemindNewFeature(boolean state){
        repository.setRemindNewFeature(state);
    }

    public void setAccessToken(String accessToken){
        repository.setAccessToken(accessToken);
    }

    public void setUserSlug(String UserSlug){
        repository.setUserSlug(UserSlug);
    }

    /**
     * Pattern shared by most methods below: subscribeOn makes the repository work start on the
     * executor scheduler wherever it sits in the chain, and observeOn moves delivery to the UI
     * scheduler. Nothing runs until someone subscribes.
     */
    public Observable<OauthStateResponse> oauthState(){
        return repository.oauthState()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<String> oauthUnbind(String slug){
        return repository.oauthUnbind(slug)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Sends a whole UserInfo in one call, where the setUser* methods below each send a single
     * field.
     */
    public Observable<BaseResponse> updateUserInfo(UserInfo data){
        return repository.updateUserInfo(data)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResp> updateUserLocation(String location){
        return repository.updateUserLocation(location)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Sends the current ids pair; call updateIDs after a page arrives to move to the next one, or
     * initIDs to start again from {50, 1}. The array is passed by reference, so values changed
     * before the repository reads it are the ones it sees.
     */
    public Observable<RunHistoryResponse> getRunHistory(){
        return repository.getRunHistory(ids)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * The page is taken explicitly here, so ids is neither read nor changed.
     */
    public Observable<RunInfoListResponse> getRunInfoList(int page){
        return repository.getRunInfoList(page)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Resets index 0 to 50 and adds one to index 1, for example {50, 1} becomes {50, 2}. There is
     * no upper bound on index 1.
     */
    public void updateIDs(){
        ids[0] = 50;
        ids[1] ++;
    }

    /**
     * Restores the starting pair {50, 1}, so the next getRunHistory asks for the first page again.
     */
    public void initIDs(){
        ids[0] = 50;
        ids[1] = 1;
    }

    public Observable<List<WebViewConfig>> getUserPostView(){
        return repository.getUserPostView()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * The ContentValues are forwarded unchanged, and the Long result comes from the repository.
     */
    public Observable<Long> setUserPostView(ContentValues cv){
        return repository.setUserPostView(cv)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<ProfileInfoResponse> getUserProfile(){
        return repository.getUserProfile()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Each single-field setter calls a differently named repository method, for example setUserSex
     * calls updateGender and setUserBirthday calls updatebirthday. All of them take a String, so
     * numeric fields such as age, height and weight must be formatted by the caller.
     */
    public Observable<BaseResponse> setUserNickName(String name){
        return repository.updateUserNickName(name)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> setUserAge(String age){
        return repository.updateUserAge(age)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> setUserHieght(String Height){
        return repository.updateUserHeight(Height)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> setUserweight(String Weght){
        return repository.updateUserWeight(Weght)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> setUserRealName(String name){
        return repository.updateUserRealName(name)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> setUserSignature(String signature){
        return repository.updateSignature(signature)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> setUserSex(String sex){
        return repository.updateGender(sex)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> setUserBirthday(String birthday){
        return repository.updatebirthday(birthday)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> setUserLocation(String location){
        return repository.updateLocation(location)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<AccountResponse> getAccountInfo(){
        return repository.getAccountInfo()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Takes the same three arguments as setPawssword but calls upDatePassword rather than
     * setPassword.
     */
    public Observable<BaseResponse> updatePassword(String previous_password,String password,String act){
        return repository.upDatePassword(previous_password,password,act)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Synchronous read of the selected day, without scheduling.
     */
    public LocalDate getSelectedDay(){
        return repository.getSelectedDayOfMonth();
    }

    /**
     * LocalDate.equals compares year, month and day, so two separately created objects for the
     * same date give true. The repository is asked twice, once for today and once for the selected
     * day.
     */
    public boolean isSelctedToday(){
        return repository.getToday().equals( repository.getSelectedDayOfMonth());
    }

    public LocalDate getToday(){
        return repository.getToday();
    }

    /**
     * deleteRecord, passRecord and unPassRecord each take only the record id and return a
     * BaseResponse.
     */
    public Observable<BaseResponse> deleteRecord(String id){
        return repository.deleteRecord(id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> passRecord(String id){
        return repository.passRecord(id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> unPassRecord(String id){
        return repository.unPassRecord(id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }


    /**
     * getVertifyCode and checkVertifyCode take the same mobile and zone pair; the check call adds
     * the code, and isVoice is only sent on the request call.
     */
    public Observable<BaseResponse> getVertifyCode(String mobile,String zone,boolean isVoice){
       return repository.getVertifyCode(mobile,zone,isVoice)
               .observeOn(uiThread)
               .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> checkVertifyCode(String mobile,String zone,String verify_code){
        return repository.checkVertifyCode(mobile,zone,verify_code)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Email version of the code request, with no zone argument.
     */
    public Observable<BaseResponse> getVertifyCodeEmail(String email,boolean isVoice){
        return repository.getVertifyCodeEmail(email,isVoice)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> setAccountPhone(String mobile,String code){
        return repository.setAccountPhone(mobile,code)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> setAccountEmail(String email,String code){
        return repository.setAccountEmail(email,code)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<VersionResponse> version(){
        return repository.version()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<MissingPlanResponse> missingPlan(){
        return repository.missingPlan()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Sends mobile, new password and code, in contrast to setPawssword, which sends the previous
     * password.
     */
    public Observable<BaseResponse> setNewPawssword(String mobile,String password,String code){
        return repository.setNewPassword(mobile,password,code)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }
    public Observable<BaseResponse> setPawssword(String pre_password,String password,String act){
        return repository.setPassword(pre_password,password,act)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public boolean getUserHistoryChange(){
        return repository.getUserHistoryChange();
    }

    public void setUserHistoryChange(boolean change){
        repository.setUserHistoryChange(change);
    }

    public Observable<TrainPlansWeeksResponse> trainPlansWeeks(String id){
        return repository.trainPlansWeeks(id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> deleteAuto(String id){
        return repository.deleteAuto(id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<MeResponse> getMeInfo(){
        return repository.getMeInfo()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<RaceInfoResponse> getRaceInfo(){
        return repository.getRaceInfo()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Eleven String arguments are forwarded in the same positional order to bindOuath. Because
     * they share one type, a swapped argument still compiles.
     */
    public Observable<BindResponse> bindOua(String provider, String uid, String oua_access_token, String expires_in , String refresh_token, String screen_name, String location,
                                            String signature, String profile_image_url, String gender, String union_id){
        return repository.bindOuath(provider, uid, oua_access_token, expires_in , refresh_token, screen_name, location,
                signature , profile_image_url, gender, union_id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BindListResponse> getBindList(){
        return repository.getBindList()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> setJpush(String registrationId,String versionName){
        return repository.setJpush(registrationId,versionName)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<String> putActionSetsState(String id,String refer){
        return repository.putActionSetsState(id,refer)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Stores a flag per date string, and getMissingPlanDialogRecord reads it back with the same
     * key. Both run synchronously.
     */
    public void setMissingPlanDialogRecord(String date,boolean isIgnore){
        repository.setMissingPlanDialogRecord(date,isIgnore);
    }
    public boolean getMissingPlanDialogRecord(String date){
        return repository.getMissingPlanDialogRecord(date);
    }


    /**
     * Local unread counts come in four get and set pairs: like, system, message and replies. They
     * are separate from getNotifyUnreadCount, which returns an Observable from the repository.
     */
    public int getNotifyUnreadLikeCountLocal(){
        return repository.getNotifyUnreadLikeCountLocal();
    }

    public void setNotifyUnreadLikeCountLocal(int countLike){
        repository.setNotifyUnreadLikeCountLocal(countLike);
    }

    public int getNotifyUnreadSystemCountLocal(){
        return repository.getNotifyUnreadSystemCountLocal();
    }
    public void setNotifyUnreadSystemCountLocal(int countSystem){
        repository.setNotifyUnreadSystemCountLocal(countSystem);
    }
    public int getNotifyUnreadMessageCountLocal(){
        return repository.getNotifyUnreadMessageCountLocal();
    }
    public void setNotifyUnreadMessageCountLocal(int countMessage){
        repository.setNotifyUnreadMessageCountLocal(countMessage);
    }

    public Observable<NotifyUnreadCountResponse> getNotifyUnreadCount(){
        return repository.getNotifyUnreadCount()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * The ints become strings by concatenation with "", so the defaults send "50" and "1". The
     * values are read when this method is called, so a later updateNotifyPages does not change an
     * Observable that has already been returned.
     */
    public Observable<NotifyListResponse> getNotifyList(){
        return repository.getNotifyList(notify_per_page+"",notify_page+"")
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> putNotifyRead(String id){
        return repository.putNotifyRead(id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Moves to the next page and puts the page size back to 50.
     */
    public void updateNotifyPages(){
        notify_page ++;
        notify_per_page = 50;
    }

    /**
     * Returns to page 1 with a page size of 50 before reloading the list from the start.
     */
    public void initNotifyPages(){
        notify_page = 1;
        notify_per_page = 50;
    }

    /**
     * Advancing this counter moves both the liked list and the reply list, because they read the
     * same field.
     */
    public void updateNotifyLikesPages(){
        notify_liked_page ++;
        notify_liked_per_page = 10;
    }

    public void initNotifyLikesPages(){
        notify_liked_page = 1;
        notify_liked_per_page = 10;
    }

    public Observable<BindResponse> forcebind(int id){
        return repository.forceBind(id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Type and page are passed through as given, so the caller, not this class, keeps the paging
     * state.
     */
    public Observable<FeedsResponse> getfeedList(String type,String page){
        return repository.getFeedList(type,page)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<TimeLineResponse> getFollowPersonDynamic(String type,String page){
        return repository.getFollowingPersonDynamic(type,page)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<DynamicVoteResponse> dynamicVote(String id,String type){
        return repository.voteUp(id,type)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * notify_liked_page is passed by value when this is called, so later counter updates do not
     * affect this Observable.
     */
    public Observable<NotifyLikedListResponse> getNotifyLikedList(){
        return repository.getNotifyLikedList(notify_liked_page)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Reads the same page counter as getNotifyLikedList and returns the same response type.
     */
    public Observable<NotifyLikedListResponse> getNotifyReplyList(){
        return repository.getNotifyReplyList(notify_liked_page)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<RecommondTopicResponse> getRecommondTopic(){
        return repository.getRecommondTopic()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }


    /**
     * The key is today's date from LocalDate.toString in ISO yyyy-MM-dd form, so each calendar day
     * has its own stored target. After midnight a different key is read.
     */
    public String getTodayRunTarget(){
        return repository.getTodayRunTarget(repository.getToday().toString());
    }

    /**
     * Writes under the same per-day key that getTodayRunTarget reads.
     */
    public void setTodayRunTarget(String runTarget){
        repository.setTodayRunTarget(repository.getToday().toString(),runTarget);
    }

    public boolean getAppMainStart () {
        return repository.getAppMainStart();
    }

    public void setAppMainStart(boolean isMainStart) {
        repository.setAppMainStart(isMainStart);
    }

    /**
     * next_id and limit act as a cursor that the caller carries from one response to the next
     * request.
     */
    public Observable<TimeLineResponse> getUserStatus(String slug,String next_id,String limit){
        return repository.getUserStatus(slug,next_id,limit)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> deleteStatus(String id){
        return repository.deleteStatus(id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Saves the tab index synchronously, and restoreOnStopTabSelected returns the stored value.
     */
    public void saveOnStopTabSelected(int position){
        repository.saveOnStopTabSelected(position);
    }

    public int restoreOnStopTabSelected(){
        return repository.restoreOnStopTabSelected();
    }

    public boolean getLoginState(){
        return repository.getLoginState();
    }

    public Observable<TrainPlanFollowingResponse> trainPlanFollowing(){
        return repository.trainPlanFollowing()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public void setStartDate(String startDate){
        repository.setStartDate(startDate);
    }

    public String getStartDate(){
        return  repository.getStartDate();
    }

    public Observable<PersonalPageResponse> getPersonalPageInfo(String slug) {
        return repository.PersonalPage(slug)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Synchronous, so it runs on the caller's thread.
     */
    public ArrayList<RealmOfflineTrack> queryOfflineTrack() {
        return repository.queryOfflineTrack();
    }

    public Observable<NewRunResponse> newRun(RunInfo Info) {
        return repository.newRun(Info)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * No schedulers are applied here, so threading is left to the repository and the subscriber.
     * getRunningLocation is the synchronous form with the same id and count.
     */
    public Observable<LinkedList<LinkedList<RealmLocation>>> getRunningLocationObservable(int id,int count) {
        return repository.getRunningLocationObservable(id, count);
    }

    public LinkedList<LinkedList<RealmLocation>> getRunningLocation(int id, int count) {
       return repository.getRunningLocation(id, count);
    }

    public void deleteOfflineTrack() {
        repository.deleteOfflineTrack();
    }

    public boolean hasOfflineTrack() {
        return repository.hasOfflineTrack();
    }

    /**
     * Within this class, this is the only method that writes the flag; deleteOfflineTrack does not
     * change it.
     */
    public void setHasOfflineTrack(boolean has) {
        repository.setHasOfflineTrack(has);
    }

    public int getNotifyUnreadRepliesCountLocal(){
        return repository.getNotifyUnreadRepliesCountLocal();
    }

    public void setNotifyUnreadRepliesCountLocal(int countReplies){
        repository.setNotifyUnreadRepliesCountLocal(countReplies);
    }

    public Observable<UserConnectErrorsResponse> userConnectErrors() {
        return repository.userConnectErrors()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Stores content under title, and getIgnoreUserConnectError looks it up by the same title.
     */
    public void ignoreUserConnectError(String title, String content) {
        repository.ignoreUserConnectError(title, content);
    }

    public String getIgnoreUserConnectError(String title) {
        return repository.getIgnoreUserConnectError(title);
    }

    public void clearIgnoreShow() {
        repository.clearIgnoreShow();
    }

    /**
     * Takes no arguments, so the repository decides what is uploaded.
     */
    public Observable<UpPhotoResponse> uploadPhoto(){
        return repository.upPhoto()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Six strings are forwarded in this fixed positional order.
     */
    public Observable<BaseResponse> changeUserProfile(String gender, String birthday, String height, String weight, String max_heart_rate, String resting_heart_rate) {
        return repository.changeUserProfile(gender,birthday,height,weight, max_heart_rate, resting_heart_rate)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * follow and unfollow take a user slug and both return FollowResponse.
     */
    public Observable<FollowResponse> follow(String slug){
        return repository.follow(slug)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<FollowResponse> unfollow(String slug){
        return repository.unfollow(slug)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Cursor paging through nextId and limit, as in followedList below.
     */
    public Observable<FollowingUsersResponse> followingList(String slug, String nextId, String limit){
        return  repository.followingUser(slug,nextId,limit)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<FollowedUsersResponse> followedList(String slug,String nextId,String limit){
        return  repository.followedUser(slug,nextId,limit)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BetweenStatusResponse> betweenStatus(){
        return  repository.betweenStatus()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<TrainPlanSummaryResp> trainPlanSummary(String showId) {
        return  repository.trainPlanSummary(showId)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Calls GenerateTrainPlanPostBy with the plan id and post text.
     */
    public Observable<BaseResponse> makeFeed(String id, String text){
        return repository.GenerateTrainPlanPostBy(id, text)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Sets a per-id flag, and getTrainPlanFinish reads it back by the same id. This class has no
     * method that clears it.
     */
    public void setTrainPlanFinish(String id) {
        repository.setTrainPlanFinish(id);
    }

    public boolean getTrainPlanFinish(String id) {
        return repository.getTrainPlanFinish(id);
    }

    /**
     * Icon URL and nickname are stored and read synchronously through the repository.
     */
    public void setUserIconUrl(String setUserIconUrl){
        repository.setUserIconUrl(setUserIconUrl);
    }

    public  String getUserIconUrl(){
        return  repository.getUserIconUrl();
    }

    public  String getNickName(){
        return repository.getNickName();
    }

    public  void saveNickName(String nickName){
        repository.saveNickName(nickName);
    }
    /**
     * Returns the detail for one diary id on the usual executor-to-UI scheduling.
     */
    public  Observable<DiaryDetailResp> getDiaryDesc(String id){
        return repository.getDiaryDesc(id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * The password and its confirmation are not compared here; both are forwarded exactly as
     * given.
     */
    public  Observable<ResetPassworldResponse> resetPasswordAndLogin(String account, String password, String password_comfirm, String code){
        return repository.resetPasswordAndLogin(account,password,password_comfirm,code)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }
}
