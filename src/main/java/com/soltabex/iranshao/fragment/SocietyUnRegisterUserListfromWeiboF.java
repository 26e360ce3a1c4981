/*
 * Shows a pull-to-refresh list of users from the presenter, with an invite action on each row.
 * After the view is created, the fragment attaches itself to the presenter, builds the recycler
 * view and the refresh layout, and then asks the presenter for the list. The presenter answers
 * through the view callbacks below, which fill the shared items list that the inner adapter reads
 * directly. Injection in onAttach must come before onViewCreated uses presenter, and view binding
 * in onCreateView must come before the setup that touches refresh and recyclerView.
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
import com.soltabex.iranshao.viewholder.SocietyInviteUserVH;

import java.util.ArrayList;

import javax.inject.Inject;

public class SocietyUnRegisterUserListfromWeiboF extends BaseRefreshF implements WeiboFriendView, SocietyFollowView {


    /**
     * Set by the injector in onAttach and null until then.
     */
    @Inject
    WeiboFriendPresenter presenter;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManger;
    private MyRecyclerViewAdapter adapter;
    private Snackbar snackbar;
    /**
     * Shared with the inner adapter, which reads it for the row count, the view types and the row
     * data; showUnregisterList replaces its contents on each response.
     */
    private ArrayList<SocietyUser> items = new ArrayList<>();


    public static SocietyUnRegisterUserListfromWeiboF newInstance() {
        Bundle args = new Bundle();
        SocietyUnRegisterUserListfromWeiboF fragment = new SocietyUnRegisterUserListfromWeiboF();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to BaseA, so attaching to any other kind of activity throws
        // ClassCastException. The component built here fills presenter before onViewCreated needs
        // it.
        DaggerWeiboFriendComponent.builder().appComponent(((BaseA) context).getAppComponent()).build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.societyuser_list_f, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching before initData gives the presenter a view to report results, loading state
        // and errors to.
        presenter.attachView(this);
        initRecyclerView();
        initRefreshView();
        initData();

    }

    private void initData() {
        presenter.getUnregisterUserfromWeiboFriend();
    }

    private void initRecyclerView() {
        layoutManger = new LinearLayoutManager(recyclerView.getContext());
        // Follow and cancel-follow only redraw the list. Invite also sends the row user's
        // screen_name to the presenter and records a tracking event.
        adapter = new MyRecyclerViewAdapter(getActivity(), new SimpleSocietyUserClickListener() {
            @Override
            public void onFollowClick(SocietyUser user) {
                super.onFollowClick(user);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelFollowClick(SocietyUser user) {
                super.onFollowClick(user);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onInviteClick(SocietyUser user) {
                super.onInviteClick(user);
                presenter.inviteWeiboFriend(user.screen_name);
                adapter.notifyDataSetChanged();
                SensorUtils.track(getActivity(), "app_feed_addfriends_weibo_invite");
            }
        });
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initRefreshView() {
        refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        // A pull-to-refresh reruns the same presenter request as the first load.
        refresh.setOnRefreshListener(() -> initData());
        // One snackbar anchored to the list is reused by noMoreList and loadingMore, which only
        // change its text, so it must exist before those callbacks arrive.
        snackbar = Snackbar.make(recyclerView, "", Snackbar.LENGTH_SHORT);
    }


    @Override
    public void showRegisterList(ArrayList<SocietyUser> users) {


    }


    @Override
    public void noMoreList() {
        snackbar.setText("已全部加载").show();
    }

    @Override
    public void inviteWeiboFriend(BaseResp baseResp) {
        ToastUtils.show(getActivity(), "已邀请");
    }

    @Override
    public void showUnregisterList(ArrayList<SocietyUser> users) {
        // A non-empty list hides the error view and replaces the items. An empty list shows the
        // empty-data state instead.
        if (users != null && users.size() == 0) {
            errorDataEmpty("还没有微博好友");
        } else {
            errorViewHide();
            // Clearing first makes each response a full replacement, so a refresh does not append
            // duplicate rows.
            items.clear();
            items.addAll(users);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onError(String message) {
        // Only the no-network message gets a retry view that reruns initData; this method makes no
        // visible change for any other message.
        if (ExceptionsHelper.NET_NULL.equals(message)) {
            errorNetNull(() -> initData());
        }
    }

    @Override
    public void loading(boolean loading) {
        // Drives the pull-to-refresh spinner, so the spinner also shows during the first load.
        refresh.setRefreshing(loading);
    }

    @Override
    public void loadingMore(boolean isloadmore) {
        // Shows the same text whether isloadmore is true or false.
        snackbar.setText("加载更多...").show();
    }

    @Override
    public void follow(boolean follow) {
        // A false result shows nothing.
        if (follow) {
            ToastUtils.show(getActivity(), "关注成功");
        }
    }

    @Override
    public void unfollow(boolean unfollow) {
        if (unfollow) {
            ToastUtils.show(getActivity(), "已取消关注");
        }
    }


    /**
     * Reads the fragment's items list directly and keeps no copy of its own, so any change to
     * items needs a notifyDataSetChanged call before it shows.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private SocietyUserClickListener userClickListener;

        // data is passed into the constructor
        public MyRecyclerViewAdapter(Context context, SocietyUserClickListener userClickListener) {
            this.context = context;
            this.userClickListener = userClickListener;
        }

        @Override
        public int getItemViewType(int position) {
            // Layout ids double as view types. Positions inside items are user rows, and the one
            // position past the end is the footer. With 3 items, positions 0 to 2 are rows and
            // position 3 is the footer.
            return position < items.size() ?
                    R.layout.societyuser_invite_item : R.layout.rv_footer;
        }

        // inflates the row layout from xml when needed
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == R.layout.societyuser_invite_item) {
                // Each row holder gets the shared click listener built in initRecyclerView.
                return new SocietyInviteUserVH(LayoutInflater.from(context).inflate(viewType, parent, false), userClickListener);
            } else if (viewType == R.layout.rv_footer) {
                return new FootVH(LayoutInflater.from(context).inflate(viewType, parent, false));
            }

            return null;
        }

        // binds the data to viewholder when it is called
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Recomputed from the position with the same rule as getItemViewType, so the holder
            // casts below match the holder types created in onCreateViewHolder.
            int viewType = getItemViewType(position);

            if (viewType == R.layout.societyuser_invite_item) {
                SocietyInviteUserVH societyUserVH = (SocietyInviteUserVH) holder;
                societyUserVH.bindTo(getValueAt(position));
            } else if (viewType == R.layout.rv_footer && items.size() > 0) {

                // The footer is made visible only when items is non-empty; getItemCount already
                // gives no rows at all for an empty list.
                final FootVH holder1 = (FootVH) holder;
                holder1.foot.setVisibility(View.VISIBLE);
            }

        }


        // total number of rows, plus the footer when there are items
        @Override
        public int getItemCount() {
            // Zero items give zero rows and no footer. n items give n + 1 rows, the last of which
            // is the footer.
            return items.size() == 0 ? 0 : items.size() + 1;
        }

        public SocietyUser getValueAt(int position) {
            return items.get(position);
        }


        /**
         * Used to build the LayoutInflater for each new holder; initRecyclerView passes in the
         * activity.
         */
        private Context context;

    }
}
