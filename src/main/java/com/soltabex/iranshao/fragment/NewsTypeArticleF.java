/*
 * Shows the articles of one news category, picked by its index in a JSON category list that comes
 * from the hosting NewsListA or from later NewsListUpdateEvent posts. refreshData parses that
 * list, hands the chosen category id to the injected presenter and asks it to load. The presenter
 * answers through the NewsTypeArticleView callbacks here, which fill the data list read by the
 * inner adapter, toggle the refresh spinner, or show empty and network-error states. Scrolling to
 * the end asks the presenter for the next page while it reports more data.
 */
package com.soltabex.iranshao.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.NewsListA;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.entities.NewsArticle;
import com.soltabex.iranshao.entities.NewsType;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.events.NewsListUpdateEvent;
import com.soltabex.iranshao.injector.components.DaggerNewsTypeArticleComponent;
import com.soltabex.iranshao.interfaces.NewsTypeBodyClickListener;
import com.soltabex.iranshao.mvp.presenters.NewsTypeArticlePresenter;
import com.soltabex.iranshao.mvp.views.NewsTypeArticleView;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.NewsTypeArticleBodyVH;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsTypeArticleF extends BaseRefreshF implements NewsTypeArticleView {
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManger;
    private MyRecyclerViewAdapter adapter;
    private Snackbar snackbar;
    @BindView(R.id.emptyLayout)
    View emptyLayout;
    private ArrayList<NewsArticle> data = new ArrayList<>();
    private ArrayList<NewsType> types = new ArrayList<>();
    @Inject
    NewsTypeArticlePresenter presenter;
    /**
     * -1 means the index has not yet been read from the arguments; refreshData does nothing while
     * the field holds that value.
     */
    private int position = -1;

    public static NewsTypeArticleF newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        NewsTypeArticleF fragment = new NewsTypeArticleF();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check keeps an already injected presenter when the fragment is attached again;
        // the context must be a BaseA to supply the app component.
        if (presenter == null) {
            DaggerNewsTypeArticleComponent.builder()
                    .appComponent(((BaseA) context).getAppComponent())
                    .build()
                    .inject(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_type_diary_f, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initData, since refreshData ignores its input while position is -1.
        position = getArguments().getInt("position");
        // The view is attached before any load starts, so the presenter's callbacks reach this
        // fragment.
        presenter.attachView(this);
        initRecyclerView();
        initRefreshView();
        initData();
    }

    private void initData() {
        // Re-reads the host's current category string each time, so a swipe refresh or a network
        // retry restarts loading through the presenter for the same index; the host must be a
        // NewsListA.
        refreshData(((NewsListA) getActivity()).getArticle());
    }

    private void initRecyclerView() {
        layoutManger = new LinearLayoutManager(recyclerView.getContext());
        adapter = new MyRecyclerViewAdapter(getActivity(), new NewsTypeBodyClickListener() {
            @Override
            public void onClick(NewsArticle item, int position) {
                // Opens the article in the web view screen with its id as a string and a link that
                // falls back to an empty string when url is null.
                Router.toWebViewA(getActivity(), WebViewConfig.builder()
                        .title("")
                        .id(item.id + "")
                        .come4(153)
                        .link(item.url == null ? "" : item.url)
                        .refer("Article")
                        .canShare(false)
                        .readState("1")
                        .userSlug("")
                        .build());
                SensorUtils.track(getActivity(), "app_newsList_article_click", new String[]{"position", position + ""}, new String[]{"name", item.title});
            }

            @Override
            public void onTagClick(NewsArticle article) {
                // Tapping the article's tag opens its category screen, using the category nested
                // in the article.
                Router.toNewsTypeA(getActivity(), article.category.id, article.category.name, article.category.cover, article.category.description);
            }
        });
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.addOnScrollListener(onScrollListener);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initRefreshView() {
        refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // One snackbar, anchored to the list, is created here and reused by noMoreList and
        // loadingMore, which only swap its text.
        snackbar = Snackbar.make(recyclerView, "", Snackbar.LENGTH_SHORT);
    }

    @Override
    public void noMoreList() {
        snackbar.setText("已全部加载").show();
    }

    @Override
    public void showData(ArrayList<NewsArticle> result) {
        // A non-null but empty result shows the empty layout with a two-line message, because the
        // escaped backslash-n in the literal is replaced by a real newline. Any other result hides
        // the error view and replaces the list contents.
        if (result != null && result.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            errorDataEmpty("没有好友加入\\n邀请更多微博好友加入跑步马拉松吧".replace("\\n", "\n"));
        } else {
            errorViewHide();
            data.clear();
            data.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String msg) {
        // Only the no-network message is handled here; its retry action reruns initData.
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            });
        }
    }

    @Override
    public void loading(boolean isLoading) {
        refresh.setRefreshing(isLoading);
    }

    @Override
    public void loadingMore(boolean isLoading) {
        // The flag is not read; every call shows the loading-more text.
        snackbar.setText("加载更多...").show();
    }

    @Subscribe
    public void onNewsListUpdateEvent(NewsListUpdateEvent event) {
        // Ignored until the adapter exists, and when the event carries no article string.
        if (adapter != null && event.article != null) {
            refreshData(event.article);
        }
    }

    private void refreshData(String date) {
        // A null or empty string and an unset index both skip the load. For example, with a parsed
        // list of three categories and position 1, the second category's id is bound and loaded.
        if (!TextUtils.isEmpty(date) && position != -1) {
            types.clear();
            types.addAll(new Gson().fromJson(date, new TypeToken<ArrayList<NewsType>>() {
            }.getType()));
            presenter.bindData(types.get(position).id);
            presenter.initData();
        }
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Checked on every scroll state change, so reaching the end either requests the next
            // page or, when the presenter reports none left, shows the no-more snackbar.
            if (ViewUtils.isEndReached(recyclerView)) {
                if (presenter.hasMoreData()) {
                    presenter.moreData();
                } else {
                    noMoreList();
                }
            }
        }
    };

    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_BODY = 0;
        private static final int TYPE_FOOT = 1;

        private Context context;
        private NewsTypeBodyClickListener clickListener;

        public MyRecyclerViewAdapter(Context context, NewsTypeBodyClickListener clickListener) {
            this.context = context;
            this.clickListener = clickListener;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions inside the article list are bodies; the single extra position after them
            // is the footer.
            if (position < data.size()) {
                return TYPE_BODY;
            }
            return TYPE_FOOT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_BODY) {
                return new NewsTypeArticleBodyVH(LayoutInflater.from(context).inflate(R.layout.news_list_article_body_item, parent, false), clickListener);
            } else if (viewType == TYPE_FOOT) {
                return new FootVH(LayoutInflater.from(context).inflate(R.layout.rv_footer, parent, false));
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            int viewType = (getItemViewType(position));
            if (viewType == TYPE_BODY) {
                NewsTypeArticleBodyVH holder = (NewsTypeArticleBodyVH) viewHolder;
                holder.bindTo(getValueAt(position));
            } else if (viewType == TYPE_FOOT && data.size() > 0) {
                FootVH holder = (FootVH) viewHolder;
                holder.foot.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // An empty list shows no rows at all, not even the footer; three articles give four
            // rows, with positions 0 to 2 as bodies and 3 as the footer.
            return data.size() == 0 ? 0 : data.size() + 1;
        }

        public NewsArticle getValueAt(int position) {
            return data.get(position);
        }

    }
}
