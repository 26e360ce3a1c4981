/*
 * Activity that shows one user's personal page: a collapsing header with avatar and gender icon
 * above a RecyclerView of that user's statuses. onCreate registers with EventBus, binds views,
 * attaches the presenters, reads the "user_slug" extra and asks PersonalPagePresenter to load. The
 * presenter answers through the PersonalPageView callbacks, and showPageInfo stores the response
 * and rebuilds the list adapter with share and delete listeners. Sharing the page or a single
 * status fills the ShareInfoBean singleton and hands it to SharePresenter. EventBus events patch
 * like and reply counts or reload the page, and onDestroy posts the follow state before
 * unregistering.
 */
package com.soltabex.iranshao.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.adapter.PersonalPageRecyclerViewAdapter;
import com.soltabex.iranshao.adapter.RecycleViewDivider;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.bean.ShareInfoBean;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.FollowResponse;
import com.soltabex.iranshao.entities.PersonalPageResponse;
import com.soltabex.iranshao.events.FeedDetailUpdateEvent;
import com.soltabex.iranshao.events.FinishPageEvent;
import com.soltabex.iranshao.events.SocietyFollowEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.interfaces.StatusDeleteListener;
import com.soltabex.iranshao.interfaces.StatusShareListener;
import com.soltabex.iranshao.mvp.presenters.PersonalPagePresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.mvp.views.PersonalPageView;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.DensityUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalPageA extends BaseA implements PersonalPageView {
    @BindView(R.id.rv_personal_page)
    RecyclerView mRvPersonalPage;
    @BindView(R.id.iv_personal_avatar)
    SimpleDraweeView mIvPersonalAvatar;
    @BindView(R.id.iv_personal_gender)
    ImageView mIvPersonalGender;
    @BindView(R.id.personal_page_appbar)
    AppBarLayout mPersonalPageAppbar;

    /**
     * Filled by the component built in setupActivityComponent; onCreate calls attachView on it, so
     * injection must already have happened by then.
     */
    @Inject
    PersonalPagePresenter mPresenter;
    @Inject
    SharePresenter mSharePresenter;
    @Inject
    VoteUpDownPresenter voteUpDownPresenter;
    @Inject
    UserPresenter mUserPresenter;

    /**
     * One list instance for the activity's lifetime: showPageInfo clears and refills it, and each
     * adapter is given this same list, so removing an item here changes what the adapter shows.
     */
    private List<PersonalPageResponse.StatusesBean> status = new ArrayList<>();
    private PersonalPageRecyclerViewAdapter mAdapter;
    private List<View> mMViewList;//用来添加页卡标题对应内容的页卡
    private LinearLayoutManager mLayoutManager;
    private Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.topic_collapsing_toolbar)
    CollapsingToolbarLayout mTopicCollapsingToolbar;
    /**
     * Starts as null, so the first offset callback always counts as a state change and sets the
     * title.
     */
    private CollapsingToolbarLayoutState state;
    private ShareInfoBean shareInfoBean;
    private String sharedCover;
    /**
     * Stays null until the first showPageInfo; sharePage returns early while it is null.
     */
    PersonalPageResponse mPersonalPageResponse = null;
    private String mUserSlug;
    private String mUserNickname;
    /**
     * Defaults to "me" and is only reassigned in showPageInfo when both the page slug and the
     * logged-in slug are non-null.
     */
    private String PAGE_BELONG = "me";
    /**
     * Guards the divider decoration: showPageInfo can run more than once (error retry, refresh
     * event), and each addItemDecoration call would add another divider.
     */
    private boolean isFirst = true;
    public int deletePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalpage);
        EventBus.getDefault().register(this);
        // On API 20 and up the status bar is made translucent for the coordinator layout, and the
        // translucent-navigation flag is cleared so only the status bar is affected.
        if (Build.VERSION.SDK_INT >= 20) {
            StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Views must be bound before setupCollapsingToolbar, which uses mPersonalPageAppbar and
        // mToolbarTitle.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        mSharePresenter.bindActivity(this);
        setupToolbar();
        // If the extra is missing this is null and is passed as-is to the presenter; showPageInfo
        // later replaces it with the slug from the response.
        mUserSlug = getIntent().getStringExtra("user_slug");
        // Runs before the load request because showPageInfo passes mMViewList to the adapter.
        initViewPageView();
        setupCollapsingToolbar();
        mPresenter.getPersonalPageInfo(mUserSlug);
    }

    /**
     * Inflates two layouts with no parent and keeps them in mMViewList, which showPageInfo hands
     * to each new adapter.
     */
    private void initViewPageView() {
        mMViewList = new ArrayList<>();
        View viewpagerOne = View.inflate(this, R.layout.viewpager_bestresult_one, null);
        View viewpagerTwo = View.inflate(this, R.layout.viewpager_bestresult_two, null);
        mMViewList.add(viewpagerOne);
        mMViewList.add(viewpagerTwo);
    }

    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    /**
     * The toolbar title follows how far the app bar has collapsed, and state records the last band
     * so setText runs only when the band changes, not on every scroll frame.
     */
    private void setupCollapsingToolbar() {

        CollapsingToolbarLayout collapsingToolbarLayout =
            (CollapsingToolbarLayout) findViewById(R.id.topic_collapsing_toolbar);
        // The layout's own collapsing title is turned off; mToolbarTitle shows the name instead.
        collapsingToolbarLayout.setTitleEnabled(false);
        mPersonalPageAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded, so the title is cleared. For example, with a
                // total scroll range of 300, an offset of -300 falls in the collapsed branch and
                // -120 in the intermediate one.
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                        mToolbarTitle.setText("");
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        // Before the page has loaded the nickname is null, so a fixed fallback
                        // title is shown.
                        if (mUserNickname != null) {
                            mToolbarTitle.setText(mUserNickname);
                        } else {
                            mToolbarTitle.setText("个人主页");
                        }
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        // Leaving the collapsed band clears the title; coming from the expanded
                        // band it is already empty.
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            mToolbarTitle.setText("");
                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }

            }
        });
    }

    /**
     * Returns "me" until showPageInfo has compared the page slug with the logged-in user's slug.
     */
    public String getPAGE_BELONG() {
        return PAGE_BELONG;
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    public VoteUpDownPresenter getVoteUpDownPresenter() {
        return voteUpDownPresenter;
    }

    public PersonalPagePresenter getPersonalPagePresenter() {
        return mPresenter;
    }

    /**
     * The share item is consumed whether or not the network check passes; with no network only a
     * toast is shown.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsumed;
        switch (item.getItemId()) {
            case R.id.menu_share:
                if (NetUtils.checkIfHasNetwork(this)) {
                    sharePage();
                    isConsumed = true;
                } else {
                    ToastUtils.show(this, "网络异常，请检查您的网络!");
                    isConsumed = true;
                }
                break;
            default:
                isConsumed = super.onOptionsItemSelected(item);
                break;
        }
        return isConsumed;
    }

    /**
     * Builds share data for the whole profile from the loaded response, and does nothing if the
     * page has not loaded yet.
     */
    private void sharePage() {
        if (mPersonalPageResponse == null) {
            return;
        }
        shareInfoBean = ShareInfoBean.getInstance();
        sharedCover = mPersonalPageResponse.getShared_cover();
        // A null shared cover falls back to a fixed image URL.
        if (sharedCover == null) {
            sharedCover = "http://pic2.media-host.example/photo/image/not8u3j0n0dchevkz2qw2waa0w9jdlafu3b7ki3x.png";
        }
        shareInfoBean.shareCover = sharedCover;
        shareInfoBean.shareDesc = mPersonalPageResponse.getShared_desc();
        shareInfoBean.shareTitle = mPersonalPageResponse.getShared_title();
        shareInfoBean.shareLink = mPersonalPageResponse.getShared_url();
        shareInfoBean.shareInApp = false;
        shareInfoBean.pageDetail = "app_profile_page";
        shareInfoBean.title = "";
        // Appending "" turns a null nickname into the string "null" rather than leaving the field
        // null.
        shareInfoBean.slugID = mPersonalPageResponse.getUser().getNickname() + "";

        if (mPersonalPageResponse.getUser().is_current_user()) {
            shareInfoBean.type = "mine";
        } else {
            shareInfoBean.type = "others";
        }
        shareInfoBean.position = "follow_race_feed";
        mSharePresenter.showDialog(shareInfoBean);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the user component from the app component and injects this activity, filling all
        // four @Inject fields.
        DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showPageInfo(PersonalPageResponse response) {
        // Only success hides the error view; the rest of the method runs either way and reads the
        // user and statuses from the response.
        if (response.isSuccess()) {
            errorViewHide();
        }
        mPersonalPageResponse = response;
        status.clear();
        // addAll copies references, so status and the response hold the same StatusesBean objects,
        // and count changes made in onFeedDetailUpdateEvent show up in the adapter.
        status.addAll(response.getStatuses());
        mUserNickname = response.getUser().getNickname();
        mUserSlug = response.getUser().getSlug();
        // When either slug is null, PAGE_BELONG keeps its previous value.
        if (mUserSlug != null && mUserPresenter.getUserSlug() != null) {
            if (mUserPresenter.getUserSlug().equals(mUserSlug)) {
                PAGE_BELONG = "me";
            } else {
                PAGE_BELONG = "others";
            }
        }
        // Kept in a local so the click listener can capture it.
        String avatarNormal = response.getUser().getAvatar_normal();
        if (avatarNormal != null) {
            mIvPersonalAvatar.setImageURI(Uri.parse(avatarNormal));
            mIvPersonalAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Router.toPictureViewA(PersonalPageA.this, avatarNormal, mIvPersonalAvatar);
                    SensorUtils.track(PersonalPageA.this, "app_myProfile_page_profilephoto");
                }
            });
        }
        String gender = response.getUser().getGender();
        // Any gender other than "female" or "male", including null, hides the icon.
        if (gender != null && "female".equals(gender)) {
            mIvPersonalGender.setImageResource(R.drawable.icon_woman);
        } else if (gender != null && "male".equals(gender)) {
            mIvPersonalGender.setImageResource(R.drawable.icon_man);
        } else {
            mIvPersonalGender.setVisibility(View.GONE);
        }

        // A 10dp divider height converted to pixels for this screen's density.
        int dividedHeight = DensityUtil.dip2px(this, 10.0F);
        mLayoutManager = new LinearLayoutManager(this);
        // A new adapter is created on every load, but it is given the same status list and view
        // list each time.
        mAdapter = new PersonalPageRecyclerViewAdapter(this, mPersonalPageResponse,
                status, mMViewList);
        mRvPersonalPage.setHasFixedSize(true);
        if (isFirst) {
            mRvPersonalPage.addItemDecoration(
                    new RecycleViewDivider(this.getApplicationContext(), LinearLayoutManager.VERTICAL,
                            dividedHeight, this.getResources().getColor(R.color.grey_700)));
            isFirst = false;
        }
        mRvPersonalPage.setLayoutManager(mLayoutManager);
        mRvPersonalPage.setAdapter(mAdapter);
        mAdapter.setOnShareListener(new StatusShareListener() {
            @Override
            public void onShare(int id) {
                // Searches the response's own statuses list, not the status copy, so a status
                // removed locally by delete can still be found here.
                for (int i = 0; i < response.getStatuses().size(); i++) {
                    PersonalPageResponse.StatusesBean share
                            = response.getStatuses().get(i);
                    if (share.getId() == id) {
                        String sharedCover = share.getShared_cover();
                        if (sharedCover == null) {
                            sharedCover = "http://pic2.media-host.example/photo/image/not8u3j0n0dchevkz2qw2waa0w9jdlafu3b7ki3x.png";
                        }
                        shareInfoBean = ShareInfoBean.getInstance();
                        shareInfoBean.shareCover = sharedCover;
                        shareInfoBean.shareDesc = share.getShared_desc();
                        shareInfoBean.shareTitle = share.getShared_title();
                        shareInfoBean.shareLink = share.getShared_url();
                        shareInfoBean.shareInApp = false;
                        shareInfoBean.pageDetail = "app_feed_card";
                        shareInfoBean.title = "";
                        // Here slugID is the status id as text, whereas sharePage uses the user's
                        // nickname.
                        shareInfoBean.slugID = id + "";
                        if (share.isPosted_by_current_user()) {
                            shareInfoBean.type = "mine";

                        } else {
                            shareInfoBean.type = "others";
                        }
                        shareInfoBean.position = "user_profile_feed";
                        mSharePresenter.showDialog(
                                shareInfoBean);
                    }
                }
            }
        });
        // Deletion asks for confirmation first; on confirm the server request is sent and the
        // status is removed locally straight away, without waiting for the delete callback.
        mAdapter.setOndeleteListener(new StatusDeleteListener() {
            @Override
            public void onDelete(int id) {
                AlertDialog.Builder builder = new AlertDialog
                        .Builder(PersonalPageA.this, R.style.AppCompatAlertDialogStyle);
                builder.setCancelable(true)
                        .setMessage("确定永久删除此条动态吗?")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.deleteDynamic("" + id);
                                // Matches by id, decrements the response's statuses count once per
                                // removed item, and refreshes the adapter.
                                for (int i = 0; i < status.size(); i++) {
                                    if (status.get(i).getId() == id) {
                                        status.remove(i);
                                        mPersonalPageResponse.setStatuses_count(mPersonalPageResponse.getStatuses_count()-1);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        })
                        .setNegativeButton("取消", null);
                builder.show();
            }
        });
    }

    /**
     * Presenter callback after a successful delete; the item was already removed when the dialog
     * was confirmed, so this only shows a toast and refreshes again.
     */
    @Override
    public void delete(BaseResponse response) {
        ToastUtils.show(this, "删除成功");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFollowResponse(FollowResponse response) {
        // Both follow callbacks show a toast only on success and otherwise do nothing.
        if (response.success) ToastUtils.show(this, "关注成功");
    }

    @Override
    public void showUnFollowResponse(FollowResponse response) {
        if (response.success) ToastUtils.show(this, "已取消关注");
    }

    @Override
    public void showPageErr(String msg) {
        // Only the no-network error is handled, with a retry that reloads using the current
        // mUserSlug, which may already hold the slug from an earlier response. Other messages are
        // ignored.
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(() -> {
                mPresenter.getPersonalPageInfo(mUserSlug);
            });

        }
    }

    @Override
    protected void onDestroy() {
        // The follow state is posted only if a page was loaded, because the adapter exists only
        // after showPageInfo. The post comes before unregistering.
        if (mAdapter != null) {
            EventBus.getDefault().post(new SocietyFollowEvent(mUserSlug, mAdapter.getFollowedCurrentUser()));
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Uses EventBus's default thread mode, so it runs on whichever thread posted the event, unlike
     * onRefreshPage, which asks for the main thread.
     */
    @Subscribe
    public void onFeedDetailUpdateEvent(FeedDetailUpdateEvent event) {
        if (mPersonalPageResponse.getStatuses() != null && mPersonalPageResponse.getStatuses().size() > 0) {
            for (PersonalPageResponse.StatusesBean item : mPersonalPageResponse.getStatuses()) {
                // Every status whose id matches is patched. A like adds 1 to the count and a
                // reverse vote subtracts 1, so a count of 5 becomes 6 or 4. Reply events copy the
                // count carried by the event.
                if (item.getId() == event.id) {
                    // 4: liked, 5: unliked, 6/7: reply count changed
                    if (event.type == FeedDetailUpdateEvent.TYPE_RACE_UP) {
                        item.setLikes_count(item.getLikes_count() + 1);
                        item.setLiked_by_current_user(true);
                    } else if (event.type == FeedDetailUpdateEvent.TYPE_RACE_DOWN) {
                        item.setLikes_count(item.getLikes_count() - 1);
                        item.setLiked_by_current_user(false);
                    } else if (event.type == FeedDetailUpdateEvent.TYPE_RACE_REPLY || event.type == FeedDetailUpdateEvent.TYPE_USER_REPLY) {
                        item.setReplies_count(event.replyCount);
                    }
                }
            }
            // One refresh after the whole loop, and only when the response has statuses.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPage(FinishPageEvent event) {
        // Only the value 288 triggers a reload, and only when a network is available; any other
        // value is ignored.
        switch (event.Come4) {
            case 288:
                if (NetUtils.checkIfHasNetwork(this)) {
                    mPresenter.getPersonalPageInfo(mUserSlug);
                } else {
                    ToastUtils.show(this, "网络异常，请检查您的网络!");
                }
                break;
        }
    }
}
