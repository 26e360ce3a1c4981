/*
 * Sends the user's heart and body profile to the use case and reports success or failure to the
 * attached view. It also decides whether the submit button may be pressed. attachView must come
 * before changeUserProfile, because both callbacks use view.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.mvp.views.MakePlanHeartView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class MakePlanHeartPresenter implements Presenter{
    MakePlanHeartView view;
    private final TrainDetailInfoUseCase usecase;
    Subscription subscription;

    @Inject
    public MakePlanHeartPresenter(TrainDetailInfoUseCase usecase) {
        this.usecase = usecase;
    }

    public void changeUserProfile(String gender, String age, String height, String weight, String maxHeart, String restingHeart) {
        // All six values are passed on as strings, with no parsing or checking here.
        subscription = usecase.changeUserProfile(gender, age, height, weight, maxHeart, restingHeart)
                .subscribe(o -> changeResponse(o),
                        o -> changeErr(o)
                );

    }

    void changeErr(Throwable e) {
        e.printStackTrace();
        view.fail();
    }

    void changeResponse(BaseResponse bean) {
        view.setHeartSuccessResponse(bean);

    }
    /**
     * Returns true only when both inputs are true: (true, false) gives false and (true, true)
     * gives true.
     */
    public boolean canbtnClick(boolean canMaxHeart, boolean canRestingHeart) {
        boolean isCanClick = false;
        if (canMaxHeart && canRestingHeart) {
            isCanClick = true;
        }
        return isCanClick;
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
        this.view = (MakePlanHeartView) v;
    }
}
