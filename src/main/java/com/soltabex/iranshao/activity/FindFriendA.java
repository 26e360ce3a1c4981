/*
 * Shows a pull-to-refresh list of recommended runners, each with follow and unfollow buttons,
 * below a header row with buttons to find friends through WeChat and Weibo. Dagger injects four
 * presenters and ButterKnife binds the views. onCreate attaches three presenters as views before
 * the first load, and FindFriendPresenter answers through showList, loading and onError. A follow
 * tap calls SocietyFollowPresenter and posts a SocietyFollowEvent, which this activity also
 * receives to update the matching item. The inner adapter reads the activity's items list
 * directly, so that list is refilled in place and each change is followed by notifyDataSetChanged.
 */
package com.soltabex.iranshao.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.AuthUser;
import com.soltabex.iranshao.entities.SocietyUser;
import com.soltabex.iranshao.entities.UserLoginResponse;
import com.soltabex.iranshao.events.SocietyFollowEvent;
import com.soltabex.iranshao.events.WeiboEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerFindFriendComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.interfaces.SimpleSocietyUserClickListener;
import com.soltabex.iranshao.interfaces.SocietyUserClickListener;
import com.soltabex.iranshao.mvp.presenters.FindFriendPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.SocietyFollowPresenter;
import com.soltabex.iranshao.mvp.presenters.WeiboPresenter;
import com.soltabex.iranshao.mvp.views.FindFriendView;
import com.soltabex.iranshao.mvp.views.LoginView;
import com.soltabex.iranshao.mvp.views.SocietyFollowView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.BitmapUtils;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.FindFriendHeadVH;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.SocietyUserVH;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FindFriendA extends BaseA
        implements SwipeRefreshLayout.OnRefreshListener, FindFriendView, SocietyFollowView, LoginView {

    @Inject
    FindFriendPresenter presenter;

    /**
     * 关注
     */
    @Inject
    SocietyFollowPresenter followPresenter;

    @Inject
    WeiboPresenter weiboPresenter;

    @Inject
    SharePresenter sharePresenter;


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

        DaggerFindFriendComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .build().inject(this);
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refresh;

    @BindView(R.id.emptyLayout)
    LinearLayout emptylayout;

    @BindView(R.id.emptymsg)
    TextView emptymsg;

    private LinearLayoutManager layoutManger;
    private MyRecyclerViewAdapter adapter;
    /**
     * The adapter shares this list and indexes it directly. It is only cleared and refilled, never
     * reassigned, so the adapter always sees the current contents.
     */
    private ArrayList<SocietyUser> items = new ArrayList<SocietyUser>();

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FindFriendA");
        MobclickAgent.onResume(this);
        // Re-binds every row from the current items when the screen comes back to the foreground.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FindFriendA");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. The layout must be set before ButterKnife.bind can find the views,
        // and the views must be bound before initRecyclerView and initRefreshView use them.
        setContentView(R.layout.findfriend_a);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Presenters get their views attached before initData runs, so their callbacks have a
        // target when the first response arrives. sharePresenter is not attached here;
        // findByWechat binds it instead.
        presenter.attachView(this);
        followPresenter.attachView(this);
        weiboPresenter.attachView(this);

        AppBarUtil.initAppBar(this, "添加跑友");
        initRecyclerView();
        initRefreshView();
        // The first list load is scheduled through ViewUtils.runonUIDelay with a delay of 500, not
        // run directly inside onCreate.
        ViewUtils.runonUIDelay(this, () -> {
            initData();
        }, 500);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no WeiboEvent or SocietyFollowEvent reaches the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.findfriend_a, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void initRefreshView() {
        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Home closes the screen. Search opens the friend search screen and records a tracking
        // event. Any other id goes to the superclass, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            case R.id.menu_search:
                Router.toSearchFriendA(this);
                SensorUtils.track(this, "app_feed_addfriends_search");
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void show(AuthUser authUser) {
        // Hands the account to FindFriendPresenter.findFriendWeiboOauth. toWeiboFriendA and
        // oauthFail below both stop the refresh spinner, one before routing and one without
        // routing.
        presenter.findFriendWeiboOauth(authUser);
    }

    @Override
    public void toWeiboFriendA() {
        loading(false);
        Router.toWeiboFriendA(this);
    }

    @Override
    public void oauthFail(String msg) {
        loading(false);
    }

    @Override
    public void login(UserLoginResponse response) {

    }

    @Override
    public void loading(boolean show) {
        // The swipe layout's spinner serves as the loading indicator for both list loads and the
        // Weibo lookup.
        refresh.setRefreshing(show);
    }

    @Override
    public void showList(ArrayList<SocietyUser> items) {
        // Nothing changes when ViewUtils.checkList rejects the list. An accepted empty list shows
        // the empty message and empties items, so getItemCount returns 0 and the header and footer
        // disappear too.
        if (ViewUtils.checkList(items)) {
            if (items.size() == 0) {
                errorDataEmpty("暂无推荐");
            } else {
                errorViewHide();
            }
            this.items.clear();
            this.items.addAll(items);

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String msg) {
        // Only the no-network message is handled, by showing a retry that calls onRefresh. Any
        // other message is ignored and the current list stays.
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(this::onRefresh);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the no-network retry reload through the same presenter call that
        // initData uses.
        presenter.getlist();
    }

    private void initData() {
        presenter.getlist();
    }

    private void initRecyclerView() {
        layoutManger = new LinearLayoutManager(recyclerView.getContext());
        // Each follow change is redrawn at once with notifyDataSetChanged, sent through
        // followPresenter and broadcast as a SocietyFollowEvent. This activity is registered on
        // EventBus, so it receives that event too and sets followed_by_current_user on the
        // matching item.
        adapter = new MyRecyclerViewAdapter(this, new SimpleSocietyUserClickListener() {
            @Override
            public void onFollowClick(SocietyUser user) {
                super.onFollowClick(user);

                adapter.notifyDataSetChanged();
                followPresenter.follow(user.slug);
                // 更新其他界面
                EventBus.getDefault().post(new SocietyFollowEvent(user.slug, true));
                // 埋点统计
                SensorUtils.track(getThis(), "app_addfriends_follow_click",
                        new Object[][]{new String[]{"recommendName", getTypeName(user.group)}});
            }

            @Override
            public void onCancelFollowClick(SocietyUser user) {
                super.onFollowClick(user);
                adapter.notifyDataSetChanged();
                followPresenter.unfollow(user.slug);
                EventBus.getDefault().post(new SocietyFollowEvent(user.slug, false));
            }

            @Override
            public void onMoreUserClick(SocietyUser user) {

                // Opens the full list for the tapped user's group. The same group is turned into
                // the tracking property by getTypeName.
                Router.toMoreSocietyUserA(getThis(), user.group);
                SensorUtils.track(getThis(), "app_addfriends_more_click",
                        new Object[][]{new String[]{"recommendName", getTypeName(user.group)}});
            }
        });

        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private String getTypeName(String group) {
        // Maps a recommendation group to the name sent with tracking events; for example, "city"
        // gives "sameCity". equals is called on the literals, so an unknown or null group gives an
        // empty string.
        return "indirect_followings".equals(group) ? "followerRelated" :
                "most_followers".equals(group) ? "mostFollowed"
                        : "most_distance".equals(group) ? "mostTraining"
                        : "city".equals(group) ? "sameCity" : "";
    }

    @Override
    public void follow(boolean success) {
        // Only a successful result shows a toast; a failure gives no message here.
        if (success) {
            ToastUtils.show(this, "关注成功");
        }
    }

    @Override
    public void unfollow(boolean success) {
        if (success) {
            ToastUtils.show(this, "已取消关注");
        }
    }


    private void findByWeibo() {
        // Starts the Weibo login through WeiboPresenter; its SSO result comes back through
        // onActivityResult below.
        weiboPresenter.login(this);
        SensorUtils.track(this, "app_feed_addfriends_weibo");
    }

    private void findByWechat() {
        // sharePresenter is not attached in onCreate, so it is bound to this activity here before
        // each share.
        sharePresenter.bindActivity(this);
        SensorUtils.track(this, "app_feed_addfriends_wechat");

        // Nothing is shared without a network. With one, the share image is fetched first and the
        // WeChat share starts only in onLoaded; a failed load is silently dropped.
        if (ViewUtils.checkHasNet(this)) {
            BitmapUtils.getBitmapFromUrl(this,
                    "http://pic2.runapp.example/photo/image/not8u3j0n0dchevkz2qw2waa0w9jdlafu3b7ki3x.png", new BitmapUtils.BitmapLoadListener() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            sharePresenter.shareWeChatUserWithErrorCatch("http://runapp.example/app", "跑步马拉松：我的跑马、训练、赛事服务第一站", bitmap, "跑步马拉松 - 口袋里的跑马助手");
                        }

                        @Override
                        public void onLoadFail() {
                        }
                    });
        }
    }

    @Subscribe
    public void onchangeWeiboEvent(WeiboEvent event) {
        // Every WeiboEvent triggers the same weibologin call with a fixed string, whatever the
        // event carries.
        weiboPresenter.weibologin("WEIBO_ID_PLACEHOLDER");
    }

    @Subscribe
    public void onSocietyFollowEvent(SocietyFollowEvent event) {
        // Each item whose slug equals the event's is updated and the list is redrawn. Slugs not
        // found in items are ignored, as is any event that arrives while the list is empty.
        if (items.size() > 0) {
            for (SocietyUser item : items) {
                if (item.slug.equals(event.userSlug)) {
                    item.followed_by_current_user = event.isFollowedByCurrentUser;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (weiboPresenter.getSsoHandler() != null) {
            // SSO 授权回调
            // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult;
            weiboPresenter.getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Lays out a header at position 0, one row per item, and a footer at the end, all read from
     * the activity's items list. With 3 items getItemCount is 5: position 0 is the header,
     * positions 1 to 3 map to items 0 to 2 through getValueAt, and 4 is the footer.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        private SocietyUserClickListener userClickListener;

        public MyRecyclerViewAdapter(Context context, SocietyUserClickListener userClickListener) {
            this.context = context;
            this.userClickListener = userClickListener;
        }


        public SocietyUser getValueAt(int position) {
            // Subtracts one for the header row, so it is only valid for item positions 1 through
            // items.size().
            return items.get(position - 1);
        }

        @Override
        public int getItemViewType(int position) {
            // Layout ids serve as view types, so onCreateViewHolder can inflate the type directly.
            // The header check comes first, so position 0 is never taken as the footer.
            if (position == 0) {
                return R.layout.findfriend_head_item;
            } else if (position == getItemCount() - 1) {
                return R.layout.rv_footer;
            }
            return R.layout.societyuser_item;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than these three yields null.
            return (viewType == R.layout.findfriend_head_item) ? new FindFriendHeadVH(LayoutInflater.from(context).inflate(viewType, parent, false))
                    : (viewType == R.layout.societyuser_item) ? new SocietyUserVH(LayoutInflater.from(context).inflate(viewType, parent, false), userClickListener)
                    : (viewType == R.layout.rv_footer) ? new FootVH(LayoutInflater.from(context).inflate(viewType, parent, false))
                    : null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

            int type = this.getItemViewType(position);
            if (type == R.layout.findfriend_head_item) {
                // 头部：通过微信、微博找跑友
                FindFriendHeadVH hold = (FindFriendHeadVH) vh;
                // Each header button's clicks are throttled, so taps within 2000 ms of an accepted
                // tap are dropped.
                RxView.clicks(hold.findByWechat)
                        .throttleFirst(2000, TimeUnit.MILLISECONDS)
                        .subscribe(aVoid -> findByWechat());
                RxView.clicks(hold.findByWeibo)
                        .throttleFirst(2000, TimeUnit.MILLISECONDS)
                        .subscribe(aVoid -> findByWeibo());
            } else if (type == R.layout.societyuser_item) {
                // 推荐跑者
                SocietyUserVH holder = (SocietyUserVH) vh;
                SocietyUser item = getValueAt(position);
                holder.bindTo(item);
            } else if (type == R.layout.rv_footer) {
                FootVH holder = (FootVH) vh;
                holder.foot.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public int getItemCount() {
            // An empty list yields no rows at all, header and footer included; otherwise two extra
            // rows are added for them.
            return items.size() == 0 ? 0 : items.size() + 2;
        }
    }
}
