/*
 * Passes calendar work to CalendarUsecase: day, week and month lists, today, the selected day and
 * various day offsets. Observables come back unsubscribed, so the caller chooses when to subscribe
 * and on which thread. The only view interaction shown is reporting the result of the storage
 * permission request to the attached CalendarView.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.Manifest;
import android.content.Context;

import com.soltabex.iranshao.CalendarUsecase;
import com.soltabex.iranshao.entities.CalendarDayResponse;
import com.soltabex.iranshao.entities.CalendarResponse;
import com.soltabex.iranshao.entities.TrainInfoVideo;
import com.soltabex.iranshao.mvp.views.CalendarView;
import com.soltabex.iranshao.mvp.views.View;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;

import rx.Observable;
import rx.Subscription;

public class CalendarPresenter implements Presenter {
  /**
   * Set by attachView. It can still be null when the permission result arrives, which is why that
   * callback checks it.
   */
  private CalendarView view;
  private final CalendarUsecase usecase;
  private Subscription subscription;

  @Inject public CalendarPresenter(CalendarUsecase usecase) {
    this.usecase = usecase;
  }

  @Override public void onCreate() {

  }

  @Override public void onStart() {

  }

  @Override public void onStop() {

  }

  /**
   * Cancels the stored subscription when one is set; the null check covers the case where nothing
   * was stored.
   */
  @Override public void onPause() {
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }

  /**
   * Casts without a check, so the view must implement CalendarView.
   */
  @Override public void attachView(View v) {
    this.view = (CalendarView) v;
  }

  public Observable<ArrayList<LocalDate>> getCalendarDaysList(int[] yymmdd) {
    return usecase.getCalendarDaysList(yymmdd);
  }

  public Observable<int[]> getCalendarMonthList(int monthPageScrollDirection) {
    return usecase.getCalendarMonthList(monthPageScrollDirection);
  }

  public boolean isSixRowFix(int day) {
    return usecase.isSixRowFix(day);
  }

  public LocalDate getToday() {
    return usecase.getToday();
  }

  public void setSelectedDayOfMonth(LocalDate selectedDate) {
    usecase.setSelectedDayOfMonth(selectedDate);
  }

  public LocalDate getSelectedDayOfMonth() {
    return usecase.getSelectedDayOfMonth();
  }

  @Deprecated public Observable<List<LocalDate>> getCalendarWeekList(int[] yymmdd) {
    return usecase.getCalendarWeekList(yymmdd);
  }

  /**
   * Overload that takes a scroll direction instead of a year-month-day array.
   */
  public Observable<List<LocalDate>> getCalendarWeekList(int weekPageScrollDirection) {
    return usecase.getCalendarWeekList(weekPageScrollDirection);
  }

  private void showErrorView(Throwable throwable) {
    throwable.printStackTrace();
    view.onError("error");
  }

  public Observable<CalendarDayResponse> getCalendarDay(String date) {
    return usecase.getCalendarDay(date);
  }

  public Observable<CalendarResponse> getCalendar(String[] dates) {
    return usecase.getCalendar(dates);
  }

  public int getSelectedDayScope(int[] yymmdd) {
    return usecase.getSelectedDayScope(yymmdd);
  }

  public Observable<List<LocalDate>> getDaysList() {
    return usecase.getDaysList();
  }

  public int getDaysBetweenCalendarPageUporDown(int yyyymm) {
    return usecase.getDaysBetweenCalendarPageUporDown(yyyymm);
  }

  public int getSelectedDayOffsetToday() {
    return usecase.getSelectedDayOffsetToday();
  }

  public int getSelectedDayOffsetMonth() {
    return usecase.getSelectedDayOffsetMonth();
  }

  public void weekScrollByHand(int position) {
    usecase.weekScrollByHand(position);
  }

  public String getDayOffsetToday() {
    return usecase.getDayOffsetToday();
  }

  public int getDayOffsetStartTrainDay() {
    return usecase.getDayOffsetStartTrainDay();
  }

  public boolean fixToday() {
    return usecase.fixToday();
  }

  /**
   * Requests read and write external storage together. RxPermissions emits one Boolean for the
   * pair, which is true only when both are granted. The video and the come4 value are passed to
   * the view unchanged, so it can continue once permission is known.
   */
  public void requestPermission(Context context, TrainInfoVideo trainInfoVideo, int come4) {
    RxPermissions.getInstance(context)
        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(aBoolean -> {
          // The view may be missing when the user answers the system dialog, so a result that
          // arrives then is dropped.
          if (view != null) {
            view.requestPremissionStorage(aBoolean, trainInfoVideo, come4);
          }
        });
  }
}
