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
   * On success the image and link go to the view, which goes on routing when the image is empty;
   * otherwise the view is told as of an error, so routing goes on too. The link is passed unchecked.
   */
  final void startUpImageResponse(StartUpResponse response) {
    boolean successs = response.success;
    if (successs) {
      String image = response.image;
      String link = response.link;
      view.show(image, link);
    } else {
      view.showErr();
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
