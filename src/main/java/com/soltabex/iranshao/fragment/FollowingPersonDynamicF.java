/*
 * Shows a feed of statuses from people the user follows, together with recommended users, or only
 * a login panel when no user is logged in. Each load runs in two steps: recommended users are
 * fetched and split into two lists, and only then is the first page of statuses requested. That
 * page decides whether the status adapter or the empty-feed adapter is shown. Scrolling to the
 * bottom fetches further pages from the saved next id, guarded by the isFirstScroll and
 * hasMoreData flags. EventBus events from other screens change likes, replies, follow flags and
 * recommendation lists in place, with registration tied to onCreateView and onDestroyView.
 */
package com.soltabex.iranshao.fragment;

import android.content.DialogInterface;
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
import com.soltabex.iranshao.adapter.FollowingPersonStatusAdapter;
import com.soltabex.iranshao.adapter.RecycleViewDivider;
import com.soltabex.iranshao.adapter.TimeLineEmptyAdapter;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.bean.ShareInfoBean;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.BetweenStatusResponse;
import com.soltabex.iranshao.entities.TimeLineResponse;
import com.soltabex.iranshao.events.DeleteRecommondUsersEvent;
import com.soltabex.iranshao.events.FeedDetailUpdateEvent;
import com.soltabex.iranshao.events.FollowUserEvent;
import com.soltabex.iranshao.events.NetworkChangeEvent;
import com.soltabex.iranshao.interfaces.StatusDeleteListener;
import com.soltabex.iranshao.interfaces.StatusShareListener;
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

public class FollowingPersonDynamicF  extends BaseRefreshF implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.ll_login)
    LinearLayout mLlLogin;

    /**
     * Cursor for the next page, taken from the last status response and sent as a string to
     * loadMoreFollowPersonDynamic.
     */
    int mNextId ;
    MainActivity mActivity;
    /**
     * Page size sent with every status request and compared against each returned page in
     * checkHasMoreData.
     */
    int limit = 15;
    boolean hasMoreData = true;
    /**
     * Lets the scroll listener act once per arrival at the bottom. It is cleared when a load
     * starts or the end message shows. It is set again by a refresh, a load-more reply or a
     * load-more error.
     */
    boolean isFirstScroll = true;
    /**
     * Full recommended-user list. dealRecommondData fills the two part lists from it, so they hold
     * the same UsersBean objects.
     */
    private List<BetweenStatusResponse.UsersBean> recommondUsers = new ArrayList<>();
    private List<BetweenStatusResponse.UsersBean> recommondUsersPartOne = new ArrayList<>();
    private List<BetweenStatusResponse.UsersBean> recommondUsersPartTwo = new ArrayList<>();
    /**
     * This list instance is the one passed to statusAdapter, and the code clears and refills it
     * rather than assigning a new list.
     */
    List<TimeLineResponse.StatusesBean> statuses = new ArrayList<>();

    private FollowingPersonStatusAdapter statusAdapter;
    private TimeLineEmptyAdapter emptyAdapter;
    private boolean isVisible;
    private boolean isPrepared;
    private View mView;

    /**
     * Opens the register-or-login screen with a tracking object. The view binder wires it to
     * btn_login through a debouncing listener.
     */
    @OnClick(R.id.btn_login) void login(){
        Router.toRegisterOrLoginA(mActivity, new TrackWithRunnable(272,"app_activity_page_login",null));
    }
    private SharePresenter mSharePresenter;
    private ShareInfoBean shareInfoBean;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_followingperson_dynamic,container,false);
        // Fills the @BindView fields from mView; every view access below depends on this running
        // first.
        ButterKnife.bind(this, mView);

        /** 某些动作如点赞/取消点赞 会影响动态详情中的 某个动态的信息 也会影响到 该tab页的动态 */
        EventBus.getDefault().register(this);
        // The cast requires the hosting activity to be MainActivity, which supplies the login
        // check, presenters and routing.
        mActivity = (MainActivity) getActivity();
        // Only the logged-in branch creates the adapters, divider, refresh listener and share
        // presenter. Otherwise the login panel replaces the list.
        if(mActivity.isLogin()){
            initRecyclerview();
            initRefreshView();
            mSharePresenter = mActivity.getSharePresenter();
            mSharePresenter.bindActivity(mActivity);

        }else {
            mLlLogin.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        }

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first load starts here. It requests recommended users, and betweenStatusResponse
        // then chains to the first status page.
        if(mActivity.isLogin()){
            mActivity.getFeedsPresenter().getBetweenStatus()
                    .subscribe(response-> betweenStatusResponse(response)
                            , error-> betweenStausErr(error));
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records visibility and calls the onVisible or onInvisible hook, whose bodies are empty
        // here.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {

    }

    protected void lazyLoad() {

    }

    protected void onInvisible() {

    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerview(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        // Both adapters receive the same part-one list; statusAdapter also receives statuses and
        // part two.
        emptyAdapter = new TimeLineEmptyAdapter(mActivity, recommondUsersPartOne);
        statusAdapter = new FollowingPersonStatusAdapter(mActivity, statuses,recommondUsersPartOne,recommondUsersPartTwo);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.addItemDecoration(new RecycleViewDivider(
                mActivity, LinearLayoutManager.VERTICAL, 15, getResources().getColor(R.color.grey_700)));
        mRecyclerview.setLayoutManager(layoutManager);

        statusAdapter.setOnShareListener(
                new StatusShareListener() {
                    @Override
                    public void onShare(int id) {
                        // Scans every status for the id. For each match it fills the bean from
                        // ShareInfoBean.getInstance with that status's share fields and opens the
                        // share dialog through mSharePresenter.
                        for (int i = 0; i < statuses.size(); i++) {
                            TimeLineResponse.StatusesBean share = statuses.get(i);
                            if (share.getId() == id){
                                String sharedCover = share.getShared_cover();

                                // A fixed fallback image is used when the status has no shared
                                // cover.
                                if (sharedCover == null) {
                                    sharedCover =
                                            "http://images.example/photo/image/not8u3j0n0dchevkz2qw2waa0w9jdlafu3b7ki3x.png";
                                }

                                shareInfoBean = ShareInfoBean.getInstance();
                                shareInfoBean.shareCover = sharedCover;
                                shareInfoBean.shareDesc = share.getShared_desc();
                                shareInfoBean.shareTitle = share.getShared_title();
                                shareInfoBean.shareLink = share.getShared_url();
                                shareInfoBean.shareInApp = false; // 默认站外
                                //关注标尺赛页面
                                shareInfoBean.pageDetail = "app_feed_card";
                                shareInfoBean.title = "";
                                // The id is carried as text, for example 42 becomes "42".
                                shareInfoBean.slugID = "" + id;
                                // The type depends on whether the current user posted the status.
                                if (share.isPosted_by_current_user()){
                                    shareInfoBean.type = "mine";   // 自己
                                }else {
                                    shareInfoBean.type = "others"; // 他人
                                }
                                shareInfoBean.position = "follow_race_feed"; // 跑圈_关注

                                mSharePresenter.showDialog(shareInfoBean);
                            }
                        }
                    }
                });

        // 分享的删除
        statusAdapter.setOndeleteListener(new StatusDeleteListener()
            {
                @Override
                public void onDelete(int id) {

                    // Asks for confirmation first. Nothing is deleted when the dialog is closed by
                    // the negative button or by cancelling.
                    android.support.v7.app.AlertDialog.Builder builder =
                            new android.support.v7.app.AlertDialog.Builder(mActivity, R.style.AppCompatAlertDialogStyle);

                    builder.setCancelable(true)
                            .setMessage("确定永久删除此条动态吗?")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                   // 删除这个item
                                    for (int i = 0; i < statuses.size(); i++) {
                                        TimeLineResponse.StatusesBean delete = statuses.get(i);
                                        if (delete.getId() == id){
                                            // 调用删除接口
                                            mActivity.getFeedsPresenter().deleteDynamic(""+id)
                                                    .subscribe(response-> {
                                                                statuses.remove(   // 在循环中 remove 这样不好
                                                                        delete
                                                                );
                                                                deleteSuccess(response);
                                                            }
                                                            ,error-> deleteErr(error));
                                        }
                                    }
                                }
                            }).setNegativeButton("取消",null
                    );
                    builder.show();

                }
            });
    }

    // 动态删除失败
    final void deleteErr(Throwable throwable){
        // A failed delete leaves statuses unchanged; the error goes to ExceptionsHelper with the
        // activity as context.
        ExceptionsHelper.getInstance().handler(mActivity,throwable);
    }

    /**
     * 删除成功的回调
     * @param response
     */
    final void deleteSuccess(BaseResponse response){

        // When the last status is gone, the list switches to the empty-feed adapter with
        // recommendations; otherwise the status adapter just redraws.
        if (statuses.size() == 0){
            mRecyclerview.setAdapter(emptyAdapter);
            emptyAdapter.notifyDataSetChanged();
        }else {
            statusAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化下拉刷新布局
     */
    private void initRefreshView(){
        // Pull-to-refresh calls onRefresh on this fragment.
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setColorSchemeResources(R.color.colorAccent,R.color.colorPrimary);
    }

    /**
     * checkHasMoreData 检查是否还有更多数据
     * @param pageStatus
     * @param limit
     */
    private void checkHasMoreData(List<TimeLineResponse.StatusesBean> pageStatus, int limit) {
        // A page shorter than limit is the last one. With limit 15, a page of 12 clears
        // hasMoreData and a page of 15 keeps it set.
        if (pageStatus.size() < limit){
            hasMoreData = false;
        }else {
            hasMoreData = true;
        }
    }

    @Override
    public void onRefresh() {
        // Without a network no request is sent; the spinner stops at once and a toast is shown.
        if(NetUtils.checkIfHasNetwork(getContext())){
            mActivity.getFeedsPresenter().getBetweenStatus()
                    .subscribe(response-> betweenStatusResponse(response)
                            , error-> betweenStausErr(error));
        }else {
            mSwiperefreshlayout.setRefreshing(false);
            ToastUtils.show(getActivity(),"网络异常，请检查您的网络");
        }
    }

    /**
     * 标尺赛推荐好友的数据
     * @param response
     */
    final void betweenStatusResponse(BetweenStatusResponse response){
        // Stops the spinner and re-arms the bottom trigger before rebuilding recommendations. The
        // status request is sent only after recommendations arrive, with a null cursor and limit
        // "15".
        mSwiperefreshlayout.setRefreshing(false);
        isFirstScroll = true;
        // All three lists are cleared first, so a repeated refresh does not append duplicates to
        // earlier results.
        recommondUsers.clear();
        recommondUsersPartOne.clear();
        recommondUsersPartTwo.clear();
        recommondUsers.addAll(response.getUsers());
        dealRecommondData(recommondUsers);

        // 获取跟随着动态的数据
        mActivity.getFeedsPresenter().getFollowPersonDynamic(null,""+limit)
                .subscribe(response1-> FollowingPersonResponse(response1)
                        ,error -> showErr(error));
    }

    /**
     * 推荐数据网络出错
     * @param throwable
     */
    final void betweenStausErr(Throwable throwable){
        // Only a no-network error offers a retry, which reruns onRefresh through errorNetNull;
        // other error types only stop the spinner.
        mSwiperefreshlayout.setRefreshing(false);
        String s = ExceptionsHelper.getInstance()
                .throwableType(throwable);
        if (ExceptionsHelper.NET_NULL.equals(s)){
            errorNetNull(()->onRefresh());
        }
    }

    /**
     * 跟随着的动态
     * @param response
     */
    final void FollowingPersonResponse(TimeLineResponse response){
        // The first page replaces the whole list instead of appending to it.
        statuses.clear();
        List<TimeLineResponse.StatusesBean> pageStatus = response.getStatuses();   // 当前页纪录
        statuses.addAll(pageStatus);
        // With an empty result the scroll listener is removed and the empty-feed adapter shown.
        // Otherwise the status adapter is set, the listener added, and the cursor and more-data
        // flag saved.
        if (statuses.size() == 0){
            mRecyclerview.removeOnScrollListener(onScrollListener);
            if (recommondUsers == null || recommondUsers.size() < 0 ) {
            }else {
                mRecyclerview.setAdapter(emptyAdapter);
                emptyAdapter.notifyDataSetChanged();
            }
        }else {

            mRecyclerview.setAdapter(statusAdapter);
            statusAdapter.notifyDataSetChanged();
            // 处理recyclerview 监听事件
            mRecyclerview.addOnScrollListener(onScrollListener);
            mNextId = response.getNext_id(); // 保存下一页id
            checkHasMoreData(pageStatus,limit);
        }

    }

    /**
     * 出错处理
     * @param throwable
     */
    final void showErr(Throwable throwable) {
        // Handles first-page failures: stops the spinner before reporting the error.
        throwable.printStackTrace();
        mSwiperefreshlayout.setRefreshing(false);
        ExceptionsHelper.getInstance().handler(getContext(),throwable);
    }

    // 处理推荐的展示
    private void dealRecommondData(List<BetweenStatusResponse.UsersBean>recommondUsers){
        // Splits only when there are more than six users: the first six go to part one and the
        // rest to part two. For example, 10 users give lists of 6 and 4. With six or fewer,
        // neither part receives anything.
        if (recommondUsers.size()>6){
            for (int i = 0; i < 6; i++) {
                BetweenStatusResponse.UsersBean usersBean = recommondUsers.get(i);
                recommondUsersPartOne.add(usersBean);
            }

            for (int i = 6; i < recommondUsers.size(); i++) {
                BetweenStatusResponse.UsersBean usersBean = recommondUsers.get(i);
                recommondUsersPartTwo.add(usersBean);
            }
        }
    }

    /**
     *   设置监听事件,(1)防止数据过少造成的连续拉取  (2)根据item数量加载是否有更多数据
     */

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            boolean hasNetwork = NetUtils.checkIfHasNetwork(getContext());
            // Acts only when scrolling stops with no room left below (canScrollVertically(1) is
            // false) and isFirstScroll is set.
            if(newState == RecyclerView.SCROLL_STATE_IDLE
                    && !recyclerView.canScrollVertically(1)
                    && hasMoreData && isFirstScroll) {

                // With a network it shows a snackbar, clears isFirstScroll so later idle events
                // start no second request, and loads the page after mNextId. Offline it only shows
                // a toast and leaves isFirstScroll set, so a later scroll retries.
                if(hasNetwork){
                    // 更多数据可加载,提示加载更多
                    Snackbar.make(recyclerView,"加载更多...",Snackbar.LENGTH_SHORT).show();

                    isFirstScroll = false;

                    mActivity.getFeedsPresenter().loadMoreFollowPersonDynamic("" + mNextId,""+limit)
                            .subscribe(response-> LoadMoreResponse(response)
                                    ,error-> loadMoreErr(error));
                }else {
                    ToastUtils.show(getActivity(),"网络异常，请检查您的网络!");
                }

            }else if(newState == RecyclerView.SCROLL_STATE_IDLE
                    && !recyclerView.canScrollVertically(1)
                    && !hasMoreData && isFirstScroll) {

                // 无更多数据
                if(hasNetwork){
                    Snackbar.make(recyclerView,"没有更多数据",Snackbar.LENGTH_SHORT).show();
                    isFirstScroll = false;
                }else {
                    ToastUtils.show(getActivity(),"网络异常，请检查您的网络!");
                }
            }
        }
    };

    /**
     * 拉取更多动态
     */

    final void LoadMoreResponse(TimeLineResponse response){
        // Re-arms the bottom trigger, stores the new cursor and appends the page. An empty page
        // adds nothing but still clears hasMoreData, since 0 < limit.
        isFirstScroll = true;
        List<TimeLineResponse.StatusesBean> pageStatus = response.getStatuses();
        mNextId = response.getNext_id(); // 保存下一页id

        if(pageStatus.size()>0){
            statuses.addAll(pageStatus);
            statusAdapter.notifyDataSetChanged();
        }
        checkHasMoreData(pageStatus,limit);

    }

    /**
     * 加载更多出错处理
     * @param throwable
     */
    final void loadMoreErr(Throwable throwable){
        // Re-arms the bottom trigger, so reaching the end again retries with the same mNextId.
        isFirstScroll = true;
        ExceptionsHelper.getInstance().handler(getContext(),throwable);
    }


    /**
     * 接受从theme详情页面传来的event, 从而点赞,取消点赞,评论,删除动态
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedDetailUpdateEvent(FeedDetailUpdateEvent event) {
        // A like adds one to the count and an unlike subtracts one. Either reply type replaces the
        // count with event.replyCount. Items with other ids are untouched.
        if (statuses != null) {
            for (TimeLineResponse.StatusesBean item : statuses) { // 循环所有item
                // 找到当前对应item
                if (item.getId() == event.id) {
                    if (event.type == FeedDetailUpdateEvent.TYPE_USER_UP) {

                        item.setLikes_count(item.getLikes_count() + 1);
                        item.setLiked_by_current_user(true);

                    } else if (event.type == FeedDetailUpdateEvent.TYPE_USER_DOWN) {
                        item.setLikes_count(item.getLikes_count() - 1);
                        item.setLiked_by_current_user(false);

                    } else if (event.type == FeedDetailUpdateEvent.TYPE_RACE_REPLY || event.type == FeedDetailUpdateEvent.TYPE_USER_REPLY) {
                        // 评论数变化
                        item.setReplies_count(event.replyCount);

                    }
                }
            }

            statusAdapter.notifyDataSetChanged();

            // A delete made in the detail screen is not removed locally; instead the whole feed
            // reloads through onRefreshData after an 800 ms delay.
            if(event.type == FeedDetailUpdateEvent.TYPE_USER_DELETE){
                ViewUtils.runOnUIDelay(new Runnable() {
                    @Override
                    public void run() {
                        //在动态详情页删除动态， 刷新列表
                        onRefreshData();
                    }
                }, 800);
            }
        }
    }


    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onFollowUpdateEvent(FollowUserEvent event){


        // The follow flag is set on the UsersBean objects in recommondUsers, the same objects held
        // by the part lists. Only the adapter in use needs a redraw: statusAdapter when statuses
        // exist, emptyAdapter otherwise.
        if(statuses.size() > 0) {
            for (int i = 0; i < recommondUsers.size(); i++) {

                BetweenStatusResponse.UsersBean user = recommondUsers.get(i);
                if (event.getUserSlug().equals(user.getSlug())) {
                    user.setFollowed_by_current_user(event.isFollowedByCurrentUser()); // 设置关注状态
                }
            }
            statusAdapter.notifyDataSetChanged();

        }else {
            for (int i = 0; i < recommondUsers.size(); i++) {
                BetweenStatusResponse.UsersBean user = recommondUsers.get(i);
                if (event.getUserSlug().equals(user.getSlug())) {
                    user.setFollowed_by_current_user(event.isFollowedByCurrentUser()); // 设置关注状态
                }
            }
            emptyAdapter.notifyDataSetChanged();
        }
    }

    // 删除某个推荐用户
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onDeleteRecommondEvent(DeleteRecommondUsersEvent event){
        // position indexes the part list named by type. A null type means the empty-feed view is
        // showing, which lists part one through emptyAdapter.
        int position = event.getPosition();
        String type = event.getType();

             /* 如果type 是null 无匹配条件 表示正在显示emptyAdapter的数据
                如果type 是 one 则recommondUsersPartOne 集合删除position
                如果type 是 two 则recommondUsersPartTwo 集合删除position
              */
        if (type != null){
            if ("part_one".equals(type)){
                recommondUsersPartOne.remove(position);
                statusAdapter.notifyDataSetChanged();
            }else if ("part_two".equals(type)){
                recommondUsersPartTwo.remove(position);
                statusAdapter.notifyDataSetChanged();
            }
        }else {
            recommondUsersPartOne.remove(position);
            emptyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters from EventBus to match the registration in onCreateView, so events stop
        // reaching this fragment after onDestroyView.
        super.onDestroyView();
        /** 取消events 注册 */
        EventBus.getDefault().unregister(this);

    }

    /**
     * 重新加载数据
     */
    private void onRefreshData(){
        // Follows the same flow as onRefresh; it is used after a status is deleted in the detail
        // screen.
        if(NetUtils.checkIfHasNetwork(getContext())){
            //重新加载标尺赛跟随着数据
            mActivity.getFeedsPresenter().getBetweenStatus()
                    .subscribe(response-> betweenStatusResponse(response)
                            , error-> betweenStausErr(error));
        }else {
            mSwiperefreshlayout.setRefreshing(false);
            ToastUtils.show(getActivity(),"网络异常，请检查您的网络");
        }
    }

    /**
     * 监听网络变化 如果网络恢复连接并且已登录时重新加载数据
     * @param event
     */
    @Subscribe
    public  void onNetworkChangeEvent(NetworkChangeEvent event){
        // Subscribed without a thread mode, so EventBus delivers it on the posting thread. On
        // reconnect while logged in, it starts the same reload of recommendations and then
        // statuses.
        if(event.hasConnect){
            if(mActivity.isLogin()){
                mActivity.getFeedsPresenter().getBetweenStatus()
                        .subscribe(response-> betweenStatusResponse(response)
                                , error-> betweenStausErr(error));
            }
        }
    }
}
