/*
 * Shows a list of news categories parsed from a JSON string. The first string comes from the
 * hosting NewsListA, and later ones arrive as NewsListUpdateEvent posts on the default EventBus.
 * Both routes go through refreshData, which replaces the contents of the data list that the inner
 * adapter reads directly. Tapping a row opens that category's screen and records a tracking event
 * with the row position. Pull-to-refresh is wired up but switched off.
 */
package com.soltabex.iranshao.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.NewsListA;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.entities.NewsType;
import com.soltabex.iranshao.events.NewsListUpdateEvent;
import com.soltabex.iranshao.interfaces.NewsListArticleClickListener;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.viewholder.NewsListArticleVH;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsListTypeArticleF extends BaseRefreshF implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both views are assigned by ButterKnife.bind in onCreateView, so they are null before that.
     */
    @BindView(R.id.recycler) RecyclerView recyclerView;
    @BindView(R.id.refresh) SwipeRefreshLayout refresh;
    private MyRecyclerViewAdapter adapter;
    /**
     * Shared with MyRecyclerViewAdapter, which reads it for both the count and the items; it is
     * cleared and refilled in place rather than replaced, so the adapter always sees the same
     * list.
     */
    private ArrayList<NewsType> data = new ArrayList<>();

    public static NewsListTypeArticleF newInstance() {

        NewsListTypeArticleF fragment = new NewsListTypeArticleF();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not just while its view exists, so events may
        // arrive before onViewCreated; the handler's adapter check covers that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_list_type_article, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refreshData acts only once adapter exists, so initData runs after initRecyclerView.
        initRefresh();
        initRecyclerView();
        initData();
    }

    private void initRefresh() {
        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        // The listener is attached but the gesture stays off, and onRefresh does nothing, so no
        // refresh can be started by swiping.
        refresh.setEnabled(false);
    }

    private void initRecyclerView() {
        adapter = new MyRecyclerViewAdapter(getActivity(), new NewsListArticleClickListener() {
            @Override
            public void onItemClick(View shareCover, NewsType item, int position) {
                Router.toNewsTypeA(getActivity(), item.id, item.name, item.cover_large, item.description);
                // The position is sent as its decimal string, so row 2 becomes "2".
                SensorUtils.track(getActivity(), "app_newsColumnList_column_click", new String[]{"position", position + ""}, new String[]{"name", item.name});
            }
        });

        final LinearLayoutManager layoutManger = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        // Requires the host activity to be a NewsListA; any other host makes this cast throw.
        refreshData(((NewsListA) getActivity()).getArticle());
    }

    @Override
    public void onRefresh() {

    }

    @Subscribe
    public void onNewsListUpdateEvent(NewsListUpdateEvent event) {
        // Events with no article string, or arriving before the adapter is built, are dropped.
        if (adapter != null && event.article != null) {
            refreshData(event.article);
        }
    }

    private void refreshData(String date) {
        if (adapter != null) {
            data.clear();
            // Parses the string as a JSON array of NewsType objects; the old rows are cleared
            // first, so the list holds only the latest set.
            data.addAll(new Gson().fromJson(date, new TypeToken<ArrayList<NewsType>>() {
            }.getType()));
            adapter.notifyDataSetChanged();
        }
    }

    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_BODY = 1;
        private Context context;
        private NewsListArticleClickListener userClickListener;

        public MyRecyclerViewAdapter(Context context, NewsListArticleClickListener userClickListener) {
            this.context = context;

            this.userClickListener = userClickListener;
        }

        public NewsType getValueAt(int position) {
            return (data == null) ? null : data.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the same layout and holder, so this is constant.
            return TYPE_BODY;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NewsListArticleVH(LayoutInflater.from(context).inflate(R.layout.news_list_article_item, parent, false), userClickListener);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_BODY) {
                NewsListArticleVH holder = (NewsListArticleVH) viewHolder;
                holder.bindTo(getValueAt(position));
            }
        }

        @Override
        public int getItemCount() {

            return data.size();
        }
    }
}
