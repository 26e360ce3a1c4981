/*
 * Supplies running statistics to RunStatisticsView through RunStatisticUsecase. The presenter
 * fetches the first exercise day itself and pushes it to the view. The day, week, month and
 * all-time statistics come back as Observables, and the caller subscribes to them and handles the
 * results. attachView must run before getFirstExerciseDay completes, because both of its callbacks
 * use mView without a null check.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.RunStatisticUsecase;
import com.soltabex.iranshao.entities.StatisticsAllResponse;
import com.soltabex.iranshao.entities.StatisticsDaysResponse;
import com.soltabex.iranshao.entities.StatisticsMonthsResponse;
import com.soltabex.iranshao.entities.StatisticsWeeksResponse;
import com.soltabex.iranshao.entities.response.FirstExerciseDay;
import com.soltabex.iranshao.mvp.views.RunStatisticsView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class RunStatisticsPresenter implements Presenter {

    private final RunStatisticUsecase usecase;
    private RunStatisticsView mView;
    /**
     * Overwritten on each getFirstExerciseDay call; the statistics getters never set it because
     * they do not subscribe.
     */
    private Subscription mSubscription;

    @Inject
    public RunStatisticsPresenter(RunStatisticUsecase usecase) {
        this.usecase = usecase;
    }

    public void getFirstExerciseDay() {
        mSubscription = usecase.getFirstExerciseDay()
                .subscribe(new Action1<FirstExerciseDay>() {
                    @Override
                    public void call(FirstExerciseDay firstExerciseDay) {
                        firstExerciseDay(firstExerciseDay);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        firstErr(throwable);
                    }
                });
    }

    final void firstExerciseDay(FirstExerciseDay response) {
        mView.show(response);
    }

    /**
     * Unlike the success path, a failure is both printed and reported to the view through
     * firstShowErr.
     */
    final void firstErr(Throwable throwable) {
        throwable.printStackTrace();
        mView.firstShowErr();
    }

    /**
     * Nothing runs until the caller subscribes; the start and end strings pass through unchanged.
     */
    public Observable<StatisticsDaysResponse> getStatisticsDays(String startDays, String endDays) {
        return usecase.getStatisticsDays(startDays, endDays);
    }

    /**
     * Weeks are selected by a page string instead of a start and end range.
     */
    public Observable<StatisticsWeeksResponse> getStatisticsWeeks(String page) {
        return usecase.getStatisticsWeeks(page);
    }

    public Observable<StatisticsMonthsResponse> getStatisticsMonth(String startMonths, String endMonths) {
        return usecase.getStatisticsMonth(startMonths, endMonths);
    }

    public Observable<StatisticsAllResponse> getAll() {
        return usecase.getStatisticsAll();
    }


    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void attachView(View v) {
        mView = (RunStatisticsView) v;
    }
}
