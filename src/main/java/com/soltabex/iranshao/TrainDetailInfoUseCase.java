/*
 * Exposes the repository's training-plan, search, topic, status, profile and account-binding calls
 * as Observables, each wrapped the same way. The repository work is subscribed on the injected
 * executor scheduler, and emitted results are observed on the ui scheduler. Methods share only the
 * repository and the two schedulers set at construction; they hold no other state and need no call
 * order. Arguments, mostly strings, go to the repository unchanged and in the same order, and none
 * of them is checked here.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.BindListOther;
import com.soltabex.iranshao.entities.BindResponse;
import com.soltabex.iranshao.entities.DetailTrainInfoResponse;
import com.soltabex.iranshao.entities.DynamicTrainInfoResponse;
import com.soltabex.iranshao.entities.FeedDetailResponse;
import com.soltabex.iranshao.entities.GenerateTrainInfoResponde;
import com.soltabex.iranshao.entities.PostStatusesResponse;
import com.soltabex.iranshao.entities.ProfileInfoResponse;
import com.soltabex.iranshao.entities.RecentExerciseInfo;
import com.soltabex.iranshao.entities.SearchResponse;
import com.soltabex.iranshao.entities.TopicDescriptionResponse;
import com.soltabex.iranshao.entities.TopicResponse;
import com.soltabex.iranshao.entities.TrainListResponse;
import com.soltabex.iranshao.entities.TrainPlansWeeksResponse;
import com.soltabex.iranshao.entities.UpPhotoResponse;
import com.soltabex.iranshao.entities.UserExerciseInfo;
import com.soltabex.iranshao.entities.UserTrainPlanResponse;
import com.soltabex.iranshao.entities.WeekAndDaysResponse;
import com.soltabex.iranshao.entities.WeekDetailTrainInfoResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class TrainDetailInfoUseCase extends Usecase<String> {

    /**
     * Unlike the schedulers this field is not final, though only the constructor assigns it.
     */
    private Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public TrainDetailInfoUseCase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread){
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }


    @Override
    public Observable<String> buildObservable() {
        return null;
    }

    /**
     * Delegates to repository.traindetraininginfo with the int plan id unchanged and emits a
     * DetailTrainInfoResponse on uiThread.
     */
    public Observable<DetailTrainInfoResponse> makeOrCheckPlan(int trainPlanId){
        return repository.traindetraininginfo(trainPlanId)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<DynamicTrainInfoResponse> dynamicTrainInfo(int trainPlanId){
        return repository.dynamicTrainInfo(trainPlanId)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }



    /**
     * The RecentExerciseInfo is forwarded as is.
     */
    public Observable<WeekAndDaysResponse> RecentIExerciseInfo(RecentExerciseInfo recentExerciseInfo){
        return repository.recentExerciseInfo(recentExerciseInfo)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Maps to the differently named repository.achieveUserTrainInfo and passes the
     * UserExerciseInfo object along.
     */
    public Observable<UserTrainPlanResponse> generateUserTrainInfo(UserExerciseInfo info){
        return repository.achieveUserTrainInfo(info)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * The week is a string while planId is an int; both go straight to weekTrainInfo.
     */
    public Observable<WeekDetailTrainInfoResponse> getWeekTrainInfo(int planId, String week){
        return repository.weekTrainInfo(planId,week)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }


    /**
     * kw passes through unchanged, so an empty or null keyword reaches the repository as given.
     */
    public Observable<SearchResponse> getSearchResult(String kw){
        return repository.getSearchResult(kw)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<TrainListResponse> getTrainPlanList(){
        return repository.getTrainPlanList()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * The plan id is a String here, unlike the int ids taken by makeOrCheckPlan and
     * dynamicTrainInfo; it maps to repository.stopTrain.
     */
    public Observable<BaseResponse> getTrainStop(String trainPlanId){
        return  repository.stopTrain(trainPlanId)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<TopicResponse> getTopicList(){
        return repository.getTopicList()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<TopicDescriptionResponse> getTopicDesc(String topic_id){
        return repository.getTopicDesc(topic_id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * All eight values are strings, including the coordinates and both share flags, and they keep
     * their order when handed to postStatuses.
     */
    public Observable<PostStatusesResponse> postStatuses(String body,String location, String latitude, String longitude, String photo_url, String exercise_id, String share_to_weibo, String share_to_weixin){
        return repository.postStatuses(body,location,latitude,longitude,photo_url,exercise_id,share_to_weibo,share_to_weixin)
                .observeOn(uiThread)
                .subscribeOn(executorThread);

    }

    /**
     * The page is a string here, unlike the int paging used elsewhere in these use cases.
     */
    public Observable<FeedDetailResponse> getTopicDetailDynamic(String topic_id, String type, String recommend, String page){
        return  repository.getTopicDetailDynamic(topic_id,type,recommend,page)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BindListOther> getBindistOther(){
        return  repository.getBindistOther()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * The eleven values keep their order, so ouaAccess_token is the third argument of
     * repository.bindOuath and unid the last.
     */
    public Observable<BindResponse> bindOua(String provider,String uid,String ouaAccess_token,String expires_in,String refresh_token,String screen_name,String location,String signature,String profile_image_url,String gender, String unid){
        return repository.bindOuath(provider,uid,ouaAccess_token,expires_in,refresh_token,screen_name,location,signature,profile_image_url,gender,unid)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Maps to repository.deleteStatus with the id unchanged.
     */
    public Observable<BaseResponse> deleteDynamic(String id){
        return repository.deleteStatus(id)
                .observeOn(uiThread)
                .subscribeOn(executorThread);

    }
    /**
     * Emits the same DetailTrainInfoResponse type as makeOrCheckPlan, but it comes from
     * repository.getCustomPlan and is keyed by a string item id.
     */
    public Observable<DetailTrainInfoResponse> getCustomPlanDetail(String itemId){
        return repository.getCustomPlan(itemId)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<ProfileInfoResponse> getUserProfile(){
        return repository.getUserProfile()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * All six profile values are strings, including the heart rates, and go to changeUserProfile
     * in the same order.
     */
    public  Observable<BaseResponse> changeUserProfile(String gender, String age, String height, String weight, String maxHeartRate, String heartRateAtRest){
        return repository.changeUserProfile(gender,age,height,weight,maxHeartRate,heartRateAtRest)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<GenerateTrainInfoResponde> postBasicTrianInfo(String recentRunDistance, String runDuration,String lastMonthRun,String trainNo,String expectDuration){
        return repository.postBasicTrianInfo(recentRunDistance, runDuration,lastMonthRun,trainNo,expectDuration)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Eleven strings are forwarded in order; Weeks, wDays and days_per_week travel as separate
     * arguments, and this layer does not reconcile them.
     */
    public Observable<UserTrainPlanResponse> generateTrainPlan(String recentRunDistance, String recentRunDuration,String lastMonthRun,String trainNo,String execpetDuration,String Weeks,String wDays,String startDate,String execpetRunStrength,String raceId,String days_per_week){
        return repository.generateTrainPlan(recentRunDistance, recentRunDuration,lastMonthRun,trainNo,execpetDuration,Weeks,wDays,startDate,execpetRunStrength,raceId,days_per_week)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Takes no arguments, so the repository's upPhoto receives nothing from this layer.
     */
    public Observable<UpPhotoResponse> upPhoto(){
        return  repository.upPhoto()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Maps to repository.trainPlansWeeks with the string id unchanged.
     */
    public Observable<TrainPlansWeeksResponse> trainPlanInfo(String trainPlanId){
        return repository.trainPlansWeeks(trainPlanId)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    public Observable<BaseResponse> GenerateTrainPlanPostBy(String act,String referenceBy){
        return repository.GenerateTrainPlanPostBy(act,referenceBy)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }
}
