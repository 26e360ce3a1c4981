/*
 * Groups the repository calls used behind a web view: posting state, generating a post, and
 * fetching article, diary, train-post, news-type and registration-set details. Every method
 * returns the repository Observable with subscribeOn set to the executor scheduler and observeOn
 * set to the UI scheduler. Repository work therefore runs off the UI thread and callbacks land on
 * it. The class holds only its three injected collaborators.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.ArticleDetailResp;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.DiaryDetailResp;
import com.soltabex.iranshao.entities.NewsTypeDescResp;
import com.soltabex.iranshao.entities.RegSetsResponse;
import com.soltabex.iranshao.entities.TrainPostDetailResp;
import com.soltabex.iranshao.entities.UserLoginResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class WebViewUsecase extends Usecase<UserLoginResponse> {

    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public WebViewUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
                          @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    @Override
    public Observable<UserLoginResponse> buildObservable() {
        return null;
    }

    /**
     * Unlike the detail getters below, this yields a plain String from the repository rather than
     * a response entity.
     */
    public Observable<String> putPostState(String id, String refer) {
        return this.repository.putPostState(id, refer)
                .observeOn(this.uiThread)
                .subscribeOn(this.executorThread);
    }

    /**
     * Forwards act and refer to GenerateTrainPlanPostBy. Here subscribeOn comes before observeOn,
     * but in RxJava 1 that order does not change the outcome: subscription still happens on
     * executorThread and emissions are still delivered on uiThread, as in the other methods.
     */
    public Observable<BaseResponse> postStatus(String act, String refer) {
        return this.repository.GenerateTrainPlanPostBy(act, refer)
                .subscribeOn(this.executorThread)
                .observeOn(this.uiThread);
    }

    public Observable<ArticleDetailResp> getArticleDesc(String id) {
        return this.repository.getArticleDesc(id)
                .observeOn(this.uiThread)
                .subscribeOn(this.executorThread);

    }

    public Observable<DiaryDetailResp> getDiaryDesc(String id) {
        return this.repository.getDiaryDesc(id)
                .subscribeOn(this.executorThread)
                .observeOn(this.uiThread);
    }

    public Observable<TrainPostDetailResp> getTrainPostDesc(String id) {
        return this.repository.getTrainPostDesc(id)
                .observeOn(this.uiThread)
                .subscribeOn(this.executorThread);
    }

    public Observable<NewsTypeDescResp> getNewsTypeDesc(String id) {
        return this.repository.newsTypeDesc(id)
                .observeOn(this.uiThread)
                .subscribeOn(this.executorThread);
    }

    /**
     * type is passed to the repository as it is, without checking here.
     */
    public Observable<RegSetsResponse> getRegSetsDesc(String type) {
        return this.repository.getRegSetsDesc(type)
                .observeOn(this.uiThread)
                .subscribeOn(this.executorThread);
    }
}
