/*
 * Presenter that serves several screens through one injected UserInfoUsecase: run-history paging,
 * deleting and passing records, training-plan weeks, missing plans, following, unread-notification
 * polling and uploading runs saved offline. Each public request subscribes to a usecase Observable
 * and routes the result to a response method that updates whichever view was attached for it, so
 * that view must be attached before the request is made. Run-history paging shares the exercises
 * list, pageOfRunInfos, hasMoreData and runhistoryQuesting: getRunHistory resets to page 1, and
 * each non-empty answer advances the page for getMoreRunHistory. startQueryNotify starts a
 * 30-second timer that refreshes unread counts and, when offline tracks exist and a network is
 * present, uploads them on the UI thread. Many remaining methods only read or write values kept by
 * the usecase.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.google.gson.Gson;
import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.activity.RunHistoryA;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.FollowResponse;
import com.soltabex.iranshao.entities.MissingPlanResponse;
import com.soltabex.iranshao.entities.NewRunResponse;
import com.soltabex.iranshao.entities.NotifyUnreadCountResponse;
import com.soltabex.iranshao.entities.RealmLocation;
import com.soltabex.iranshao.entities.RealmOfflineTrack;
import com.soltabex.iranshao.entities.RunInfo;
import com.soltabex.iranshao.entities.RunInfoExercise;
import com.soltabex.iranshao.entities.RunInfoListResponse;
import com.soltabex.iranshao.entities.RunMonth;
import com.soltabex.iranshao.entities.TrainPlanFollowingResponse;
import com.soltabex.iranshao.entities.TrainPlansWeeksResponse;
import com.soltabex.iranshao.entities.UploadLocation;
import com.soltabex.iranshao.entities.UserConnectErrorsResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.mvp.views.FollowView;
import com.soltabex.iranshao.mvp.views.MissingPlanView;
import com.soltabex.iranshao.mvp.views.NotifyCountView;
import com.soltabex.iranshao.mvp.views.RunHistoryView;
import com.soltabex.iranshao.mvp.views.RunInfoRecordView;
import com.soltabex.iranshao.mvp.views.SyncDataView;
import com.soltabex.iranshao.mvp.views.TrainPlanWeeksView;
import com.soltabex.iranshao.mvp.views.UserInfoView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.TrackHelper;
import com.soltabex.iranshao.utils.URLUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

/**
 * Presenter shared by several screens: each attach method stores one optional view, and each
 * screen request stores its subscription in the single subscription field, replacing the previous one.
 */
public class UserPresenter implements Presenter {

    /**
     * Source of every network Observable and every locally stored value used here.
     */
    private final UserInfoUsecase usecase;
    private UserInfoView view;
    /**
     * Each request overwrites this field, so onPause can cancel only the request stored last.
     */
    private Subscription subscription;
    /**
     * Kept apart from subscription, so onPause does not cancel a pending count and a new screen
     * request does not replace it.
     */
    private Subscription notifyCountSubscription;
    /**
     * Starts true so the first end-of-list event can load a page, and becomes false once a page
     * comes back with zero months.
     */
    private boolean hasMoreData = true;
    private TrainPlanWeeksView weeksView;
    private MissingPlanView missingPlanView;
    private Timer timer;
    private TimerTask timeTask;
    private NotifyCountView notifyCountView;
    private MainActivity mainActivity;
    private SyncDataView syncDataView;
    /**
     * Cached answer of getUserPostView, null until that answer arrives.
     */
    private List<WebViewConfig> webViewConfigs;
    private RunInfoRecordView runInfoRecordView;
    private FollowView followView;
    private RunHistoryView runHistoryView;

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    @Inject
    public UserPresenter(UserInfoUsecase usecase) {
        this.usecase = usecase;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {
        // Cancels only the request held in subscription; follow, unfollow and the unread-count
        // request are not stored there and keep running.
        subscription.unsubscribe();
    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException if the given view is not a UserInfoView.
        view = (UserInfoView) v;
    }

    public void attachWeekView(TrainPlanWeeksView v) {
        weeksView = v;
    }

    public void attachMissingPlanView(MissingPlanView v) {
        missingPlanView = v;
    }

    public void attachNotifyCountView(NotifyCountView v) {
        notifyCountView = v;
    }

    public void attachMainActivity(MainActivity activity) {
        mainActivity = activity;
    }

    public void attachSyncDataView(SyncDataView v) {
        syncDataView = v;
    }

    public void attachRunInfoRecordView(RunInfoRecordView v) {
        runInfoRecordView = v;
    }

    public void attachFollowView(FollowView v) {
        followView = v;
    }


    public void attachRunHistoryView(RunHistoryView v) {
        runHistoryView = v;
    }

    /**
     * The flag is set before subscribing, so onListEndReached does not start a second load while
     * this first page is pending. runHistoryView must already be attached.
     */
    public void getRunHistory() {
        runhistoryQuesting = true;
        hasMoreData = true;
        runHistoryView.showLoadingListIndicator();
        pageOfRunInfos = 1;
        subscription = usecase.getRunInfoList(pageOfRunInfos)
                .subscribe(this::getRunInfoListResponse,
                        this::runHistoryError);
    }

    /**
     * Handles the first page by replacing the list rather than appending to it. The size check
     * passes for any non-null months list, so an empty list still clears exercises and shows an
     * empty history.
     */
    final void getRunInfoListResponse(RunInfoListResponse response) {
        runhistoryQuesting = false;
        runHistoryView.hideLoadingListIndicator();
        if ("true".equals(response.success)) {
            if (response.months != null) {
                checkHasMoreData(response.months.size());
            }
            if (response.months != null && response.months.size() >= 0) {
                exercises.clear();
                exercises.addAll(mapRunInfos(response.months));
                runHistoryView.showRunHistory(exercises);
                // Advances the page only if the list now has entries.
                updateIds();
            }
        } else {
            runHistoryView.onError(response.error);
        }
    }

    /**
     * Requests whatever page updateIds last advanced to. Unlike getRunHistory, it does not reset
     * the page.
     */
    public void getMoreRunHistory() {
        if (isHasMoreData()) {
            runhistoryQuesting = true;
            runHistoryView.showLoadingMoreListIndicator();
            subscription = usecase.getRunInfoList(pageOfRunInfos)
                    .subscribe(this::getRunInfoListMoreResponse,
                            this::runHistoryError);

        }

    }

    /**
     * Appends to the existing list. For example, 3 entries from page 1 plus 2 from page 2 show 5
     * entries.
     */
    final void getRunInfoListMoreResponse(RunInfoListResponse response) {
        runhistoryQuesting = false;
        runHistoryView.hideLoadingMoreListIndicator();
        if ("true".equals(response.success)) {
            if (response.months != null) {
                checkHasMoreData(response.months.size());
            }
            if (response.months != null && response.months.size() >= 0) {
                exercises.addAll(mapRunInfos(response.months));
                runHistoryView.showRunHistory(exercises);
                updateIds();
            }
        } else {
            runHistoryView.onError(response.error);
        }
    }

    /**
     * Rebuilds the shown list after one record's passed state changes, recomputing month totals
     * and group flags from the supplied collection.
     */
    public void updateRunInfosState(ArrayList<RunInfoExercise> exercisesCollection, RunInfoExercise item, boolean pass) {
        exercises.clear();
        exercises.addAll(mapRunInfoExercises(exercisesCollection, item, pass));
        runHistoryView.showRunHistory(exercises);
    }

    /**
     * Works in two passes. The first pass counts the non-ignored runs in the item's month, and
     * counts both the total members and the ignored members of each similar_key group. The second
     * pass stamps those values onto the same objects in place and returns them in their original
     * order.
     */
    private ArrayList<RunInfoExercise> mapRunInfoExercises(ArrayList<RunInfoExercise> exercises, RunInfoExercise item, boolean pass) {
        ArrayList<RunInfoExercise> more = new ArrayList<>();
        int monthRunSum = 0;
        int sizeOfExercise = exercises.size();
        HashSet<String> simiSet = new HashSet<>();
        HashMap<String, Integer> simiAll = new HashMap<>();
        HashMap<String, Integer> simiTrues = new HashMap<>();
        // data pre-process
        for (int j = 0; j < sizeOfExercise; j++) {
            RunInfoExercise runInfoExercise = exercises.get(j);
            if (item.month.equals(runInfoExercise.month) && !runInfoExercise.ignored) {
                monthRunSum++;
            }
            String simi = runInfoExercise.similar_key;
            if (simi != null) {
                simiSet.add(simi);
                int simiCount = 0;
                // The null check avoids unboxing a missing Integer the first time a key is seen.
                if (simiAll.get(simi) != null) {
                    simiCount = simiAll.get(simi);
                }
                simiAll.put(simi, simiCount + 1);
                int simiTrueCount = 0;
                if (simiTrues.get(simi) != null) {
                    simiTrueCount = simiTrues.get(simi);
                }
                // A key gets a simiTrues entry only after one of its members is ignored, so a
                // group with no ignored members fails the check below and keeps the flag false.
                if (runInfoExercise.ignored) {
                    simiTrues.put(simi, simiTrueCount + 1);
                }
            }
        }
        boolean hasChange = false;
        double updateDistance = 0.0D;
        for (int i = 0; i < sizeOfExercise; i++) {
            RunInfoExercise runInfoExercise = exercises.get(i);
            String similarKey = runInfoExercise.similar_key;
            if (item.month.equals(runInfoExercise.month)) {
                runInfoExercise.monthRunSum = monthRunSum;
            }
            runInfoExercise.groupHasIgnored = false;
            if (!TextUtils.isEmpty(similarKey) &&
                    simiSet.contains(similarKey) &&
                    simiAll.get(similarKey) != null &&
                    simiTrues.get(similarKey) != null) {
                int all = simiAll.get(similarKey);
                int trues = simiTrues.get(similarKey);
                // For example, all=3 and trues=2 gives true for every member, and all=3 and
                // trues=3 gives false. The all==1 branch flags a lone entry, and such an entry can
                // reach here only if it is ignored.
                if ((all > 0 && all == trues + 1) || all == 1) {
                    runInfoExercise.groupHasIgnored = true;
                }
            }
            if (runInfoExercise.month.equals(item.month)) {
                // The new distance is computed once, from the first entry of the month, and then
                // written to every entry of that month. For example, a monthDistance of 20.0 and
                // an item distance of 5.0 give 15.0 when pass is true and 25.0 when it is false.
                if (!hasChange) {
                    if (pass) {
                        updateDistance = runInfoExercise.monthDistance - item.distance;
                    } else {
                        updateDistance = runInfoExercise.monthDistance + item.distance;
                    }
                    hasChange = true;
                }
                runInfoExercise.monthDistance = updateDistance;
            }
            more.add(runInfoExercise);
        }
        return more;
    }

    /**
     * Flattens months into one list, stamping each exercise with its month key, the month's
     * distance and the month's count of non-ignored runs. The group maps are rebuilt for each
     * month, so similar_key groups never span months.
     */
    private ArrayList<RunInfoExercise> mapRunInfos(ArrayList<RunMonth> months) {
        ArrayList<RunInfoExercise> more = new ArrayList<>();
        for (RunMonth month : months) {
            int sizeOfExercise = month.exercises.size();
            int sumOfMonthRun = 0;
            HashSet<String> simiSet = new HashSet<>();
            HashMap<String, Integer> simiAll = new HashMap<>();
            HashMap<String, Integer> simiTrues = new HashMap<>();
            // data pre-process
            for (int j = 0; j < sizeOfExercise; j++) {
                RunInfoExercise runInfoExercise = month.exercises.get(j);
                if (!runInfoExercise.ignored) {
                    sumOfMonthRun++;
                }
                String simi = runInfoExercise.similar_key;
                if (simi != null) {
                    simiSet.add(simi);
                    int simiCount = 0;
                    if (simiAll.get(simi) != null) {
                        simiCount = simiAll.get(simi);
                    }
                    simiAll.put(simi, simiCount + 1);
                    int simiTrueCount = 0;
                    if (simiTrues.get(simi) != null) {
                        simiTrueCount = simiTrues.get(simi);
                    }
                    if (runInfoExercise.ignored) {
                        simiTrues.put(simi, simiTrueCount + 1);
                    }
                }
            }
            for (int i = 0; i < sizeOfExercise; i++) {
                RunInfoExercise runInfoExercise = month.exercises.get(i);
                String similarKey = runInfoExercise.similar_key;
                runInfoExercise.groupHasIgnored = false;
                if (!TextUtils.isEmpty(similarKey) &&
                        simiSet.contains(similarKey) &&
                        simiAll.get(similarKey) != null &&
                        simiTrues.get(similarKey) != null) {
                    int all = simiAll.get(similarKey);
                    int trues = simiTrues.get(similarKey);
                    // Without the all==1 branch used in mapRunInfoExercises, a lone ignored entry
                    // (all=1, trues=1) is not flagged here. A pair with one ignored entry (all=2,
                    // trues=1) is flagged.
                    if (all > 0 && all == trues + 1) {
                        runInfoExercise.groupHasIgnored = true;
                    }
                }
                runInfoExercise.month = month.year_month;
                runInfoExercise.monthDistance = month.distance;
                runInfoExercise.monthRunSum = sumOfMonthRun;
                more.add(runInfoExercise);
            }
        }
        return more;
    }

    /**
     * Shared error handler for requests whose screen is the UserInfoView. The paging flag is
     * cleared even when no view is attached.
     */
    final void showErrorView(Throwable error) {
        runhistoryQuesting = false;
        if (view != null) {
            view.hideLoadingListIndicator();
            view.hideLoadingMoreListIndicator();
            error.printStackTrace();
            view.onError(ExceptionsHelper.getInstance().throwableType(error));
        }
    }

    /**
     * Clearing the flag lets the next end-of-list event retry the failed page.
     */
    final void runHistoryError(Throwable error) {
        runhistoryQuesting = false;
        if (runHistoryView != null) {
            runHistoryView.hideLoadingListIndicator();
            runHistoryView.hideLoadingMoreListIndicator();
            error.printStackTrace();
            runHistoryView.onError(ExceptionsHelper.getInstance().throwableType(error));
        }
    }

    /**
     * Flattened history shown by runHistoryView. It is replaced on the first page, appended to on
     * later pages, and rebuilt by updateRunInfosState.
     */
    private ArrayList<RunInfoExercise> exercises = new ArrayList<>();

    /**
     * Page number the next history request will ask for.
     */
    private int pageOfRunInfos = 1;
    /**
     * True while a history page request is still pending.
     */
    private boolean runhistoryQuesting;

    /**
     * Loads the next page only when more data is expected and no page is pending. While a page is
     * pending the event is dropped, and once paging has ended the view is told there is nothing
     * more.
     */
    public void onListEndReached() {
        if (hasMoreData) {
            if (!runhistoryQuesting) {
                getMoreRunHistory();
            }
        } else {
            runHistoryView.noMoreList();
        }
    }

    /**
     * Only a page with exactly zero months stops paging; any non-empty page turns paging back on.
     */
    private void checkHasMoreData(int getSize) {
        if (getSize == 0) {
            hasMoreData = false;
        } else {
            hasMoreData = true;
        }
    }

    /**
     * An empty list leaves the page number unchanged, so an empty first page keeps the next
     * request at page 1.
     */
    private void updateIds() {
        if (exercises.size() > 0) {
            usecase.updateIDs();
            pageOfRunInfos++;
        }
    }

    public String getAccessToken() {
        return usecase.getAccessToken();
    }

    public void setAccessToken(String token) {
        usecase.setAccessToken(token);
    }

    public void setUserSlug(String userSlug) {
        usecase.setUserSlug(userSlug);
    }


    public void getUserPostView() {
        subscription = usecase.getUserPostView()
                .subscribe(this::getUserPostViewResponse, this::showErrorView);
    }

    /**
     * Records that the current user viewed a post, keyed by the post's id and refer value; the
     * returned row id is ignored.
     */
    public void setUserPostView(WebViewConfig config) {
        ContentValues cv = new ContentValues();
        cv.put("web_id", config.id());
        cv.put("user_slug", usecase.getUserSlug());
        cv.put("refer", config.refer());
        subscription = usecase.setUserPostView(cv)
                .subscribe(this::setUserPostViewResponse, this::showErrorView);
    }

    final void setUserPostViewResponse(Long aLong) {

    }

    final void getUserPostViewResponse(List<WebViewConfig> webViewConfigs) {
        this.webViewConfigs = webViewConfigs;
    }

    /**
     * Returns the cached list, or null before getUserPostView has answered.
     */
    public List<WebViewConfig> getUserPostViewFilter() {
        return webViewConfigs == null ? null : webViewConfigs;
    }

    /**
     * Compares the config's user slug with the slug currently stored by the usecase.
     */
    private boolean filterUser(WebViewConfig config) {
        return config.userSlug().equals(usecase.getUserSlug());
    }

    public String getUserSlug() {
        return usecase.getUserSlug();
    }

    public boolean getRemindNewFeature() {
        return usecase.getRemindNewFeature();
    }

    public void setRemindNewFeature(boolean state) {
        usecase.setRemindNewFeature(state);
    }

    /**
     * Linear scan of the cached configs; it returns false if they are not loaded yet, and
     * continues scanning after a match.
     */
    public boolean checkHasViewPost(String id) {
        boolean has = false;
        if (webViewConfigs != null) {
            for (WebViewConfig item : webViewConfigs) {
                if (item.id().equals(id)) {
                    has = true;
                }
            }
        }
        return has;
    }

    /**
     * Counts a match only when the refer value equals the media tag from URLUtils.
     */
    public boolean checkHasViewPostMedia(String id) {
        boolean has = false;
        if (webViewConfigs != null) {
            for (WebViewConfig item : webViewConfigs) {
                if (item.id().equals(id) && URLUtils.getReferMediaTag().equals(item.refer())) {
                    has = true;
                }
            }
        }
        return has;
    }

    /**
     * The row position is passed through to the view so it can update that row.
     */
    public void deleteRecord(String id, int position) {
        subscription = usecase.deleteRecord(id)
                .subscribe(response -> deleteRecordResponse(response, position), this::showErrorView);
    }

    /**
     * The view receives the response even when it is null or failed. Only a success sets the
     * stored history-change flag.
     */
    private void deleteRecordResponse(BaseResponse response, int position) {
        runInfoRecordView.showDeleteResponse(response, position);
        if (response != null && "true".equals(response.success)) {
            setUserHistoryChange(true);
        }
    }

    public boolean getUserHistoryChange() {
        return usecase.getUserHistoryChange();
    }

    public void setUserHistoryChange(boolean change) {
        usecase.setUserHistoryChange(change);
    }

    /**
     * Overloaded: this one takes a plan id and makes the request, and the private one below takes
     * the response. Errors are only printed, so weeksView is not told of a failure.
     */
    public void trainPlansWeeks(String id) {
        subscription = usecase.trainPlansWeeks(id)
                .subscribe(response -> trainPlansWeeks(response)
                        , this::showWeekErrorView);
    }

    final void showWeekErrorView(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void trainPlansWeeks(TrainPlansWeeksResponse response) {
        weeksView.show(response);
    }

    /**
     * The returned string is ignored.
     */
    public void putActionSetsState(String id, String refer) {
        subscription = usecase.putActionSetsState(id, refer)
                .subscribe((s) -> putActionSetsStateResponse(s), this::showErrorView);
    }

    final void putActionSetsStateResponse(String s) {
    }

    /**
     * missingPlanView must be attached before the answer arrives.
     */
    public void missingPlan() {
        subscription = usecase.missingPlan()
                .subscribe(response -> missingPlanResponse(response), this::showErrorView);
    }

    final void missingPlanResponse(MissingPlanResponse response) {
        missingPlanView.showMissPlan(response);
    }

    /**
     * The record is keyed by today's date string, so a value set today is not found under another
     * day's key.
     */
    public void setMissingPlanDialogRecord(boolean show) {
        usecase.setMissingPlanDialogRecord(usecase.getToday().toString(), show);
    }

    public boolean getMissingPlanDialogRecord() {
        return usecase.getMissingPlanDialogRecord(usecase.getToday().toString());
    }

    /** Asking again drops a count still on its way, so an older answer never lands after a newer one. */
    public void getNotifyUnreadCount() {
        if (notifyCountSubscription != null) notifyCountSubscription.unsubscribe();
        notifyCountSubscription = usecase.getNotifyUnreadCount()
                .subscribe(response -> getNotifyUnreadCountResponse(response), this::showErrorNotifyView);
    }

    /**
     * Converts every stored offline track into a RunInfo and posts each one with newRun. When all
     * of them succeed, handler deletes the stored tracks. If any response is not a success, or an
     * error ends the stream, the tracks and the offline flag stay stored.
     */
    private void uploadOfflineTrack() {
        ArrayList<RealmOfflineTrack> offlineTracks = usecase.queryOfflineTrack();
        final ArrayList<RunInfo> runInfos = new ArrayList<>();
        if (offlineTracks != null && offlineTracks.size() > 0) {
            for (RealmOfflineTrack track : offlineTracks) {
                runInfos.add(convertTrack2RunInfo(track));
            }
            int size = runInfos.size();
            // The shared counter is reset before each batch, so handler counts only this batch's
            // successes.
            uploadOfflineTrackCount = 0;
            // flatMap sends the uploads concurrently, so responses can arrive in any order;
            // handler only counts them.
            Observable.from(runInfos)
                    .flatMap(new Func1<RunInfo, Observable<NewRunResponse>>() {
                        @Override
                        public Observable<NewRunResponse> call(RunInfo runInfo) {
                            return usecase.newRun(runInfo);
                        }
                    }).subscribe(it -> handler(size, it),
                        e -> e.printStackTrace());
        }
    }

    /**
     * Example: with 3 tracks, the third success makes the count 3, which equals size, so local
     * tracks are deleted, the flag is cleared and syncDataView, which must be attached, is asked
     * to sync.
     */
    private void handler(int size, NewRunResponse it) {
        if ("true".equals(it.success)) {
            uploadOfflineTrackCount++;
            if (size == uploadOfflineTrackCount) {
                uploadOfflineTrackCount = 0;
                usecase.deleteOfflineTrack();
                setHasOfflineTrack(false);
                syncDataView.syncData(1, true);
            }
        }
    }

    private int uploadOfflineTrackCount = 0;

    // Builds the upload request for a run that was stored while offline.
    private RunInfo convertTrack2RunInfo(RealmOfflineTrack realmOfflineTrack) {
        // An empty stored distance becomes "0.0", and parsing normalises the number, so "5"
        // becomes "5.0". A non-numeric value throws NumberFormatException.
        String distanceStr = "" + (
                "".equals(realmOfflineTrack.distance) ? "0.0" : realmOfflineTrack.distance);
        String paceStr = "0.0";
        distanceStr = "" + Double.parseDouble(distanceStr);

        paceStr = "" + realmOfflineTrack.pace;
        // Start and pause times are stored as JSON and decoded by Gson; when decoding yields null,
        // an empty array is used instead.
        SparseIntArray startTimes = (new Gson().fromJson(realmOfflineTrack.startTimes, SparseIntArray.class));
        startTimes = startTimes == null ? new SparseIntArray() : startTimes;
        SparseIntArray pauseTimes = (new Gson().fromJson(realmOfflineTrack.pauseTimes, SparseIntArray.class));
        pauseTimes = pauseTimes == null ? new SparseIntArray() : pauseTimes;
        // Fetches the recorded location segments that fall between the run's start time and end
        // time.
        LinkedList<LinkedList<RealmLocation>> realmLocations = usecase.getRunningLocation(DateUtils.getStartTime(startTimes), DateUtils.getEndTime(pauseTimes));
        LinkedList<LinkedList<UploadLocation>> arrayArray = new LinkedList<>();
        // Copies each segment into UploadLocation objects, keeping the segment grouping and order;
        // loc_time is mapped to time.
        for (int i = 0; i < realmLocations.size(); i++) {
            LinkedList<UploadLocation> array = new LinkedList<>();
            for (RealmLocation item : realmLocations.get(i)) {
                UploadLocation uploadLocation = new UploadLocation();
                uploadLocation.altitude = item.altitude;
                uploadLocation.latitude = item.latitude;
                uploadLocation.longitude = item.longitude;
                uploadLocation.speed = item.speed;
                uploadLocation.time = item.loc_time;
                uploadLocation.heart_rate = item.heart_rate;
                uploadLocation.cadence = item.cadence;
                array.add(uploadLocation);
            }
            arrayArray.add(array);
        }

        RunInfo run = new RunInfo();
        run.distance = "" + Double.parseDouble(distanceStr);
        // Multiplying by 1000L makes the arithmetic long, so a large time value does not overflow
        // int before formatting.
        run.start = DateUtils.getDateStr(DateUtils.getStartTime(startTimes) * 1000L);
        run.time = "" + getNetTime(startTimes, pauseTimes);
        String trackData = new Gson().toJson(TrackHelper.uploadRouteMaker(startTimes, pauseTimes, arrayArray));
        run.track_data = trackData;
        return run;
    }

    /**
     * Sums pause time minus start time for keys 1 to pauseTimes.size(); SparseIntArray.get returns
     * 0 for a missing key. Example: starts {1:100, 2:400} and pauses {1:250, 2:500} give 150 + 100
     * = 250.
     */
    private int getNetTime(SparseIntArray startTimes, SparseIntArray pauseTimes) {
        int size = pauseTimes.size();
        int sumTime = 0;
        for (int i = 1; i <= size; i++) {
            sumTime += (pauseTimes.get(i) - startTimes.get(i));
        }
        return sumTime;
    }


    /**
     * The throwable is ignored, and the view always receives an empty message.
     */
    final void showErrorNotifyView(Throwable throwable) {
        if (notifyCountView != null) {
            notifyCountView.showNotifyError("");
        }
    }

    /**
     * A null response is ignored. Otherwise the counts are stored first and then shown, so
     * getNotifyUnreadCountLocal returns them afterwards. notifyCountView must be attached.
     */
    final void getNotifyUnreadCountResponse(NotifyUnreadCountResponse response) {
        if (response != null) {
            setNotifyUnreadCountLocal(response);
            notifyCountView.showNotifyUnReadCount(response);
        }
    }

    /**
     * Rebuilds a response from the four counts last saved by setNotifyUnreadCountLocal.
     */
    public NotifyUnreadCountResponse getNotifyUnreadCountLocal() {
        NotifyUnreadCountResponse response = new NotifyUnreadCountResponse();
        response.unread_system_count = usecase.getNotifyUnreadSystemCountLocal();
        response.unread_messages_count = usecase.getNotifyUnreadMessageCountLocal();
        response.unread_likes_count = usecase.getNotifyUnreadLikeCountLocal();
        response.unread_replies_count = usecase.getNotifyUnreadRepliesCountLocal();
        return response;
    }

    public void setNotifyUnreadCountLocal(NotifyUnreadCountResponse response) {
        usecase.setNotifyUnreadSystemCountLocal(response.unread_system_count);
        usecase.setNotifyUnreadMessageCountLocal(response.unread_messages_count);
        usecase.setNotifyUnreadLikeCountLocal(response.unread_likes_count);
        usecase.setNotifyUnreadRepliesCountLocal(response.unread_replies_count);
    }

    /**
     * Any existing timer is cancelled first, so repeated calls do not stack timers. The task first
     * runs after 300 ms and then every 30,000 ms on the Timer's own thread; only the upload is
     * moved to the UI thread, and only when mainActivity is attached and reports a network.
     */
    public void startQueryNotify() {
        stopTimerTask();

        timeTask = new TimerTask() {
            @Override
            public void run() {
                getNotifyUnreadCount();
                if (usecase.hasOfflineTrack()) {
                    if (mainActivity != null) {
                        if (NetUtils.checkIfHasNetwork(mainActivity)) {
                            mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    uploadOfflineTrack();
                                }
                            });
                        }

                    }
                }
            }
        };
        timer = new Timer();
        timer.schedule(timeTask, 300, 30 * 1000);
    }

    public void stopQueryNotify() {
        stopTimerTask();
    }

    /**
     * Cancels both the timer and its task, then clears the fields. When nothing is scheduled it
     * only clears the fields.
     */
    private void stopTimerTask() {
        if (timer != null) {
            timer.cancel();
        }
        if (timeTask != null) {
            timeTask.cancel();
        }
        timeTask = null;
        timer = null;
    }


    public void setTodayRunTarget(String runTarget) {
        usecase.setTodayRunTarget(runTarget);
    }

    public String getTodayRunTarget() {
        return usecase.getTodayRunTarget();
    }

    public void setAppMainStart(boolean start) {
        usecase.setAppMainStart(start);
    }

    public boolean getAppMainStart() {
        return usecase.getAppMainStart();
    }

    public void saveOnStopTabSelected(int currentItem) {
        usecase.saveOnStopTabSelected(currentItem);
    }

    public int restoreOnStopTabSelected() {
        return usecase.restoreOnStopTabSelected();
    }

    public boolean getLoginState() {
        return usecase.getLoginState();
    }

    /**
     * Stores the plan's start date only when the answer is a success and both the plan and its
     * date are present.
     */
    public void trainPlanFollowing() {
        subscription = usecase.trainPlanFollowing().subscribe(response -> trainPlanFollowingResponse(response), this::showErrorView);
    }

    final void trainPlanFollowingResponse(TrainPlanFollowingResponse baseResponse) {
        if ("true".equals(baseResponse.success)) {
            if (baseResponse.train_plan != null && baseResponse.train_plan.start_date != null) {
                usecase.setStartDate(baseResponse.train_plan.start_date);
            }
        }
    }

    public String getStartDay() {
        return usecase.getStartDate();
    }

    public void setHasOfflineTrack(boolean b) {
        usecase.setHasOfflineTrack(b);
    }

    public void passRecord(String id, int position) {
        subscription = usecase.passRecord(id)
                .subscribe(response -> passRecordResponse(response, position), this::showErrorView);
    }

    /**
     * Passing and unpassing share one response handler.
     */
    public void unPassRecord(String id, int position) {
        subscription = usecase.unPassRecord(id)
                .subscribe(response -> passRecordResponse(response, position), this::showErrorView);
    }

    /**
     * The response is forwarded to the view unchanged, including null or failed responses.
     */
    private void passRecordResponse(BaseResponse response, int position) {
        runInfoRecordView.showPassRecordResponse(response, position);

        if (response != null && "true".equals(response.success)) {
        }
    }


    public void userConnectErrors() {
        subscription = usecase.userConnectErrors()
                .subscribe(response -> userConnectErrorsResponse(response), this::showErrorView);
    }

    /**
     * The response is forwarded to the view unchanged; no other work is done on success.
     */
    final void userConnectErrorsResponse(UserConnectErrorsResponse response) {
        runInfoRecordView.showUserConnect(response);

        if (response != null && "true".equals(response.success)) {
        }
    }

    /**
     * True only when the stored action for this error's title exists and equals the error's
     * current action, meaning this exact title and action pair was ignored before.
     */
    public boolean isIgnoreShow(RunHistoryA.ErrorInfo errorInfo) {
        String action = usecase.getIgnoreUserConnectError(errorInfo.title);
        return action != null && action.equals(errorInfo.action);
    }

    /**
     * Stores the action under the error's title, which isIgnoreShow later compares against.
     */
    public void ignoreUserConnectError(RunHistoryA.ErrorInfo error) {
        usecase.ignoreUserConnectError(error.title, error.action);
    }

    public void clearIgnoreShow() {
        usecase.clearIgnoreShow();
    }

    /**
     * The subscription is not kept, so onPause does not cancel a follow request.
     */
    public void follow(String id) {
        usecase.follow(id)
                .subscribe(response -> followResponse(response), this::followErr);
    }

    final void followErr(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * followView must be attached before a follow answer arrives.
     */
    final void followResponse(FollowResponse response) {
        followView.showFollowResponse(response);
    }

    public void unfollow(String id) {
        usecase.unfollow(id)
                .subscribe(response -> unfollowResponse(response), this::unfollowErr);
    }

    final void unfollowErr(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * followView must be attached before an unfollow answer arrives.
     */
    final void unfollowResponse(FollowResponse response) {
        followView.showUnFollowResponse(response);
    }


    public void setuserIconUrl(String normal) {
        usecase.setUserIconUrl(normal);
    }

    public String getUserIconUrl() {
        return usecase.getUserIconUrl();
    }

    public String getNickName() {
        return usecase.getNickName();
    }

    public void SaveNickName(String nickName) {
        usecase.saveNickName(nickName);
    }

}
