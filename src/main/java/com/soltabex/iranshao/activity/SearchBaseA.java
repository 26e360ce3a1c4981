/*
 * Abstract base screen for search. A keyword field switches between a history list and a tabbed
 * result pager, while a presenter supplied by subclasses does the fetching and answers through the
 * SearchBaseView callbacks. Submitting a word hides the history, shows the pager, starts the
 * search and stores new words. showKeywords refills the words list that the inner adapter reads
 * directly. The activity also receives tab-change events from the default EventBus and posts
 * result URLs to it.
 */
package com.soltabex.iranshao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
import com.soltabex.iranshao.adapter.SearchTabPagerAdapter;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.SearchHome;
import com.soltabex.iranshao.events.SearchHomeTabChangeEvent;
import com.soltabex.iranshao.events.SearchHomeURLsEvent;
import com.soltabex.iranshao.mvp.presenters.SearchBasePresenter;
import com.soltabex.iranshao.mvp.views.SearchBaseView;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.KeyboardHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.viewholder.ClearHistoryVH;
import com.soltabex.iranshao.viewholder.WordHistoryVH;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class SearchBaseA extends BaseA implements SwipeRefreshLayout.OnRefreshListener, SearchBaseView {
    @BindView(R.id.autoRecyclerView)
    RecyclerView wordRecyclerView;
    @BindView(R.id.keyword)
    EditText keyword;
    @BindView(R.id.clearWord)
    View clearWord;

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    protected SearchTabPagerAdapter viewpagerAdapter;

    /**
     * History shown by the inner adapter; it is refilled in place so the adapter keeps reading the
     * same list.
     */
    private ArrayList<String> words = new ArrayList<>();
    /**
     * Last value passed to showURLs, returned by getSearchHome.
     */
    public SearchHome urls;

    private WordRecyclerViewAdapter wordAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SearchFriendA");
        MobclickAgent.onResume(this);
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
        setContentView(R.layout.search_home_a);
        // Unregistered in onDestroy, so tab-change events arrive between creation and destruction.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // The presenter must be configured and attached before the init steps below, since
        // initData and the field listeners call getBasePresenter.
        configPresenter();
        getBasePresenter().attachView(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        keyword.setHint(getSearchHint());
        initEditText();
        initViewpager();
        initTabs();
        initAutoRecyclerVie();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViewpager() {
        // configPagerAdapter must set viewpagerAdapter before the pager receives it.
        configPagerAdapter();
        // Keeps up to six pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(viewpagerAdapter);
    }


    private void initTabs() {
        tabs.setupWithViewPager(viewPager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves without animation, and only when the pager is not already on that page.
                if (viewPager.getCurrentItem() != tab.getPosition())
                    viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Example: with history [a, b], searching b starts the search but sends no addKeyword call.
     */
    private void search(String word) {
        wordRecyclerView.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        getBasePresenter().search(word);
        if (!checkHasWord(word)) {
            getBasePresenter().addKeyword(word);
        }
        KeyboardHelper.hideDelay(keyword);
        getOnEventClick().onSearchClick();
    }

    private void initEditText() {
        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming means input of only spaces counts as empty and shows a toast
                    // instead of searching.
                    String word = v.getText().toString().trim();
                    if (TextUtils.isEmpty(word)) {
                        ToastUtils.show(getThis(), "搜点什么？");
                    } else {
                        search(word);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        keyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus reloads history and hides the pager and error view, returning the
                // screen to history mode.
                if (hasFocus) {
                    hideSearchList();
                    errorViewHide();
                }
            }
        });
        // RxBinding also emits the current text on subscribe, so keywordChange runs once at setup.
        RxTextView.textChanges(keyword).subscribe(charSequence -> keywordChange(charSequence));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_search:
                Router.toSearchFriendA(this);
                break;
            default:
                value = super.onOptionsItemSelected(item);
                break;
        }
        return value;
    }

    @OnClick(R.id.clearWord)
    void clearWord() {
        keyword.setText("");
        keyword.requestFocus();
        hideSearchList();
    }

    /**
     * The history list becomes visible only when the presenter answers with showKeywords.
     */
    private void hideSearchList() {
        getBasePresenter().getKeywords();
        viewPager.setVisibility(View.GONE);
    }


    @Override
    public void noMoreList() {

    }

    public SearchHome getSearchHome() {
        return urls;
    }

    @Override
    public void showURLs(SearchHome urls) {
        SearchHomeURLsEvent event = new SearchHomeURLsEvent();
        event.urls = urls;
        // Stored before posting, so a subscriber reading getSearchHome in response sees the new
        // value.
        this.urls = urls;
        EventBus.getDefault().post(event);
    }

    @Override
    public void showKeywords(ArrayList<String> words) {
        this.words.clear();
        this.words.addAll(words);
        wordAdapter.notifyDataSetChanged();
        wordRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String msg) {
        // Only the no-network message is handled, with onRefresh as the retry; other messages are
        // ignored.
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(() -> {
                onRefresh();
            });
        }
    }

    @Override
    public void loading(boolean requesting) {

    }

    @Override
    public void loadingMore(boolean requesting) {

    }

    @Override
    public void onRefresh() {
        // Warns only when the field is empty; otherwise nothing happens here.
        if (!checkKeyword()) {
            ToastUtils.show(this, "输入一些关键词");
        }
    }

    private boolean checkKeyword() {
        String result = keyword.getText().toString().toString();
        return !TextUtils.isEmpty(result);
    }

    private String getKeyWord() {
        return keyword.getText().toString().toString();
    }

    private void initData() {
        getBasePresenter().getKeywords();
    }

    private void initAutoRecyclerVie() {
        LinearLayoutManager wordLayoutManger = new LinearLayoutManager(wordRecyclerView.getContext());
        wordAdapter = new WordRecyclerViewAdapter(this);
        wordRecyclerView.setLayoutManager(wordLayoutManger);
        wordRecyclerView.setAdapter(wordAdapter);
        wordAdapter.notifyDataSetChanged();
    }

    public SearchBasePresenter getPresenter() {
        return getBasePresenter();
    }

    /**
     * Puts the entry in the field with the cursor at its end, then searches it as a typed
     * submission would.
     */
    private void clickHistorySearch(String item) {
        keyword.setText(item);
        keyword.setSelection(item.length());
        search(item);
    }

    /**
     * Emptying words drops getItemCount to zero, so the clear-history footer disappears along with
     * the entries.
     */
    private void clearHistory() {
        getBasePresenter().clearSearchString();
        wordRecyclerView.setVisibility(View.GONE);
        words.clear();
        wordAdapter.notifyDataSetChanged();
        getOnEventClick().onClearClick();
    }

    /**
     * Exact, case-sensitive match against the history currently loaded.
     */
    private boolean checkHasWord(String word) {
        for (String item : words) {
            if (item.equals(word)) return true;
        }
        return false;
    }

    /**
     * Non-empty text also reveals the history list, which shows whatever words were last loaded.
     */
    final void keywordChange(CharSequence charSequence) {
        errorViewHide();
        if (TextUtils.isEmpty(charSequence)) {
            clearWord.setVisibility(View.GONE);
        } else {
            clearWord.setVisibility(View.VISIBLE);
            wordRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public abstract String getSearchHint();

    public abstract void configPagerAdapter();

    public abstract SearchBasePresenter getBasePresenter();

    public abstract void configPresenter();

    public abstract EventClickListener getOnEventClick();

    public interface EventClickListener {
        void onClearClick();

        void onSearchClick();
    }

    @Subscribe
    public void onSearchHomeTabChangeEvent(SearchHomeTabChangeEvent event) {
        // Only positive indexes are acted on; a type of 2 selects the third tab, and the tab
        // listener then moves the pager there.
        if (event != null && event.type > 0 && null != viewPager) {
            tabs.getTabAt(event.type).select();
        }
    }

    /**
     * Shows the history words followed by one clear-history footer row; with no words it shows
     * nothing, not even the footer.
     */
    public class WordRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int LISTITEM_TYPE_BODY = 1;
        private final int LISTITEM_TYPE_FOOT = 2;

        private Context context;

        public WordRecyclerViewAdapter(Context context) {
            this.context = context;
        }

        public String getValueAt(int position) {
            return words.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            // With 3 words the count is 4: positions 0 to 2 are words and position 3 is the
            // footer.
            if (position == getItemCount() - 1) {
                return LISTITEM_TYPE_FOOT;
            } else {
                return LISTITEM_TYPE_BODY;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == LISTITEM_TYPE_BODY) {
                return new WordHistoryVH(LayoutInflater.from(context).inflate(R.layout.word_history_item, parent, false));
            } else {
                return new ClearHistoryVH(LayoutInflater.from(context).inflate(R.layout.clear_history_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (getItemViewType(position) == LISTITEM_TYPE_BODY) {
                WordHistoryVH holder1 = (WordHistoryVH) holder;
                String item = getValueAt(position);
                holder1.word.setText(item);
                // The lambda captures this position's word, and a recycled holder gets a fresh
                // listener on every bind.
                holder1.itemView.setOnClickListener(v -> clickHistorySearch(item));
            } else {
                ClearHistoryVH holder2 = (ClearHistoryVH) holder;
                holder2.clearHistory.setOnClickListener(v -> clearHistory());
            }
        }


        @Override
        public int getItemCount() {
            if (words.size() == 0) {
                return 0;
            } else {
                return words.size() + 1;
            }
        }
    }
}
