/*
 * Run settings screen that hands its layout to an injected RunSettingVM through data binding.
 * setupActivityComponent builds a component from the app component and an ActivityModule, then
 * injects vm. onCreate relies on vm already being set, because it calls vm.onCreate and passes vm
 * to the binding. onResume and onPause report page start and end to the analytics agent, and
 * onPause also lets vm react to leaving the screen.
 */
package com.soltabex.iranshao.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.databinding.RunSettingABinding;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerRunSettingComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.mvp.viewmodels.RunSettingVM;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class RunSettingA extends BaseA {
    @Inject
    RunSettingVM vm;
    private RunSettingABinding binding;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The ActivityModule receives this activity, while the AppComponent supplies app-wide
        // dependencies; inject then assigns vm.
        DaggerRunSettingComponent.builder().
                activityModule(new ActivityModule(this)).
                appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RunSettingA");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // vm.onPause runs before the analytics page end is recorded.
        vm.onPause();
        MobclickAgent.onPageEnd("RunSettingA");
        MobclickAgent.onPause(this);
    }

    /**
     * The toolbar's up or home item finishes the activity and consumes the event; any other item
     * goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DataBindingUtil.setContentView both inflates run_setting_a and returns its binding. The
        // app bar is set up afterwards so its views already exist.
        binding = DataBindingUtil.setContentView(this, R.layout.run_setting_a);
        AppBarUtil.initMDAppBar(this, "跑步设置");

        vm.onCreate(this);

        // The view model is bound last, so the layout's expressions first read vm after
        // vm.onCreate(this) has run.
        binding.setRunSetting(vm);
    }
}
