/*
 * Shows the user's run records as a pull-to-refresh list with a footer row. The list is driven by
 * an injected UserPresenter, which answers through the RunHistoryView and RunInfoRecordView
 * callbacks below. onCreate binds the views, registers for bus events, attaches itself to the
 * presenter and asks for history after a 400 ms delay. Pull-to-refresh repeats that request, and a
 * scroll that stops at the list end asks for more until noMoreList sets noMoreData. The exercises
 * list is shared by the activity and its adapter: showRunHistory replaces it, deletions remove
 * entries and ignore toggles flip an entry's flag, each followed by an adapter notify. On every
 * resume it also fetches account-connection errors and shows at most one as a snackbar.
 */
package com.soltabex.iranshao.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.RunInfoExercise;
import com.soltabex.iranshao.entities.UserConnectErrorsResponse;
import com.soltabex.iranshao.events.RecordDeletedEvent;
import com.soltabex.iranshao.events.UpdateTrainEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.views.RunHistoryView;
import com.soltabex.iranshao.mvp.views.RunInfoRecordView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.TypeFaceUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.HistoryRecordVH;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RunHistoryA extends BaseA implements RunHistoryView, RunInfoRecordView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Row view types: each entry in exercises is a body row, and one foot row follows the last of
     * them.
     */
    private static final int LISTITEM_TYPE_BODY = 1;
    private static final int LISTITEM_TYPE_FOOT = 2;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refresh;

    private LinearLayoutManager layoutManger;

    private MyRecyclerViewAdapter adapter;

    /**
     * Set by noMoreList and cleared by onRefresh; while it is true, reaching the list end sends no
     * further load-more request.
     */
    private boolean noMoreData;
    /**
     * Backing data for the adapter, which reads this same instance directly, so every change here
     * must be followed by a notify call on the adapter.
     */
    private ArrayList<RunInfoExercise> exercises = new ArrayList<>();

    /**
     * Runs on scroll-state changes rather than on every scrolled pixel; when ViewUtils reports the
     * end reached and more data may exist, it asks the presenter for the next page.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (ViewUtils.isEndReached(recyclerView)) {
                if (!noMoreData)
                    presenter.onListEndReached();
            }
        }

    };
    @Inject
    UserPresenter presenter;

    /**
     * presenter stays null until this injection runs, so it has to happen before onCreate attaches
     * this activity to it.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .build().inject(this);
    }

    /**
     * Connection errors are fetched on every resume, not only at creation, so the snackbar check
     * runs again each time the screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RunHistoryA");
        MobclickAgent.onResume(this);
        presenter.userConnectErrors();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RunHistoryA");
        MobclickAgent.onPause(this);
    }

    /**
     * ButterKnife.bind must run before initRecyclerView and initRefreshView, which dereference
     * recyclerView and refresh; the presenter is attached before initData schedules the first
     * fetch, so its callbacks have a view to reach.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.runhistorya);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        presenter.attachRunHistoryView(this);
        presenter.attachRunInfoRecordView(this);
        AppBarUtil.initAppBar(this, getString(R.string.title_run_history));

        initRecyclerView();
        initRefreshView();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.run_histroy, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Posts an UpdateTrainEvent with an empty string before unregistering, which lets other
     * subscribers react when this screen closes.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().post(new UpdateTrainEvent(""));
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRefreshView() {
        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }

    /**
     * Home finishes the activity and marks the item handled; the analysis item opens statistics
     * and logs an event but leaves ret false, so the call still reaches the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                ret = true;
                break;
            case R.id.run_analysis:
                Router.toRunStatisticsA(this);
                SensorUtils.track(getThis(), "app_history_statistics");
                break;
        }
        return ret || super.onOptionsItemSelected(item);
    }

    /**
     * A non-null empty list shows the empty-state message through errorDataEmpty, and any other
     * input hides the error view. The list is then refilled in place rather than reassigned,
     * because the adapter reads this same instance.
     */
    @Override
    public void showRunHistory(ArrayList<RunInfoExercise> exercises) {
        if (exercises != null && exercises.size() == 0) {
            errorDataEmpty(7, "你还没有跑步记录哦，换上装备行动起来吧！");
        } else {
            errorViewHide();
        }
        this.exercises.clear();
        this.exercises.addAll(exercises);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops load-more requests until the next pull-to-refresh clears the flag; duration -1 is
     * Snackbar.LENGTH_SHORT.
     */
    @Override
    public void noMoreList() {
        noMoreData = true;
        Snackbar.make(recyclerView, "已全部加载", -1).show();
    }

    /**
     * Only the no-network message gets a retry view, whose action reruns onRefresh; any other
     * message is left unhandled here.
     */
    @Override
    public void onError(String msg) {
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(() -> onRefresh());
        }
    }

    /**
     * runOnUiThread lets the presenter call this from any thread; the isRefreshing check skips
     * setting the spinner when a swipe has already shown it.
     */
    @Override
    public void showLoadingListIndicator() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!refresh.isRefreshing()) {
                    refresh.setRefreshing(true);
                }
            }
        });
    }

    @Override
    public void hideLoadingListIndicator() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void showLoadingMoreListIndicator() {
        Snackbar.make(recyclerView, "加载更多...", -1).show();
    }

    @Override
    public void hideLoadingMoreListIndicator() {

    }

    /**
     * The record is removed locally only when the reply's success field is the string "true"; a
     * null reply or any other value shows the failure snackbar. The record is read before removal
     * so it can go to updateRunInfosState with the shortened list. Example: deleting position 2 of
     * five records animates row 2 out and leaves four entries.
     */
    @Override
    public void showDeleteResponse(BaseResponse response, int position) {
        if (response != null) {
            if ("true".equals(response.success)) {
                RunInfoExercise runInfo = exercises.get(position);
                adapter.notifyItemRemoved(position);
                exercises.remove(position);
                presenter.updateRunInfosState(exercises, runInfo, true);
                Snackbar.make(recyclerView, "删除成功", -1).show();
            } else {
                Snackbar.make(recyclerView, "删除失败", -1).show();
            }
        } else {
            Snackbar.make(recyclerView, "删除失败", -1).show();
        }
    }

    @Override
    public void showPassRecordResponse(BaseResponse response, int position) {
    }

    /**
     * Shows at most one connection-error snackbar. When success is "true" and the error list is
     * null or empty, the stored ignore choices are cleared. Otherwise the first error is shown
     * unless the presenter reports it as ignored; in that case the second error, if present and
     * not ignored, is shown instead. Errors after the second are never checked. Example: errors [A
     * ignored, B not ignored, C] show only B.
     */
    @Override
    public void showUserConnect(UserConnectErrorsResponse response) {
        if ("true".equals(response.success)) {
            if (response.error_connects == null || response.error_connects.size() == 0) {
                clearIgnoreShow();
            }

            if (response.error_connects != null && response.error_connects.size() > 0) {
                UserConnectErrorsResponse.ErrorConnect errorConnect = response.error_connects.get(0);
                final ErrorInfo errorInfo = makeConnectErrorInfo(errorConnect);
                if (isIgnoreShow(errorInfo)) {
                    if (response.error_connects.size() > 1) {
                        UserConnectErrorsResponse.ErrorConnect errorConnect1 = response.error_connects.get(1);
                        final ErrorInfo errorInfoOther = makeConnectErrorInfo(errorConnect1);
                        if (!isIgnoreShow(errorInfoOther)) {
                            Snackbar.make(recyclerView, errorInfoOther.title, 0)
                                    .setAction(errorInfoOther.action, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The action text picks the effect: the "error" status
                                            // action records an ignore through the presenter,
                                            // while the "unauthorized" action opens the data
                                            // import screen and logs a reauthorize event carrying
                                            // the connection title.
                                            if ("不再提示".equals(errorInfoOther.action)) {
                                                presenter.ignoreUserConnectError(errorInfoOther);
                                            } else if ("重新连接".equals(errorInfoOther.action)) {
                                                Router.toDataImportA(RunHistoryA.this);
                                                SensorUtils.track(RunHistoryA.this, "app_trainhistory_page_reauthorize",
                                                        new Object[][]{new String[]{"device", errorInfoOther.title}});
                                            }
                                        }
                                    })
                                    .show();
                        }
                    }
                } else {
                    Snackbar.make(recyclerView, errorInfo.title, 0)
                            .setAction(errorInfo.action, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same dispatch on the action text as for the second error
                                    // above, applied to the first error.
                                    if ("不再提示".equals(errorInfo.action)) {
                                        presenter.ignoreUserConnectError(errorInfo);
                                    } else if ("重新连接".equals(errorInfo.action)) {
                                        Router.toDataImportA(RunHistoryA.this);
                                        SensorUtils.track(RunHistoryA.this, "app_trainhistory_page_reauthorize",
                                                new Object[][]{new String[]{"device", errorInfo.title}});
                                    }
                                }
                            })
                            .show();
                }
            }
        }
    }

    private boolean isIgnoreShow(ErrorInfo errorInfo) {
        return presenter.isIgnoreShow(errorInfo);
    }

    private void clearIgnoreShow() {
        presenter.clearIgnoreShow();
    }

    /**
     * The title starts with the connection name. Status "error" appends the cannot-import-now
     * suffix and pairs it with the don't-remind action. "unauthorized" appends the
     * wrong-credentials suffix and pairs it with the reconnect action. Any other status leaves
     * action null, so neither branch of the click handlers matches.
     */
    private ErrorInfo makeConnectErrorInfo(UserConnectErrorsResponse.ErrorConnect errorConnect) {
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.title = errorConnect.name;
        if ("error".equals(errorConnect.status)) {
            errorInfo.title += " 暂时无法导入";
            errorInfo.action = "不再提示";
        } else if ("unauthorized".equals(errorConnect.status)) {
            errorInfo.title += " 账号密码错误";
            errorInfo.action = "重新连接";
        }
        return errorInfo;
    }

    /**
     * Clears noMoreData so paging can resume, then asks the presenter for the history again, which
     * ends in showRunHistory replacing the list.
     */
    @Override
    public void onRefresh() {
        noMoreData = false;
        presenter.getRunHistory();
    }

    /**
     * Schedules the first history request 400 ms after creation through ViewUtils; onRefresh makes
     * the same request with no delay.
     */
    private void initData() {
        ViewUtils.runOnUIDelay(new Runnable() {
            @Override
            public void run() {
                presenter.getRunHistory();
            }
        }, 400);
    }

    /**
     * The scroll listener is attached here, so load-more works only after this runs; exercises is
     * still empty at this point, so getItemCount gives zero rows and no footer.
     */
    private void initRecyclerView() {
        layoutManger = new LinearLayoutManager(recyclerView.getContext());
        adapter = new MyRecyclerViewAdapter(this);
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(onScrollListener);
        adapter.notifyDataSetChanged();//数据集变化后,通知adapter
    }

    /**
     * Shows at most one of the ignore and unignore items: neither when the record has no
     * similar_key, unignore when it is already ignored, ignore otherwise; delete's visibility is
     * not changed here. position is the row index at long-press time and is later used to index
     * exercises.
     */
    public void popMenu(View v, final RunInfoExercise runinfo, final int position) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.runinfo_list, popup.getMenu());
        if (TextUtils.isEmpty(runinfo.similar_key)) {
            popup.getMenu().findItem(R.id.menu_runinfo_pass).setVisible(false);
            popup.getMenu().findItem(R.id.menu_runinfo_repass).setVisible(false);
        } else if (runinfo.ignored) {
            popup.getMenu().findItem(R.id.menu_runinfo_repass).setVisible(true);
            popup.getMenu().findItem(R.id.menu_runinfo_pass).setVisible(false);
        } else {
            popup.getMenu().findItem(R.id.menu_runinfo_pass).setVisible(true);
            popup.getMenu().findItem(R.id.menu_runinfo_repass).setVisible(false);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            //菜单项的点击事件
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_runinfo_delete:
                        canDelete(runinfo, position);
                        break;
                    case R.id.menu_runinfo_pass:
                        canPass(true, runinfo, position);
                        break;
                    case R.id.menu_runinfo_repass:
                        canPass(false, runinfo, position);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        popup.show();
    }

    /**
     * Sets the local ignored flag right away instead of waiting for the server reply, then lets
     * the presenter update state over the whole list. Every row is redrawn rather than one,
     * because a row's diff badge depends on groupHasIgnored as well as on its own ignored flag.
     */
    private void canPass(boolean pass, RunInfoExercise item, int position) {
        if (pass) {
            presenter.passRecord(item.id, position);
            exercises.get(position).ignored = true;
            SensorUtils.track(this, "app_trainhistory_page_ignore", new Object[][]{new String[]{"device", item.provider}});
        } else {
            presenter.unPassRecord(item.id, position);
            exercises.get(position).ignored = false;
            SensorUtils.track(this, "app_trainhistory_page_unignore", new Object[][]{new String[]{"device", item.provider}});
        }
        presenter.updateRunInfosState(exercises, item, pass);
        adapter.notifyDataSetChanged();
    }

    /**
     * Nothing is removed here; only a confirmed delete reaches the presenter, whose reply comes
     * back through showDeleteResponse with the same position.
     */
    private void canDelete(RunInfoExercise item, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(true)
                .setMessage("确定永久删除此次跑步记录吗?\n删除后将无法恢复")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteRecord(item.id, position);
                    }
                })
                .setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Explains the duplicate-record badge; the confirm button does nothing beyond closing the
     * dialog.
     */
    private void showDiffDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(true)
                .setMessage("同一时段内跑步记录重复，导致跑量统计有误，你可以长按忽略无需计入跑量的记录。")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.show();
    }

    /**
     * Title and action text for one connection-error snackbar; it is also handed to the presenter
     * for ignore lookups and ignore requests.
     */
    public class ErrorInfo {
        public String title;
        public String action;
    }

    /**
     * Finds the record by a full scan on id, so if ids repeat the last match wins; for example,
     * ids [a, b, a] and event id a give position 2. A record not in the list leaves everything
     * unchanged.
     */
    @Subscribe
    public void onRecordDeletedEvent(RecordDeletedEvent event) {
        int position = -1;
        int size = exercises.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (event.id.equals(exercises.get(i).id))
                    position = i;
            }
        }
        // 记录不在当前列表中
        if (position < 0) {
            return;
        }

        RunInfoExercise runInfo = exercises.get(position);
        adapter.notifyItemRemoved(position);
        presenter.updateRunInfosState(exercises, runInfo, true);
        exercises.remove(position);


        Snackbar.make(recyclerView, "删除成功", -1).show();
    }

    /**
     * Produces one body row per exercise plus one footer row, reading the activity's exercises
     * list directly.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int colorIgnore;
        private int colorNormal;
        private Drawable note, gps, nike, suunto;
        private Context context;

        public RunInfoExercise getValueAt(int position) {
            return exercises.get(position);
        }

        /**
         * Positions below exercises.size() are body rows and the single position equal to it is
         * the footer; with three records, positions 0 to 2 are bodies and 3 is the footer.
         */
        @Override
        public int getItemViewType(int position) {
            int type = 0;
            if (position < exercises.size()) {
                type = LISTITEM_TYPE_BODY;
            } else {
                type = LISTITEM_TYPE_FOOT;
            }
            return type;
        }

        /**
         * Loads the two text colors and the four provider icons once, so binding a row does not
         * query resources again.
         */
        public MyRecyclerViewAdapter(Context context) {
            this.context = context;
            Resources res = context.getResources();
            colorIgnore = res.getColor(R.color.text_grey);
            colorNormal = res.getColor(R.color.color_text_full);
            note = res.getDrawable(R.drawable.run_history_list_item_icon);
            gps = res.getDrawable(R.drawable.run_history_list_item_icon_gps);
            nike = res.getDrawable(R.drawable.head_nikeplus);
            suunto = res.getDrawable(R.drawable.head_sunnto);
        }

        /**
         * An unknown view type yields null, but getItemViewType only ever returns the two defined
         * types.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (LISTITEM_TYPE_BODY == viewType) {

                holder = new HistoryRecordVH(LayoutInflater
                        .from(context)
                        .inflate(R.layout.run_history_list_item, parent, false));
            } else if (LISTITEM_TYPE_FOOT == viewType) {
                holder = new FootVH(LayoutInflater.from(context).inflate(R.layout.rv_footer, parent, false));
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            int itemType = getItemViewType(position);
            HistoryRecordVH holder;

            if (LISTITEM_TYPE_BODY == itemType) {
                final RunInfoExercise item = getValueAt(position);
                holder = (HistoryRecordVH) viewHolder;

                if (item != null) {
                    TypeFaceUtils.getInstance(RunHistoryA.this).changeTypeFace(holder.distance, holder.date, holder.week, holder.time, holder.monthDistance, holder.monthRunCount);

                    // The distance goes through Double.valueOf and is formatted with two decimals,
                    // so 5.236 is shown as 5.24.
                    holder.distance.setText(String.format("%.2f", Double.valueOf(item.distance)) + " 公里");
                    holder.time.setText(item.duration);
                    bindDate(item, holder.date, holder.week);

                    // The long-press reads holder.getLayoutPosition() at press time rather than
                    // the bound position, so the index still matches exercises after rows above
                    // were removed without this row being rebound.
                    holder.playout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            popMenu(holder.time, item, holder.getLayoutPosition());
                            return true;
                        }
                    });
                    // Icon priority: the two named providers first, then the GPS icon for records
                    // with a track, else the default icon.
                    if ("nike_plus".equals(item.provider)) {
                        holder.providerPic.setImageDrawable(nike);
                    } else if ("suunto".equals(item.provider)) {
                        holder.providerPic.setImageDrawable(suunto);
                    } else if (item.has_track) {
                        holder.providerPic.setImageDrawable(gps);
                    } else {
                        holder.providerPic.setImageDrawable(note);
                    }

                    // The month header appears only on the first record of each month;
                    // isMonthFrist also writes isMonthFirst onto the record.
                    if (isMonthFrist(position)) {
                        ViewUtils.setVisibility(View.VISIBLE, holder.monthLayout);
                        holder.month.setText(item.month);
                        holder.monthDistance.setText(String.format("%.2f", Double.valueOf(item.monthDistance)) + "公里");
                        holder.monthRunCount.setText(item.monthRunSum + "次跑步");
                    } else {
                        ViewUtils.setVisibility(View.GONE, holder.monthLayout);
                    }

                    if (item.ignored) {
                        ViewUtils.setTextColor(colorIgnore, holder.date, holder.week, holder.distance, holder.time);
                    } else {
                        ViewUtils.setTextColor(colorNormal, holder.date, holder.week, holder.distance, holder.time);
                    }

                    // The duplicate badge appears only for a record in a similarity group, meaning
                    // a non-empty similar_key, when neither the record itself nor its group has an
                    // ignored entry.
                    if (!TextUtils.isEmpty(item.similar_key) && !item.ignored && !item.groupHasIgnored) {
                        holder.diff.setVisibility(View.VISIBLE);
                        holder.diff.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDiffDialog();
                            }
                        });
                    } else {
                        holder.diff.setVisibility(View.GONE);
                    }

                    holder.playout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SensorUtils.track(RunHistoryA.this, "app_history_detail");
                            Router.toShowHistoryRunRecord(RunHistoryA.this, item.id);
                        }
                    });
                }

            } else if (LISTITEM_TYPE_FOOT == itemType) {
                // The footer view is made visible only when records exist; with no records
                // getItemCount is zero, so no footer is bound at all.
                if (exercises.size() > 0) {
                    FootVH foot = (FootVH) viewHolder;
                    foot.foot.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * DateUtils turns done_at into a two-element array: index 0 goes to the date text and
         * index 1 to the weekday text.
         */
        private void bindDate(RunInfoExercise item, TextView date, TextView week) {
            String[] result = DateUtils.greenwich2MM_DD_WEEK(item.done_at);
            date.setText(result[0]);
            week.setText(result[1]);
        }

        /**
         * Compares this record's month string with that of the previous record, and position 0
         * always starts a month. Example: months [Mar, Mar, Feb] give true, false, true. Each
         * result is also stored on the record as isMonthFirst.
         */
        private boolean isMonthFrist(int position) {
            boolean result;
            if (position == 0) {
                RunInfoExercise item = exercises.get(position);
                item.isMonthFirst = true;
                result = item.isMonthFirst;
                return result;
            } else {
                RunInfoExercise top = getValueAt(position - 1);
                RunInfoExercise selected = getValueAt(position);

                if (top.month.equals(selected.month)) {
                    RunInfoExercise item = exercises.get(position);
                    item.isMonthFirst = false;
                    result = item.isMonthFirst;
                } else {
                    RunInfoExercise item = exercises.get(position);
                    item.isMonthFirst = true;
                    result = item.isMonthFirst;
                }
            }


            return result;
        }


        @Override
        public int getItemCount() {
            // n records give n + 1 rows, and an empty list gives zero rows, so no lone footer is
            // shown.
            return exercises.size() == 0 ? 0 : exercises.size() + 1;  //+1 为底部footer
        }
    }
}
