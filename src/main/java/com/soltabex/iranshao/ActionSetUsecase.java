/*
 * Passes action-set queries and downloads to the repository. Network calls come back as
 * observables that subscribe on the executor scheduler and deliver on the ui scheduler. The
 * downloaded flag is read and written synchronously, keyed by date and id, and save2SD turns a
 * response body into a saved-or-not result on the same pair of schedulers.
 */
package com.soltabex.iranshao;

import android.content.Context;

import com.soltabex.iranshao.entities.ActionSetResponse;
import com.soltabex.iranshao.rest.utils.FileUtils;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;
import retrofit2.Response;

import rx.Observable;
import rx.Scheduler;

/**
 * Action sets and their audio and video files. Downloaded files are written to the app's
 * external music folder by save2SD.
 */
public class ActionSetUsecase extends Usecase<String> {
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public ActionSetUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    /**
     * Yields no observable; the work of this use case goes through the typed methods below.
     */
    public Observable<String> buildObservable() {
        return null;
    }

    public Observable<ActionSetResponse> getActionSets(String id) {
        // The repository method runs at once on the calling thread; only the subscription to the
        // observable it returns moves to the executor scheduler, and results arrive on the ui
        // scheduler.
        return repository.getActionSets(id).observeOn(uiThread).subscribeOn(executorThread);
    }

    public boolean isActionSetDownloaded(String date, String id) {
        return repository.isActionSetDownloaded(date, id);
    }

    public void setActionSetDownloaded(String date, String id, boolean downloaded) {
        repository.setActionSetDownloaded(date, id, downloaded);
    }

    public Observable<Response<ResponseBody>> downloadAudio(String url) {
        return repository.downloadAudio(url).observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<Response<ResponseBody>> downloadVidio(String url) {
        return repository.downloadVideo(url).observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<Response<ResponseBody>> downloadVidio2(String url) {
        return repository.downloadVideo2(url).observeOn(uiThread).subscribeOn(executorThread);
    }

    /**
     * Writes the body under name on the executor scheduler and emits whether it was saved.
     */
    public Observable<Boolean> save2SD(Context context, ResponseBody body, String name) {
        // defer postpones the write until subscription, so it runs on the executor scheduler and
        // runs again on every subscription; Observable.just alone would write at once on the
        // calling thread.
        return Observable.defer(() -> Observable.just(FileUtils.writeResponseBodyToDisk(context, body, name)))
                .observeOn(uiThread).subscribeOn(executorThread);
    }
}
