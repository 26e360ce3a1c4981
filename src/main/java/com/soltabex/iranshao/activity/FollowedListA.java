/*
 * Shows a paged list of the users who follow a given user, loaded through FollowedListPresenter in
 * pages of 15. onCreate reads the user slug, gender and current-user flag from the intent, then
 * sets the title and the list, and attaches this view to the presenter. Each onResume reloads from
 * page 1. The presenter answers through showFollowedResponse, which replaces the list, or
 * showMoreFollowedResponse, which appends to it, and either may update hasMoreData. The scroll
 * listener reads hasMoreData to decide whether reaching the bottom fetches the next page.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.adapter.FollowedListRecyclerViewAdapter;
import com.soltabex.iranshao.adapter.RecycleViewDivider;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.FollowedUsersResponse;
import com.soltabex.iranshao.events.FinishPageEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.FollowedListPresenter;
import com.soltabex.iranshao.mvp.presenters.PersonalPagePresenter;
import com.soltabex.iranshao.mvp.views.FollowedListView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FollowedListA extends BaseA implements FollowedListView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @Inject
    FollowedListPresenter mPresenter;
    @Inject
    PersonalPagePresenter mPersonalPagePresenter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * This list is passed to the adapter in initRecyclerView; the show methods change its contents
     * in place and never reassign it.
     */
    List<FollowedUsersResponse.FollowersBean> followings = new ArrayList<>();
    private String mUserSlug;


    private FollowedListRecyclerViewAdapter mAdapter;
    /**
     * True while the last page received was full; checkHasMoreData sets it and the scroll listener
     * reads it.
     */
    private boolean hasMoreData = true;
    private int mPerPageCount = 15;
    private int mPageCount = 1;
    private String mAppbarTitle;
    /**
     * Limits the no-more-data Snackbar and is cleared once that notice has been shown.
     */
    private boolean isFirstScroll = true;
    private boolean mCurrentUser;
    private String mGender;

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // This branch fires only when scrolling stops and the list cannot move further down.
            // Example: page 1 returns 15 items, so hasMoreData is true; mPageCount becomes 2 and
            // page "2" of size "15" is requested.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && hasMoreData) {
                //滚动止底，加载下一页数据
                Snackbar.make(recyclerView, "加载更多...", Snackbar.LENGTH_SHORT).show();
                mPageCount++;
                mPresenter.getMoreFollowedList(mUserSlug, mPageCount + "", mPerPageCount + "");
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && !hasMoreData && isFirstScroll) {
                Snackbar.make(recyclerView, "没有更多数据", Snackbar.LENGTH_SHORT).show();
                isFirstScroll = false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followedlist);
        ButterKnife.bind(this);
        mUserSlug = getIntent().getStringExtra("user_slug");
        mGender = getIntent().getStringExtra("gender");
        // A missing extra defaults to true, so the screen treats the user as the current one
        // unless told otherwise.
        mCurrentUser = getIntent().getBooleanExtra("currentuser", true);
        initAppbar();
        initRecyclerView();
        mPresenter.attachView(this);
    }

    private void initAppbar() {
        if (mCurrentUser) {

            mAppbarTitle = "关注我的人";
        } else {
            // Any non-empty gender other than "male" picks the female wording; null, empty or
            // "male" pick the male one.
            if (mGender != null && !"".equals(mGender) && !"male".equals(mGender)) {
                mAppbarTitle = "关注她的人";
            } else {
                mAppbarTitle = "关注他的人";
            }
        }
        AppBarUtil.initAppBar(this, mAppbarTitle);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paging is reset before reloading, so returning to this screen starts again from the
        // first page, and showFollowedResponse replaces the list.
        mPageCount = 1;
        mPresenter.getFollowedList(mUserSlug, "" + mPageCount, "" + mPerPageCount);

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdapter = new FollowedListRecyclerViewAdapter(this, followings, 1);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setAdapter(mAdapter);
        mRecyclerview.addOnScrollListener(onScrollListener);//添加滚动事件
        mRecyclerview.addItemDecoration(new RecycleViewDivider(this, 1, 3, getResources().getColor(R.color.grey_700)));
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Posts a FinishPageEvent on the default EventBus before finishing this activity.
                EventBus.getDefault().post(new FinishPageEvent(288));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    public PersonalPagePresenter getPersonalPagePresenter() {
        return mPersonalPagePresenter;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds a user component from the app component plus activity and user-info modules, then
        // fills this activity's @Inject presenter fields.
        DaggerUserComponent
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .build()
                .inject(this);
    }

    @Override
    public void showFollowedResponse(FollowedUsersResponse response) {
        List<FollowedUsersResponse.FollowersBean> page = response.getFollowers();
        // An empty page shows an empty-state message chosen by current user and gender; any other
        // page hides the error view.
        if (page != null && page.size() == 0) {
            if (mCurrentUser) {
                errorDataEmptyWithTitle(5, "还没有跑友注意到你", "去动态页看看跑友们都在干什么");
            } else {
                if (mGender != null && !"".equals(mGender) && !"male".equals(mGender)) {
                    errorDataEmpty(5, "还没有跑友关注她");
                } else {
                    errorDataEmpty(5, "还没有跑友关注他");
                }
            }
        } else {
            errorViewHide();
        }
        // The list is replaced, not appended, because this response is for the first page.
        followings.clear();
        followings.addAll(page);
        mAdapter.notifyDataSetChanged();
        // A page shorter than 15 marks the end. For example, 9 items set hasMoreData to false,
        // while 15 items set it to true.
        checkHasMoreData(page, mPerPageCount);
    }

    @Override
    public void showMoreFollowedResponse(FollowedUsersResponse response) {
        List<FollowedUsersResponse.FollowersBean> pageFollowings = response.getFollowers();
        // The extra page is appended only when the response has a list and the current list
        // already holds items. Otherwise the page is dropped and hasMoreData keeps its value.
        if (pageFollowings != null && followings.size() != 0) {
            followings.addAll(pageFollowings);
            mAdapter.notifyDataSetChanged();
            checkHasMoreData(pageFollowings, mPerPageCount);
        }

    }

    @Override
    public void showErr(String msg) {
        // The list is cleared on any error. A retry is offered only when msg equals
        // ExceptionsHelper.NET_NULL, and the retry reloads from page 1.
        followings.clear();
        mAdapter.notifyDataSetChanged();
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(() -> {
                mPageCount = 1;
                mPresenter.getFollowedList(mUserSlug, "" + mPageCount, "" + mPerPageCount);
            });
        }
    }

    /**
     * This parameter shadows the followings field and refers only to the page just received.
     */
    private void checkHasMoreData(List<FollowedUsersResponse.FollowersBean> followings, int count) {
        if (followings.size() < count) {
            hasMoreData = false;
        } else {
            hasMoreData = true;
        }
    }

}
