/*
 * Shows a paged list of the users a given user follows, loaded through FollowingListPresenter in
 * pages of 15. onCreate reads the user slug, gender and current-user flag from the intent, then
 * sets the title and the list, and attaches this view. Each onResume reloads from page 1. The
 * presenter answers through showFollowingResponse, which replaces the list, or
 * showMoreFollowingResponse, which appends to it. Both update hasMoreData, and the scroll listener
 * reads it to decide whether reaching the bottom fetches another page.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.adapter.FollowListRecyclerViewAdapter;
import com.soltabex.iranshao.adapter.RecycleViewDivider;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.FollowingUsersResponse;
import com.soltabex.iranshao.events.FinishPageEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.FollowingListPresenter;
import com.soltabex.iranshao.mvp.presenters.PersonalPagePresenter;
import com.soltabex.iranshao.mvp.views.FollowingListView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FollowingListA extends BaseA implements FollowingListView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @Inject
    FollowingListPresenter mPresenter;
    @Inject
    PersonalPagePresenter mPersonalPagePresenter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.emptymsg)
    TextView mEmptymsg;
    @BindView(R.id.emptyLayout)
    LinearLayout mEmptylayout;
    /**
     * This list is passed to the adapter; the show methods edit its contents in place and never
     * reassign it.
     */
    List<FollowingUsersResponse.FollowingsBean> followings = new ArrayList<>();
    private String mUserSlug;


    private FollowListRecyclerViewAdapter mAdapter;
    /**
     * True while the last page received held a full 15 items; checkHasMoreData sets it.
     */
    private boolean hasMoreData = true;
    private int mPerPageCount = 15;
    private int mPageCount = 1;
    private String mAppbarTitle;
    private boolean mCurrentUser;
    /**
     * Lets the no-more-data Snackbar show once; it is cleared after the first showing.
     */
    private boolean isFirstScroll = true;
    private String mGender;

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // This branch runs when scrolling settles at the bottom. Example: page 1 held 15
            // items, so mPageCount goes to 2 and page "2" of size "15" is requested.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && hasMoreData) {
                //滚动止底，加载下一页数据
                Snackbar.make(recyclerView, "加载更多...", Snackbar.LENGTH_SHORT).show();
                mPageCount++;
                mPresenter.getMoreFollowingPlanList(mUserSlug, mPageCount + "", mPerPageCount + "");
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && !hasMoreData && isFirstScroll) {
                Snackbar.make(recyclerView, "没有更多数据", Snackbar.LENGTH_SHORT).show();
                isFirstScroll = false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followinglist);
        ButterKnife.bind(this);
        mUserSlug = getIntent().getStringExtra("user_slug");
        mGender = getIntent().getStringExtra("gender");
        // When the extra is absent, the screen treats the user as the current user.
        mCurrentUser = getIntent().getBooleanExtra("currentuser", true);
        initAppbar();
        initRecyclerView();
        mPresenter.attachView(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paging is reset so each return to this screen reloads page 1 and replaces the list.
        mPageCount = 1;
        mPresenter.getFollowingPlanList(mUserSlug, "" + mPageCount, "" + mPerPageCount);


    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter gets 0 for the current user and 1 otherwise.
        if (mCurrentUser) {
            mAdapter = new FollowListRecyclerViewAdapter(this, followings, 0);
        } else {
            mAdapter = new FollowListRecyclerViewAdapter(this, followings, 1);
        }
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setAdapter(mAdapter);
        mRecyclerview.addOnScrollListener(onScrollListener);//添加滚动事件
        mRecyclerview.addItemDecoration(new RecycleViewDivider(this, 1, 3, getResources().getColor(R.color.grey_700)));
        mAdapter.notifyDataSetChanged();
    }


    private void initAppbar() {
        if (mCurrentUser) {
            mAppbarTitle = "我关注的人";
        } else {
            // A non-empty gender other than "male" gives the female title; null, empty or "male"
            // give the male title.
            if (mGender != null && !"".equals(mGender) && !"male".equals(mGender)) {
                mAppbarTitle = "她关注的人";
            } else {
                mAppbarTitle = "他关注的人";
            }
        }
        AppBarUtil.initAppBar(this, mAppbarTitle);

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Posts a FinishPageEvent on the default EventBus, then closes this activity.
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
        // Builds a user component from the app component and modules, and injects both presenter
        // fields.
        DaggerUserComponent
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .build()
                .inject(this);
    }


    @Override
    public void showFollowingResponse(FollowingUsersResponse response) {
        List<FollowingUsersResponse.FollowingsBean> page = response.getFollowings();
        // An empty page shows an empty-state message picked by current user and gender; any other
        // page hides the error view.
        if (page != null && page.size() == 0) {

            if (mCurrentUser) {
                errorDataEmptyWithTitle(5, "还没有关注任何人", "去动态页瞧瞧，发现感兴趣的跑友");

            } else {
                if (mGender != null && !"".equals(mGender) && !"male".equals(mGender)) {
                    errorDataEmpty(5, "她还没有关注其他跑友");
                } else {
                    errorDataEmpty(5, "他还没有关注其他跑友");
                }
            }
        } else {
            errorViewHide();
        }
        // This is the first-page response, so the old contents are discarded before the page is
        // added.
        followings.clear();
        followings.addAll(page);
        mAdapter.notifyDataSetChanged();
        // Fewer than 15 items marks the last page. For example, 7 items make hasMoreData false,
        // and 15 items keep it true.
        checkHasMoreData(page, mPerPageCount);
    }

    @Override
    public void showMoreFollowingResponse(FollowingUsersResponse response) {
        List<FollowingUsersResponse.FollowingsBean> pageFollowings = response.getFollowings();
        // Unlike the first-page handler, each extra page is appended with no check on the response
        // list or on the current list.
        followings.addAll(pageFollowings);
        mAdapter.notifyDataSetChanged();
        checkHasMoreData(pageFollowings, mPerPageCount);
    }

    @Override
    public void showErr(String msg) {
        // Any error empties the list. Only ExceptionsHelper.NET_NULL offers a retry, which resets
        // to page 1 and reloads.
        followings.clear();
        mAdapter.notifyDataSetChanged();
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(() -> {
                mPageCount = 1;
                mPresenter.getFollowingPlanList(mUserSlug, "" + mPageCount, "" + mPerPageCount);
            });
        }
    }

    /**
     * This parameter shadows the followings field and holds only the page just received.
     */
    private void checkHasMoreData(List<FollowingUsersResponse.FollowingsBean> followings, int count) {
        if (followings.size() < count) {
            hasMoreData = false;
        } else {
            hasMoreData = true;
        }
    }
}
