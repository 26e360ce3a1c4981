/*
 * Lets the user search for other users by keyword on a screen that holds two lists: the saved
 * search words (wordRecyclerView) and the matching users (recyclerView). The presenter answers
 * through the view callbacks showKeywords, showList, loading, onError and noMoreList. Focusing the
 * field or tapping the clear button reloads the history and empties the results. Submitting from
 * the keyboard or tapping a history word runs search, which hides the history, clears the results,
 * requests a new list and saves a word that is not yet stored. Follow taps go to followPresenter,
 * and a SocietyFollowEvent on the EventBus updates the matching result row; the items and words
 * lists are the shared state both adapters read.
 */
package com.soltabex.iranshao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.SocietyUser;
import com.soltabex.iranshao.events.SocietyFollowEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerSearchFriendComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.interfaces.SimpleSocietyUserClickListener;
import com.soltabex.iranshao.interfaces.SocietyUserClickListener;
import com.soltabex.iranshao.mvp.presenters.SearchFriendPresenter;
import com.soltabex.iranshao.mvp.presenters.SocietyFollowPresenter;
import com.soltabex.iranshao.mvp.views.SearchFriendView;
import com.soltabex.iranshao.mvp.views.SocietyFollowView;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.KeyboardHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.ClearHistoryVH;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.SocietyUserSearchVH;
import com.soltabex.iranshao.viewholder.WordHistoryVH;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SearchFriendA extends BaseA implements SwipeRefreshLayout.OnRefreshListener, SearchFriendView, SocietyFollowView {

    /**
     * Set by the Dagger component in setupActivityComponent; it must be set before onCreate calls
     * attachView.
     */
    @Inject
    SearchFriendPresenter presenter;
    @Inject
    SocietyFollowPresenter followPresenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.autoRecyclerView)
    RecyclerView wordRecyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refresh;
    @BindView(R.id.keyword)
    EditText keyword;
    @BindView(R.id.clearWord)
    View clearWord;

    @OnClick(R.id.clearWord)
    void clearWord() {
        // Emptying the text fires keywordChange, which hides this clear button; focus and the
        // history list follow.
        keyword.setText("");
        keyword.requestFocus();
        showSearchHistory();
    }

    /**
     * Reloads the keywords; showKeywords then makes the history list
     * visible. It also empties the result list.
     */
    private void showSearchHistory() {
        presenter.getKeywords();
        items.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchFriendComponent.builder().activityModule(new ActivityModule(this)).appComponent(appComponent).build().inject((this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SearchFriendA");
        MobclickAgent.onResume(this);
        // Rebinds the result rows on each return to the screen.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SearchFriendA");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchfriend_a);
        // Paired with unregister in onDestroy, so follow events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
        // Views must be bound before the presenters are attached and the init steps below touch
        // them.
        ButterKnife.bind(this);
        presenter.attachView(this);
        followPresenter.attachView(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Order matters: both adapters are built before initData asks for keywords, because
        // showKeywords and the focus listener use wordAdapter and adapter.
        initEditText();
        initRecyclerView();
        initAutoRecyclerVie();
        initRefreshView();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void search(String word) {
        // Old rows are cleared before the request, so results from an earlier word never mix with
        // new ones.
        wordRecyclerView.setVisibility(View.GONE);
        items.clear();
        adapter.notifyDataSetChanged();
        presenter.getList(word);
        // The check is an exact, case-sensitive match against the loaded history, so "run" and
        // "Run" are both saved.
        if (!checkHasWord(word)) {
            presenter.addKeyword(word);
        }
        KeyboardHelper.hideDelay(keyword);
    }

    private void initEditText() {
        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false leaves the event unconsumed,
                // so the framework still runs its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String word = v.getText().toString().trim();
                    // The text is trimmed first, so input such as "   " counts as empty and shows
                    // a toast instead of searching.
                    if (TextUtils.isEmpty(word)) {
                        ToastUtils.show(getThis(), "搜点什么？");
                    } else {
                        search(word);
                    }
                }
                return false;
            }
        });
        keyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus changes nothing; only gaining focus brings back the history and
                // hides any error view.
                if (hasFocus) {
                    showSearchHistory();
                    errorViewHide();
                }
            }
        });
        // RxTextView emits the current text as soon as it is subscribed and then on every edit, so
        // keywordChange runs once at startup with empty text and hides the clear button.
        RxTextView.textChanges(keyword).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                keywordChange(charSequence);
            }
        });
    }

    private void initRefreshView() {
        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_search:
                Router.toSearchFriendA(this);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void noMoreList() {
        // The scroll listener also calls this, so the snackbar shows each time the end is reached
        // with nothing more to load.
        noMoreData = true;
        Snackbar.make(recyclerView, "已全部加载", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showKeywords(ArrayList<String> words) {
        // The list is refilled in place because wordAdapter reads this same object; the history is
        // shown even when it is empty, and then it has zero rows.
        this.words.clear();
        this.words.addAll(words);
        wordAdapter.notifyDataSetChanged();
        wordRecyclerView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onError(String msg) {
        // The spinner stops for every error, but a retry view appears only for the no-network
        // message, and its retry runs onRefresh again.
        refresh.setRefreshing(false);
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void loading(boolean requesting) {
        refresh.setRefreshing(requesting);
    }

    @Override
    public void showList(ArrayList<SocietyUser> list) {
        // An empty list shows the empty state (code 11) instead of rows.
        if(list!=null && list.size()==0){
            errorDataEmpty(11,"没有找到这位跑友");
        }else{
            errorViewHide();
        }
        // Rows are replaced, not appended, so each call must carry every row to display, pages
        // loaded at the list's end included.
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadingMore(boolean requesting) {
        if (requesting) {
            Snackbar.make(recyclerView, "加载更多...", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads with the raw field text; if the field is empty, the spinner started by the pull
        // gesture is stopped by hand.
        if (checkKeyword()) {
            presenter.getList(getKeyWord());
        } else {
            refresh.setRefreshing(false);
            ToastUtils.show(this, "输入一些关键词");
        }
    }

    private boolean checkKeyword() {
        // The text is not trimmed here, so whitespace-only text counts as a keyword, unlike the
        // keyboard search path.
        String result = keyword.getText().toString().toString();
        return !TextUtils.isEmpty(result);
    }

    private String getKeyWord() {
        return keyword.getText().toString().toString();
    }


    private void initData() {
        presenter.getKeywords();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManger = new LinearLayoutManager(recyclerView.getContext());
        // Each follow or unfollow tap first runs the listener's own handling, redraws the rows,
        // calls followPresenter with the user's slug and records an analytics event.
        adapter = new MyRecyclerViewAdapter(this, new SimpleSocietyUserClickListener() {
            @Override
            public void onFollowClick(SocietyUser user) {
                super.onFollowClick(user);
                adapter.notifyDataSetChanged();
                followPresenter.follow(user.slug);
                SensorUtils.track(getThis(), "app_feed_addfriends_searchresults_follow");
            }

            @Override
            public void onCancelFollowClick(SocietyUser user) {
                super.onFollowClick(user);
                adapter.notifyDataSetChanged();
                followPresenter.unfollow(user.slug);
                SensorUtils.track(getThis(), "app_feed_addfriends_searchresults_unfollow");
            }

            @Override
            public void onPersonDetailClick(SocietyUser user) {
                super.onPersonDetailClick(user);
                SensorUtils.track(getThis(),"app_feed_addfriends_searchresults_profile");
            }
        });
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(onScrollListener);
        adapter.notifyDataSetChanged();
    }

    private void initAutoRecyclerVie() {
        LinearLayoutManager wordLayoutManger = new LinearLayoutManager(wordRecyclerView.getContext());
        wordAdapter = new WordRecyclerViewAdapter(this);
        wordRecyclerView.setLayoutManager(wordLayoutManger);
        wordRecyclerView.setAdapter(wordAdapter);
        wordAdapter.notifyDataSetChanged();
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The end is checked on every scroll state change; if the presenter reports more data,
            // the next page is requested for the current raw field text.
            if (ViewUtils.isEndReached(recyclerView)) {
                if (presenter.hasMoreData()) {
                    presenter.onListEndReached(getKeyWord());
                } else {
                    noMoreList();
                }
            }
        }
    };

    @Override
    public void follow(boolean success) {
        if (success) {
            ToastUtils.show(this, "关注成功");
        }
    }

    @Override
    public void unfollow(boolean success) {
        if (success) {
            ToastUtils.show(this, "已取消关注");
        }
    }

    /**
     * Shows one row per found user plus a footer row. For example, with 3 users the count is 4:
     * positions 0 to 2 are user rows and position 3 is the footer.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        public SocietyUser getValueAt(int position) {
            return items.get(position);
        }

        SocietyUserClickListener userClickListener;

        public MyRecyclerViewAdapter(Context context, SocietyUserClickListener userClickListener) {
            this.context = context;
            this.userClickListener = userClickListener;
        }

        @Override
        public int getItemViewType(int position) {
            // The layout id doubles as the view type, so onCreateViewHolder can inflate it
            // directly.
            return position == getItemCount() - 1 ? R.layout.rv_footer : R.layout.societyuser_item;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == R.layout.societyuser_item ?
                    new SocietyUserSearchVH(LayoutInflater.from(context).inflate(viewType, parent, false), userClickListener) :
                    new FootVH(LayoutInflater.from(context).inflate(viewType, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The current trimmed query is passed along with each user to the row's bind.
            if (getItemViewType(position) == R.layout.societyuser_item) {
                ((SocietyUserSearchVH) viewHolder).bindTo(getValueAt(position), keyword.getText().toString().trim());
            } else {
                if (items.size() > 0) {
                    FootVH holder = (FootVH) viewHolder;
                    holder.foot.setVisibility(View.VISIBLE);
                }
            }
        }

        // one extra row for the footer when there are results
        @Override
        public int getItemCount() {
            // With no users this returns 0, so no footer is drawn for an empty result.
            return items.size() == 0 ? 0 : items.size() + 1;
        }
    }

    /**
     * Shows the saved words plus a final "clear history" row. With 2 words there are 3 rows, and
     * position 2 is the clear row.
     */
    public class WordRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;

        public String getValueAt(int position) {
            return words.get(position);
        }

        private final int LISTITEM_TYPE_BODY = 1, LISTITEM_TYPE_FOOT = 2;

        public WordRecyclerViewAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            return position == getItemCount() - 1 ? LISTITEM_TYPE_FOOT : LISTITEM_TYPE_BODY;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == LISTITEM_TYPE_BODY ?
                    new WordHistoryVH(LayoutInflater.from(context).inflate(R.layout.word_history_item, parent, false)) :
                    new ClearHistoryVH(LayoutInflater.from(context).inflate(R.layout.clear_history_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (getItemViewType(position) == LISTITEM_TYPE_BODY) {
                WordHistoryVH holder = (WordHistoryVH) viewHolder;
                final String item = getValueAt(position);
                holder.word.setText(item);
                // The listener is set again on every bind, so a recycled row always searches the
                // word it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickHistorySearch(item);
                    }
                });
            } else {
                ClearHistoryVH holder = (ClearHistoryVH) viewHolder;
                holder.clearHistory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearHistory();
                    }
                });
            }
        }

        // one extra row for the "clear history" item when there are words
        @Override
        public int getItemCount() {
            // An empty history has no rows, not even the clear row.
            return words.size() == 0 ? 0 : words.size() + 1;
        }
    }

    private MyRecyclerViewAdapter adapter;
    private WordRecyclerViewAdapter wordAdapter;

    private void clickHistorySearch(String item) {
        // Setting the text fires keywordChange, which shows the history list; search then hides it
        // again.
        keyword.setText(item);
        // Moves the cursor to the end of the inserted word.
        keyword.setSelection(item.length());
        search(item);
    }

    private void clearHistory() {
        // Clears the stored history through the presenter, then hides and empties the local copy,
        // so the screen matches without waiting for a reload.
        presenter.clearSearchFriendString();
        wordRecyclerView.setVisibility(View.GONE);
        words.clear();
        wordAdapter.notifyDataSetChanged();
        SensorUtils.track(this,"app_feed_addfriends_clearhistory");
    }

    private boolean checkHasWord(String word) {
        boolean result = false;
        // Linear scan against the loaded history, which is empty until showKeywords has run once.
        for (String item : words) {
            if (item.equals(word)) {
                result = true;
                break;
            }
        }
        return result;
    }

    private ArrayList<SocietyUser> items = new ArrayList<>();
    private ArrayList<String> words = new ArrayList<>();
    private boolean noMoreData;

    final void keywordChange(CharSequence charSequence) {
        errorViewHide();
        // Empty text only hides the clear button; any non-empty text also shows the history list
        // again, even after a search has hidden it.
        if (TextUtils.isEmpty(charSequence)) {
            clearWord.setVisibility(View.GONE);
        } else {
            clearWord.setVisibility(View.VISIBLE);
            wordRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onSocietyFollowEvent(SocietyFollowEvent event) {
        // Every result with a matching slug takes the new follow state, and the rows are redrawn
        // after each match.
        if (items.size() > 0) {
            for (SocietyUser item : items) {
                if (item.slug.equals(event.userSlug)) {
                    item.followed_by_current_user = event.isFollowedByCurrentUser;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
