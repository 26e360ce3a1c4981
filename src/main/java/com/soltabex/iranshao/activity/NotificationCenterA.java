/*
 * Fetches the unread notice counts and the private conversations through two presenters and shows
 * them in one RecyclerView, with a header row followed by one row per conversation. onRefresh
 * starts both fetches; it runs on every resume and on each pull-to-refresh. The presenters answer
 * through the view callbacks (showNotifyUnReadCount, showDialogs, loading, noMoreList, onDelete),
 * which update the shared fields counts, dialogs and noMoreData and then notify the adapter.
 * Scrolling to the end asks for the next page until noMoreList is reported. A long press confirms
 * a delete, and the presenter's answer removes the row.
 */
package com.soltabex.iranshao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.ChatDialog;
import com.soltabex.iranshao.entities.NotifyUnreadCountResponse;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.DialogModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.DialogPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.views.DialogView;
import com.soltabex.iranshao.mvp.views.NotifyCountView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.DialogListVH;
import com.soltabex.iranshao.viewholder.NotifyCenterHeadVH;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The message centre that the Me tab opens: a header with the unread likes, replies and notices
 * (each opening its list), then the private conversations. Counts and conversations are fetched
 * again each time the screen comes back, since the lists it opens mark items read.
 */
public class NotificationCenterA extends BaseA implements DialogView, NotifyCountView, SwipeRefreshLayout.OnRefreshListener {

  /**
   * Set by the inject(this) call in setupActivityComponent; onCreate attaches this activity to
   * both presenters, so injection must have happened by then.
   */
  @Inject UserPresenter userPresenter;
  @Inject DialogPresenter dialogPresenter;

  @BindView(R.id.recyclerview) RecyclerView recyclerView;
  @BindView(R.id.swiperefreshlayout) SwipeRefreshLayout refresh;

  /**
   * Replaced whole by showDialogs and shrunk by onDelete; it is never null. Adapter row i + 1
   * shows element i.
   */
  private ArrayList<ChatDialog> dialogs = new ArrayList<>();
  /**
   * onBindViewHolder reads its fields with no null check, so it must be set before the header row
   * is first bound.
   */
  private NotifyUnreadCountResponse counts;
  private MyRecyclerViewAdapter adapter;
  /**
   * Set by noMoreList and cleared by each onRefresh; while it is true the scroll listener stops
   * asking for more pages.
   */
  private boolean noMoreData;

  @Override protected void setupActivityComponent(AppComponent appComponent) {
    DaggerUserComponent.builder()
        .activityModule(new ActivityModule(this))
        .appComponent(appComponent)
        .userInfoModule(new UserInfoModule())
        .dialogModule(new DialogModule())
        .build()
        .inject(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.notification_center_a);
    // Must come after setContentView, since the views are looked up in the inflated layout, and
    // before recyclerView and refresh are used below.
    ButterKnife.bind(this);
    AppBarUtil.initAppBar(this, "消息");
    userPresenter.attachNotifyCountView(this);
    dialogPresenter.attachView(this);
    // The counts last fetched (here or by MainActivity's polling) show until the new ones arrive.
    counts = userPresenter.getNotifyUnreadCountLocal();
    // Created after counts is filled, because binding row 0 reads counts straight away.
    adapter = new MyRecyclerViewAdapter(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(onScrollListener);
    refresh.setOnRefreshListener(this);
    refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("NotificationCenterA");
    MobclickAgent.onResume(this);
    // onResume also follows onCreate, so this single call makes the first load and every reload on
    // return.
    onRefresh();
  }

  @Override protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("NotificationCenterA");
    MobclickAgent.onPause(this);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Shared by the swipe gesture and onResume. Resetting noMoreData lets paging start again from
   * the fresh list. With no network, the spinner is stopped here, since no presenter call will
   * turn it off.
   */
  @Override public void onRefresh() {
    if (ViewUtils.checkHasNet(this)) {
      noMoreData = false;
      userPresenter.getNotifyUnreadCount();
      dialogPresenter.getDialogsList();
    } else {
      refresh.setRefreshing(false);
      ToastUtils.show(this, "网络异常，请检查您的网络");
    }
  }

  @Override public void showNotifyUnReadCount(NotifyUnreadCountResponse response) {
    counts = response;
    // Only the header row is rebound; the conversation rows are left alone.
    adapter.notifyItemChanged(0);
  }

  /**
   * A failed count fetch is ignored, so the header keeps whatever counts it showed before.
   */
  @Override public void showNotifyError(String msg) {
  }

  @Override public void showDialogs(ArrayList<ChatDialog> dialogs) {
    // A null list becomes an empty one, so getItemCount and the scroll check always have a list to
    // measure.
    this.dialogs = dialogs == null ? new ArrayList<>() : dialogs;
    adapter.notifyDataSetChanged();
  }

  @Override public void loading(boolean isLoading) {
    refresh.setRefreshing(isLoading);
  }

  /**
   * Only the start of a page load shows a snackbar; loadingMore(false) does nothing.
   */
  @Override public void loadingMore(boolean isLoading) {
    if (isLoading) {
      Snackbar.make(recyclerView, "加载更多...", Snackbar.LENGTH_SHORT).show();
    }
  }

  @Override public void noMoreList() {
    noMoreData = true;
    Snackbar.make(recyclerView, "已全部加载", Snackbar.LENGTH_SHORT).show();
  }

  /**
   * Removes the first conversation whose id matches. If none matches, the list is unchanged but
   * still redrawn.
   */
  @Override public void onDelete(boolean success, String dialogId) {
    if (success) {
      for (int i = 0; i < dialogs.size(); i++) {
        if (dialogId.equals(dialogs.get(i).id)) {
          dialogs.remove(i);
          break;
        }
      }
      adapter.notifyDataSetChanged();
    } else {
      ToastUtils.show(this, "删除失败");
    }
  }

  /**
   * Fires on each scroll state change. It asks for the next page only when the end is reached,
   * paging is not exhausted and at least one conversation is loaded, so an empty first result
   * never asks for page two.
   */
  private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      if (ViewUtils.isEndReached(recyclerView) && !noMoreData && dialogs.size() > 0) {
        dialogPresenter.onListEndReached();
      }
    }
  };

  /**
   * A zero or negative count hides the badge, although its text is still set. For example, 0 gives
   * GONE, and 3 gives VISIBLE with the text "3".
   */
  private void showCount(TextView view, int count) {
    view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    view.setText(String.valueOf(count));
  }

  /**
   * Nothing is deleted until the positive button is pressed. The outcome arrives later in
   * onDelete.
   */
  private void confirmDelete(ChatDialog item) {
    new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
        .setMessage("删除与" + item.title + "的对话？")
        .setPositiveButton("删除", (dialog, which) -> dialogPresenter.deleteDialog(item.id))
        .setNegativeButton("取消", null)
        .show();
  }

  /**
   * Row 0 is the header with the three notice lists; the conversations follow.
   */
  class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_HEAD = 0;
    static final int TYPE_DIALOG = 1;
    private final Context context;

    MyRecyclerViewAdapter(Context context) {
      this.context = context;
    }

    /**
     * Only position 0 is the header, which is why getItemCount adds one and dialog rows read
     * position - 1.
     */
    @Override public int getItemViewType(int position) {
      return position == 0 ? TYPE_HEAD : TYPE_DIALOG;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(context);
      if (viewType == TYPE_HEAD) {
        // Each listener goes on the parent of a count view, so the whole cell responds to a tap.
        // They are attached once, at creation, because the header's targets never change.
        NotifyCenterHeadVH holder = new NotifyCenterHeadVH(inflater.inflate(R.layout.notify_center_head_item, parent, false));
        ((View) holder.like.getParent()).setOnClickListener(v -> Router.toLikeA(NotificationCenterA.this));
        ((View) holder.reply.getParent()).setOnClickListener(v -> Router.toReplyA(NotificationCenterA.this));
        ((View) holder.notice.getParent()).setOnClickListener(v -> Router.toNotificationListA(NotificationCenterA.this));
        return holder;
      }
      return new DialogListVH(inflater.inflate(R.layout.notify_center_dialog_item, parent, false));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      if (getItemViewType(position) == TYPE_HEAD) {
        NotifyCenterHeadVH holder = (NotifyCenterHeadVH) viewHolder;
        showCount(holder.likeCount, counts.unread_likes_count);
        showCount(holder.replyCount, counts.unread_replies_count);
        showCount(holder.noticeCount, counts.unread_system_count);
        return;
      }
      // Skips the header: position 1 maps to dialogs[0], position 2 to dialogs[1], and so on.
      ChatDialog item = dialogs.get(position - 1);
      DialogListVH holder = (DialogListVH) viewHolder;
      holder.dialogHead.setImageURI(item.avatar_url == null ? "" : item.avatar_url);
      holder.dialogName.setText(item.title);
      // An empty last_msg_sent_at leaves the time blank instead of being passed to DateUtils.
      holder.dialogTime.setText(TextUtils.isEmpty(item.last_msg_sent_at) ? "" : DateUtils.greenwich2Str(item.last_msg_sent_at, 312));
      holder.dialogContent.setText(item.last_msg_body);
      // unread_count is a string. The badge shows for "5" but stays hidden for null, "" or "0".
      boolean unread = !TextUtils.isEmpty(item.unread_count) && !"0".equals(item.unread_count);
      holder.dialogUnreadCount.setVisibility(unread ? View.VISIBLE : View.GONE);
      holder.dialogUnreadCount.setText(item.unread_count);
      // Listeners are set again on every bind, because a recycled holder may now show another
      // conversation; each lambda captures this row's item.
      holder.itemView.setOnClickListener(v -> Router.toDialogDetailA(NotificationCenterA.this, item));
      holder.itemView.setOnLongClickListener(v -> {
        confirmDelete(item);
        return true;
      });
    }

    @Override public int getItemCount() {
      // The header is always present, so an empty conversation list still gives one row.
      return dialogs.size() + 1;
    }
  }
}
