/*
 * Shows a refreshable list of topics and opens a topic's detail screen when an item is tapped.
 * onCreate binds the views, registers on the EventBus, sets up the app bar and swipe refresh, then
 * attaches itself to the injected presenter and asks it for the list. The presenter reports back
 * through show or showErr. Pull-to-refresh and network-reconnect events both request the list
 * again. The presenter field must already be set when super.onCreate returns, because onCreate
 * uses it right after that call.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.adapter.RecycleViewDivider;
import com.soltabex.iranshao.adapter.TopicListAdapter;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.TopicResponse;
import com.soltabex.iranshao.events.NetworkChangeEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.TopicListPresenter;
import com.soltabex.iranshao.mvp.views.TopicListView;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopiclistA extends BaseA  implements TopicListView,SwipeRefreshLayout.OnRefreshListener {

    @Inject TopicListPresenter presenter;

    @BindView(R.id.appbar_title) TextView appbarTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.rcv_dynamic) RecyclerView rcvDynamic;
    @BindView(R.id.topiclist_swiperefreshlayout)
    SwipeRefreshLayout topiclistSwiperefreshlayout;

    /**
     * This starts at 1 and goes up by one before each repeated list request, whether from a
     * pull-to-refresh or from a reconnect event.
     */
    private int count = 1;
    private boolean dividerAdded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);
        // Binding must come before initRefreshView and any show call, because both use the bound
        // fields.
        ButterKnife.bind(this);
        // This registration pairs with unregister in onDestroy, and only between those two calls
        // does onNetworkChangeEvent receive events.
        EventBus.getDefault().register(this);
        AppBarUtil.initAppBar(this, "话题");
        initRefreshView();
        // The view is attached before the first request is issued.
        presenter.attachView(this);
        presenter.getTopicList();
        SensorUtils.track(this, "app_feedtopic_list");
    }
    private void initRefreshView() {
        topiclistSwiperefreshlayout.setOnRefreshListener(this);
        topiclistSwiperefreshlayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is handled here by closing the screen, and any other item returns the superclass's
        // result.
        boolean retValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    @Override
    public void show(TopicResponse data) {
        // Hiding the error view and stopping the spinner means a success after an earlier error,
        // or after a pull-to-refresh, clears both.
        errorViewHide();
        topiclistSwiperefreshlayout.setRefreshing(false);
        // A new layout manager and a new adapter are set on every load, so each refresh replaces
        // the whole list rather than appending to it.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        rcvDynamic.setLayoutManager(mLayoutManager);
        rcvDynamic.setHasFixedSize(true);
        // The divider is added only on the first successful load. This keeps the
        // divider from being stacked again on each refresh.
        if(!dividerAdded){
            RecycleViewDivider myDivider = new RecycleViewDivider(this.getApplicationContext(),
                    LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.grey_700));
            rcvDynamic.addItemDecoration(myDivider);
            dividerAdded = true;
        }
        TopicListAdapter adapter = new TopicListAdapter(data);
        rcvDynamic.setAdapter(adapter);
        adapter.setClickListener(new TopicListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int topicId, boolean hasRecommends) {
                // The topic id is turned into a string by concatenating it with "", both for the
                // tracking property and for the router call.
                SensorUtils.track(TopiclistA.this, "app_feedtopic_list", new Object[][]{
                        new String[]{"topicId", "" + topicId}});
                Router.toDetailTopicA(TopiclistA.this,""+topicId,hasRecommends,153);
            }
        });
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // Only events that report a connection trigger a reload, and an event reporting a lost
        // connection is ignored.
        if (event.hasConnect) {
            count++;
            presenter.getTopicList();
        }
    }


    @Override
    public void showErr(String errMsg) {
        // The spinner is stopped before the error is sorted, so it stops on both branches.
        topiclistSwiperefreshlayout.setRefreshing(false);
        // A NET_NULL message shows the error view with a retry action that repeats getTopicList.
        // Any other message only shows a toast.
        if (ExceptionsHelper.NET_NULL.equals(errMsg)) {
            errorNetNull(() -> {
                presenter.getTopicList();
            });
        } else {
            ToastUtils.show(this, "网络异常,请检查您的网络");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate, so bus events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name here must match the one passed to onPageEnd in onPause for Umeng to pair
        // the page's start and end.
        MobclickAgent.onPageStart("TopiclistA");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TopiclistA");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh() {
        // Connectivity is checked before requesting. With no network, the spinner that the swipe
        // started is stopped here and a toast is shown.
        boolean hasNetwork = NetUtils.checkIfHasNetwork(this);
        if (hasNetwork) {
            count++;
            presenter.getTopicList();
        } else {
            topiclistSwiperefreshlayout.setRefreshing(false);
            ToastUtils.show(this, "网络异常,请检查您的网络");
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // This builds the component from the app-wide AppComponent plus the module instances, then
        // injects this activity, which assigns the presenter field.
        DaggerDetailTrainInfoComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .trainDetailInfoModule(new TrainDetailInfoModule())
                .build()
                .inject(this);
    }
}
