/*
 * Shows a training plan as one tab per week. onCreate injects, binds views, registers with
 * EventBus, reads the plan id, source tag and owner flag from the intent, then requests plan info.
 * When showTrainPlanInfo gets the plan, it stores the plan and its weeks, builds the titles, wires
 * the pager and tabs, and opens the current week. Owners get a menu that stops the plan through
 * the presenter; stopPlan then resets the calendar to today and routes to the training screen.
 */
package com.soltabex.iranshao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.Const;
import com.soltabex.iranshao.entities.DetailTrainInfoResponse;
import com.soltabex.iranshao.entities.TrainPlansWeeksResponse;
import com.soltabex.iranshao.entities.WeekDetailTrainInfoResponse;
import com.soltabex.iranshao.events.GenerateStatusEvent;
import com.soltabex.iranshao.fragment.GeneratePlanDialogFragment;
import com.soltabex.iranshao.fragment.PageFragment;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.CalendarPresenter;
import com.soltabex.iranshao.mvp.presenters.SeeTrainingPlanPresenter;
import com.soltabex.iranshao.mvp.views.SeeTrainingPlanView;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeeTrainingPlanA extends BaseA implements SeeTrainingPlanView {

    @BindView(R.id.tabs) TabLayout tabs;
    @BindView(R.id.viewpager) ViewPager viewpager;
    @BindView(R.id.appbar_title) TextView appbarTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * One title per week; the pager adapter takes its count and page titles from this list, so the
     * list must be filled before the adapter is set.
     */
    private ArrayList<String> title = new ArrayList<>();
    private String mTrainId;
    /**
     * 1-based current week from the plan; it marks which tab gets the current-week label and,
     * minus one, is the first pager page shown.
     */
    private int weekth;
    /**
     * Source tag from the intent; when it equals "make_plan", leaving the screen routes to the
     * training screen and loading the plan shows the generate dialog.
     */
    private String come4;
    /**
     * Null until showTrainPlanInfo runs; the adapter's getItem indexes it by page position.
     */
    private List<DetailTrainInfoResponse.TrainPlanBean.TrainPlanWeeksBean> trainPlanWeeks;
    @Inject SeeTrainingPlanPresenter presenter;
    @Inject CalendarPresenter calendarPresenter;
    /**
     * Defaults to false when the intent lacks the extra; only when it is true is the stop menu
     * inflated and the owner title set.
     */
    private boolean owneredByCurrent;
    /**
     * Null until plan info arrives; while it is null, the stop menu item does nothing.
     */
    private DetailTrainInfoResponse.TrainPlanBean mTrainPlan;

    public SeeTrainingPlanPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerDetailTrainInfoComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .trainDetailInfoModule(new TrainDetailInfoModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_see_train_plan);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so GenerateStatusEvent reaches
        // onchangeWeiboEvent only while the activity exists.
        EventBus.getDefault().register(this);
        // The view is attached before the plan request so the presenter's result callbacks have a
        // view to call back into.
        presenter.attachView(this);
        mTrainId = getIntent().getStringExtra(Const.INTENT_KEY_TRAIN_NO);
        come4 = getIntent().getStringExtra("come4");
        owneredByCurrent = getIntent().getBooleanExtra("owner", false);
        presenter.trainPlanInfo(mTrainId);
        setupToolbar();
    }

    /**
     * Appends one title per week, numbered from 1. For a plan in progress, the entry at weekth
     * gets the current-week label instead. Example: 4 weeks with weekth 2 gives 第1周, 本周, 第3周, 第4周;
     * a finished plan of 4 weeks gives all four numbered titles.
     */
    private void initTitle(boolean inprogress) {

        if (inprogress) {
            for (int i = 1; i <= trainPlanWeeks.size(); i++) {
                if (i != weekth) {
                    title.add("第" + i + "周");
                } else {
                    title.add("本周");
                }
            }
        } else {
            for (int i = 1; i <= trainPlanWeeks.size(); i++) {
                title.add("第" + i + "周");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.btn_toolbar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the screen was opened from plan creation, control goes back to the training
                // screen with code 304 before this screen finishes.
                if (come4.equals("make_plan")) {
                    Router.toTrainingAClearTop(SeeTrainingPlanA.this, 304);
                }
                finish();
            }
        });
        if (owneredByCurrent) {
            toolbar.inflateMenu(R.menu.trianingplan__toolbar_menu);
            appbarTitle.setText("我的训练计划");
        }
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                switch (itemId) {
                    // Stopping needs a network connection and a loaded plan; the plan's int id is
                    // sent to the presenter as a string.
                    case R.id.action_stop:
                        if (NetUtils.checkIfHasNetwork(SeeTrainingPlanA.this)) {
                            if (mTrainPlan == null) {
                                break;
                            }
                            int id = mTrainPlan.getId();
                            presenter.stop(id + "");
                        } else {
                            ToastUtils.show(getApplicationContext(), "网络异常,请检查您的网络");
                        }
                        break;
                }
                // Returns true for every item, so any menu click counts as handled.
                return true;
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, mirroring the toolbar navigation: the make_plan
        // source routes to the training screen with code 304.
        if (come4.equals("make_plan")) {
            Router.toTrainingAClearTop(SeeTrainingPlanA.this, 304);
        }
        finish();
    }

    private void setupViewPager() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        // The offscreen limit equals the week count, so each week's fragment stays alive once it
        // has been created.
        viewPager.setOffscreenPageLimit(title.size());
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // weekth is 1-based, so week 3 selects page index 2; false jumps there without a scroll
        // animation.
        viewPager.setCurrentItem(weekth - 1, false);
    }

    private void setupViewPager(ViewPager viewPager) {
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void show(WeekDetailTrainInfoResponse weekDetailTrainInfoResponse) {

        weekDetailTrainInfoResponse.isSuccess();
    }

    @Override
    public void showErr() {
        ToastUtils.show(getApplicationContext(), "网络异常。。");
    }

    @Override
    public void stopPlan(BaseResponse baseResponse) {
        ToastUtils.show(getApplicationContext(), "课程已终止");
        // The calendar selection is set to today before leaving for the training screen with code
        // 260.
        calendarPresenter.setSelectedDayOfMonth(calendarPresenter.getToday());
        Router.toTrainingAClearTop(this, 260);
    }

    @Override
    public void showTrainPlanInfo(TrainPlansWeeksResponse response) {
        errorViewHide();
        // These fields must be set before initTitle and setupViewPager, because both read them.
        mTrainPlan = response.train_plan;
        weekth = mTrainPlan.getWeekth();
        trainPlanWeeks = mTrainPlan.getTrain_plan_weeks();
        boolean progress = mTrainPlan.isIn_progress();
        initTitle(progress);
        setupViewPager();
        // Only a visit from plan creation shows GeneratePlanDialogFragment on top of the loaded
        // plan.
        if (come4.equals("make_plan")) {
            GeneratePlanDialogFragment medalDialog = new GeneratePlanDialogFragment();
            medalDialog.show(getSupportFragmentManager(), "medeal_dialog");
        }
    }

    @Override
    public void showGeneratePostBy(BaseResponse response) {
        if ("true".equals(response.success)) {
        }
    }

    /**
     * Delivered on the main thread; each event reports the generate status for the current plan id
     * under the create_train_plan type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onchangeWeiboEvent(GenerateStatusEvent event) {
        presenter.generateStatus("create_train_plan", mTrainId);
    }

    @Override
    public void showTrainPlanErr(String msg) {
        // Only the no-network message gets a retry, which requests the same plan again; other
        // messages are not handled here.
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(() -> {
                presenter.trainPlanInfo(mTrainId);
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the activity's title list, weeks and plan directly, so it must be created after
     * showTrainPlanInfo has filled them.
     */
    class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
        public SimpleFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page position maps to the same index in trainPlanWeeks, so the weeks list must be at
            // least as long as title. The week id is passed as a string and the plan id as an int.
            String weekId = "" + trainPlanWeeks.get(position).getId();
            int trainId = mTrainPlan.getId();
            return PageFragment.newInstance(position, weekId, trainId);
        }

        @Override
        public int getCount() {
            return title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title.get(position);
        }
    }
}
