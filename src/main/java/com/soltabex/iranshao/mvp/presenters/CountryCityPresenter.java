/*
 * Loads country, city and China city lists through the use case and hands each result to the
 * attached view. Each load method subscribes to its observable and stores the handle in
 * subscription. Success goes to the matching show method on the view, and failure goes to a
 * printed stack trace. The lifecycle callbacks do nothing.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.CountryCityUsecase;
import com.soltabex.iranshao.entities.response.ChinaCityResp;
import com.soltabex.iranshao.entities.response.CityResponse;
import com.soltabex.iranshao.entities.response.CountryResponse;
import com.soltabex.iranshao.mvp.views.CountryCityView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class CountryCityPresenter implements Presenter {
  public CountryCityUsecase usecase;
  /**
   * Holds the handle of the most recent load; each of the three load methods overwrites it.
   */
  public Subscription subscription;
  public CountryCityView view;

  @Inject public CountryCityPresenter(CountryCityUsecase usecase) {
    this.usecase = usecase;
  }

  @Override public void onStart() {

  }

  @Override public void onStop() {

  }

  @Override public void onPause() {

  }

  /**
   * Must run before any result arrives, since the response handlers call the view.
   */
  @Override public void attachView(View v) {
    view = (CountryCityView) v;
  }

  @Override public void onCreate() {

  }

  public void country() {
    subscription = usecase.country()
        .subscribe(this::countryResponse, this::showErrorView);
  }

  public void city() {
    subscription = usecase.city()
        .subscribe(this::cityResponse, this::showErrorView);
  }

  public void chinaCity() {
    subscription = usecase.chinaCity()
        .subscribe(this::chinaCityResponse, this::showErrorView);
  }

  final void cityResponse(CityResponse cityResponse) {
    view.showCity(cityResponse);
  }

  final void countryResponse(CountryResponse countryResponse) {
    view.showCountry(countryResponse);
  }

  final void chinaCityResponse(ChinaCityResp countryResponse) {
    view.showChinaCity(countryResponse);
  }

  final void showErrorView(Throwable throwable) {
    throwable.printStackTrace();
  }
}
