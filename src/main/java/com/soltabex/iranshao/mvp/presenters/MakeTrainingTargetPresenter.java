/*
 * Shows two picker dialogs for setting a running target: a single-column dialog for one of three
 * distances, and an hour/minute/second dialog whose hour list and preset selection depend on the
 * chosen distance index. Pressing submit in either dialog sends the picked list positions to the
 * attached MakeTrainingTargetView, and pressing cancel only dismisses the dialog. The hour, minute
 * and second positions are fields shared between initRunDurationPosition, which presets them, and
 * the duration dialog's submit handler, which overwrites them. attachView must run before any
 * dialog is submitted, because both submit handlers call stepview.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.content.Context;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.customviews.PickDialogDistaceOneItem;
import com.soltabex.iranshao.customviews.PickDialogThreeItem;
import com.soltabex.iranshao.mvp.views.MakeTrainingTargetView;
import com.soltabex.iranshao.mvp.views.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class MakeTrainingTargetPresenter implements Presenter {
    private final TrainDetailInfoUseCase usecase;

    MakeTrainingTargetView stepview;
    Subscription subscription;
    /**
     * Picker indexes, not time values. initRunDurationPosition presets them and the duration
     * dialog's submit handler overwrites them.
     */
    private int hourPosition = 0;
    private int minutePosition = 0;
    private int secondPosition = 0;
    public int beforeTargetDistacePosition = 0;
    @Inject
    public MakeTrainingTargetPresenter(TrainDetailInfoUseCase usecase) {
        this.usecase = usecase;
    }


    /**
     * Returns true only when both the distance and the duration flags are true; any false input
     * gives false.
     */
    public boolean canBtnClick(boolean canTargetdiatance, boolean canTargetDutration){
        boolean canClick = false;
        if(canTargetdiatance && canTargetDutration){
            canClick = true;
        }
        return canClick;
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
        // Casts without checking, so a view that does not implement MakeTrainingTargetView throws
        // ClassCastException here.
        stepview = (MakeTrainingTargetView) v;
    }

    @Override
    public void onCreate() {

    }


    /**
     * Opens the distance dialog with position preselected. On submit, the view gets both the index
     * and the label at that index in mData.
     */
    public void initTargetDistance(final Context context,final int position){
        final List<String> mData = new ArrayList<>();

        mData.add("10公里");
        mData.add("半程跑步马拉松");
        mData.add("全程跑步马拉松");

        final PickDialogDistaceOneItem pickDialogOneItem = new PickDialogDistaceOneItem(context);
        pickDialogOneItem.setTitle("跑步距离");
        pickDialogOneItem.initData(mData);
        pickDialogOneItem.setposition(position);
        // Touching outside the dialog does not close it, so it ends through the submit or cancel
        // handlers below.
        pickDialogOneItem.setCanceledOnTouchOutside(false);
        pickDialogOneItem.show();
        pickDialogOneItem.setOnTextClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                int id = view.getId();
                switch (id){
                    case R.id.tv_pick_submit:
                        // The picker's position indexes mData directly, so the three labels above
                        // must stay in the order the view expects for positions 0, 1 and 2.
                        final int selectPosition = pickDialogOneItem.getPvAllenPickAge().getPosition();
                        String disaceValue = mData.get(selectPosition);
                        stepview.changeTargetDistanceUI(selectPosition, disaceValue);
                        pickDialogOneItem.dismiss();
                        break;
                    case R.id.tv_pick_cancle:
                        pickDialogOneItem.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * Builds the duration dialog for a distance index. Each opening starts from that distance's
     * preset, not from the last submitted duration.
     */
    public void initTargetDuration(final Context context,final int targetDistacePosition){
        // Must come before the dialog is filled, because setFPosition and the calls after it read
        // the preset fields.
        initRunDurationPosition(targetDistacePosition);
        final List<String> hData,sData;
        hData = new ArrayList<>();
        // Hour choices per distance: index 0 gives "0" to "1", index 1 gives "0" to "3", and index
        // 2 gives "2" to "6". Any other index leaves the hour list empty.
        switch (targetDistacePosition){
            case 0:
                for (int i = 0; i < 2; i++){
                    hData.add(i+ "");
                }
                break;
            case 1:
                for (int i = 0 ; i < 4; i++){
                    hData.add(i +"");
                }
                break;
            case 2:
                for (int i = 2 ; i < 7; i++){
                    hData.add(i +"");
                }
                break;
        }


        // minutes and seconds share the same 0-59 list
        sData = new ArrayList<>();
        for (int i =0; i<60; i ++){
            sData.add(i + "");
        }

        final PickDialogThreeItem pickDialogThreeItem = new PickDialogThreeItem(context);
        pickDialogThreeItem.setTitle("跑步时长");
        pickDialogThreeItem.setfData(hData);
        pickDialogThreeItem.setsData(sData);
        pickDialogThreeItem.settData(sData);
        // These are list positions. For distance index 1 the presets are 2, 40 and 0, so the
        // dialog opens at "2", "40" and "00"-style entry "0".
        pickDialogThreeItem.setFPosition(hourPosition);
        pickDialogThreeItem.setSPosition(minutePosition);
        pickDialogThreeItem.setTPosition(secondPosition);
        pickDialogThreeItem.setCanceledOnTouchOutside(false);
        pickDialogThreeItem.show();
        pickDialogThreeItem.setOnTextClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                int id = view.getId();
                switch (id){
                    case R.id.tv_pick_submit:
                        // The view receives positions, not hour values. For distance index 2 the
                        // hour list starts at "2", so position 0 means 2 hours.
                        hourPosition = pickDialogThreeItem.getPvAllenPickF().getPosition();
                        minutePosition = pickDialogThreeItem.getPvAllenPickS().getPosition();
                        secondPosition = pickDialogThreeItem.getPvAllenPickT().getPosition();
                        stepview.targetDurationUI(hourPosition,minutePosition,secondPosition);
                        pickDialogThreeItem.dismiss();
                        break;
                    case R.id.tv_pick_cancle:
                        pickDialogThreeItem.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * Sets the preset hour, minute and second positions for a distance index. The values are
     * indexes into the lists built in initTargetDuration.
     */
    public void initRunDurationPosition(int recentDistancePosition) {
        switch (recentDistancePosition) {
            case 0:
                hourPosition = 1;
                minutePosition = 15;
                secondPosition = 00;
                break;
            case 1:
                hourPosition = 2;
                minutePosition = 40;
                secondPosition = 00;
                break;
            case 2:
                hourPosition = 3;
                minutePosition = 30;
                secondPosition = 00;
                break;
            // An unrecognised distance index resets all three positions to 0.
            default:
                hourPosition = 00;
                minutePosition = 00;
                secondPosition = 00;
                break;

        }
    }
}
