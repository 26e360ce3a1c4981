/*
 * Lists a topic's feed entries, requested with the "vote" argument, in a RecyclerView with
 * pull-to-refresh and paging when the list is scrolled to its bottom. Every load goes through the
 * host DetailTopicA's presenter: first-page results pass through mostLikeResponse, which replaces
 * the list and builds a new adapter with share and delete listeners, and later pages pass through
 * getmoreResponse, which appends. pagecount, hasMoreData, isLoadingMore and isFirstScroll are
 * shared by the refresh, scroll and event handlers to decide which page to ask for and which
 * message to show. The fragment is registered on the EventBus from onCreate to onDestroy, so like,
 * reply, delete and network events update or reload the list.
 */
package com.soltabex.iranshao.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.DetailTopicA;
import com.soltabex.iranshao.adapter.MostLikeAddapter;
import com.soltabex.iranshao.adapter.RecycleViewDivider;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.bean.ShareInfoBean;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.FeedDetailResponse;
import com.soltabex.iranshao.events.FeedDetailUpdateEvent;
import com.soltabex.iranshao.events.NetworkChangeEvent;
import com.soltabex.iranshao.mvp.presenters.DetailTopicPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.TrackWithRunnable;
import com.soltabex.iranshao.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentMostLike extends BaseRefreshF {

    SharePresenter mSharePresenter;
    DetailTopicPresenter presenter;
    DetailTopicA activity;

    boolean login;

    @BindView(R.id.mostlike_swiperefreshlayout)
    SwipeRefreshLayout mostlikeSwiperefreshlayout;
    @BindView(R.id.recyclerview_most_like)
    RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;


    /**
     * The one list instance the adapter and both click listeners read; first-page loads replace
     * its contents and later pages append to it.
     */
    List<FeedDetailResponse.FeedsBean> dynamic = new ArrayList<>();
    private MostLikeAddapter adapter;
    private View view;
    String topicId;

    private Bitmap shareBitmap;
    /**
     * Index of the entry being deleted, or -1 when indexOf no longer finds it.
     */
    int deletePosition;
    ShareInfoBean shareInfoBean;

    /**
     * Number of the last page loaded; the next scroll load asks for pagecount + 1.
     */
    int pagecount = 1;
    /**
     * True when the last page received had at least 10 entries.
     */
    boolean hasMoreData = false;
    /**
     * Lets the "no more data" Snackbar appear once, until a reload sets it back to true.
     */
    boolean isFirstScroll = true;
    boolean isLoadingMore = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        topicId = getArguments().getString("fragmenttopicid");
        view = inflater.inflate(R.layout.fragment_most_like, container, false);
        // Must come before the init calls below, which use the bound views.
        ButterKnife.bind(this, view);
        initRecyclerView();
        // The presenter has to be set here, before the first-page request below and before any
        // listener that uses it can fire.
        initPresenter();
        initListener();
        initRefreshView();
        initLoginState();
        // The page number is sent as a string; the result goes to mostLikeResponse, and a failure
        // goes to shwoErr.
        presenter.getTopicDetail(topicId, "vote", null, "" + pagecount)
                .subscribe(o -> mostLikeResponse(o),
                o -> shwoErr(o));
        return view;
    }

    private void initLoginState() {
        // Read when the view is created and again on each share click.
        login = ((DetailTopicA) getActivity()).isLogin();
    }

    private void initPresenter() {
        // The cast fails with ClassCastException if the fragment is hosted by any other activity.
        activity = (DetailTopicA) getActivity();
        presenter = activity.getPresent();
        mSharePresenter = activity.getSharePresenter();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.grey_700)));
        recyclerView.addOnScrollListener(onScrollListener);
    }

    private void initListener() {
        mostlikeSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When there is no network, no request is made; the spinner is stopped so it does
                // not keep turning.
                if (NetUtils.checkIfHasNetwork(activity)) {
                    pagecount = 1;
                    presenter.getTopicDetail(topicId, "vote", null, "" + pagecount)
                            .subscribe(o -> mostLikeResponse(o),
                                    o -> shwoErr(o));
                } else {
                    mostlikeSwiperefreshlayout.setRefreshing(false);
                    ToastUtils.show(getActivity(), "网络异常，请检查您的网络");
                }
            }
        });
    }


    final void mostLikeResponse(FeedDetailResponse feedDetailResponse) {
        List<FeedDetailResponse.FeedsBean> feeds = feedDetailResponse.getFeeds();

        // With 7 entries, hasMoreData becomes false and scrolling to the bottom shows the end
        // message; with 10, the next scroll asks for the next page.
        checkHasMoreData(feeds, 10);

        if (feeds != null && feeds.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        // The list is cleared and refilled rather than replaced, so it stays the same instance the
        // listeners below index into.
        dynamic.clear();
        dynamic.addAll(feeds);
        mostlikeSwiperefreshlayout.setRefreshing(false);
        // A new adapter is made on every first-page load, so both listeners are attached again
        // each time.
        adapter = new MostLikeAddapter(getActivity(), dynamic, 281);
        recyclerView.setAdapter(adapter);

        adapter.setClickListener(new MostLikeAddapter.OnShareClickListener() {
            private String sharedCover;

            @Override
            public void onClick(View view, int position) {
                // Login is read again because the user may have logged in since the view was
                // created.
                initLoginState();
                if (!login) {
                    Router.toRegisterOrLoginA((DetailTopicA) getActivity(),
                            new TrackWithRunnable(308, "", () -> {
                            }));
                } else {
                    if (dynamic.get(position).getShared_cover() != null) {
                        sharedCover = dynamic.get(position).getShared_cover();
                    } else {
                        sharedCover = "http://pic.example/photo/image/default_cover.png";
                    }

                    FeedDetailResponse.FeedsBean feedsBean = dynamic.get(position);
                    if (feedsBean.getShared_cover() != null)
                        sharedCover = feedsBean.getShared_cover();
                    else
                        sharedCover = "http://pic.example/photo/image/default_cover.png";
                    // ShareInfoBean is a single shared instance, so every field the share dialog
                    // reads is overwritten here rather than left from an earlier share.
                    shareInfoBean = ShareInfoBean.getInstance();
                    shareInfoBean.shareCover = sharedCover;
                    shareInfoBean.shareDesc = feedsBean.getShared_desc();
                    shareInfoBean.shareTitle = feedsBean.getShared_title();
                    shareInfoBean.shareLink = feedsBean.getShared_url();
                    shareInfoBean.shareInApp = false;
                    shareInfoBean.pageDetail = "app_feed_card";
                    shareInfoBean.title = "";
                    shareInfoBean.slugID = "" + feedsBean.getId();
                    // Entries posted by the current user are shared with type "mine", all others
                    // with "others".
                    if (feedsBean.isPosted_by_current_user())
                        shareInfoBean.type = "mine";
                    else shareInfoBean.type = "others";
                    shareInfoBean.position = "topic_feed";
                    mSharePresenter.showDialog(shareInfoBean);
                }
            }
        });

        adapter.setDeleteClickListener(new MostLikeAddapter.OnDeleteClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The delete request is sent only after the positive button in this dialog is
                // pressed; cancelling does nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
                builder.setCancelable(true)
                        .setMessage("确定永久删除此条动态吗?")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The index is looked up again when the response arrives and kept
                                // in a field, because delete() only receives the response.
                                final FeedDetailResponse.FeedsBean deleteItem = dynamic.get(position);
                                presenter.deleteDynamic("" + deleteItem.getId())
                                        .subscribe(o -> {
                                            deletePosition = dynamic.indexOf(deleteItem);
                                            delete(o);
                                        }, o -> deleteErr(o));
                            }
                        })
                        .setNegativeButton("取消", null);
                builder.show();
            }
        });
    }

    /**
     * The spinner is always stopped; only errors classified as NET_NULL lead to further action, a
     * retry that reloads the first page.
     */
    final void shwoErr(Throwable throwable) {
        mostlikeSwiperefreshlayout.setRefreshing(false);

        throwable.getMessage();

        if (ExceptionsHelper.NET_NULL.equals(ExceptionsHelper.getInstance().throwableType(throwable))) {
            errorNetNull(() -> {
                pagecount = 1;
                presenter.getTopicDetail(topicId, "vote", null, "" + pagecount)
                        .subscribe(o -> mostLikeResponse(o),
                                o -> shwoErr(o));
            });
        }
    }

    /**
     * The list is left unchanged when the delete request fails.
     */
    final void deleteErr(Throwable throwable) {
        ToastUtils.show(getActivity(), "删除失败");
    }

    final void delete(BaseResponse baseResponse) {
        ToastUtils.show(getActivity(), "删除成功");
        // Removes the entry at the index found when the response arrived, if it is still listed.
        if (deletePosition >= 0) {
            dynamic.remove(deletePosition);
        }
        // A full notify is used because the removed index may differ from the position that was
        // clicked.
        adapter.notifyDataSetChanged();
    }

    private void initRefreshView() {
        mostlikeSwiperefreshlayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycling frees the bitmap's pixel memory, and nulling it keeps a recycled bitmap from
        // being used or recycled again.
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate, so no events reach the fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 加载更多
     */
    final void showGetmoreErr(Throwable throwable) {
        // Clearing the flag lets the next scroll to the bottom ask for the same page again.
        isLoadingMore = false;
        ToastUtils.show(getActivity(), "加载失败");
    }

    final void getmoreResponse(FeedDetailResponse feedDetailResponse) {
        List<FeedDetailResponse.FeedsBean> feeds = feedDetailResponse.getFeeds();
        isLoadingMore = false;
        // pagecount rises only on success: with pagecount 1 the request asks for page 2, and
        // pagecount becomes 2 when that page arrives.
        pagecount++;
        dynamic.addAll(feeds);
        adapter.notifyDataSetChanged();
        checkHasMoreData(feeds, 10);
    }

    /**
     * A page shorter than count means the server has no further pages; a full page means another
     * may exist.
     */
    private void checkHasMoreData(List<FeedDetailResponse.FeedsBean> pageDynamic, int count) {
        if (pageDynamic.size() < count)
            hasMoreData = false;
        else hasMoreData = true;
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Fires when scrolling stops and the list cannot scroll further down. pagecount is
            // raised only when the page arrives, so a failed page is asked for again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && hasMoreData) {
                // Skips the request while one is still in flight, so stopping at the bottom
                // repeatedly cannot ask for the same page twice.
                if (isLoadingMore) {
                    return;
                }
                Snackbar.make(recyclerView, "加载更多...", Snackbar.LENGTH_SHORT).show();
                isLoadingMore = true;
                presenter.getTopicDetail(topicId, "vote", null, "" + (pagecount + 1))
                        .subscribe(o -> getmoreResponse(o),
                                o -> showGetmoreErr(o));
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && !hasMoreData && isFirstScroll) {
                Snackbar.make(recyclerView, "没有更多数据", Snackbar.LENGTH_SHORT).show();
                isFirstScroll = false;
            }
        }
    };

    /**
     * 监听动态更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedDetailUpdateEvent(FeedDetailUpdateEvent event) {
        if (dynamic != null) {
            for (FeedDetailResponse.FeedsBean item : dynamic) {
                // Every listed entry with the event's id is updated, and an event for an id that
                // is not listed changes nothing.
                if (item.getId() == event.id) {
                    if (event.type == FeedDetailUpdateEvent.TYPE_USER_UP) {
                        // A like adds one and a removed like subtracts one, so the count is kept
                        // locally without reloading.
                        item.setLikes_count(item.getLikes_count() + 1);
                        item.setLiked_by_current_user(true);
                    } else if (event.type == FeedDetailUpdateEvent.TYPE_USER_DOWN) {
                        item.setLikes_count(item.getLikes_count() - 1);
                        item.setLiked_by_current_user(false);
                    } else if (event.type == FeedDetailUpdateEvent.TYPE_RACE_REPLY
                            || event.type == FeedDetailUpdateEvent.TYPE_USER_REPLY) {
                        // Replies take the total from the event rather than being counted up.
                        item.replies_count = event.replyCount;
                    }
                }
            }

            // The adapter is null until the first page has arrived, so an earlier event only
            // changes the data.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            // A delete event reloads the first page after an 800 ms delay instead of removing the
            // entry here.
            if (event.type == FeedDetailUpdateEvent.TYPE_USER_DELETE) {
                ViewUtils.runOnUIDelay(new Runnable() {
                    @Override
                    public void run() {
                        onRefreshData();
                    }
                }, 800);
            }
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // On reconnection the first page is loaded again and the end message is allowed once more;
        // a loss of connection does nothing.
        if (event.hasConnect) {
            pagecount = 1;
            isFirstScroll = true;
            presenter.getTopicDetail(topicId, "vote", null, "" + pagecount)
                    .subscribe(o -> mostLikeResponse(o),
                            o -> shwoErr(o));
        }
    }

    /**
     * Same first-page reload as a network reconnection, used after a delete event.
     */
    private void onRefreshData() {
        pagecount = 1;
        isFirstScroll = true;
        presenter.getTopicDetail(topicId, "vote", null, "" + pagecount)
                .subscribe(o -> mostLikeResponse(o),
                        o -> shwoErr(o));
    }

}
