/*
 * Shows the signed-up users found among the current user's Weibo friends as a pull-to-refresh
 * list, where each user can be followed, unfollowed or opened. Dagger fills the presenter in
 * onAttach, ButterKnife binds the views in onCreateView, and onViewCreated attaches the fragment
 * to the presenter and requests the list. The presenter answers through the view callbacks, which
 * fill the shared items list that the inner adapter reads. Follow changes made elsewhere arrive as
 * EventBus events that patch matching items in place.
 */
package com.soltabex.iranshao.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.SocietyUser;
import com.soltabex.iranshao.events.SocietyFollowEvent;
import com.soltabex.iranshao.injector.components.DaggerWeiboFriendComponent;
import com.soltabex.iranshao.interfaces.SimpleSocietyUserClickListener;
import com.soltabex.iranshao.interfaces.SocietyUserClickListener;
import com.soltabex.iranshao.mvp.presenters.WeiboFriendPresenter;
import com.soltabex.iranshao.mvp.views.SocietyFollowView;
import com.soltabex.iranshao.mvp.views.WeiboFriendView;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.SocietyUserVH;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SocietyRegisterUserListfromWeiboF extends BaseRefreshF implements WeiboFriendView,SocietyFollowView {
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    View emptyLayout;


    private MyRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManger;
    /**
     * The single backing list shared by the adapter and the event handler; it is cleared and
     * refilled in place and never reassigned, so the adapter always reads the current contents.
     */
    private ArrayList<SocietyUser> items = new ArrayList<>();
    @Inject
    WeiboFriendPresenter presenter;
    private Snackbar snackbar;

    public static SocietyRegisterUserListfromWeiboF newInstance() {
        Bundle args = new Bundle();
        SocietyRegisterUserListfromWeiboF fragment = new SocietyRegisterUserListfromWeiboF();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so follow events are received for the whole
        // fragment lifetime rather than only while the view exists.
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
        // The host activity must be a BaseA, because its app component is needed to build the
        // injector; injecting here fills presenter before onViewCreated uses it.
        DaggerWeiboFriendComponent.builder()
                .appComponent(((BaseA) context).getAppComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.societyuser_list_f, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the view is attached before any request, and the adapter and snackbar are
        // created before initData, because the presenter reports back through showRegisterList,
        // noMoreList and loadingMore, which use them.
        presenter.attachView(this);
        initRecyclerView();
        initRefreshView();
        initData();
    }

    private void initData() {
        // Also used by pull-to-refresh and by the network retry; each call asks for the whole list
        // again, and showRegisterList then replaces the items.
        presenter.getRegisterUserfromWeiboFriend();
    }

    private void initRecyclerView() {
        layoutManger = new LinearLayoutManager(recyclerView.getContext());
        adapter = new MyRecyclerViewAdapter(getActivity(), new SimpleSocietyUserClickListener() {
            @Override
            public void onFollowClick(SocietyUser item) {
                super.onFollowClick(item);
                // Redraws immediately, without waiting for the presenter's follow call; the follow
                // callback only shows a toast on success.
                adapter.notifyDataSetChanged();
                presenter.follow(item.slug);
                SensorUtils.track(getActivity(),"app_feed_addfriends_weibo_follow");
            }

            @Override
            public void onCancelFollowClick(SocietyUser item) {
                super.onFollowClick(item);
                adapter.notifyDataSetChanged();
                presenter.unfollow(item.slug);
                SensorUtils.track(getActivity(),"app_feed_addfriends_weibo_unfollow");
            }

            @Override
            public void onPersonDetailClick(SocietyUser item) {
                super.onPersonDetailClick(item);
                SensorUtils.track(getActivity(),"app_feed_addfriends_weibo_profile");
            }
        });
        recyclerView.setLayoutManager(layoutManger);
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
        // One snackbar, anchored to the list with empty text, is reused; each message sets its
        // text before it is shown.
        snackbar = Snackbar.make(recyclerView, "", Snackbar.LENGTH_SHORT);
    }

    @Override
    public void showRegisterList(ArrayList<SocietyUser> dialogs) {
        // An empty list shows the placeholder and leaves items unchanged; any other list replaces
        // items wholesale, so a refresh returning 2 users after 5 leaves 2 rows plus the footer.
        if(dialogs!=null&&dialogs.size()==0) {
            emptyLayout.setVisibility(View.VISIBLE);
            errorDataEmpty("没有发现你微博好友的踪迹\n邀请更多微博好友加入跑步马拉松吧".replace("\\n", "\n"));
        } else {
            errorViewHide();
            items.clear();
            items.addAll(dialogs);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showUnregisterList(ArrayList<SocietyUser> users) {

    }

    @Override
    public void noMoreList() {
        snackbar.setText("已全部加载").show();
    }

    @Override
    public void inviteWeiboFriend(BaseResp baseResp) {

    }

    @Override
    public void onError(String msg) {
        // Only the no-network message is handled, by offering a retry that reloads the list; other
        // messages produce no visible change.
        if(ExceptionsHelper.NET_NULL.equals(msg)) {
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
        // Drives the swipe spinner for both the first load and pull-to-refresh.
        refresh.setRefreshing(isLoading);
    }

    @Override
    public void loadingMore(boolean isLoadingMore) {
       snackbar.setText("加载更多...").show();
    }



    @Override
    public void follow(boolean isSuccess) {
        if(isSuccess)
            ToastUtils.show(getActivity(),"关注成功");
    }

    @Override
    public void unfollow(boolean isSuccess) {
        if(isSuccess)
            ToastUtils.show(getActivity(),"已取消关注");
    }

    /**
     * A non-static inner class, so it reads the fragment's items directly; layout resource ids
     * double as view types.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        SocietyUserClickListener userClickListener;

        public MyRecyclerViewAdapter(Context context, SocietyUserClickListener userClickListener) {
            this.context = context;
            this.userClickListener=userClickListener;
        }

        @Override
        public int getItemViewType(int position) {
            int layoutId;
            // Positions past the last user map to the footer; with 3 users, positions 0 to 2 are
            // rows and position 3 is the footer.
            if (position < items.size()) {
                layoutId= R.layout.societyuser_item;
            } else {
                layoutId= R.layout.rv_footer;
            }
            return layoutId;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;
            if (viewType == R.layout.societyuser_item) {
                // The viewType is itself a layout id, so it is inflated directly; an unknown type
                // yields a null holder.
                vh = new SocietyUserVH(LayoutInflater.from(context).inflate(viewType, parent, false),userClickListener);
            } else if (viewType == R.layout.rv_footer) {
                vh = new FootVH(LayoutInflater.from(context).inflate(viewType, parent, false));
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == R.layout.societyuser_item) {
                SocietyUserVH vh= (SocietyUserVH) holder;
                vh.bindTo(getValueAt(position));
            } else if (viewType == R.layout.rv_footer) {
                // When this branch is reached, items is non-empty, because getItemCount adds no
                // footer row for an empty list.
                if(items.size()>0) {
                    FootVH vh= (FootVH) holder;
                    vh.foot.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public int getItemCount() {
            // An empty list gets no rows at all, so the footer only appears beneath at least one
            // user; otherwise one extra row is added for it.
            if (items.size() == 0) return 0;
            return items.size() + 1;
        }

        public SocietyUser getValueAt(int position) {
            return items.get(position);
        }
    }

    /**
     * Updates every item whose slug matches, not only the first, and redraws after each match; a
     * slug absent from items changes nothing.
     */
    @Subscribe
    public void onSocietyFollowEvent(SocietyFollowEvent event) {
        if(items.size()>0) {
            for(SocietyUser item:items) {
                if(item.slug.equals(event.userSlug)) {
                    item.followed_by_current_user=event.isFollowedByCurrentUser;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
