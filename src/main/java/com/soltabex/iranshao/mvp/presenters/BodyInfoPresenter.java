/*
 * Shows wheel-picker dialogs for height, weight, maximum heart rate and resting heart rate, and
 * loads and saves the user profile through the injected use case. Each picker turns the current
 * value into a list position, and on submit turns the chosen position back into a value for the
 * attached view. Profile results go to the view as they are, and errors go to it after
 * ExceptionsHelper maps them. attachView must be called before any picker is submitted or any
 * request finishes, because every callback writes to the view it sets.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.content.Context;
import android.view.View;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.customviews.PickDialogOneItem;
import com.soltabex.iranshao.customviews.PickDialogTwoItem;
import com.soltabex.iranshao.customviews.PickerViewAllen;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.ProfileInfoResponse;
import com.soltabex.iranshao.mvp.views.BodyInfoView;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class BodyInfoPresenter implements Presenter{

    private final TrainDetailInfoUseCase usecase;
    /**
     * Assigned only in attachView; stays null until then, so a submit or a response before
     * attaching throws a NullPointerException.
     */
    private BodyInfoView mBodyInfoView;
    public Subscription mSubscription;




    @Inject
    public BodyInfoPresenter(TrainDetailInfoUseCase usecase) {
        this.usecase = usecase;
    }

    /**
     * Opens a one-column height picker preselected at the given height; height 0 means unset and
     * starts at the first entry.
     */
    public void setHeight(Context context,int height) {
        List<String> data = new ArrayList<>();
        // 100 entries, "120" to "219", so entry index = height - 120.
        for (int i = 120; i < 220 ; i ++){
            data.add(i +"");
        }
        int firstPositon ;
        if (height == 0){
            firstPositon = 0;
        }else {
            // For example 175 gives position 55. Heights outside 120–219 give a position outside
            // the list, and PickDialogOneItem decides what that does.
            firstPositon = height - 120;
        }
        final PickDialogOneItem pickDialogOneItem = new PickDialogOneItem(context);
        pickDialogOneItem.setTitle("身高设置");
        pickDialogOneItem.initData(data);
        pickDialogOneItem.setposition(firstPositon);
        pickDialogOneItem.setCanceledOnTouchOutside(false);
        // The listener is attached after show(), but clicks can only arrive once the dialog is
        // visible and the user acts, so none are missed.
        pickDialogOneItem.show();
        pickDialogOneItem.setOnTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id_ = view.getId();
                switch (id_) {
                    // Cancel closes the dialog without telling the view.
                    case R.id.tv_pick_cancle:
                        pickDialogOneItem.dismiss();
                        break;
                    case R.id.tv_pick_submit:
                        // Inverse of the preselect mapping: position 55 gives 55 + 120 = 175.
                        int choosePosition = pickDialogOneItem.getPvAllenPickAge().getPosition();
                        mBodyInfoView.setHeight(choosePosition + 120);
                        pickDialogOneItem.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * Opens a two-column weight picker, whole kilograms on the left and tenths on the right;
     * weight 0 means unset and starts both columns at 0, showing 30.0.
     */
    public void setWeight(Context context,double weight){

        List<String> inData = new ArrayList<>();
        List<String> flData = new ArrayList<>();

        // 130 entries, 30 to 159; the second list holds the single tenths digit 0–9.
        for (int i = 30; i < 160 ; i ++){
            inData.add(i +"");
        }

        for (int i = 0; i < 10 ; i ++){
            flData.add(i +"");
        }
        int Inposition = 0;
        int Flposition = 0;
        if (weight != 0) {
            // weight * 10 / 10 is just weight, so the cast truncates it to the whole part, e.g.
            // 72.5 gives 72. The next line takes the tenths digit: 725.0 % 10 = 5.
            int round = (int) (weight * 10 / 10);
            int round1 = (int) (weight * 10 % 10);
            // 72.5 preselects whole position 42 and tenths position 5.
            Inposition = round - 30;
            Flposition = round1;
        }

        final PickDialogTwoItem weightPicker = new PickDialogTwoItem(context);
        weightPicker.setTitle("体重设置");
        weightPicker.setInData(inData);
        weightPicker.setFlData(flData);
        weightPicker.setInposition(Inposition);
        weightPicker.setFlPosition(Flposition);
        weightPicker.setCanceledOnTouchOutside(false);
        weightPicker.show();
        weightPicker.setOnTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id_ = view.getId();
                switch (id_) {
                    case R.id.tv_pick_cancle:
                        weightPicker.dismiss();
                        break;
                    case R.id.tv_pick_submit:
                        PickerViewAllen pvAllenPickIn = weightPicker.getPvAllenPickIn();
                        PickerViewAllen pvAllenPickFl = weightPicker.getPvAllenPickFl();
                        int Inposition_ = pvAllenPickIn.getPosition();
                        int Flposition_ = pvAllenPickFl.getPosition();
                        // Rebuilds the weight from both columns: positions 42 and 5 give 42 + 30 +
                        // 0.5 = 72.5.
                        double result = Inposition_+30 + 0.1*Flposition_;
                        mBodyInfoView.setWeight(result);
                        weightPicker.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * Opens a maximum heart rate picker; 0 means unset and starts at the first entry.
     */
    public void setMaxHeartRate(Context context,int maxHeartRate){
        List<String> data = new ArrayList<>();

        // Inclusive bound: 211 entries, 10 to 220, so index = rate - 10.
        for (int i = 10; i <= 220 ; i ++){
            data.add(i +"");
        }

        int firstPositon ;
        if (maxHeartRate == 0){
            firstPositon = 0;
        }else {
            // For example 180 gives position 170, and submitting position 170 sends 180 back.
            firstPositon = maxHeartRate - 10;
        }
        final PickDialogOneItem pickDialogOneItem = new PickDialogOneItem(context);
        pickDialogOneItem.setTitle("最大心率");
        pickDialogOneItem.initData(data);
        pickDialogOneItem.setposition(firstPositon);
        pickDialogOneItem.setCanceledOnTouchOutside(false);
        pickDialogOneItem.show();
        pickDialogOneItem.setOnTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id_ = view.getId();
                switch (id_) {
                    case R.id.tv_pick_cancle:
                        pickDialogOneItem.dismiss();
                        break;
                    case R.id.tv_pick_submit:

                        int choosePosition = pickDialogOneItem.getPvAllenPickAge().getPosition();
                        mBodyInfoView.setMaxHeartRate(choosePosition + 10);
                        pickDialogOneItem.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * Same list, mapping and zero rule as the maximum heart rate picker; only the title and the
     * view callback differ.
     */
    public void setRestingHeartRate(Context context,int restHeartRate){
        List<String> data = new ArrayList<>();

        for (int i = 10; i <= 220 ; i ++){
            data.add(i +"");
        }

        int firstPositon ;
        if (restHeartRate == 0){
            firstPositon = 0;
        }else {
            // For example 60 gives position 50.
            firstPositon = restHeartRate - 10;
        }
        final PickDialogOneItem pickDialogOneItem = new PickDialogOneItem(context);
        pickDialogOneItem.setTitle("静息心率");
        pickDialogOneItem.initData(data);
        pickDialogOneItem.setposition(firstPositon);
        pickDialogOneItem.setCanceledOnTouchOutside(false);
        pickDialogOneItem.show();
        pickDialogOneItem.setOnTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id_ = view.getId();
                switch (id_) {
                    case R.id.tv_pick_cancle:
                        pickDialogOneItem.dismiss();
                        break;
                    case R.id.tv_pick_submit:

                        int choosePosition = pickDialogOneItem.getPvAllenPickAge().getPosition();
                        mBodyInfoView.setRestingHeartRate(choosePosition + 10);
                        pickDialogOneItem.dismiss();
                        break;
                }
            }
        });

    }



    /**
     * Subscribes once to the profile request; the first handler gets a successful response and the
     * second gets a failure.
     */
    public void getUserinfo(){
        usecase.getUserProfile()
                .subscribe(o -> userInfoResponse(o),
                        o -> showErr(o));
    }
    /**
     * Prints the stack trace and gives the view the ExceptionsHelper mapping of the throwable.
     */
    final void showErr(Throwable throwable){
        throwable.printStackTrace();
        mBodyInfoView.showErr(ExceptionsHelper.getInstance().throwableType(throwable));
    }
    final void userInfoResponse(ProfileInfoResponse response){
        mBodyInfoView.showUserInfo(response);
    }

    /**
     * Passes the six profile fields to the use case in the same order; the result goes to
     * showchangeResponde and a failure to showChangeErr.
     */
    public void changeUserProfile(String gender,String age,String height,String weight,String maxHeartRate,String restHeartRate){
        usecase.changeUserProfile(gender,age,height,
                weight,maxHeartRate,restHeartRate)
                .subscribe(o -> showchangeResponde(o),
                        o -> showChangeErr(o));
    }
    /**
     * A failed change is logged, and the mapped error is passed to the view.
     */
    final void showChangeErr(Throwable throwable){
        throwable.printStackTrace();
        mBodyInfoView.showErr(ExceptionsHelper.getInstance().throwableType(throwable));
    }
    /**
     * Hands the raw response to the view, which decides how to report success or failure.
     */
    final void showchangeResponde(BaseResponse baseResponse){
        mBodyInfoView.showChageResponse(baseResponse);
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
    public void attachView(com.soltabex.iranshao.mvp.views.View v) {
        // Casts without a check, so a view that does not implement BodyInfoView throws a
        // ClassCastException here.
        mBodyInfoView = (BodyInfoView) v;
    }
}
