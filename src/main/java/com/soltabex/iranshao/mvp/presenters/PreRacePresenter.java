/*
 * Loads pre-race preparation data only on the start day. preRace measures the days between the two
 * dates and subscribes to PreRaceUseCases.preRace only when the gap is zero. It then hands the
 * response and the today flag to the view. Errors reach an empty handler, so the view is not told.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.PreRaceUseCases;
import com.soltabex.iranshao.entities.response.PreRaceResp;
import com.soltabex.iranshao.mvp.views.PreRaceView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

import rx.Subscription;

/**
 * 赛前准备
 */

public class PreRacePresenter implements Presenter {

    public PreRaceUseCases usecase;
    public Subscription subscription;
    private PreRaceView view;
    /**
     * Read by preRaceResponse, so the flag passed to the view reflects the latest preRace call.
     */
    private boolean todayShow = false;

    @Inject
    public PreRacePresenter(PreRaceUseCases usecase) {
        this.usecase = usecase;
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
        view = (PreRaceView) v;
    }

    final void showErrorView(Throwable ex) {

    }

    public void preRace(LocalDate startDate,LocalDate toDay) {

        // DAYS.between counts whole days from startDate to toDay, so day 2 to day 5 gives 3 and no
        // request; a toDay before startDate gives a negative count, also skipped.
        todayShow=(int) ChronoUnit.DAYS.between(startDate,toDay)==0;
        if (todayShow){
            subscription = usecase.preRace().subscribe(this::preRaceResponse, this::showErrorView);
        }

    }

    final void preRaceResponse(PreRaceResp preRaceResp) {
        view.show(preRaceResp,todayShow);
    }

}
