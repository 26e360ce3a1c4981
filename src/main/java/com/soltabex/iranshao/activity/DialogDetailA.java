/*
 * Shows the messages of one conversation, identified by the dialog id, nickname, mute flag and
 * user slug passed in the launching intent. onCreate binds views, registers for events and hands
 * the dialog id to the injected presenter, then asks it for the messages. The presenter answers
 * through the DialogDetailView callbacks, which refill or edit the shared items list and refresh
 * the adapter. The adapter draws one row per message plus a trailing footer, and scrolling to the
 * end asks the presenter for more. The options and long-press menus route clearing, muting,
 * deleting and copying to the presenter or the clipboard, and a DialogMsgSendEvent reloads the
 * whole list.
 */
package com.soltabex.iranshao.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.DialogMsg;
import com.soltabex.iranshao.events.DialogMsgSendEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.DialogModule;
import com.soltabex.iranshao.mvp.presenters.DialogDetailPresenter;
import com.soltabex.iranshao.mvp.views.DialogDetailView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.DialogMsgVH;
import com.soltabex.iranshao.viewholder.FootVH;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DialogDetailA extends BaseA implements DialogDetailView {

  /**
   * View types for the adapter: message rows, then a single footer row after them.
   */
  private static final int LISTITEM_TYPE_BODY = 1;
  private static final int LISTITEM_TYPE_FOOT = 2;
  private MyRecyclerViewAdapter adapter;
  /**
   * Backs the adapter; each presenter callback replaces or edits this list and then calls
   * notifyDataSetChanged.
   */
  private ArrayList<DialogMsg> items = new ArrayList<>();
  private LinearLayoutManager layoutManger;
  private Snackbar snackbar;

  @Inject DialogDetailPresenter dialogPresenter;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.swiperefreshlayout) SwipeRefreshLayout refresh;
  @BindView(R.id.toolbar) Toolbar toolbar;

  @Override
  protected void setupActivityComponent(AppComponent appComponent) {
    DaggerUserComponent.builder().activityModule(new ActivityModule(this))
        .appComponent(appComponent)
        .dialogModule(new DialogModule())
        .build()
        .inject(this);
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("DialogDetailA"); //统计页面
    MobclickAgent.onResume(this);
  }

  @Override protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("DialogDetailA");
    MobclickAgent.onPause(this);
  }

  private String getName() {
    return getIntent().getStringExtra("nickname");
  }

  private String getDialogId() {
    return getIntent().getStringExtra("dialog_id");
  }

  private boolean getMute() {
    return getIntent().getBooleanExtra("mute", false);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_detail_a);
    // Binding must run before anything touches recyclerView, refresh or toolbar. The presenter
    // must also be attached and given the dialog id before initData requests messages.
    ButterKnife.bind(this);
    // Pairs with the unregister in onDestroy; without that unregister, a destroyed activity would
    // still receive send events.
    EventBus.getDefault().register(this);
    AppBarUtil.initAppBar(this, getName());

    dialogPresenter.attachView(this);
    dialogPresenter.bindData(getDialogId());

    initRecyclerView();
    initRefreshView();
    initData();
  }

  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  private void initData() {
    dialogPresenter.getDialogDetails();
  }

  private void initRecyclerView() {
    layoutManger = new LinearLayoutManager(recyclerView.getContext());
    adapter = new MyRecyclerViewAdapter(this);
    recyclerView.setLayoutManager(layoutManger);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(onScrollListener);
    adapter.notifyDataSetChanged();
  }

  private void initRefreshView() {
    refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    // Reloads only when ViewUtils reports a network connection; otherwise no request is made.
    refresh.setOnRefreshListener(() -> {
      if (ViewUtils.checkHasNet(getThis())) {
        initData();
      }
    });
    // A single snackbar reused by noMoreList and loadingMore, which only change its text, so those
    // callbacks depend on this having run in onCreate.
    snackbar = Snackbar.make(recyclerView, "", Snackbar.LENGTH_SHORT);
  }

  @OnClick(R.id.toSend) void toSend() {
    Router.toSendMessageA(getThis(), getDialogId(), getName());
    SensorUtils.track(getThis(), "app_chat_page_write");
  }

  /**
   * Exactly one of the two notify items is visible: "on" while not muted, "off" while muted.
   * Choosing "on" mutes and choosing "off" unmutes, and onMute or onUnmute flips the pair once the
   * presenter reports success.
   */
  private void menuMuteState(Menu menu, boolean mute) {
    menu.findItem(R.id.menu_notify_on).setVisible(!mute);
    menu.findItem(R.id.menu_notify_off).setVisible(mute);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.dialog_detail, menu);
    // The initial state comes from the intent's mute extra, which defaults to false.
    menuMuteState(menu, getMute());
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean retval = true;
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      case R.id.menu_empty:
        // Only the positive button sends the clear request to the presenter; onEmpty then reports
        // the result.
        new AlertDialog.Builder(getThis(), R.style.AppCompatAlertDialogStyle).setCancelable(true)
            .setMessage("清空之后不可恢复，确认要清空内容吗？")
            .setPositiveButton("清空", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                dialogPresenter.emptyDialogs();
                SensorUtils.track(getThis(), "app_chatsettings_clear_confirm");
              }
            })
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialogInterface, int i) {
                SensorUtils.track(getThis(), "app_chatsettings_clear_cancel");
              }
            })
            .setCancelable(false)
            .show();
        SensorUtils.track(getThis(), "app_chatsettings_clear");
        break;
      case R.id.menu_notify_on:
        SensorUtils.track(getThis(), "app_chatsettings_notice_off");
        mute();
        break;
      case R.id.menu_notify_off:
        SensorUtils.track(getThis(), "app_chatsettings_notice_on");
        unMute();
        break;
      default:
        retval = super.onOptionsItemSelected(item);
        break;
    }
    return retval;
  }

  private void mute() {
    dialogPresenter.mute();
  }

  private void unMute() {
    dialogPresenter.unMute();
  }

  @Override public void showDialogDetails(ArrayList<DialogMsg> dialogs) {
    // A null list hides the error view and leaves the list empty, while an empty list shows the
    // empty-state message. In both cases the old items are discarded.
    if (dialogs != null && dialogs.size() == 0) {
      errorDataEmpty(10, "暂无私信内容");
    } else {
      errorViewHide();
    }
    items.clear();
    if (dialogs != null) {
      items.addAll(dialogs);
    }
    adapter.notifyDataSetChanged();
  }

  @Override public void noMoreList() {
    snackbar.setText("已全部加载").show();
  }

  @Override public void onDeleteMsg(boolean success, String msgId) {
    if (success) {
      int indexOfDelete = -1;
      int size = items.size();
      // Scans the whole list and keeps the last index whose id matches. If nothing matches, no
      // item is removed and no toast appears. Example: with ids a, b, c and msgId b, index 1 is
      // removed and the list becomes a, c.
      for (int i = 0; i < size; i++) {
        DialogMsg item = items.get(i);
        if (item.id.equals(msgId)) {
          indexOfDelete = i;
        }
      }
      if (indexOfDelete >= 0) {
        ToastUtils.show(getThis(), "已删除");
        items.remove(indexOfDelete);
        adapter.notifyDataSetChanged();
      }
    } else {
      ToastUtils.show(getThis(), "删除失败，可稍后重试");
    }
  }

  @Override public void loading(boolean b) {
    refresh.setRefreshing(b);
  }

  @Override public void loadingMore(boolean b) {
    // The flag is ignored; every call shows the loading-more text.
    snackbar.setText("加载更多...").show();
  }

  @Override public void onEmpty(boolean success) {
    if (success) {
      ToastUtils.show(getThis(), "已清空");
      items.clear();
      adapter.notifyDataSetChanged();
      // After clearing, the empty-state view is shown, just as showDialogDetails does for an empty
      // list.
      errorDataEmpty(10, "暂无私信内容");
    } else {
      ToastUtils.show(getThis(), "清空失败，可稍后重试");
    }
  }

  @Override public void onMute(boolean success) {
    if (success) {
      // Reads the menu from the toolbar instead of keeping the one passed to onCreateOptionsMenu.
      menuMuteState(toolbar.getMenu(), true);
    } else {
      ToastUtils.show(getThis(), "关闭提醒失败，可稍后重试");
    }
  }

  @Override public void onUnmute(boolean success) {
    if (success) {
      menuMuteState(toolbar.getMenu(), false);
    } else {
      ToastUtils.show(getThis(), "打开提醒失败，可稍后重试");
    }
  }

  @Override public void onError(String msg) {
    // Only the no-network message is handled, with a retry that reloads the data; other messages
    // are ignored.
    if (ExceptionsHelper.NET_NULL.equals(msg)) {
      errorNetNull(() -> initData());
    }
  }

  private boolean isMe(String slug) {
    return dialogPresenter.isMe(slug);
  }

  private String getDialogSlug() {
    return getIntent().getStringExtra("user_slug");
  }

  public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    public MyRecyclerViewAdapter(Context context) {
      this.context = context;
    }

    /**
     * Any position at or past the end of items is the footer. With 3 items, positions 0 to 2 are
     * bodies and position 3 is the footer.
     */
    @Override public int getItemViewType(int position) {
      int type;
      if (position < items.size()) {
        type = LISTITEM_TYPE_BODY;
      } else {
        type = LISTITEM_TYPE_FOOT;
      }
      return type;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == LISTITEM_TYPE_BODY) {
        return new DialogMsgVH(
            LayoutInflater.from(context).inflate(R.layout.dialog_detail_item, parent, false));
      } else if (viewType == LISTITEM_TYPE_FOOT) {
        return new FootVH(LayoutInflater.from(context).inflate(R.layout.rv_footer, parent, false));
      }
      return null;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
      int type = getItemViewType(position);

      if (type == LISTITEM_TYPE_BODY) {
        final DialogMsg item = getValueAt(position);
        if (item != null) {
          final DialogMsgVH holder = (DialogMsgVH) viewHolder;
          holder.head.setImageURI(item.sender.avatar_normal);
          holder.content.setText(ViewUtils.fixNull(item.body));
          holder.time.setText(DateUtils.greenwich2Str(item.sent_at, 312));
          bindTitle(holder.name, item);

          // Listeners are reassigned on every bind because holders are recycled; each lambda
          // captures the item for this position.
          holder.head.setOnClickListener(view -> {
            Router.toPersonalPageA(getThis(), item.sender.slug);
            if (isMe(item.sender.slug)) {
              SensorUtils.track(getThis(), "app_chat_page_user", new Object[][] {
                  new String[] { "kind", "me" }
              });
            } else {
              SensorUtils.track(getThis(), "app_chat_page_user", new Object[][] {
                  new String[] { "kind", "others" }
              });
            }
          });
          // Returning true consumes the long press.
          holder.itemView.setOnLongClickListener(view -> {
            popMenu(holder.menu, item);
            return true;
          });
        }
      } else if (type == LISTITEM_TYPE_FOOT) {
        // The footer is only ever made visible here, never hidden again. With no items,
        // getItemCount is 0, so no footer is bound at all.
        if (items.size() > 0) {
          final FootVH holder = (FootVH) viewHolder;
          holder.foot.setVisibility(View.VISIBLE);
        }
      }
    }

    @Override public int getItemCount() {
      // An empty list shows no rows, not even the footer; otherwise one extra row is added.
      // Example: 3 items give 4 rows.
      return items.size() == 0 ? 0 : items.size() + 1;
    }

    /**
     * For the current user's own messages, the label names the partner from the intent and links
     * to the partner's page via user_slug. For other messages, it shows the sender's nickname and
     * links to the sender.
     */
    private void bindTitle(TextView name, DialogMsg item) {
      if (isMe(item.sender.slug)) {
        name.setText(Html.fromHtml("<font color=\"#898989\">发给</font> "
            + ViewUtils.trimLongName(getName())));
        name.setOnClickListener(view -> {
          Router.toPersonalPageA(getThis(), getDialogSlug());
          SensorUtils.track(getThis(), "app_chat_page_user", new Object[][] {
              new String[] { "kind", "me" }
          });
        });
      } else {
        name.setText(Html.fromHtml(ViewUtils.trimLongName(item.sender.nickname)
            + " <font color=\"#898989\">发给我</font>"));
        name.setOnClickListener(view -> {
          Router.toPersonalPageA(getThis(), item.sender.slug);
          SensorUtils.track(getThis(), "app_chat_page_user", new Object[][] {
              new String[] { "kind", "others" }
          });
        });
      }
    }

    public DialogMsg getValueAt(int position) {
      return items.get(position);
    }
  }

  /**
   * Long-press menu for one message. Delete asks the presenter and waits for onDeleteMsg; copy
   * puts the null-fixed, trimmed body on the clipboard.
   */
  private void popMenu(View v, final DialogMsg msg) {
    PopupMenu popup = new PopupMenu(this, v);
    MenuInflater inflater = popup.getMenuInflater();
    inflater.inflate(R.menu.dialog_detail_item, popup.getMenu());

    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
          case R.id.menu_delete:
            dialogPresenter.deleteDialogMsg(msg.id);
            SensorUtils.track(getThis(), "app_chat_page_menu_delete");
            break;
          case R.id.menu_copy:
            ClipboardManager cmb =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(ViewUtils.fixNull(msg.body).trim());
            ToastUtils.show(getThis(), "已复制");
            SensorUtils.track(getThis(), "app_chat_page_menu_copy");
            break;
        }
        // Returns false for both items, so the click is reported to the popup as not handled.
        return false;
      }
    });
    popup.show();
  }

  /**
   * A field initializer, so the listener already exists when initRecyclerView attaches it.
   */
  private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // Checked on every scroll state change. At the end of the list it either asks for the next
      // page or shows the no-more text, so the text can appear again each time the state changes
      // while the list stays at the bottom.
      if (ViewUtils.isEndReached(recyclerView)) {
        if (dialogPresenter.hasMoreData()) {
          dialogPresenter.onListEndReached();
        } else {
          noMoreList();
        }
      }
    }
  };

  /**
   * Any sent message reloads the full list from the presenter instead of inserting the new
   * message.
   */
  @Subscribe public void onDialogMsgSendEvent(DialogMsgSendEvent event) {
    initData();
  }
}
