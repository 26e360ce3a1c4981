/*
 * Flips a development flag held by the use case, shows the new value on the view and then has the
 * use case update its REST API.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.DevSwitchUsecase;
import com.soltabex.iranshao.mvp.views.DevSwitchView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class DevSwitchPresenter implements Presenter {
  public DevSwitchUsecase usecase;
  public Subscription subscription;
  private DevSwitchView view;

  @Inject public DevSwitchPresenter(DevSwitchUsecase usecase) {
    this.usecase = usecase;
  }

  @Override public void onStart() {

  }

  @Override public void onStop() {

  }

  @Override public void onPause() {

  }

  @Override public void attachView(View v) {
    view = (DevSwitchView) v;
  }

  @Override public void onCreate() {

  }

  /**
   * Inverts the stored flag, for example false becomes true. The new value is saved before the
   * view shows it and before updateRestApi runs.
   */
  public void toSwitch() {
    boolean orig = usecase.getAppDevFlag();
    boolean to = !orig;
    usecase.setAppDevFlag(to);
    view.show(to);
    usecase.updateRestApi();
  }

  public boolean getDevFlag() {
    return usecase.getAppDevFlag();
  }
}
