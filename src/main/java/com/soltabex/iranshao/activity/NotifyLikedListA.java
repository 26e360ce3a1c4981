/*
 * Shows the list of likes the user has received, with pull-to-refresh, paging on scroll and taps
 * that open the liked content. onCreate binds the views, attaches itself to the injected presenter
 * and asks it for the list; the NotifyLikedListView methods below receive the presenter's results.
 * showList replaces the items list that the inner adapter reads. Scrolling to the end asks for
 * more until noMoreList sets noMoreData, and onRefresh clears that flag before reloading.
 */
package com.soltabex.iranshao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.DiaryDetailResp;
import com.soltabex.iranshao.entities.LikedItem;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.NotifyLikedListPresenter;
import com.soltabex.iranshao.mvp.views.NotifyLikedListView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.LikeListItemVH;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 赞我的
 */
public class NotifyLikedListA extends BaseA implements NotifyLikedListView, SwipeRefreshLayout.OnRefreshListener {
    private MyRecyclerViewAdapter adapter;
    /**
     * The activity owns this list and the adapter reads it directly; showList clears and refills
     * it in place, so the adapter never needs a new reference.
     */
    private ArrayList<LikedItem> items = new ArrayList<>();
    private LinearLayoutManager layoutManger;
    @Inject
    NotifyLikedListPresenter presenter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refresh;

    /**
     * Set by noMoreList and cleared on refresh. Once the presenter reports the end,
     * scrolling stops asking for more pages.
     */
    private boolean noMoreData;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the user component with this activity's modules and injects the presenter field;
        // the presenter must be set before onCreate calls attachView and getlist.
        DaggerUserComponent
                .builder()
                .activityModule(new ActivityModule(NotifyLikedListA.this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .build().inject(NotifyLikedListA.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NotifyLikedListA");
        MobclickAgent.onResume(this);
        if(adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NotifyLikedListA");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.runhistorya);
        // Binding must follow setContentView, because the bound fields are looked up in that
        // layout. It must also come before any use of refresh, recyclerView or emptymsg below.
        ButterKnife.bind(this);
        presenter.attachView(this);
        AppBarUtil.initAppBar(this, "赞");
        emptymsg.setText("没有新赞");
        // The adapter is created here, before initData, because showList calls
        // adapter.notifyDataSetChanged and needs a non-null adapter when the list arrives.
        initRecyclerView();
        initRefreshView();
        initData();
    }

    private void initRefreshView() {
        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showList(ArrayList<LikedItem> notifies) {
        // An empty list shows the empty state and a non-empty one hides the error view. Either way
        // the items are replaced, so an empty answer also clears old rows, and getItemCount then
        // returns 0.
        if (notifies != null && notifies.size() == 0)
            errorDataEmpty(10, "还没收到跑友们的点赞");
        else errorViewHide();
        items.clear();
        items.addAll(notifies);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void noMoreList() {
        // Only onRefresh resets this flag, so once the end is reported, further scrolls to the
        // bottom do not call onListEndReached until a reload.
        noMoreData = true;
        Snackbar.make(recyclerView, "已全部加载", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDiaryDetail(DiaryDetailResp item) {
        // Opens the diary in the web view only when both the response and its diary are present;
        // the numeric id becomes a string by concatenation with an empty string.
        if(item != null && item.getDiary() != null)
        Router.toWebViewA(this, WebViewConfig.builder()
                .title(item.getDiary().getTitle())
                .id(item.getDiary().getId() + "")
                .link(item.getDiary().getUrl())
                .refer("")
                .come4(153)
                .canShare(false)
                .readState("1")
                .userSlug("")
                .build());
    }

    @Override
    public void onError(String msg) {
        // Only the no-network message is handled, and other messages show nothing here. The retry
        // action reruns onRefresh, which checks the network again before reloading.
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(() -> {
                onRefresh();
            });
        }
    }

    @Override
    public void showLoadingListIndicator() {
        refresh.setRefreshing(true);
    }

    @Override public void hideLoadingListIndicator() {
        refresh.setRefreshing(false);
    }

    @Override
    public void showLoadingMoreListIndicator() {
        Snackbar.make(recyclerView, "加载更多...", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoadingMoreListIndicator() {

    }

    @Override
    public void onRefresh() {
        // Without a network the presenter is not called, so the spinner started by the swipe is
        // stopped here. Otherwise noMoreData is cleared so paging can resume after the reload.
        if (ViewUtils.checkHasNet(this)) {
            noMoreData = false;
            presenter.getlist();
        } else {
            refresh.setRefreshing(false);
        }
    }

    private void initData() {
        presenter.getlist();
    }



    /**
     * Inner adapter over the activity's items list, with one extra footer row after the last item
     * whenever the list is non-empty.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int LISTITEM_TYPE_BODY = 1;
        private final int LISTITEM_TYPE_FOOT = 2;

        private Context context;

        public MyRecyclerViewAdapter(Context context) {
            this.context = context;
        }

        public LikedItem getValueAt(final int position) {
            return items.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is always the footer. For example, with 3 items getItemCount is 4:
            // positions 0 to 2 are likes and position 3 is the footer.
            if (position == getItemCount() - 1)
                return LISTITEM_TYPE_FOOT;
            else
                return LISTITEM_TYPE_BODY;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            if (viewType == LISTITEM_TYPE_BODY)
                return new LikeListItemVH(LayoutInflater.from(context)
                        .inflate(R.layout.like_list_item, parent, false));
            else
                return new FootVH(LayoutInflater.from(context)
                        .inflate(R.layout.rv_footer, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            if (getItemViewType(position) == LISTITEM_TYPE_FOOT) {
                if (items.size() > 0) {
                    FootVH holder = (FootVH) viewHolder;
                    holder.foot.setVisibility(View.VISIBLE);
                }
            } else {
                final LikedItem item = getValueAt(position);
                LikeListItemVH holder = (LikeListItemVH) viewHolder;
                if (item != null) {
                    // The avatar and nickname are set when the avatar URL is present, and
                    // cleared otherwise.
                    if (item.user != null && item.user.avatar_normal != null) {
                        holder.head.setImageURI(item.user.avatar_normal);
                        holder.name.setText(item.user.nickname);
                    } else {
                        holder.head.setImageURI((String) null);
                        holder.name.setText(item.user != null ? item.user.nickname : "");
                    }
                    // Both the avatar and the nickname open the liker's personal page by the
                    // user's slug; the taps do nothing when the user is missing.
                    holder.head.setOnClickListener((view) -> {
                        if (item.user != null) {
                            Router.toPersonalPageA(NotifyLikedListA.this, item.user.slug);
                        }
                    });
                    holder.name.setOnClickListener((view) -> {
                        if (item.user != null) {
                            Router.toPersonalPageA(NotifyLikedListA.this, item.user.slug);
                        }
                    });
                    holder.time.setText(DateUtils.greenwich2Str(item.created_at, 312));
                    // Types are matched ignoring case. Status, diary and RaceReview fill the
                    // action text, picture and body from dest, while any other type falls back to
                    // the status wording with no picture or body. Each branch sets the picture's
                    // visibility, so a recycled holder does not keep the previous row's image.
                    if ("Status".equalsIgnoreCase(item.dest_type)) {
                        holder.likeAction.setText("赞了这条动态");
                        if (TextUtils.isEmpty(item.dest.photo_normal)) {
                            holder.likePicture.setVisibility(View.GONE);
                        } else {
                            holder.likePicture.setVisibility(View.VISIBLE);
                            holder.likePicture.setImageURI(item.dest.photo_normal);
                        }
                        holder.likeContent.setText(item.dest.body);
                    } else if ("diary".equalsIgnoreCase(item.dest_type)) {
                        holder.likeAction.setText("赞了你的原创文章");
                        if (TextUtils.isEmpty(item.dest.photo_normal)) {
                            holder.likePicture.setVisibility(View.GONE);
                        } else {
                            holder.likePicture.setVisibility(View.VISIBLE);
                            holder.likePicture.setImageURI(item.dest.photo_normal);
                        }
                        holder.likeContent.setText(item.dest.body);
                    } else if ("RaceReview".equalsIgnoreCase(item.dest_type)) {
                        holder.likeAction.setText("赞了这条点评");
                        if (TextUtils.isEmpty(item.dest.photo_normal)) {
                            holder.likePicture.setVisibility(View.GONE);
                        } else {
                            holder.likePicture.setVisibility(View.VISIBLE);
                            holder.likePicture.setImageURI(item.dest.photo_normal);
                        }
                        holder.likeContent.setText(item.dest.body);
                    }  else {
                        holder.likeAction.setText("赞了这条动态");
                        holder.likePicture.setVisibility(View.GONE);
                        holder.likeContent.setText("");
                    }
                    // The tap target depends on the type. A diary asks the presenter for the diary
                    // detail by its id, and a RaceReview opens its url in the web view only if the
                    // url is non-empty. Every other type, Status included, opens the feed detail
                    // and records a tracking event.
                    holder.itemView.setOnClickListener((view) -> {
                        if("diary".equalsIgnoreCase(item.dest_type)){
                            presenter.getDiaryDesc(item.dest.id);
                        }else if("RaceReview".equalsIgnoreCase(item.dest_type)){
                            if(!TextUtils.isEmpty(item.dest.url))
                            Router.toWebViewA(getThis(), WebViewConfig.builder()
                                    .title("")
                                    .id("")
                                    .come4(153)
                                    .link(item.dest.url)
                                    .refer("")
                                    .canShare(false)
                                    .readState("1")
                                    .userSlug("")
                                    .build());
                        }else {
                            Router.toFeedDetailA(NotifyLikedListA.this, 153, "fduser",item.dest.id,false);

                            SensorUtils.track(NotifyLikedListA.this,"app_message_page_like_detail");
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // Zero items give zero rows, so no footer is drawn for an empty list; otherwise one
            // row is added for the footer.
            return (items.size() == 0) ? 0 : items.size() + 1;
        }
    }


    //事件
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            // Runs on every scroll state change; more items are requested only when the list is at
            // its end and the presenter has not reported the last page.
            if (ViewUtils.isEndReached(recyclerView) && !noMoreData)
                presenter.onListEndReached();
        }
    };

    private void initRecyclerView() {
        // The layout manager, adapter and scroll listener are set before any data arrives, so
        // showList can notify the adapter at once.
        layoutManger = new LinearLayoutManager(recyclerView.getContext());
        adapter = new MyRecyclerViewAdapter(this);
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(onScrollListener);
        adapter.notifyDataSetChanged();
    }


    /**
     * The empty-state container and message come from the layout; onCreate sets the message text
     * before any data is loaded.
     */
    @BindView(R.id.emptyLayout)
    LinearLayout emptylayout;
    @BindView(R.id.emptymsg)
    TextView emptymsg;

}
