/*
 * Shows a paged list of feed posts for one topic inside a DetailTopicA activity, with
 * pull-to-refresh, load-more on scroll, and share and delete actions. The topic id comes from the
 * fragment arguments, and both presenters are taken from the host activity, so the fragment must
 * be attached to a DetailTopicA. Reloads set pagecount to 1 and go through mostUpdateResponse,
 * which refills the list and builds a new adapter; later pages are appended by
 * getMoreDataResponse. The shared dynamic list backs the adapter, and hasMoreData, set from each
 * page's size, decides whether reaching the bottom requests another page.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.DetailTopicA;
import com.soltabex.iranshao.adapter.AllDynamicAdapter;
import com.soltabex.iranshao.adapter.RecycleViewDivider;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.bean.ShareInfoBean;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.FeedDetailResponse;
import com.soltabex.iranshao.events.FeedDetailUpdateEvent;
import com.soltabex.iranshao.events.NetworkChangeEvent;
import com.soltabex.iranshao.events.TopicDynamicRefreshEvent;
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

public class FragmentUpdateLoad extends BaseRefreshF {

    @BindView(R.id.update_load_swiperefreshlayout)
    SwipeRefreshLayout updateLoadSwiperefreshlayout;
    @BindView(R.id.recyclerview_update_load)
    RecyclerView recyclerView;
    private View view;
    private AllDynamicAdapter adapter;
    DetailTopicA activity;
    private Bitmap shareBitmap;
    /**
     * Backing list given to each adapter built in mostUpdateResponse; it is cleared and refilled
     * in place, so the same instance is always shown.
     */
    List<FeedDetailResponse.FeedsBean> dynamic=new ArrayList<>();
    DetailTopicPresenter presenter;
    /**
     * Page number sent to the server as a string; 1 is the first page.
     */
    int pagecount=1;
    /**
     * Set false once a page returns fewer than 10 feeds, which stops load-more requests until a
     * full page arrives again.
     */
    boolean hasMoreData=true;
    /**
     * Lets the no-more-data Snackbar appear once; reset by a network reconnect or onRefreshData.
     */
    boolean isFirstScroll=true;
    boolean login;
    String topicId;
    ShareInfoBean shareInfoBean;
    SharePresenter mSharePresenter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The creator of this fragment must put the topic id under this argument key.
        topicId= getArguments().getString("fragmenttopicid");

        view=inflater.inflate(R.layout.fragment_update_load,container,false);
        // Binding must come first, because the init calls below use recyclerView and the refresh
        // layout.
        ButterKnife.bind(this,view);
        initRecyclerView();
        // Must run before the request below, since presenter is taken from the activity here.
        initPresenter();
        initListener();
        initRefreshView();
        initLoginState();
        presenter.getTopicDetail(topicId,null,null,""+pagecount)
                .subscribe(feedDetailResponse -> mostUpdateResponse(feedDetailResponse),
                        throwable -> showErr(throwable));
        return view;
    }

    private void initLoginState() {
        if (((DetailTopicA) getActivity()).isLogin()){
            login=true;
        }else {
            login=false;
        }
    }

    /**
     * Index of the feed being removed, set in the delete success callback and read by delete; it
     * is -1 when the item is no longer in the list.
     */
    int deletePosition;

    private void initPresenter() {
        activity= (DetailTopicA) getActivity();
        presenter=activity.getPresent();
        mSharePresenter=activity.getSharePresenter();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(),LinearLayoutManager.VERTICAL, 20,
                getResources().getColor(R.color.grey_700)));
        recyclerView.addOnScrollListener(onScrollListener);
    }

    private void initListener() {
        updateLoadSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // Without network the spinner is stopped at once and a toast is shown instead of
                // sending a request.
                if (NetUtils.checkIfHasNetwork(activity)){
                    pagecount=1;
                    presenter.getTopicDetail(topicId,null,null,""+pagecount)
                            .subscribe(feedDetailResponse -> mostUpdateResponse(feedDetailResponse),
                                    throwable -> showErr(throwable));
                }else {
                    updateLoadSwiperefreshlayout.setRefreshing(false);
                    ToastUtils.show(getActivity(),"网络异常，请检查您的网络");
                }
            }
        });
    }

    private RecyclerView.OnScrollListener onScrollListener=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager layoutManager= (LinearLayoutManager) recyclerView.getLayoutManager();
            // canScrollVertically(1) is false when the list cannot move further down, so this
            // fires when scrolling stops at the bottom.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && !recyclerView.canScrollVertically(1) && hasMoreData) {
                Snackbar.make(recyclerView,"加载更多...", Snackbar.LENGTH_SHORT).show();
                // Raised before the request so it carries the next page; getMoreErr undoes it on
                // failure. Example: after page 1, pagecount becomes 2 and "2" is sent.
                pagecount++;
                presenter.getTopicDetail(topicId,null,null,""+pagecount)
                        .subscribe(feedDetailResponse -> getMoreDataResponse(feedDetailResponse),
                                throwable -> getMoreErr(throwable));
            }else if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && !recyclerView.canScrollVertically(1) && !hasMoreData && isFirstScroll){
                isFirstScroll=false;
                Snackbar.make(recyclerView,"没有更多数据", Snackbar.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Stops the refresh spinner; only for the no-network error type does it call errorNetNull with
     * a retry that reloads page 1, while other errors just end the spinner.
     */
    final void showErr(Throwable throwable) {
        throwable.getMessage();
        updateLoadSwiperefreshlayout.setRefreshing(false);
        if (ExceptionsHelper.NET_NULL.equals(ExceptionsHelper.getInstance().throwableType(throwable))){
            errorNetNull(() -> {
                pagecount=1;
                presenter.getTopicDetail(topicId,null,null,""+pagecount)
                        .subscribe(feedDetailResponse -> mostUpdateResponse(feedDetailResponse),
                                throwable1 -> showErr(throwable1));
            });
        }
    }
    /**
     * Handles every page-1 load, whether from the first request, a swipe refresh, a retry, an
     * event or a reconnect.
     */
    final void mostUpdateResponse(FeedDetailResponse response) {
        List<FeedDetailResponse.FeedsBean> pageDynamic = response.getFeeds();
        // hasMoreData is computed from this page before the list is replaced, using a page size of
        // 10.
        checkHasMoreData(pageDynamic,10);
        // An empty page shows the empty-data view; any other result hides the error view.
        if (pageDynamic != null && pageDynamic.size() == 0){
            errorDataEmpty(6, "还没有人参与讨论，快来抢沙发！");
        }else {
            errorViewHide();
        }
        dynamic.clear();
        dynamic.addAll(pageDynamic);
        updateLoadSwiperefreshlayout.setRefreshing(false);
        // A new adapter is built on each reload, so the share and delete listeners below are
        // attached again each time.
        adapter=new AllDynamicAdapter(getActivity(),dynamic,281);
        recyclerView.setAdapter(adapter);
        //分享
        adapter.setClickListener(new AllDynamicAdapter.OnShareClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Login state is read again at click time, since the user may have logged in after
                // the list loaded.
                initLoginState();
                if (!login){
                    Router.toRegisterOrLoginA(((DetailTopicA) getActivity()), new TrackWithRunnable(308, "", () -> {

                    }));
                }else {
                    FeedDetailResponse.FeedsBean feedsBean=dynamic.get(position);
                    String sharedCover=null;
                    // Falls back to a fixed cover image when the feed has none.
                    if (feedsBean.getShared_cover()!=null) {
                        sharedCover=feedsBean.getShared_cover();
                    }else {
                        sharedCover="http://pic2.example/photo/image/not8u3j0n0dchevkz2qw2waa0w9jdlafu3b7ki3x.png";
                    }
                    // Every field used by the share dialog is assigned on each click before the
                    // dialog is shown.
                    shareInfoBean = ShareInfoBean.getInstance();
                    shareInfoBean.shareCover = sharedCover;
                    shareInfoBean.shareDesc = feedsBean.getShared_desc();
                    shareInfoBean.shareTitle = feedsBean.getShared_title();
                    shareInfoBean.shareLink = feedsBean.getShared_url();
                    shareInfoBean.shareInApp = false;
                    shareInfoBean.pageDetail = "app_feed_card";
                    shareInfoBean.title = "";
                    shareInfoBean.slugID = "" + feedsBean.getId();
                    // The share type depends on whether the current user posted this feed.
                    if (feedsBean.isPosted_by_current_user()) {
                        shareInfoBean.type = "mine";
                    } else {
                        shareInfoBean.type = "others";
                    }
                    shareInfoBean.position = "topic_feed";
                    mSharePresenter.showDialog(shareInfoBean);
                }
            }
        });
        //删除
        adapter.setDeleteClickListener(new AllDynamicAdapter.OnDeleteClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Deleting asks for confirmation first; cancelling closes the dialog with no
                // request.
                AlertDialog.Builder builder=new AlertDialog.Builder(getActivity(),R.style.AppCompatAlertDialogStyle);
                builder.setCancelable(true)
                        .setMessage("确定永久删除此条动态吗?")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The item's index is looked up again when the server answers and
                                // kept in a field, because delete() removes that index.
                                final FeedDetailResponse.FeedsBean deleteItem=dynamic.get(position);
                                // The server takes the feed id as a string.
                                presenter.deleteDynamic(""+deleteItem.getId())
                                        .subscribe(baseResponse -> {
                                                    deletePosition=dynamic.indexOf(deleteItem);
                                                    delete(baseResponse);
                                                },
                                                throwable -> deleteErr(throwable));
                            }

                        } )
                        .setNegativeButton("取消",null);
                builder.show();
            }
        });
    }

    /**
     * 初始化下拉刷新的样式
     */
    private void initRefreshView() {
        updateLoadSwiperefreshlayout.setColorSchemeResources(
                R.color.colorAccent, R.color.colorPrimary);
    }


    /**
     * Only a toast is shown; the list is left unchanged.
     */
    final void deleteErr(Throwable throwable) {
        ToastUtils.show(getActivity(),"删除失败");
    }
    /**
     * The whole list is redrawn; when deletePosition is -1 nothing is removed but the redraw still
     * happens.
     */
    final void delete(BaseResponse response) {
        ToastUtils.show(getActivity(),"删除成功");
        // Removes the index found when the server answered, if the item is still listed.
        if (deletePosition >= 0) {
            dynamic.remove(deletePosition);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Waits about one second on a background thread, then reloads page 1 on the UI thread through
     * the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ongetMessageEvent(TopicDynamicRefreshEvent event){
        new Thread(){
            @Override
            public void run() {
                try {
                    sleep(1000);
                    activity.runOnUiThread(() -> {
                        pagecount=1;
                        presenter.getTopicDetail(topicId,null,null,""+pagecount)
                                .subscribe(feedDetailResponse -> mostUpdateResponse(feedDetailResponse),
                                        throwable -> showErr(throwable));
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycles the share bitmap, if one is held, when the view goes away.
        if(shareBitmap != null){
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    /**
     * Undoes the increment made before the failed load-more, never going below 1. Example: a
     * request for page 3 fails, pagecount goes back to 2, and the next attempt sends 3 again.
     */
    final void getMoreErr(Throwable throwable) {
        if (pagecount > 1) {
            pagecount--;
        }
    }
    /**
     * Appends to the shared list and redraws the existing adapter, then updates hasMoreData from
     * this page.
     */
    final void getMoreDataResponse(FeedDetailResponse response) {
        List<FeedDetailResponse.FeedsBean> pageDynamic = response.getFeeds();
        dynamic.addAll(pageDynamic);
        adapter.notifyDataSetChanged();
        checkHasMoreData(pageDynamic,10);
    }
    /**
     * Any page shorter than defaultCount counts as the last one. Example with 10: a page of 7 sets
     * hasMoreData false, while exactly 10 keeps it true, so one more request goes out when the
     * total is a multiple of 10.
     */
    private void checkHasMoreData(List<FeedDetailResponse.FeedsBean> pageDynamic,
                                  int defaultCount) {
        if (pageDynamic.size() < defaultCount) {
            hasMoreData = false ;
        }else {
            hasMoreData=true;
        }
    }

    /**
     * Applies a like, unlike or reply-count change to each listed feed whose id matches the event,
     * then redraws the list.
     */
    public void onFeedDetailUpdateEvent(FeedDetailUpdateEvent event) {
        if(dynamic != null) {
            for(FeedDetailResponse.FeedsBean item : dynamic) {
                if(item.getId() == event.id) {
                    // A like adds 1 to the count and marks the feed liked; an unlike subtracts 1
                    // and clears the mark.
                    if(event.type == FeedDetailUpdateEvent.TYPE_USER_UP) {
                        item.setLikes_count(item.getLikes_count() + 1);
                        item.setLiked_by_current_user(true);
                    } else if(event.type == FeedDetailUpdateEvent.TYPE_USER_DOWN) {
                        item.setLikes_count(item.getLikes_count() - 1);
                        item.setLiked_by_current_user(false);
                    } else if(event.type == FeedDetailUpdateEvent.TYPE_RACE_REPLY || event.type == FeedDetailUpdateEvent.TYPE_USER_REPLY) {
                        item.replies_count = event.replyCount;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // A delete event also schedules a full reload after 800 ms.
            if(event.type == FeedDetailUpdateEvent.TYPE_USER_DELETE) {
                ViewUtils.runOnUIDelay(new Runnable() {
                    @Override
                    public void run() {
                        onRefreshData();
                    }
                },800);
            }
        }
    }


    @Subscribe public void onNetworkChangeEvent(NetworkChangeEvent event){
        // Only a reconnect triggers a reload of page 1; it also rearms the no-more-data Snackbar.
        if(event.hasConnect){
            pagecount=1;
            isFirstScroll = true;
            presenter.getTopicDetail(topicId,null,null,""+pagecount)
                    .subscribe(feedDetailResponse -> mostUpdateResponse(feedDetailResponse),
                            throwable -> showErr(throwable));
        }
    }

    /**
     * Same reload as a swipe refresh but without the network check; it also resets isFirstScroll.
     */
    private void onRefreshData(){
        pagecount=1;
        isFirstScroll = true;
        presenter.getTopicDetail(topicId,null,null,""+pagecount)
                .subscribe(feedDetailResponse -> mostUpdateResponse(feedDetailResponse),
                        throwable -> showErr(throwable));
    }
}
