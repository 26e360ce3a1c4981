/*
 * Covers the run-recording flow: posting a new run, fetching an exercise for a distance, duration
 * and completion time, attaching a feeling or memo to an exercise, loading a history item, and
 * posting a feed entry. Every method hands its arguments to the repository unchanged and returns
 * the Observable set to subscribe on the executor and deliver on the UI scheduler.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.NewExerciseResponse;
import com.soltabex.iranshao.entities.NewRunResponse;
import com.soltabex.iranshao.entities.RunInfo;
import com.soltabex.iranshao.entities.RundisplayResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class NewRunUsecase extends Usecase<String>{
    private Repository repository;

    private final Scheduler uiThread;

    private final Scheduler executorThread;

    @Inject
    public NewRunUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<String> buildObservable() {
        return null;
    }

    public Observable<NewRunResponse> newRun(RunInfo param){
        return  repository.newRun(param).observeOn(uiThread).subscribeOn(executorThread);
    }

    /**
     * All three values travel as Strings; any format or unit rules are left to the repository.
     */
    public Observable<NewExerciseResponse> getExercise(String distance, String duration, String done_at){
        return  repository.getExercise(distance, duration, done_at).observeOn(uiThread).subscribeOn(executorThread);
    }

    /**
     * exerciseId names the exercise; the capitalized Feeling parameter is the value sent.
     */
    public Observable<BaseResponse> putFeeling(String exerciseId, String Feeling){
        return  repository.putFeeling(exerciseId, Feeling).observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<BaseResponse> putMemo(String exerciseId, String note){
        return  repository.putMemo(exerciseId, note).observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<RundisplayResponse> getHistoryItemDetail(String itemId){
        return repository.getHistoryItemDetail(itemId).observeOn(uiThread).subscribeOn(executorThread);
    }

    /**
     * makeFeed maps to the repository's GenerateTrainPlanPostBy, passing act and id in that order.
     */
    public Observable<BaseResponse> makeFeed(String act, String id) {
        return  repository.GenerateTrainPlanPostBy(act, id).observeOn(uiThread).subscribeOn(executorThread);
    }

}
