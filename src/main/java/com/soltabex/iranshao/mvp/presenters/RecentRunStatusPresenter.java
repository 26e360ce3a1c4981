/*
 * Builds and shows the picker dialogs of the recent-running-status screen: target distance, recent
 * run duration as hours, minutes and seconds, and last month's distance band. Each dialog method
 * fills a fresh list and sets the initially selected position. It then shows the dialog and
 * installs a click listener. On submit the listener reads the picker positions, reports them to
 * `recentview` and dismisses. Cancel only dismisses. `attachView` must be called before any
 * submit, because the listeners call `recentview`. `canBtnClick` combines the three answered flags
 * into the enabled state of a button.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.content.Context;
import android.view.View;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.customviews.PickDialogDistaceOneItem;
import com.soltabex.iranshao.customviews.PickDialogThreeItem;
import com.soltabex.iranshao.mvp.views.RecentRunStatusView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecentRunStatusPresenter implements Presenter {
    private final TrainDetailInfoUseCase usecase;
    public RecentRunStatusView recentview;

    /**
     * Holds the last confirmed distance index; only the distance dialog's submit writes it.
     */
    private int recentDistancePosition = 0;

    @Inject
    public RecentRunStatusPresenter(TrainDetailInfoUseCase usecase) {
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
    public void attachView(com.soltabex.iranshao.mvp.views.View v) {
        recentview = (RecentRunStatusView) v;
    }

    @Override
    public void onCreate() {
    }

    //跑步距离页面监听
    public void initRecentDiatanceDialog(Context context, int position) {
        // 步骤1：创建一个List<String>对象
        final List<String> data = new ArrayList<>();
        // 步骤2：为List赋值
        data.add("5公里");
        data.add("10公里");
        data.add("半程跑步马拉松");
        data.add("全程跑步马拉松");


        // 步骤3：创建 PickDialogOneItem 对象
        final PickDialogDistaceOneItem pickDialogOneItem =
                new PickDialogDistaceOneItem(context);

        // 步骤4：对 PickDialogOneItem 进行参数赋值
        pickDialogOneItem.setTitle("跑步距离");
        // `position` indexes the four entries, 0 for 5 km up to 3 for the full marathon, and
        // chooses the entry shown first.
        pickDialogOneItem.initData(data);
        pickDialogOneItem.setposition(position);
        // Touching outside does not close the dialog, so only the two buttons end it.
        pickDialogOneItem.setCanceledOnTouchOutside(false);

        // 步骤5：显示 PickDialogOneItem
        pickDialogOneItem.show();

        // 步骤6：对 PickDialogOneItem 里面的"取消""确定"按钮添加监听事件
        pickDialogOneItem.setOnTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                switch (v.getId()) {

                    case R.id.tv_pick_submit:
                        // The picker index also indexes `data`, so for example position 2 reports
                        // 2 together with "半程跑步马拉松".
                        recentDistancePosition = pickDialogOneItem.getPvAllenPickAge().getPosition();
                        String recentdisaceValue = data.get(recentDistancePosition);
                        recentview.recentDistance(recentDistancePosition,recentdisaceValue);
                        pickDialogOneItem.dismiss();
                        break;

                    case R.id.tv_pick_cancle:
                        pickDialogOneItem.dismiss();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    public void initRescentDuration(Context context, int recentDurationHPosition, int recentDurationSPosition, int recentDurationTPosition) {

        // 步骤1：创建一个List<String>对象
        final List<String> fData = new ArrayList<>();
        // The hour strings are "0" to "23", so each index equals the hour it shows.
        for (int i = 0; i < 24; i++) {
            fData.add("" + i);
        }
        // 步骤2：创建一个List<String>对象，分钟和秒共用
        final List<String> sData = new ArrayList<>();
        // The strings are "0" to "59", so each index equals its number; the minute and second
        // columns share this one list.
        for (int j = 0; j < 60; j++) {
            sData.add("" + j);
        }
        // 步骤4：创建 PickDialogThreeItem 对象
        final PickDialogThreeItem pickDialogThreeItem =
                new PickDialogThreeItem(context);
        // 步骤5：对 PickDialogThreeItem 进行参数赋值
        pickDialogThreeItem.setTitle("跑步时长");
        pickDialogThreeItem.setfData(fData);
        pickDialogThreeItem.setsData(sData);
        pickDialogThreeItem.settData(sData);
        // Since every list starts at "0", the start positions are the time values themselves; for
        // example 1, 30 and 0 opens at 1:30:00.
        pickDialogThreeItem.setFPosition(recentDurationHPosition);
        pickDialogThreeItem.setSPosition(recentDurationSPosition);
        pickDialogThreeItem.setTPosition(recentDurationTPosition);
        pickDialogThreeItem.setCanceledOnTouchOutside(false);
        // 步骤6：显示 PickDialog
        pickDialogThreeItem.show();
        // 步骤7：对 PickDialog 里面的"取消""确定"按钮添加监听事件
        pickDialogThreeItem.setOnTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                switch (v.getId()) {

                    case R.id.tv_pick_submit:
                        int currentHourPosition = pickDialogThreeItem.getPvAllenPickF().getPosition();
                        int currentMinutePosition = pickDialogThreeItem.getPvAllenPickS().getPosition();
                        int currentSecondPosition = pickDialogThreeItem.getPvAllenPickT().getPosition();
                        // The view gets positions, not strings, and these equal the hour, minute
                        // and second numbers.
                        recentview.recentDuration(currentHourPosition,currentMinutePosition,currentSecondPosition);
                        pickDialogThreeItem.dismiss();
                        break;
                    case R.id.tv_pick_cancle:
                        pickDialogThreeItem.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void initLastMonthDistance(Context context, int position) {
        // 步骤1：创建一个List<String>对象
        final List<String> mData = new ArrayList<>();
        // There are six bands in kilometres, from index 0 (no running) to index 5 (over 260).
        mData.add("0");
        mData.add("1-50");
        mData.add("50-120");
        mData.add("120-180");
        mData.add("180-260");
        mData.add("260+");
        // 步骤3：创建 PickDialogOneItem 对象
        final PickDialogDistaceOneItem pickDialogOneItem =
                new PickDialogDistaceOneItem(context);
        // 步骤4：对 PickDialogOneItem 进行参数赋值
        pickDialogOneItem.setTitle("上个月的跑量(公里)");
        pickDialogOneItem.initData(mData);
        pickDialogOneItem.setposition(position);
        pickDialogOneItem.setCanceledOnTouchOutside(false);
        // 步骤5：显示 PickDialogOneItem
        pickDialogOneItem.show();
        // 步骤6：对 PickDialogOneItem 里面的"取消""确定"按钮添加监听事件
        pickDialogOneItem.setOnTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                switch (v.getId()) {
                    case R.id.tv_pick_cancle:
                        pickDialogOneItem.dismiss();
                        break;
                    case R.id.tv_pick_submit:
                        // This local `position` shadows the parameter and holds the index
                        // confirmed in the picker.
                        int position = pickDialogOneItem.getPvAllenPickAge().getPosition();
                        // The view gets both the code and the band label; for example index 3
                        // gives "V3" and "120-180".
                        String value = getValue(position);
                        String Realvalue = mData.get(position);
                        recentview.lastMonthRunDistance(position,value,Realvalue);
                        pickDialogOneItem.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public String getValue(int position) {
        // Any index outside 0 to 5, such as -1 or 6, falls through the switch and returns "V0".
        String value = "V0";
        switch (position) {
            case 0:
                value = "V0";
                break;
            case 1:
                value = "V1";
                break;
            case 2:
                value = "V2";
                break;
            case 3:
                value = "V3";
                break;
            case 4:
                value = "V4";
                break;
            case 5:
                value = "V5";
                break;
        }
        return value;
    }

    public boolean canBtnClick(boolean canRundiastance, boolean canRunduration, boolean canLastDistace) {
        boolean canClick = false;
        // The result is true only when all three flags are true; a single false keeps it false.
        if(canRundiastance&&canRunduration&&canLastDistace) {
            canClick = true;
        }
        return canClick;
    }
}
