/*
 * Shows notifications fetched by an injected presenter in a pull-to-refresh list, and opens the
 * screen that a tapped notification points to. After injection, onCreate binds the views, attaches
 * itself as the presenter's view and asks for the first page. The presenter answers through the
 * view callbacks: showNotifyList replaces the exercises list that the inner adapter reads
 * directly, and noMoreList stops the scroll listener from paging further. A pull calls onRefresh,
 * which starts again from the first page when network is available.
 */
package com.soltabex.iranshao.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.Const;
import com.soltabex.iranshao.entities.RSNotify;
import com.soltabex.iranshao.entities.RunInfoExercise;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.NotificationsPresenter;
import com.soltabex.iranshao.mvp.views.UserInfoView;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.URLSpanNoUnderline;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.RSNotifyFollowVH;
import com.soltabex.iranshao.viewholder.RSNotifyVH;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.regex.Matcher;

import javax.inject.Inject;

/**
 * Acts as the presenter's view, so the presenter calls back into the list and indicator methods,
 * and the SwipeRefreshLayout calls onRefresh on each pull.
 */
public class NotificationListA extends BaseA implements UserInfoView, SwipeRefreshLayout.OnRefreshListener {

  /**
   * onCreate calls attachView on this presenter, so it must be injected by then.
   */
  @Inject NotificationsPresenter presenter;

  @BindView(R.id.recyclerview) RecyclerView recyclerView;
  @BindView(R.id.swiperefreshlayout) SwipeRefreshLayout refresh;

  private MyRecyclerViewAdapter adapter;
  /**
   * Holds the current notifications. The adapter reads this field directly, so showNotifyList
   * swaps in a new list just by reassigning it.
   */
  private ArrayList<RSNotify> exercises = new ArrayList<>();
  private LinearLayoutManager layoutManger;

  /**
   * Builds a user component from this activity and the app component, then injects this activity,
   * which fills presenter.
   */
  @Override protected void setupActivityComponent(AppComponent appComponent) {
    DaggerUserComponent.builder()
        .activityModule(new ActivityModule(this))
        .appComponent(appComponent)
        .userInfoModule(new UserInfoModule())
        .build()
        .inject(this);
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("NotificationListA");
    MobclickAgent.onResume(this);
    // Rebinds every row each time the screen comes back to the front. The null check skips this if
    // the adapter was never built.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("NotificationListA");
    MobclickAgent.onPause(this);
  }

  /**
   * The order matters. Views must be bound before the list and refresh setup touch them, and the
   * adapter must exist before initData, because the presenter's reply reaches showNotifyList,
   * which notifies the adapter.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.runhistorya);
    ButterKnife.bind(this);
    presenter.attachView(this);
    AppBarUtil.initAppBar(this, "通知");
    initRecyclerView();
    initRefreshView();
    initData();
  }

  private void initRefreshView() {
    // Registers this activity as the pull listener, so each pull runs onRefresh.
    refresh.setOnRefreshListener(this);
    refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Run history is not shown on this screen, so this callback does nothing.
   */
  @Override public void showRunHistory(ArrayList<RunInfoExercise> exercises) {

  }

  /**
   * An empty list shows the empty-data state and any other reply hides the error view. Either way
   * the new list replaces the old one and all rows are rebound.
   */
  @Override
  public void showNotifyList(ArrayList<RSNotify> notifies) {
    if (notifies != null && notifies.size() == 0) {
      errorDataEmpty(9, "还没有收到通知消息");
    } else {
      errorViewHide();
    }
    exercises = notifies;
    adapter.notifyDataSetChanged();
  }

  /**
   * Set once the presenter reports the last page, this stops the scroll listener from asking for
   * more. onRefresh clears it.
   */
  private boolean noMoreData;
  @Override public void noMoreList() {
    noMoreData = true;
    Snackbar.make(recyclerView, "已全部加载", Snackbar.LENGTH_SHORT).show();
  }

  @Override public void onError(String msg) {
    // Only the no-network message is handled, and its retry action reruns onRefresh. Other
    // messages are ignored here.
    if (ExceptionsHelper.NET_NULL.equals(msg)) {
      errorNetNull(() -> {
        onRefresh();
      });
    }
  }

  @Override public void showLoadingListIndicator() {
    refresh.setRefreshing(true);
  }

  @Override public void hideLoadingListIndicator() {
    refresh.setRefreshing(false);
  }

  @Override public void showLoadingMoreListIndicator() {
    Snackbar.make(recyclerView, "加载更多...", Snackbar.LENGTH_SHORT).show();
  }

  @Override public void hideLoadingMoreListIndicator() {

  }

  @Override public void showNotifyUnReadCount(int notifyUnreadCountLocal) {

  }

  /**
   * Without network, this stops the spinner that the pull started and fetches nothing. Otherwise
   * it re-enables paging and requests the first page again.
   */
  @Override public void onRefresh() {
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

  private void initRecyclerView() {
    layoutManger = new LinearLayoutManager(recyclerView.getContext());
    adapter = new MyRecyclerViewAdapter(this);
    recyclerView.setLayoutManager(layoutManger);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(onScrollListener);
    adapter.notifyDataSetChanged();
  }
  /**
   * Checks only when the scroll state changes, not on every scrolled pixel. It asks for the next
   * page once the end is reached, unless the last page has already been reported.
   */
  private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      if (ViewUtils.isEndReached(recyclerView) && !noMoreData) {
        presenter.onListEndReached();
      }
    }
  };

  /**
   * Binds the shared list plus one trailing footer row. Followed events get their own layout, and
   * every other event, including a null entry, is drawn as a message row.
   */
  public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The footer and TYPE_NULL share the value 0, so the footer is recognised by its position, not
     * by its data.
     */
    public static final int LISTITEM_TYPE_FOOT = 0;
    public static final int TYPE_NULL = 0;
    public static final int TYPE_FOLLOW = 1;
    public static final int TYPE_SYS_MSG = 2;
    private Context context;

    public RSNotify getValueAt(int position) {
      return exercises.get(position);
    }

    @Override public int getItemViewType(int position) {
      // The last position is the footer, which has no backing item. With 3 notifications
      // getItemCount is 4 and position 3 is the footer, so getValueAt is never called with 3.
      if (position == getItemCount() - 1) {
        return LISTITEM_TYPE_FOOT;
      }
      RSNotify item = getValueAt(position);
      if (item == null) {
        return TYPE_SYS_MSG;
      }
      // Only followed events map to TYPE_FOLLOW. The message, tagged and published branches and
      // the final fallback all return TYPE_SYS_MSG.
      if ("followed".equals(item.event)) {
        return TYPE_FOLLOW;
      } else if ("broadcast_message".equals(item.event) || "tagged".equals(item.event)) {
        return TYPE_SYS_MSG;
      } else if ("broadcast_result_published".equals(item.event)
          || "broadcast_photo_published".equals(item.event)) {
        return TYPE_SYS_MSG;
      }
      return TYPE_SYS_MSG;
    }

    public MyRecyclerViewAdapter(Context context) {
      this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Each type inflates its own layout into the parent without attaching it; the RecyclerView
      // attaches it later.
      if (viewType == TYPE_FOLLOW) {
        return new RSNotifyFollowVH(LayoutInflater.from(context)
            .inflate(R.layout.notifications_follow_list_item, parent, false));
      } else if (viewType == TYPE_SYS_MSG) {
        return new RSNotifyVH(
            LayoutInflater.from(context).inflate(R.layout.notifications_list_item, parent, false));
      } else if (viewType == LISTITEM_TYPE_FOOT) {
        return new FootVH(LayoutInflater.from(context).inflate(R.layout.rv_footer, parent, false));
      }
      return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int itemPosition) {
      // Recomputes the view type from the position so that the cast below matches the holder built
      // for that type.
      int viewType = getItemViewType(itemPosition);
      if (viewType == TYPE_FOLLOW) {
        RSNotify item = getValueAt(itemPosition);
        RSNotifyFollowVH holder = (RSNotifyFollowVH) viewHolder;
        holder.time.setText(DateUtils.greenwich2Str(item.created_at, 312));
        // The avatar, the name and their click handlers are set only when a follower is present.
        // Both the avatar and the name open the follower's personal page and log the same invite
        // click.
        if (item.follower != null) {
          holder.icon.setImageURI(
              item.follower.avatar_normal == null ? "" : item.follower.avatar_normal);
          holder.icon.setOnClickListener(view -> {
            Router.toPersonalPageA(NotificationListA.this, item.follower.slug);
            SensorUtils.track(NotificationListA.this, "app_message_page_notice_click",
                new Object[][]{new String[]{"kind", "invite"}});
          });
          holder.title.setText(ViewUtils.trimLongName(item.follower.nickname));
          holder.title.setOnClickListener(view -> {
            Router.toPersonalPageA(NotificationListA.this, item.follower.slug);
            SensorUtils.track(NotificationListA.this, "app_message_page_notice_click",
                new Object[][]{new String[]{"kind", "invite"}});
          });
        }
        // The unread dot shows only for items not yet read.
        holder.unread.setVisibility(item.read ? View.GONE : View.VISIBLE);
      } else if (viewType == TYPE_SYS_MSG) {
        RSNotify item = getValueAt(itemPosition);
        RSNotifyVH holder = (RSNotifyVH) viewHolder;
        // A null entry leaves the message row as it was.
        if (item == null) {
          return;
        }
        holder.content.setText(item.content);
        holder.time.setText(DateUtils.greenwich2Str(item.created_at, 312));
        holder.title.setText(item.title);
        holder.icon.setImageURI(item.icon_url);
        // Message rows never show the unread dot.
        holder.unread.setVisibility(View.GONE);
        // Tapping the row first marks the item read through the presenter. If the item has a link,
        // it then logs the click and routes it: to the race result page when the link yields
        // non-empty first and second parameters, else to the athlete page, else to the athlete
        // photo album, else to an in-app web view.
        holder.playout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            if (presenter != null) {
              presenter.putNotifyRead(item.id);
              item.viewed = true;
            }
            // An item without a link is still marked read above, but the tap opens nothing.
            if(TextUtils.isEmpty(item.html_url)) {
              return;
            }
            SensorUtils.track(context, "app_message_click",
                new Object[][]{new String[]{"messageid", item.id}});
            SensorUtils.track(NotificationListA.this, "app_message_page_notice_click",
                new Object[][]{new String[]{"kind", "official"}});
            boolean shouldRouterRaceResult = NetUtils.shouldRouterRaceResultHome(item.html_url);
            String[] raceParams = NetUtils.getRaceResultPhotoParameter(item.html_url);
            // Only the first two race parameters must be non-empty; the third is passed on
            // unchecked.
            if (shouldRouterRaceResult && !TextUtils.isEmpty(raceParams[0]) && !TextUtils.isEmpty(raceParams[1])) {
              Router.toRaceHomeA((Activity) context, raceParams[0], raceParams[1], raceParams[2]);
            } else if(NetUtils.shouldRouterAthlete(item.html_url)) {
              String type = NetUtils.getAthleteType(item.html_url);
              String id = NetUtils.getAthleteId(item.html_url);
              // Athlete routing needs an id, and without one the tap does nothing further.
              if(id != null) {
                Router.toAthleteActivity(NotificationListA.this, id, type);
              }
            } else if(NetUtils.shouldRouterAthletePhoto(item.html_url)) {
              String eventId = NetUtils.getAthletePhotoType(item.html_url);
              String photoId = NetUtils.getAthletePhotoId(item.html_url);
              if(photoId != null && eventId != null) {
                Router.toAlbumActivity(NotificationListA.this, photoId, eventId);
              }
            } else {
              Router.toWebViewA(
                  NotificationListA.this,
                  WebViewConfig.builder()
                      .title(item.title)
                      .id(item.id)
                      .come4(153)
                      .link(item.html_url)
                      .refer("")
                      .canShare(true)
                      .readState("1")
                      .userSlug("")
                      .build()
              );
            }
          }
        });
        // The matcher runs over the raw content. Each match gets a URLSpanNoUnderline from its
        // start to its end, and the next search resumes at that end. For example, a 10-character
        // match ending at index 14 is spanned from 4 to 14.
        Matcher m = Const.WEB_URL_PATTERN.matcher(item.content);
        Linkify.addLinks(holder.content, Linkify.WEB_URLS);
        SpannableString sps = new SpannableString(item.content);
        int startPoint = 0;
        while (m.find(startPoint)) {
          int endPoint = m.end();
          String hit = m.group();
          if (hit != null) {
            ClickableSpan clickSpan = new URLSpanNoUnderline(hit, context);
            sps.setSpan(clickSpan, endPoint - hit.length(), endPoint,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            startPoint = endPoint;
          }
        }
        // Setting the spannable text together with LinkMovementMethod makes the spans respond to
        // taps, and a highlight colour of 0 hides the pressed-link highlight.
        holder.content.setText(sps);
        holder.content.setMovementMethod(LinkMovementMethod.getInstance());
        holder.content.setHighlightColor(0);
        // Tapping the text outside a link routes the same way as tapping the row, but does not
        // mark the item read.
        holder.content.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            if(TextUtils.isEmpty(item.html_url)) {
              return;
            }
            SensorUtils.track(context, "app_message_click",
                new Object[][]{new String[]{"messageid", item.id}});
            SensorUtils.track(NotificationListA.this, "app_message_page_notice_click",
                new Object[][]{new String[]{"kind", "official"}});
            boolean shouldRouterRaceResult = NetUtils.shouldRouterRaceResultHome(item.html_url);
            String[] raceParams = NetUtils.getRaceResultPhotoParameter(item.html_url);
            if (shouldRouterRaceResult && !TextUtils.isEmpty(raceParams[0]) && !TextUtils.isEmpty(raceParams[1])) {
              Router.toRaceHomeA((Activity) context, raceParams[0], raceParams[1], raceParams[2]);
            } else if(NetUtils.shouldRouterAthlete(item.html_url)) {
              String type = NetUtils.getAthleteType(item.html_url);
              String id = NetUtils.getAthleteId(item.html_url);
              if(id != null) {
                Router.toAthleteActivity(NotificationListA.this, id, type);
              }
            } else if(NetUtils.shouldRouterAthletePhoto(item.html_url)) {
              String eventId = NetUtils.getAthletePhotoType(item.html_url);
              String photoId = NetUtils.getAthletePhotoId(item.html_url);
              if(photoId != null && eventId != null) {
                Router.toAlbumActivity(NotificationListA.this, photoId, eventId);
              }
            } else {
              Router.toWebViewA(
                  NotificationListA.this,
                  WebViewConfig.builder()
                      .title(item.title)
                      .id(item.id)
                      .come4(153)
                      .link(item.html_url)
                      .refer("")
                      .canShare(true)
                      .readState("1")
                      .userSlug("")
                      .build()
              );
            }
          }
        });

        // Both branches hide the divider and the "more" view, so they stay hidden whatever the
        // link holds.
        if (TextUtils.isEmpty(item.html_url)) {
          holder.divide.setVisibility(View.GONE);
          holder.more.setVisibility(View.GONE);
        } else {
          holder.divide.setVisibility(View.GONE);
          holder.more.setVisibility(View.GONE);
        }
      } else if (viewType == LISTITEM_TYPE_FOOT) {
        // An empty list has no footer row, so whenever the footer is bound this check holds and
        // the footer is shown.
        if (exercises.size() > 0) {
          FootVH holder = (FootVH) viewHolder;
          holder.foot.setVisibility(View.VISIBLE);
        }
      }
    }

    /**
     * An empty list gets no footer, so the empty state shows alone; otherwise the list has one
     * extra row for the footer.
     */
    @Override public int getItemCount() {
      return exercises.size() == 0 ? 0 : exercises.size() + 1;
    }
  }
}
