/*
 * Exposes the repository's calendar model in two forms. Page builders for month, week and day
 * views come back as observables of LocalDate lists or int arrays, while today, the selected day
 * and the offsets between pages are synchronous queries and setters. Server data for one day or
 * for a set of days is fetched through getCalendarDay and getCalendar. The class keeps only its
 * three injected references, so every value it reports is whatever the repository holds at the
 * moment of the call.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.CalendarDayResponse;
import com.soltabex.iranshao.entities.CalendarResponse;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

import rx.Observable;
import rx.Scheduler;

/**
 * Calendar pages, the selected day and the calendar data of the server, through the repository.
 * Observables subscribe on the executor scheduler and are observed on the ui scheduler; the
 * selection state is read and written on the calling thread.
 */
public class CalendarUsecase extends Usecase<String> {
    private final Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public CalendarUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread, @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    public Observable<String> buildObservable() {
        return null;
    }

    /**
     * Each observable method calls the repository immediately on the calling thread and only
     * shifts the subscription work to the executor scheduler.
     */
    public Observable<ArrayList<LocalDate>> getCalendarDaysList(int[] yymmdd) {
        return repository.getCalendarDaysList(yymmdd).observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<int[]> getCalendarMonthList(int offsetMonth) {
        return repository.getCalendarMonthList(offsetMonth).observeOn(uiThread).subscribeOn(executorThread);
    }

    public boolean isSixRowFix(int offsetMonth) {
        return repository.isSixRowFix(offsetMonth);
    }

    public LocalDate getToday() {
        return repository.getToday();
    }

    /**
     * Runs synchronously on the calling thread, with no scheduler involved.
     */
    public void setSelectedDayOfMonth(LocalDate date) {
        repository.setSelectedDayOfMonth(date);
    }

    public LocalDate getSelectedDayOfMonth() {
        return repository.getSelectedDayOfMonth();
    }

    /**
     * The overload is chosen at compile time by argument type: an int[] lands here, and an int
     * offset lands in the next method.
     */
    public Observable<List<LocalDate>> getCalendarWeekList(int[] yymmdd) {
        return repository.getCalendarWeekList(yymmdd).observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<List<LocalDate>> getCalendarWeekList(int offsetWeek) {
        return repository.getCalendarWeekList(offsetWeek).observeOn(uiThread).subscribeOn(executorThread);
    }

    public Observable<CalendarDayResponse> getCalendarDay(String date) {
        return repository.getCalendarDay(date).observeOn(uiThread).subscribeOn(executorThread);
    }

    /**
     * Takes several day strings in one call, where getCalendarDay takes a single date.
     */
    public Observable<CalendarResponse> getCalendar(String[] days) {
        return repository.getCalendar(days).observeOn(uiThread).subscribeOn(executorThread);
    }

    public int getSelectedDayScope(int[] yymmdd) {
        return repository.getSelectedDayScope(yymmdd);
    }

    public Observable<List<LocalDate>> getDaysList() {
        return repository.getDaysList().observeOn(uiThread).subscribeOn(executorThread);
    }

    public int getDaysBetweenCalendarPageUporDown(int offsetWeek) {
        return repository.getDaysBetweenCalendarPageUporDown(offsetWeek);
    }

    public int getSelectedDayOffsetToday() {
        return repository.getSelectedDayOffsetToday();
    }

    public int getSelectedDayOffsetMonth() {
        return repository.getSelectedDayOffsetMonth();
    }

    public void weekScrollByHand(int offsetWeek) {
        repository.weekScrollByHand(offsetWeek);
    }

    public String getDayOffsetToday() {
        return repository.getDayOffsetToday();
    }

    public int getDayOffsetStartTrainDay() {
        return repository.getDayOffsetStartTrainDay();
    }

    public boolean fixToday() {
        return repository.fixToday();
    }
}
