/*
 * Builds a user's training plan and looks up plan options through TrainDetailInfoUseCase. Generate
 * submits the user's exercise info and closes the screen once any plan response arrives.
 * getOptions sends its result to subscribers of the default EventBus and not to the attached view.
 * Errors from either request call the view's showeer, so a view must be attached before either
 * request finishes.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.entities.RecentExerciseInfo;
import com.soltabex.iranshao.entities.UserExerciseInfo;
import com.soltabex.iranshao.entities.UserTrainPlanResponse;
import com.soltabex.iranshao.events.AvailableInfoEvent;
import com.soltabex.iranshao.mvp.views.GenerateTrainingPlanView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class GenerateTrainingPlanPresenter implements Presenter {
    /**
     * Only Generate stores its subscription here, and nothing in this class unsubscribes it.
     */
    private Subscription subscription;
    private final TrainDetailInfoUseCase usecase;
    private GenerateTrainingPlanView view;

    @Inject
    public GenerateTrainingPlanPresenter(TrainDetailInfoUseCase usecase) {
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
    public void onCreate() {

    }

    @Override
    public void attachView(View v) {
        view =  (GenerateTrainingPlanView) v;
    }

    public void Generate(UserExerciseInfo userExerciseInfo) {
        // Success ignores the returned plan and only calls finishUI.
        subscription = usecase.generateUserTrainInfo(userExerciseInfo)
                .subscribe(this::generateResponse,this::showErrorView);
    }

    /**
     * Asks for the week and day options that fit the recent run; they come to the screen as an
     * AvailableInfoEvent.
     */
    public void getOptions(RecentExerciseInfo recentExerciseInfo) {
        // Its subscription is not kept, so this class cannot cancel it.
        usecase.RecentIExerciseInfo(recentExerciseInfo)
                .subscribe(response -> EventBus.getDefault().post(new AvailableInfoEvent(response)), this::showErrorView);
    }

    void showErrorView(Throwable throwable) {
        view.showeer();
    }

    /**
     * The response object is not read. Any successful emission closes the screen.
     */
    void generateResponse(UserTrainPlanResponse response) {
        view.finishUI();
    }
}
