/*
 * Presenter for the last step of building a training plan. It opens picker dialogs for plan
 * length, days per week, intensity and start date, and keeps an on/off state for each weekday. It
 * also sends the basic info and the final plan request through the injected use case. Every picked
 * value and every network result goes to the view set by attachView, so attachView must run before
 * any dialog is submitted or any request returns. Network results arrive through subscribe
 * callbacks, which route to showData/showErr and generateResponse/generateErr.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.content.Context;
import android.view.View;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.activity.MakeTrainPlanFinalStepA;
import com.soltabex.iranshao.bean.TrainingInfo;
import com.soltabex.iranshao.customviews.PickDialogDistaceOneItem;
import com.soltabex.iranshao.customviews.PickDialogOneItem;
import com.soltabex.iranshao.entities.GenerateTrainInfoResponde;
import com.soltabex.iranshao.entities.UserTrainPlanResponse;
import com.soltabex.iranshao.mvp.views.MakeTrainPlanFinalStepView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class MakeTrainPlanFinalStepPresenter implements Presenter{

    private final TrainDetailInfoUseCase usecase;

    /**
     * Set only by attachView and null until then, so a callback that reaches it earlier throws
     * NullPointerException.
     */
    MakeTrainPlanFinalStepView stepview;

    /**
     * Weekday slots 0 to 6 that checkDay matches against; btnPositioncheck holds the on/off state
     * at the same index.
     */
    private int[] btnPosition ={0,1,2,3,4,5,6};
    private boolean[] btnPositioncheck = {false,false,false,false,false,false,false};

    Subscription subscription;
    @Inject
    public MakeTrainPlanFinalStepPresenter(TrainDetailInfoUseCase usecase) {
        this.usecase = usecase;
    }

    /**
     * Sends the basic training info. A response goes to the view's showData; an error is printed
     * and reported to the view's showDataErr.
     */
    public void getData(  String recentRunDistance,
                                             String runDuration,
                                             String lastMonthRun,
                                             String trainNo,
                                             String expectDuration){
        usecase.postBasicTrianInfo(recentRunDistance,
                runDuration,
                lastMonthRun,
                trainNo,
                expectDuration).subscribe(o -> showData(o),
                o -> showErr(o));
    }

    /**
     * Fills the picker with every week count from minMaxWeeks.get(0) to minMaxWeeks.get(1)
     * inclusive, each label being the number followed by a unit character. The list must hold at
     * least two entries, and if the minimum exceeds the maximum the picker list is empty.
     */
    public void setWeek(Context context,List<Integer> minMaxWeeks,int defaultWeek){

        List<String> mData = new ArrayList<>();
        int startValue = minMaxWeeks.get(0);
        int endValue =minMaxWeeks.get(1);
        for (int i = startValue;i<=endValue;i++) {
            mData.add(i + "周");
        }
        PickDialogOneItem pickDialogOneItem = new PickDialogOneItem(context);
        pickDialogOneItem.initData(mData);
        pickDialogOneItem.setTitle("训练周期");
        // The picker is index-based, so the default week is shifted by the minimum: with weeks 4
        // to 12 and a default of 8, the selected row is 8 - 4 = 4.
        pickDialogOneItem.setposition(defaultWeek-startValue);
        pickDialogOneItem.setCanceledOnTouchOutside(false);
        pickDialogOneItem.show();
        pickDialogOneItem.setOnTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_pick_cancle:
                        pickDialogOneItem.dismiss();
                        break;

                    case R.id.tv_pick_submit:
                        final int position = pickDialogOneItem.getPvAllenPickAge().getPosition() ;
                        final String realValue =mData.get(position);
                        // Turns the row back into a week count before handing it to the view: row
                        // 4 with a minimum of 4 gives 8, passed along with its label.
                        stepview.setWeekUI(position + startValue,realValue);

                        pickDialogOneItem.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Builds day-count labels from minMaxDays.get(0) to minMaxDays.get(1) inclusive, the same way
     * setWeek builds week labels.
     */
    public void setDaysofWeek(Context context,List<Integer> minMaxDays,int defaultday){
        List<String> mData = new ArrayList<>();
        int startValue = minMaxDays.get(0);
        int endValue =minMaxDays.get(1);
        for (int i = startValue;i<=endValue;i++) {
            mData.add(i + "天");
        }
        PickDialogOneItem pickDialogOneItem = new PickDialogOneItem(context);
        pickDialogOneItem.initData(mData);
        pickDialogOneItem.setTitle("训练天数");
        // Unlike setWeek, defaultday is used as the row index as given, with no offset by the
        // minimum.
        pickDialogOneItem.setposition(defaultday);
        pickDialogOneItem.setCanceledOnTouchOutside(false);
        pickDialogOneItem.show();
        pickDialogOneItem.setOnTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_pick_cancle:
                        pickDialogOneItem.dismiss();
                        break;

                    case R.id.tv_pick_submit:
                        final int position = pickDialogOneItem.getPvAllenPickAge().getPosition() ;
                        final String realValue =mData.get(position);
                        // The view receives the row index, not the day count: with a minimum of 3,
                        // row 0 holds the label for 3 days and 0 is what gets passed.
                        stepview.setDayofWeekUI(position,realValue);

                        pickDialogOneItem.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Offers three fixed intensity options, and defaultPosition selects the starting row. On
     * submit the view gets the row index 0, 1 or 2 together with its label.
     */
    public void setStength(Context context,int defaultPosition){
        List<String> mData = new ArrayList<>();
        mData.add("较低");
        mData.add("适中");
        mData.add("较强");
        PickDialogOneItem pickDialogOneItem = new PickDialogOneItem(context);
        pickDialogOneItem.initData(mData);
        pickDialogOneItem.setTitle("训练强度");
        pickDialogOneItem.setposition(defaultPosition);
        pickDialogOneItem.setCanceledOnTouchOutside(false);
        pickDialogOneItem.show();
        pickDialogOneItem.setOnTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_pick_cancle:
                        pickDialogOneItem.dismiss();
                        break;

                    case R.id.tv_pick_submit:
                        final int position = pickDialogOneItem.getPvAllenPickAge().getPosition() ;
                        final String realValue =mData.get(position);
                        stepview.setStrengthUI(position,realValue);

                        pickDialogOneItem.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Lists the name of each date option in order, so row i of the picker stands for
     * dateOptions.get(i). On submit the view gets that row index and the name, and defaultbeginDay
     * is likewise a row index into dateOptions.
     */
    public void setbeginDay(MakeTrainPlanFinalStepA makeTrainPlanFinalStepA, List<GenerateTrainInfoResponde.DateOptionsBean> dateOptions,int defaultbeginDay){
        List<String> mData = new ArrayList<>();
        for (int i=0;i<dateOptions.size();i++) {
            String name=dateOptions.get(i).getName();

            mData.add(name);
        }
        PickDialogDistaceOneItem pickDialogOneItem = new PickDialogDistaceOneItem(makeTrainPlanFinalStepA);
        pickDialogOneItem.initData(mData);
        pickDialogOneItem.setTitle("开始日期");
        pickDialogOneItem.setposition(defaultbeginDay);

        pickDialogOneItem.setCanceledOnTouchOutside(false);
        pickDialogOneItem.show();
        pickDialogOneItem.setOnTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_pick_cancle:
                        pickDialogOneItem.dismiss();
                        break;

                    case R.id.tv_pick_submit:
                        final int position = pickDialogOneItem.getPvAllenPickAge().getPosition() ;
                        final String realValue =mData.get(position);
                        stepview.setBeginDayUI(position,realValue);
                        pickDialogOneItem.dismiss();
                        break;
                }
            }
        });
    }


    /**
     * Flips the stored state for a weekday 0 to 6 and tells the view the new state; a position
     * outside that range matches no slot and changes nothing. Because btnPosition[i] equals i, the
     * match happens only at i == position, so the toggle reads and writes the same slot: calling
     * twice with 2 turns slot 2 on, then off.
     */
    public void checkDay(int position){
        //0-6

        for (int i = 0;i <btnPosition.length ;i++){
            if ( position == btnPosition[i]){
                btnPositioncheck[position] = ! btnPositioncheck[i];
                stepview.changeBtnUI(position,btnPositioncheck[position]);
            }
        }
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
        stepview.showDataErr();
    }
    final void showData(GenerateTrainInfoResponde generateTrainInfoResponde){

        stepview.showData(generateTrainInfoResponde);
    }
    /**
     * The cast throws ClassCastException if the view passed in is not a
     * MakeTrainPlanFinalStepView.
     */
    @Override
    public void attachView(com.soltabex.iranshao.mvp.views.View v) {
        stepview = (MakeTrainPlanFinalStepView) v;
    }


    /**
     * Sends all eleven fields of the training info in the order the use case takes them. The
     * response goes to generateResponse, and any error goes to generateErr, which prints it and
     * calls the view's showGenerateErr.
     */
    public void generateTrainPlan(TrainingInfo trainingInfo){

        usecase.generateTrainPlan(trainingInfo.getRecentRunDistance(),
                trainingInfo.getRecentRunDuration(),
                trainingInfo.getLastMonthRun(),
                trainingInfo.getTrainNo(),
                trainingInfo.getExecpetDuration(),
                trainingInfo.getWeeks(),
                trainingInfo.getwDays(),
                trainingInfo.getStartDate(),
                trainingInfo.getExecpetRunStrength(),
                trainingInfo.getRaceId(),
                trainingInfo.getDaysPerWeek()).subscribe(o -> generateResponse(o),
                o -> generateErr(o));
    }
    final void generateErr(Throwable throwable) {
        throwable.printStackTrace();
        stepview.showGenerateErr();
    }
    final void generateResponse(UserTrainPlanResponse response){
        stepview.showGenerate(response);
    }
    /**
     * Returns true only when all five flags are true; any single false flag leaves it false.
     */
    public boolean canbtnClick(boolean canWeek,
                               boolean canDaysofWeek,
                               boolean canStrength,
                               boolean candays,
                               boolean canbegin){
        boolean canClick =false;
        if ( canWeek&&canDaysofWeek&&canStrength&&candays&&canbegin){
            canClick=true;
        }
        return canClick;
    }
}
