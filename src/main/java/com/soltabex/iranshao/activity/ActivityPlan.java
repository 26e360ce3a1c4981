/*
 * Shows a list of training plans and routes taps to plan screens. The presenter is injected
 * through Dagger, attached in onCreate and asked for data; it answers through showSuccess or
 * showErr. showSuccess stores the response in a field, which canUserClick later reads to decide
 * whether the custom-plan row may act. A default EventBus subscription, registered in onCreate and
 * removed in onDestroy, reloads data whenever a network-change event reports a connection.
 * Analytics page timing is started in onResume and ended in onPause.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.adapter.PlanListRecyclerViewAdapter;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.TrainListResponse;
import com.soltabex.iranshao.events.NetworkChangeEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.PlanPresenter;
import com.soltabex.iranshao.mvp.views.PlanView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityPlan extends BaseA implements PlanView{
    /**
     * Used as the analytics page name, so it must match between onPageStart and onPageEnd.
     */
    private static final String TAG = "ActivityPlan";

    @Inject
    PlanPresenter presenter;

    @BindView(R.id.rv_recycler_view_plan)
    RecyclerView rvRecyclerViewPlan;

    @BindView(R.id.appbar_title)
    TextView appbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set only by showSuccess; canUserClick dereferences it, so it must be non-null before any
     * click handler runs.
     */
    TrainListResponse trainListResponse;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component plus activity, user and train modules,
        // then fills the @Inject presenter field.
        DaggerDetailTrainInfoComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .trainDetailInfoModule(new TrainDetailInfoModule())
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set before ButterKnife binds views, and views
        // must be bound before the presenter is attached and getData can call back into
        // showSuccess, which uses rvRecyclerViewPlan.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_paln);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        AppBarUtil.initAppBar(this, "训练计划");

        presenter.attachView(this);
        presenter.getData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home button is handled, by closing the screen; every other item falls
        // through to the superclass.
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);		   //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * Only the no-network message is handled, by showing the error view with a retry that calls
     * getData again; any other message is ignored here.
     */
    @Override
    public void showErr(String msg) {
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(() -> {
                presenter.getData();
            });
        }
    }

    @Override
    public void showSuccess(final TrainListResponse trainListResponse) {
        errorViewHide();

        this.trainListResponse = trainListResponse;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvRecyclerViewPlan.setLayoutManager(mLayoutManager);
        rvRecyclerViewPlan.setHasFixedSize(true);
        PlanListRecyclerViewAdapter adapter = new PlanListRecyclerViewAdapter(trainListResponse);

        adapter.setClickListener(new PlanListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Router.toMakeOrCheckPlanA(ActivityPlan.this, position);
            }
        });

        adapter.setOnCustomClickListener(new PlanListRecyclerViewAdapter.OnCustomClickListener() {

            @Override
            public void onClick(View view, int position) {
                // Reads the parameter rather than the field; both point to the same response
                // because it was assigned above.
                String userFollow = trainListResponse.getCustom_training().getUser_follow();
                String trainPlanId = trainListResponse.getCustom_training().getTrain_plan_id() + "";
                boolean canUserClick =  canUserClick();

                // The custom row acts only when no ordinary plan is followed. Example: userFollow
                // "none" and no train "following" opens plan creation; userFollow "following"
                // opens that plan's detail and tracks the entry; any other value, or any followed
                // train, does nothing.
                if ("none".equals(userFollow) && canUserClick) {
                    // 创建自定义计划
                    Router.toMakeTrainingPlanA(ActivityPlan.this, null, null, "custom_plan");
                } else if ("following".equals(userFollow) && canUserClick){
                    // 训练
                    Router.toCustomPlanDetailA(ActivityPlan.this, trainPlanId);

                    SensorUtils.track(getApplicationContext(), "app_customPlan_enter",
                            new Object[][]{
                                    new String[]{"source", "app_plans_page"},
                            }
                    );

                }
            }
        });

        rvRecyclerViewPlan.setAdapter(adapter);

    }

    /**
     * Returns false as soon as one train's user_follow equals "following"; an empty train list
     * yields true. For trains with states none, following, none the loop stops at the second entry
     * and returns false.
     */
    public boolean canUserClick() {
        List<TrainListResponse.TrainsBean> trains = trainListResponse.getTrains();
        boolean canUserClick = true;
        for (int i = 0; i < trains.size(); i++) {
            String userFollow = trains.get(i).getUser_follow();
            if ("following".equals(userFollow)) {
                canUserClick = false;
                break;
            }
        }

        return canUserClick;

    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscription made in onCreate so EventBus keeps no reference to a
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // Only a regained connection triggers a reload; a lost connection is ignored.
        if (event.hasConnect) {
            presenter.getData();
        }
    }
}
