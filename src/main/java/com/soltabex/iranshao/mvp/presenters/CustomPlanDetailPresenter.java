/*
 * Fetches a custom plan's detail by id through the use case and passes it, or a mapped error, to
 * the attached view. getData subscribes directly without keeping the returned handle. attachView
 * must be called first because both handlers use the view.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.entities.DetailTrainInfoResponse;
import com.soltabex.iranshao.mvp.views.CustomPlanDetailView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import javax.inject.Inject;

import rx.Subscription;

public class CustomPlanDetailPresenter implements Presenter {

  private TrainDetailInfoUseCase usecase;
  private CustomPlanDetailView view;
  private Subscription subscription;

  @Inject public CustomPlanDetailPresenter(TrainDetailInfoUseCase usecase) {
    this.usecase = usecase;
  }

  public void getData(String id) {
    usecase.getCustomPlanDetail(id) .subscribe(this::CustomDataResponse,this::showErr);
  }

  /**
   * Prints the stack trace, then lets ExceptionsHelper turn the throwable into the value the
   * view's showErr expects.
   */
  final void showErr(Throwable throwable) {
    throwable.printStackTrace();
    view.showErr(ExceptionsHelper.getInstance().throwableType(throwable));
  }

  final void CustomDataResponse(DetailTrainInfoResponse detailTrainInfoResponse) {
    view.showData(detailTrainInfoResponse);
  }

  @Override public void onStart() {

  }

  @Override public void onStop() {

  }

  @Override public void onPause() {

  }

  @Override public void attachView(View v) {
    view = (CustomPlanDetailView) v;
  }

  @Override public void onCreate() {

  }
}
