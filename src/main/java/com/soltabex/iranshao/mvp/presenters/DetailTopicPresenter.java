/*
 * Works with topics through the use case. The topic description is fetched here and pushed to the
 * view, while topic detail feeds and deletions are returned as observables for the caller to
 * subscribe to. Only getTopicDesc stores a handle, in subscription, and errors on that path are
 * printed rather than shown.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.FeedDetailResponse;
import com.soltabex.iranshao.entities.TopicDescriptionResponse;
import com.soltabex.iranshao.mvp.views.DetailTopicView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class DetailTopicPresenter implements Presenter {
  private final TrainDetailInfoUseCase usecase;
  DetailTopicView view;
  private Subscription subscription;
  private Subscription subscription1;

  @Inject public DetailTopicPresenter(TrainDetailInfoUseCase usecase) {
    this.usecase = usecase;
  }

  @Override public void onStart() {

  }

  @Override public void onStop() {

  }

  @Override public void onPause() {

  }

  @Override public void attachView(View v) {
    view = (DetailTopicView) v;
  }

  @Override public void onCreate() {

  }

  public void getTopicDesc(String slug) {
    subscription = usecase.getTopicDesc(slug)
        .subscribe(this::TopicResponse, this::showErr);
  }

  /**
   * Passes all four paging and sorting strings unchanged to the use case; the caller handles
   * results and errors.
   */
  public Observable<FeedDetailResponse> getTopicDetail(String channel, String sort,
      String limit, String page) {
    return usecase.getTopicDetailDynamic(channel, sort, limit, page);
  }

  final void showErr(Throwable throwable) {
    throwable.printStackTrace();
  }

  final void TopicResponse(TopicDescriptionResponse topicDescriptionResponse) {
    view.showTopicDesc(topicDescriptionResponse);
  }

  /**
   * Returned without subscribing; the caller handles the response and any error.
   */
  public Observable<BaseResponse> deleteDynamic(String dynamicId) {
    return usecase.deleteDynamic(dynamicId);
  }
}
