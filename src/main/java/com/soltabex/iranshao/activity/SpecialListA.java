/*
 * Shows one special topic: a header image taken from the launching intent and a pull-to-refresh
 * list of articles loaded by SpecialListPresenter. The presenter calls back through the
 * SpecialDetailView methods showData, loading, loadingMore, noMoreList and onError. onCreate reads
 * the intent extras, attaches the presenter and gives it the topic id, sets up the refresh layout
 * and list, then requests the first page. Scrolling to the end asks the presenter for more until
 * noMoreList sets noMoreData, and a pull-to-refresh clears that flag and requests again. The share
 * menu item passes the topic's cover, description, url and name to SharePresenter.
 */
package com.soltabex.iranshao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.bean.ShareInfoBean;
import com.soltabex.iranshao.entities.NewsArticle;
import com.soltabex.iranshao.entities.NewsType;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerSpecialDetailComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.interfaces.NewsTypeBodyClickListener;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.SpecialListPresenter;
import com.soltabex.iranshao.mvp.views.SpecialDetailView;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.NewsTypeArticleBodyVH;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Description: 新闻分类 文章 列表
 */

public class SpecialListA extends BaseA implements SwipeRefreshLayout.OnRefreshListener, SpecialDetailView {
    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout) SwipeRefreshLayout refresh;
    @BindView(R.id.headCover) SimpleDraweeView headCover;
    @BindView(R.id.headTitle) TextView headTitle;
    @BindView(R.id.headDesc) TextView headDesc;
    /**
     * Filled by setupActivityComponent and used from onCreate onward, so it must be injected
     * before onCreate runs.
     */
    @Inject SpecialListPresenter presenter;
    @Inject SharePresenter mSharePresenter;
    private MyRecyclerViewAdapter adapter;
    /**
     * Backing list for the adapter; showData replaces its contents and getItemCount derives the
     * row count from it.
     */
    private ArrayList<NewsArticle> items = new ArrayList<>();
    /**
     * Set by noMoreList and cleared by onRefresh; while it is true the scroll listener requests no
     * further page.
     */
    private boolean noMoreData = false;
    private String typeCover;
    private String typeDesc;
    private String typeUrl;
    private String typeId;
    private String typeName;
    private LinearLayoutManager layoutManger;
    private ShareInfoBean shareInfoBean;

    /**
     * Builds the component with this activity in the ActivityModule and the app-wide AppComponent,
     * then injects presenter and mSharePresenter into this instance.
     */
    @Override protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSpecialDetailComponent.builder()
                                    .activityModule(new ActivityModule(SpecialListA.this))
                                    .appComponent(appComponent)
                                    .build()
                                    .inject(SpecialListA.this);
    }

    @Override protected void onResume() {
        super.onResume();
        // Page statistics are recorded under the name "NewsTypeA"; onPause ends the same name, so
        // the two strings must stay equal.
        MobclickAgent.onPageStart("NewsTypeA");
        MobclickAgent.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewsTypeA");
        MobclickAgent.onPause(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.special_type_a);
        // Binding has to happen before initHead, which writes to headCover.
        ButterKnife.bind(this);
        // initHead also fills typeName and typeId, which the app bar title and presenter.bindData
        // use on the next lines, so it must come first.
        initHead();
        AppBarUtil.initMDAppBar(this, typeName);
        //MvpPresenter
        presenter.attachView(this);
        presenter.bindData(typeId);
        mSharePresenter.bindActivity(this);
        initRefreshView();
        initRecyclerView();
        // The first page request goes through ViewUtils.runonUIDelay with 500 instead of being
        // made here, and it is queued only after the list and refresh layout exist.
        ViewUtils.runonUIDelay(this, () -> {
            initData();
        }, 500);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    // Set Refresh View
    private void initRefreshView() {
        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId()) {

            // The toolbar's up button closes this activity.
            case android.R.id.home: {
                finish();
                result = true;
                break;
            }

            case R.id.menu_share: {

                // Without a network the share dialog is not opened and a toast asks the user to
                // check their connection; either way the item counts as handled.
                if (NetUtils.checkIfHasNetwork(this)) {
                    //分享页面
                    sharePage();
                    result = true;
                    break;
                } else {
                    ToastUtils.show(this, "网络异常，请检查您的网络!");
                    result = true;
                    break;
                }
            }

            default: {
                result = super.onOptionsItemSelected(item);
            }
        }

        return result;
    }

    //创建OptionMenu
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    /**
     * A pull resets the end-of-list flag so paging works again, then reloads through the same
     * request as the first load.
     */
    @Override public void onRefresh() {
        noMoreData = false;
        initData();
    }

    // Init head views
    private void initHead() {
        // Any extra that the launching intent did not put is read as null; typeCover may then be
        // replaced in sharePage.
        typeId = getIntent().getStringExtra("id");
        typeCover = getIntent().getStringExtra("cover");
        typeName = getIntent().getStringExtra("name");
        typeDesc = getIntent().getStringExtra("desc");
        typeUrl = getIntent().getStringExtra("url");
        headCover.setImageURI(typeCover);
    }

    // Init data
    private void initData() {
        presenter.newsSpecialList();
    }

    @SuppressWarnings("unchecked") private void initRecyclerView() {
        // The layout manager is kept in a field as well as set on the list below.
        layoutManger = new LinearLayoutManager(recyclerView.getContext());
        adapter = new MyRecyclerViewAdapter(this, new NewsTypeBodyClickListener() {
            @Override public void onClick(NewsArticle item, int position) {
                // Opens the article in the web view with its id and url, with sharing turned off;
                // an article with no url gets an empty link.
                Router.toWebViewA(getThis(), WebViewConfig.builder()
                                                          .title("")
                                                          .id(item.id + "")
                                                          .come4(153)
                                                          .link(item.url == null ? "" : item.url)
                                                          .refer("Article")
                                                          .canShare(false)
                                                          .readState("1")
                                                          .userSlug("")
                                                          .build());
                // Records the click with the article title and its adapter position as a string.
                SensorUtils.track(getThis(), "app_topicArticleList_article_click", new String[] {
                        "name", item.title
                }, new String[] {
                        "position", position + ""
                });
            }

            // A tap on an article's category tag opens that category's list screen, passing its
            // id, name, cover and description.
            @Override public void onTagClick(NewsArticle article) {
                Router.toNewsTypeA(getThis(), article.category.id, article.category.name,
                        article.category.cover, article.category.description);
                SensorUtils.track(getThis(), "app_topicArticleList_column_click",
                        new Object[][] {
                                new String[] {
                                        "columnName", article.category.name
                                }
                        });
            }
        });
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setAdapter(adapter);
        // onScrollListener is a field initializer, so it already exists when this runs from
        // onCreate.
        recyclerView.addOnScrollListener(onScrollListener);
        // items is still empty here, so the list starts with no rows and no footer.
        adapter.notifyDataSetChanged();
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Checked only when the scroll state changes, not on every scrolled pixel. Once
            // noMoreList sets noMoreData, later end-of-list
            // scrolls request nothing until a refresh clears it.
            if (ViewUtils.isEndReached(recyclerView) && !noMoreData) {
                presenter.onListEndReached();
            }
        }
    };

    /**
     * As an inner class it reads the activity's items directly; the last row is a footer whenever
     * there is at least one article.
     */
    public class MyRecyclerViewAdapter
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_BODY = 1;
        private static final int TYPE_FOOT = 2;
        private Context context;
        private NewsTypeBodyClickListener bodyClickListener;

        public MyRecyclerViewAdapter(Context context, NewsTypeBodyClickListener bodyClickListener) {
            this.context = context;
            this.bodyClickListener = bodyClickListener;
        }

        /**
         * Returns null for the footer position and the article otherwise; with 3 articles,
         * positions 0 to 2 give items 0 to 2 and position 3 gives null.
         */
        public Object getValueAt(int position) {
            return position == getItemCount() - 1 ? null : items.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position is the footer; with 3 articles, positions 0 to 2 are
            // TYPE_BODY and 3 is TYPE_FOOT.
            return position == getItemCount() - 1 ? TYPE_FOOT : TYPE_BODY;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == TYPE_BODY ? new NewsTypeArticleBodyVH(LayoutInflater.from(context)
                    .inflate(R.layout.news_list_article_body_item, parent, false),
                    bodyClickListener)
                    : viewType == TYPE_FOOT
                    ? new FootVH(LayoutInflater.from(context)
                    .inflate(R.layout.rv_footer, parent, false))
                    : null;
        }

        @SuppressWarnings("unchecked")
        @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            int type = getItemViewType(position);
            // The footer row is always made visible, even after noMoreList.
            if (type == TYPE_FOOT) {
                ((FootVH) viewHolder).foot.setVisibility(View.VISIBLE);
            } else if (type == TYPE_BODY) {
                ((NewsTypeArticleBodyVH) viewHolder).openTag()
                                                    .bindTo((NewsArticle) getValueAt(position));
            }
        }

        @Override public int getItemCount() {
            // An empty list shows nothing at all, not even the footer; otherwise one extra row is
            // added, so 5 articles give 6 rows.
            return items.size() == 0 ? 0 : items.size() + 1;
        }
    }

    @Override public void showData(NewsType head, ArrayList<NewsArticle> list) {
        // An empty list shows the empty-state view; a null list falls to the else branch, which
        // hides the error view and keeps the old items.
        if (list != null && list.size() == 0) {
            errorDataEmpty("没有新文章");
        } else {
            errorViewHide();
        }

        if (list != null) {
            // The list is replaced, not appended to, so each call must carry every article that
            // should be shown.
            items.clear();
            items.addAll(list);
        }

        // Guards against a call that arrives before initRecyclerView has created the adapter.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void sharePage() {
        shareInfoBean = ShareInfoBean.getInstance();
        // With no cover from the intent, a fixed image url is stored in typeCover, so later shares
        // reuse it.
        if (typeCover == null) {
            typeCover = "http://pic2.app.example/photo/image/not8u3j0n0dchevkz2qw2waa0w9jdlafu3b7ki3x.png";
        }
        mSharePresenter.showDialogDiff("common", typeCover, typeDesc, typeUrl, typeName, "", false, null);
    }

    @Override public void onError(String error) {
        // The spinner stops on every error, but only a missing-network error shows a view whose
        // retry runs initData again.
        refresh.setRefreshing(false);
        if (ExceptionsHelper.NET_NULL.equals(error)) {
            errorNetNull(SpecialListA.this::initData);
        }
    }

    @Override public void loading(boolean requesting) {
        // The refresh spinner follows the presenter's request state, for both the first load and
        // pull-to-refresh.
        refresh.setRefreshing(requesting);
    }

    @Override public void loadingMore(boolean requesting) {
        // Shows a short "Loading more..." notice over the list.
        Snackbar.make(recyclerView, "加载更多...", Snackbar.LENGTH_SHORT).show();
    }

    @Override public void noMoreList() {
        noMoreData = true;
        // Also shows a short notice that everything has been loaded.
        Snackbar.make(recyclerView, "已全部加载", Snackbar.LENGTH_SHORT).show();
    }
}
