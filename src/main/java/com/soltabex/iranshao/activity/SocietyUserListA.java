/*
 * Shows a pull-to-refresh, paged list of society users for one group, read from the "come4" intent
 * extra, and lets the user follow or unfollow each one. Dagger injects a list presenter and a
 * follow presenter; onCreate attaches both to this screen, binds the group and asks for the first
 * page. The presenters call back through the view methods at the bottom to replace the list,
 * toggle the spinner and report results. Follow changes are broadcast as SocietyFollowEvent on
 * EventBus, and this screen also receives them to update matching rows by slug. Scrolling to the
 * end requests the next page or reports that nothing is left.
 */
package com.soltabex.iranshao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.SocietyUser;
import com.soltabex.iranshao.events.SocietyFollowEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerSocietyUserListComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.interfaces.SimpleSocietyUserClickListener;
import com.soltabex.iranshao.interfaces.SocietyUserClickListener;
import com.soltabex.iranshao.mvp.presenters.SocietyFollowPresenter;
import com.soltabex.iranshao.mvp.presenters.SocietyUserListPresenter;
import com.soltabex.iranshao.mvp.views.SocietyFollowView;
import com.soltabex.iranshao.mvp.views.SocietyUserListView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.SocietyUserFollowHelper;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.SocietyUserVH;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SocietyUserListA extends BaseA implements SocietyUserListView, SocietyFollowView {
    /**
     * Shared backing list for the adapter: showList replaces its contents and onSocietyFollowEvent
     * edits entries in place.
     */
    private ArrayList<SocietyUser> items = new ArrayList<>();
    private MyRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManger;
    @Inject
    SocietyUserListPresenter presenter;
    @Inject
    SocietyFollowPresenter followPresenter;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * One snackbar, built in initRefreshView, reused for every paging message by changing its
     * text.
     */
    private Snackbar snackbar;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills the two @Inject presenters; they must be set before onCreate calls attachView on
        // them.
        DaggerSocietyUserListComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here pairs with the page end in onPause so analytics records time spent on
        // this screen.
        MobclickAgent.onPageStart("SocietyUserListA");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SocietyUserListA");
        MobclickAgent.onPause(this);
    }

    /**
     * The title is the group name that SocietyUserFollowHelper maps from the same "come4" extra
     * that getGroup returns.
     */
    private String getAppbarTitle() {
        return SocietyUserFollowHelper.getGroupName(getIntent().getStringExtra("come4")).toString();
    }

    private String getGroup() {
        return getIntent().getStringExtra("come4");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up views
        // inside it.
        setContentView(R.layout.societyuser_list_a);
        // Registered before any follow action can post, so this screen also receives its own
        // SocietyFollowEvent posts.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        AppBarUtil.initAppBar(this, getAppbarTitle());
        presenter.attachView(this);
        // The group is bound before initData calls getList, so the first request is for this
        // group.
        presenter.bindData(getGroup());
        followPresenter.attachView(this);
        // The adapter and snackbar must exist before initData, because presenter callbacks such as
        // showList and noMoreList use them.
        initRecyclerView();
        initRefreshView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the bus stops delivering events to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {
        presenter.getList();
    }

    private void initRecyclerView() {
        layoutManger = new LinearLayoutManager(recyclerView.getContext());
        // The click handlers update the row first, then tell the server through the follow
        // presenter and broadcast the change so other screens showing the same user can update.
        adapter = new MyRecyclerViewAdapter(this, new SimpleSocietyUserClickListener() {
            @Override
            public void onFollowClick(SocietyUser user) {
                super.onFollowClick(user);
                adapter.notifyDataSetChanged();
                followPresenter.follow(user.slug);
                EventBus.getDefault().post(new SocietyFollowEvent(user.slug, true));
                // Only follow clicks are tracked, under a name chosen from the group.
                SensorUtils.track(getThis(), getTrackName(getGroup()));
            }

            @Override
            public void onCancelFollowClick(SocietyUser user) {
                super.onFollowClick(user);
                adapter.notifyDataSetChanged();
                followPresenter.unfollow(user.slug);
                EventBus.getDefault().post(new SocietyFollowEvent(user.slug, false));
            }
        });
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(onScrollListener);
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps a group to its tracking event, e.g. "city" gives "app_sameCity_follow_click"; any other
     * group, including null, gives an empty string.
     */
    private String getTrackName(String group) {
        return
                ("indirect_followings".equals(group))
                        ? "app_followerRelated_follow_click"
                        : ("most_followers".equals(group))
                        ? "app_mostFollowed_follow_click"
                        : ("most_distance".equals(group))
                        ? "app_mostTraining_follow_click"
                        : ("city".equals(group))
                        ? "app_sameCity_follow_click"
                        : "";
    }

    private void initRefreshView() {
        refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        // Pulling to refresh reloads the list from the start through the same getList call as the
        // first load.
        refresh.setOnRefreshListener(this::initData);
        snackbar = Snackbar.make(recyclerView, "", Snackbar.LENGTH_SHORT);
    }

    //LISTENER
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Runs on scroll state changes, not on every scrolled pixel, so the end check happens
            // when a fling or drag starts or stops.
            if (ViewUtils.isEndReached(recyclerView)) {
                // The presenter decides whether another page exists; if none does, the user is
                // told everything is loaded.
                if (presenter.hasMoreData()) {
                    presenter.onListEndReached();
                } else {
                    noMoreList();
                }
            }
        }
    };

    //MENU
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Adapter over the outer items list, with one user row per item and a trailing footer row.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        SocietyUserClickListener userClickListener;

        public MyRecyclerViewAdapter(Context context, SocietyUserClickListener userClickListener) {
            this.context = context;
            this.userClickListener = userClickListener;
        }

        @Override
        public int getItemViewType(int position) {
            // The layout id doubles as the view type; with 3 items, positions 0 to 2 are user rows
            // and position 3 is the footer.
            return position < items.size() ? R.layout.societyuser_item : R.layout.rv_footer;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view type picks the holder class, and user rows get the click listener that
            // drives follow and unfollow.
            return
                    (viewType == R.layout.societyuser_item)
                            ? new SocietyUserVH(LayoutInflater.from(context).inflate(viewType, parent, false), userClickListener)
                            : (viewType == R.layout.rv_footer)
                            ? new FootVH(LayoutInflater.from(context).inflate(viewType, parent, false))
                            : null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == R.layout.societyuser_item) {
                ((SocietyUserVH) viewHolder).bindTo(getValueAt(position));
            } else if (viewType == R.layout.rv_footer) {
                // The footer is made visible only when there are items; getItemCount gives no rows
                // at all for an empty list.
                if (items.size() > 0) {
                    FootVH holder = (FootVH) viewHolder;
                    holder.foot.setVisibility(View.VISIBLE);
                }
            }
        }

        // one extra row for the footer when the list is not empty
        @Override
        public int getItemCount() {
            return (items.size() == 0) ? 0 : items.size() + 1;
        }

        public SocietyUser getValueAt(int position) {
            return items.get(position);
        }
    }

    //VIEW
    //==============================================================================================

    @Override
    public void showList(ArrayList<SocietyUser> dialogs) {
        // An empty result shows the empty-state message; anything else hides any error view shown
        // earlier.
        if (dialogs != null && dialogs.size() == 0) {
            errorDataEmpty("没有推荐");
        } else {
            errorViewHide();
        }
        // The list is replaced, not appended, so each call must carry every row to display.
        items.clear();
        items.addAll(dialogs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void noMoreList() {
        snackbar.setText("已全部加载").show();
    }

    @Override
    public void loading(boolean refreshing) {
        // Drives the pull-to-refresh spinner from the presenter's loading state.
        refresh.setRefreshing(refreshing);
    }

    @Override
    public void loadingMore(boolean loading) {
        // Shows the loading-more message on the shared snackbar each time the presenter reports
        // paging.
        snackbar.setText("加载更多...").show();
    }

    @Override
    public void onError(String msg) {
        // Only the no-network error is handled here, with a retry that reruns initData.
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(this::initData);
        }
    }

    @Override
    public void follow(boolean success) {
        // A toast confirms a successful follow; on failure nothing is shown.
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

    @Subscribe
    public void onSocietyFollowEvent(SocietyFollowEvent event) {
        // Rows are matched by slug, and the followed flag of each match is set from the event
        // before the list is redrawn.
        if (items.size() > 0) {
            for (SocietyUser item : items) {
                if (item.slug.equals(event.userSlug)) {
                    item.followed_by_current_user = event.isFollowedByCurrentUser;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
