/*
 * Fetches running statistics from the repository by day range, week page, month range and overall,
 * plus the first exercise day. Each method returns a repository observable that is subscribed on
 * the executor scheduler and delivers on the UI scheduler, so callers can subscribe from the UI
 * side while the fetch runs off it.
 */
package com.soltabex.iranshao;

import com.soltabex.iranshao.entities.StatisticsAllResponse;
import com.soltabex.iranshao.entities.StatisticsDaysResponse;
import com.soltabex.iranshao.entities.StatisticsMonthsResponse;
import com.soltabex.iranshao.entities.StatisticsWeeksResponse;
import com.soltabex.iranshao.entities.response.FirstExerciseDay;
import com.soltabex.iranshao.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class RunStatisticUsecase extends Usecase<String>{

    private Repository repository;
    private final Scheduler uiThread;
    private final Scheduler executorThread;

    @Inject
    public RunStatisticUsecase(Repository repository, @Named("ui_thread") Scheduler uiThread,
                         @Named("executor_thread") Scheduler executorThread) {
        this.repository = repository;
        this.uiThread = uiThread;
        this.executorThread = executorThread;
    }

    @Override
    public Observable<String> buildObservable() {
        return null;
    }

    /**
     * The operators are in the opposite order from the other methods, but the effect is the same
     * in RxJava: subscribeOn picks the subscription thread wherever it sits, and observeOn moves
     * delivery to uiThread.
     */
    public Observable<FirstExerciseDay> getFirstExerciseDay() {
        return repository.getFirstExerciseDay()
                .subscribeOn(executorThread)
                .observeOn(uiThread);
    }

    /**
     * startDay and endDay go to the repository as given, so their format is whatever the
     * repository expects.
     */
    public Observable<StatisticsDaysResponse> getStatisticsDays(String startDay, String endDay) {
        return repository.getStatisticDays(startDay,endDay)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Weeks are fetched by page rather than by range; page is a string like the other arguments.
     */
    public Observable<StatisticsWeeksResponse> getStatisticsWeeks(String page) {
        return repository.getStatisticWeeks(page)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Month bounds are passed in start, end order.
     */
    public Observable<StatisticsMonthsResponse> getStatisticsMonth(String startMonth, String endMonth) {
        return repository.getStatisticsMonth(startMonth, endMonth)
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }

    /**
     * Takes no arguments; the repository decides the span.
     */
    public Observable<StatisticsAllResponse> getStatisticsAll() {
        return repository.getStatisticsAll()
                .observeOn(uiThread)
                .subscribeOn(executorThread);
    }
}
