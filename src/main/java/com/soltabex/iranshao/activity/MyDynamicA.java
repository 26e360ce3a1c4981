/*
 * Screen that lists one user's feed statuses, paged from a presenter into a RecyclerView with
 * pull-to-refresh. onCreate binds views, registers with EventBus, reads the user slug from the
 * intent and builds the list, then attaches the presenter and loads the first page; the presenter
 * answers through the myDynamicView callbacks. The statuses list is handed to the adapter, and
 * every callback changes it in place and then calls notifyDataSetChanged. Scrolling to the bottom
 * requests the next page keyed by the last item's id, and EventBus updates from other screens
 * patch like and reply counts in place.
 */
package com.soltabex.iranshao.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.adapter.MineDynamicRecyclerAdapter;
import com.soltabex.iranshao.adapter.RecycleViewDivider;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.bean.ShareInfoBean;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.TimeLineResponse;
import com.soltabex.iranshao.events.FeedDetailUpdateEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.interfaces.StatusDeleteListener;
import com.soltabex.iranshao.interfaces.StatusShareListener;
import com.soltabex.iranshao.mvp.presenters.MyDynamicPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.mvp.views.myDynamicView;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDynamicA extends BaseA implements myDynamicView, SwipeRefreshLayout.OnRefreshListener {

    private MineDynamicRecyclerAdapter adapter;

    @Inject
    MyDynamicPresenter presenter;
    @Inject
    UserPresenter userPresenter;
    @Inject
    VoteUpDownPresenter mVoteUpDownPresenter;
    @BindView(R.id.appbar_title)
    TextView appbarTitle;
    @Inject
    SharePresenter mSharePresenter;
    private Bitmap shareBitmap;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    private String mUserSlug;
    /**
     * Backing list passed to the adapter at construction; callbacks change it in place with clear,
     * addAll and remove, then notify the adapter.
     */
    List<TimeLineResponse.StatusesBean> statuses = new ArrayList<>();
    /**
     * Set by checkHasMoreData after each page: false once a page comes back with fewer than 10
     * items, which stops further load-more requests.
     */
    private boolean hasMoreData = true;
    /**
     * Lets the no-more-data snackbar appear only once; nothing sets it back to true.
     */
    private boolean isFirstScrollToFoot = true;
    /**
     * True while a load-more request is in flight, so repeated bottom scrolls send no duplicate
     * request; cleared by getMoreResponse or showGetMoreErr.
     */
    private boolean isLoadingMore = false;
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger user component from the app component and injects the four @Inject
        // presenters into this activity.
        DaggerUserComponent
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dynamica);
        // Views are bound before the init methods below use recyclerview and swiperefreshlayout,
        // and the presenter is attached before initData so that its response can reach this view.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mUserSlug = getIntent().getStringExtra("user_slug");
        initAppBar();
        initRecyclerView();
        initRefreshView();
        presenter.attachView(this);
        initData();
        mSharePresenter.bindActivity(this);
    }

    private void initData() {
        // An empty second argument requests the first page; load-more passes the last item's id in
        // that position instead.
        presenter.getStatus(mUserSlug, "");
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate so EventBus stops delivering events to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        presenter.onStop();
        super.onDestroy();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new MineDynamicRecyclerAdapter(this,statuses);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(onScrollListener);
        recyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 15, getResources().getColor(R.color.grey_700)));
        adapter.notifyDataSetChanged();
        adapter.setOnShareListener(new StatusShareListener() {
            @Override
            public void onShare(int id) {
                // Finds the status with the tapped id and copies its share fields into the single
                // ShareInfoBean instance before opening the share dialog; a missing cover falls
                // back to a default image.
                for (int i = 0; i < statuses.size(); i++) {
                    TimeLineResponse.StatusesBean share = statuses.get(i);
                    if (share.getId() == id) {
                        String sharedCover = share.getShared_cover();
                        if (sharedCover == null) {
                            sharedCover = "http://pic.example/photo/image/default_share_cover.png";
                        }
                        ShareInfoBean shareInfoBean = ShareInfoBean.getInstance();
                        shareInfoBean.shareCover = sharedCover;
                        shareInfoBean.shareDesc = share.getShared_desc();
                        shareInfoBean.shareTitle = share.getShared_title();
                        shareInfoBean.shareLink = share.getShared_url();
                        shareInfoBean.shareInApp = false;
                        shareInfoBean.pageDetail = "app_feed_card";
                        shareInfoBean.title = "";
                        shareInfoBean.slugID = share.getId() + "";
                        // Marks the share as the viewer's own status or someone else's, based on
                        // isPosted_by_current_user.
                        if (share.isPosted_by_current_user()) {
                            shareInfoBean.type = "mine";
                        } else {
                            shareInfoBean.type = "others";
                        }
                        shareInfoBean.position = "user_profile_feed";
                        mSharePresenter.showDialog(shareInfoBean);
                    }
                }
            }
        });
        adapter.setOndeleteListener(new StatusDeleteListener() {
            @Override
            public void onDelete(int id) {
                // Asks for confirmation first; only the positive button deletes, and the negative
                // one just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(MyDynamicA.this, R.style.AppCompatAlertDialogStyle);
                builder.setCancelable(true)
                        .setMessage("确定永久删除此条动态吗?")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends the delete request and drops the item from the local list
                                // at once, without waiting for the server; delete or deleteErr
                                // reports the outcome later.
                                presenter.deleteDynamic(id + "");
                                for (int i = 0; i < statuses.size(); i++) {
                                    if (statuses.get(i).getId() == id) {
                                        statuses.remove(i);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton("取消", null);
                builder.show();
            }
        });
    }

    private void initRefreshView() {
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private void initAppBar() {
        AppBarUtil.initAppBar(this, "动态");
    }

    @Override
    public void showStatusResponse(TimeLineResponse userStatusResponse) {
        // Replaces the whole list with the first page; a response whose isSuccess is false changes
        // nothing here.
        boolean success = userStatusResponse.isSuccess();
        if (success) {
            List<TimeLineResponse.StatusesBean> pageDynamic = userStatusResponse.getStatuses();
            statuses.clear();
            statuses.addAll(pageDynamic);
            adapter.notifyDataSetChanged();
            swiperefreshlayout.setRefreshing(false);
            // With a page size of 10, a first page of 7 items sets hasMoreData to false, so
            // reaching the bottom shows the no-more-data snackbar instead of requesting more.
            checkHasMoreData(pageDynamic, 10);
            // An empty first page shows the empty-state view; otherwise any error view is hidden
            // and the list is made visible.
            if (statuses != null && statuses.size() == 0 ) {
                errorDataEmptyWithTitle(6,"你还没有发布过动态哦", "快来记录参赛经历，训练打卡，参与话题活动吧");
            } else {
                errorViewHide();
                recyclerview.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showErr(String msg) {
        // Only the no-network message shows a retry view, which reloads the first page. Other
        // messages only stop the refresh spinner.
        swiperefreshlayout.setRefreshing(false);
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(() -> initData());
        }
    }

    @Override
    public void getMoreResponse(TimeLineResponse userStatusResponse) {
        // Cleared before the success check, so a failed response still allows the next load-more
        // attempt.
        isLoadingMore = false;
        boolean success = userStatusResponse.isSuccess();
        if (success) {
            List<TimeLineResponse.StatusesBean> pagestatuses = userStatusResponse.getStatuses();
            // Appends rather than replaces, extending the list that showStatusResponse loaded.
            statuses.addAll(pagestatuses);
            adapter.notifyDataSetChanged();
            checkHasMoreData(pagestatuses, 10);
        }

    }

    @Override
    public void showGetMoreErr() {
        isLoadingMore = false;
    }

    @Override
    public void delete(BaseResponse baseResponse) {
        // Called after the server confirms a delete. The dialog handler already removed the item
        // from the local list, so this only refreshes the view. If that removal emptied the list,
        // it shows the empty-state view and hides the list.
        ToastUtils.show(this,"删除成功");
        adapter.notifyDataSetChanged();
        if (statuses.size() == 0) {
            if (statuses != null && statuses.size() == 0) {
                errorDataEmptyWithTitle(6, "你还没有发布过动态哦", "快来记录参赛经历，训练打卡，参与话题活动吧");
            } else {
                errorViewHide();
            }
            recyclerview.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void deleteErr() {
        ToastUtils.show(this, "删除失败");
        // Reloads the first page so that an item removed locally before the failed request shows
        // again.
        initData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page; the spinner is stopped by showStatusResponse on
        // success or by showErr.
        presenter.getStatus(mUserSlug, "");
    }
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (statuses != null) {
                // Fires only when scrolling has stopped and the list cannot scroll further down,
                // that is, when the last row is reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && hasMoreData) {
                    if (isLoadingMore) {
                        return;
                    }
                    Snackbar.make(recyclerView,"加载更多...",Snackbar.LENGTH_SHORT).show();
                    int size = statuses.size();
                    // The last loaded item's id is the cursor for the next page.
                    int id = statuses.get(size - 1).getId();
                    isLoadingMore = true;
                    presenter.getMoreStatus(mUserSlug, id + "");
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && !hasMoreData && isFirstScrollToFoot){
                    Snackbar.make(recyclerView,"没有更多数据",Snackbar.LENGTH_SHORT).show();
                    isFirstScrollToFoot = false;
                }
            }
        }
    };

    /**
     * Treats a page shorter than count as the last page: with count 10, a page of 10 keeps
     * hasMoreData true and a page of 9 sets it false.
     */
    private void checkHasMoreData(List<TimeLineResponse.StatusesBean> pageDynamic, int count) {
        if (pageDynamic.size() < count) {
            hasMoreData = false;
        } else {
            hasMoreData = true;
        }
    }
    /**
     * Exposes the injected vote presenter to code outside this activity.
     */
    public VoteUpDownPresenter getVoteUpDownPresenter() {
        return mVoteUpDownPresenter;
    }

    /**
     * Runs on the main thread and patches the matching status in place. An up vote adds one like
     * and a down vote removes one. A reply event sets the reply count from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedDetailUpdateEvent(FeedDetailUpdateEvent event) {
        if (statuses != null) {
            for (TimeLineResponse.StatusesBean item : statuses) {
                if (item.getId() == event.id) {
                    if (event.type == FeedDetailUpdateEvent.TYPE_USER_UP) {
                        item.setLikes_count(item.getLikes_count() + 1);
                        item.setLiked_by_current_user(true);
                    } else if (event.type == FeedDetailUpdateEvent.TYPE_USER_DOWN) {
                        item.setLikes_count(item.getLikes_count() - 1);
                        item.setLiked_by_current_user(false);
                    } else if (event.type == FeedDetailUpdateEvent.TYPE_RACE_REPLY
                            || event.type == FeedDetailUpdateEvent.TYPE_USER_REPLY) {
                        item.setReplies_count(event.replyCount);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // A delete event schedules a first-page reload 800 ms later through
            // ViewUtils.runOnUIDelay.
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

    private void onRefreshData() {
        // Reloads only when a network is available; otherwise it stops the refresh spinner and
        // shows a network-error toast.
        if (NetUtils.checkIfHasNetwork(MainApplication.getContext())) {
            presenter.getStatus(mUserSlug, "");
        } else {
            swiperefreshlayout.setRefreshing(false);
            ToastUtils.show(this, "网络异常，请检查您的网络!");
        }
    }
}
