/*
 * Requests a run ranking for a distance, duration and rank through RunRankUsecase and shows a
 * successful response on the attached RunRankView. Unsuccessful responses are dropped, and errors
 * are only printed. The lifecycle callbacks do nothing.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.RunRankUsecase;
import com.soltabex.iranshao.entities.RunRankResponse;
import com.soltabex.iranshao.mvp.views.RunRankView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class RunRankPresenter implements Presenter {

    public RunRankUsecase usecase;
    private RunRankView view;
    public Subscription subscription;

    @Inject
    public RunRankPresenter(RunRankUsecase usecase) {
        this.usecase = usecase;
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
        view = (RunRankView) v;
    }

    @Override
    public void onCreate() {
    }


    public void runRank(String distance, String duration, String rank) {

        // Each call overwrites the public subscription field with the new request.
        subscription = usecase.runRank(distance, duration, rank)
                .subscribe(response -> runRankResponse(response),
                        throwable -> showErrorView(throwable));
    }

    final void runRankResponse(RunRankResponse r) {
        // success is a boolean here; when it is false the view receives nothing.
        if (r.success) {
            view.show(r);
        }
    }

    final void showErrorView(Throwable throwable) {
        // Errors are only printed to the stack trace, and the view is not told.
        throwable.printStackTrace();
    }
}
