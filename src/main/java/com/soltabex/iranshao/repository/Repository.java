/*
 * Declares the one contract through which the app reaches both remote endpoints and values kept on
 * the device, so callers depend on this interface and not on a concrete class. Members returning
 * an rx Observable hand their result or error to a subscriber. Members with plain types such as
 * boolean, int, String, LocalDate or a list return their value directly to the caller. Many
 * members are declared as set/get pairs over one named value, such as setAccessToken with
 * getAccessToken, and several related groups (search history, offline tracks, unread counts,
 * calendar offsets) share the key or index types they take.
 */
package com.soltabex.iranshao.repository;

import android.content.ContentValues;

import com.soltabex.iranshao.entities.AccountResponse;
import com.soltabex.iranshao.entities.ActionSetResponse;
import com.soltabex.iranshao.entities.ArticleDetailResp;
import com.soltabex.iranshao.entities.ArticleResponse;
import com.soltabex.iranshao.entities.AuthUser;
import com.soltabex.iranshao.entities.AuthUserSimple;
import com.soltabex.iranshao.entities.AuthorizationsResponse;
import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.BetweenStatusResponse;
import com.soltabex.iranshao.entities.BindListOther;
import com.soltabex.iranshao.entities.BindListResponse;
import com.soltabex.iranshao.entities.BindResponse;
import com.soltabex.iranshao.entities.CalendarDayResponse;
import com.soltabex.iranshao.entities.CalendarResponse;
import com.soltabex.iranshao.entities.DetailTrainInfoResponse;
import com.soltabex.iranshao.entities.DevicesListResponse;
import com.soltabex.iranshao.entities.DialogDetailResponse;
import com.soltabex.iranshao.entities.DialogsListResponse;
import com.soltabex.iranshao.entities.DiaryDetailResp;
import com.soltabex.iranshao.entities.DynamicTrainInfoResponse;
import com.soltabex.iranshao.entities.DynamicVoteResponse;
import com.soltabex.iranshao.entities.FeedDetailRaceResponse;
import com.soltabex.iranshao.entities.FeedDetailResponse;
import com.soltabex.iranshao.entities.FeedDetailUserResponse;
import com.soltabex.iranshao.entities.FeedsResponse;
import com.soltabex.iranshao.entities.FollowResponse;
import com.soltabex.iranshao.entities.FollowedUsersResponse;
import com.soltabex.iranshao.entities.FollowingUsersResponse;
import com.soltabex.iranshao.entities.GenerateTrainInfoResponde;
import com.soltabex.iranshao.entities.HomeResponse;
import com.soltabex.iranshao.entities.MeResponse;
import com.soltabex.iranshao.entities.MissingPlanResponse;
import com.soltabex.iranshao.entities.NewExerciseResponse;
import com.soltabex.iranshao.entities.NewRunResponse;
import com.soltabex.iranshao.entities.NewsTypeDescResp;
import com.soltabex.iranshao.entities.NotifyLikedListResponse;
import com.soltabex.iranshao.entities.NotifyListResponse;
import com.soltabex.iranshao.entities.NotifyUnreadCountResponse;
import com.soltabex.iranshao.entities.OauthStateResponse;
import com.soltabex.iranshao.entities.PersonalPageResponse;
import com.soltabex.iranshao.entities.PhoneRegisterResponse;
import com.soltabex.iranshao.entities.PostStatusesResponse;
import com.soltabex.iranshao.entities.ProfileInfoResponse;
import com.soltabex.iranshao.entities.RaceInfoResponse;
import com.soltabex.iranshao.entities.RealmLocation;
import com.soltabex.iranshao.entities.RealmOfflineTrack;
import com.soltabex.iranshao.entities.RecentExerciseInfo;
import com.soltabex.iranshao.entities.RecommondTopicResponse;
import com.soltabex.iranshao.entities.RegSetsResponse;
import com.soltabex.iranshao.entities.RegisterUser;
import com.soltabex.iranshao.entities.RepliesResponse;
import com.soltabex.iranshao.entities.ReplyResponse;
import com.soltabex.iranshao.entities.ResetPassworldResponse;
import com.soltabex.iranshao.entities.RunHistoryResponse;
import com.soltabex.iranshao.entities.RunInfo;
import com.soltabex.iranshao.entities.RunInfoListResponse;
import com.soltabex.iranshao.entities.RunRankResponse;
import com.soltabex.iranshao.entities.RundisplayResponse;
import com.soltabex.iranshao.entities.SearchResponse;
import com.soltabex.iranshao.entities.StartUpResponse;
import com.soltabex.iranshao.entities.StatisticsAllResponse;
import com.soltabex.iranshao.entities.StatisticsDaysResponse;
import com.soltabex.iranshao.entities.StatisticsMonthsResponse;
import com.soltabex.iranshao.entities.StatisticsWeeksResponse;
import com.soltabex.iranshao.entities.SwitchStateResponse;
import com.soltabex.iranshao.entities.TimeLineResponse;
import com.soltabex.iranshao.entities.TopicDescriptionResponse;
import com.soltabex.iranshao.entities.TopicResponse;
import com.soltabex.iranshao.entities.TrainListResponse;
import com.soltabex.iranshao.entities.TrainPlanFollowingResponse;
import com.soltabex.iranshao.entities.TrainPlansWeeksResponse;
import com.soltabex.iranshao.entities.TrainPostDetailResp;
import com.soltabex.iranshao.entities.UpPhotoResponse;
import com.soltabex.iranshao.entities.UserConnectErrorsResponse;
import com.soltabex.iranshao.entities.UserExerciseInfo;
import com.soltabex.iranshao.entities.UserInfo;
import com.soltabex.iranshao.entities.UserLoginResponse;
import com.soltabex.iranshao.entities.UserTrainPlanResponse;
import com.soltabex.iranshao.entities.VerifyCodeResponse;
import com.soltabex.iranshao.entities.VersionResponse;
import com.soltabex.iranshao.entities.WXUserinfoResponse;
import com.soltabex.iranshao.entities.WaterMarkerResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.entities.WeekAndDaysResponse;
import com.soltabex.iranshao.entities.WeekDetailTrainInfoResponse;
import com.soltabex.iranshao.entities.XLUserinfoResponse;
import com.soltabex.iranshao.entities.response.ChinaCityResp;
import com.soltabex.iranshao.entities.response.CityResponse;
import com.soltabex.iranshao.entities.response.CountryResponse;
import com.soltabex.iranshao.entities.response.FindFriendResponse;
import com.soltabex.iranshao.entities.response.FirstExerciseDay;
import com.soltabex.iranshao.entities.response.NewsListResp;
import com.soltabex.iranshao.entities.response.NewsTypeArticleResp;
import com.soltabex.iranshao.entities.response.NewsTypeDiaryResp;
import com.soltabex.iranshao.entities.response.PreRaceResp;
import com.soltabex.iranshao.entities.response.RegistrationListResponse;
import com.soltabex.iranshao.entities.response.RegistrationResp;
import com.soltabex.iranshao.entities.response.SearchHomeResp;
import com.soltabex.iranshao.entities.response.SocietyUserListResponse;
import com.soltabex.iranshao.entities.response.SpecialListResp;
import com.soltabex.iranshao.entities.response.SpecialTypeResp;
import com.soltabex.iranshao.entities.response.TrainPlanSummaryResp;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.threeten.bp.LocalDate;

import retrofit2.Response;

import rx.Observable;

/**
 * Any class implementing this interface must define every member below, since none has a default
 * body; adding a member here forces a change in each implementation.
 */
public interface Repository {
    boolean isFirstSetup();

    void setFirstSetup(boolean firstSetup);

    void setAppMainStart(boolean start);

    boolean getAppMainStart();

    boolean getAppDevFlag();

    void setAppDevFlag(boolean devFlag);

    /**
     * Declared with no arguments and no result, so a caller learns nothing back from this call and
     * has to read any effect through other members.
     */
    void updateRestApi();

    void setAccessToken(String accessToken);

    String getAccessToken();

    String getStartDate();

    void setStartDate(String startDate);

    void setSearchHomeString(String string);

    /**
     * The history arrives as an Observable carrying one ArrayList of strings, so a caller
     * subscribes to read it instead of getting it back directly. It sits between a setter that
     * takes one string and a clear method for the same home list, and the friend and race lists
     * below repeat that same trio.
     */
    Observable<ArrayList<String>> getSearchHomeStrings();

    void clearSearchHomeString();

    void setSearchFriendString(String string);

    Observable<ArrayList<String>> getSearchFriendStrings();

    void clearSearchFriendString();

    void setSearchRaceString(String string);

    Observable<ArrayList<String>> getSearchRaceStrings();

    void clearSearchRaceString();

    /**
     * Account and password go in as plain strings, and the login result reaches the caller only
     * through the emitted UserLoginResponse or the stream's error path.
     */
    Observable<UserLoginResponse> userLogin(String account, String password);

    boolean getUserHistoryChange();

    void setUserHistoryChange(boolean change);

    /**
     * All three download members return Retrofit's Response wrapper around a raw OkHttp
     * ResponseBody rather than a parsed entity, so the caller sees the HTTP status and headers and
     * reads the bytes itself. By OkHttp's rules a ResponseBody holds an open stream and must be
     * closed once consumed.
     */
    Observable<Response<ResponseBody>> downloadVideo2(String url);

    Observable<Response<ResponseBody>> downloadVideo(String url);

    Observable<Response<ResponseBody>> downloadAudio(String url);

    Observable<UpPhotoResponse> upPhoto();

    Observable<BaseResponse> updatebirthday(String birthday);

    Observable<BaseResponse> updateGender(String gender);

    Observable<BaseResponse> updateLocation(String location);

    Observable<BaseResponse> updateSignature(String signature);

    /**
     * Takes the same fields the single-field updaters above send one at a time, plus nickname and
     * a filePath, all as Strings in this fixed order. Swapping two arguments still compiles but
     * sends each value under the wrong field, so callers must keep the order exactly.
     */
    Observable<BaseResponse> changeUserProfile(String nickname, String signature, String gender, String location, String birthday, String filePath);

    Observable<MeResponse> getMeInfo();

    Observable<HomeResponse> getHome();

    /**
     * Paging values here travel as Strings, for example page "2" with perPage "20", while members
     * such as getRunInfoList and newsTypeDiary take ints, so callers convert depending on which
     * member they use.
     */
    Observable<TimeLineResponse>  getUserStatus(String userId, String page, String perPage);

    Observable<BaseResponse> deleteStatus(String id);

    Observable<WaterMarkerResponse> getWaterMarker();

    Observable<RaceInfoResponse> getRaceInfo();

    Observable<ProfileInfoResponse> getUserProfile();

    /**
     * All four parameters are Strings, so their order (id, content, feedType, replyType) is the
     * only thing telling the values apart at the call site.
     */
    Observable<ReplyResponse> reply(String id, String content, String feedType, String replyType);

    Observable<BaseResponse> deleteReply(String id);

    Observable<RepliesResponse> trainPostReplies(String trainPostId, String page, String perPage);

    Observable<RepliesResponse> feedUserReplies(String raceId, String userId, String page, String perPage);

    Observable<RepliesResponse> feedRaceReplies(String raceId, String topFlag, String page, String perPage);

    Observable<BaseResponse> vCode(String phone);

    Observable<BaseResponse> upDatePassword(String oldPassword, String newPassword, String newPassword2);

    Observable<BaseResponse> updateUserAge(String age);

    Observable<BaseResponse> updateUserHeight(String height);

    Observable<BaseResponse> updateUserNickName(String name);

    Observable<BaseResponse> updateUserRealName(String name);

    Observable<BaseResponse> updateUserWeight(String weight);

    /**
     * The day and month statistics members take a begin and end pair of strings, while
     * getStatisticWeeks below takes only begin, so a week query is defined by its start alone.
     */
    Observable<StatisticsDaysResponse> getStatisticDays(String begin, String end);

    Observable<StatisticsMonthsResponse> getStatisticsMonth(String mensStart, String mensEnd);

    Observable<StatisticsAllResponse> getStatisticsAll();

    Observable<StatisticsWeeksResponse> getStatisticWeeks(String begin);

    Observable<BaseResponse> putMemo(String id, String memo);

    Observable<BaseResponse> putFeeling(String id, String feeling);

    Observable<BaseResponse> deleteRecord(String id);

    Observable<BaseResponse> passRecord(String id);

    Observable<BaseResponse> unPassRecord(String id);

    Observable<BaseResponse> putNotifyRead(String id);

    /**
     * Eight positional String parameters, with lat and lgt passed as text rather than numbers; a
     * caller that swaps lat and lgt gets no compile error.
     */
    Observable<PostStatusesResponse> postStatuses(String content, String vedioKey, String imgKey, String lat, String lgt, String poiAddress, String extra, String extra2);

    Observable<VerifyCodeResponse> verify_code(String phone);

    Observable<PhoneRegisterResponse> register(String phone, String code, String password);

    /**
     * Unlike most remote members here, this one takes the token as an explicit argument, so the
     * caller must supply a token value itself.
     */
    Observable<WeekDetailTrainInfoResponse> weekTrainInfo(int week, String token);

    Observable<SwitchStateResponse> getSwitchState();

    Observable<BaseResponse> setRaceState(int flag);

    Observable<BaseResponse> setPlanState(int flag);

    Observable<DetailTrainInfoResponse> getCustomPlan(String trainingID);

    /**
     * The int[] of selected day indexes has the same type as the argument of getCalendarDaysList
     * and getSelectedDayScope further down.
     */
    Observable<RunHistoryResponse> getRunHistory(int[] selectedDaysIndexArray);

    /**
     * The same query is declared twice with the same arguments: this form emits the nested list to
     * a subscriber, while getRunningLocation below returns it directly and so does not return
     * until the whole result is built. The result is a list of lists of RealmLocation.
     */
    Observable<LinkedList<LinkedList<RealmLocation>>> getRunningLocationObservable(int runId, int trackNumber);

    LinkedList<LinkedList<RealmLocation>> getRunningLocation(int runId, int trackNumber);

    LinkedList<RealmLocation> getRunningException(int runId, int everyNumber);

    Observable<Boolean> setUserRunLocation(RealmLocation runLocation);

    Observable<RunInfoListResponse> getRunInfoList(int page);

    Observable<RundisplayResponse> getHistoryItemDetail(String id);

    /**
     * Takes a whole list of RunInfo and emits one ArrayList of NewRunResponse, whereas newRun
     * below takes a single RunInfo and emits a single response.
     */
    Observable<ArrayList<NewRunResponse>> uploadOfflineTrack(ArrayList<RunInfo> offlineTracklist);

    Observable<NewRunResponse> newRun(RunInfo runInfo);

    Observable<BindListResponse> getBindList();

    /**
     * OAuth values are stored and read per int bindType, so each getter below must be called with
     * the same bindType used when setting; oauthUnbind, by contrast, takes its type as a String.
     */
    void setOauthAccessToken(int bindType, String bindToken);

    String getOauthAccessToken(int bindType);

    String getOauthExpires(int bindType);

    String getOauthRefreshToken(int bindType);

    Observable<String> oauthUnbind(String type);

    Observable<FollowingUsersResponse> followingUser(String userId, String page, String perPage);

    Observable<FollowedUsersResponse> followedUser(String userId, String page, String perPage);

    Observable<WXUserinfoResponse> wechatlogin(String code);

    Observable<XLUserinfoResponse> weibologin(String uid, String accessToken, String expiresIn);

    Observable<AuthorizationsResponse> wechatSign(AuthUser authUser);

    Observable<AuthorizationsResponse> createUser(AuthUserSimple authUser);

    Observable<List<WebViewConfig>> getUserPostView();

    Observable<String> putPostState(String id, String action);

    void deleteOfflineTrack();

    /**
     * Takes Android ContentValues, a key/value map of column values, and emits a Long once the
     * call completes.
     */
    Observable<Long> setUserPostView(ContentValues values);

    /**
     * saveAsOfflineData, queryOfflineTrack and deleteOfflineTrack act on RealmOfflineTrack records
     * and return or take them directly, not through an Observable; hasOfflineTrack and
     * setHasOfflineTrack are declared as a separate boolean.
     */
    void saveAsOfflineData(RealmOfflineTrack offlineTrack);

    ArrayList<RealmOfflineTrack> queryOfflineTrack();

    Observable<TrainPlanSummaryResp> trainPlanSummary(String plan_id);

    RealmLocation getSavedLastLocation(int runId);

    void setHasOfflineTrack(boolean hasRunningData);

    Observable<NotifyListResponse> getNotifyList(String type, String perPage);

    Observable<BaseResponse> deleteAuto(String activityId);

    Observable<ActionSetResponse> getActionSets(String postId);

    /**
     * Download state is addressed by the pair of type and name, so the reader
     * isActionSetDownloaded must be given the identical pair to see the value set here.
     */
    void setActionSetDownloaded(String actionSetType, String actionSetName, boolean downloaded);

    boolean isActionSetDownloaded(String actionSetType, String actionSetName);

    /**
     * Eleven positional String parameters, ending with startDate; every one is text, so the
     * compiler cannot catch a misordered call.
     */
    Observable<UserTrainPlanResponse> generateTrainPlan(String spanTime, String frequency, String sex, String level, String target, String info, String language, String unit, String goals, String aids, String startDate);

    Observable<DetailTrainInfoResponse> traindetraininginfo(int plan_id);

    Observable<UserTrainPlanResponse> achieveUserTrainInfo(final UserExerciseInfo userExerciseInfo);

    Observable<MissingPlanResponse> missingPlan();

    /**
     * The missing-plan dialog flag is keyed by an arbitrary String, so reads and writes must use
     * the same key.
     */
    boolean getMissingPlanDialogRecord(String key);

    void setMissingPlanDialogRecord(String key, boolean shown);

    Observable<GenerateTrainInfoResponde> postBasicTrianInfo(String level, String sex, String frequency, String target, String lang);

    Observable<TrainPlanFollowingResponse> trainPlanFollowing();

    Observable<DynamicTrainInfoResponse> dynamicTrainInfo(int dynamicPlanId);

    Observable<BaseResponse> GenerateTrainPlanPostBy(String trainingID, String week);

    Observable<BaseResponse> stopTrain(String trainingID);

    /**
     * Like achieveUserTrainInfo, its parameter is declared final, which only stops the method body
     * from reassigning it.
     */
    Observable<WeekAndDaysResponse> recentExerciseInfo(final RecentExerciseInfo recentExerciseInfo);

    Observable<DynamicVoteResponse> voteUp(String feedId, String feedType);

    Observable<BaseResponse> voteDown(String feedId, String feedType);

    Observable<AccountResponse> getAccountInfo();

    Observable<OauthStateResponse> oauthState();

    Observable<BindResponse> forceBind(int type);

    Observable<BaseResponse> setAccountPhone(String phone, String code);

    Observable<BaseResponse> setAccountEmail(String email, String code);

    Observable<BaseResponse> setJpush(String jpushId, String platform);

    /**
     * Both the tab and the page are ints, so callers pass a tab index together with a page number.
     */
    Observable<DialogsListResponse> getDialogsList(int selectedDialogsTab, int page);

    Observable<CalendarResponse> getCalendar(String[] days);

    Observable<NewsListResp> newsList(String page);

    Observable<NewsTypeDiaryResp> newsTypeDiary(String typeId, int page, int perPage);

    Observable<NewsTypeArticleResp> newsTypeArticle(String typeId, int page, int perPage);

    Observable<BaseResp> inviteWeiboFriend(String weiboId);

    Observable<NewsTypeDescResp> newsTypeDesc(String id);

    Observable<DialogDetailResponse> getDialogDetails(String dialogsId, int page, int perPage);

    Observable<BaseResponse> sendMessage(String userId, String content);

    Observable<BaseResp> deleteDialogMsg(String dialogId, String messageId);

    Observable<BaseResp> deleteDialog(String dialogId);

    Observable<BaseResp> dialogsMute(String dialogId);

    Observable<BaseResp> dialogsUnmute(String dialogId);

    Observable<BaseResp> emptyDialogs(String dialogId);

    Observable<BaseResp> updateUserLocation(String city);

    /**
     * Of the day-offset readers, getDayOffsetToday returns a String while the others return ints,
     * so callers cannot compare them without converting.
     */
    String getDayOffsetToday();

    int getDayOffsetStartTrainDay();

    int getSelectedDayOffsetToday();

    /**
     * The selected day is written here as a LocalDate and read back through getSelectedDayOfMonth
     * further down.
     */
    void setSelectedDayOfMonth(LocalDate date);

    boolean getRemindNewFeature();

    void setRemindNewFeature(boolean remind);

    void setNewFeature(String key, boolean newFeature);

    boolean isNewFeature(String key);

    Observable<BaseResp> deleteRegistration(String registrationId);

    Observable<RegistrationListResponse> getRegistraionList();

    String getNickName();

    void saveNickName(String nickName);

    void saveOnStopTabSelected(int selectedTab);

    int restoreOnStopTabSelected();

    Observable<CountryResponse> country();

    Observable<CityResponse> city();

    Observable<BaseResponse> updateUserInfo(UserInfo userInfo);

    boolean hasOfflineTrack();

    /**
     * Finish state is recorded per trainingID; the setter below takes only the id and no boolean.
     */
    boolean getTrainPlanFinish(String trainingID);

    void setTrainPlanFinish(String trainingID);

    int getSelectedDayOffsetMonth();

    /**
     * getCalendarWeekList is overloaded: passing an int chooses the offset-week version, passing
     * an int[] chooses the start-date-array version, as Java resolves overloads by argument type.
     */
    int getDaysBetweenCalendarPageUporDown(int offsetWeek);

    Observable<List<LocalDate>> getCalendarWeekList(int offsetWeek);

    Observable<List<LocalDate>> getCalendarWeekList(int[] startDateArray);

    void weekScrollByHand(int offsetWeek);

    Observable<NotifyUnreadCountResponse> getNotifyUnreadCount();

    Observable<NotifyLikedListResponse> getNotifyReplyList(int page);

    Observable<PreRaceResp> preRace();

    LocalDate getSelectedDayOfMonth();

    LocalDate getToday();

    Observable<List<LocalDate>> getDaysList();

    /**
     * Emits a raw int[] rather than dates, unlike the week members that emit List<LocalDate>.
     */
    Observable<int[]> getCalendarMonthList(int offsetMonth);

    Observable<CalendarDayResponse> getCalendarDay(String date);

    Observable<ArrayList<LocalDate>> getCalendarDaysList(int[] selectedDaysIndexArray);

    int getSelectedDayScope(int[] selectedDaysIndexArray);

    boolean isSixRowFix(int offsetMonth);

    Observable<DiaryDetailResp> getDiaryDesc(String diaryId);

    /**
     * The run target is both stored and read by its endTime string, so a read with a different
     * endTime string finds a different entry.
     */
    String getTodayRunTarget(String endTime);

    void setTodayRunTarget(String endTime, String todayTarget);

    Observable<ArticleDetailResp> getArticleDesc(String articleId);

    Observable<TrainPostDetailResp> getTrainPostDesc(String trainingID);

    Observable<RegistrationResp> updateRegistration(RegisterUser resetBody);

    Observable<RegistrationResp> addRegistration(RegisterUser registerBody);

    Observable<ChinaCityResp> getChinaCity();

    boolean fixToday();

    Observable<ArticleResponse> getArticle(String type);

    void setUserSlug(String userSlug);

    String getUserSlug();

    /**
     * Takes a user slug to check, alongside setUserSlug and getUserSlug above.
     */
    boolean isMe(String userSlug);

    boolean isLogin();

    String getUserIconUrl();

    void setUserIconUrl(String iconUrl);

    Observable<FollowResponse> follow(String userId);

    Observable<FollowResponse> unfollow(String userId);

    Observable<FeedsResponse> getFeedList(String type, String feedTimeLine);

    Observable<TopicDescriptionResponse> getTopicDesc(String topicId);

    Observable<FeedDetailResponse> getTopicDetailDynamic(String topicId, String feedTimeLine, String perPage, String page);

    Observable<TimeLineResponse> getFollowingPersonDynamic(String state, String feedTimeLine);

    Observable<TopicResponse> getTopicList();

    Observable<RunRankResponse> runRank(String type, String page, String limit);

    Observable<DevicesListResponse> devicesConnects();

    Observable<BetweenStatusResponse> betweenStatus();

    Observable<UserConnectErrorsResponse> userConnectErrors();

    /**
     * Ignored connection errors are stored per userId, and getIgnoreUserConnectError reads them
     * back by that same id; clearIgnoreShow takes no key at all.
     */
    void ignoreUserConnectError(String userId, String connectError);

    String getIgnoreUserConnectError(String userId);

    void clearIgnoreShow();

    Observable<RecommondTopicResponse> getRecommondTopic();

    Observable<BindListOther> getBindistOther();

    Observable<String> putActionSetsState(String type, String name);

    /**
     * The four local unread-count getters here pair with setters declared further down, each
     * taking an int for one category: message, replies, like and system.
     */
    int getNotifyUnreadMessageCountLocal();

    int getNotifyUnreadRepliesCountLocal();

    int getNotifyUnreadLikeCountLocal();

    int getNotifyUnreadSystemCountLocal();

    String getHeaderUserAgent();

    Observable<FeedDetailUserResponse> getFeedDetailUser(String feedId);

    Observable<FeedDetailRaceResponse> getFeedDetailRace(String feedId);

    Observable<TrainListResponse> getTrainPlanList();

    Observable<SearchResponse> getSearchResult(String searchString);

    Observable<BaseResp> findFriendWeiboOauth(AuthUser authUser);

    Observable<SocietyUserListResponse> searchSocietyUserList(String keyword, int page, int pageCount);

    Observable<SocietyUserListResponse> getUnregisterUserfromWeiboFriend();

    Observable<SocietyUserListResponse> getRegisterUserfromWeiboFriend(int page, int perPage);

    Observable<SocietyUserListResponse> getSocietyUserListOfDistance(int page, int perPage);

    Observable<SocietyUserListResponse> getSocietyUserListOfCity(int page, int perPage);

    Observable<SocietyUserListResponse> getSocietyUserListOfFollowStar(int page, int perPage);

    Observable<SocietyUserListResponse> getSocietyUserListOfFollow(int page, int perPage);

    Observable<FindFriendResponse> findFriends();

    /**
     * Eleven String parameters in a fixed order from type to unionId; callers must match it
     * exactly, since every argument has the same type.
     */
    Observable<BindResponse> bindOuath(String type, String openid, String accessToken, String expiresIn,String refreshToken, String nickname, String avatar, String gender, String location, String country, String unionId);

    Observable<NotifyLikedListResponse> getNotifyLikedList(int page);

    Observable<VersionResponse> version();

    Observable<RegSetsResponse> getRegSetsDesc(String id);

    /**
     * The boolean login flag and the String type together select which kind of code is sent;
     * checkVertifyCode below takes a vertifyCodeType string, and the email variant takes only the
     * address and login flag.
     */
    Observable<BaseResponse> getVertifyCode(String phone, String type, boolean login);

    Observable<TrainPlansWeeksResponse> trainPlansWeeks(String spanTimeId);

    Observable<RepliesResponse> diaryReplies(String trainingID, String repliesPage, String perPage);

    Observable<RepliesResponse> allTestReplies(String commonId, String articleReplyPage, String count);

    Observable<RepliesResponse> articleReplies(String commonId, String articleReplyPage, String count);

    Observable<RepliesResponse> getCommonReplies(String postId, String type, String page, String count);

    Observable<BaseResponse> checkVertifyCode(String phone, String code, String vertifyCodeType);

    Observable<BaseResponse> getVertifyCodeEmail(String email, boolean login);

    Observable<NewExerciseResponse> getExercise(String stDate, String endDate, String category);

    Observable<PersonalPageResponse>PersonalPage(String userSlug);

    /**
     * Four positional Strings, with the password second and two further flags or messages after
     * it.
     */
    Observable<ResetPassworldResponse> resetPasswordAndLogin(String nickName, String password, String msg, String minShuaLogin);

    boolean getRunAudioSoundState();

    void setRunAudioSoundState(boolean soundState);

    Observable<StartUpResponse> startUpImg();

    boolean getLoginState();

    boolean getExitAppState();

    void setExitAppState(boolean exitApp);

    boolean getRunAutoStopState();

    void setRunAutoStopState(boolean stopState);

    void setNotifyUnreadLikeCountLocal(int unreadLikeMsgCount);

    void setNotifyUnreadMessageCountLocal(int unreadMsgCount);

    void setNotifyUnreadRepliesCountLocal(int unreadRepliesMsgCount);

    void setNotifyUnreadSystemCountLocal(int unreadSystemMsgCount);

    /**
     * Three password members take different arguments: upDatePassword and setPassword each take an
     * old password plus two new ones, while setNewPassword takes two new ones plus a code, so
     * which one fits depends on the values the caller holds.
     */
    Observable<BaseResponse> setPassword(String passwordOld, String passwordNew, String passwordConfirmation);

    Observable<SpecialListResp> newsSpecialList(String specialId, int page, int limit);

    Observable<SpecialTypeResp> newsSpecialType(int page, int limit);

    /**
     * searchRace and searchHome take one query string and emit the same SearchHomeResp type.
     */
    Observable<SearchHomeResp> searchRace(String q);

    Observable<SearchHomeResp> searchHome(String q);

    Observable<FirstExerciseDay> getFirstExerciseDay();

    Observable<BaseResponse> setNewPassword(String passworld, String passworld2, String code);

    /**
     * favorite and unfavorite take the same articleId and likeType pair, so undoing a favorite
     * means passing the same two values.
     */
    Observable<BaseResponse> favorite(String articleId, String likeType);

    Observable<BaseResponse> unfavorite(String articleId, String likeType);
}
