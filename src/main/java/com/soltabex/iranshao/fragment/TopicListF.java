/*
 * Shows a pull-to-refresh list of topics in a fragment hosted by MainActivity, and fetches the
 * data through the activity's TopicListPresenter. Loading is lazy: initData runs only once the
 * views are bound in onViewCreated and the fragment has been marked visible to the user, whichever
 * of the two happens last. A fetch is also started by a swipe refresh when a network is present,
 * and by a network-change event once connected while the user is logged in. Success rebuilds the
 * list adapter. Failure shows either a retry view when there is no network or a toast, and both
 * outcomes stop the refresh spinner.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.adapter.RecycleViewDivider;
import com.soltabex.iranshao.adapter.TopicListAdapter;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.entities.TopicResponse;
import com.soltabex.iranshao.events.NetworkChangeEvent;
import com.soltabex.iranshao.mvp.presenters.TopicListPresenter;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopicListF extends BaseRefreshF implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rcv_dynamic)
    RecyclerView               recyclerview;
    @BindView(R.id.topiclist_swiperefreshlayout)
    SwipeRefreshLayout topiclistSwiperefreshlayout;

    /**
     * isVisible and isPrepared together gate lazyLoad, and both must be true before data is
     * fetched.
     */
    private boolean isVisible;
    private boolean isPrepared;

    private MainActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.topiclist_f, container, false);
        ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroyView, so the fragment receives
        // network events only while its view exists.
        EventBus.getDefault().register(this);
        activity = (MainActivity) getActivity();
        initRefreshView();
        initRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUserVisibleHint can arrive before the views exist. This flag lets lazyLoad run now if
        // visibility was already granted earlier.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        }
        // 填充各控件的数据
        initData();
    }

    protected void onInvisible() {
    }

    private void initRefreshView() {
        topiclistSwiperefreshlayout.setOnRefreshListener(this);
        topiclistSwiperefreshlayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }

    // 初始化数据
    private void initData() {
        // Each call subscribes afresh, so repeated refreshes each issue a new request. Results go
        // to topicListResponse and errors go to topicErr.
        TopicListPresenter topicPresenter = activity.getTopicPresenter();
        topicPresenter.topicList()
                .subscribe(topicResponse -> {
                    topicListResponse(topicResponse);
                }, throwable -> topicErr(throwable));
    }


    final void topicErr(Throwable throwable) {
        String msg = ExceptionsHelper.getInstance().throwableType(throwable);
        topiclistSwiperefreshlayout.setRefreshing(false);
        // Only the no-network case shows an error view, and its retry calls initData again. Other
        // error types show a failure toast.
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(this::initData);
        } else {
            ToastUtils.show(activity, "加载失败");
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        // Adds a divider between rows, drawn in the grey_700 colour.
        recyclerview.addItemDecoration(
                new RecycleViewDivider(
                        activity, LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.grey_700)));
    }

    final void topicListResponse(TopicResponse topicResponse) {
        errorViewHide();
        topiclistSwiperefreshlayout.setRefreshing(false);
        // A new adapter replaces the previous one on each successful load instead of updating it
        // in place.
        TopicListAdapter adapter = new TopicListAdapter(topicResponse);
        recyclerview.setAdapter(adapter);
        adapter.setClickListener(new TopicListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int topicId, boolean hasRecommends) {
                SensorUtils.track(activity, "app_feedtopic_list", new String[][]{{"topicId", topicId + ""}});

                // The topicId is passed as a string. 0x99 is the request code for the detail screen.
                Router.toDetailTopicA(activity, topicId + "", hasRecommends, 0x99);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Without a network no request is made, so the spinner is stopped here because no callback
        // would stop it.
        boolean hasNetwork = NetUtils.checkIfHasNetwork(activity);
        if (hasNetwork) {
            initData();
        } else {
            topiclistSwiperefreshlayout.setRefreshing(false);
            ToastUtils.show(activity, "网络异常,请检查您的网络");
        }
    }


     @Subscribe
     public void onNetworkChangeEvent(NetworkChangeEvent event) {
         // Refetches when connectivity returns, but only for a logged-in user.
         if (event.hasConnect && activity.isLogin()) {
             initData();
         }
     }

}
