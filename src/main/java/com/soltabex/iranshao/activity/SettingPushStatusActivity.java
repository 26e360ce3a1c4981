/*
 * Screen with two switches that turn training-plan and race push notifications on or off on the
 * server. onCreate binds the views, attaches the presenter, requests the current state and
 * attaches the switch listeners. Each toggle sends 1 or 0 through setPlanStatus or setRaceStatus.
 * The presenter reports back through showStatus for the loaded state and through showPlanResponse
 * or showRaceResponse for each update. Whenever the code itself changes a switch, listeners are
 * removed first so that the change does not send another update; initListener then attaches them
 * again.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.SwitchStateResponse;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDevicesComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.DevicesModule;
import com.soltabex.iranshao.mvp.presenters.SettingPushStatusPesenter;
import com.soltabex.iranshao.mvp.views.SettingPushStatusView;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.AppBarUtil;

import javax.inject.Inject;

public class SettingPushStatusActivity extends BaseA implements SettingPushStatusView {

    @Inject
    SettingPushStatusPesenter presenter;

    @BindView(R.id.view_switch_train)
    Switch mSwitchTrain;
    @BindView(R.id.view_switch_race)
    Switch mSwitchRacing;
    private ApiSp apiSp;
    private String access_token;
    private String END = "";
    private boolean appDevFlag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_push_status);
        ButterKnife.bind(this);
        AppBarUtil.initAppBar(this, "消息推送");
        presenter.attachView(this);
        // showStatus detaches the listeners itself before calling setChecked, so the loaded state
        // never sends an update back to the server.
        presenter.getStatus();
        initListener();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerDevicesComponent.builder().activityModule(new ActivityModule(this))
                .appComponent(appComponent).devicesModule(new DevicesModule())
                .build().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call makes new listener objects; a Switch holds one checked-change listener, so they
     * replace any earlier ones instead of adding to them.
     */
    private void initListener() {
        /** 训练计划推送开关 */

        mSwitchTrain
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,

                                                 boolean isChecked) {
                        // Checked maps to 1 and unchecked to 0; the same mapping is used for the
                        // race switch below.
                        if (isChecked) {
                            presenter.setPlanStatus(1);
                        } else {
                            presenter.setPlanStatus(0);
                        }
                    }
                });

        /** 赛事推送开关 */
        mSwitchRacing
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,

                                                 boolean isChecked) {
                        if (isChecked) {
                            presenter.setRaceStatus(1);
                        } else {
                            presenter.setRaceStatus(0);
                        }

                    }
                });
    }

    @Override
    public void showStatus(SwitchStateResponse response) {
        // On a failed response the switches keep whatever state they already show.
        if (response.isSuccess()) {
            SwitchStateResponse.SwitchesBean switchesBean = response.getSwitches();
            boolean push_plan = switchesBean.isPush_plan();
            boolean push_race = switchesBean.isPush_race();
            // Listeners are detached first so that setChecked here does not call setRaceStatus
            // or setPlanStatus; initListener below attaches them again.
            mSwitchRacing.setOnCheckedChangeListener(null);
            mSwitchTrain.setOnCheckedChangeListener(null);
            mSwitchRacing.setChecked(push_race);
            mSwitchTrain.setChecked(push_plan);
        }
        // Runs in both branches, so listeners are attached again even when the status request
        // failed.
        initListener();
    }

    @Override
    public void showRaceResponse(BaseResponse response) {
        // A failed update reverts the switch and tells the user.
        String success = response.success;
        // The empty branch keeps the switch in the state the user chose; null or any value other
        // than "true" reverts it.
        if ("true".equals(success)) {
        } else {
            revertSwitch(mSwitchRacing);
        }
    }

    @Override
    public void showPlanResponse(BaseResponse response) {
        String success = response.success;
        if ("true".equals(success)) {
        } else {
            revertSwitch(mSwitchTrain);
        }
    }

    /**
     * Flips the switch back from the user's choice without a listener. For example, turning race
     * on and failing sets it unchecked again without sending setRaceStatus(0). initListener then
     * attaches listeners to both switches again.
     */
    private void revertSwitch(Switch view) {
        view.setOnCheckedChangeListener(null);
        view.setChecked(!view.isChecked());
        initListener();
        Toast.makeText(this, "设置失败", Toast.LENGTH_SHORT).show();
    }

}
