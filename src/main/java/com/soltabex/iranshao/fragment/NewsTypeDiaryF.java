/*
 * Shows one category's diary articles in a pull-to-refresh list. The category list arrives as
 * JSON, either from the hosting NewsListA or from a NewsListUpdateEvent on the EventBus.
 * refreshData parses it, picks the entry at this fragment's position argument and hands its id to
 * the injected presenter. The presenter reports back through the NewsTypeDiaryView callbacks:
 * showData, loading, loadingMore, noMoreList and onError. The presenter is injected in onAttach
 * and views are bound in onCreateView, both before onViewCreated attaches the presenter and starts
 * loading. Scrolling to the end either asks for more items or shows a snackbar.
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
import com.soltabex.iranshao.entities.NewsDiary;
import com.soltabex.iranshao.entities.NewsType;
import com.soltabex.iranshao.entities.SocietyUser;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.events.NewsListUpdateEvent;
import com.soltabex.iranshao.injector.components.DaggerNewsTypeDiaryComponent;
import com.soltabex.iranshao.interfaces.NewsListDiaryClickListener;
import com.soltabex.iranshao.mvp.presenters.NewsTypeDiaryPresenter;
import com.soltabex.iranshao.mvp.views.NewsTypeDiaryView;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.TrackWithRunnable;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.NewsListDiaryVH;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsTypeDiaryF extends BaseRefreshF implements NewsTypeDiaryView{

    @Inject
    NewsTypeDiaryPresenter presenter;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.emptyLayout)
    View emptyLayout;

    private LinearLayoutManager layoutManger;
    private MyRecyclerViewAdapter adapter;
    private Snackbar snackbar;
    /**
     * The adapter reads this list directly. showData refills it in place rather than replacing the
     * reference, so notifyDataSetChanged is enough for the list to pick up new items.
     */
    private ArrayList<NewsDiary> data = new ArrayList<NewsDiary>();
    private ArrayList<NewsType> types = new ArrayList<>();
    /**
     * This stays -1 until onViewCreated reads the argument. refreshData does nothing while it is
     * -1, so category JSON that arrives earlier is dropped.
     */
    private int position = -1;

    public static NewsTypeDiaryF newInstance(int position) {
        Bundle args = new Bundle();
        // The index is kept in the arguments so it survives fragment recreation. It later selects
        // an entry of the parsed category array.
        args.putInt("position",position);
        NewsTypeDiaryF fragment = new NewsTypeDiaryF();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, not the view's lifetime. That is why
        // onNewsListUpdateEvent checks that the adapter exists.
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
        // Injection runs only while presenter is null, so attaching again keeps the existing
        // presenter. The context must be a BaseA for the cast.
        if (presenter == null) {
            DaggerNewsTypeDiaryComponent.builder()
                    .appComponent(((BaseA)context).getAppComponent())
                    .build()
                    .inject(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_type_diary_f, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // position is read before initData because refreshData checks it. initRecyclerView runs
        // before initData so the adapter exists when showData is called.
        position = getArguments().getInt("position");
        presenter.attachView(this);
        initRecyclerView();
        initRefreshView();
        initData();
    }

    private void initData() {
        // The host must be a NewsListA; getDiary supplies the category JSON.
        refreshData(((NewsListA) getActivity()).getDiary());
    }

    private void initRecyclerView() {
        layoutManger = new LinearLayoutManager(recyclerView.getContext());
        adapter = new MyRecyclerViewAdapter(getActivity(), new NewsListDiaryClickListener() {
            @Override
            public void onItemClick(NewsDiary item,int pos) {
                // A diary click opens the web view with the item's id and url, passing an empty
                // string when url is null. It then records the click with the row position and the
                // item title.
                Router.toWebViewA(getActivity(), WebViewConfig.builder()
                        .title("")
                        .id(item.id + "")
                        .come4(153)
                        .link(item.url == null ? "" : item.url)
                        .refer("Diary")
                        .canShare(false)
                        .readState("1")
                        .userSlug("")
                        .build());
                SensorUtils.track(getActivity(),"app_originalArticleList_article_click", new String[]{"position", pos + ""}, new String[]{"name", item.title});
            }

            @Override
            public void onUserClick(SocietyUser user) {
                // A user click goes through toRegisterOrLoginA with a TrackWithRunnable whose
                // action opens that user's personal page by slug.
                Router.toRegisterOrLoginA((BaseA)getActivity(), new TrackWithRunnable(308, "", () -> {
                    Router.toPersonalPageA(getActivity(), user.slug);
                }));
            }
        });
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.addOnScrollListener(onScrollListener);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initRefreshView() {
        refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        // Pulling to refresh re-reads the category JSON from the activity and asks the presenter
        // to load again.
        refresh.setOnRefreshListener(()-> initData());
        // noMoreList and loadingMore share this one snackbar and only change its text.
        snackbar = Snackbar.make(recyclerView, "", Snackbar.LENGTH_SHORT);
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The end check runs on scroll state changes, not on every scrolled pixel.
            if (ViewUtils.isEndReached(recyclerView)) {
                if (presenter.hasMoreData()) {
                    presenter.moreNewsTypeDiary();
                } else {
                    noMoreList();
                }
            }
        }
    };

    @Override
    public void noMoreList() {
        snackbar.setText("已全部加载").show();
    }

    @Override
    public void showData(ArrayList<NewsDiary> result) {
        // A non-empty result replaces the whole list. A non-null empty result shows the empty
        // layout and message and leaves any old rows untouched.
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
        // Only the missing-network error shows a retry view, whose action reloads through
        // initData. Other messages are ignored here.
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(()-> initData());
        }
    }

    @Override
    public void loading(boolean isLoading) {
        refresh.setRefreshing(isLoading);
    }

    @Override
    public void loadingMore(boolean isLoading) {
        snackbar.setText("加载更多...").show();
    }

    @Subscribe
    public void onNewsListUpdateEvent(NewsListUpdateEvent event){
        // A null adapter means the view has not been set up yet.
        if(adapter!=null && event.diary != null)
            refreshData(event.diary);
    }

    private void refreshData(String json){
        if(!TextUtils.isEmpty(json) && position!=-1){
            types.clear();
            // The whole category array is parsed on each call. For example, with position 2 the
            // third category's id is bound.
            types.addAll(new Gson().fromJson(json,new TypeToken<ArrayList<NewsType>>() {}.getType()));
            // The category id has to be bound before newsTypeDiary so that the request targets
            // that category.
            presenter.bindData(types.get(position).id);
            presenter.newsTypeDiary();
        }
    }

    /**
     * This is an inner (non-static) class so that it can read the fragment's data list.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_BODY = 0;
        private static final int TYPE_FOOT = 1;

        private Context context;
        private NewsListDiaryClickListener clickListener;

        public MyRecyclerViewAdapter(Context context,NewsListDiaryClickListener clickListener) {
            this.context = context;
            this.clickListener = clickListener;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions below data.size() are articles and the one after them is the footer. With
            // 5 articles, positions 0–4 are body rows and position 5 is the footer.
            return (position < data.size() ? TYPE_BODY : TYPE_FOOT);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return (viewType == TYPE_BODY ? new NewsListDiaryVH(LayoutInflater.from(context).inflate(R.layout.news_list_diary_item,
                    parent, false), clickListener) : (viewType == TYPE_FOOT ? new FootVH(LayoutInflater.from(context).inflate(R.layout.rv_footer,
                    parent, false)) : null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_BODY) {
                ((NewsListDiaryVH) holder).bindTo(getValueAt(position));
            } else if (viewType == TYPE_FOOT) {
                // The footer is only shown when there are articles.
                if(data.size() <= 0)
                    return;
                FootVH footVH = (FootVH) holder;
                footVH.foot.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // An empty list shows no rows at all, not even a footer. Otherwise there is one extra
            // row: 5 articles give 6 rows.
            return (data.size() == 0 ? 0 : (data.size() + 1));
        }

        public NewsDiary getValueAt(int position) {
            return data.get(position);
        }
    }

}
