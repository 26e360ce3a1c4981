/*
 * Presenter for an action set screen: it fetches an action set by id, hands the response to the
 * attached view, and downloads every audio and video file that the set lists. It reports download
 * progress to the view as a percentage. Each finished or failed file adds one result to a shared
 * SparseBooleanArray. When the count reaches the total, the view gets -1 if any file failed, or
 * 101 after the set is marked downloaded. attachView must run before any fetch or download,
 * because every callback calls the view.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.app.Activity;
import android.util.SparseBooleanArray;

import com.soltabex.iranshao.ActionSetUsecase;
import com.soltabex.iranshao.entities.Action;
import com.soltabex.iranshao.entities.ActionSet;
import com.soltabex.iranshao.entities.ActionSetResponse;
import com.soltabex.iranshao.mvp.views.ActionSetView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.Router;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscription;

public class ActionSetPresenter implements Presenter {

    private final ActionSetUsecase usecase;
    private ActionSetView view;
    private Subscription subscription;

    /**
     * One entry per finished file, true if it was saved. Keys run 0, 1, 2 and so on in completion
     * order, so size() is the number of files done.
     */
    private SparseBooleanArray booleanArray = new SparseBooleanArray();

    /**
     * The set being shown or downloaded. downloadFile overwrites it, and checkAllDownload and
     * toReadyMeidaA read it.
     */
    private ActionSet tempSet;

    public ActionSet getTempSet() {
        return tempSet;
    }

    public void setActionSet(ActionSet set) {
        tempSet = set;
    }

    @Inject
    public ActionSetPresenter(ActionSetUsecase usecase) {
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
        // Ends the fetch started by getActionSets. Download subscriptions are not held here.
        subscription.unsubscribe();
    }

    @Override
    public void attachView(View v) {
        this.view = (ActionSetView) v;
    }

    public void getActionSets(String id, int type) {
        // Stored so onPause can unsubscribe. The type is passed through unchanged to the view.
        subscription = usecase.getActionSets(id)
                .subscribe(response -> getActionSetsResponse(response, type),
                        e -> showErrorView(e));
    }

    private void getActionSetsResponse(ActionSetResponse response, int type) {
        view.showActionSet(response, type);
    }

    final void showErrorView(Throwable error) {
        error.printStackTrace();
    }

    /**
     * The date and id strings key the downloaded flag in the use case. checkAllDownload passes the
     * type as the date string.
     */
    public boolean isActionSetDownloaded(String date, String id) {
        return usecase.isActionSetDownloaded(date, id);
    }

    public void setActionSetDownloaded(String date, String id, boolean downloaded) {
        usecase.setActionSetDownloaded(date, id, downloaded);
    }

    public void downloadFile(ActionSetResponse response, int type) {
        ArrayList<Action> actions = response.action_set.actions;
        tempSet = response.action_set;
        ArrayList<String> mp3s = new ArrayList<>();
        ArrayList<String> mp4s = new ArrayList<>();
        ArrayList<String> MP4s = new ArrayList<>();
        for (Action item : actions) {
            // Keeps only the part after the last slash, so "a/b/c.mp3" gives "c.mp3". A name with
            // no slash is kept whole, because lastIndexOf returns -1 and start becomes 0.
            int size = item.name_audio.length();
            int start = item.name_audio.lastIndexOf("/") + 1;
            mp3s.add(item.name_audio.substring(start, size));
            for (String str : item.videos) {
                int vsize = str.length();
                int vstart = str.lastIndexOf("/") + 1;
                // Videos whose path contains /file/MP4/ go through downloadVidio2, and all others
                // through downloadVidio.
                if (str.contains("/file/MP4/")) {
                    MP4s.add(str.substring(vstart, vsize));
                } else {
                    mp4s.add(str.substring(vstart, vsize));
                }
            }
        }
        int mp3Size = mp3s.size();
        int mp4Size = mp4s.size();
        int MP4Size = MP4s.size();
        // The number of results checkAllDownload waits for. With no files, nothing starts and no
        // state is reported.
        int allSize = mp3Size + mp4Size + MP4Size;

        //set init download state
        booleanArray.clear();

        for (String mp3 : mp3s) {
            // Each error path calls checkAllDownload with false, so every file adds one result
            // whether it succeeds or fails.
            usecase.downloadAudio(mp3)
                    .subscribe(r -> handlerRes(allSize, mp3, r, type),
                            e -> {
                                e.printStackTrace();
                                checkAllDownload(allSize, false, type);
                            });
        }
        for (String mp4 : mp4s) {
            usecase.downloadVidio(mp4)
                    .subscribe(r -> handlerRes(allSize, mp4, r, type),
                            e -> {
                                e.printStackTrace();
                                checkAllDownload(allSize, false, type);
                            });
        }
        for (String mp4 : MP4s) {
            usecase.downloadVidio2(mp4)
                    .subscribe(r -> handlerRes(allSize, mp4, r, type),
                            e -> {
                                e.printStackTrace();
                                checkAllDownload(allSize, false, type);
                            });
        }
    }

    /**
     * A non-successful HTTP response counts as a failed file. A successful body is written by
     * save2SD, and its boolean becomes the file's result.
     */
    private void handlerRes(int allSize, String name, Response<ResponseBody> responseBody, int type) {
        if (responseBody.isSuccessful()) {
            usecase.save2SD(view.getContext(), responseBody.body(), name)
                    .subscribe(res -> checkAllDownload(allSize, res, type),
                            e -> {
                                e.printStackTrace();
                                checkAllDownload(allSize, false, type);
                            });
        } else {
            checkAllDownload(allSize, false, type);
        }
    }

    /**
     * synchronized makes reading the size and appending under that key one step, so two results
     * can't land on the same key.
     */
    private synchronized void checkAllDownload(int allSize, boolean save, int type) {
        int currentNum = booleanArray.size();
        booleanArray.append(currentNum, save);

        int size = booleanArray.size();
        // Percent done, for example 3 of 4 results gives 75. Failures also advance progress; they
        // are only checked once all results are in.
        view.downloadState((int) (size * 100.0 / allSize), type);
        if (size == allSize) {
            boolean hasFalse = false;
            for (int i = 0; i < size; i++) {
                if (!booleanArray.get(i)) {
                    hasFalse = true;
                }
            }
            if (hasFalse) {
                view.downloadState(-1, type);//download error
            } else {
                // Records the set as downloaded, using the type as the date key, before reporting
                // 101.
                setActionSetDownloaded(type + "", tempSet.id, true);
                view.downloadState(101, type);
            }
        }
    }

    public void toReadyMeidaA(Activity activity, int type) {
        // Passes whatever tempSet holds, from setActionSet or the last downloadFile.
        Router.toReadyMeidaA(activity, tempSet, type);
    }

}
