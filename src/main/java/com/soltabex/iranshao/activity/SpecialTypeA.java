/*
 * Shows a pull-to-refresh list of special-topic entries and acts as the view for an injected
 * presenter. onCreate attaches itself to the presenter, sets up the refresh control and the list,
 * and asks for data half a second later. The presenter answers through showData, loading, onError,
 * loadingMore and noMoreList. Loaded entries are copied into the shared items list, which the
 * inner adapter reads directly, with one footer row after them. Tapping a row opens that topic's
 * list screen and records an analytics event.
 */
package com.soltabex.iranshao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.NewsType;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerSpecialTypeComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.interfaces.NewsSpecialTypeClickListener;
import com.soltabex.iranshao.mvp.presenters.SpecialTypePresenter;
import com.soltabex.iranshao.mvp.views.SpecialTypeView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.NewsSpecialTypeVH;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

public class SpecialTypeA extends BaseA implements SwipeRefreshLayout.OnRefreshListener, SpecialTypeView {
    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout) SwipeRefreshLayout refresh;
    @Inject SpecialTypePresenter presenter;
    //ui
    private MyRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManger;
    /**
     * Backing list shared with the adapter; showData replaces its contents in place, so the
     * adapter keeps reading this same list object.
     */
    private ArrayList<NewsType> items = new ArrayList<>();
    //status
    private boolean noMoreData = false;

    /**
     * Builds the Dagger component from this activity's module and the app component, and injects
     * presenter into this instance; attachView in onCreate relies on that injection having run.
     */
    @Override protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSpecialTypeComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Starts the analytics page session on each resume; onPause ends it under the same page name,
     * so the two names must stay equal.
     */
    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewsTypeA");
        MobclickAgent.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewsTypeA");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_special_type_a);
        // Binding must come before initRefreshView and initRecyclerView, because both of them use
        // the bound views.
        ButterKnife.bind(this);
        AppBarUtil.initMDAppBar(this, "专题");
        // Attaching before any request lets the presenter's callbacks reach this view.
        presenter.attachView(this);
        initRefreshView();
        initRecyclerView();
        // The first load is posted to run 500 ms later rather than directly inside onCreate.
        ViewUtils.runonUIDelay(this, new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 500);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    private void initRefreshView() {
        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:   //设置APP返回按钮行为
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRefresh() {
        // Clears the end-of-list flag so reaching the bottom can request more again, then repeats
        // the same request as the initial load.
        noMoreData = false;
        presenter.newsSpecialType();
    }

    private void initData() {
        presenter.newsSpecialType();
    }

    /**
     * On every scroll state change while the end of the list is reached, asks the presenter for
     * more, unless noMoreList has set the flag.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (ViewUtils.isEndReached(recyclerView) && !noMoreData) {
                presenter.onListEndReached();
            }
        }
    };

    private void initRecyclerView() {
        layoutManger = new LinearLayoutManager(recyclerView.getContext());
        // A row tap opens the topic list screen with the entry's id, name, cover, url and
        // description, then tracks the tap with the position sent as text, so position 3 is sent
        // as "3".
        adapter = new MyRecyclerViewAdapter(this, new NewsSpecialTypeClickListener() {
            @Override public void onClick(NewsType article, int position) {
                Router.toSpecialListA(getThis(), article.id, article.name, article.cover, article.url, article.description);
                SensorUtils.track(getThis(), "app_topiColumnList_topic_click", new String[]{"position", position + ""}, new String[]{"name", article.name});
            }
        });
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(onScrollListener);
        adapter.notifyDataSetChanged();
    }


    /**
     * An empty list shows the empty-data view and still clears items, so the adapter then reports
     * zero rows. A null list hides the error view and keeps the current items. A non-empty list
     * replaces items instead of being appended to them.
     */
    @Override
    public void showData(ArrayList<NewsType> list) {
        if (list != null && list.size() == 0) {
            errorDataEmpty("");
        } else {
            errorViewHide();
        }
        if (list != null) {
            items.clear();
            items.addAll(list);
        }

        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Stops the refresh spinner for any error, but only the NET_NULL code shows a view whose retry
     * runs initData again; other error strings change nothing else.
     */
    @Override
    public void onError(String error) {
        refresh.setRefreshing(false);
        if (ExceptionsHelper.NET_NULL.equals(error)) {
            errorNetNull(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            });
        }
    }

    @Override public void loading(boolean requesting) {
        refresh.setRefreshing(requesting);
    }

    @Override
    public void loadingMore(boolean requesting) {
        // Shows the loading hint for either value of requesting, including false.
        Snackbar.make(recyclerView, "加载更多...", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void noMoreList() {
        // Once set, this is cleared only by a pull-to-refresh, and it blocks later end-of-list requests
        // from the scroll listener.
        noMoreData = true;
        Snackbar.make(recyclerView, "已全部加载", Snackbar.LENGTH_SHORT).show();
    }

    //生命周期
    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onStop() {
        super.onStop();
    }

    /**
     * RecyclerView.Adapter
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private static final int TYPE_BODY = 1;         // 数据体   普通的数据
        private static final int TYPE_FOOT = 2;         // 尾部
        private NewsSpecialTypeClickListener bodyClickListener;

        public MyRecyclerViewAdapter(Context context, NewsSpecialTypeClickListener bodyClickListener) {
            this.context=context;
            this.bodyClickListener = bodyClickListener;
        }

        /**
         * Returns null for the footer position and when the list is empty; otherwise it returns
         * the entry. With 3 items, positions 0–2 give entries and position 3 is the footer.
         */
        public Object getValueAt(int position) {
            return (items.size() == 0 || position == getItemCount() - 1) ? null : items.get(position);
        }

        /**
         * The last position is always the footer, so any entries come before it.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == getItemCount() - 1) {
                return TYPE_FOOT;
            } else {
                return TYPE_BODY;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView;
            if (viewType == TYPE_BODY) {
                layoutView = LayoutInflater.from(context).inflate(R.layout.news_specail_type_item, parent, false);
                return new NewsSpecialTypeVH(layoutView, bodyClickListener);
            } else if (viewType == TYPE_FOOT) {
                layoutView = LayoutInflater.from(context).inflate(R.layout.rv_footer, parent, false);
                return new FootVH(layoutView);
            }
            // Any other view type yields null; getItemViewType only produces the two types above.
            return null;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            int type = getItemViewType(position);
            if (type == TYPE_FOOT) {
                ((FootVH) viewHolder).foot.setVisibility(View.VISIBLE);
            } else if (type == TYPE_BODY) {
                NewsSpecialTypeVH viewHolder1 = (NewsSpecialTypeVH) viewHolder;
                viewHolder1.bindTo((NewsType) getValueAt(position));
            }
        }

        @Override
        public int getItemCount() {
            // Adds one row for the footer only when there are entries: 5 items give 6 rows, and 0
            // items give 0 rows with no footer.
            return items.size() == 0 ? 0 : items.size() + 1;
        }

    }
}
