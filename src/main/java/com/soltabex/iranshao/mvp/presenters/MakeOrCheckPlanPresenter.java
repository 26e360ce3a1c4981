/*
 * Loads a training plan's detail and its dynamic info for an id through the injected use case,
 * then passes each result to the attached view. attachView must be called before either request
 * completes, because every callback reads view. getData and getDynamic each keep their own
 * subscription. onStop unsubscribes whichever one is still active, so no result reaches a stopped
 * screen.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.entities.DetailTrainInfoResponse;
import com.soltabex.iranshao.entities.DynamicTrainInfoResponse;
import com.soltabex.iranshao.mvp.views.MakeOrCheckPlanView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class MakeOrCheckPlanPresenter implements Presenter {
    MakeOrCheckPlanView view;
    private final TrainDetailInfoUseCase usecase;
    private rx.Subscription subscription;
    private Subscription dynamicSubscription;

    @Inject
    public MakeOrCheckPlanPresenter(TrainDetailInfoUseCase usecase) {
        this.usecase = usecase;
    }

    public void getData(int id) {
        // The first lambda gets the detail response and the second gets any error; the returned
        // subscription is kept so onStop can end it.
        subscription = usecase.makeOrCheckPlan(id)
                .subscribe(o -> CourseIntroduceResponse(o), o -> showErrorView(o));
    }
    public void getDynamic(int id) {
        dynamicSubscription = usecase.dynamicTrainInfo(id)
                .subscribe(o -> dynamicInfoResponse(o), o -> showDynamicView(o));
    }
    /**
     * A dynamic-info failure is only logged; the view is not told, unlike a detail failure.
     */
    void showDynamicView(Throwable throwable){
        throwable.printStackTrace();
    }
    public void dynamicInfoResponse(DynamicTrainInfoResponse dynamicTrainInfoResponse){
        view.showdynamic(dynamicTrainInfoResponse);
    }
    public void showErrorView(Throwable throwable) {
        view.showError();
        throwable.printStackTrace();
    }

    void CourseIntroduceResponse(DetailTrainInfoResponse detailTrainInfoResponse) {
        view.courseintroduce(detailTrainInfoResponse);
    }

    @Override
    public void onCreate() {

    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // The null check covers onStop arriving before getData was ever called.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if(dynamicSubscription != null && !dynamicSubscription.isUnsubscribed()){
            dynamicSubscription.unsubscribe();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void attachView(View v) {
        this.view = (MakeOrCheckPlanView) v;
    }
}
