/*
 * Shows a paged list of feed items for one topic inside a DetailTopicA host, with pull-to-refresh,
 * load-more on scroll, and share and delete actions per item. onCreateView reads the topic id and
 * binds the views, and onViewCreated takes the presenter from the activity and requests page 1.
 * mostChoiceResponse replaces the shared dynamic list and builds a new adapter, while
 * getMoreResponse appends to it. pagecount and hasMoreData are shared by the refresh, scroll and
 * response handlers. Feed update events patch like and reply counts in place.
 */
package com.soltabex.iranshao.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.soltabex.iranshao.adapter.MostChoiceAdapter;
import com.soltabex.iranshao.adapter.RecycleViewDivider;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.bean.ShareInfoBean;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.FeedDetailResponse;
import com.soltabex.iranshao.events.FeedDetailUpdateEvent;
import com.soltabex.iranshao.mvp.presenters.DetailTopicPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.TrackWithRunnable;
import com.soltabex.iranshao.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentMostChoice extends BaseRefreshF {
    @BindView(R.id.mostchoice_swiperefreshlayout)
    SwipeRefreshLayout mostchoiceSwiperefreshlayout;
    @BindView(R.id.emptyLayout)
    LinearLayout emptylayout;
    private View view;
    private RecyclerView recyclerView;
    private MostChoiceAdapter adapter;
    List<FeedDetailResponse.FeedsBean> dynamic = new ArrayList<>();
    int pagecount = 1;
    boolean hasMoreData = true;
    boolean isFirstScroll = true;
    SharePresenter mSharePresenter;
    ShareInfoBean shareInfoBean;
    String topicId;
    DetailTopicPresenter presenter;
    private DetailTopicA activity;
    private Bitmap shareBitmap;
    private boolean weiboHasPicture = false;
    int deletePosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires arguments holding "fragmenttopicid"; the host activity must be a DetailTopicA
        // for the casts here and in onViewCreated.
        topicId = getArguments().getString("fragmenttopicid");
        view = inflater.inflate(R.layout.fragment_most_choice, container, false);
        ButterKnife.bind(this, view);
        mSharePresenter = ((DetailTopicA) getActivity()).getSharePresenter();
        initListener();//刷新
        initRefreshView();//刷新相关
        return view;
    }

    private void initListener() {
        mostchoiceSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response go through mostChoiceResponse, which
                // replaces the list rather than appending to it. presenter is assigned in
                // onViewCreated, which runs before any swipe can fire.
                pagecount = 1;
                presenter.getTopicDetail(topicId, null, "1", "" + pagecount).subscribe(response -> mostChoiceResponse(response), throwable -> shwoErr(throwable));
            }
        });
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_most_choice);
        activity = (DetailTopicA) getActivity();
        presenter = activity.getPresent();
        presenter.getTopicDetail(topicId, null, "1", "" + pagecount).subscribe(response -> mostChoiceResponse(response), throwable -> shwoErr(throwable));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Adds a vertical divider with size argument 20 in the grey_700 colour between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.grey_700)));
        recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * Stops the refresh spinner so that it does not keep spinning after a failed load, then shows
     * a load-failed toast.
     */
    void shwoErr(Throwable throwable) {
        throwable.printStackTrace();
        mostchoiceSwiperefreshlayout.setRefreshing(false);
        ToastUtils.show(getActivity(), "加载失败");
    }

    public void mostChoiceResponse(final FeedDetailResponse feedDetailResponse) {
        // An empty page hides the list, shows the empty layout and clears dynamic. The adapter is
        // still null if no page has loaded yet. hasMoreData keeps its previous value.
        if (feedDetailResponse.getFeeds().size() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            emptylayout.setVisibility(View.VISIBLE);
            dynamic.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            mostchoiceSwiperefreshlayout.setRefreshing(false);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptylayout.setVisibility(View.GONE);
            List<FeedDetailResponse.FeedsBean> feeds = feedDetailResponse.getFeeds();
            // A page with fewer than 10 items counts as the last one. For example, 7 items set
            // hasMoreData to false, so reaching the bottom will not request page 2.
            checkHasMoreData(feeds, 10);
            dynamic.clear();
            dynamic.addAll(feeds);
            mostchoiceSwiperefreshlayout.setRefreshing(false);
            // A new adapter is built over the same dynamic list on every first-page response, so
            // both click listeners must be attached again below.
            adapter = new MostChoiceAdapter(getActivity(), dynamic, 281);
            recyclerView.setAdapter(adapter);
            adapter.setClickListener(new MostChoiceAdapter.OnShareClickListener() {
                private String sharedCover;
                @Override
                public void onClick(View v, int position) {
                    // A user who is not logged in is routed to the register or login screen with a
                    // TrackWithRunnable(308, "", empty runnable) instead of getting the share
                    // dialog.
                    boolean login = ((DetailTopicA) getActivity()).isLogin();
                    if (!login) {
                        Router.toRegisterOrLoginA((DetailTopicA) getActivity(), new TrackWithRunnable(308, "", () -> {

                        }));
                    } else {
                        if  (dynamic.get(position).getShared_cover() != null) {
                            sharedCover = dynamic.get(position).getShared_cover();
                        } else {
                            sharedCover = "http://img.example/photo/image/default_cover.png";
                        }
                        // sharedCover ends up as the item's shared_cover, or the default cover URL
                        // when that is null.
                        FeedDetailResponse.FeedsBean feedsBean =dynamic.get(position);
                        if(feedsBean.getShared_cover()!=null){
                            sharedCover =feedsBean.getShared_cover();
                        }else {
                            sharedCover ="http://img.example/photo/image/default_cover.png";
                        }
                        // The share fields are written onto the instance returned by getInstance
                        // and then handed to showDialog.
                        shareInfoBean = ShareInfoBean.getInstance();
                        shareInfoBean.shareCover =sharedCover;
                        shareInfoBean.shareDesc =feedsBean.getShared_desc();
                        shareInfoBean.shareTitle =feedsBean.getShared_title();
                        shareInfoBean.shareLink =feedsBean.getShared_url();
                        shareInfoBean.shareInApp =false;
                        shareInfoBean.pageDetail ="app_feed_card";
                        shareInfoBean.title ="";
                        shareInfoBean.slugID =feedsBean.getId()+"";
                        // The type is "mine" when the current user posted the item, and "others"
                        // otherwise.
                        if(feedsBean.isPosted_by_current_user()){
                            shareInfoBean.type ="mine";
                        }else {
                            shareInfoBean.type ="others";
                        }
                        shareInfoBean.position = "topic_feed";
                        mSharePresenter.showDialog(shareInfoBean);
                    }
                }
            });
            adapter.setDeleteClickListener(new MostChoiceAdapter.OnDeleteClickListener() {
                @Override
                public void onClick(View itemView, final int position) {
                    // A cancelable confirmation dialog is shown; the delete request is sent only
                    // from its positive button.
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
                    builder.setCancelable(true).setMessage("确定永久删除此条动态吗?").setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The item is kept here because delete() only receives the server
                            // response. Its current index is looked up when that response arrives.
                            final FeedDetailResponse.FeedsBean deleteItem = dynamic.get(position);
                            // The item id is sent as a string; on success the item is removed
                            // locally, and on failure only a toast is shown.
                            presenter.deleteDynamic(deleteItem.getId() + "").subscribe(response -> {
                                // indexOf returns -1 if the item is no longer in dynamic, for
                                // example after a refresh replaced the list, and delete() then
                                // removes nothing.
                                deletePosition = dynamic.indexOf(deleteItem);
                                delete(response);
                            }, throwable -> deleteErr(throwable));
                        }
                    }).setNegativeButton("取消", null);
                    builder.show();
                }
            });
        }
    }

    void deleteErr(Throwable throwable) {
        ToastUtils.show(getActivity(), "删除失败");
    }

    void delete(BaseResponse baseResponse) {
        ToastUtils.show(getActivity(), "删除成功");
        // Removes by the index of the deleted item looked up when the response arrived.
        if (deletePosition >= 0) dynamic.remove(deletePosition);
        // adapter is non-null here because this path starts from a listener attached to an
        // existing adapter.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initRefreshView() {
        mostchoiceSwiperefreshlayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    // Loads the next page once the list has settled at its bottom
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The state must be idle and the list unable to scroll further down. For example,
            // after page 1 returned 10 items, reaching the bottom bumps pagecount to 2 and
            // requests that page.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && hasMoreData) {
                Snackbar.make(recyclerView, "加载更多...", Snackbar.LENGTH_SHORT).show();
                pagecount += 1;
                presenter.getTopicDetail(topicId, null, "1", "" + pagecount).subscribe(response -> getMoreResponse(response), throwable -> getMoreErr(throwable));
            } else if ((newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) && !hasMoreData && isFirstScroll) {
                Snackbar.make(recyclerView, "没有更多数据", Snackbar.LENGTH_SHORT).show();
                isFirstScroll = false;
            }
        }
    };

    void getMoreErr(Throwable t) {
        // Rolling the counter back makes the next bottom-of-list scroll request the same page
        // again.
        pagecount -= 1;
    }

    void getMoreResponse(final FeedDetailResponse feedDetailResponse) {
        List<FeedDetailResponse.FeedsBean> feeds = feedDetailResponse.getFeeds();
        // Appends to the existing list. An empty page adds nothing and, through checkHasMoreData,
        // turns hasMoreData off.
        dynamic.addAll(feeds);
        adapter.notifyDataSetChanged();
        checkHasMoreData(feeds, 10);
    }

    private void checkHasMoreData(List<FeedDetailResponse.FeedsBean> pageDynamic, int count) {
        // hasMoreData is true only for a full page. With count 10, a size of 10 or more gives true
        // and a size of 9 gives false.
        if (pageDynamic.size() < count) {
            hasMoreData = false;
        } else {
            hasMoreData = true;
        }
    }

    public void onFeedDetailUpdateEvent(FeedDetailUpdateEvent event) {
        if (dynamic == null) return;
        for (FeedDetailResponse.FeedsBean item : dynamic) {
            // Every item whose id matches the event is updated in place. For a like, a count of 5
            // becomes 6 and the item is marked as liked; an unlike reverses this. Reply events
            // copy event.replyCount.
            if (item.getId() == event.id) {
                if (event.type == FeedDetailUpdateEvent.TYPE_USER_UP) {
                    item.setLikes_count(item.getLikes_count() + 1);
                    item.setLiked_by_current_user(true);
                } else if (event.type == FeedDetailUpdateEvent.TYPE_USER_DOWN) {
                    item.setLikes_count(item.getLikes_count() - 1);
                    item.setLiked_by_current_user(false);
                } else if (event.type == FeedDetailUpdateEvent.TYPE_RACE_REPLY || event.type == FeedDetailUpdateEvent.TYPE_USER_REPLY) {
                    item.replies_count = event.replyCount;
                }
            }
        }
        // A single full notify after the loop redraws all patched items.
        if (adapter != null) adapter.notifyDataSetChanged();

        // A delete event reloads page 1 after an 800 ms delay, in addition to any count changes
        // above.
        if (event.type == FeedDetailUpdateEvent.TYPE_USER_DELETE) {
            ViewUtils.runOnUIDelay(new Runnable() {
                @Override
                public void run() {
                    onRefreshData();
                }
            }, 800);
        }
    }

    /**
     * Performs the same page-1 reload as a pull-to-refresh, but without a swipe gesture. The
     * spinner is only turned off, by the response or error handler.
     */
    private void onRefreshData() {
        pagecount = 1;
        presenter.getTopicDetail(topicId, null, "1", "" + pagecount).subscribe(response -> mostChoiceResponse(response), throwable -> shwoErr(throwable));
    }
}
