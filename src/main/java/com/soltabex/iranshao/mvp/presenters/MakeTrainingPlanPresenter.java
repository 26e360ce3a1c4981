/*
 * Presenter for the profile step of making a training plan: it loads the user's profile and
 * submits edits through the injected use case, passing each successful response to the view set by
 * attachView. Errors from either request are only printed, so the view hears nothing on failure.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.ProfileInfoResponse;
import com.soltabex.iranshao.mvp.views.MakeTrainingPlanView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class MakeTrainingPlanPresenter implements Presenter {

    private final TrainDetailInfoUseCase usecase;

    /**
     * Hold the subscriptions returned by getUseProfile and changeUserProfile; each new call
     * replaces the previous one.
     */
    private Subscription subscription,subscription1;

    private MakeTrainingPlanView view;
    @Inject
    public MakeTrainingPlanPresenter(TrainDetailInfoUseCase usecase) {
        this.usecase = usecase;

    }
    public void getUseProfile(){
      subscription=usecase.getUserProfile().subscribe(o -> showProfile(o),
                o -> showErr(o));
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


    final void showErr(Throwable throwable) {
        throwable.printStackTrace();

    }
    final void showProfile(ProfileInfoResponse profileInfoResponse){
        view.showProfile(profileInfoResponse);
    }

    @Override
    public void attachView(View v) {
        // Must run before either request returns, since showProfile and changeResponse call the
        // view. The cast fails if the view is not a MakeTrainingPlanView.
        view =(MakeTrainingPlanView)v;

    }
    public void changeUserProfile(String gender,String age,String height,String weight,String maxHeart,String restingHeart){
        subscription1 = usecase.changeUserProfile(gender, age, height, weight, maxHeart,restingHeart).subscribe(o -> changeResponse(o),
                o -> changeErr(o));
    }
    final void changeErr(Throwable throwable){
        throwable.printStackTrace();
    }

    final void changeResponse(BaseResponse baseResponse){
        view.showchageReponse(baseResponse);
    }

       /**
        * True only when age, height and weight are all marked valid.
        */
       public  boolean canbtnClick(boolean canage, boolean canheight, boolean canweight){

           boolean canClick =false;
           if (canweight&&canage&&canheight){
               canClick=true;
           }

           return canClick;
       }

}
