/*
 * Declares the endpoints of the app's REST backend as a Retrofit service interface. Retrofit turns
 * it into a client, and each method call returns an RxJava Observable that emits the response body
 * parsed into the named response type. Most methods take a token as the access_token query
 * parameter. Writes send @FormUrlEncoded bodies whose bracketed field names group values under a
 * prefix such as profile[...], exercise[...] or user_registration[...]. The interface holds no
 * state: callers pass tokens, ids and paging values on every call, and several methods reach the
 * same endpoint with different field subsets or response types.
 */
package com.soltabex.iranshao.rest;

import com.soltabex.iranshao.entities.AccountResponse;
import com.soltabex.iranshao.entities.ActionSetResponse;
import com.soltabex.iranshao.entities.ArticleDetailResp;
import com.soltabex.iranshao.entities.ArticleResponse;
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
import com.soltabex.iranshao.entities.RecommondTopicResponse;
import com.soltabex.iranshao.entities.RegSetsResponse;
import com.soltabex.iranshao.entities.RepliesResponse;
import com.soltabex.iranshao.entities.ReplyResponse;
import com.soltabex.iranshao.entities.ResetPassworldResponse;
import com.soltabex.iranshao.entities.RunHistoryResponse;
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
import com.soltabex.iranshao.entities.UserLoginResponse;
import com.soltabex.iranshao.entities.UserTrainPlanResponse;
import com.soltabex.iranshao.entities.VerifyCodeResponse;
import com.soltabex.iranshao.entities.VersionResponse;
import com.soltabex.iranshao.entities.WaterMarkerResponse;
import com.soltabex.iranshao.entities.WeekAndDaysResponse;
import com.soltabex.iranshao.entities.WeekDetailTrainInfoResponse;
import com.soltabex.iranshao.entities.response.ChinaCityResp;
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

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface Api {
    /**
     * The page number travels as a string query value. A null page is left out of the URL, so the
     * request then carries only the token.
     */
    @GET("/api/v1/home/articles")
    Observable<ArticleResponse> getArticle(@Query("access_token") String token, @Query("page") String page);

    /**
     * Account and password go in the form body rather than the URL, and no access_token is
     * attached to this request.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/login")
    Observable<UserLoginResponse> userLogin(@Field("account") String account, @Field("password") String password);

    /**
     * Cursor paging with string next_id and limit. For example, next_id null and limit "20"
     * produce only ?access_token=…&limit=20. The path value comes from the parameter named
     * replyId, which fills the {id} of trials/{id}.
     */
    @GET("/api/v1/trials/{id}/replies")
    Observable<RepliesResponse> allTestReplies(@Path("id") String replyId, @Query("access_token") String token, @Query("next_id") String next, @Query("limit") String limit);

    /**
     * Takes only the token, so the request has one query parameter and no body.
     */
    @GET("/api/v1/home")
    Observable<HomeResponse> getHome(@Query("access_token") String token);


    /**
     * No parameters at all: the request is the bare path, with no token.
     */
    @GET("/api/v1/watermarks")
    Observable<WaterMarkerResponse> watermarker();

    /**
     * Generic reply listing that selects the parent through the repliable_id and repliable_type
     * query pair. The per-type methods below put the parent id in the path instead.
     */
    @GET("/api/v1/replies")
    Observable<RepliesResponse> commonReplies(@Query("access_token") String token, @Query("repliable_id")
            String replyId, @Query("repliable_type") String repliableType, @Query("next_id") String next, @Query("limit") String limit);


    /**
     * Same cursor scheme as allTestReplies, with next_id and limit, but under articles/{id}.
     */
    @GET("/api/v1/articles/{id}/replies")
    Observable<RepliesResponse> articleReplies(@Path("id") String replyId, @Query("access_token") String token, @Query("next_id") String next, @Query("limit") String limit);

    /**
     * Status replies accept both prev_id and next_id. Pass null for the cursor not in use and
     * Retrofit omits it from the query.
     */
    @GET("/api/v1/statuses/{id}/replies")
    Observable<RepliesResponse> feedUserReplies(@Path("id") String replyId, @Query("access_token") String token, @Query("prev_id") String prevId, @Query("next_id") String next, @Query("limit") String limit);

    /**
     * Mirrors feedUserReplies, with both cursors, but under feeds/{id}. It pairs with
     * getFeedDetailRace in the same way feedUserReplies pairs with getFeedDetailUser.
     */
    @GET("/api/v1/feeds/{id}/replies")
    Observable<RepliesResponse> feedRaceReplies(@Path("id") String replyId, @Query("access_token") String token, @Query("prev_id") String prevId, @Query("next_id") String next, @Query("limit") String limit);

    /**
     * Only next_id paging, like the article and trial variants. There is no prev_id parameter
     * here.
     */
    @GET("/api/v1/diaries/{id}/replies")
    Observable<RepliesResponse> diariesReplies(@Path("id") String replyId, @Query("access_token") String token, @Query("next_id") String next, @Query("limit") String limit);

    /**
     * Train-post replies use the same next_id and limit pair as diariesReplies.
     */
    @GET("/api/v1/train_posts/{id}/replies")
    Observable<RepliesResponse> trainPostReplies(@Path("id") String replyId, @Query("access_token") String token, @Query("next_id") String next, @Query("limit") String limit);

    /**
     * Posts third-party login data without an access_token query. provider is a plain field, and
     * every other value is nested under authorizations[...]. The form encoder percent-encodes the
     * brackets in each name. Any argument passed as null is left out of the body.
     */
    @POST("/api/v1/authorizations")
    @FormUrlEncoded
    Observable<AuthorizationsResponse> authorizations(@Field("provider") String provider,
                                                      @Field("authorizations[uid]") String uid,
                                                      @Field("authorizations[access_token]") String access_token,
                                                      @Field("authorizations[expires_in]") String expires_in,
                                                      @Field("authorizations[refresh_token]") String refresh_token,
                                                      @Field("authorizations[screen_name]") String screen_name,
                                                      @Field("authorizations[location]") String location,
                                                      @Field("authorizations[signature]") String signature,
                                                      @Field("authorizations[profile_image_url]") String profile_image_url,
                                                      @Field("authorizations[gender]") String gender,
                                                      @Field("authorizations[unionid]") String unionid);

    /**
     * Same authorizations[...] form as authorizations, plus a token in the query. The two token
     * parameters go to different places: access_token becomes the URL query, while access_token2
     * fills the authorizations[access_token] form field. Since both are strings, swapping them
     * compiles but sends each value to the other place.
     */
    @POST("/api/v1/authorizations/bind")
    @FormUrlEncoded
    Observable<BindResponse> bindOauth(@Query("access_token") String access_token,
                                       @Field("provider") String provider,
                                       @Field("authorizations[uid]") String uid,
                                       @Field("authorizations[access_token]") String access_token2,
                                       @Field("authorizations[expires_in]") String expires_in,
                                       @Field("authorizations[refresh_token]") String refresh_token,
                                       @Field("authorizations[screen_name]") String screen_name,
                                       @Field("authorizations[location]") String location,
                                       @Field("authorizations[signature]") String signature,
                                       @Field("authorizations[profile_image_url]") String profile_image_url,
                                       @Field("authorizations[gender]") String gender,
                                       @Field("authorizations[unionid]") String unionid);

    /**
     * One of three methods on GET /api/v1/authorizations with the same single token query. They
     * differ only in the type the converter builds from the body, so callers pick the one whose
     * fields they read.
     */
    @GET("/api/v1/authorizations")
    Observable<OauthStateResponse> oauthState(@Query("access_token") String token);

    /**
     * Deletes by path id and parses the reply as a BaseResponse.
     */
    @DELETE("/api/v1/authorizations/{id}")
    Observable<BaseResponse> deleteAuth(@Path("id") String id, @Query("access_token") String token);

    /**
     * Same DELETE path as deleteAuth, but the id can also be sent as an id query parameter, and
     * the body comes back as a raw String instead of a parsed object.
     */
    @DELETE("/api/v1/authorizations/{id}")
    Observable<String> oauthUnbind(@Path("id") String id, @Query("access_token") String token, @Query("id") String queryId);

    /**
     * The authorization id is sent twice: id fills the path and fid fills the id form field. They
     * are separate parameters, so the caller supplies both. The avatar URL and nickname go under
     * profile[...], and no token query is attached.
     */
    @POST("/api/v1/authorizations/{id}/create_user")
    @FormUrlEncoded
    Observable<AuthorizationsResponse> createUser(@Path("id") String id, @Field("id") String fid,
                                                  @Field("profile[remote_avatar_url]") String remote_avatar_url, @Field("profile[nickname]") String nickname);

    /**
     * Same request as oauthState and getBindListWithToken, parsed here into BindListResponse.
     */
    @GET("/api/v1/authorizations")
    Observable<BindListResponse> getBindList(@Query("access_token") String token);

    /**
     * Same request again, parsed into BindListOther.
     */
    @GET("/api/v1/authorizations")
    Observable<BindListOther> getBindListWithToken(@Query("access_token") String token);

    /**
     * authorization_id is an int, sent as its decimal text, so 42 becomes authorization_id=42. An
     * int cannot be null, so this field is always present in the body.
     */
    @POST("/api/v1/authorizations/force_bind")
    @FormUrlEncoded
    Observable<BindResponse> forceBind(@Query("access_token") String access_token,
                                       @Field("authorization_id") int id);

    /**
     * Lives under /api rather than /api/v1 and takes no token.
     */
    @GET("/api/startups")
    Observable<StartUpResponse> startUpImg();

    /**
     * Reads the md_home path under races with only the token.
     */
    @GET("/api/v1/races/md_home")
    Observable<RaceInfoResponse> getRaceInfo(@Query("access_token") String token);

    /**
     * The path ends in unread_count2. The suffix is part of the endpoint string and must stay as
     * written.
     */
    @GET("/api/v1/notifications/unread_count2")
    Observable<NotifyUnreadCountResponse> getNotifyUnreadCount(@Query("access_token") String token);

    /**
     * The path id is an int, so it can never be null. An id of 7 yields /api/v1/trains/7.
     */
    @GET("/api/v1/trains/{id}")
    Observable<DetailTrainInfoResponse> traindetraininginfo(@Path("id") int id, @Query("access_token") String token);

    /**
     * Same int path id as traindetraininginfo, with the exercises list appended to the path.
     */
    @GET("/api/v1/trains/{id}/exercises")
    Observable<DynamicTrainInfoResponse> dynamicdetraininginfo(@Path("id") int id, @Query("access_token") String token);

    /**
     * The plan id is an int in the path, and the week is chosen by the week_id query. A null
     * weekId removes that query and sends only the token.
     */
    @GET("/api/v1/training_plans/{id}/week")
    Observable<WeekDetailTrainInfoResponse> weekTrainInfo(@Path("id") int id, @Query("access_token") String token, @Query("week_id") String weekId);

    /**
     * Names the item by the favorable_id and favorable_type pair, the same way replies use
     * repliable_id and repliable_type. unfavorite posts the same pair to a sibling path.
     */
    @FormUrlEncoded
    @POST("/api/v1/favorites")
    Observable<BaseResponse> favorite(@Query("access_token") String token, @Field("favorable_id") String id, @Field("favorable_type") String type);

    /**
     * Cursor-paged timeline. A null nextId leaves next_id out, so only token and limit are sent.
     */
    @GET("/api/v1/statuses/timeline")
    Observable<TimeLineResponse> getFollowingPersonDynamic(@Query("access_token") String token, @Query("next_id") String nextId, @Query("limit") String limit);

    /**
     * A PUT with no fields or body parameter. Retrofit still needs a request body for PUT, so it
     * sends an empty one.
     */
    @PUT("/api/v1/notifications/{id}/view")
    Observable<BaseResponse> putNotifyRead(@Path("id") String id, @Query("access_token") String token);

    /**
     * Page-number paging with string page and per_page, in that order. Compare runHistory, which
     * takes per_page before page.
     */
    @GET("/api/v1/users/{user_id}/followers")
    Observable<FollowedUsersResponse> followed_list(@Path("user_id") String user_id,
                                                    @Query("access_token") String token, @Query("page") String page, @Query("per_page") String per_page);

    /**
     * Same shape as followed_list: user id in the path, then token, page and per_page.
     */
    @GET("/api/v1/users/{user_id}/followings")
    Observable<FollowingUsersResponse> following_list(@Path("user_id") String user_id, @Query("access_token") String token, @Query("page") String page, @Query("per_page") String per_page);

    /**
     * Unfollow passes user_id as a DELETE query. follow sends the same value as a form field in a
     * POST.
     */
    @DELETE("/api/v1/follows/cancel")
    Observable<FollowResponse> unFollow(@Query("access_token") String token, @Query("user_id") String userId);

    /**
     * Removes a status by path id. The only other input is the token query.
     */
    @DELETE("/api/v1/statuses/{id}")
    Observable<BaseResponse> deleteStatus(@Path("id") String id, @Query("access_token") String token);

    /**
     * Counterpart of favorite, with the same query and form fields, posted to /unfavorites.
     */
    @FormUrlEncoded
    @POST("/api/v1/unfavorites")
    Observable<BaseResponse> unfavorite(@Query("access_token") String token, @Field("favorable_id") String id, @Field("favorable_type") String type);

    /**
     * Sends user_id in the form body, where unFollow sends it as a query parameter.
     */
    @FormUrlEncoded
    @POST("/api/v1/follows")
    Observable<FollowResponse> follow(@Query("access_token") String token, @Field("user_id") String id);

    /**
     * Single GET with only the token. There are no paging parameters.
     */
    @GET("/api/v1/friend/recommends")
    Observable<FindFriendResponse> findFriends(@Query("access_token") String token);

    /**
     * Deletes a reply by its own id, not the id of the item the reply is attached to.
     */
    @DELETE("/api/v1/replies/{id}")
    Observable<BaseResponse> deleteReply(@Path("id") String id, @Query("access_token") String token);

    /**
     * Four form fields under reply[...]: the parent type, the parent id, the text, and reply_to_id
     * taken from the id parameter. Passing null for id leaves reply_to_id out of the body
     * entirely.
     */
    @FormUrlEncoded
    @POST("/api/v1/replies")
    Observable<ReplyResponse> reply(@Query("access_token") String token, @Field("reply[repliable_type]") String repliableType, @Field("reply[repliable_id]") String repliableId, @Field("reply[body]") String body, @Field("reply[reply_to_id]") String id);

    /**
     * Takes only the token.
     */
    @GET("/api/v1/friend/between_statuses")
    Observable<BetweenStatusResponse> betweenStatus(@Query("access_token") String token);

    /**
     * Whole-history stats need no range, unlike the day, week and month variants below.
     */
    @GET("/api/v1/exercises/stats_all")
    Observable<StatisticsAllResponse> getAllStatistics(@Query("access_token") String token);

    /**
     * Fetches one exercise by path id. deleteRecord, putFeeling and putMemo use the same path with
     * other methods.
     */
    @GET("/api/v1/exercises/{id}")
    Observable<RundisplayResponse> getHistoryItemDetail(@Path("id") String itemId, @Query("access_token") String token);

    /**
     * DELETE on the same exercises/{id} path that getHistoryItemDetail reads.
     */
    @DELETE("/api/v1/exercises/{id}")
    Observable<BaseResponse> deleteRecord(@Path("id") String itemId, @Query("access_token") String token);

    /**
     * The day range is given by start_day and end_day strings. If either argument is null, that
     * bound is dropped from the query.
     */
    @GET("/api/v1/exercises/stats_days")
    Observable<StatisticsDaysResponse> getStatisticDays(@Query("access_token") String token,
                                                        @Query("start_day") String start_day,
                                                        @Query("end_day") String end_day);

    /**
     * Weekly stats are paged by page number instead of being bounded by dates.
     */
    @GET("/api/v1/exercises/stats_weeks")
    Observable<StatisticsWeeksResponse> getStatisticWeek(@Query("access_token") String token, @Query("page") String page);

    /**
     * The monthly range uses start_month and end_month, mirroring the day variant's pair.
     */
    @GET("/api/v1/exercises/stats_months")
    Observable<StatisticsMonthsResponse> getStatisticsMonth(@Query("access_token") String token,
                                                            @Query("start_month") String start_month, @Query("end_month") String end_month);

    /**
     * GET on the same users/profile path that the profile update methods POST to.
     */
    @GET("/api/v1/users/profile")
    Observable<ProfileInfoResponse> getUserProfile(@Query("access_token") String token);

    /**
     * per_page comes before page in this signature, unlike followed_list. Both are strings, so
     * swapped arguments still compile.
     */
    @GET("/api/v1/users/exercises")
    Observable<RunHistoryResponse> runHistory(@Query("access_token") String token, @Query("per_page") String per_page, @Query("page") String page);

    /**
     * Sends up to ten profile[...] fields in one form. Retrofit omits each null argument, so a
     * caller passing only a nickname and null elsewhere produces a body with just
     * profile[nickname]. The single-field update methods below post to the same endpoint.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/profile")
    Observable<BaseResponse> updateUserInfo(@Query("access_token") String token, @Field("profile[nickname]") String
            nickname, @Field("profile[real_name]") String real_name, @Field("profile[remote_avatar_url]") String
                                                    remote_avatar_url, @Field("profile[gender]") String gender, @Field("profile[birthday]")
                                                    String birthday, @Field("profile[location]") String location, @Field("profile[signature]")
                                                    String signature, @Field("profile[height]") String height, @Field("profile[weight]") String weight, @Field
                                                    ("profile[age]")
                                                    String age);

    /**
     * Returns the same DetailTrainInfoResponse type as traindetraininginfo, but reads
     * training_plans/{id} with a string id.
     */
    @GET("/api/v1/training_plans/{id}")
    Observable<DetailTrainInfoResponse> getCustomPlanDetail(@Path("id") String id, @Query("access_token") String token);

    /**
     * No token and no parameters. The platform name is fixed in the path.
     */
    @GET("/api/versions/android")
    Observable<VersionResponse> version();

    /**
     * Takes only the token.
     */
    @GET("/api/v1/training_plans/following")
    Observable<TrainPlanFollowingResponse> trainPlanFollowing(@Query("access_token") String token);

    /**
     * Bodyless PUT, so Retrofit sends an empty body. The plan is chosen only by the path id.
     */
    @PUT("/api/v1/training_plans/{id}/stop")
    Observable<BaseResponse> stopTraining(@Path("id") String id, @Query("access_token") String token);

    /**
     * Same endpoint as newExercise, adding train_plan_day_id and track_data to the three shared
     * exercise[...] fields. A null plan-day id or track leaves that field out, which makes the
     * body match newExercise's.
     */
    @FormUrlEncoded
    @POST("/api/v1/exercises")
    Observable<NewRunResponse> newRun(@Query("access_token") String token, @Field("exercise[distance]") String distance, @Field("exercise[duration]") String duration, @Field("exercise[done_at]") String date, @Field("exercise[train_plan_day_id]") String id, @Field("exercise[track_data]") String trackData);

    /**
     * The three-field form of the exercise POST: distance, duration and done_at, parsed into
     * NewExerciseResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/exercises")
    Observable<NewExerciseResponse> newExercise(@Query("access_token") String token, @Field("exercise[distance]") String distance, @Field("exercise[duration]") String duration, @Field("exercise[done_at]") String date);

    /**
     * A PUT on exercises/{id} with a single emotion field. putMemo uses the same path with a
     * single memo field instead.
     */
    @FormUrlEncoded
    @PUT("/api/v1/exercises/{id}")
    Observable<BaseResponse> putFeeling(@Path("id") String id, @Query("access_token") String token, @Field("emotion") String emotion);

    /**
     * Same path as putFeeling. Each call sends one field, so setting both values takes two
     * requests.
     */
    @FormUrlEncoded
    @PUT("/api/v1/exercises/{id}")
    Observable<BaseResponse> putMemo(@Path("id") String id, @Query("access_token") String token, @Field("memo") String memo);

    /**
     * Lives outside /api entirely and takes no token. Its response type is UpPhotoResponse.
     */
    @GET("/ud_uploader/token")
    Observable<UpPhotoResponse> upPhoto();

    /**
     * Nine status[...] fields, all strings, including the two share_to_* flags. Any null argument,
     * such as an absent photo URL or exercise id, is dropped from the form.
     */
    @FormUrlEncoded
    @POST("/api/v1/statuses")
    Observable<PostStatusesResponse> postStatuses(@Query("access_token") String token, @Field("status[body]") String body, @Field("status[location]") String location, @Field("status[latitude]") String latitude, @Field("status[longitude]") String longitude, @Field("status[photo_url]") String photoUrl, @Field("status[exercise_id]") String exerciseId, @Field("status[share_to_weibo]") String share2Weibo, @Field("status[share_to_weixin]") String share2Weixin);

    /**
     * Like runHistory, takes per_page before page.
     */
    @GET("/api/v1/notifications")
    Observable<NotifyListResponse> getNotifyList(@Query("access_token") String token, @Query("per_page") String per_page, @Query("page") String page);

    /**
     * Likes and replies (below) share the NotifyLikedListResponse type and both page only by page.
     */
    @GET("/api/v1/notifications/likes")
    Observable<NotifyLikedListResponse> getNotifyLikedList(@Query("access_token") String token, @Query("page") String page);

    /**
     * Same response type as getNotifyLikedList, read from the replies path.
     */
    @GET("/api/v1/notifications/replies")
    Observable<NotifyLikedListResponse> getNotifyReplyList(@Query("access_token") String token, @Query("page") String page);

    /**
     * Four methods post to send_verify_code with different field sets. reset_password is a
     * boolean, sent as "true" or "false" and therefore always present. A null mobile or email is
     * left out, so passing one of them selects the channel.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/send_verify_code")
    Observable<BaseResponse> getVertifyCode(@Field("mobile") String mobile, @Field("email") String email, @Field("reset_password") boolean reset_password);

    /**
     * The email-only variant. reset_password still goes as its boolean text.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/send_verify_code")
    Observable<BaseResponse> getVertifyCodeEmail(@Field("email") String email, @Field("reset_password") boolean reset_password);

    /**
     * Sends only mobile and parses the reply as a BaseResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/send_verify_code")
    Observable<BaseResponse> vCode(@Field("mobile") String mobile);

    /**
     * Identical request to vCode, parsed into VerifyCodeResponse instead.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/send_verify_code")
    Observable<VerifyCodeResponse> verifycodition(@Field("mobile") String mobile);

    /**
     * Checks a code against an account, with scene as a third form field. No token is attached.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/check_verify_code")
    Observable<BaseResponse> checkVertifyCode(@Field("account") String account, @Field("verify_code") String verify_code,
                                              @Field("scene") String scene);

    /**
     * Sends account, new password and code without a token. resetPasswordAndLogin adds
     * password_confirmation and has its own response type.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/reset_password")
    Observable<BaseResponse> setNewPassword(@Field("account") String account, @Field("password") String password,
                                            @Field("verify_code") String verify_code);

    /**
     * Matches updatePassword in path, fields and response type. The act field and
     * previous_password travel alongside the new password.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/password")
    Observable<BaseResponse> setPassword(@Query("access_token") String token, @Field("previous_password") String
            previous_password, @Field("password") String password, @Field("act") String act);

    /**
     * Same request shape as setPassword.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/password")
    Observable<BaseResponse> updatePassword(@Query("access_token") String token, @Field("previous_password") String
            previous_password, @Field("password") String password, @Field("act") String act);

    /**
     * The account form field is filled from the parameter named mobile. No token is sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/register")
    Observable<PhoneRegisterResponse> register(@Field("account") String mobile, @Field("verify_code") String
            verify_code, @Field("password") String password);

    /**
     * Posts to reset_password_and_login with password_confirmation, and returns a
     * ResetPassworldResponse rather than a BaseResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/reset_password_and_login")
    Observable<ResetPassworldResponse> resetPasswordAndLogin(@Field("account") String mobile,
                                                             @Field("password") String password, @Field("password_confirmation") String passwordConfirmation,
                                                             @Field("verify_code") String verify_code);

    /**
     * Single-field update on the shared users/profile POST. Only profile[gender] is in the body.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/profile")
    Observable<BaseResponse> updateUserGender(@Query("access_token") String token, @Field("profile[gender]") String
            gender);

    /**
     * Only profile[weight] is sent. Its value is a string, so any unit or format comes from the
     * caller.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/profile")
    Observable<BaseResponse> updateUserWeight(@Query("access_token") String token, @Field("profile[weight]") String
            weight);

    /**
     * Posts profile[height] alone to the shared profile endpoint.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/profile")
    Observable<BaseResponse> updateUserHeight(@Query("access_token") String token, @Field("profile[height]") String
            height);

    /**
     * Posts profile[signature] alone.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/profile")
    Observable<BaseResponse> updateUserSignature(@Query("access_token") String token, @Field("profile[signature]")
    String signature);

    /**
     * Posts profile[age] alone.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/profile")
    Observable<BaseResponse> updateUserage(@Query("access_token") String token, @Field("profile[age]") String age);

    /**
     * Posts profile[nickname] alone.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/profile")
    Observable<BaseResponse> updateUserNickName(@Query("access_token") String token, @Field("profile[nickname]")
    String
            name);

    /**
     * Posts profile[birthday] alone, as a caller-formatted string.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/profile")
    Observable<BaseResponse> updateBirthday(@Query("access_token") String token, @Field("profile[birthday]")
    String
                                                    birthday);

    /**
     * Same request as updateUserLocation, but parsed into BaseResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/profile")
    Observable<BaseResponse> updateLocation(@Query("access_token") String token, @Field("profile[location]") String
            location);

    /**
     * Same request as updateLocation, but parsed into BaseResp.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/profile")
    Observable<BaseResp> updateUserLocation(@Query("access_token") String token, @Field("profile[location]") String
            location);

    /**
     * Posts profile[real_name] alone.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/profile")
    Observable<BaseResponse> updateUserRealName(@Query("access_token") String token, @Field("profile[real_name]") String
            real_name);

    /**
     * Creates a plan from last-run fields plus weeks, days_per_week and race_id. A null race_id is
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("/api/v1/training_plans")
    Observable<UserTrainPlanResponse> achieveUserTrainInfo(@Query("access_token") String token,
                                                           @Field("last_run_date") String last_run_date,
                                                           @Field("last_run_distance") String last_run_distance, @Field("last_run_duration") String last_run_duration,
                                                           @Field("train_no") String train_no, @Field("weeks") String weeks, @Field("days_per_week") String days_per_week, @Field("race_id") String race_id);

    /**
     * Posts the four last-run fields of achieveUserTrainInfo to available_plans2, without weeks,
     * days or race. The reply is a WeekAndDaysResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/training_plans/available_plans2")
    Observable<WeekAndDaysResponse> updateExerciseInfo(@Query("access_token") String token,
                                                       @Field("last_run_date") String last_run_date,
                                                       @Field("last_run_distance") String last_run_distance, @Field("last_run_duration") String last_run_duration, @Field("train_no") String train_no);

    /**
     * Shares recent_run_distance, recent_run_duration, last_month_ran, train_no and
     * expect_duration with postBasicTrainInfo. It adds the schedule fields weeks, wdays,
     * start_date, expect_run_strength, race_id and days_per_week, and posts to generate.
     */
    @FormUrlEncoded
    @POST("/api/v1/training_plans/generate")
    Observable<UserTrainPlanResponse> generateTrainPlan(@Query("access_token") String token,
                                                        @Field("recent_run_distance") String recent_run_distance,
                                                        @Field("recent_run_duration") String recent_run_duration, @Field("last_month_ran") String last_month_ran, @Field("train_no") String train_no, @Field("expect_duration") String expect_duration, @Field("weeks") String weeks, @Field("wdays") String wdays, @Field("start_date") String start_date, @Field("expect_run_strength") String expect_run_strength, @Field("race_id") String race_id, @Field("days_per_week") String days_per_week);

    /**
     * Six profile[...] fields, including max_heart_rate and resting_heart_rate. Null values are
     * omitted as in updateUserInfo.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/profile")
    Observable<BaseResponse> changeUserProfile(@Query("access_token") String token, @Field("profile[gender]") String
            gender, @Field("profile[age]") String age, @Field("profile[height]") String height, @Field("profile[weight]")
                                                       String weight, @Field("profile[max_heart_rate]") String max_heart_rate, @Field("profile[resting_heart_rate]") String rest_heart_rate);

    /**
     * Posts the five shared recent-run fields to available_plans3 and parses the result into
     * GenerateTrainInfoResponde.
     */
    @FormUrlEncoded
    @POST("/api/v1/training_plans/available_plans3")
    Observable<GenerateTrainInfoResponde> postBasicTrainInfo(@Query("access_token") String token, @Field
            ("recent_run_distance") String recent_run_distance, @Field("recent_run_duration") String
                                                                     recent_run_duration, @Field("last_month_ran") String last_month_ran, @Field("train_no") String
                                                                     train_no, @Field("expect_duration") String expect_duration);

    /**
     * GET on the users/account path that the two setters below POST to.
     */
    @GET("/api/v1/users/account")
    Observable<AccountResponse> getAccountInfo(@Query("access_token") String token);

    /**
     * The email and verify_code form fields sit next to the token query. setAccountPhone sends
     * mobile instead.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/account")
    Observable<BaseResponse> setAccountEmail(@Query("access_token") String token, @Field("email") String email, @Field
            ("verify_code") String verify_code);

    /**
     * Same endpoint as setAccountEmail, with mobile in place of email.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/account")
    Observable<BaseResponse> setAccountPhone(@Query("access_token") String token, @Field("mobile") String mobile, @Field
            ("verify_code") String verify_code);

    /**
     * Takes only the token.
     */
    @GET("/api/v1/users/me")
    Observable<MeResponse> getMeInfo(@Query("access_token") String token);

    /**
     * Lists the weeks of the plan chosen by the string path id.
     */
    @GET("/api/v1/training_plans/{id}/weeks")
    Observable<TrainPlansWeeksResponse> trainPlansWeeks(@Path("id") String id, @Query("access_token") String token);

    /**
     * Lives under /api, not /api/v1. The form nests distance, duration and rank under cap[...].
     */
    @FormUrlEncoded
    @POST("/api/run_capacities")
    Observable<RunRankResponse> runRank(@Query("access_token") String token,
                                        @Field("cap[distance]") String distance,
                                        @Field("cap[duration]") String duration,
                                        @Field("cap[rank]") String rank);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/v1/votes/down", hasBody = true)
    Observable<BaseResponse> voteDown(@Query("access_token") String token, @Field("votable") String votable, @Field("id") String id);

    /**
     * Uses the same votable and id fields as voteDown, but as a POST, and parses a
     * DynamicVoteResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/votes/up")
    Observable<DynamicVoteResponse> voteUp(@Query("access_token") String token, @Field("votable") String votable, @Field("id") String id);

    /**
     * Takes only the token.
     */
    @GET("/api/v1/training_plans/missings")
    Observable<MissingPlanResponse> missingPlan(@Query("access_token") String token);

    /**
     * Lists device connections. userConnectErrors reads the errors sub-path.
     */
    @GET("/api/v1/user_connects")
    Observable<DevicesListResponse> devicesConnects(@Query("access_token") String token);

    /**
     * A date range given by start_date and end_date strings. calendarDay takes one date instead.
     */
    @GET("/api/v1/calendar")
    Observable<CalendarResponse> calendar(@Query("access_token") String token, @Query("start_date") String start_date, @Query("end_date") String end_date);

    /**
     * The day parameter is sent under the query name date.
     */
    @GET("/api/v1/calendar/day")
    Observable<CalendarDayResponse> calendarDay(@Query("access_token") String token, @Query("date") String day);

    /**
     * Takes only the token.
     */
    @GET("/api/v1/topics/recommends")
    Observable<RecommondTopicResponse> getRecommondTopic(@Query("access_token") String token);

    /**
     * Takes only the token and has no paging.
     */
    @GET("/api/v1/topics")
    Observable<TopicResponse> getTopicList(@Query("access_token") String token);

    /**
     * Topic metadata by path id. The topic's feed list is read through getTopicDetailDynamic.
     */
    @GET("/api/v1/topics/{id}")
    Observable<TopicDescriptionResponse> getTopicInfo(@Path("id") String id, @Query("access_token") String token);

    /**
     * Sort, recommended and page are all strings. Each null one is dropped, so a bare call sends
     * only the token.
     */
    @GET("/api/v1/topics/{id}/feeds")
    Observable<FeedDetailResponse> getTopicDetailDynamic(@Path("id") String id, @Query("access_token") String token, @Query("sort") String sort, @Query("recommended") String recommended, @Query("page") String page);

    /**
     * Reads the errors sub-path of user_connects with only the token.
     */
    @GET("/api/v1/user_connects/errors")
    Observable<UserConnectErrorsResponse> userConnectErrors(@Query("access_token") String token);

    /**
     * Status detail. feedUserReplies lists its replies under the same statuses/{id} path.
     */
    @GET("/api/v1/statuses/{id}")
    Observable<FeedDetailUserResponse> getFeedDetailUser(@Path("id") String id, @Query("access_token") String token);

    /**
     * Feed detail. feedRaceReplies lists its replies under the same feeds/{id} path.
     */
    @GET("/api/v1/feeds/{id}")
    Observable<FeedDetailRaceResponse> getFeedDetailRace(@Path("id") String id, @Query("access_token") String token);

    /**
     * Cursor-paged race feed with next_id and limit.
     */
    @GET("/api/v1/feeds/races")
    Observable<FeedsResponse> getFeed(@Query("access_token") String token, @Query("next_id") String nextId, @Query("limit") String limit);

    /**
     * Takes only the token.
     */
    @GET("/api/v1/user_registrations")
    Observable<RegistrationListResponse> getRegistraionList(@Query("access_token") String token);

    /**
     * Reads a reg_sets entry by string path id.
     */
    @GET("/api/v1/reg_sets/{id}")
    Observable<RegSetsResponse> getRegSetsDetail(@Path("id") String id, @Query("access_token") String token);

    /**
     * Eighteen user_registration[...] fields. myself is a boolean, so it is always sent as "true"
     * or "false", while each null string field is omitted. updateRegistraion carries the same
     * field list.
     */
    @FormUrlEncoded
    @POST("/api/v1/user_registrations")
    Observable<RegistrationResp> addRegistration(@Query("access_token") String token,
                                                 @Field("user_registration[myself]") boolean myself,
                                                 @Field("user_registration[email]") String email,
                                                 @Field("user_registration[phone_number]") String phoneNumber,
                                                 @Field("user_registration[certificate_number]") String certNumber,
                                                 @Field("user_registration[name]") String name,
                                                 @Field("user_registration[passport_first_name]") String pfName,
                                                 @Field("user_registration[passport_last_name]") String plName,
                                                 @Field("user_registration[passport_no]") String passportNO,
                                                 @Field("user_registration[gender]") String gender,
                                                 @Field("user_registration[blood_type]") String bloodType,
                                                 @Field("user_registration[birth_date]") String birthDate,
                                                 @Field("user_registration[nationality]") String nationality,
                                                 @Field("user_registration[wechat]") String wechat,
                                                 @Field("user_registration[region_id]") String regionId,
                                                 @Field("user_registration[address]") String address,
                                                 @Field("user_registration[emergency_contact_name]") String ecName,
                                                 @Field("user_registration[emergency_contact_phone_number]") String ecPhone,
                                                 @Field("user_registration[tshirt_size]") String tsize);

    /**
     * The same eighteen fields as addRegistration, sent as a PUT with the record id in the path.
     */
    @FormUrlEncoded
    @PUT("/api/v1/user_registrations/{id}")
    Observable<RegistrationResp> updateRegistraion(@Path("id") String id, @Query("access_token") String token,
                                                   @Field("user_registration[myself]") boolean myself,
                                                   @Field("user_registration[email]") String email,
                                                   @Field("user_registration[phone_number]") String phoneNumber,
                                                   @Field("user_registration[certificate_number]") String certNumber,
                                                   @Field("user_registration[name]") String name,
                                                   @Field("user_registration[passport_first_name]") String pfName,
                                                   @Field("user_registration[passport_last_name]") String plName,
                                                   @Field("user_registration[passport_no]") String passportNO,
                                                   @Field("user_registration[gender]") String gender,
                                                   @Field("user_registration[blood_type]") String bloodType,
                                                   @Field("user_registration[birth_date]") String birthDate,
                                                   @Field("user_registration[nationality]") String nationality,
                                                   @Field("user_registration[wechat]") String wechat,
                                                   @Field("user_registration[region_id]") String regionId,
                                                   @Field("user_registration[address]") String address,
                                                   @Field("user_registration[emergency_contact_name]") String ecName,
                                                   @Field("user_registration[emergency_contact_phone_number]") String ecPhone,
                                                   @Field("user_registration[tshirt_size]") String tsize);

    /**
     * Deletes a registration by path id and returns a BaseResp.
     */
    @DELETE("/api/v1/user_registrations/{id}")
    Observable<BaseResp> deleteRegistraion(@Path("id") String id, @Query("access_token") String token);

    /**
     * Keyword-only search. The overload below adds a scopes query on the same path.
     */
    @GET("/api/v1/search")
    Observable<SearchHomeResp> searchHome(@Query("access_token") String token, @Query("kw") String kw);

    /**
     * Shares its name with the two-argument searchRace below. Java picks the overload by argument
     * count: three strings reach this GET /search, and two reach the POST to races/search.
     */
    @GET("/api/v1/search")
    Observable<SearchHomeResp> searchRace(@Query("access_token") String token, @Query("kw") String kw,
                                          @Query("scopes") String scopes);

    /**
     * The keyword form field takes its value from the parameter named type. The reply is a
     * SearchResponse, unlike the SearchHomeResp of the GET overload.
     */
    @FormUrlEncoded
    @POST("/api/v1/races/search")
    Observable<SearchResponse> searchRace(@Query("access_token") String token, @Field("kw") String type);

    /**
     * Takes the token and a type query.
     */
    @GET("/api/v1/categories")
    Observable<NewsListResp> newsList(@Query("access_token") String token, @Query("type") String type);

    /**
     * Reads one category by path id.
     */
    @GET("/api/v1/categories/{id}")
    Observable<NewsTypeDescResp> NewsTypeDesc(@Path("id") String id, @Query("access_token") String token);

    /**
     * page and per_page are ints, so they are always sent. For example, page 2 with per_page 20
     * yields ?access_token=…&page=2&per_page=20.
     */
    @GET("/api/v1/categories/{id}/articles")
    Observable<NewsTypeArticleResp> newsTypeArticle(@Path("id") String id, @Query("access_token") String token,
                                                    @Query("page") int page, @Query("per_page") int per_page);

    /**
     * Int paging, as in newsTypeArticle, with no path id.
     */
    @GET("/api/v1/app_subjects")
    Observable<SpecialTypeResp> newsSpecailType(@Query("access_token") String token,
                                                @Query("page") int page, @Query("per_page") int per_page);

    /**
     * Articles of one app_subjects entry, with int paging.
     */
    @GET("/api/v1/app_subjects/{id}/articles")
    Observable<SpecialListResp> newsSpecialList(@Path("id") String id, @Query("access_token") String token,
                                                @Query("page") int page, @Query("per_page") int per_page);

    /**
     * The first of four friend lists (city, distance, indirect followings, most followers) that
     * share SocietyUserListResponse and int paging.
     */
    @GET("/api/v1/friend/city")
    Observable<SocietyUserListResponse> getSocietyUserListOfCity(@Query("access_token") String token,
                                                                 @Query("page") int page, @Query("per_page") int per_page);

    /**
     * Same shape as getSocietyUserListOfCity, on the most_distance path.
     */
    @GET("/api/v1/friend/most_distance")
    Observable<SocietyUserListResponse> getSocietyUserListOfDistance(@Query("access_token") String token,
                                                                     @Query("page") int page, @Query("per_page") int per_page);

    /**
     * Same shape, on the indirect_followings path.
     */
    @GET("/api/v1/friend/indirect_followings")
    Observable<SocietyUserListResponse> getSocietyUserListOfFollow(@Query("access_token") String token,
                                                                   @Query("page") int page, @Query("per_page") int per_page);

    /**
     * Same shape, on the most_followers path.
     */
    @GET("/api/v1/friend/most_followers")
    Observable<SocietyUserListResponse> getSocietyUserListOfFollowStar(@Query("access_token") String token,
                                                                       @Query("page") int page, @Query("per_page") int per_page);


    /**
     * Int-paged list from the friend/from_weibo path.
     */
    @GET("/api/v1/friend/from_weibo")
    Observable<SocietyUserListResponse> getRegisterUserfromWeiboFriend(@Query("access_token") String token,
                                                                       @Query("page") int page, @Query("per_page") int per_page);

    /**
     * Takes only the token, with no paging, unlike the from_weibo list above.
     */
    @GET("/api/v1/friend/weibo_users")
    Observable<SocietyUserListResponse> getUnregisterUserfromWeiboFriend(@Query("access_token") String token);

    /**
     * Adds a key query to the int paging.
     */
    @GET("/api/v1/friend/search")
    Observable<SocietyUserListResponse> searchSocietyUserList(@Query("access_token") String token,
                                                              @Query("key") String key, @Query("page") int page, @Query("per_page") int per_page);

    /**
     * Nine auth[...] fields, unlike the authorizations[...] prefix used by authorizations and
     * bindOauth. Null values are dropped.
     */
    @FormUrlEncoded
    @POST("/api/v1/friend/weibo_oauth")
    Observable<BaseResp> findFriendWeiboOauth(@Query("access_token") String token, @Field("auth[uid]") String uid,
                                              @Field("auth[access_token]") String access_token,
                                              @Field("auth[expires_in]") String expires_in,
                                              @Field("auth[refresh_token]") String refresh_token,
                                              @Field("auth[screen_name]") String screen_name,
                                              @Field("auth[location]") String location,
                                              @Field("auth[signature]") String signature,
                                              @Field("auth[profile_image_url]") String profile_image_url,
                                              @Field("auth[gender]") String gender);

    /**
     * Sends one screen_name form field.
     */
    @FormUrlEncoded
    @POST("/api/v1/friend/invite")
    Observable<BaseResp> inviteWeiboFriend(@Query("access_token") String token, @Field("screen_name") String screen_name);


    /**
     * Article detail. articleReplies lists its replies under the same path.
     */
    @GET("/api/v1/articles/{id}")
    Observable<ArticleDetailResp> getArtcleDetail(@Path("id") String id, @Query("access_token") String token);

    /**
     * A region list with no token.
     */
    @GET("/api/web/regions/china")
    Observable<ChinaCityResp> getChinaCity();

    /**
     * Diary detail. diariesReplies reads the same path with /replies appended.
     */
    @GET("/api/v1/diaries/{id}")
    Observable<DiaryDetailResp> getDiaryDetail(@Path("id") String id, @Query("access_token") String token);

    /**
     * Train-post detail, paired with trainPostReplies.
     */
    @GET("/api/v1/train_posts/{id}")
    Observable<TrainPostDetailResp> getTrainPostDetail(@Path("id") String id, @Query("access_token") String token);

    /**
     * Same int paging as newsTypeArticle, on the diaries sub-path.
     */
    @GET("/api/v1/categories/{id}/diaries")
    Observable<NewsTypeDiaryResp> newsTypeDiary(@Path("id") String id, @Query("access_token") String token,
                                                @Query("page") int page, @Query("per_page") int per_page);

    /**
     * Reads one action set by path id.
     */
    @GET("/api/v1/action_sets/{id}")
    Observable<ActionSetResponse> getActionSets(@Path("id") String id, @Query("access_token") String token);

    /**
     * A PUT with a single refer field, returning the raw body as a String.
     */
    @FormUrlEncoded
    @PUT("/api/v1/action_sets/{id}/view")
    Observable<String> putActionSetsState(@Path("id") String id, @Query("access_token") String token, @Field("refer")
    String refer);

    /**
     * Same shape as putActionSetsState, on posts/{id}/view.
     */
    @FormUrlEncoded
    @PUT("/api/v1/posts/{id}/view")
    Observable<String> putPostState(@Path("id") String id, @Query("access_token") String token, @Field("refer")
    String refer);

    /**
     * Posts act and referable_id to statuses/post_by.
     */
    @FormUrlEncoded
    @POST("/api/v1/statuses/post_by")
    Observable<BaseResponse> GenerateTrainPlanPostBy(@Query("access_token") String token, @Field("act") String act,
                                                     @Field("referable_id") String referable_id);

    /**
     * Takes a string user id in the path and the token.
     */
    @GET("/api/v1/users/{id}/page")
    Observable<PersonalPageResponse> personalPage(@Path("id") String id, @Query("access_token") String token);

    /**
     * Cursor-paged statuses of one user. It reuses TimeLineResponse from
     * getFollowingPersonDynamic.
     */
    @GET("/api/v1/users/{id}/statuses")
    Observable<TimeLineResponse> getUserStatus(@Path("id") String id, @Query("access_token") String token,
                                               @Query("next_id") String nextId, @Query("limit") String limit);

    /**
     * Reads recent_interests under profile, not under users.
     */
    @GET("/api/v1/profile/recent_interests")
    Observable<PreRaceResp> preRace(@Query("access_token") String token);

    /**
     * Takes only the token.
     */
    @GET("/api/v1/users/push_switches")
    Observable<SwitchStateResponse> getSwitchState(@Query("access_token") String token);

    /**
     * Posts to users/switch, as setRaceState does. Each of the two methods sends a single int
     * switch field, so a body never carries both.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/switch")
    Observable<BaseResponse> setPlanState(@Query("access_token") String token, @Field("push_plan") int plan);

    /**
     * Sends only push_race.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/switch")
    Observable<BaseResponse> setRaceState(@Query("access_token") String token, @Field("push_race") int pushRace);

    /**
     * Sends the registration id and app version under device[...].
     */
    @FormUrlEncoded
    @POST("/api/v1/devices")
    Observable<BaseResponse> setJpush(@Query("access_token") String token, @Field("device[jpush_registration_id]")
    String id, @Field("device[app_version]") String version);

    /**
     * Bodyless PUT, sent with an empty body. passRecord targets the ignore path of the same
     * exercise.
     */
    @PUT("/api/v1/exercises/{id}/unignore")
    Observable<BaseResponse> unPassRecord(@Path("id") String id, @Query("access_token") String token);

    /**
     * Counterpart of unPassRecord, on the ignore path.
     */
    @PUT("/api/v1/exercises/{id}/ignore")
    Observable<BaseResponse> passRecord(@Path("id") String id, @Query("access_token") String token);

    /**
     * Int paging for the dialog list.
     */
    @GET("/api/v1/dialogs")
    Observable<DialogsListResponse> getDialogsList(@Query("access_token") String token, @Query("page") int page,
                                                   @Query("per_page") int per_page);

    /**
     * The {dialog_id} placeholder is filled from the parameter named dailId. Paging uses ints.
     */
    @GET("/api/v1/dialogs/{dialog_id}/messages")
    Observable<DialogDetailResponse> getdialogDetails(@Path("dialog_id") String dailId,
                                                      @Query("access_token") String token, @Query("page") int page, @Query("per_page") int per_page);

    /**
     * Bodyless PUT on clean, sent with an empty body.
     */
    @PUT("/api/v1/dialogs/{id}/clean")
    Observable<BaseResp> emptyDialogs(@Path("id") String id,
                                      @Query("access_token") String token);


    /**
     * DELETE on the whole dialog, whereas deleteDialogMsg targets one message.
     */
    @DELETE("/api/v1/dialogs/{id}")
    Observable<BaseResp> deleteDialog(@Path("id") String id,
                                      @Query("access_token") String token);

    /**
     * Posts the message text as the body field to the messages path read by getdialogDetails.
     */
    @FormUrlEncoded
    @POST("/api/v1/dialogs/{dialog_id}/messages")
    Observable<BaseResponse> sendMessage(@Path("dialog_id") String dialogId,
                                         @Query("access_token") String token, @Field("body") String body);

    /**
     * Bodyless PUT, sent with an empty body. dialogsUnmute uses the unmute path.
     */
    @PUT("/api/v1/dialogs/{id}/mute")
    Observable<BaseResp> dialogsMute(@Path("id") String id, @Query("access_token") String token);

    /**
     * Counterpart of dialogsMute.
     */
    @PUT("/api/v1/dialogs/{id}/unmute")
    Observable<BaseResp> dialogsUnmute(@Path("id") String id, @Query("access_token") String token);

    /**
     * Two path values: the dialog id fills {dialog_id} and the message id fills {id}. A null in
     * either is rejected before sending.
     */
    @DELETE("/api/v1/dialogs/{dialog_id}/messages/{id}")
    Observable<BaseResp> deleteDialogMsg(@Path("dialog_id") String diaid, @Path("id") String id, @Query("access_token") String token);

    /**
     * A single int page, with no per_page.
     */
    @GET("/api/v1/exercises/by_month")
    Observable<RunInfoListResponse> getRunInfoList(@Query("access_token") String token,
                                                   @Query("page") int page);

    /**
     * Takes only the token.
     */
    @GET("/api/v1/exercises/stats_first_date")
    Observable<FirstExerciseDay> getFirstExerciseDay(@Query("access_token") String token);

    /**
     * Takes only the token.
     */
    @GET("/api/v1/trains")
    Observable<TrainListResponse> getTrainList(@Query("access_token") String token);

    /**
     * Reads a plan summary by string path id.
     */
    @GET("/api/v1/training_plans/{id}/summary")
    Observable<TrainPlanSummaryResp> trainPlanSummary(@Path("id") String id, @Query("access_token") String token);
}
