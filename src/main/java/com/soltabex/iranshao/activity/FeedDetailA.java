/*
 * Shows one feed item, either a race post or a user status depending on the "type" intent extra,
 * with its replies below it and a reply box at the bottom. onCreate binds the views, attaches the
 * injected presenters and picks an adapter by type. After a short delay it calls onRefresh, which
 * asks the presenters to load the item and the first page of replies. Presenter callbacks (show,
 * showList, replyOk, deleteReplyOk, noMoreList) update the shared fields feed or feed2, replies,
 * totalReplyCounts and noMoreData, then rebind the list. Both adapters use the same row scheme:
 * the item card at 0, a divider at 1, replies from 2, and a footer last. When the screen is
 * destroyed, the reply count is posted on EventBus so other screens can update.
 */
package com.soltabex.iranshao.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.bean.ShareInfoBean;
import com.soltabex.iranshao.bean.Topic;
import com.soltabex.iranshao.customviews.UserClickSpan;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.FeedsResponse;
import com.soltabex.iranshao.entities.Reply;
import com.soltabex.iranshao.entities.ReplyResponse;
import com.soltabex.iranshao.entities.SimpleUser;
import com.soltabex.iranshao.entities.TimeLineResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.events.FeedDetailUpdateEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerFeedDetailComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.FeedDetailModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.VoteUpDownModule;
import com.soltabex.iranshao.mvp.presenters.FeedDetailPresenter;
import com.soltabex.iranshao.mvp.presenters.ReplyPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.mvp.views.FeedDetailView;
import com.soltabex.iranshao.mvp.views.ReplyView;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.rest.utils.TimeShowUtils;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.KeyboardHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ScreenUtils;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.TrackWithRunnable;
import com.soltabex.iranshao.utils.URLSpanNoUnderline;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.FeedDetailRaceVH;
import com.soltabex.iranshao.viewholder.FollowingPersonStatusVH;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.ReplyHeadDivideVH;
import com.soltabex.iranshao.viewholder.ReplyVH;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the pull-to-refresh listener, as the view for item callbacks (FeedDetailView) and as the
 * view for reply-list callbacks (ReplyView).
 */
public class FeedDetailA extends BaseA implements SwipeRefreshLayout.OnRefreshListener, FeedDetailView, ReplyView {
    /**
     * Filled from ShareInfoBean.getInstance() each time a share button is tapped, then handed to
     * sharePresenter.
     */
    private ShareInfoBean shareInfoBean;

    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    /**
     * Set in initRecyclerView to RaceRecyclerViewAdapter for "fdrace" or UserRecyclerViewAdapter
     * for "fduser".
     */
    private RecyclerView.Adapter adapter;
    private LinearLayoutManager layoutManger;

    @BindView(R.id.swiperefreshlayout) SwipeRefreshLayout refresh;
    @BindView(R.id.emptyLayout) LinearLayout emptylayout;
    @BindView(R.id.emptymsg) TextView emptymsg;

    @BindView(R.id.replyContent) EditText replyContent;
    @BindView(R.id.replySend) Button replySend;
    @BindView(R.id.textLength) TextView textLength;
    /**
     * Set by show(FeedsBean) for race posts. RaceRecyclerViewAdapter binds nothing while it is
     * null.
     */
    private FeedsResponse.FeedsBean feed;
    /**
     * Set by show(StatusesBean) for user statuses. UserRecyclerViewAdapter binds nothing while it
     * is null.
     */
    private TimeLineResponse.StatusesBean feed2;
    /**
     * Id of the reply being answered, passed to replyPresenter.reply. It is set by selectedReply
     * or the "replyID" extra, and reset to "" whenever the input becomes empty.
     */
    private String selectedReplyId = "";
    /**
     * Comes from showList, goes up by one in replyOk and down by one in deleteReplyOk. It is shown
     * on the card and divider and sent in the onDestroy event.
     */
    private int totalReplyCounts = 0;  //回复的总数
    @Inject VoteUpDownPresenter voteUpDownPresenter;
    @Inject FeedDetailPresenter feedDetailPresenter;
    @Inject ReplyPresenter replyPresenter;
    @Inject SharePresenter sharePresenter;

    /**
     * View types returned by both adapters' getItemViewType. Item positions are fixed: head 0,
     * divide 1, body 2 to n+1, foot n+2 for n replies.
     */
    public final int POSITION_TYPE_HEAD = 1;
    public final int POSITION_TYPE_DIVIDE = 2;
    public final int POSITION_TYPE_BODY = 3;
    public final int LISTITEM_TYPE_FOOT = 4;

    /**
     * Trimmed text, so input made only of spaces or newlines counts as empty in replySend.
     */
    private String getContent() {
        return replyContent.getText().toString().trim();
    }


    /**
     * Text that is actually sent: the trimmed text with newlines as spaces. The reply target is
     * only in the hint, so the text is sent whole, colons included.
     */
    private String getRealContent() {
        return getContent().replace("\n", " ");
    }

    /**
     * Clearing the text fires the textChanges subscription with an empty value, which also
     * disables the send button and resets selectedReplyId.
     */
    private void clearConent() {
        replyContent.setText("");
        replyContent.setHint("");
        textLength.setVisibility(View.GONE);
    }

    @OnClick(R.id.replySend)
    void replySend() {
        // Checks run in order: empty input, then the over-140 flag last set by getTextLengthError,
        // then connectivity. Only if all pass does the send go ahead.
        if (TextUtils.isEmpty(getContent())) {
            Snackbar.make(recyclerView, "写点什么...", Snackbar.LENGTH_SHORT).show();
            clearConent();
            replyContent.requestFocus();
        } else if (textLong) {
            Snackbar.make(recyclerView, "已超过140字...", Snackbar.LENGTH_SHORT).show();
        } else if (!NetUtils.checkIfHasNetwork(this)) {
            Snackbar.make(recyclerView, "暂无网络...", Snackbar.LENGTH_SHORT).show();
        } else {
            // sendReply is not called directly. It is wrapped in a TrackWithRunnable and handed to
            // the login router, which decides when it runs.
            Router.toRegisterOrLoginA(getThis(), new TrackWithRunnable(307, "", () -> sendReply()));
        }

    }

    private void sendReply() {
        // Maps the screen type to the reply target kind the presenter takes. Any other type leaves
        // it as "".
        String type = "";
        if ("fdrace".equals(getType())) {
            type = "Post";
        } else if ("fduser".equals(getType())) {
            type = "Status";
        }
        // The reply is sent before clearConent, because clearing the text resets selectedReplyId
        // through the text-change handler.
        replyPresenter.reply(type, getRealContent(), selectedReplyId);
        clearConent();
        KeyboardHelper.hideDelay(replyContent);
        SensorUtils.track(this, "app_feed_comment_post", new Object[]{"type", getTypeName()}, new Object[]{"topicId", getHeadIDNumber()});
    }

    @Override protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the activity's component with its modules and injects the presenters annotated
        // with @Inject above.
        DaggerFeedDetailComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .feedDetailModule(new FeedDetailModule())
                .voteUpDownModule(new VoteUpDownModule())
                .feedDetailModule(new FeedDetailModule())
                .build().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.feeddetaila);
        ButterKnife.bind(this);
        emptymsg.setText("没有历史记录");
        // Presenters are attached before any load request is made, so their callbacks have a view
        // to reach.
        feedDetailPresenter.attachView(this);
        replyPresenter.attachView(this);
        sharePresenter.bindActivity(this);
        if ("fdrace".equals(getType())) {
            AppBarUtil.initAppBar(this, "比赛动态详情");
        } else if ("fduser".equals(getType())) {
            AppBarUtil.initAppBar(this, "个人动态详情");
        }
        initRefreshView();
        initRecyclerView();
        initView();
        // Only an entry value of 295 pre-targets a reply, taking its id and display name from the
        // "replyID" and "replyName" extras. The outer test excludes 261, which onBackPressed
        // treats separately.
        if (261 != getCome4()) {
            if (295 == getCome4()) {
                selectedReplyId = getIntent().getStringExtra("replyID");
                replyContent.setHint("回复 " + getIntent().getStringExtra("replyName"));
            }
        }
        // The first load and the optional keyboard run after a delay argument of 300, once the
        // list and its adapter exist. The keyboard opens only when the "kboard" extra is true.
        ViewUtils.runonUIDelay(this, () -> {
            onRefresh();
            if (getKBoard()) {
                selectedKboard();
            }
        }, 300);
    }

    private void selectedKboard() {
        // Focus is requested before showing the keyboard, so the keyboard attaches to the reply
        // field.
        replyContent.requestFocus();
        KeyboardHelper.show(replyContent);
    }

    //监听输入变化,限制不能发超过140文字
    private void initView() {
        // RxTextView.textChanges emits the current text on subscribe and then on each edit. That
        // first empty value disables the send button at start.
        RxTextView.textChanges(replyContent).subscribe(o -> replyContentChange(o));
    }

    /**
     * Written only by getTextLengthError, which runs for non-empty input, and read by replySend to
     * block sending.
     */
    private boolean textLong;

    /**
     * Empty input disables sending and drops any selected reply target. Non-empty input enables
     * sending and refreshes the counter. The counter is shown only once the field grows taller
     * than 50 dp, which in practice means it has wrapped to more lines.
     */
    final void replyContentChange(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            replySend.setEnabled(false);
            selectedReplyId = "";
        } else {
            replySend.setEnabled(true);
            textLength.setText(getTextLengthError(charSequence));
            if (replyContent.getHeight() > ScreenUtils.dp2px(this, 50.0F)) {
                textLength.setVisibility(View.VISIBLE);
            } else {
                textLength.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Counts the raw, untrimmed length, including spaces and newlines. For example, 150 characters
     * sets textLong to true and returns "-10/140", and 20 characters returns "120/140".
     */
    private String getTextLengthError(CharSequence charSequence) {
        int length = charSequence.length();
        if (length > 140) {
            textLong = true;
        } else {
            textLong = false;
        }
        int other = 140 - length;
        return other + "/" + 140;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause under the same page name.
        MobclickAgent.onPageStart("FeedDetailA");
        MobclickAgent.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FeedDetailA");
        MobclickAgent.onPause(this);
    }

    @Override protected void onDestroy() {
        // Posts the final reply count for the loaded item so listeners can update their copy.
        // Nothing is posted if the item never loaded. The user-status branch passes 7 as the event
        // type. The event is posted before super.onDestroy.
        if ("fdrace".equals(getType())) {
            if (feed != null) {
                FeedDetailUpdateEvent event = new FeedDetailUpdateEvent(FeedDetailUpdateEvent.TYPE_RACE_REPLY, feed.getId());
                event.setReplyCount(totalReplyCounts);
                EventBus.getDefault().post(event);
            }
        } else if ("fduser".equals(getType())) {
            if (feed2 != null) {
                FeedDetailUpdateEvent event = new FeedDetailUpdateEvent(7, feed2.getId()); //1==点赞  2==取消点赞  3=删除 4=赞race  5=取消赞race
                event.setReplyCount(totalReplyCounts);
                EventBus.getDefault().post(event);
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean z;
        switch (item.getItemId()) {
            // The toolbar up button goes through onBackPressed, so the 261 entry case applies to
            // it too.
            case android.R.id.home:
                onBackPressed();
                z = true;
                break;
            default:
                z = super.onOptionsItemSelected(item);
                break;
        }
        return z;
    }

    @Override
    public void onBackPressed() {
        // When opened with come4 261, back goes to the main screen, passing 261, and finishes this
        // one instead of popping normally.
        if (261 == getCome4()) {
            Router.toMainA(this, 261);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * List adapter for race posts: the post card, then replies. Its pattern finds http or https
     * links made of letters, digits and : / _ # ? = . - characters, so a match ends at the first
     * space or other character.
     */
    public class RaceRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private Pattern pattern;

        public RaceRecyclerViewAdapter(Context context) {
            this.context = context;
            //匹配正则 http 连接
            pattern = Pattern.compile("https?://[0-9A-Za-z:/_#?=.\\-]*", Pattern.CASE_INSENSITIVE);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == POSITION_TYPE_HEAD) {
                return new FeedDetailRaceVH(android.view.View.inflate(parent.getContext(), R.layout.communicationrecycleritem, null));
            } else if (viewType == POSITION_TYPE_BODY) {
                return new ReplyVH(android.view.View.inflate(parent.getContext(), R.layout.reply_item, null));
            } else if (viewType == POSITION_TYPE_DIVIDE) {
                return new ReplyHeadDivideVH(android.view.View.inflate(parent.getContext(), R.layout.reply_head_divide, null));
            } else if (viewType == LISTITEM_TYPE_FOOT) {
                return new FootVH(android.view.View.inflate(parent.getContext(), R.layout.rv_footer, null));
            }
            // Any other view type falls back to a divider holder, so this method never returns
            // null.
            return new ReplyHeadDivideVH(android.view.View.inflate(parent.getContext(), R.layout.reply_head_divide, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Until show delivers the race post, rows are created but left with their layout
            // defaults.
            if (FeedDetailA.this.feed != null) {
                final int type = getItemViewType(position);
                if (type == POSITION_TYPE_HEAD) {
                    FeedDetailRaceVH viewHolder = (FeedDetailRaceVH) holder;
                    // Converts created_at with DateUtils.greenwich2Str, using format argument 312.
                    String time = DateUtils.greenwich2Str(feed.getCreated_at(), 312);
                    viewHolder.recyclerviewTime.setText(time);
                    boolean liked_by_current_user = feed.isLiked_by_current_user();
                    if (liked_by_current_user) {
                        viewHolder.recyclerViewZan.setImageResource(R.drawable.card_menu_like_selected);
                    } else {
                        viewHolder.recyclerViewZan.setImageResource(R.drawable.card_menu_like);
                    }
                    // Avatar and name are both skipped when the user or avatar is missing.
                    if (feed.getUser() != null && feed.getUser().getAvatar() != null) {
                        viewHolder.recyclerviewAvatar.setImageURI(Uri.parse(feed.getUser().getAvatar()));
                        viewHolder.recyclerviewName.setText(feed.getUser().getName());
                    }
                    viewHolder.recyclerviewLikescount.setText(feed.getLikes_count() + "");

                    Matcher m = pattern.matcher(feed.getBody());
                    Linkify.addLinks(viewHolder.recyclerviewBody, Linkify.WEB_URLS);
                    SpannableString sps = new SpannableString(feed.getBody());
                    int startPoint = 0;
                    while (m.find(startPoint)) {
                        int endPoint = m.end();
                        String hit = m.group();
                        ClickableSpan clickSpan = new URLSpanNoUnderline(hit, context);
                        sps.setSpan(clickSpan, endPoint - hit.length(), endPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startPoint = endPoint;
                    }
                    viewHolder.recyclerviewBody.setText(sps);
                    // LinkMovementMethod lets taps reach the spans, and the transparent highlight
                    // hides the tap background on a link.
                    viewHolder.recyclerviewBody.setMovementMethod(LinkMovementMethod.getInstance());
                    viewHolder.recyclerviewBody.setHighlightColor(Color.TRANSPARENT);

                    viewHolder.recyclerviewAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the poster's URL in the web view, or "" when the user has no
                            // URL.
                            Router.toWebViewA((Activity) context, WebViewConfig.builder().title("").id("").come4(153)
                                    .link(feed.getUser().getUrl() == null ? "" : feed.getUser().getUrl())
                                    .refer("").canShare(false).readState("1").userSlug("").build());
                        }
                    });

                    //昵称点击
                    viewHolder.recyclerviewName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Router.toWebViewA((Activity) context, WebViewConfig.builder().title("").id("").come4(153)
                                    .link(feed.getUser().getUrl() == null ? "" : feed.getUser().getUrl())
                                    .refer("").canShare(false).readState("1").userSlug("").build());
                        }
                    });

                    //点赞
                    if (feed.liked_by_current_user) {
                        // The like area's selected state mirrors the current user's like flag each
                        // time the card is bound.
                        viewHolder.llZan.setSelected(true);
                    } else {
                        viewHolder.llZan.setSelected(false);
                    }
                    viewHolder.llZan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The like toggle runs behind the login router. The count, the flag
                            // and the counter text change locally before the presenter call, so
                            // the card updates at once. For example, 5 likes while not liked
                            // becomes 6 and liked, then voteUpRace is called. notifyDataSetChanged
                            // rebinds the card, swapping the icon, and the event lets other
                            // screens mirror the change.
                            Router.toRegisterOrLoginA(getThis(), new TrackWithRunnable(307, "", () -> {
                                boolean zanState = feed.isLiked_by_current_user();
                                if (zanState) {  //已赞则要执行取消赞
                                    viewHolder.recyclerviewLikescount.setText((feed.getLikes_count() - 1) + "");
                                    feed.setLikes_count(feed.getLikes_count() - 1);
                                    feed.setLiked_by_current_user(false);
                                    voteUpDownPresenter.voteDownRace(feed.getId() + "");
                                    notifyDataSetChanged();
                                    EventBus.getDefault().post(new FeedDetailUpdateEvent(FeedDetailUpdateEvent.TYPE_RACE_DOWN, feed.getId()));
                                    SensorUtils.track(FeedDetailA.this, "app_feed_like_cancel", new String[]{"type", "race"}, new String[]{"topicId", feed.getId() + ""});
                                } else {
                                    viewHolder.recyclerviewLikescount.setText((feed.getLikes_count() + 1) + "");
                                    feed.setLikes_count(feed.getLikes_count() + 1);
                                    feed.setLiked_by_current_user(true);
                                    voteUpDownPresenter.voteUpRace(feed.getId() + "");
                                    notifyDataSetChanged();
                                    EventBus.getDefault().post(new FeedDetailUpdateEvent(FeedDetailUpdateEvent.TYPE_RACE_UP, feed.getId()));
                                    SensorUtils.track(FeedDetailA.this, "app_feed_like", new String[]{"type", "race"}, new String[]{"topicId", feed.getId() + ""});
                                }
                            }));
                        }
                    });

                    viewHolder.llShare.setOnClickListener(new View.OnClickListener() {  //race分享
                        @Override
                        public void onClick(View v) {
                            // Copies the post's share fields into the shared bean, with a fixed
                            // fallback cover when the post has none. type is "mine" when the
                            // current user posted it.
                            shareInfoBean = ShareInfoBean.getInstance();
                            String sharedCover;
                            if (feed.getShared_cover() != null) {
                                sharedCover = feed.getShared_cover();
                            } else {
                                sharedCover = "http://pic2.images.example/photo/image/share_cover.png";
                            }
                            shareInfoBean.shareCover = sharedCover;
                            shareInfoBean.shareDesc = feed.getShared_desc();
                            shareInfoBean.shareTitle = feed.getShared_title();
                            shareInfoBean.shareLink = feed.getShared_url();
                            shareInfoBean.shareInApp = false;
                            shareInfoBean.pageDetail = "app_feed_card";
                            shareInfoBean.title = "";
                            shareInfoBean.slugID = "";
                            if (feed.isPosted_by_current_user()) {
                                shareInfoBean.type = "mine";
                            } else {
                                shareInfoBean.type = "others";
                            }
                            shareInfoBean.position = "user_feed/detail";
                            sharePresenter.showDialog(shareInfoBean);
                        }
                    });

                    // The card shows totalReplyCounts, not the post's own replies_count, so it
                    // follows local sends and deletes.
                    viewHolder.headReplyCount.setText(totalReplyCounts + "");
                    viewHolder.headReplyLayout.setOnClickListener(view -> selectedKboard());
                } else if (type == POSITION_TYPE_BODY) {
                    final ReplyVH vholder = (ReplyVH) holder;
                    // Body rows map to replies[position - 2], the first reply being at position 2.
                    final Reply item = (Reply) getValueAt(position);
                    vholder.replyName.setText(item.user.nickname);
                    vholder.replyName.setOnClickListener(view -> toPersonA(item.user.slug));
                    vholder.replyTime.setText(DateUtils.greenwich2Str(item.created_at, 312));

                    if (item.user != null && item.user.avatar_normal != null) {
                        vholder.replyHead.setImageURI(item.user.avatar_normal);
                    }
                    vholder.replyHead.setOnClickListener(view -> toPersonA(item.user.slug));

                    // bindBody writes either the plain text or the "reply to" form with a
                    // clickable nickname.
                    bindBody(vholder.replyBody, item, vholder.getLayoutPosition());
                    // Tapping a reply row makes it the target of the next send.
                    vholder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedReply(item);
                        }
                    });

                    vholder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // The layout position is taken at long-press time. Returning true
                            // consumes the long press.
                            deleteReply(item, vholder.getLayoutPosition());
                            return true;
                        }
                    });
                } else if (type == POSITION_TYPE_DIVIDE) {

                    final ReplyHeadDivideVH vholder = (ReplyHeadDivideVH) holder;
                    // Divider text always follows totalReplyCounts.
                    vholder.replyHeadDivide.setText("全部评论 " + totalReplyCounts);
                } else if (type == LISTITEM_TYPE_FOOT) {
                    // The footer row exists only when there are replies, because getItemCount
                    // returns 1 for an empty list.
                    if (replies.size() > 0) {
                        final FootVH vholder = (FootVH) holder;
                        vholder.foot.setVisibility(View.VISIBLE);
                    }
                }
            }

        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0 and 1 are tested first, so with no replies (count 1) position 0 is still
            // the head. For 3 replies the count is 6: 0 head, 1 divide, 2 to 4 body, 5 foot.
            if (position == 0) {
                return POSITION_TYPE_HEAD;
            } else if (position == 1) {
                return POSITION_TYPE_DIVIDE;
            } else if (position == getItemCount() - 1) {
                return LISTITEM_TYPE_FOOT;
            } else {
                return POSITION_TYPE_BODY;
            }
        }

        @Override
        public int getItemCount() {
            // No replies gives only the card. Otherwise it is card, divider, each reply and
            // footer, for example 1 + 1 + 3 + 1 = 6.
            if (replies.size() == 0) {
                return 1;
            } else {
                return 1 + 1 + replies.size() + 1;
            }
        }


        /**
         * Called only for body positions. At the footer position, position - 2 would equal
         * replies.size().
         */
        public Object getValueAt(int position) {
            final int type = getItemViewType(position);
            if (type == POSITION_TYPE_HEAD || type == POSITION_TYPE_DIVIDE) {
                return null;
            } else {
                return replies.get(position - 2);
            }
        }
    }

    /**
     * List adapter for user statuses, with the same row layout and count rules as the race
     * adapter. The head is a status card with optional photo, payload, finished-plan and exercise
     * blocks.
     */
    public class UserRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int mCustomTrainPlanId;

        public UserRecyclerViewAdapter(Context context) {

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == POSITION_TYPE_HEAD) {
                View view = android.view.View.inflate(parent.getContext(), R.layout.following_person_status, null);
                holder = new FollowingPersonStatusVH(view);
            } else if (viewType == POSITION_TYPE_BODY) {
                View view = android.view.View.inflate(parent.getContext(), R.layout.reply_item, null);
                holder = new ReplyVH(view);
            } else if (viewType == POSITION_TYPE_DIVIDE) {
                View view = android.view.View.inflate(parent.getContext(), R.layout.reply_head_divide, null);
                holder = new ReplyHeadDivideVH(view);
            } else if (viewType == LISTITEM_TYPE_FOOT) {
                View view = android.view.View.inflate(parent.getContext(), R.layout.rv_footer, null);
                holder = new FootVH(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Until show delivers the status, rows are created but left with their layout
            // defaults.
            if (FeedDetailA.this.feed2 != null) {
                final int type = getItemViewType(position);
                if (type == POSITION_TYPE_HEAD) {
                    final FollowingPersonStatusVH viewHolder = (FollowingPersonStatusVH) holder;
                    final TimeLineResponse.StatusesBean.UserBean user = FeedDetailA.this.feed2.getUser();
                    if (user.getAvatar_normal() != null) {
                        // The avatar click is wired only when an avatar URL exists.
                        viewHolder.mUserIcom.setImageURI(user.getAvatar_normal());
                        viewHolder.mUserIcom.setOnClickListener(view -> Router.toPersonalPageA(FeedDetailA.this, FeedDetailA.this.feed2.getUser().getSlug()));
                    }

                    final String nickname = user.getNickname();
                    if (nickname != null) {
                        viewHolder.mTvUserNickName.setText(nickname);
                    }
                    final String act = feed2.getAct();
                    if (act != null) {
                        // Optional parts set visibility in both branches, so rebinding after the
                        // data changes does not leave stale blocks showing.
                        viewHolder.mTvUserAct.setVisibility(View.VISIBLE);
                        viewHolder.mTvUserAct.setText(act);
                    } else {
                        viewHolder.mTvUserAct.setVisibility(View.GONE);
                    }
                    final String createdAt = feed2.getCreated_at();
                    if (createdAt != null) {
                        String time = DateUtils.greenwich2Str(createdAt, 312);
                        viewHolder.mTvStatusPostTime.setText(time);
                    }
                    final String location = FeedDetailA.this.feed2.getLocation();
                    if (location != null) {
                        viewHolder.mTvStatusLocation.setText(location);
                    }

                    final String body = FeedDetailA.this.feed2.getBody();
                    if (body != null && !"".equals(body)) {
                        viewHolder.mTvStatusBody.setVisibility(View.VISIBLE);
                        viewHolder.mTvStatusBody.setText(body);
                    } else {
                        viewHolder.mTvStatusBody.setVisibility(View.GONE);
                    }

                    //设置图片信息
                    final String photoUrl = FeedDetailA.this.feed2.getPhoto_url();
                    if (photoUrl != null && !"".equals(photoUrl)) {
                        viewHolder.mStatusPhoto.setVisibility(View.VISIBLE);
                        viewHolder.mStatusPhoto.setImageURI(Uri.parse(photoUrl));
                        // The tapped image view is passed along with the URL to the picture
                        // viewer.
                        viewHolder.mStatusPhoto.setOnClickListener(view -> Router.toPictureViewA(FeedDetailA.this, photoUrl, viewHolder.mStatusPhoto));
                    } else {
                        viewHolder.mStatusPhoto.setVisibility(View.GONE);
                    }

                    //设置payload信息
                    final TimeLineResponse.StatusesBean.PayloadBean payload = FeedDetailA.this.feed2.getPayload();
                    final TimeLineResponse.StatusesBean.FinishTrainPlanBean finishedTrainPlan = FeedDetailA.this.feed2.getFinished_train_plan();
                    final TimeLineResponse.StatusesBean.ExerciseBean exercise = FeedDetailA.this.feed2.getExercise();
                    if (payload != null) {
                        viewHolder.mRlPayloadInfo.setVisibility(View.VISIBLE);
                        String cover = payload.getCover();
                        if (cover != null) {
                            viewHolder.mPayLoadIcon.setImageURI(Uri.parse(cover));
                        }
                        String title = payload.getTitle();
                        if (title != null) {
                            viewHolder.mTvPayLoadTitle.setText(title);
                        }
                        String desc = payload.getDesc();
                        if (desc != null) {
                            viewHolder.mTvPayLoadDesc.setText(desc);
                        }
                        // Links containing "http" open an athlete page or an athlete album when
                        // NetUtils recognises them, and otherwise do nothing. Other links use the
                        // text after the first "=" as an id. "custom_train_plan" must be checked
                        // before "train", because it also contains "train". For example,
                        // "custom_train_plan?id=12" splits into ["custom_train_plan?id", "12"] and
                        // opens custom plan 12.
                        viewHolder.mRlPayloadInfo.setOnClickListener(view -> {
                            final String payloadUrl = payload.getUrl();
                            if (payloadUrl != null) {
                                if (payloadUrl.contains("http")) {
                                    if (NetUtils.shouldRouterAthlete(payloadUrl)) {
                                        String resultType = NetUtils.getAthleteType(payloadUrl);
                                        String athleteId = NetUtils.getAthleteId(payloadUrl);
                                        if (athleteId != null) {
                                            Router.toAthleteActivity(FeedDetailA.this, athleteId, resultType);
                                        }
                                    } else if (NetUtils.shouldRouterAthletePhoto(payloadUrl)) {
                                        String photoType = NetUtils.getAthletePhotoType(payloadUrl);
                                        String photoId = NetUtils.getAthletePhotoId(payloadUrl);
                                        if (photoId != null && photoType != null) {
                                            Router.toAlbumActivity(FeedDetailA.this, photoId, photoType);
                                        }
                                    }
                                } else {
                                    if (payloadUrl.contains("custom_train_plan")) {
                                        String[] value = payloadUrl.split("=");
                                        int customTrianId = Integer.parseInt(value[1]);
                                        Router.toCustomPlanDetailA(FeedDetailA.this, customTrianId + "");
                                    } else if (payloadUrl.contains("train")) {
                                        String[] value = payloadUrl.split("=");
                                        int trianId = Integer.parseInt(value[1]);
                                        Router.toMakeOrCheckPlanA(FeedDetailA.this, trianId);
                                    } else {
                                        String[] value = payloadUrl.split("=");
                                        Router.toDetailTopicA(FeedDetailA.this, value[1], false, 276);
                                    }
                                }
                            }
                        });
                    } else {
                        viewHolder.mRlPayloadInfo.setVisibility(View.GONE);
                    }

                    //设置完成训练计划
                    if (finishedTrainPlan != null) {
                        viewHolder.mRlFinsihTrainPlan.setVisibility(View.VISIBLE);
                        final String title = finishedTrainPlan.getTitle();
                        if (title != null) {
                            viewHolder.mTvFinshTrainPlanName.setText(title);
                        }
                        final String distance = finishedTrainPlan.getExercise_distance();
                        if (distance != null) {
                            viewHolder.mTvFinshTrainPlanDistance.setText(distance);
                        }
                        final String duration = finishedTrainPlan.getExercise_duration();
                        if (duration != null) {
                            // Duration arrives as a numeric string that is parsed to a double and
                            // then formatted by showHHMMSS.
                            viewHolder.mTvFinshTrainPlanDuration.setText(TimeShowUtils.showHHMMSS(Double.parseDouble(duration)));
                        }
                        final int exerciseTimes = finishedTrainPlan.getExercise_times();
                        // Exercise times is an int and is always written, even when the other
                        // fields are absent.
                        viewHolder.mTvFinshTrainPlanTimes.setText(exerciseTimes + "");
                    } else {
                        viewHolder.mRlFinsihTrainPlan.setVisibility(View.GONE);
                    }

                    //设置完成训练数据
                    if (exercise != null) {
                        viewHolder.mRlExerciseData.setVisibility(View.VISIBLE);

                        String title = exercise.getTitle();
                        if (title != null && !"".equals(title)) {
                            viewHolder.mTvExerciseCompleteContent.setVisibility(View.VISIBLE);
                            viewHolder.mTvExerciseCompleteContent.setText(title);
                        } else {
                            viewHolder.mTvExerciseCompleteContent.setVisibility(View.GONE);
                        }

                        String distance = exercise.getDistance();
                        if (distance != null) {
                            viewHolder.mTvExerciseCompleteDistance.setText(distance);
                        }

                        String calories = exercise.getCalories();
                        if (calories != null) {
                            viewHolder.mTvExerciseCompleteCalories.setText(calories);
                        }

                        String duration = exercise.getDuration();
                        if (duration != null) {
                            // Duration and pace are numeric strings parsed to doubles before
                            // TimeShowUtils formats them.
                            String value = TimeShowUtils.showHHMMSS(Double.parseDouble(duration));
                            viewHolder.mTvExerciseCompleteDuration.setText(value);
                        }

                        String pace = exercise.getPace();
                        if (pace != null) {
                            viewHolder.mTvExerciseCompletePace.setText(TimeShowUtils.showPaceMMSS(Double.parseDouble(pace)));
                        }

                        String emotion = exercise.getEmotion();
                        // setEmotion is given both the text and the image view, and receives the
                        // emotion even when it is null.
                        ViewUtils.setEmotion(viewHolder.mTvExerciseCompleteFeeling, viewHolder.mIvExerciseCompleteFeeling, emotion);
                    } else {
                        viewHolder.mRlExerciseData.setVisibility(View.GONE);
                    }

                    //设置赞数量信息
                    final int likesCount = feed2.getLikes_count();
                    viewHolder.mTvLikeCount.setText(likesCount + "");

                    //设置赞的状态
                    final boolean likedByCurrentUser = feed2.isLiked_by_current_user();
                    if (likedByCurrentUser) {
                        //设置赞的图片成被点击过的
                        viewHolder.mIvLike.setImageResource(R.drawable.card_menu_like_selected);
                    } else {
                        //设置赞的图片成没被点击过的
                        viewHolder.mIvLike.setImageResource(R.drawable.card_menu_like);
                    }

                    //赞的操作
                    viewHolder.mLlVoteUpDown.setOnClickListener(view -> {
                        boolean zanState = feed2.isLiked_by_current_user();
                        if (zanState) {
                            feed2.setLiked_by_current_user(false);
                            viewHolder.mTvLikeCount.setText((feed2.getLikes_count() - 1) + "");
                            feed2.setLikes_count(feed2.getLikes_count() - 1);
                            voteUpDownPresenter.voteDownUser(feed2.getId() + "");
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new FeedDetailUpdateEvent(FeedDetailUpdateEvent.TYPE_USER_DOWN, feed2.getId()));
                        } else {
                            feed2.setLiked_by_current_user(true);
                            viewHolder.mTvLikeCount.setText((feed2.getLikes_count() + 1) + "");
                            feed2.setLikes_count(feed2.getLikes_count() + 1);
                            voteUpDownPresenter.voteUpUser(feed2.getId() + "");
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new FeedDetailUpdateEvent(FeedDetailUpdateEvent.TYPE_USER_UP, feed2.getId()));

                        }

                    });

                    //设置回复的数量
                    feed2.getReplies_count();
                    // The count shown comes from totalReplyCounts, so local sends and deletes show
                    // up at once.
                    viewHolder.mTvReplyCount.setText(totalReplyCounts + "");

                    //是否可分享
                    boolean shareable = feed2.isShareable();
                    // The share button and its divider are shown or hidden together.
                    if (shareable) {
                        //设置可以分享
                        viewHolder.mShareDivide.setVisibility(View.VISIBLE);
                        viewHolder.mLlShare.setVisibility(View.VISIBLE);
                    } else {
                        //设置不可分享
                        viewHolder.mLlShare.setVisibility(View.GONE);
                        viewHolder.mShareDivide.setVisibility(View.GONE);
                    }

                    //是否是发表者本人 是则可以删除
                    boolean postedByCurrentUser = feed2.isPosted_by_current_user();
                    if (postedByCurrentUser) {
                        viewHolder.mLlDelete.setVisibility(View.VISIBLE);
                        viewHolder.mLlDeleteDivide.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.mLlDeleteDivide.setVisibility(View.GONE);
                        viewHolder.mLlDelete.setVisibility(View.GONE);
                    }

                    //删除状态
                    if (postedByCurrentUser) {
                        ViewUtils.setVisibility(View.VISIBLE, viewHolder.mLlDelete, viewHolder.mLlDeleteDivide);
                        viewHolder.mLlDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(FeedDetailA.this, R.style.AppCompatAlertDialogStyle);
                                builder.setCancelable(true).setMessage("确定永久删除此条动态吗?").setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        EventBus.getDefault().post(new FeedDetailUpdateEvent(FeedDetailUpdateEvent.TYPE_USER_DELETE, feed2.getId()));
                                        feedDetailPresenter.deleteStatus(feed2.getId() + "");
                                    }
                                }).setNegativeButton("取消", null);
                                builder.show();
                            }
                        });
                    } else {
                        ViewUtils.setVisibility(View.GONE, viewHolder.mLlDelete, viewHolder.mLlDeleteDivide);
                    }


                    // Tapping the card's reply area focuses the input and opens the keyboard, with
                    // no reply target set.
                    viewHolder.mHeadReply.setOnClickListener(view -> selectedKboard());

                    viewHolder.mLlShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String sharedCover;
                            if (feed2.getShared_cover() != null) {
                                sharedCover = feed2.getShared_cover();
                            } else {
                                sharedCover = "http://pic2.images.example/photo/image/share_cover.png";
                            }
                            // Fills the shared bean the same way as the race card, but with a
                            // different position tag and without setting slugID.
                            shareInfoBean = ShareInfoBean.getInstance();
                            shareInfoBean.shareCover = sharedCover;
                            shareInfoBean.shareDesc = feed2.getShared_desc();
                            shareInfoBean.shareTitle = feed2.getShared_title();
                            shareInfoBean.shareLink = feed2.getShared_url();
                            shareInfoBean.shareInApp = false;
                            shareInfoBean.pageDetail = "app_feed_card";
                            shareInfoBean.title = "";
                            if (feed2.isPosted_by_current_user()) {
                                shareInfoBean.type = "mine";
                            } else {
                                shareInfoBean.type = "others";
                            }
                            shareInfoBean.position = "follow_race_feed";
                            sharePresenter.showDialog(shareInfoBean);
                        }
                    });

                } else if (type == POSITION_TYPE_BODY) {
                    final ReplyVH vholder = (ReplyVH) holder;
                    final Reply item = (Reply) getValueAt(position);
                    vholder.replyName.setText(item.user.nickname);
                    vholder.replyName.setOnClickListener(view -> toPersonA(item.user.slug));
                    vholder.replyTime.setText(DateUtils.greenwich2Str(item.created_at, 312));

                    if (item.user != null && item.user.avatar_normal != null) {
                        vholder.replyHead.setImageURI(item.user.avatar_normal);
                    }
                    vholder.replyHead.setOnClickListener(view -> toPersonA(item.user.slug));

                    bindBody(vholder.replyBody, item, vholder.getLayoutPosition());
                    vholder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedReply(item);
                        }
                    });

                    vholder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            deleteReply(item, vholder.getLayoutPosition());
                            return true;
                        }
                    });
                } else if (type == POSITION_TYPE_DIVIDE) {
                    ReplyHeadDivideVH vholder = (ReplyHeadDivideVH) holder;
                    long repliesCount = feed2.getReplies_count();
                    // The divider is hidden when the status reports no replies, but its text uses
                    // totalReplyCounts.
                    if (repliesCount > 0) {
                        vholder.replyHeadDivide.setVisibility(View.VISIBLE);
                        vholder.replyHeadDivide.setText("全部评论 " + totalReplyCounts);
                    } else {
                        vholder.replyHeadDivide.setVisibility(View.GONE);
                    }
                } else if (type == LISTITEM_TYPE_FOOT) {
                    if (replies.size() > 0) {
                        FootVH vholder = (FootVH) holder;
                        vholder.foot.setVisibility(View.VISIBLE);
                    }
                }
            }

        }

        /**
         * Lazy match for a topic between two '#' characters, so the first and shortest one wins.
         */
        Pattern pattern = Pattern.compile("\\#.+?\\#");

        public boolean containsTopic(String str) {
            if (str == null) {
                return false;
            }
            // Needs at least one character between two '#' characters anywhere in the string. A
            // null string gives false.
            return str.matches(".*\\#.+\\#.*");
        }

        /**
         * Returns the first topic's bounds and text, or null when there is none. For example, "go
         * #run# now" gives start 3, end 8 and text "#run#".
         */
        public Topic getTopicStartEnd(String str) {
            Topic topic = null;
            Matcher m = pattern.matcher(str);
            if (m.find()) {
                topic = new Topic();
                topic.setStart(m.start());
                topic.setEnd(m.end());
                topic.setTopicText(m.group());
            }
            return topic;
        }

        @Override
        public int getItemCount() {
            if (replies.size() == 0) {
                return 1;
            } else {
                return 1 + 1 + replies.size() + 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return POSITION_TYPE_HEAD;
            } else if (position == 1) {
                return POSITION_TYPE_DIVIDE;
            } else if (position == getItemCount() - 1) {
                return LISTITEM_TYPE_FOOT;
            } else {
                return POSITION_TYPE_BODY;
            }
        }

        public Object getValueAt(int position) {
            final int type = getItemViewType(position);
            if (type == POSITION_TYPE_HEAD || type == POSITION_TYPE_DIVIDE) {
                return null;
            } else {
                return replies.get(position - 2);
            }
        }
    }

    private String getItemID() {
        return getIntent().getStringExtra("id");
    }

    //type为fdrace表示比赛动态, fduser表示个人动态
    private String getType() {
        // The values this class acts on are "fdrace" and "fduser". Any other value leaves the
        // adapter, title and send type unset.
        return getIntent().getStringExtra("type");
    }

    /**
     * Name sent with tracking events, chosen by screen type.
     */
    private String getTypeName() {
        if ("fdrace".equals(getType())) {
            return "feed";
        } else if ("fduser".equals(getType())) {
            return "topic";
        }
        return "";
    }

    /**
     * The item for the current type must already be loaded, because the id is read from feed or
     * feed2.
     */
    private String getHeadID() {
        if ("fdrace".equals(getType())) {
            return feed.getId() + "";
        } else if ("fduser".equals(getType())) {
            return feed2.getId() + "";
        }
        return "";
    }

    private Long getHeadIDNumber() {
        return Long.parseLong(getHeadID());
    }

    private int getCome4() {
        // Returns -1 when the "come4" extra is absent.
        return getIntent().getIntExtra("come4", -1);
    }

    private boolean getKBoard() {
        return getIntent().getBooleanExtra("kboard", false);
    }


    private void initRefreshView() {
        // Pull-to-refresh calls onRefresh on this activity.
        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }

    private void initRecyclerView() {
        layoutManger = new LinearLayoutManager(recyclerView.getContext());
        if ("fdrace".equals(getType())) {
            adapter = new RaceRecyclerViewAdapter(this);
        } else if ("fduser".equals(getType())) {
            adapter = new UserRecyclerViewAdapter(this);
        }
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setAdapter(adapter);
        // The scroll listener requests the next reply page at the list end.
        recyclerView.addOnScrollListener(onScrollListener);
        adapter.notifyDataSetChanged();
    }

    public void refreshUI() {
        // Presenter callbacks can run before the adapter exists, so the null check guards them.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Resets the end-of-list flag, so paging works again after a full reload.
        noMoreData = false;
        feedDetailPresenter.initData(getType(), getItemID());
        // The feed id is set before initList, which uses it to load the first page of replies.
        replyPresenter.setFeedId(getItemID());
        replyPresenter.initList(getType());
    }

    @Override
    public void showLoadingListIndicator() {

    }

    @Override
    public void hideLoadingListIndicator() {

    }

    @Override
    public void showLoadingMoreListIndicator() {
        Snackbar.make(recyclerView, "加载更多...", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoadingMoreListIndicator() {

    }

    @Override
    public void showList(ArrayList<Reply> replys, int reply_count) {
        // Replaces the whole reply list with what the presenter passes, and takes reply_count as
        // the new total.
        replies.clear();
        replies.addAll(replys);
        totalReplyCounts = reply_count;
        refreshUI();
    }

    @Override
    public void onError(String error) {

    }

    private boolean noMoreData;  //没有更多数据 true表示不能再加载了

    private ArrayList<Reply> replies = new ArrayList<>();

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Asks for more replies only when the list is at its end and noMoreList has not been
            // received since the last refresh.
            if (ViewUtils.isEndReached(recyclerView) && !noMoreData) {
                replyPresenter.onListEndReached(getType());
            }
        }
    };

    @Override
    public void noMoreList() {
        // Stops further page requests until onRefresh. The notice appears only when the item
        // reports more than 2 replies.
        noMoreData = true;
        if (feed2 != null && feed2.getReplies_count() > 2) {
            Snackbar.make(recyclerView, "全部评论已加载", Snackbar.LENGTH_SHORT).show();
        }
        if (feed != null && feed.getReplies_count() > 2) {
            Snackbar.make(recyclerView, "全部评论已加载", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void replyOk(ReplyResponse replyResponse) {
        if (replyResponse != null && replyResponse.reply != null) {
            if ("fdrace".equals(getType())) {
                // Both known types add one. A reply with a null body in the response changes
                // nothing.
                totalReplyCounts++;
            } else if ("fduser".equals(getType())) {
                totalReplyCounts++;
            }
            // The new reply goes first in the list, which is adapter position 2, then the list
            // scrolls to adapter position 3.
            replies.add(0, replyResponse.reply);
            refreshUI();
            recyclerView.scrollToPosition(3);
        }
    }

    @Override
    public void replyError(ReplyResponse replyResponse) {

    }

    @Override
    public void deleteReplyOk(BaseResponse baseResponse, int position) {
        // success is compared with the string "true". Anything else, null included, shows the
        // failure toast.
        if ("true".equals(baseResponse.success)) {
            if ("fdrace".equals(getType())) {
                totalReplyCounts--;
            } else if ("fduser".equals(getType())) {
                totalReplyCounts--;
            }
            ToastUtils.show(this, "评论已删除");
            replies.size();
            // position is the adapter position passed through the presenter, so the list index is
            // position - 2. For example, adapter 4 is replies[2]. While replies remain, the row is
            // removed with animation and the divider (1) and card (0) are refreshed for the new
            // count. At zero, the list is cleared and rebound, leaving only the card.
            if (totalReplyCounts >= 1) {
                replies.remove(position - 2);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemChanged(1);
                adapter.notifyItemChanged(0);
            } else {
                replies.clear();
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.show(this, "删除失败");
        }
    }

    @Override
    public void deleteReplyError(BaseResponse baseResponse, int position) {

    }

    @Override
    public void loading(boolean isLoading) {
        // The pull-to-refresh spinner mirrors the presenter's loading state.
        refresh.setRefreshing(isLoading);
    }

    @Override
    public void show(TimeLineResponse.StatusesBean feed) {
        // A null item triggers back navigation. The field is then still assigned and the list
        // rebound.
        if (feed == null) {
            onBackPressed();
        }
        feed2 = feed;
        refreshUI();
    }

    @Override
    public void show(FeedsResponse.FeedsBean feed) {
        if (feed == null) {
            onBackPressed();
        }
        this.feed = feed;
        refreshUI();
    }

    @Override
    public void deleteDetail(BaseResponse response) {
        // A successful delete of the status leaves the screen through onBackPressed, so the 261
        // case applies.
        if ("true".equals(response.success)) {
            onBackPressed();
        } else {
            ToastUtils.show(this, "删除失败,等等再试吧");
        }
    }

    @Override
    public void showNull() {

    }

    private void selectedReply(Reply item) {
        String name;
        // Nicknames of 8 or more characters are cut to 7 plus "...". For example, "Marathoner"
        // becomes "Maratho...".
        if (item.user.nickname.length() >= 8) {
            name = item.user.nickname.substring(0, 7) + "...";
        } else {
            name = item.user.nickname;
        }
        replyContent.setHint(Html.fromHtml("回复 " + name));
        // The target stays set until the input is emptied, so it applies to the next send.
        selectedReplyId = "" + item.id;
        // The caret goes to the end of the trimmed text, which never exceeds the field's real
        // length.
        int index = getContent().length();
        replyContent.setSelection(index);
        KeyboardHelper.showDelay(replyContent);
    }

    //删除一条回复,判断是比赛动态还是个人动态
    private void deleteReply(Reply item, int position) {
        boolean feedPostByMyself = false;
        // Race posts never let the owner delete other users' replies. For a user status, the owner
        // may delete any reply. Otherwise, replyPresenter.isMine must accept the reply's author
        // slug, or the long press does nothing.
        if ("fdrace".equals(getType())) {
            feedPostByMyself = false;
        } else if ("fduser".equals(getType())) {
            feedPostByMyself = feed2.isPosted_by_current_user();  //自己的feed流可删除自己的任何评论
        }
        if (feedPostByMyself || replyPresenter.isMine(item.user.slug)) {
            showDeteleDialog(item, position);
        }
    }

    //删除一条回复对话框
    private void showDeteleDialog(final Reply item, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(true).setMessage("删除此条评论?").setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The reply id and adapter position go to the presenter, which hands the position
                // back in deleteReplyOk.
                replyPresenter.deleteReply(item.id + "", position);
            }
        }).setNegativeButton("取消", null);
        builder.show();
    }

    private void bindBody(final TextView body, final Reply reply, final int position) {
        // Plain replies turn off the body's own long press, so the row's long-press handler
        // receives it instead.
        if (reply.reply_to == null) {
            body.setText(reply.body);
            body.setOnLongClickListener(null);
            body.setLongClickable(false);
        } else {
            // The body becomes "回复" + nickname + "：" + text. indexOf finds the first occurrence of
            // the nickname, normally at index 2 right after the prefix. For example, "Ann" gets a
            // clickable span over 2 to 5.
            String htmlStr = "回复" + reply.reply_to.user.nickname + "：" + reply.body;
            SpannableString spStr = new SpannableString(htmlStr);
            ClickableSpan clickSpan = new UserClickSpan(reply.reply_to.user, new UserClickSpan.UserClick() {
                @Override
                public void onUserClick(SimpleUser user) {
                    toPersonA(user.slug);
                }
            });
            int startIndex = htmlStr.indexOf(reply.reply_to.user.nickname);
            int length = reply.reply_to.user.nickname.length();
            spStr.setSpan(clickSpan, startIndex, startIndex + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            body.setText(spStr);
            body.setMovementMethod(LinkMovementMethod.getInstance());
            body.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    view.setTag("TAG");
                    // The position is rebuilt from the reply's index in the list plus the two
                    // leading rows. Returning false leaves the long press unconsumed here.
                    deleteReply(reply, replies.indexOf(reply) + 2);
                    return false;
                }
            });
        }
    }

    private void toPersonA(String slug) {
        // Opens the personal page for the given user slug. It is used by reply names, avatars and
        // nickname spans.
        Router.toPersonalPageA(this, slug);
    }
}
