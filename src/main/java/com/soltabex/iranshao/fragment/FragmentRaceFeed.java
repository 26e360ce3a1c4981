/*
 * Shows the signed-in user's race feed as a paged list, loading the first page lazily once the
 * view exists and the tab is visible. Each page request goes through the activity's feeds
 * presenter with a page size of 10. First-page results replace the shared list dynamic, while
 * scroll-to-bottom requests pass mNextId as a cursor and append. hasMoreData, isLoadingMore and
 * isFirstScroll let the scroll listener run one load-more at a time and show the end-of-feed
 * notice once per refresh. EventBus events patch like and reply counts in place and reload the
 * feed after reconnection; logged-out users see the login panel instead of the list.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.adapter.CommunicationRecyclerAdapter;
import com.soltabex.iranshao.adapter.RecycleViewDivider;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.bean.ShareInfoBean;
import com.soltabex.iranshao.entities.FeedsResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.events.FeedDetailUpdateEvent;
import com.soltabex.iranshao.events.NetworkChangeEvent;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentRaceFeed extends BaseRefreshF implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView by casting the host activity; it supplies the login state and the feeds
     * and share presenters.
     */
    MainActivity mActivity;
    @BindView(R.id.recyclerview) RecyclerView mRecyclerview;
    @BindView(R.id.swiperefreshlayout) SwipeRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.btn_findmore_race) Button mBtnFindmoreRace;
    @BindView(R.id.ll_empty) LinearLayout mLlEmpty;
    @BindView(R.id.btn_login) Button mBtnLogin;
    @BindView(R.id.ll_login) LinearLayout mLlLogin;
    private String allRaceUrl;

    private @Nullable View mView;
    /**
     * Set in onViewCreated; together with isVisible it gates lazyLoad, so the first request waits
     * for both the views and a visible tab.
     */
    private boolean isPrepared;
    private boolean isVisible;
    private CommunicationRecyclerAdapter mAdapter;
    /**
     * Page size compared against each response in checkHasMoreData; requests pass the matching
     * literal "10".
     */
    private final int limit = 10;
    private SharePresenter mSharePresenter;
    /**
     * Cursor for the next page, taken from the latest response's next_id and sent as a string when
     * loading more, e.g. 42 becomes "42".
     */
    int mNextId;
    private ShareInfoBean shareInfoBean;

    /**
     * Set by checkHasMoreData; while it is false, reaching the bottom shows the end notice instead
     * of sending a request.
     */
    boolean hasMoreData = true;
    /**
     * Lets the end-of-feed snackbar show only once; it is cleared after the snackbar appears and
     * reset by each pull-to-refresh response.
     */
    boolean isFirstScroll = true;
    /**
     * True while a load-more request is in flight, which blocks further ones until its result or
     * error handler clears it.
     */
    boolean isLoadingMore;
    /**
     * List handed to the adapter; every change to it is followed by notifyDataSetChanged so the
     * rows redraw.
     */
    List<FeedsResponse.FeedsBean> dynamic = new ArrayList<>();

    @OnClick(R.id.btn_findmore_race)
    void findMoreRace() {
        // The developer flag read through ApiSp picks between the trial and live race-list pages,
        // which open in the in-app web view with sharing turned off.
        ApiSp mApiSp = new ApiSp(getContext());
        boolean appDevFlag = mApiSp.getAppDevFlag();
        if (appDevFlag) {
            allRaceUrl = "http://trial.m.runner-app.example/races";
        } else {
            allRaceUrl = "http://m.runner-app.example/races";
        }
        Router.toWebViewA(getActivity(), WebViewConfig.builder()
                .title("")
                .id("")
                .come4(153)
                .link(allRaceUrl)
                .refer("")
                .canShare(false)
                .readState("1")
                .userSlug("")
                .build());
    }

    @OnClick(R.id.btn_login)
    void login() {
        // Opens login with the same 153 code that the race web view is given.
        Router.toLoginA(mActivity, 153);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
        mView = _inflater.inflate(R.layout.fragment_test_recyclerview, _container, false);
        // Binding has to come before initRefreshView and the login-panel check, which both use the
        // bound views; the EventBus registration is undone in onDestroyView.
        ButterKnife.bind(this, mView);
        EventBus.getDefault().register(this);
        mActivity = (MainActivity) getActivity();
        initRefreshView();
        // Only a logged-in user gets the share presenter and the list set up; otherwise the login
        // panel is shown and no adapter is created.
        if (mActivity.isLogin()) {
            mSharePresenter = mActivity.getSharePresenter();
            mSharePresenter.bindActivity(mActivity);
            initRecyclerView();
        } else {
            mLlLogin.setVisibility(View.VISIBLE);
        }

        return mView;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new CommunicationRecyclerAdapter(dynamic, getContext());
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, 15, getResources().getColor(R.color.grey_700)));
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.addOnScrollListener(onScrollListener);
        mRecyclerview.setAdapter(mAdapter);
        /*如果是点击事件共享按钮事件*/
        mAdapter.setClickListener(new CommunicationRecyclerAdapter.OnShareClickListener() {
            @Override
            public void onClick(View _view, int _position) {
                // Sharing needs a network; the tapped position indexes dynamic, so it has to match
                // the adapter's current data.
                if (ViewUtils.checkHasNet(mActivity)) {
                    String sharedCover;
                    // Items without a shared cover fall back to a fixed image address.
                    if (dynamic.get(_position).getShared_cover() != null) {
                        sharedCover = dynamic.get(_position).getShared_cover();
                    } else {
                        sharedCover = "http://pic2.runner-app.example/photo/image/not8u3j0n0dchevkz2qw2waa0w9jdlafu3b7ki3x.png";
                    }
                    // Fills the ShareInfoBean from getInstance with the tapped item's share data,
                    // and the type is "mine" when the current user posted it, before the presenter
                    // shows the dialog.
                    shareInfoBean = ShareInfoBean.getInstance();
                    shareInfoBean.shareCover = sharedCover;
                    shareInfoBean.shareDesc = dynamic.get(_position).getShared_desc();
                    shareInfoBean.shareTitle = dynamic.get(_position).getShared_title();
                    shareInfoBean.shareLink = dynamic.get(_position).getShared_url();
                    shareInfoBean.shareInApp = false;
                    shareInfoBean.pageDetail = "app_feed_card";
                    shareInfoBean.title = "";
                    shareInfoBean.slugID = "" + dynamic.get(_position).getId();
                    if (dynamic.get(_position).isPosted_by_current_user())
                        shareInfoBean.type = "mine";
                    else
                        shareInfoBean.type = "others";
                    shareInfoBean.position = "follow_race_feed";

                    mSharePresenter.showDialog(shareInfoBean);
                }
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View _view, @Nullable Bundle _savedInstanceState) {
        super.onViewCreated(_view, _savedInstanceState);
        // setUserVisibleHint can run before the view exists, and lazyLoad then returns early;
        // marking prepared here and calling it again makes the first load happen once both
        // conditions hold.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean _isVisibleToUser) {
        super.setUserVisibleHint(_isVisibleToUser);
        // The hint is read back after super has stored it, and visibility drives whether a load is
        // attempted.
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
        // Example: the tab is shown before its views are built, so isVisible is true and
        // isPrepared false, and this returns; onViewCreated then sets isPrepared and its call
        // issues the request.
        if (!isVisible || !isPrepared)
            return;

        // Requests the first page with a null cursor, only for logged-in users; the results
        // replace the list via showFeedResponse.
        if (mActivity.isLogin()) {
            mActivity.getFeedsPresenter().getFeedlist(null, "10")
                    .subscribe(_feedsResponse -> showFeedResponse(_feedsResponse),
                            _throwable -> showErr(_throwable));
        }
    }

    protected void onInvisible() {
    }

    final void showErr(Throwable _throwable) {
        // Always stops the refresh spinner. Only a missing-network error, matched by message
        // against ExceptionsHelper.NET_NULL, shows the no-network view, with a retry that repeats
        // the first-page request; other errors show nothing.
        mSwiperefreshlayout.setRefreshing(false);
        String err = _throwable.getMessage();
        if (ExceptionsHelper.NET_NULL.equals(err)) {
            errorNetNull(() -> mActivity.getFeedsPresenter().getFeedlist(null, "10")
                    .subscribe(_feedsResponse -> showFeedResponse(_feedsResponse),
                            _throwable1 -> showErr(_throwable1)));
        }
    }

    final void showFeedResponse(FeedsResponse vFeedsResponse) {
        List<FeedsResponse.FeedsBean> nextPageFeed = vFeedsResponse.getFeeds();
        errorViewHide();

        /*如果刚分赛没有跑步动态也要显示默认图*/
        if (nextPageFeed != null && nextPageFeed.size() == 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            mLlEmpty.setVisibility(View.GONE);

            dynamic.clear();
            mNextId = vFeedsResponse.getNext_id();
            if (nextPageFeed != null && nextPageFeed.size() >= 0) {
                dynamic.addAll(nextPageFeed);
                mAdapter.notifyDataSetChanged();
                checkHasMoreData(nextPageFeed, limit);
            }
        }
    }

    final void LoadMoreResponse(FeedsResponse _feedsResponse) {
        List<FeedsResponse.FeedsBean> nextPageFeed = _feedsResponse.getFeeds();
        // The in-flight flag is cleared first, so the next bottom scroll can request again even
        // when nothing is appended.
        isLoadingMore = false;
        // Nothing is appended when the page is null or the list is empty, so mNextId also keeps
        // its value.
        if (nextPageFeed == null || dynamic.size() == 0) {
        } else {
            dynamic.addAll(nextPageFeed);
            mNextId = _feedsResponse.getNext_id();
            mAdapter.notifyDataSetChanged();
            // Example: appending 10 items keeps hasMoreData true; appending 4 sets it false and
            // stops further requests.
            checkHasMoreData(nextPageFeed, limit);
        }
    }

    final void RefreshFeedResponse(FeedsResponse _feedsResponse) {
        List<FeedsResponse.FeedsBean> nextPageFeed = _feedsResponse.getFeeds();
        errorViewHide();

        // Login state is checked again on each refresh result; a logged-out user sees only the
        // login panel.
        if (!mActivity.isLogin()) {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mLlLogin.setVisibility(View.VISIBLE);
        } else {
            // Resetting isFirstScroll lets the end-of-feed notice show again after this refresh.
            isFirstScroll = true;
            mSwiperefreshlayout.setRefreshing(false);
            /*如果刚分赛没有跑步动态也要显示默认图*/
            if (nextPageFeed == null || nextPageFeed.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.GONE);
                mLlLogin.setVisibility(View.GONE);
            } else {
                mLlEmpty.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.VISIBLE);
                mLlLogin.setVisibility(View.GONE);
                dynamic.clear();
                mNextId = _feedsResponse.getNext_id();
                dynamic.addAll(nextPageFeed);
                mAdapter.notifyDataSetChanged();
                checkHasMoreData(nextPageFeed, limit);
            }
        }
    }

    private void initRefreshView() {
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }

    /**
     * 判断是否还有更多数据
     *
     * @param data  recyclerview 显示的数据
     * @param count 每次请求新数据的个数
     */
    private void checkHasMoreData(List<FeedsResponse.FeedsBean> data, int count) {
        // Example with count 10: a page of 10 keeps hasMoreData true and a page of 7 sets it
        // false, so a full final page still allows one more request.
        if (data.size() < count) {
            hasMoreData = false;
        } else {
            hasMoreData = true;
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // Without a network the spinner stops and a network-error toast shows; for a logged-out
        // user the refresh only stops the spinner.
        if (NetUtils.checkIfHasNetwork(getContext())) {
            if (mActivity.isLogin()) {
                mActivity.getFeedsPresenter().getFeedlist(null, "10")
                        .subscribe(_feedsResponse -> RefreshFeedResponse(_feedsResponse),
                                _throwable -> showErr(_throwable));
            } else {
                mSwiperefreshlayout.setRefreshing(false);
            }
        } else {
            mSwiperefreshlayout.setRefreshing(false);
            ToastUtils.show(getActivity(), "网络异常，请检查您的网络");
        }

    }

    /**
     * 加载更多数据
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView _recyclerView, int _newState) {
            boolean ifHasNetwork = NetUtils.checkIfHasNetwork(getContext());
            // Loads more only when scrolling has stopped, the list cannot scroll further down,
            // more pages are expected and no request is running.
            if (_newState == RecyclerView.SCROLL_STATE_IDLE && !_recyclerView.canScrollVertically(1) && hasMoreData && !isLoadingMore) {
                if (ifHasNetwork) {
                    Snackbar.make(_recyclerView, "加载更多...", Snackbar.LENGTH_SHORT).show();
                    // Set before the request so further idle events at the bottom are ignored
                    // until LoadMoreResponse or the error handler clears it.
                    isLoadingMore = true;
                    mActivity.getFeedsPresenter().getFeedlist(mNextId + "", "10")
                            .subscribe(_feedsResponse -> LoadMoreResponse(_feedsResponse), _throwable -> {
                                isLoadingMore = false;
                                showErr(_throwable);
                            });
                } else {
                    ToastUtils.show(getActivity(), "网络异常，请检查您的网络");
                }
            } else if (_newState == RecyclerView.SCROLL_STATE_IDLE && !_recyclerView.canScrollVertically(1) && !hasMoreData && isFirstScroll) {
                if (ifHasNetwork) {
                    Snackbar.make(_recyclerView, "没有更多数据", Snackbar.LENGTH_SHORT).show();
                    isFirstScroll = false;
                } else {
                    ToastUtils.show(getActivity(), "网络异常，请检查您的网络");
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView so that events stop arriving once the views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedDetailUpdateEvent(FeedDetailUpdateEvent _event) {
        // Runs on the main thread and updates every item whose id matches the event. An up event
        // adds one like and marks the item liked, a down event removes one, and either reply type
        // copies the event's reply count; the whole list is then redrawn.
        if (dynamic != null) {
            for (FeedsResponse.FeedsBean item : dynamic) {
                if (item.getId() == _event.id) {
                    if (_event.type == FeedDetailUpdateEvent.TYPE_RACE_UP) {
                        item.setLikes_count(item.getLikes_count() + 1);
                        item.setLiked_by_current_user(true);
                    } else if (_event.type == FeedDetailUpdateEvent.TYPE_RACE_DOWN) {
                        item.setLikes_count(item.getLikes_count() - 1);
                        item.setLiked_by_current_user(false);
                    } else if (_event.type == FeedDetailUpdateEvent.TYPE_RACE_REPLY || _event.type == FeedDetailUpdateEvent.TYPE_USER_REPLY) {
                        item.replies_count = _event.replyCount;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 网络状态改变重新请求数据
     */
    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent _event) {
        // Uses the default thread mode; when a connection returns for a logged-in user, the first
        // page is requested again and replaces the list.
        if (_event.hasConnect && mActivity.isLogin()) {
            mActivity.getFeedsPresenter().getFeedlist(null, "10")
                    .subscribe(_feedsResponse -> showFeedResponse(_feedsResponse),
                            _throwable -> showErr(_throwable));
        }
    }

}
