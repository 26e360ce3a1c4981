/*
 * Shows the user's reply notifications in a pull-to-refresh list and opens the replied-to content
 * when a row is tapped. setupActivityComponent injects the presenter through a Dagger user
 * component. onCreate binds the views, attaches itself to the presenter, sets up the list and
 * refresh control and asks for the first list. The presenter answers through the view callbacks,
 * such as showList, noMoreList and onError. The items list is shared with the inner adapter, and
 * the noMoreData flag links paging to refresh: reaching the list end requests more until
 * noMoreList sets the flag, and a refresh with network clears it.
 */
package com.soltabex.iranshao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.customviews.UserClickSpan;
import com.soltabex.iranshao.entities.DiaryDetailResp;
import com.soltabex.iranshao.entities.LikedItem;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.NotifyReplyListPresenter;
import com.soltabex.iranshao.mvp.views.NotifyLikedListView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.ReplyListItemVH;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

public class NotifyReplyListA extends BaseA implements NotifyLikedListView,SwipeRefreshLayout.OnRefreshListener {
    @Inject
    NotifyReplyListPresenter presenter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refresh;

    /**
     * The only data the adapter reads; showList changes it and then calls notifyDataSetChanged, so
     * the rows match its contents.
     */
    private ArrayList<LikedItem> items = new ArrayList<>();
    /**
     * Set once noMoreList is called and cleared when a refresh requests the list again, so a
     * pull-to-refresh turns scroll paging back on.
     */
    private boolean noMoreData;
    private LinearLayoutManager layoutManger;
    private MyRecyclerViewAdapter adapter;

    /**
     * Asks the presenter for more whenever the scroll state changes while the list end is reached,
     * unless noMoreList has already reported there is nothing left.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            if (ViewUtils.isEndReached(recyclerView) && !noMoreData) {
                presenter.onListEndReached();
            }
        }
    };

    @Override
    protected void setupActivityComponent(final AppComponent appComponent) {
        // Builds the component from the app component with this activity's module and a user-info
        // module, then injects the presenter field through it.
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
        // These calls pair with the page-end and pause calls in onPause, so the analytics record
        // for this screen is opened and closed with its visibility.
        MobclickAgent.onPageStart("NotifyReplyListA");
        MobclickAgent.onResume(this);
        // Rebinds every row from items on each resume; adapter is null only before
        // initRecyclerView has run.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NotifyReplyListA");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up recyclerView and refresh
        // in it; the init calls below depend on those fields.
        setContentView(R.layout.runhistorya);
        ButterKnife.bind(this);
        // The view is attached before initData so the presenter's first answer has a view to call.
        // initRecyclerView runs before initData because showList calls notifyDataSetChanged on the
        // adapter.
        presenter.attachView(this);
        AppBarUtil.initAppBar(this, "评论");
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
        // The home (up) button closes the activity; every other item goes to the superclass, and
        // its answer is returned.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void showList(final ArrayList<LikedItem> notifies) {
        // A non-null empty list shows the empty-data message. Null or a non-empty list hides any
        // error view, and null then leaves items empty.
        if (notifies != null && notifies.size() == 0) {
            errorDataEmpty(View.GONE, "还没有收到跑友们的评论");
        } else
            errorViewHide();

        // Replaces rather than appends: a call with 10 items followed by one with 20 leaves 20
        // rows plus the footer.
        items.clear();
        if (notifies != null)
            items.addAll(notifies);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void noMoreList() {
        // Stops the scroll listener from requesting more until onRefresh clears the flag.
        noMoreData = true;
        Snackbar.make(recyclerView, "已全部加载", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDiaryDetail(final DiaryDetailResp diaryDetailResp) {
    }

    @Override
    public void onError(final String msg) {
        // Only the no-network message is handled, with a retry that runs onRefresh; any other
        // message is ignored here.
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(() -> onRefresh());
        }
    }

    @Override
    public void showLoadingListIndicator() {
        refresh.setRefreshing(true);
    }

    @Override
    public void hideLoadingListIndicator() {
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
        // Without a connection, the spinner started by the pull gesture is stopped at once and
        // noMoreData keeps its value.
        if (ViewUtils.checkHasNet(this)) {
            // Cleared before reloading so that reaching the end can request more again after the
            // refreshed list arrives.
            noMoreData = false;
            presenter.getlist();
        } else
            refresh.setRefreshing(false);
    }

    private void initData() {
        presenter.getlist();
    }

    private void initRecyclerView() {
        layoutManger = new LinearLayoutManager(recyclerView.getContext());
        adapter = new MyRecyclerViewAdapter(this);
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(onScrollListener);
        adapter.notifyDataSetChanged();
    }

    /**
     * Renders items as reply rows followed by one footer row. It holds no data of its own and
     * reads the activity's items list directly.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int LISTITEM_TYPE_BODY = 1;
        private final int LISTITEM_TYPE_FOOT = 2;
        private Context context;

        public MyRecyclerViewAdapter(final Context context) {
            this.context = context;
        }

        /**
         * Valid only for body positions 0 to items.size() - 1; the footer position lies past the
         * end of items.
         */
        public LikedItem getValueAt(final int position) {
            return items.get(position);
        }

        @Override
        public int getItemViewType(final int position) {
            // The last position is the footer. With 3 items, getItemCount is 4, so position 3 is
            // the footer and positions 0 to 2 are bodies; with no items the count is 0 and no
            // position is asked for.
            return ((position == getItemCount() - 1) ? LISTITEM_TYPE_FOOT : LISTITEM_TYPE_BODY);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return viewType == LISTITEM_TYPE_FOOT ?
                    new FootVH(LayoutInflater.from(context).inflate(R.layout.rv_footer, parent, false)) :
                    new ReplyListItemVH(LayoutInflater.from(context).inflate(R.layout.reply_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            if (getItemViewType(position) == LISTITEM_TYPE_FOOT) {
                if (items.size() > 0) {
                    FootVH holder = (FootVH) viewHolder;
                    holder.foot.setVisibility(View.VISIBLE);
                }
            } else {
                ReplyListItemVH holder = (ReplyListItemVH) viewHolder;
                final LikedItem item = getValueAt(position);
                if (item != null) {

                    // Rows are recycled, so both branches set the image. The null URI is cast to
                    // String to pick that overload and clear an avatar left from a previous item.
                    if (item.user != null && item.user.avatar_normal != null) {
                        holder.head.setImageURI(item.user.avatar_normal);
                    } else {
                        holder.head.setImageURI((String) null);
                    }
                    // The user is checked again at click time; when there is no user, the tap does
                    // nothing.
                    holder.head.setOnClickListener(v -> {
                        if (item.user != null)
                            Router.toPersonalPageA(NotifyReplyListA.this, item.user.slug);
                    });
                    if (item.user != null && item.user.nickname != null) {
                        holder.name.setText(item.user.nickname);
                    } else {
                        // Empty text clears a nickname left from a recycled row.
                        holder.name.setText("");
                    }
                    holder.name.setOnClickListener(v -> {
                        if (item.user != null)
                            Router.toPersonalPageA(NotifyReplyListA.this, item.user.slug);
                    });

                    holder.time.setText(DateUtils.formatNormal(item.created_at, 312));
                    // Cleared first because neither branch below runs for an item with no reply
                    // target whose event is not "reply", and a recycled row would otherwise keep
                    // its old text.
                    holder.reply.setText("");

                    if (item.reply_to != null && item.reply_to.user != null) {
                        // The replied-to user's nickname is a clickable link to their page
                        String htmlStr = "回复" + item.reply_to.user.nickname + "：" + item.reply.body;
                        SpannableString spStr = new SpannableString(htmlStr);
                        ClickableSpan clickSpan = new UserClickSpan(item.reply_to.user,
                                user -> Router.toPersonalPageA(NotifyReplyListA.this, user.slug));
                        // The span covers the first occurrence of the nickname, which normally
                        // follows the two-character prefix: for nickname "Ann" it runs from index
                        // 2 to 5.
                        int startIndex = htmlStr.indexOf(item.reply_to.user.nickname);
                        int length = item.reply_to.user.nickname.length();
                        spStr.setSpan(clickSpan, startIndex, startIndex + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.reply.setText(spStr);
                        // A ClickableSpan only receives taps when the TextView uses
                        // LinkMovementMethod.
                        holder.reply.setMovementMethod(LinkMovementMethod.getInstance());
                    } else if ("reply".equals(item.event)) {
                        holder.reply.setText(item.reply.body);
                    }
                    // Hides the picture when the replied-to content has no small photo, so a
                    // recycled row does not keep an old one.
                    if (TextUtils.isEmpty(item.repliable.photo_small)) {
                        holder.likePicture.setVisibility(View.GONE);
                    } else {
                        holder.likePicture.setVisibility(View.VISIBLE);
                        holder.likePicture.setImageURI(item.repliable.photo_small);
                    }
                    holder.likeContent.setText(item.repliable.body);
                    holder.feedSource.setOnClickListener(v -> {
                        // Items whose repliable body equals the deleted marker don't open the
                        // detail from this view or from the reply text. The whole-row listener
                        // below applies the same check.
                        if (!"已删除".equals(item.repliable.body)) {
                            // The tap is tracked under the comment-detail event before navigating;
                            // the whole-row listener below navigates without tracking.
                            SensorUtils.track(NotifyReplyListA.this, "app_message_page_comment_detail");
                            toFeedDetail(item.repliable.type, item);
                        }
                    });
                    holder.reply.setOnClickListener(v -> {
                        if (!"已删除".equals(item.repliable.body)) {
                            SensorUtils.track(NotifyReplyListA.this, "app_message_page_comment_detail");
                            toFeedDetail(item.repliable.type, item);
                        }
                    });
                    holder.itemView.setOnClickListener(v -> {
                        if (!"已删除".equals(item.repliable.body))
                            toFeedDetail(item.repliable.type, item);
                    });
                }
            }
        }

        /**
         * Picks the target screen from the repliable type. Post and Status open the feed detail
         * with different source tags. The article-like types and Trial open the common reply
         * screen with the repliable id. Any other type does nothing.
         */
        private void toFeedDetail(String type, LikedItem item) {
            if ("Post".equals(type)) {
                Router.toFeedDetailA(NotifyReplyListA.this, 295, "fdrace", item);
            } else if ("Status".equals(type)) {
                Router.toFeedDetailA(NotifyReplyListA.this, 295, "fduser", item);
            } else if ("Article".equalsIgnoreCase(type) || "TrainPost".equalsIgnoreCase(type)
                    || "trainpost".equalsIgnoreCase(type) || "Diary".equalsIgnoreCase(type)
                    || "RegSet".equals(type)) {
                // Article, TrainPost and Diary match in any letter case, RegSet only exactly.
                Router.toCommonReplyA(NotifyReplyListA.this.getThis(), 295, type, item.repliable.id, false, item);
            } else if ("Trial".equals(type)) {
                Router.toCommonReplyA(NotifyReplyListA.this.getThis(), 295, type, item.repliable.id, false, item);
            }
        }

        // One extra row for the footer when the list is not empty
        @Override
        public int getItemCount() {
            return items.size() == 0 ? 0 : items.size() + 1;
        }

    }
}
