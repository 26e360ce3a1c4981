/*
 * Shows the comments on one item in a pull-to-refresh list and lets the user post, reply to and
 * delete comments, leaving the requests to the injected ArticleReplyPresenter. onCreate reads the
 * intent extras, sets up the list, the refresh view and the text watcher, then attaches the
 * presenter and asks for the first page. The presenter answers through the ArticleReplyView
 * callbacks, which update the replies list, the count in the title and the adapter. The come4
 * extra decides whether the list starts with a header row for the commented item, which shifts
 * every reply position by one, and count changes are posted on EventBus.
 */
package com.soltabex.iranshao.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.customviews.UserClickSpan;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.Reply;
import com.soltabex.iranshao.entities.ReplyResponse;
import com.soltabex.iranshao.entities.SimpleUser;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.events.ReplyEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerArticleReplyComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.ArticleReplyPresenter;
import com.soltabex.iranshao.mvp.views.ArticleReplyView;
import com.soltabex.iranshao.react.event.CommentUpdateEvent;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.KeyboardHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ScreenUtils;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.TrackWithRunnable;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.ArticlePayloadVH;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.ReplyVH;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ArticleReplyA extends BaseA implements ArticleReplyView, SwipeRefreshLayout.OnRefreshListener {

    public static String TAG = ArticleReplyA.class.getSimpleName();
    private ArticleAdapter adapter;
    @Inject
    ArticleReplyPresenter presenter;
    @BindView(R.id.appbar_title)
    TextView appbarTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.replyContent)
    EditText replyContent;
    @BindView(R.id.replySend)
    Button replySend;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.textLength)
    TextView textLength;

    @OnClick(R.id.replySend)
    void replySend() {
        // The checks run in order: empty text, then the 140-character limit tracked in textLong,
        // then network. The send is handed on only when all three pass.
        if (TextUtils.isEmpty(getContent())) {
            Snackbar.make(recyclerview, "写点什么...", Snackbar.LENGTH_SHORT).show();
            // Clearing also drops any reply-to hint that was shown in the box.
            clearConent();
            replyContent.requestFocus();
        } else if (textLong) {
            Snackbar.make(recyclerview, "已超过140字...", Snackbar.LENGTH_SHORT).show();
        } else {
            if (!NetUtils.checkIfHasNetwork(this)) {
                Snackbar.make(recyclerview, "暂无网络...", Snackbar.LENGTH_SHORT).show();
                return;
            }
            // sendReply is not called directly. It is wrapped with the send tracking in a
            // TrackWithRunnable and passed to Router.toRegisterOrLoginA, which decides when it
            // runs.
            Router.toRegisterOrLoginA(getThis(),
                    new TrackWithRunnable(305, "", () -> {
                        sendReply();
                        SensorUtils.track(ArticleReplyA.this, "web_articleComment_comment_send");
            }));
        }
    }

    private void sendReply() {
        // Sends selectedReplyId as set by selectedReply or by the intent, or an empty string when
        // no comment was chosen.
        presenter.reply(getRealContent(), selectedReplyId);
        // Emptying the box after the request makes the text watcher see empty text, which disables
        // the send button and resets selectedReplyId.
        clearConent();
        KeyboardHelper.hideDelay(replyContent);
    }

    /**
     * The trimmed text with newlines turned into spaces. The reply target is only in the hint, so
     * the text is sent whole, colons included.
     */
    private String getRealContent() {
        return getContent().replace("\n", " ");
    }

    /**
     * Set by the presenter's noMoreData callback to stop end-of-list loads, and cleared again on
     * pull-to-refresh.
     */
    private boolean noMoreData;
    private LinearLayoutManager layoutManager;
    /**
     * This list backs the adapter, which adds a footer and, for come4 295, a header around it.
     * Adapter positions therefore differ from indexes here.
     */
    private ArrayList<Reply> replies = new ArrayList<>();
    /**
     * Cover image URL and title for the header row, read from the intent extras imageUrl and
     * title.
     */
    private String payloadUrl;
    private String payloadBody;
    /**
     * True while the current text is longer than 140 characters. Only getTextLengthError updates
     * it, and only while the text is non-empty.
     */
    private boolean textLong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticle_replya);
        // Binding must follow setContentView, because the views it looks up come from that layout.
        // It must also come before every init call that touches them.
        ButterKnife.bind(this);
        AppBarUtil.initAppBar(this, "全部评论");
        initIntent();
        initRecyclerView();
        initRefreshView();
        // initView subscribes to text changes, which delivers the current empty text at once and
        // clears selectedReplyId. The come4 block below runs afterwards, so an id taken from the
        // intent survives.
        initView();
        // Only come4 295 pre-selects a reply target from the replyID and replyName extras; 261 and
        // every other value leave it empty.
        if (261 != getCome4()) {
            if (295 == getCome4()) {
                selectedReplyId = getIntent().getStringExtra("replyID");
                replyContent.setHint("回复 " + getIntent().getStringExtra("replyName"));
            }
        }
        // The presenter is attached last, after the adapter exists, since its callbacks notify the
        // adapter.
        initPresenterAndData();
    }

    private void initIntent() {
        payloadUrl = getIntent().getStringExtra("imageUrl");
        payloadBody = getIntent().getStringExtra("title");
    }

    private void initRefreshView() {
        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(recyclerview.getContext());
        recyclerview.setLayoutManager(layoutManager);
        adapter = new ArticleAdapter();
        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(onScrollListener);
        adapter.notifyDataSetChanged();
    }

    private void initPresenterAndData() {
        presenter.attachView(this);
        presenter.setArticleId(getItemID());
        // initList requests the first page for the type extra. When the kboard extra is true, the
        // input is focused and the keyboard opened at once.
        presenter.initList(getType());
        if (getKBoard()) {
            selectedKboard();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar back arrow posts the current replyCount before finishing, as
                // onBackPressed does, so both exits report the count.
                EventBus.getDefault().post(new ReplyEvent(replyCount));
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private String getItemID() {
        return getIntent().getStringExtra("id");
    }

    private int getCome4() {
        // Defaults to -1 when the extra is missing, which gives the layout without a header.
        return getIntent().getIntExtra("come4", -1);

    }

    private boolean getKBoard() {
        return getIntent().getBooleanExtra("kboard", false);

    }

    private String getType() {
        return getIntent().getStringExtra("type");
    }

    private String getUrl() {
        return getIntent().getStringExtra("url");
    }

    private void clearConent() {
        replyContent.setText("");
        replyContent.setHint("");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerArticleReplyComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .build()
                .inject(this);
    }

    @Override
    public void deleteReplyOk(BaseResponse response, int position) {
        // success is compared with the string "true". Any other value, null included, shows the
        // failure toast and leaves the list unchanged.
        if ("true".equals(response.success)) {
            ToastUtils.show(this, "评论已删除");
            // position is already an index into replies, because the long-press handler subtracts
            // one for the header row before passing it on.
            replies.remove(position);
            // The pre-decrement changes the count before it is shown: 5 becomes 4, the title shows
            // 4, and the event below carries 4.
            appbarTitle.setText("全部评论（" + (--replyCount)+ "）");
            adapter.notifyDataSetChanged();
            // When the last comment is removed, the empty-state view replaces the list.
            if (replies.size() <= 0) {
                errorDataEmpty(View.GONE, "还没有收到跑友的评论");
            }

            SensorUtils.track(this, "web_articleComment_comment_delete_success");
            EventBus.getDefault().post(new CommentUpdateEvent(getType(), (replyCount) + ""));
        } else {
            ToastUtils.show(this, "删除失败");
        }

    }

    @Override
    public void deleteReplyError(BaseResponse response, int position) {

    }

    /**
     * True until the first showList that stores data. While it is true, an empty result shows the
     * empty view and a missing network shows the retry view instead of a toast.
     */
    private boolean firstRequest = true;

    /**
     * Comment total shown in the title. setReplyCount sets it, and each successful send or delete
     * then moves it by one.
     */
    private int replyCount = 0;

    @Override
    public void loading(boolean isLoading) {
        refresh.setRefreshing(isLoading);
    }

    @Override
    public void replyOk(ReplyResponse response) {
        // A response without a reply object is ignored, so the list and the count stay as they
        // were.
        if (response == null || response.reply == null)
            return;
        // A new comment goes to the front and the list scrolls to the top. The error view is
        // hidden in case the list was empty before.
        replies.add(0, response.reply);
        refreshUI();
        recyclerview.scrollToPosition(0);
        errorViewHide();
        appbarTitle.setText("全部评论（" + (++replyCount)+ "）");
        SensorUtils.track(ArticleReplyA.this, "web_articleComment_comment_send_success");
        EventBus.getDefault().post(new CommentUpdateEvent(getType(), (replyCount) + ""));
    }

    @Override
    public void replyError(ReplyResponse response) {

    }

    /**
     * Checks on every scroll state change, so reaching the bottom keeps asking the presenter for
     * more until noMoreData is set.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (ViewUtils.isEndReached(recyclerView) && !noMoreData) {
                presenter.onListEndReached(getType());
            }
        }
    };

    private void initView() {
        // textChanges emits on every edit and also the current text at subscription, so the button
        // and the counter match the box from the start.
        RxTextView.textChanges(replyContent).subscribe(charSequence -> {
            replyContentChange(charSequence);
        });
    }

    private void selectedKboard() {
        replyContent.requestFocus();
        KeyboardHelper.show(replyContent);
    }

    /**
     * Id of the comment being replied to, as a string; empty means a plain comment. selectedReply
     * or the intent sets it, and it is reset whenever the box becomes empty.
     */
    private String selectedReplyId = "";

    /**
     * Enables the send button and updates the length counter as the reply text changes.
     */
    final void replyContentChange(CharSequence charSequence) {
        // Empty text disables sending and drops the reply target, so clearing the box by hand also
        // cancels a pending reply.
        if (TextUtils.isEmpty(charSequence)) {
            replySend.setEnabled(false);
            selectedReplyId = "";
        } else {
            replySend.setEnabled(true);
            textLength.setText(getTextLengthError(charSequence));
            // The counter is visible only while the box is taller than 50dp converted to pixels.
            // Otherwise it stays hidden, however long the text is.
            if (replyContent.getHeight() > ScreenUtils.dp2px(this, 50.0F)) {
                textLength.setVisibility(View.VISIBLE);
            } else {
                textLength.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Updates textLong and returns the remaining character count as "remaining/140".
     */
    private String getTextLengthError(CharSequence charSequence) {
        // For example, 150 characters sets textLong and returns "-10/140", while 100 characters
        // clears it and returns "40/140". The length counts Java chars.
        int length = charSequence.length();
        if (length > 140) {
            textLong = true;
        } else {
            textLong = false;
        }
        int other = 140 - length;
        return other + "/140";
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void showList(ArrayList<Reply> datas) {
        // 隐藏错误
        errorViewHide();
        // An empty first result shows the empty view and keeps firstRequest true. Any other
        // result, including a later empty one, replaces the whole list.
        if (datas.size() <= 0 && firstRequest) {
            // 显示没有数据
            errorDataEmpty(View.GONE, "还没有收到跑友的评论");
        } else {
            replies.clear();
            replies.addAll(datas);
            refreshUI();
            firstRequest = false;
        }
    }

    @Override
    public void setReplyCount(int count) {
        // The count is stored so that later sends and deletes can adjust it by one.
        replyCount=count;
        appbarTitle.setText("全部评论（" + count + "）");
    }

    @Override
    public void noMoreData() {
        noMoreData = true;
        Snackbar.make(recyclerview, "全部评论已加载", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingListIndicator() {
        Snackbar.make(recyclerview, "加载更多......", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoadingListIndicator() {

    }

    @Override
    public void showLoadingErr(String msg) {
        // Only the no-network message is handled; any other message is ignored.
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            if (firstRequest) {
                // 没有网络，并且处于第一次请求
                errorNetNull(() -> {
                    presenter.initList(getType());
                    if (getKBoard()) {
                        selectedKboard();
                    }
                });
            } else {
                ToastUtils.show(this, "网络异常，请检查您的网络");
            }
        }
    }

    private void refreshUI() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {

        // 当下拉刷新的时候 noMoreData 重置为 false 预防移到最后时候， 再次刷新没有数据。
        noMoreData = false;
        // The article id is set again before reloading, as in initPresenterAndData.
        presenter.setArticleId(getItemID());
        presenter.initList(getType());
    }

    private void selectedReply(Reply item) {
        // The target name goes only into the hint, so the text box keeps just what the user types.
        replyContent.setHint(Html.fromHtml("回复 " + item.user.nickname + "："));
        selectedReplyId = item.id + "";
        int index = getContent().length();
        replyContent.setSelection(index);
        KeyboardHelper.showDelay(replyContent);
    }

    private void bindBody(TextView body, Reply reply, int position) {
        if (reply.reply_to == null) {
            body.setText(reply.body);
        } else {
            // The text is a fixed two-character prefix, the nickname, a full-width colon, then the
            // body. For nickname Ann, indexOf finds the name at 2, so the span covers 2 to 5 and
            // only the name is clickable.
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
            spStr.setSpan(clickSpan, startIndex, startIndex + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            body.setText(spStr);
            // LinkMovementMethod makes the TextView pass touches on to the ClickableSpan.
            body.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void deleteReply(Reply item, int position) {
        // The dialog opens only for a comment whose author slug the presenter reports as the
        // current user's. Other comments, and comments with no user, do nothing on long press.
        if (item.user != null && presenter.isMine(item.user.slug)) {
            showDeteleDialog(item, position);
        }
    }

    private void showDeteleDialog(Reply item, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(true).setMessage("删除此条评论?")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id is sent as a string, and position travels on to deleteReplyOk,
                        // which removes that index.
                        presenter.deleteReply(item.id + "", position);

                    }
                }).setNegativeButton("取消", null);
        builder.show();

    }

    private String getContent() {
        // Trimmed, so text made only of spaces or newlines counts as empty in replySend.
        return replyContent.getText().toString().trim();
    }

    private void toPersonA(String slug) {
        Router.toPersonalPageA(this, slug);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is posted after super.onBackPressed and carries the count as changed on this
        // screen.
        EventBus.getDefault().post(new ReplyEvent(replyCount));
    }

    /**
     * Builds the rows from replies: type 1 is a comment, type 2 the footer after the comments, and
     * type 3 the header for the commented item, present only when come4 is 295.
     */
    class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int ITEM_ONE = 1;
        private int ITEM_TWO = 2;
        private int ITEM_THREE = 3;

        // With come4 == 295 the list starts with a payload header, so replies are shifted by one.
        @Override
        public int getItemViewType(int position) {
            // With 3 replies and come4 295, position 0 is the header, 1 to 3 are comments and 4 is
            // the footer. Without 295 the comments are 0 to 2 and the footer is 3.
            if (295 != getCome4()) {
                if (position == replies.size()) {
                    return ITEM_TWO;
                } else {
                    return ITEM_ONE;
                }
            } else {
                if (position == replies.size() + 1) {
                    return ITEM_TWO;
                } else if (position == 0) {
                    return ITEM_THREE;
                } else {
                    return ITEM_ONE;
                }

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ITEM_ONE) {
                View view = View.inflate(parent.getContext(), R.layout.reply_item, null);
                ReplyVH replyHd = new ReplyVH(view);
                return replyHd;
            } else if (viewType == ITEM_TWO) {
                View view = View.inflate(parent.getContext(), R.layout.rv_footer, null);
                FootVH footVH = new FootVH(view);
                return footVH;
            } else {
                View view = View.inflate(parent.getContext(), R.layout.payload_item, null);
                ArticlePayloadVH payloadVH = new ArticlePayloadVH(view);
                return payloadVH;
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The type is recomputed from position rather than read from the holder, so it must
            // agree with the type used when the holder was created.
            int itemViewType = getItemViewType(position);
            if (itemViewType == ITEM_ONE) {
                ReplyVH replyHd = (ReplyVH) holder;

                Reply item = getValueAt(position);
                // The name text and its click are set only when both the user and the nickname
                // exist.
                if (item.user != null) {
                    if (item.user.nickname != null) {
                        replyHd.replyName.setText(item.user.nickname);
                        replyHd.replyName.setOnClickListener((view1) -> {
                            toPersonA(item.user.slug);
                            SensorUtils.track(ArticleReplyA.this, "web_articleComment_user_click");
                        });
                    }
                }
                if (item.created_at != null) {
                    replyHd.replyTime.setText(DateUtils.greenwich2Str(item.created_at, 312));
                }
                if (item.user != null) {
                    if (item.user.avatar_normal != null) {
                        replyHd.replyHead.setImageURI(item.user.avatar_normal);
                    }
                }
                // The avatar click checks user at click time, so for a comment without a user the
                // listener does nothing.
                replyHd.replyHead.setOnClickListener((view1) -> {
                    if (item.user != null) {
                        toPersonA(item.user.slug);
                    }
                });
                bindBody(replyHd.replyBody, item, holder.getLayoutPosition());
                // A tap selects this comment as the reply target.
                replyHd.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedReply(item);
                    }
                });
                replyHd.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        v.setTag("TAG");
                        // The bound position becomes a replies index here, minus one for the
                        // header when come4 is 295.
                        if (295 != getCome4()) {
                            deleteReply(item, position);
                        } else {
                            deleteReply(item, position - 1);
                        }
                        SensorUtils.track(ArticleReplyA.this, "web_articleComment_comment_delete");
                        // Returning true consumes the long press, so the row's click handler
                        // does not also run on release.
                        return true;
                    }
                });
            } else if (itemViewType == ITEM_TWO) {
                FootVH footVH = (FootVH) holder;
                // The footer is hidden when there are no comments. That case arises only with the
                // header layout, since otherwise no footer row exists.
                if (replies.size() > 0) {
                    footVH.foot.setVisibility(View.VISIBLE);
                } else {
                    footVH.foot.setVisibility(View.GONE);
                }
            } else if (itemViewType == ITEM_THREE) {
                ArticlePayloadVH articlePayloadVH = (ArticlePayloadVH) holder;
                if (payloadUrl != null) {
                    articlePayloadVH.payloadCover.setImageURI(Uri.parse(payloadUrl));
                }
                articlePayloadVH.payloadTitle.setText(payloadBody);
                articlePayloadVH.itemView.setOnClickListener((view1) -> {
                    // For the Trial type, the header opens the test detail for the item id.
                    // Otherwise it opens the url extra in a web view, and does nothing when that
                    // extra is missing.
                    if ("Trial".equals(getType())) {
                        Router.toAlltestDetailA(ArticleReplyA.this, getItemID());
                    } else {
                        if (getUrl() != null) {
                            Router.toWebViewA(ArticleReplyA.this, WebViewConfig.builder()
                                    .title("")
                                    .id("")
                                    .link(getUrl())
                                    .refer("")
                                    .come4(153)
                                    .canShare(false)
                                    .readState("1")
                                    .userSlug("").build());
                        }
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // Without 295, the count is 0 when there are no comments (so no footer) and n+1
            // otherwise. With 295 it is 1 (header only) or n+2.
            if (295 != getCome4()) {
                if (replies.size() == 0) {
                    return replies.size();
                } else {
                    return replies.size() + 1;
                }
            } else {
                if (replies.size() == 0) {
                    return replies.size() + 1;
                } else {
                    return replies.size() + 2;
                }
            }

        }

        public Reply getValueAt(int position) {
            if (295 != getCome4()) {
                // Turns an adapter position into a replies index, minus one for the header when
                // come4 is 295. Only comment rows call it.
                return replies.get(position);
            } else {
                return replies.get(position - 1);
            }
        }
    }
}
