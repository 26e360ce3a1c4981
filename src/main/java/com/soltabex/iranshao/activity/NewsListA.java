/*
 * Shows news categories as pages of one ViewPager in two groups, with article pages first and
 * diary pages after them. The top tab row picks the group, and one of two sub-tab rows picks the
 * page within it. The presenter loads the lists and calls showData, which fills the sub-tabs,
 * refreshes the adapter, posts an update event and may jump to a page named by the "come4" extra.
 * The tab listeners and the page listener keep the three tab rows and the pager in step. They
 * convert between sub-tab index and pager position by adding or subtracting the article count.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.NewsType;
import com.soltabex.iranshao.events.NewsListUpdateEvent;
import com.soltabex.iranshao.fragment.NewsTypeArticleF;
import com.soltabex.iranshao.fragment.NewsTypeDiaryF;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerNewsListComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.mvp.presenters.NewsListPresenter;
import com.soltabex.iranshao.mvp.views.NewsListView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.SensorUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NewsListA extends BaseA implements NewsListView {

    @Inject
    NewsListPresenter presenter;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.tabs2)
    TabLayout tabsSub2;
    @BindView(R.id.tabs1)
    TabLayout tabsSub1;

    private MyFragmentPageAdapter adapter;

    public String getArticle() {
        return presenter.getArticle();
    }

    public String getDiary() {
        return presenter.getDiary();
    }

    /**
     * Maps one flat pager index onto two fragment kinds, using the presenter's counts as the
     * single source of page numbering.
     */
    class MyFragmentPageAdapter extends FragmentPagerAdapter {

        public MyFragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Example with 3 article types and 2 diary types: positions 0–2 give article fragments
            // 0–2, and positions 3–4 give diary fragments 0–1.
            if (position < presenter.getArticleSize()) {
                fragment = NewsTypeArticleF.newInstance(position);
            } else {
                fragment = NewsTypeDiaryF.newInstance(position - presenter.getArticleSize());
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return presenter.getAllSize();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_list_a);
        // Binding must follow setContentView so the ids resolve, and the presenter must already be
        // injected because it is used next.
        ButterKnife.bind(this);
        AppBarUtil.initMDAppBar(this, "资讯&原创");
        presenter.attachView(this);

        initTabs();
        // The pager is set up before loading, because showData fills the tabs only once the
        // adapter exists.
        initViewPager();

        presenter.newsList();
    }

    private void initTabs() {
        tabs.addTab(tabs.newTab().setText("资讯"));
        tabs.addTab(tabs.newTab().setText("原创"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Acts only when the pager is on a diary page; choosing the article group while
                // already on an article page changes nothing.
                if (tab.getPosition() == 0) {
                    if (viewPager.getCurrentItem() >= presenter.getArticleSize()) {
                        tabsSub2.setVisibility(View.GONE);
                        tabsSub1.setVisibility(View.VISIBLE);
                        // The jump fires onPageSelected, which selects top tab 0 again; since it
                        // is already selected, that reaches the empty onTabReselected and does not
                        // loop.
                        viewPager.setCurrentItem(0, false);
                        if (tabsSub1.getTabAt(0) != null) {
                            tabsSub1.getTabAt(0).select();
                        }
                        SensorUtils.track(getThis(), "app_newsColumnList_tab_click",
                                new Object[][]{new String[]{"articleTab", "news"}});
                    }
                }

                if (tab.getPosition() == 1 && tabsSub2 != null) {
                    if (viewPager.getCurrentItem() < presenter.getArticleSize()) {
                        tabsSub2.setVisibility(View.VISIBLE);
                        tabsSub1.setVisibility(View.GONE);
                        // The first diary page sits right after the article pages; with 3 articles
                        // this is page 3.
                        viewPager.setCurrentItem(presenter.getArticleSize(), false);
                        if (tabsSub2.getTabAt(0) != null) {
                            tabsSub2.getTabAt(0).select();
                        }
                        SensorUtils.track(getThis(), "app_originalArticleList_tab_click",
                                new Object[][]{new String[]{"articleTab", "original"}});
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initViewPager() {
        adapter = new MyFragmentPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reverse mapping for swipes. With 3 articles, position 4 selects top tab 1 and
                // sub-tab 4 − 3 = 1 in the diary row.
                if (position < presenter.getArticleSize()) {
                    tabs.getTabAt(0).select();
                    tabsSub1.setVisibility(View.VISIBLE);
                    tabsSub2.setVisibility(View.GONE);
                    if (position <= tabsSub1.getTabCount()) {
                        tabsSub1.getTabAt(position).select();
                    }
                } else {
                    tabs.getTabAt(1).select();
                    tabsSub1.setVisibility(View.GONE);
                    tabsSub2.setVisibility(View.VISIBLE);
                    if (position <= presenter.getArticleSize() + tabsSub2.getTabCount()) {
                        tabsSub2.getTabAt(position - presenter.getArticleSize()).select();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showData(ArrayList<NewsType> article, ArrayList<NewsType> diary) {
        // Only an empty, non-null article list shows the empty state; a null or filled list hides
        // it.
        if (article != null && article.size() == 0) {
            errorDataEmpty("");
        } else {
            errorViewHide();
        }

        if (null != adapter) {
            // Sub-tab order matches the adapter's page order, so tab index equals pager position
            // in the article row.
            for (NewsType news : article) {
                tabsSub1.addTab(tabsSub1.newTab().setText(news.name));
            }
            tabsSub1.setVisibility(View.VISIBLE);
            for (NewsType news : diary) {
                tabsSub2.addTab(tabsSub2.newTab().setText(news.name));
            }
            tabsSub1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    // When onPageSelected selects this tab, the pager is already on that page, so
                    // the check skips a redundant move and a second tracking event.
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position, false);
                        // The tracking label is looked up by tab position; any exception there is
                        // printed and swallowed, and the page switch already made stands.
                        try {
                            SensorUtils.track(getThis(), "app_newsList_typeTab_click",
                                    new Object[][] {new String[] {
                                            "newsColumnTab", SensorUtils.PARAMS_ORIGINAL_NEWS_TAB[tab.getPosition()]
                                    }});
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            tabsSub2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    // Diary sub-tab p maps to pager page articleSize + p; with 3 articles, tab 1
                    // is page 4.
                    if (viewPager.getCurrentItem() != presenter.getArticleSize() + position) {
                        viewPager.setCurrentItem(presenter.getArticleSize() + position, false);
                        try {
                            SensorUtils.track(getThis(), "app_originalArticleList_typeTab_click",
                                    new Object[][] {new String[] {
                                            "originalArticleTab", SensorUtils.PARAMS_ORIGINAL_ARTICLE_TAB[tab.getPosition()]
                                    }});
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // Refreshes the pager after the tabs exist, so getCount picks up the loaded total.
            adapter.notifyDataSetChanged();

            NewsListUpdateEvent event = new NewsListUpdateEvent();
            event.article = presenter.getArticle();
            event.diary = presenter.getDiary();
            // Publishes the presenter's current article and diary values on the default EventBus
            // for any subscriber.
            EventBus.getDefault().post(event);

            String come4 = getIntent().getStringExtra("come4");
            // An absent, empty or "default" extra leaves the pager where it is.
            if (TextUtils.isEmpty(come4) || "default".equals(come4)) {
            } else {
                if ("diary".equals(come4)) {
                    // Selecting the diary group lets the initTabs listener move the pager to the
                    // first diary page.
                    tabs.getTabAt(1).select();
                } else {
                    // Any other value is treated as a category id to look up.
                    initWith(article, diary, come4);
                }
            }
        }
    }

    /**
     * Finds the pager page whose category id equals come4 by scanning both lists. The last match
     * wins, and a diary match overrides an article match. For example, with 3 articles and the
     * match at diary index 1, the index is 4. With no match the index stays −1 and the pager does
     * not move; otherwise the smooth move fires onPageSelected, which syncs the tabs.
     */
    private void initWith(ArrayList<NewsType> article, ArrayList<NewsType> diary, String come4) {
        final int diarySize = diary.size();
        final int articleSize = article.size();
        int index = -1;
        for (int i = 0; i < articleSize; i++) {
            if (come4.equals(article.get(i).id)) {
                index = i;
            }
        }
        for (int i = 0; i < diarySize; i++) {
            if (come4.equals(diary.get(i).id)) {
                index = articleSize + i;
            }
        }
        if (index >= 0) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void showError(String msg) {
        // Only the no-network message is handled, with a retry that reloads the list; other
        // messages are ignored.
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(() -> presenter.newsList());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewsListA"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewsListA"); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            // The app-bar home button closes the screen; every other item goes to the superclass,
            // whose result is returned.
            case android.R.id.home:
                finish();
                break;

            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the per-activity component from this activity and the app component, then injects
        // fields, which sets the presenter.
        DaggerNewsListComponent.builder().activityModule(new ActivityModule(this))
                .appComponent(appComponent).build().inject(this);
    }
}
