package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.FirstSetupUsecase;
import com.soltabex.iranshao.entities.StartUpResponse;
import com.soltabex.iranshao.mvp.views.StartUpView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class FirstSetupPresenter implements Presenter {

  public FirstSetupUsecase usecase;
  public StartUpView view;
  public Subscription subscription;

  @Inject public FirstSetupPresenter(FirstSetupUsecase usecase) {
    this.usecase = usecase;
  }

  /**
   * The subscription is kept in the field, and results come back through startUpImageResponse or
   * showErr.
   */
  public void startUpImg() {
    subscription = usecase.startUpImg().subscribe(StartUpResponse -> startUpImageResponse(StartUpResponse),
            throwable -> showErr(throwable));
  }

  final void showErr(Throwable throwable) {
    throwable.printStackTrace();
    view.showErr();
  }

  /**
   * The image is shown only when success is true and image is non-null and non-empty. Otherwise
   * nothing is shown and no error is reported. The link is passed unchecked.
   */
  final void startUpImageResponse(StartUpResponse response) {
    boolean successs = response.success;
    if (successs) {
      String image = response.image;
      String link = response.link;
      if (image != null && !"".equals(image)) {
        view.show(image, link);
      }
    }
  }

  @Override public void onPause() {

  }

  @Override public void onStart() {

  }

  @Override public void onStop() {

  }

  @Override public void onCreate() {

  }

  /**
   * A view that is not a StartUpView throws ClassCastException here.
   */
  @Override public void attachView(View v) {
    this.view = (StartUpView) v;
  }

  public boolean isFirstSetup() {
    return usecase.isFirstSetup();
  }

  public boolean isLogin() {
    return usecase.isLogin();
  }
}
