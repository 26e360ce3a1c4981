/*
 * Shows one of two layouts chosen by the come4 extra and turns each button press into a
 * RunCrashEvent posted on the default EventBus, then closes itself. runOver, runContinue and
 * runKnow send types 1, 2 and 3 with their own analytics events, and whatever subscribes decides
 * what follows. toCrashDesc only opens a description screen and keeps this one open.
 */
package com.soltabex.iranshao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.events.RunCrashEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class RunCrashA extends BaseA {

    @BindView(R.id.multiLayout)
    RelativeLayout multiLayout;
    @BindView(R.id.singleLayout)
    RelativeLayout singleLayout;
    /**
     * Read once in onCreate from the come4 extra, false when the extra is absent.
     */
    private boolean over;

    @OnClick({R.id.toCrashDesc,R.id.toCrashDesc2})
    public void toCrashDesc(View view){
        Router.toRunCrashDescA(this);
        SensorUtils.track(this, "app_running_crashnotice_protection");
    }

    @OnClick(R.id.runOver)
    void runOver(){
        // Only type is set before posting, and posting comes before finish, so the event is sent
        // even as the screen closes.
        RunCrashEvent event = new RunCrashEvent();
        event.type = 1;
        EventBus.getDefault().post(event);
        SensorUtils.track(this, "app_running_crashnotice_save");
        finish();
    }

    @OnClick(R.id.runContinue)
    void runContinue(){
        RunCrashEvent event = new RunCrashEvent();
        event.type = 2;
        EventBus.getDefault().post(event);
        SensorUtils.track(this, "app_running_crashnotice_continue");
        finish();
    }

    @OnClick(R.id.runKnow)
    void runKnow(){
        RunCrashEvent event = new RunCrashEvent();
        event.type = 3;
        EventBus.getDefault().post(event);
        SensorUtils.track(this, "app_running_crashnotice_ok");
        finish();
    }



    /**
     * Nothing is injected into this activity, so the component hook is left empty.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RunCrashA");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RunCrashA");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.runcrash_a);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        over = intent.getBooleanExtra("come4",false);

        // Only one layout is made visible here; the other keeps the visibility given in the layout
        // file.
        if (over) {
            singleLayout.setVisibility(View.VISIBLE);
        } else {
            multiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // Home closes the screen without posting any of the three events.
            case android.R.id.home :
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Back uses the inherited behaviour; none of the three events is posted here.
        super.onBackPressed();
    }
}
