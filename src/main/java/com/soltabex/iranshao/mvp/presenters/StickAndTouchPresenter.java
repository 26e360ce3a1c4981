/*
 * Requests watermark data through DealImageUseCase and passes the result to an attached
 * StickAndTouchView. A caller attaches the view first, then calls getWaterMaker; the Rx
 * subscription sends a response to showMaker or an error to showErr. Of the lifecycle hooks, only
 * attachView does anything.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.DealImageUseCase;
import com.soltabex.iranshao.entities.WaterMarkerResponse;
import com.soltabex.iranshao.mvp.views.StickAndTouchView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class StickAndTouchPresenter implements Presenter {
    public DealImageUseCase useCase;
    /**
     * Holds the latest request's subscription; each getWaterMaker call overwrites it without
     * unsubscribing the earlier one.
     */
    public Subscription subscription;
    public StickAndTouchView view;

    @Inject
    public StickAndTouchPresenter(DealImageUseCase usecase) {
        this.useCase = usecase;
    }

    public void getWaterMaker() {
        // Both callbacks use view, so attachView must run before the request completes.
        subscription = useCase.getWaterMarker()
                .subscribe(this::WaterMakerResponse, this::showErr);

    }

    /**
     * Prints the stack trace, then tells the view without passing any detail of the error.
     */
    final void showErr(Throwable throwable) {
        throwable.printStackTrace();
        view.showErr();
    }

    final void WaterMakerResponse(WaterMarkerResponse waterMarkerResponse) {
        view.showMaker(waterMarkerResponse);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void attachView(View v) {
        view = (StickAndTouchView) v;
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

}
