/*
 * Implements the Repository interface as one facade over HTTP services, a Realm store, a SqlBrite
 * table and the persisted values behind mApiSp, plus calendar arithmetic around a cached today.
 * The constructor stores the injected helpers, fixes today in the Asia/Shanghai zone, opens the
 * default Realm and calls updateRestApi, which builds the OkHttp clients and Retrofit instances
 * and assigns the static service proxies that most methods forward to. Authenticated calls read
 * the access token from mApiSp when they build their Observable and pass it as an argument.
 * Calendar methods share today and selectedDayOfMonth and index their pages around 512, the page
 * holding today. Realm-backed methods all use the single mRealm opened by the constructor.
 */
package com.soltabex.iranshao.rest;

import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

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
import com.soltabex.iranshao.entities.Oauth;
import com.soltabex.iranshao.entities.OauthStateResponse;
import com.soltabex.iranshao.entities.PersonalPageResponse;
import com.soltabex.iranshao.entities.PhoneRegisterResponse;
import com.soltabex.iranshao.entities.PostStatusesResponse;
import com.soltabex.iranshao.entities.ProfileInfoResponse;
import com.soltabex.iranshao.entities.RaceInfoResponse;
import com.soltabex.iranshao.entities.RealmLocation;
import com.soltabex.iranshao.entities.RealmOfflineTrack;
import com.soltabex.iranshao.entities.RealmSearchFriendString;
import com.soltabex.iranshao.entities.RealmSearchHomeString;
import com.soltabex.iranshao.entities.RealmSearchRaceString;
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
import com.soltabex.iranshao.entities.WXAccessTokenResponse;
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
import com.soltabex.iranshao.repository.Repository;
import com.soltabex.iranshao.rest.database.QueryStr;
import com.soltabex.iranshao.rest.database.UserDBConst;
import com.soltabex.iranshao.utils.ApkUtils;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.squareup.sqlbrite.BriteDatabase;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.ChronoUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Instances share the static service proxies, so constructing a second instance, or calling
 * updateRestApi on any instance, replaces the proxies used by every instance. The Realm handle,
 * the calendar state and the user agent stay per instance.
 */
public class RestDataSource implements Repository {

    /**
     * Holds every persisted value this class reads or writes outside Realm and SQL, including the
     * access token, the user slug, the OAuth token slots and the dev flag. It also supplies the
     * Context used by the network checks and the user-agent builder.
     */
    private ApiSp mApiSp;

    /**
     * SqlBrite database injected under the name userpostview. Only its postview table is touched:
     * getUserPostView reads it as a live query and setUserPostView appends to it.
     */
    private BriteDatabase mDbOfUserPostView;

    /**
     * Supplies the appid and appkey sent with the code exchange in wechatlogin; no other method
     * reads it.
     */
    private Oauth mWechatOauth;

    /**
     * User-Agent value that updateRestApi sets before it builds the clients. The header
     * interceptors read this field on every request, so a later updateRestApi call changes the
     * header for requests made after it.
     */
    private String mAgent;

    /**
     * Proxy for the main service, created by updateRestApi against END_POINT or END_POINT_DEV.
     * Because it is static, it is replaced for all instances whenever any instance calls
     * updateRestApi.
     */
    private static Api sApi;

    /**
     * Proxy used only by wechatlogin for the code exchange and the user-info lookup; it is built
     * on the shared main client.
     */
    private static ApiWechat sApiWechat;

    /**
     * Proxy used only by weibologin; it is built on the shared main client.
     */
    private static ApiWeibo sApiWeibo;

    /**
     * Proxy behind country and city, built against END_POINT_TOOL on the main client.
     */
    private static ApiTool sApiTool;

    /**
     * Proxy behind the three download methods. Unlike the other proxies it uses the media client,
     * which adds body-level logging and sets no explicit read or connect timeout.
     */
    private static ApiMedia sApiMedia;


    // 保存选中日期
    private LocalDate selectedDayOfMonth;

    // 今天
    private LocalDate today;
    /**
     * Default Realm instance opened once in the constructor. A Realm instance is bound to the
     * thread that opened it, so every method that uses it must run on the constructing thread.
     * This includes the Observables below, whose work runs on the subscribing thread.
     */
    private Realm mRealm;

    /**
     * Order matters here. mApiSp is assigned before initRealm and updateRestApi because both reach
     * it, through getContext or the dev flag. updateRestApi runs last, so mAgent and the static
     * proxies exist once construction returns.
     */
    @Inject
    public RestDataSource(ApiSp apiSp, @Named("userpostview") BriteDatabase
            dbOfUserPostView, @Named("wechatOauth") Oauth wechatOauth, @Named("weiboOauth") Oauth weiboOauth) {
        mWechatOauth = wechatOauth;
        mApiSp = apiSp;
        mDbOfUserPostView = dbOfUserPostView;
        // The Asia/Shanghai zone is used here and in fixToday whatever the device zone is, so
        // today can differ from the device's local date near midnight. Outside this line, only
        // fixToday changes it.
        today = LocalDate.now(Clock.system(ZoneId.of("Asia/Shanghai")));
        initRealm(getContext());
        updateRestApi();
    }

    /**
     * Every Context use in this class goes through this method, so all of them depend on mApiSp
     * having been assigned.
     */
    private Context getContext() {
        return mApiSp.getContext();
    }

    /**
     * Builds a disk cache of 10 * 1024 * 1024 = 10485760 bytes in an http-cache directory under a
     * fixed app data path. If construction throws, the exception is dropped and null is returned,
     * and the client builders receive that null as their cache. Each call returns a new Cache
     * object.
     */
    static private Cache provideCache() {
        Cache cache = null;
        try {
            cache = new Cache(new File("/data/data/com.soltabex.iranshao/", "http-cache"),
                    10 * 1024 * 1024); // 10 MB
        } catch (Exception e) {
        }
        return cache;
    }

    /**
     * Sends the credentials without a session token and returns the service Observable unchanged.
     * As with every Retrofit-backed method here, nothing is sent until that Observable is
     * subscribed.
     */
    @Override
    public Observable<UserLoginResponse> userLogin(String username, String password) {
        return sApi.userLogin(username, password);
    }

    /**
     * Chains two calls. First the code is exchanged for a token through sApiWechat, with the app
     * credentials and the grant type authorization_code. Then the access token and openid from
     * that reply fetch the user info, which is what the returned Observable emits.
     */
    @Override
    public Observable<WXUserinfoResponse> wechatlogin(String code) {
        return sApiWechat.accessToken(mWechatOauth.appid, mWechatOauth.appkey, code,
                "authorization_code")
                .flatMap(new Func1<WXAccessTokenResponse,
                        Observable<WXUserinfoResponse>>() {
                    @Override
                    public Observable<WXUserinfoResponse> call(WXAccessTokenResponse accessToken) {
                        // The access token, expiry and refresh token are stored in mApiSp slot 1
                        // before the second call starts. A failure while storing is only printed
                        // and does not stop the user-info request, so the chain can still emit
                        // user info with nothing saved.
                        try {
                            mApiSp.setOauthAccessToken(1, accessToken
                                    .access_token);
                            mApiSp.setOauthExpires(1, accessToken.expires_in);
                            mApiSp.setOauthRefreshToken(1, accessToken
                                    .refresh_token);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return sApiWechat.userinfo(accessToken.access_token, accessToken
                                .openid);
                    }
                });
    }

    /**
     * A single user-info lookup with the caller's token and uid. Unlike wechatlogin, nothing is
     * stored here, so any token that must be kept has to go through setOauthAccessToken.
     */
    @Override
    public Observable<XLUserinfoResponse> weibologin(String source, String access_token, String
            uid) {
        return sApiWeibo.userinfoXL(source, access_token, uid);
    }

    /**
     * Forwards the AuthUser fields, including provider and unionid, to the authorizations endpoint
     * without a session token. Several of them are same-typed strings, so the order here must
     * match the Api declaration; a swap would still compile.
     */
    @Override
    public Observable<AuthorizationsResponse> wechatSign(AuthUser authUser) {
        return sApi.authorizations(authUser.provider(),
                authUser.uid(),
                authUser.access_token(),
                authUser.expires_at(),
                authUser.refresh_token(),
                authUser.screen_name(),
                authUser.location(),
                authUser.signature(),
                authUser.profile_image_url(),
                authUser.gender(),
                authUser.unionid()
        );
    }

    /**
     * The OAuth accessors index mApiSp by an integer type. wechatlogin writes slot 1; other slots
     * are filled only through setOauthAccessToken.
     */
    @Override
    public String getOauthAccessToken(int type) {
        return mApiSp.getOauthAccessToken(type);
    }

    @Override
    public void setOauthAccessToken(int type, String oauthAccessToken) {
        mApiSp.setOauthAccessToken(type, oauthAccessToken);
    }

    @Override
    public String getOauthExpires(int type) {
        return mApiSp.getOauthExpires(type);
    }

    @Override
    public String getOauthRefreshToken(int type) {
        return mApiSp.getOauthRefreshToken(type);
    }

    /**
     * This is the session token that most service calls below send as an argument. Each of those
     * methods reads it when it builds its Observable, not when the Observable is subscribed, so an
     * Observable built before setAccessToken still carries the old token.
     */
    @Override
    public String getAccessToken() {
        return mApiSp.getAccessToken();
    }

    @Override
    public void setAccessToken(String token) {
        mApiSp.setAccessToken(token);
    }


    /**
     * A plain pass-through to mApiSp, like the other getter and setter pairs in this class; no
     * copy of these values is kept here.
     */
    @Override
    public boolean getUserHistoryChange() {
        return mApiSp.getUserHistoryChange();
    }

    @Override
    public void setUserHistoryChange(boolean change) {
        mApiSp.setUserHistoryChange(change);
    }

    @Override
    public boolean getAppMainStart() {
        return mApiSp.getAppMainStart();
    }

    @Override
    public void setAppMainStart(boolean change) {
        mApiSp.setAppMainStart(change);
    }

    /**
     * The run target is keyed by the date string exactly as given, so the reader and the writer
     * must format the date the same way.
     */
    @Override
    public String getTodayRunTarget(String date) {
        return mApiSp.getTodayRunTarget(date);
    }


    @Override
    public void setTodayRunTarget(String date, String runTarget) {
        mApiSp.setTodayRunTarget(date, runTarget);
    }

    /**
     * Sets the state that the offset methods read and that weekScrollByHand and
     * getDaysBetweenCalendarPageUporDown move. Until it is set, the readers return 0, and
     * weekScrollByHand needs it set whenever its offset is non-zero.
     */
    @Override
    public void setSelectedDayOfMonth(LocalDate selectdayofmonth) {
        this.selectedDayOfMonth = selectdayofmonth;
    }

    @Override
    public LocalDate getSelectedDayOfMonth() {
        return selectedDayOfMonth;
    }

    /**
     * The token goes between trainNo and week, matching the parameter order of the Api method.
     */
    @Override
    public Observable<WeekDetailTrainInfoResponse> weekTrainInfo(int trainNo, String week) {
        return sApi.weekTrainInfo(trainNo, mApiSp.getAccessToken(), week);
    }

    /**
     * Reports a state for post id together with a refer value. The service reply is emitted as a
     * raw String, without Gson mapping to an entity.
     */
    @Override
    public Observable<String> putPostState(String id, String refer) {
        return sApi.putPostState(id, mApiSp.getAccessToken(), refer);
    }

    /**
     * Same shape as putPostState, for action sets: id and refer go out with the token, and the
     * reply arrives as a String.
     */
    @Override
    public Observable<String> putActionSetsState(String id, String refer) {
        return sApi.putActionSetsState(id, mApiSp.getAccessToken(), refer);
    }

    /**
     * The slug identifies the current user locally. Every location and offline-track query below
     * filters on it, and isMe compares against it.
     */
    @Override
    public String getUserSlug() {
        return mApiSp.getUserSlug();
    }

    @Override
    public boolean getRemindNewFeature() {
        return mApiSp.getRemindNewFeature();
    }

    @Override
    public void setRemindNewFeature(boolean show) {
        mApiSp.setRemindNewFeature(show);
    }

    @Override
    public void setUserSlug(String slug) {
        mApiSp.setUserSlug(slug);
    }

    /**
     * Uses the default Realm configuration, which must already be set up before construction; the
     * Context argument is not read.
     */
    private void initRealm(Context context) {
        mRealm = Realm.getDefaultInstance();

    }

    /**
     * Application interceptor. When the network check reports no connection, it rewrites the
     * request's Cache-Control to a max-stale of 7 days, which lets the cache answer with a stored
     * response up to a week past its freshness. With a connection, the request passes through
     * unchanged.
     */
    public Interceptor provideOfflineCacheIntercepter() {
        return new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The connectivity check runs for every request through either client, using the
                // Context obtained from mApiSp.
                if (!NetUtils.checkIfHasNetwork(RestDataSource.this.getContext())) {
                    CacheControl cacheControl = new CacheControl.Builder()
                            .maxStale(7, TimeUnit.DAYS)
                            .build();
                    request = request.newBuilder()
                            .cacheControl(cacheControl)
                            .build();
                }

                return chain.proceed(request);
            }
        };
    }

    /**
     * Registered as a network interceptor, so it runs only for responses that actually come from
     * the server, and it rewrites their Cache-Control before the cache stores them. With a
     * connection it writes max-age=0, so a stored copy is stale at once and only the offline
     * max-stale rule can reuse it. Without a connection it writes a max-age of 2 minutes.
     */
    public Interceptor provideCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());

                // re-write response header to force use of cache
                CacheControl cacheControl;

                if (!NetUtils.checkIfHasNetwork(RestDataSource.this.getContext())) {
                    cacheControl = new CacheControl.Builder()
                            .maxAge(2, TimeUnit.MINUTES)
                            .build();
                } else {
                    cacheControl = new CacheControl.Builder()
                            .maxAge(0, TimeUnit.MINUTES)
                            .build();
                }

                // header() replaces any Cache-Control value the server sent, so server caching
                // directives never reach the cache.
                return response.newBuilder()
                        .header("Cache-Control", cacheControl.toString())
                        .build();
            }
        };
    }

    // 取月份
    @Override
    public Observable<int[]> getCalendarMonthList(int pos) {
        // Page 512 stands for today's month. pos becomes a month offset from today, and the array
        // holds year, month from 1 to 12, and day of month of today shifted by that many months.
        // For example, pos 509 gives offset -3 and today.minusMonths(3). A day that falls past the
        // end of the target month is clamped to that month's last day.
        return Observable.create(new Observable.OnSubscribe<int[]>() {
            @Override
            public void call(Subscriber<? super int[]> subscriber) {
                LocalDate month;
                int offset = pos - 512;
                if (offset >= 0) {
                    month = today.plusMonths(offset);
                } else {
                    month = today.minusMonths(-offset);
                }
                subscriber.onNext(new int[]{month.getYear(), +month
                        .getMonthValue(), month.getDayOfMonth()});
                subscriber.onCompleted();
            }
        });
    }

    // 取某月份的所有日
    @Override
    public Observable<ArrayList<LocalDate>> getCalendarDaysList(final int[] yymmdd) {
        // Builds a fixed grid of 6 rows by 7 columns, 42 dates in all, with Monday in the first
        // column; getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday. Only yymmdd[0]
        // and yymmdd[1] are read.
        return Observable.create(new Observable.OnSubscribe<ArrayList<LocalDate>>() {
            @Override
            public void call(Subscriber<? super ArrayList<LocalDate>> subscriber) {
                final LocalDate month1 = LocalDate.of(yymmdd[0], yymmdd[1], 1);
                // dayOffset counts the leading cells taken from the previous month. For example, a
                // month starting on a Wednesday has value 3, so dayOffset is 2. Cells 0 and 1 then
                // hold the Monday and Tuesday before the 1st, cell 2 holds the 1st, and cell 41
                // falls 39 days after it.
                final int dayOffset = month1.getDayOfWeek().getValue() - 1;
                ArrayList<LocalDate> dateTimes = new ArrayList<>();
                for (int i = 0; i < 42; i++) {
                    if (i < dayOffset) {
                        dateTimes.add(month1.minusDays(dayOffset - i));
                    } else {
                        dateTimes.add(month1.plusDays(i - dayOffset));
                    }
                }
                subscriber.onNext(dateTimes);
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Repeats the month and leading-cell computation of getCalendarMonthList and
     * getCalendarDaysList for page pos. It reports whether the month needs the sixth row of the
     * 42-cell grid, which happens when leading cells plus days in the month exceed 35.
     */
    @Override
    public boolean isSixRowFix(int pos) {
        LocalDate month;
        int offset = pos - 512;
        if (offset >= 0) {
            month = today.plusMonths(offset);
        } else {
            month = today.minusMonths(-offset);
        }

        final LocalDate month1 = LocalDate.of(month.getYear(), month.getMonthValue(), 1);
        final int dayOffset = month1.getDayOfWeek().getValue() - 1;
        final int monthdays = month.lengthOfMonth();
        // For example, a 31-day month starting on a Saturday gives 5 + 31 = 36, so it needs six
        // rows and the method returns true. A 28-day month starting on a Monday gives 0 + 28, so
        // it returns false.
        if ((dayOffset + monthdays) <= 35) {
            return false;
        }
        return true;
    }

    @Override
    public LocalDate getToday() {
        return today;
    }

    @Override
    public Observable<AuthorizationsResponse> createUser(AuthUserSimple user) {
        return sApi.createUser(user.id(), user.id(), user.remote_avatar_url(), user.nickname());
    }

    /**
     * Asks which external accounts are linked for the current session token.
     */
    @Override
    public Observable<OauthStateResponse> oauthState() {
        return sApi.oauthState(mApiSp.getAccessToken());
    }

    @Override
    public Observable<String> oauthUnbind(String id) {
        return sApi.oauthUnbind(id, mApiSp.getAccessToken(), id);
    }

    /**
     * Reads the RunInfo fields directly and sends them in the order distance, time, start,
     * plan_day_id, track_data after the token.
     */
    @Override
    public Observable<NewRunResponse> newRun(RunInfo runInfo) {
        return sApi.newRun(mApiSp.getAccessToken(), runInfo.distance, runInfo.time, runInfo.start,
                runInfo.plan_day_id, runInfo.track_data);
    }

    /**
     * The mobile-code methods here send no session token.
     */
    @Override
    public Observable<VerifyCodeResponse> verify_code(String mobile) {
        return sApi.verifycodition(mobile);
    }

    @Override
    public Observable<DetailTrainInfoResponse> traindetraininginfo(int id) {
        return sApi.traindetraininginfo(id, mApiSp.getAccessToken());
    }

    @Override
    public Observable<DynamicTrainInfoResponse> dynamicTrainInfo(int id) {
        return sApi.dynamicdetraininginfo(id, mApiSp.getAccessToken());
    }

    /**
     * Sends only the last-run values and train_no. achieveUserTrainInfo below sends the same four
     * values plus weeks, days_per_week and race_id.
     */
    @Override
    public Observable<WeekAndDaysResponse> recentExerciseInfo(RecentExerciseInfo recentExerciseinfo) {
        return sApi.updateExerciseInfo(mApiSp.getAccessToken(), recentExerciseinfo.getLast_run_date
                ()
                , recentExerciseinfo.getLast_run_distance(), recentExerciseinfo
                        .getLast_run_duration(), recentExerciseinfo.getTrain_no());
    }

    @Override
    public Observable<UserTrainPlanResponse> achieveUserTrainInfo(UserExerciseInfo
                                                                          userExerciseInfo) {
        return sApi.achieveUserTrainInfo(mApiSp.getAccessToken(),
                userExerciseInfo.getLast_run_date()
                , userExerciseInfo.getLast_run_distance(), userExerciseInfo
                        .getLast_run_duration(), userExerciseInfo.getTrain_no(), userExerciseInfo
                        .getWeeks(), userExerciseInfo.getDays_per_week(), userExerciseInfo
                        .getRace_id());
    }

    /**
     * Only the sign of offset matters. A positive offset moves the selected day 7 days later, a
     * negative one 7 days earlier, and zero leaves it unchanged. selectedDayOfMonth must already
     * be set whenever offset is non-zero.
     */
    @Override
    public void weekScrollByHand(int offset) {
        if (offset > 0) {
            selectedDayOfMonth = selectedDayOfMonth.plusDays(7L);
        } else if (offset < 0) {
            selectedDayOfMonth = selectedDayOfMonth.minusDays(7L);
        }
    }

    @Override
    public void setMissingPlanDialogRecord(String id, boolean show) {
        mApiSp.setMissingPlanDialogRecord(id, show);
    }

    @Override
    public boolean getMissingPlanDialogRecord(String id) {
        return mApiSp.getMissingPlanDialogRecord(id);
    }

    /**
     * Re-reads the date in the same zone as the constructor and returns true only when the day has
     * changed since the last read. After a true result, every page-512 anchor and every offset
     * below is computed from the new day.
     */
    @Override
    public boolean fixToday() {
        LocalDate todayUpdate = LocalDate.now(Clock.system(ZoneId.of("Asia/Shanghai")));
        if (todayUpdate.equals(today)) {
            return false;
        }
        today = todayUpdate;
        return true;
    }

    /**
     * Fetches action sets for regNo with the session token; the downloaded flags below are kept
     * locally and are not set by this call.
     */
    @Override
    public Observable<ActionSetResponse> getActionSets(String regNo) {
        return sApi.getActionSets(regNo, mApiSp.getAccessToken());
    }

    /**
     * Download flags are stored in mApiSp per user and action set number, so the same set can have
     * different flags for different users.
     */
    @Override
    public boolean isActionSetDownloaded(String usr, String actionsetno) {
        return mApiSp.isActionSetDownloaded(usr, actionsetno);
    }

    @Override
    public void setActionSetDownloaded(String usr, String actionsetno, boolean downloaded) {
        mApiSp.setActionSetDownloaded(usr, actionsetno, downloaded);
    }

    /**
     * Needs no token, so it can be called before login.
     */
    @Override
    public Observable<VersionResponse> version() {
        return sApi.version();
    }

    /**
     * Returns how many Monday-start weeks lie between today's week and the selected day's week, or
     * 0 when nothing is selected. todayOfWeek + offset is the selected day's position counted from
     * today's Monday, where that Monday is 1.
     */
    @Override
    public int getSelectedDayOffsetToday() {
        int offsetTodaybyDays = 0;
        if (selectedDayOfMonth == null) {
            return offsetTodaybyDays;
        }
        int todayOfWeek = today.getDayOfWeek().getValue();
        int offset = (int) ChronoUnit.DAYS.between(today, selectedDayOfMonth);

        // Forward case: positions 1 to 7 fall in this week; beyond that, (todayOfWeek + offset -
        // 1) / 7 gives the whole weeks ahead. For example, with today a Wednesday (3), offset 5
        // gives 8 and (8 - 1) / 7 = 1, which is next week. Offset 4 gives 7, which is still this
        // week.
        if (offset > 0) {
            if (todayOfWeek + offset <= 7) {
                offsetTodaybyDays = 0;
            } else {
                offsetTodaybyDays = (todayOfWeek + offset - 1) / 7;
            }
        } else if (offset < 0) {
            // The backward case relies on integer division truncating toward zero. With today a
            // Wednesday: offset -2 gives 1, which is still this week. Offset -3 gives 0, so 0 / 7
            // - 1 = -1. Offset -9 gives -6, so 0 - 1 = -1. Offset -10 gives -7, so -1 - 1 = -2.
            if (todayOfWeek + offset <= 0) {
                offsetTodaybyDays = (todayOfWeek + offset) / 7 - 1;
            } else {
                offsetTodaybyDays = 0;
            }
        } else {
            offsetTodaybyDays = 0;
        }

        return offsetTodaybyDays;
    }

    /**
     * Counts calendar months between the two dates and ignores the days. For example, today in
     * month 11 and a selected day in month 2 of the next year give 1 * 12 + 2 - 11 = 3.
     */
    @Override
    public int getSelectedDayOffsetMonth() {
        int offsetMonth = 0;
        if (selectedDayOfMonth == null) {
            return offsetMonth;
        }
        int monthOfToday = today.getMonthValue();
        int selectedMonth = selectedDayOfMonth.getMonthValue();
        offsetMonth = (selectedDayOfMonth.getYear() - today.getYear()) * 12 + selectedMonth - monthOfToday;
        return offsetMonth;
    }

    /**
     * Returns the raw day difference as text: negative for days before today, and "0" when nothing
     * is selected.
     */
    @Override
    public String getDayOffsetToday() {
        String offsetTodaybyDays;
        if (selectedDayOfMonth == null) {
            offsetTodaybyDays = "0";
        } else {
            int offset = (int) ChronoUnit.DAYS.between(today, selectedDayOfMonth);
            offsetTodaybyDays = "" + offset;
        }
        return offsetTodaybyDays;
    }

    /**
     * Returns the days from today to the stored start date, positive when the start lies ahead,
     * and 0 when the stored value is empty or null.
     */
    @Override
    public int getDayOffsetStartTrainDay() {
        int offsetTodaybyDays;
        if (TextUtils.isEmpty(mApiSp.getStartDate())) {
            offsetTodaybyDays = 0;
        } else {
            // LocalDate.parse accepts only the ISO year-month-day form, so setStartDate must store
            // that form. Any other non-empty value makes this line throw, and the exception is not
            // caught here.
            LocalDate runDay = LocalDate.parse(mApiSp.getStartDate());
            int offset = (int) ChronoUnit.DAYS.between(today, runDay);
            offsetTodaybyDays = offset;
        }
        return offsetTodaybyDays;
    }


    // 今天晚于该日返回 -1，同一天返回 0，早于该日返回 1
    @Override
    public int getSelectedDayScope(final int[] finishDay) {
        // finishDay is an array of year, 1-based month and day, like the one getCalendarMonthList
        // emits. The comparison goes year first, then month, then day; the first field that
        // differs decides, and equal fields throughout leave result at 0.
        int result = 0;

        if (today.getYear() > finishDay[0]) {
            result = -1;
            return result;
        } else if (today.getYear() < finishDay[0]) {
            result = 1;
            return result;
        } else {

            if (today.getMonthValue() > finishDay[1]) {
                result = -1;
                return result;
            } else if (today.getMonthValue() < finishDay[1]) {
                result = 1;
                return result;
            } else {

                if (today.getDayOfMonth() > finishDay[2]) {
                    result = -1;
                    return result;
                } else if (today.getDayOfMonth() < finishDay[2]) {
                    result = 1;
                    return result;
                }
            }
        }


        return result;
    }

    // 选中日期前后翻一个月，返回相差的天数
    @Override
    public int getDaysBetweenCalendarPageUporDown(int offset) {
        // No selection returns 0 and changes nothing, and so does an offset of 0.
        long offsetdays = 0;

        if (selectedDayOfMonth == null) {
            return (int) offsetdays;
        }
        // plusMonths and minusMonths clamp to the target month's last day, so the returned count
        // varies and the selected day can shift. For example, day 31 of a 31-day month followed by
        // a 30-day month moves to day 30 and returns 30; paging back the same way returns a
        // negative count.
        LocalDate up = selectedDayOfMonth.plusMonths(1);
        LocalDate down = selectedDayOfMonth.minusMonths(1);
        if (offset > 0) {
            offsetdays = ChronoUnit.DAYS.between(selectedDayOfMonth, up);
            selectedDayOfMonth = up;
        } else if (offset < 0) {
            offsetdays = ChronoUnit.DAYS.between(selectedDayOfMonth, down);
            selectedDayOfMonth = down;
        }

        return (int) offsetdays;
    }

    /**
     * s[0] and s[1] are passed in that order after the token, so the array needs at least two
     * elements.
     */
    @Override
    public Observable<CalendarResponse> getCalendar(String[] s) {
        return sApi.calendar(mApiSp.getAccessToken(), s[0], s[1]);
    }

    @Override
    public Observable<CalendarDayResponse> getCalendarDay(String s) {
        return sApi.calendarDay(mApiSp.getAccessToken(), s);
    }

    /**
     * The two page values are turned into text with "" + before they reach the service.
     */
    @Override
    public Observable<RunHistoryResponse> getRunHistory(int[] page) {
        return sApi.runHistory(mApiSp.getAccessToken(), "" + page[0], "" + page[1]);
    }

    /**
     * Unlike getRunHistory, the page is sent as an int here.
     */
    @Override
    public Observable<RunInfoListResponse> getRunInfoList(int page) {
        return sApi.getRunInfoList(mApiSp.getAccessToken(), page);
    }

    /**
     * deleteRecord, passRecord and unPassRecord all take a record id and the token and emit a
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse> deleteRecord(String id) {
        return sApi.deleteRecord(id, mApiSp.getAccessToken());
    }

    @Override
    public Observable<BaseResponse> passRecord(String id) {
        return sApi.passRecord(id, mApiSp.getAccessToken());
    }

    @Override
    public Observable<BaseResponse> unPassRecord(String id) {
        return sApi.unPassRecord(id, mApiSp.getAccessToken());
    }

    // 取星期，跟着月份的第几天做偏移
    @Deprecated
    @Override
    public Observable<List<LocalDate>> getCalendarWeekList(final int[] yymmdd) {
        // Builds the same Monday-first 42-cell grid as getCalendarDaysList, then emits the 7-cell
        // row holding the selected day number. Only cells of the requested month can match, and
        // only the day number of selectedDayOfMonth is compared, not its month. With no selection
        // or no match, posVis stays 0 and the first row is emitted.
        return Observable.create(new Observable.OnSubscribe<List<LocalDate>>() {
            @Override
            public void call(Subscriber<? super List<LocalDate>> subscriber) {
                final LocalDate month1 = LocalDate.of(yymmdd[0], yymmdd[1], 1);
                final int dayOffset = month1.getDayOfWeek().getValue() - 1; // 偏移
                ArrayList<LocalDate> dateTimes = new ArrayList<>();
                for (int i = 0; i < 42; i++) {
                    if (i < dayOffset) {
                        dateTimes.add(month1.minusDays(dayOffset - i));
                    } else {
                        dateTimes.add(month1.plusDays(i - dayOffset));
                    }
                }
                int posVis = 0;
                for (int i = 0; i < 42; i++) {
                    LocalDate cellDate = dateTimes.get(i);
                    if (selectedDayOfMonth == null) {
                        continue;
                    }
                    if (selectedDayOfMonth.getDayOfMonth() == cellDate.getDayOfMonth()) {
                        if (cellDate.getMonthValue() == yymmdd[1]) {  // 只追踪当月的选中天
                            // (i / 7) * 7 rounds a cell index down to the start of its row. For
                            // example, cell 17 gives 14, and subList then takes cells 14 to 20.
                            posVis = (i / 7) * 7;
                        }
                    }
                }
                subscriber.onNext(dateTimes.subList(posVis, posVis + 7));
                subscriber.onCompleted();
            }
        });
    }

    // 取星期，按页码相对今天所在的星期偏移
    @Override
    public Observable<List<LocalDate>> getCalendarWeekList(final int page) {
        // Page 512 is the week holding today, and each page step moves start by 7 days; the list
        // runs from that week's Monday to its Sunday. Because start keeps today's weekday, the
        // dayOffset taken from today also places start within its own week.
        return Observable.create(new Observable.OnSubscribe<List<LocalDate>>() {
            @Override
            public void call(Subscriber<? super List<LocalDate>> subscriber) {
                final int dayOffset = today.getDayOfWeek().getValue() - 1; // 偏移
                ArrayList<LocalDate> dateTimes = new ArrayList<>();
                LocalDate start = null;
                // For example, page 514 with today a Thursday (value 4, so dayOffset 3) gives
                // start = today + 14. The list then runs from start minus 3 days to start plus 3
                // days.
                int offset = page - 512;
                if (offset > 0) {
                    start = today.plusDays(offset * 7);
                } else if (offset < 0) {
                    start = today.minusDays(-offset * 7);
                } else {
                    start = today;
                }
                for (int i = 0; i < 7; i++) {
                    if (i < dayOffset) {
                        dateTimes.add(start.minusDays(dayOffset - i));
                    } else {
                        dateTimes.add(start.plusDays(i - dayOffset));
                    }
                }
                subscriber.onNext(dateTimes);
                subscriber.onCompleted();
            }
        });
    }

    // 取所有日期
    @Override
    public Observable<List<LocalDate>> getDaysList() {
        // Emits 1024 consecutive dates around today, where index i holds today plus (i - 512)
        // days. Index 0 is 512 days before today, index 512 is today, and index 1023 is 511 days
        // after it.
        return Observable.create(new Observable.OnSubscribe<List<LocalDate>>() {
            @Override
            public void call(Subscriber<? super List<LocalDate>> subscriber) {
                ArrayList<LocalDate> dateTimes = new ArrayList<>();
                for (int i = 0; i < 1024; i++) {
                    if (i < 512) {
                        dateTimes.add(today.minusDays(512 - i));
                    } else {
                        dateTimes.add(today.plusDays(i - 512));
                    }
                }
                subscriber.onNext(dateTimes);
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Uses the two-argument searchRace; the searchRace method further down calls a three-argument
     * variant with a fixed type list.
     */
    @Override
    public Observable<SearchResponse> getSearchResult(String kw) {
        return sApi.searchRace(mApiSp.getAccessToken(), kw);
    }

    /**
     * A live SqlBrite query over the postview table. It emits the current rows, mapped by
     * UserDBConst.MAPPER, when subscribed, and again whenever the table changes through this
     * BriteDatabase, for example by setUserPostView. It does not complete on its own.
     */
    @Override
    public Observable<List<WebViewConfig>> getUserPostView() {
        return mDbOfUserPostView
                .createQuery(Arrays.asList("postview"), QueryStr.queryAllDraft())
                .mapToList(UserDBConst.MAPPER);
    }

    /**
     * Inserts cv into postview only when subscribed and emits the row ID returned by the insert.
     * An exception from the insert is not caught in this method.
     */
    @Override
    public Observable<Long> setUserPostView(final ContentValues cv) {
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                Long resutl = mDbOfUserPostView.insert("postview",
                        cv);
                subscriber.onNext(resutl);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The training-plan calls from here on send the token and emit the service reply unchanged.
     */
    @Override
    public Observable<TrainListResponse> getTrainPlanList() {
        return sApi.getTrainList(mApiSp.getAccessToken());
    }

    @Override
    public Observable<BaseResponse> stopTrain(String trainId) {
        return sApi.stopTraining(trainId, mApiSp.getAccessToken());
    }

    /**
     * The update methods below each send one profile field as a string, with no local validation.
     */
    @Override
    public Observable<ProfileInfoResponse> getUserProfile() {
        return sApi.getUserProfile(mApiSp.getAccessToken());
    }

    // 更新昵称
    @Override
    public Observable<BaseResponse> updateUserNickName(String name) {
        return sApi.updateUserNickName(mApiSp.getAccessToken(), name);
    }

    // 更新真实姓名
    @Override
    public Observable<BaseResponse> updateUserRealName(String name) {
        return sApi.updateUserRealName(mApiSp.getAccessToken(), name);
    }

    // 更新签名
    @Override
    public Observable<BaseResponse> updateSignature(String signature) {
        return sApi.updateUserSignature(mApiSp.getAccessToken(), signature);
    }

    // 更新年龄
    @Override
    public Observable<BaseResponse> updateUserAge(String age) {
        return sApi.updateUserage(mApiSp.getAccessToken(), age);
    }

    // 更新身高
    @Override
    public Observable<BaseResponse> updateUserHeight(String height) {
        return sApi.updateUserHeight(mApiSp.getAccessToken(), height);
    }


    // 更新体重
    @Override
    public Observable<BaseResponse> updateUserWeight(String weight) {
        return sApi.updateUserWeight(mApiSp.getAccessToken(), weight);
    }

    // 更新性别
    @Override
    public Observable<BaseResponse> updateGender(String gender) {
        return sApi.updateUserGender(mApiSp.getAccessToken(), gender);
    }

    // 更新所在地
    @Override
    public Observable<BaseResponse> updateLocation(String location) {
        return sApi.updateLocation(mApiSp.getAccessToken(), location);
    }

    // 更新生日
    @Override
    public Observable<BaseResponse> updatebirthday(String day) {
        return sApi.updateBirthday(mApiSp.getAccessToken(), day);
    }

    // 更新用户资料
    @Override
    public Observable<BaseResponse> updateUserInfo(UserInfo userInfo) {
        // Sends all ten UserInfo fields in one request, in the order the Api method declares. The
        // single-field update methods above each send just one of these fields.
        return sApi.updateUserInfo(mApiSp.getAccessToken(), userInfo.nickname, userInfo
                .real_name, userInfo.remote_avatar_url, userInfo.gender
                , userInfo.birthday, userInfo.location, userInfo.signature, userInfo.height,
                userInfo.weight, userInfo.age);
    }

    /**
     * Returns account details for the session token; the phone, email and password setters below
     * change them.
     */
    @Override
    public Observable<AccountResponse> getAccountInfo() {
        return sApi.getAccountInfo(mApiSp.getAccessToken());
    }

    /**
     * Sends the old password, the new one and a verification code with the session token.
     * setNewPassword below sends no session token, and setPassword sends the token without an old
     * password.
     */
    @Override
    public Observable<BaseResponse> upDatePassword(String old, String password, String verify_code) {
        return sApi.updatePassword(mApiSp.getAccessToken(), old, password, verify_code);
    }

    /**
     * Requests a code for mobile under the given sense; update is passed through as a boolean, and
     * no session token is sent.
     */
    @Override
    public Observable<BaseResponse> getVertifyCode(String mobile, String sense, boolean update) {
        return sApi.getVertifyCode(mobile, sense, update);
    }

    @Override
    public Observable<BaseResponse> setAccountPhone(String mobile, String verify_code) {
        return sApi.setAccountPhone(mApiSp.getAccessToken(), mobile, verify_code);
    }

    /**
     * Works without a session, so it depends only on the verification code and the two password
     * strings.
     */
    @Override
    public Observable<BaseResponse> setNewPassword(String password, String password_confirmation,
                                                   String verify_code) {
        return sApi.setNewPassword(password, password_confirmation, verify_code);
    }

    @Override
    public Observable<BaseResponse> getVertifyCodeEmail(String email, boolean update) {
        return sApi.getVertifyCodeEmail(email, update);
    }

    @Override
    public Observable<BaseResponse> setAccountEmail(String email, String verify_code) {
        return sApi.setAccountEmail(mApiSp.getAccessToken(), email, verify_code);
    }

    @Override
    public Observable<BaseResponse> setPassword(String password, String password_confirmation,
                                                String verify_code) {
        return sApi.setPassword(mApiSp.getAccessToken(), password, password_confirmation,
                verify_code);
    }

    @Override
    public Observable<TrainPlansWeeksResponse> trainPlansWeeks(String id) {
        return sApi.trainPlansWeeks(id, mApiSp.getAccessToken());
    }


    @Override
    public Observable<BaseResponse> deleteAuto(String id) {
        return sApi.deleteAuth(id, mApiSp.getAccessToken());
    }

    @Override
    public Observable<MeResponse> getMeInfo() {
        return sApi.getMeInfo(mApiSp.getAccessToken());
    }

    /**
     * Passes eleven strings positionally after the token. The order here must match the Api
     * declaration, because swapping two same-typed arguments still compiles.
     */
    @Override
    public Observable<BindResponse> bindOuath(String type, String uid, String token, String
            expires_in, String refresh_token, String username, String userid, String signature,
                                              String avatar_large, String gender, String unid) {
        return sApi.bindOauth(mApiSp.getAccessToken(), type, uid, token, expires_in,
                refresh_token, username, userid, signature, avatar_large, gender, unid);
    }

    @Override
    public Observable<BindListResponse> getBindList() {
        return sApi.getBindList(mApiSp.getAccessToken());
    }

    /**
     * Race information for the session token, emitted as returned.
     */
    @Override
    public Observable<RaceInfoResponse> getRaceInfo() {
        return sApi.getRaceInfo(mApiSp.getAccessToken());
    }

    /**
     * Sends the push id and version string with the session token.
     */
    @Override
    public Observable<BaseResponse> setJpush(String id, String version) {
        return sApi.setJpush(mApiSp.getAccessToken(), id, version);
    }

    /**
     * Posts distance, duration and start to the newExercise endpoint and emits the reply.
     */
    @Override
    public Observable<NewExerciseResponse> getExercise(String distance, String duration, String
            start) {
        return sApi.newExercise(mApiSp.getAccessToken(), distance, duration, start);
    }

    @Override
    public Observable<BaseResponse> putFeeling(String id, String feel) {
        return sApi.putFeeling(id, mApiSp.getAccessToken(), feel);
    }

    @Override
    public Observable<BaseResponse> putMemo(String id, String memo) {
        return sApi.putMemo(id, mApiSp.getAccessToken(), memo);
    }

    @Override
    public Observable<DetailTrainInfoResponse> getCustomPlan(String trainingId) {
        return sApi.getCustomPlanDetail(trainingId, mApiSp.getAccessToken());
    }

    /**
     * Sends six string values in order after the token; any number formatting is left to the
     * caller.
     */
    @Override
    public Observable<BaseResponse> changeUserProfile(String modle, String layer, String
            height, String wight, String maxRate, String restRate) {
        return sApi.changeUserProfile(mApiSp.getAccessToken(), modle, layer, height, wight, maxRate
                , restRate);
    }

    /**
     * The five training inputs are sent as strings in the order given, after the token.
     */
    @Override
    public Observable<GenerateTrainInfoResponde> postBasicTrianInfo(String
                                                                            trainModle, String
                                                                            trainGoal, String
                                                                            heaviestLog, String
                                                                            bestMarathonLevel,
                                                                    String currentRunValue) {
        return sApi.postBasicTrainInfo(mApiSp.getAccessToken(), trainModle, trainGoal, heaviestLog
                , bestMarathonLevel, currentRunValue);
    }

    /**
     * Takes twelve strings and forwards them unchanged and in the same order after the token.
     * Nothing is validated here, so the caller formats values such as startDate.
     */
    @Override
    public Observable<UserTrainPlanResponse> generateTrainPlan(String
                                                                       recentRunDistance, String
                                                                       recentRunDuration, String
                                                                       lastMonthRun, String
                                                                       trainNo, String
                                                                       execpetDuration, String
                                                                       weeks, String
                                                                       wDays, String
                                                                       startDate, String
                                                                       execpetRunStrength, String raceId,
                                                               String days_per_week) {
        return sApi.generateTrainPlan(mApiSp.getAccessToken(), recentRunDistance, recentRunDuration,
                lastMonthRun, trainNo, execpetDuration, weeks, wDays, startDate, execpetRunStrength,
                raceId, days_per_week);
    }

    /**
     * The plan currently followed by the session user.
     */
    @Override
    public Observable<TrainPlanFollowingResponse> trainPlanFollowing() {
        return sApi.trainPlanFollowing(mApiSp.getAccessToken());
    }

    /**
     * Read by getDayOffsetStartTrainDay, which parses it as an ISO date.
     */
    @Override
    public String getStartDate() {
        return mApiSp.getStartDate();
    }

    @Override
    public void setStartDate(String time) {
        mApiSp.setStartDate(time);
    }

    /**
     * Needs no token.
     */
    @Override
    public Observable<WaterMarkerResponse> getWaterMarker() {
        return sApi.watermarker();
    }

    /**
     * Returns, as one flat list, every location of the current user whose loc_time lies between
     * startime and endtime, both ends included. On any query failure the list comes back empty.
     * The items are managed Realm objects and are valid only on mRealm's thread.
     */
    @Override
    public LinkedList<RealmLocation> getRunningException(int startime, int endtime) {
        LinkedList<RealmLocation> arrayArray = new LinkedList<>();
        try {
            RealmResults<RealmLocation> results = mRealm.where(RealmLocation.class)
                    .equalTo("slug", mApiSp.getUserSlug())
                    .between("loc_time", startime, endtime).findAll();
            for (RealmLocation item : results) {
                arrayArray.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayArray;
    }

    /**
     * Selects the current user's tracks whose hasUpload is false, the same set that
     * deleteOfflineTrack removes. The list holds managed objects, so they cannot be read off
     * mRealm's thread or after that delete.
     */
    @Override
    public ArrayList<RealmOfflineTrack> queryOfflineTrack() {
        ArrayList<RealmOfflineTrack> arrayArray = new ArrayList<>();
        try {
            RealmResults<RealmOfflineTrack> results = mRealm.where(RealmOfflineTrack.class)
                    .equalTo("slug", mApiSp.getUserSlug())
                    .equalTo("hasUpload", false)
                    .findAll();
            for (RealmOfflineTrack item : results) {
                arrayArray.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayArray;
    }

    /**
     * Fetches the public page of the user with the given slug; the token is sent with it.
     */
    @Override
    public Observable<PersonalPageResponse> PersonalPage(String slug) {
        return sApi.personalPage(slug, mApiSp.getAccessToken());
    }

    /**
     * Device connections listed for the session token.
     */
    @Override
    public Observable<DevicesListResponse> devicesConnects() {
        return sApi.devicesConnects(mApiSp.getAccessToken());
    }


    @Override
    public Observable<ArrayList<NewRunResponse>> uploadOfflineTrack(ArrayList<RunInfo> runInfo) {
        return null;
    }

    /**
     * The feed reply pages use maxid and sinceid windows, while the article, diary, train-post and
     * test variants below page with next_id. All of them pass limit as a string.
     */
    @Override
    public Observable<RepliesResponse> feedUserReplies(String id, String maxid, String sinceid,
                                                       String limit) {
        return sApi.feedUserReplies(id, mApiSp.getAccessToken(), maxid, sinceid, limit);
    }

    @Override
    public Observable<RepliesResponse> feedRaceReplies(String id, String maxid, String sinceid,
                                                       String limit) {
        return sApi.feedRaceReplies(id, mApiSp.getAccessToken(), maxid, sinceid, limit);
    }

    /**
     * next_id is passed through unchanged; each reply page reply provides the next one to request.
     */
    @Override
    public Observable<RepliesResponse> articleReplies(String id, String next_id, String limit) {
        return sApi.articleReplies(id, mApiSp.getAccessToken(), next_id, limit);
    }

    @Override
    public Observable<RepliesResponse> diaryReplies(String id, String next_id, String limit) {
        return sApi.diariesReplies(id, mApiSp.getAccessToken(), next_id, limit);
    }

    @Override
    public Observable<RepliesResponse> trainPostReplies(String id, String next_id, String limit) {
        return sApi.trainPostReplies(id, mApiSp.getAccessToken(), next_id, limit);
    }

    @Override
    public Observable<RepliesResponse> allTestReplies(String id, String next_id, String limit) {
        return sApi.allTestReplies(id, mApiSp.getAccessToken(), next_id, limit);
    }

    /**
     * A generic variant in which the target's kind is passed as type. Here the token comes first,
     * unlike the id-first variants above.
     */
    @Override
    public Observable<RepliesResponse> getCommonReplies(String id, String type, String sinceid,
                                                        String limit) {
        return sApi.commonReplies(mApiSp.getAccessToken(), id, type, sinceid, limit);
    }

    /**
     * action, id, body and repliableid are sent after the token in that order.
     */
    @Override
    public Observable<ReplyResponse> reply(String action, String id, String body, String
            repliableid) {
        return sApi.reply(mApiSp.getAccessToken(), action, id, body, repliableid);
    }

    /**
     * Stamps the track with the current slug before copying it, so queryOfflineTrack and
     * deleteOfflineTrack, which filter on that slug, can find it. The copy is made in one
     * transaction. Any exception is printed, the track is not saved, and the caller gets no
     * signal.
     */
    @Override
    public void saveAsOfflineData(final RealmOfflineTrack offlineTrack) {
        try {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    offlineTrack.realmSet$slug(mApiSp.getUserSlug());
                    realm.copyToRealm(offlineTrack);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes, in one transaction, the rows queryOfflineTrack selects. A failure inside is caught
     * and printed, and the transaction then commits without the delete.
     */
    @Override
    public void deleteOfflineTrack() {
        try {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        RealmResults<RealmOfflineTrack> results = realm.where
                                (RealmOfflineTrack.class)
                                .equalTo("slug", mApiSp.getUserSlug())
                                .equalTo("hasUpload", false)
                                .findAll();
                        results.deleteAllFromRealm();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A flag in mApiSp, kept apart from the Realm rows. saveAsOfflineData and deleteOfflineTrack
     * do not update it, so it changes only through setHasOfflineTrack.
     */
    @Override
    public boolean hasOfflineTrack() {
        return mApiSp.hasOfflineTrack();
    }

    @Override
    public void setHasOfflineTrack(boolean b) {
        mApiSp.setHasOfflineTrack(b);
    }


    /**
     * Deletes a reply by id for the session user.
     */
    @Override
    public Observable<BaseResponse> deleteReply(String replyid) {
        return sApi.deleteReply(replyid, mApiSp.getAccessToken());
    }

    /**
     * Fetches connection errors from the server; the ignore records below are stored only locally.
     */
    @Override
    public Observable<UserConnectErrorsResponse> userConnectErrors() {
        return sApi.userConnectErrors(mApiSp.getAccessToken());
    }

    /**
     * Stores action under title, and getIgnoreUserConnectError reads it back by the same title;
     * clearIgnoreShow is delegated to mApiSp as well.
     */
    @Override
    public void ignoreUserConnectError(String title, String action) {
        mApiSp.setIgnoreUserConnectError(title, action);
    }

    @Override
    public String getIgnoreUserConnectError(String title) {
        return mApiSp.getIgnoreUserConnectError(title);
    }

    @Override
    public void clearIgnoreShow() {
        mApiSp.clearIgnoreShow();
    }

    /**
     * The current switch values come from the server; setRaceState and setPlanState send pushOn as
     * an int.
     */
    @Override
    public Observable<SwitchStateResponse> getSwitchState() {
        return sApi.getSwitchState(mApiSp.getAccessToken());
    }

    @Override
    public Observable<BaseResponse> setRaceState(int pushOn) {
        return sApi.setRaceState(mApiSp.getAccessToken(), pushOn);
    }

    @Override
    public Observable<BaseResponse> setPlanState(int pushOn) {
        return sApi.setPlanState(mApiSp.getAccessToken(), pushOn);
    }

    /**
     * Needs no token.
     */
    @Override
    public Observable<UpPhotoResponse> upPhoto() {
        return sApi.upPhoto();
    }

    @Override
    public Observable<FeedDetailRaceResponse> getFeedDetailRace(String id) {
        return sApi.getFeedDetailRace(id, mApiSp.getAccessToken());
    }

    @Override
    public Observable<FeedDetailUserResponse> getFeedDetailUser(String id) {
        return sApi.getFeedDetailUser(id, mApiSp.getAccessToken());
    }

    /**
     * follow and unfollow take the other user's slug and emit a FollowResponse.
     */
    @Override
    public Observable<FollowResponse> follow(String slug) {
        return sApi.follow(mApiSp.getAccessToken(), slug);
    }

    @Override
    public Observable<FollowResponse> unfollow(String slug) {
        return sApi.unFollow(mApiSp.getAccessToken(), slug);
    }

    /**
     * page and perpage are strings passed through as given; followedUser uses the same paging.
     */
    @Override
    public Observable<FollowingUsersResponse> followingUser(String slug, String page, String
            perpage) {
        return sApi.following_list(slug, mApiSp.getAccessToken(), page, perpage);
    }

    @Override
    public Observable<FollowedUsersResponse> followedUser(String slug, String page, String
            perpage) {
        return sApi.followed_list(slug, mApiSp.getAccessToken(), page, perpage);
    }

    /**
     * Sends message text to the dialog with the given guest id.
     */
    @Override
    public Observable<BaseResponse> sendMessage(String disloguestid, String message) {
        return sApi.sendMessage(disloguestid, mApiSp.getAccessToken(), message);
    }

    /**
     * First-setup state lives only in mApiSp.
     */
    @Override
    public boolean isFirstSetup() {
        return mApiSp.isFirstSetup();
    }

    @Override
    public void setFirstSetup(boolean isFirstSetup) {
        mApiSp.setFirstSetup(isFirstSetup);
    }

    /**
     * Returns the same value as getLoginState further down, since both read mApiSp.isLogin.
     */
    @Override
    public boolean isLogin() {
        return mApiSp.isLogin();
    }

    /**
     * vCode and register send no session token.
     */
    @Override
    public Observable<BaseResponse> vCode(String phone) {
        return sApi.vCode(phone);
    }

    @Override
    public Observable<PhoneRegisterResponse> register(String phone, String nick_name, String
            password) {
        return sApi.register(phone, nick_name, password);
    }

    /**
     * maxid and sinceid bound the page window and are sent as ints, unlike the string ids of the
     * feed methods.
     */
    @Override
    public Observable<DialogsListResponse> getDialogsList(int maxid, int sinceid) {
        return sApi.getDialogsList(mApiSp.getAccessToken(), maxid, sinceid);
    }

    @Override
    public Observable<DialogDetailResponse> getDialogDetails(String disloguestid, int maxid, int
            sinceid) {
        return sApi.getdialogDetails(disloguestid, mApiSp.getAccessToken(), maxid, sinceid);
    }

    /**
     * maxid and perpage page the followed users' timeline.
     */
    @Override
    public Observable<TimeLineResponse> getFollowingPersonDynamic(String maxid, String perpage) {
        return sApi.getFollowingPersonDynamic(mApiSp.getAccessToken(), maxid, perpage);
    }

    /**
     * Removes one message, id, from dialog diaglogid.
     */
    @Override
    public Observable<BaseResp> deleteDialogMsg(String diaglogid, String id) {
        return sApi.deleteDialogMsg(diaglogid, id, mApiSp.getAccessToken());
    }

    /**
     * Returns false whenever no slug is stored, even when slug is also empty; otherwise it is an
     * exact, case-sensitive string match.
     */
    @Override
    public boolean isMe(String slug) {
        return !TextUtils.isEmpty(mApiSp.getUserSlug()) && mApiSp.getUserSlug().equals(slug);
    }

    /**
     * The dialog management calls below each take a dialog id and emit a BaseResp.
     */
    @Override
    public Observable<BaseResp> deleteDialog(String dialogId) {
        return sApi.deleteDialog(dialogId, mApiSp.getAccessToken());
    }

    @Override
    public Observable<BaseResp> emptyDialogs(String dialogId) {
        return sApi.emptyDialogs(dialogId, mApiSp.getAccessToken());
    }

    @Override
    public Observable<BaseResp> dialogsMute(String dialogId) {
        return sApi.dialogsMute(dialogId, mApiSp.getAccessToken());
    }

    @Override
    public Observable<BaseResp> dialogsUnmute(String dialogId) {
        return sApi.dialogsUnmute(dialogId, mApiSp.getAccessToken());
    }

    /**
     * length, duration and expectRank are sent as strings after the token.
     */
    @Override
    public Observable<RunRankResponse> runRank(String length, String duration, String expectRank) {
        return sApi.runRank(mApiSp.getAccessToken(), length, duration, expectRank);
    }

    /**
     * Needs no token.
     */
    @Override
    public Observable<StartUpResponse> startUpImg() {
        return sApi.startUpImg();
    }

    /**
     * Sends sign_up_number and reference with the token.
     */
    @Override
    public Observable<BaseResponse> GenerateTrainPlanPostBy(String sign_up_number, String
            reference) {
        return sApi.GenerateTrainPlanPostBy(mApiSp.getAccessToken(), sign_up_number, reference);
    }

    /**
     * Status request carrying only the token.
     */
    @Override
    public Observable<BetweenStatusResponse> betweenStatus() {
        return sApi.betweenStatus(mApiSp.getAccessToken());
    }

    /**
     * Runs the Realm read when subscribed, on the subscribing thread, which must be mRealm's
     * thread. Read failures inside the helper are printed and produce an empty or partial list, so
     * onError is reached only for failures outside it.
     */
    @Override
    public Observable<ArrayList<String>> getSearchFriendStrings() {
        return Observable.create(new Observable.OnSubscribe<ArrayList<String>>() {
            @Override
            public void call(Subscriber<? super ArrayList<String>> subscriber) {
                try {
                    ArrayList<String> words = getSearchFriendStringsfromdb();
                    subscriber.onNext(words);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Collects the text of every stored friend search string inside a transaction.
     * executeTransaction runs the callback on the calling thread before it returns, so the list is
     * complete when it is reversed.
     */
    private ArrayList<String> getSearchFriendStringsfromdb() {
        final ArrayList<String> words = new ArrayList<String>();
        try {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        RealmResults<RealmSearchFriendString> results = realm.where
                                (RealmSearchFriendString.class).findAll();
                        for (RealmSearchFriendString item : results) {
                            words.add(item.realmGet$text());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reverses the order in which findAll returned the rows.
        Collections.reverse(words);
        return words;
    }

    /**
     * Adds a new row on every call, so a repeated word is stored again; nothing limits the number
     * of rows.
     */
    @Override
    public void setSearchFriendString(final String word) {
        try {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmSearchFriendString string = new RealmSearchFriendString();
                    string.realmSet$text(word);
                    realm.copyToRealm(string);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every stored friend search string in one transaction; failures are only printed.
     */
    @Override
    public void clearSearchFriendString() {
        final ArrayList<String> words = new ArrayList<String>();
        try {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        RealmResults<RealmSearchFriendString> results = realm.where
                                (RealmSearchFriendString.class).findAll();
                        results.deleteAllFromRealm();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Friend suggestions for the session token.
     */
    @Override
    public Observable<FindFriendResponse> findFriends() {
        return sApi.findFriends(mApiSp.getAccessToken());
    }

    /**
     * The society list methods below share a paging scheme of int maxid and sinceid and differ
     * only in the endpoint.
     */
    @Override
    public Observable<SocietyUserListResponse> getSocietyUserListOfFollow(int maxid, int sinceid) {
        return sApi.getSocietyUserListOfFollow(mApiSp.getAccessToken(), maxid, sinceid);
    }

    @Override
    public Observable<SocietyUserListResponse> getSocietyUserListOfFollowStar(int maxid, int
            sinceid) {
        return sApi.getSocietyUserListOfFollowStar(mApiSp.getAccessToken(), maxid, sinceid);
    }

    @Override
    public Observable<SocietyUserListResponse> getSocietyUserListOfDistance(int maxid, int
            sinceid) {
        return sApi.getSocietyUserListOfDistance(mApiSp.getAccessToken(), maxid, sinceid);
    }

    @Override
    public Observable<SocietyUserListResponse> getSocietyUserListOfCity(int maxid, int sinceid) {
        return sApi.getSocietyUserListOfCity(mApiSp.getAccessToken(), maxid, sinceid);
    }

    @Override
    public Observable<SocietyUserListResponse> searchSocietyUserList(String keyword, int maxid,
                                                                     int sinceid) {
        return sApi.searchSocietyUserList(mApiSp.getAccessToken(), keyword, maxid, sinceid);
    }

    @Override
    public Observable<SocietyUserListResponse> getRegisterUserfromWeiboFriend(int maxid, int
            sinceid) {
        return sApi.getRegisterUserfromWeiboFriend(mApiSp.getAccessToken(), maxid, sinceid);
    }

    /**
     * Takes no paging arguments, unlike the other society list methods.
     */
    @Override
    public Observable<SocietyUserListResponse> getUnregisterUserfromWeiboFriend() {
        return sApi.getUnregisterUserfromWeiboFriend(mApiSp.getAccessToken());
    }

    /**
     * Sends the same AuthUser fields as wechatSign except provider and unionid, with the session
     * token first.
     */
    @Override
    public Observable<BaseResp> findFriendWeiboOauth(AuthUser authUser) {
        return sApi.findFriendWeiboOauth(mApiSp.getAccessToken(), authUser
                .uid(), authUser.access_token(), authUser.expires_at(), authUser.refresh_token(),
                authUser.screen_name(), authUser.location(), authUser.signature(), authUser
                        .profile_image_url(), authUser.gender());
    }

    @Override
    public Observable<BaseResp> inviteWeiboFriend(String receiver_uid) {
        return sApi.inviteWeiboFriend(mApiSp.getAccessToken(), receiver_uid);
    }

    /**
     * Sends every RegisterUser field except id in a fixed order. updateRegistration sends the same
     * list with id first to select the record.
     */
    @Override
    public Observable<RegistrationResp> addRegistration(RegisterUser user) {
        return sApi.addRegistration(mApiSp.getAccessToken(), user.myself, user.email, user
                .phone_number, user.certificate_number, user.name, user.passport_first_name,
                user.passport_last_name, user.passport_no, user.gender,
                user.blood_type, user.birth_date, user.nationality,
                user.wechat, user.region_id, user.address, user.emergency_contact_name,
                user.emergency_contact_phone_number, user.tshirt_size);
    }

    /**
     * Same field order as addRegistration, with user.id before the token.
     */
    @Override
    public Observable<RegistrationResp> updateRegistration(RegisterUser user) {
        return sApi.updateRegistraion(user.id, mApiSp.getAccessToken(), user.myself, user.email,
                user.phone_number, user.certificate_number, user.name, user
                        .passport_first_name, user.passport_last_name, user
                        .passport_no, user.gender,
                user.blood_type, user.birth_date, user.nationality,
                user.wechat, user.region_id, user.address, user.emergency_contact_name,
                user.emergency_contact_phone_number, user.tshirt_size);
    }

    /**
     * Deletes a registration by id.
     */
    @Override
    public Observable<BaseResp> deleteRegistration(String id) {
        return sApi.deleteRegistraion(id, mApiSp.getAccessToken());
    }

    @Override
    public Observable<RegistrationListResponse> getRegistraionList() {
        return sApi.getRegistraionList(mApiSp.getAccessToken());
    }

    /**
     * country and city go through sApiTool on END_POINT_TOOL and send no token.
     */
    @Override
    public Observable<CountryResponse> country() {
        return sApiTool.country();
    }

    @Override
    public Observable<CityResponse> city() {
        return sApiTool.city();
    }

    /**
     * The exit state and the run settings below are stored only in mApiSp.
     */
    @Override
    public boolean getExitAppState() {
        return mApiSp.getExitAppState();
    }

    /**
     * The audio and auto-stop run settings are boolean flags stored in mApiSp, each read and
     * written by its own pair.
     */
    @Override
    public boolean getRunAudioSoundState() {
        return mApiSp.getRunAudioSoundState();
    }

    @Override
    public void setRunAudioSoundState(boolean state) {
        mApiSp.setRunAudioSoundState(state);
    }

    @Override
    public boolean getRunAutoStopState() {
        return mApiSp.getRunAutoStopState();
    }

    @Override
    public void setRunAutoStopState(boolean state) {
        mApiSp.setRunAutoStopState(state);
    }

    /**
     * Summary of plan id for the session user.
     */
    @Override
    public Observable<TrainPlanSummaryResp> trainPlanSummary(String id) {
        return sApi.trainPlanSummary(id, mApiSp.getAccessToken());
    }

    /**
     * Marks plan id as finished in mApiSp; this class has no method to clear the mark.
     */
    @Override
    public void setTrainPlanFinish(String id) {
        mApiSp.setTrainPlanFinish(id);
    }

    @Override
    public boolean getTrainPlanFinish(String id) {
        return mApiSp.getTrainPlanFinish(id);
    }

    /**
     * Whether key counts as a new feature is read from and written to mApiSp under that key.
     */
    @Override
    public boolean isNewFeature(String key) {
        return mApiSp.isNewFeature(key);
    }

    @Override
    public void setNewFeature(String key, boolean state) {
        mApiSp.setNewFeature(key, state);
    }

    /**
     * Emits the first exercise day for the session token.
     */
    @Override
    public Observable<FirstExerciseDay> getFirstExerciseDay() {
        return sApi.getFirstExerciseDay(mApiSp.getAccessToken());
    }

    /**
     * Days and months take a start and an end value, weeks take a maxid cursor, and the all-time
     * statistics take nothing beyond the token.
     */
    @Override
    public Observable<StatisticsDaysResponse> getStatisticDays(String start_date, String end_date) {
        return sApi.getStatisticDays(mApiSp.getAccessToken(), start_date, end_date);
    }

    @Override
    public Observable<StatisticsWeeksResponse> getStatisticWeeks(String maxid) {
        return sApi.getStatisticWeek(mApiSp.getAccessToken(), maxid);
    }

    @Override
    public Observable<StatisticsMonthsResponse> getStatisticsMonth(String start_month, String
            end_month) {
        return sApi.getStatisticsMonth(mApiSp.getAccessToken(), start_month, end_month);
    }

    @Override
    public Observable<StatisticsAllResponse> getStatisticsAll() {
        return sApi.getAllStatistics(mApiSp.getAccessToken());
    }

    /**
     * The icon URL and the nickname are stored locally only; updating them on the server goes
     * through the profile methods.
     */
    @Override
    public void setUserIconUrl(String iconUrl) {
        mApiSp.setIconUrl(iconUrl);
    }

    @Override
    public String getUserIconUrl() {
        return mApiSp.getIconUrl();
    }

    @Override
    public String getNickName() {
        return mApiSp.getNickName();
    }

    @Override
    public void saveNickName(String nick) {
        mApiSp.saveNickName(nick);
    }

    /**
     * Needs no token.
     */
    @Override
    public Observable<ChinaCityResp> getChinaCity() {
        return sApi.getChinaCity();
    }

    @Override
    public Observable<BaseResp> updateUserLocation(String city) {
        return sApi.updateUserLocation(mApiSp.getAccessToken(), city);
    }

    /**
     * Returns the same value as isLogin.
     */
    @Override
    public boolean getLoginState() {
        return mApiSp.isLogin();
    }

    /**
     * page is a string here, while the typed news methods below take int page and per_page.
     */
    @Override
    public Observable<NewsListResp> newsList(String page) {
        return sApi.newsList(mApiSp.getAccessToken(), page);
    }

    /**
     * type selects the category; page and per_page are sent as ints.
     */
    @Override
    public Observable<NewsTypeArticleResp> newsTypeArticle(String type, int page, int per_page) {
        return sApi.newsTypeArticle(type, mApiSp.getAccessToken(), page, per_page);
    }

    @Override
    public Observable<NewsTypeDiaryResp> newsTypeDiary(String type, int page, int per_page) {
        return sApi.newsTypeDiary(type, mApiSp.getAccessToken(), page, per_page);
    }

    @Override
    public Observable<SpecialTypeResp> newsSpecialType(int page, int per_page) {
        return sApi.newsSpecailType(mApiSp.getAccessToken(), page, per_page);
    }

    @Override
    public Observable<SpecialListResp> newsSpecialList(String type, int page, int per_page) {
        return sApi.newsSpecialList(type, mApiSp.getAccessToken(), page, per_page);
    }

    /**
     * Same pattern as getSearchFriendStrings, over RealmSearchHomeString rows.
     */
    @Override
    public Observable<ArrayList<String>> getSearchHomeStrings() {
        return Observable.create(new Observable.OnSubscribe<ArrayList<String>>() {
            @Override
            public void call(Subscriber<? super ArrayList<String>> subscriber) {
                try {
                    ArrayList<String> words = getSearchHomeStringsfromdb();
                    subscriber.onNext(words);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Like getSearchFriendStringsfromdb, this reads all rows in a transaction, prints any failure
     * and reverses the result.
     */
    private ArrayList<String> getSearchHomeStringsfromdb() {
        final ArrayList<String> words = new ArrayList<String>();
        try {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        RealmResults<RealmSearchHomeString> results = realm.where
                                (RealmSearchHomeString.class).findAll();
                        for (RealmSearchHomeString item : results) {
                            words.add(item.realmGet$text());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.reverse(words);
        return words;
    }

    /**
     * Stores a new row per call, including repeats.
     */
    @Override
    public void setSearchHomeString(final String word) {
        try {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmSearchHomeString string = new RealmSearchHomeString();
                    string.realmSet$text(word);
                    realm.copyToRealm(string);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes all stored home search strings in one transaction; failures are only printed.
     */
    @Override
    public void clearSearchHomeString() {
        final ArrayList<String> words = new ArrayList<String>();
        try {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        RealmResults<RealmSearchHomeString> results = realm.where
                                (RealmSearchHomeString.class).findAll();
                        results.deleteAllFromRealm();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as getSearchFriendStrings, over RealmSearchRaceString rows.
     */
    @Override
    public Observable<ArrayList<String>> getSearchRaceStrings() {
        return Observable.create(new Observable.OnSubscribe<ArrayList<String>>() {
            @Override
            public void call(Subscriber<? super ArrayList<String>> subscriber) {
                try {
                    ArrayList<String> words = getSearchRaceStringsfromdb();
                    subscriber.onNext(words);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Same read, print-on-failure and reverse as the other search-string helpers.
     */
    private ArrayList<String> getSearchRaceStringsfromdb() {
        final ArrayList<String> words = new ArrayList<String>();
        try {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        RealmResults<RealmSearchRaceString> results = realm.where
                                (RealmSearchRaceString.class).findAll();
                        for (RealmSearchRaceString item : results) {
                            words.add(item.realmGet$text());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.reverse(words);
        return words;
    }

    /**
     * Stores a new row per call, including repeats.
     */
    @Override
    public void setSearchRaceString(final String word) {
        try {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmSearchRaceString string = new RealmSearchRaceString();
                    string.realmSet$text(word);
                    realm.copyToRealm(string);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes all stored race search strings in one transaction; failures are only printed.
     */
    @Override
    public void clearSearchRaceString() {
        final ArrayList<String> words = new ArrayList<String>();
        try {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        RealmResults<RealmSearchRaceString> results = realm.where
                                (RealmSearchRaceString.class).findAll();
                        results.deleteAllFromRealm();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A keyword search with the token, emitting a SearchHomeResp.
     */
    @Override
    public Observable<SearchHomeResp> searchHome(String keyword) {
        return sApi.searchHome(mApiSp.getAccessToken(), keyword);
    }

    /**
     * Adds the fixed type list races,athletes to the keyword search. getSearchResult near the top
     * calls the two-argument searchRace without it.
     */
    @Override
    public Observable<SearchHomeResp> searchRace(String keyword) {
        return sApi.searchRace(mApiSp.getAccessToken(), keyword, "races,athletes");
    }

    @Override
    public Observable<PreRaceResp> preRace() {
        return sApi.preRace(mApiSp.getAccessToken());
    }

    /**
     * Description of the news type, sent with the token.
     */
    @Override
    public Observable<NewsTypeDescResp> newsTypeDesc(String type) {
        return sApi.NewsTypeDesc(type, mApiSp.getAccessToken());
    }

    /**
     * checkVertifyCode and resetPasswordAndLogin send no session token.
     */
    @Override
    public Observable<BaseResponse> checkVertifyCode(String mobile, String verify_code, String
            sense) {
        return sApi.checkVertifyCode(mobile, verify_code, sense);
    }

    /**
     * Sends the new password twice, as password and password_confirmation, together with the code
     * for mobile.
     */
    @Override
    public Observable<ResetPassworldResponse> resetPasswordAndLogin(String mobile, String
            password, String password_confirmation, String verify_code) {
        return sApi.resetPasswordAndLogin(mobile, password, password_confirmation, verify_code);
    }

    /**
     * Returns the value last built by updateRestApi, which is the only place it changes.
     */
    @Override
    public String getHeaderUserAgent() {
        return mAgent;
    }

    /**
     * favorite takes id then type, while unfavorite takes type then id. Each forwards in its own
     * order, so callers must follow the signature of the method they call.
     */
    @Override
    public Observable<BaseResponse> favorite(String id, String type) {
        return sApi.favorite(mApiSp.getAccessToken(), id, type);
    }

    @Override
    public Observable<BaseResponse> unfavorite(String type, String id) {
        return sApi.unfavorite(mApiSp.getAccessToken(), type, id);
    }

    /**
     * Home content for the session token.
     */
    @Override
    public Observable<HomeResponse> getHome() {
        return sApi.getHome(mApiSp.getAccessToken());
    }

    @Override
    public Observable<ArticleResponse> getArticle(String page) {
        return sApi.getArticle(mApiSp.getAccessToken(), page);
    }

    @Override
    public Observable<ArticleDetailResp> getArticleDesc(String id) {
        return sApi.getArtcleDetail(id, mApiSp.getAccessToken());
    }

    @Override
    public Observable<DiaryDetailResp> getDiaryDesc(String id) {
        return sApi.getDiaryDetail(id, mApiSp.getAccessToken());
    }

    @Override
    public Observable<TrainPostDetailResp> getTrainPostDesc(String id) {
        return sApi.getTrainPostDetail(id, mApiSp.getAccessToken());
    }

    /**
     * The detail getters here each take an id and the token.
     */
    @Override
    public Observable<RegSetsResponse> getRegSetsDesc(String id) {
        return sApi.getRegSetsDetail(id, mApiSp.getAccessToken());
    }

    /**
     * Formats the agent as a fixed app prefix, a slash, the version name, then in parentheses
     * android, the OS release, a semicolon and the device model. For example, version V, release R
     * and model M give prefix/V (android R;M). Any exception, such as a failed version lookup,
     * switches to the fixed fallback string.
     */
    private String getAgent() {
        String agent = "";
        try {
            agent = "iranshao/" + ApkUtils.getVersionName(getContext()) + " (android " + Build.VERSION.RELEASE
                    + ";" + Build.MODEL + ")";
        } catch (Exception e) {
            e.printStackTrace();
            agent = "iranshao/1.0 (unknow)";
        }

        return agent;
    }

    /**
     * The three download methods take a URL and go through the media client. They emit the whole
     * retrofit Response, so the caller checks the status and must read and close the body itself.
     */
    @Override
    public Observable<retrofit2.Response<ResponseBody>> downloadAudio(String url) {
        return sApiMedia.getAudio(url);
    }

    @Override
    public Observable<retrofit2.Response<ResponseBody>> downloadVideo(String url) {
        return sApiMedia.getVideo(url);
    }

    @Override
    public Observable<retrofit2.Response<ResponseBody>> downloadVideo2(String url) {
        return sApiMedia.getVideo2(url);
    }

    /**
     * Missing-plan data for the session token.
     */
    @Override
    public Observable<MissingPlanResponse> missingPlan() {
        return sApi.missingPlan(mApiSp.getAccessToken());
    }

    /**
     * Fetches unread counts from the server. The four local counters below only store numbers in
     * mApiSp and are not updated from this reply here.
     */
    @Override
    public Observable<NotifyUnreadCountResponse> getNotifyUnreadCount() {
        return sApi.getNotifyUnreadCount(mApiSp.getAccessToken());
    }

    /**
     * Each of the four unread kinds (like, system, message, replies) has its own get and set pair
     * in mApiSp.
     */
    @Override
    public int getNotifyUnreadLikeCountLocal() {
        return mApiSp.getNotifyUnreadLikeCountLocal();
    }

    @Override
    public void setNotifyUnreadLikeCountLocal(int count) {
        mApiSp.setNotifyUnreadLikeCountLocal(count);
    }

    @Override
    public int getNotifyUnreadSystemCountLocal() {
        return mApiSp.getNotifyUnreadSystemCountLocal();
    }

    @Override
    public void setNotifyUnreadSystemCountLocal(int count) {
        mApiSp.setNotifyUnreadSystemCountLocal(count);
    }

    @Override
    public int getNotifyUnreadMessageCountLocal() {
        return mApiSp.getNotifyUnreadMessageCountLocal();
    }

    @Override
    public void setNotifyUnreadMessageCountLocal(int count) {
        mApiSp.setNotifyUnreadMessageCountLocal(count);
    }

    @Override
    public int getNotifyUnreadRepliesCountLocal() {
        return mApiSp.getNotifyUnreadRepliesCountLocal();
    }

    @Override
    public void setNotifyUnreadRepliesCountLocal(int count) {
        mApiSp.setNotifyUnreadRepliesCountLocal(count);
    }

    /**
     * maxid and category are strings passed as given; putNotifyRead sends last_id with the token.
     */
    @Override
    public Observable<NotifyListResponse> getNotifyList(String maxid, String category) {
        return sApi.getNotifyList(mApiSp.getAccessToken(), maxid, category);
    }

    @Override
    public Observable<BaseResponse> putNotifyRead(String last_id) {
        return sApi.putNotifyRead(last_id, mApiSp.getAccessToken());
    }

    /**
     * Detail of one history item by id.
     */
    @Override
    public Observable<RundisplayResponse> getHistoryItemDetail(String id) {
        return sApi.getHistoryItemDetail(id, mApiSp.getAccessToken());
    }

    /**
     * Stores the flag that getExitAppState reads back.
     */
    @Override
    public void setExitAppState(boolean exitState) {
        mApiSp.setExitAppState(exitState);
    }

    /**
     * Stores the location as given, without setting its slug, so the slug-filtered queries find it
     * only if the caller has set the slug. Emits true once the transaction commits; a failure goes
     * to onError.
     */
    @Override
    public Observable<Boolean> setUserRunLocation(final RealmLocation location) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealm(location);
                        }
                    });
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Wraps getRunningLocation. Because that method catches its own query failures, they arrive
     * here as an empty or partial list rather than as an error.
     */
    @Override
    public Observable<LinkedList<LinkedList<RealmLocation>>> getRunningLocationObservable(int
                                                                                                  startime, int endtime) {
        return Observable.create(new Observable.OnSubscribe<LinkedList<LinkedList<RealmLocation>>>() {
            @Override
            public void call(Subscriber<? super LinkedList<LinkedList<RealmLocation>>>
                                     subscriber) {
                try {
                    subscriber.onNext(getRunningLocation(startime, endtime));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Groups the current user's locations in the loc_time range into one list per pause stage. The
     * pauseStage of the last result sets the number of lists, and each item goes to list
     * pauseStage - 1. Stages are therefore 1-based, and the last result must carry the highest
     * stage.
     */
    @Override
    public LinkedList<LinkedList<RealmLocation>> getRunningLocation(int startime, int endtime) {
        LinkedList<LinkedList<RealmLocation>> arrayArray = new LinkedList<>();
        try {
            RealmResults<RealmLocation> results = mRealm.where(RealmLocation.class)
                    .equalTo("slug", mApiSp.getUserSlug())
                    .between("loc_time", startime, endtime).findAll();
            int size = results.size();
            if (size > 0) {
                // For example, results with stages 1, 1, 2, 3 give three lists of 2, 1 and 1
                // items. An empty result gives an empty outer list.
                int arrayCount = results.get(size - 1).realmGet$pauseStage();
                for (int i = 0; i < arrayCount; i++) {
                    LinkedList<RealmLocation> temp = new LinkedList<>();
                    arrayArray.add(temp);
                }

                for (RealmLocation item : results) {
                    int index = item.realmGet$pauseStage();
                    // A pauseStage of 0, or one above the last result's value, throws here; the
                    // catch below then returns the lists filled so far.
                    arrayArray.get(index - 1).add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayArray;
    }

    /**
     * Searches the current user's locations strictly after starttime and returns the last of the
     * results, or null when there are none or the query failed.
     */
    @Override
    public RealmLocation getSavedLastLocation(int starttime) {
        RealmResults<RealmLocation> results = null;
        try {
            results = mRealm.where(RealmLocation.class)
                    .equalTo("slug", mApiSp.getUserSlug())
                    .greaterThan("loc_time", starttime).findAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (results == null || results.size() == 0) {
            return null;
        }

        return results.last();
    }

    /**
     * Sends the binding id as an int with the token.
     */
    @Override
    public Observable<BindResponse> forceBind(int id) {
        return sApi.forceBind(mApiSp.getAccessToken(), id);
    }

    /**
     * nextid and limit page the feed as strings.
     */
    @Override
    public Observable<FeedsResponse> getFeedList(String nextid, String limit) {
        return sApi.getFeed(mApiSp.getAccessToken(), nextid, limit);
    }

    /**
     * Topic list for the session token.
     */
    @Override
    public Observable<TopicResponse> getTopicList() {
        return sApi.getTopicList(mApiSp.getAccessToken());
    }

    @Override
    public Observable<TopicDescriptionResponse> getTopicDesc(String id) {
        return sApi.getTopicInfo(id, mApiSp.getAccessToken());
    }

    /**
     * voteUp emits a DynamicVoteResponse, while voteDown emits only a BaseResponse.
     */
    @Override
    public Observable<DynamicVoteResponse> voteUp(String type, String id) {
        return sApi.voteUp(mApiSp.getAccessToken(), type, id);
    }

    @Override
    public Observable<BaseResponse> voteDown(String type, String id) {
        return sApi.voteDown(mApiSp.getAccessToken(), type, id);
    }

    /**
     * All eight values, including lat, lon and the two sync flags, are strings passed after the
     * token in the declared order.
     */
    @Override
    public Observable<PostStatusesResponse> postStatuses(String content, String city, String
            lat, String lon, String pic, String training_no, String sync_weibo, String sync_wx) {
        return sApi.postStatuses(mApiSp.getAccessToken(), content, city, lat, lon, pic, training_no
                , sync_weibo, sync_wx);
    }

    /**
     * sortby, recommend and maxid are strings passed as given.
     */
    @Override
    public Observable<FeedDetailResponse> getTopicDetailDynamic(String id, String sortby, String
            recommend, String maxid) {
        return sApi.getTopicDetailDynamic(id, mApiSp.getAccessToken(), sortby, recommend, maxid);
    }

    @Override
    public Observable<RecommondTopicResponse> getRecommondTopic() {
        return sApi.getRecommondTopic(mApiSp.getAccessToken());
    }

    @Override
    public Observable<BindListOther> getBindistOther() {
        return sApi.getBindListWithToken(mApiSp.getAccessToken());
    }

    /**
     * maxid is turned into text with "" +, so 0 is sent as "0" rather than being left out;
     * getNotifyReplyList does the same.
     */
    @Override
    public Observable<NotifyLikedListResponse> getNotifyLikedList(int maxid) {
        return sApi.getNotifyLikedList(mApiSp.getAccessToken(), "" + maxid);
    }

    @Override
    public Observable<NotifyLikedListResponse> getNotifyReplyList(int maxid) {
        return sApi.getNotifyReplyList(mApiSp.getAccessToken(), "" + maxid);
    }

    /**
     * slug selects whose timeline is fetched; maxid and perpage page it.
     */
    @Override
    public Observable<TimeLineResponse> getUserStatus(String slug, String maxid, String perpage) {
        return sApi.getUserStatus(slug, mApiSp.getAccessToken(), maxid, perpage);
    }

    @Override
    public Observable<BaseResponse> deleteStatus(String id) {
        return sApi.deleteStatus(id, mApiSp.getAccessToken());
    }

    /**
     * Only stores the flag. updateRestApi is what reads it, so the main base URL switches only
     * after updateRestApi runs again.
     */
    @Override
    public void setAppDevFlag(boolean flag) {
        mApiSp.setAppDevFlag(flag);
    }

    @Override
    public boolean getAppDevFlag() {
        return mApiSp.getAppDevFlag();
    }

    /**
     * Rebuilds the whole network stack from the current dev flag and endpoint strings and replaces
     * the five static proxies. Observables already built keep using the proxy they were created
     * from.
     */
    @Override
    public void updateRestApi() {
        boolean isDev = mApiSp.getAppDevFlag();

        // Logging at BODY level is added only to the media client, so only the three download
        // methods log headers and bodies.
        final HttpLoggingInterceptor logginInterceptor = new HttpLoggingInterceptor();
        logginInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        mAgent = getAgent();
        // The main client is shared by sApi, sApiWechat, sApiWeibo and sApiTool. Application
        // interceptors run in the order added, so the headers are set before the offline rule
        // rewrites Cache-Control. The cache rule is a network interceptor, so it sees only server
        // responses. Read and connect timeouts are 10 seconds each.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {//add common headers
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // addHeader appends, so a request that already carries Accept or
                        // User-Agent is sent with both values. mAgent is read here at request
                        // time.
                        Request request = chain.request();
                        Request newRequest = request.newBuilder()
                                .addHeader("Accept", "application/json")
                                .addHeader("User-Agent", mAgent)
                                .build();
                        return chain.proceed(newRequest);
                    }
                })
                .addInterceptor(provideOfflineCacheIntercepter())
                .addNetworkInterceptor(provideCacheInterceptor())
                .cache(provideCache())
                .readTimeout(10L, TimeUnit.SECONDS)
                .connectTimeout(10L, TimeUnit.SECONDS);

        // The media client, used only by sApiMedia, puts the logging interceptor first, then the
        // same header and cache rules. It sets no explicit timeouts, and its cache is a separate
        // Cache object from another provideCache call.
        OkHttpClient.Builder okHttpClientMediaBuilder = new OkHttpClient.Builder()
                .addInterceptor(logginInterceptor)
                .addInterceptor(new Interceptor() {//add common headers
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request newRequest = request.newBuilder()
                                .addHeader("Accept", "application/json")
                                .addHeader("User-Agent", mAgent)
                                .build();
                        return chain.proceed(newRequest);
                    }
                })
                .addInterceptor(provideOfflineCacheIntercepter())
                .addNetworkInterceptor(provideCacheInterceptor())
                .cache(provideCache());


        // Both clients are built before any Retrofit instance, and the main client is reused by
        // four of the five instances.
        OkHttpClient okHttpClient = okHttpClientBuilder.build();
        OkHttpClient okHttpClientMedia = okHttpClientMediaBuilder.build();
        // The main service base URL is END_POINT_DEV when the dev flag is set and END_POINT
        // otherwise. Every Retrofit instance here converts JSON bodies with Gson and returns rx
        // Observables through RxJavaCallAdapterFactory.create(), which makes each request when its
        // Observable is subscribed.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(isDev ? END_POINT_DEV : END_POINT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();


        // The third-party and tool endpoints do not depend on the dev flag.
        Retrofit retrofitWechat = new Retrofit.Builder()
                .baseUrl(END_POINT_WECHAT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();

        Retrofit retrofitWeibo = new Retrofit.Builder()
                .baseUrl(END_POINT_WEIBO)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();

        Retrofit retrofitMedia = new Retrofit.Builder()
                .baseUrl(END_POINT_MEDIA)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClientMedia)
                .build();

        Retrofit retrofitTool = new Retrofit.Builder()
                .baseUrl(END_POINT_TOOL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();

        // The proxies are assigned last, after every builder has succeeded, so an exception while
        // building leaves the previous proxies in place.
        sApi = retrofit.create(Api.class);
        sApiWechat = retrofitWechat.create(ApiWechat.class);
        sApiWeibo = retrofitWeibo.create(ApiWeibo.class);
        sApiMedia = retrofitMedia.create(ApiMedia.class);
        sApiTool = retrofitTool.create(ApiTool.class);
    }

    /**
     * Stores a tab index in mApiSp, which restoreOnStopTabSelected returns.
     */
    @Override
    public void saveOnStopTabSelected(int pos) {
        mApiSp.saveOnStopTabSelected(pos);
    }

    @Override
    public int restoreOnStopTabSelected() {
        return mApiSp.restoreOnStopTabSelected();
    }

    /**
     * The endpoint strings are public, static and not final. updateRestApi reads them only when it
     * runs, so a change made afterwards has no effect until it is called again.
     */
    public static String END_POINT = "https://api.runapp.example";
    public static String END_POINT_DEV = "http://staging.runapp.example";
    public static String END_POINT_WECHAT = "https://api.weixin.qq.com/";
    public static String END_POINT_WEIBO = "https://api.weibo.com/";
    public static String END_POINT_MEDIA = "https://pic2.runapp.example/";
    public static String END_POINT_TOOL = "https://runapp.example/";
}
