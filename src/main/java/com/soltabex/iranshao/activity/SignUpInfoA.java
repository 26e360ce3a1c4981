/*
 * Shows the saved sign-up entries (RegisterUser items) in a pull-to-refresh RecyclerView with a
 * footer row after them, and opens a detail screen when the add button is tapped. onCreate binds
 * the views, attaches the injected presenter and sets up the refresh control and adapter, so
 * injection must already have filled presenter by then. onResume and each pull-to-refresh ask the
 * presenter for the list. The presenter reports back through loading and show, and show replaces
 * the contents of the shared items list that the inner adapter reads directly.
 */
package com.soltabex.iranshao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.RegisterUser;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerSignUpComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.mvp.presenters.SignUpPresenter;
import com.soltabex.iranshao.mvp.views.SignUpView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.RegisterUserVH;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

public class SignUpInfoA extends BaseA implements SignUpView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    SignUpPresenter presenter;


    private static final int LISTITEM_TYPE_BODY = 1;
    private static final int LISTITEM_TYPE_FOOT = 2;

    private MyRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManger;
    /**
     * This is the one list the inner adapter reads for its counts and bindings; show changes its
     * contents but never replaces the list object.
     */
    private ArrayList<RegisterUser> items = new ArrayList<>();


    @OnClick(R.id.addInfo)
    void toSend(){
        // Starts the detail screen and then records an analytics event for the tap.
        Router.toSignUpInfoDetailA(this, 292,null);
        SensorUtils.track(this,"app_settings_signupinfo_add");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSignUpComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SignUpInfoA");
        MobclickAgent.onResume(this);
        // Loading here refreshes the list each time the screen comes back to the foreground,
        // including when the detail screen closes.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SignUpInfoA");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signupinfo_a);
        // This must run before initRefreshView and initRecyclerView, which use the bound fields.
        ButterKnife.bind(this);
        AppBarUtil.initAppBar(this, "常用报名信息");
        // The presenter is used here, so it must already have been injected when onCreate runs.
        presenter.attachView(this);
        initRefreshView();
        initRecyclerView();
    }

    private void initData(){
        presenter.getRegistraionList();
    }

    private void initRecyclerView(){
        layoutManger = new LinearLayoutManager(recyclerView.getContext());
        adapter = new MyRecyclerViewAdapter(this);
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setAdapter(adapter);
        // items is still empty at this point, so the adapter reports zero rows until show supplies
        // data.
        adapter.notifyDataSetChanged();
    }

    private void initRefreshView() {
        refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        refresh.setOnRefreshListener(()->{
            initData();
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch(item.getItemId()){
            case android.R.id.home: //点击返回图标事件
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);

        }
        return result;
    }

    @Override
    public void show(ArrayList<RegisterUser> users) {
        // Clearing and refilling the same list keeps the adapter's view of the data in step, so
        // one notifyDataSetChanged redraws every row.
        items.clear();
        items.addAll(users);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loading(boolean isLoading) {
        // The presenter drives the refresh spinner, so it also stops when a pull-to-refresh load
        // ends.
        refresh.setRefreshing(isLoading);
    }


    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        public MyRecyclerViewAdapter(Context context) {
            this.context = context;
        }



        @Override
        public int getItemViewType(int position) {
            // Positions below items.size() are entries, and the one position equal to the size is
            // the footer; with 3 items, positions 0 to 2 are entries and 3 is the footer.
            return position < items.size() ? LISTITEM_TYPE_BODY : LISTITEM_TYPE_FOOT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Any other view type yields null, but getItemViewType only ever returns the two known
            // types.
            return viewType == LISTITEM_TYPE_BODY ? new RegisterUserVH(LayoutInflater.from(context).inflate(R.layout.register_user_list_item, parent, false)) :
                        viewType == LISTITEM_TYPE_FOOT ? new FootVH(LayoutInflater.from(context).inflate(R.layout.rv_footer,parent,false)) :
                        null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            if (getItemViewType(position) == LISTITEM_TYPE_BODY) {
                RegisterUserVH holder = (RegisterUserVH) viewHolder;
                RegisterUser item = getValueAt(position);
                holder.bindTo(item);
            } else if (getItemViewType(position) == LISTITEM_TYPE_FOOT) {
                FootVH holer = (FootVH) viewHolder;
                holer.foot.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // An empty list shows no rows at all, not even the footer; otherwise one extra row is
            // added, so 3 items give a count of 4.
            return items.size() == 0 ? 0 : items.size() + 1;
        }


        /**
         * This would throw IndexOutOfBoundsException at the footer position, so onBindViewHolder
         * calls it only for entry rows.
         */
        public RegisterUser getValueAt(int position) {
            return items.get(position);
        }
    }
}
