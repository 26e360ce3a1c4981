/*
 * Shows one topic's detail screen: a collapsing header with cover image, title, participant count
 * and expandable description, and a ViewPager of feed fragments switched by two tab rows. onCreate
 * binds the views, registers with EventBus, reads the topic id and recommond flag from the intent,
 * and asks the injected DetailTopicPresenter for the topic description. It then builds the
 * listeners, toolbar, pager and collapsing toolbar. showTopicDesc, the DetailTopicView callback,
 * fills the header and the share data that the share menu uses. EventBus events reload the
 * description when the network returns and pass feed updates to the fragment currently on screen.
 */
package com.soltabex.iranshao.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.adapter.CommunicationViewpagerAdapter;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.bean.ShareInfoBean;
import com.soltabex.iranshao.entities.TopicDescriptionResponse;
import com.soltabex.iranshao.events.FeedDetailUpdateEvent;
import com.soltabex.iranshao.events.NetworkChangeEvent;
import com.soltabex.iranshao.fragment.FragmentMostChoice;
import com.soltabex.iranshao.fragment.FragmentMostLike;
import com.soltabex.iranshao.fragment.FragmentUpdateLoad;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.VoteUpDownModule;
import com.soltabex.iranshao.mvp.presenters.DetailTopicPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.mvp.views.DetailTopicView;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.TrackWithRunnable;
import com.soltabex.iranshao.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DetailTopicA extends BaseA implements DetailTopicView {
    /**
     * Pages in adapter order: index 0 is FragmentUpdateLoad, 1 is FragmentMostLike, and 2 is
     * FragmentMostChoice, which exists only when recommond is true. onFeedDetailUpdateEvent casts
     * by these indices, so any reordering here must be repeated there.
     */
    private List<Fragment> mFragmentList = new ArrayList();
    private TabLayout tabLayout;
    private Toolbar toolbar;
    /**
     * Last header state seen by the AppBar offset listener. It starts null, so the first offset
     * always counts as a change.
     */
    private DetailTopicA.CollapsingToolbarLayoutState state;
    private Boolean flag = true;
    /**
     * Read from the intent in onCreate before setupViewPager runs; it decides whether the pager
     * gets three pages or two.
     */
    private boolean recommond;
    @BindView(R.id.fab_send_dynamic)
    FloatingActionButton fabSendDynamic;
    @BindView(R.id.ivImage)
    SimpleDraweeView ivImage;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.topic_participant_count)
    TextView topicParticipantCount;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.second_sliding_tabs)
    TabLayout secondSlidingTabs;
    /**
     * Second tab row, looked up by id in setupViewPager; the tab listeners and tab creation use
     * this reference rather than secondSlidingTabs.
     */
    private TabLayout secondTbLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @Inject
    DetailTopicPresenter presenter;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @BindView(R.id.topic_detail_appbar)
    AppBarLayout topicDetailAppbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.topic_collapsing_toolbar)
    CollapsingToolbarLayout topicCollapsingToolbar;
    /**
     * From the intent extra topic_id, or null if the extra is absent. It is passed to the
     * presenter, to each fragment's arguments and to the share data.
     */
    private String topicId;
    private String topicBeanDesc;
    private int participantsCount;
    /**
     * Null until showTopicDesc runs. The collapse listener and the FAB click read it when the
     * event happens, so they always use the latest title.
     */
    private String topicTitle;
    /**
     * Null until showTopicDesc receives a topic; the share menu passes whatever this holds.
     */
    private ShareInfoBean shareInfoBean;
    @Inject
    SharePresenter sharePresenter;
    @Inject
    UserPresenter userPresenter;

    /**
     * Getter for the injected vote presenter; injection happens in setupActivityComponent.
     */
    public VoteUpDownPresenter getVoteUpDownPresenter() {
        return voteUpDownPresenter;
    }

    @Inject
    VoteUpDownPresenter voteUpDownPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @Inject presenters used below must already be set by this point.
        // setupActivityComponent is where they are injected, and this class never calls it
        // directly.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_topica);
        // Fills the @BindView fields through DetailTopicA$$ViewBinder; every listener set up below
        // relies on them being non-null.
        ButterKnife.bind(this);
        // Registers the two @Subscribe methods; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        sharePresenter.bindActivity(this);
        // On KITKAT_WATCH and later, the status bar becomes translucent for the coordinator layout
        // and the translucent-navigation flag is cleared, so the navigation bar stays opaque.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // Both extras must be read before setupViewPager, which copies topicId into the fragment
        // arguments and branches on recommond.
        topicId = getIntent().getStringExtra("topic_id");
        recommond = getIntent().getBooleanExtra("recommond", false);
        // attachView comes before getTopicDesc so the request has a view to report back to.
        presenter.attachView(this);
        presenter.getTopicDesc(topicId);

        initListener();
        setupToolbar();
        setupViewPager();
        setupCollapsingToolbar();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // When the activity was started with come4 equal to 261, back opens the main activity with
        // 261 and finishes this one. Any other value takes the normal back path.
        if (261 == getCome4()) {
            Router.toMainA(this, 261);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void initListener() {
        // Empty listener: expanding or collapsing the description has no side effects.
        expandTextView.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
            }
        });

        fabSendDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the FAB tap together with the current topic title before routing.
                SensorUtils.track(DetailTopicA.this, "app_feedtopic_post", new Object[][]{
                        new String[]{"name", topicTitle},
                });
                // The post action goes to Router.toRegisterOrLoginA wrapped in a TrackWithRunnable
                // with 272 and app_topic_post. The lambda opens the send screen with the title as
                // it is when the lambda runs.
                Router.toRegisterOrLoginA(
                        DetailTopicA.this,
                        new TrackWithRunnable(
                                272,
                                "app_topic_post",
                                () -> Router.toSendDynamic(DetailTopicA.this, topicTitle)
                        )
                );
            }
        });
        // The offset is 0 when the bar is fully expanded and grows more negative as it collapses.
        // For example, with a total scroll range of 300, an offset of -300 counts as collapsed and
        // shows the title, while -120 counts as intermediate. Each branch acts only when the state
        // changes, so the title text is set once per transition rather than on every scroll frame.
        topicDetailAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (0 == offset) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                        toolbarTitle.setText("");
                    }
                } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        toolbarTitle.setText(topicTitle);
                        state = CollapsingToolbarLayoutState.COLLAPSED; //修改状态标记为折叠
                    }
                } else {
                    // Going from collapsed to intermediate clears the title. Going from expanded
                    // to intermediate needs no change, because the expanded branch already cleared
                    // it.
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            toolbarTitle.setText("");
                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });
    }

    private void setupCollapsingToolbar() {

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.topic_collapsing_toolbar);
        // Turns off the layout's built-in title, so only toolbarTitle, driven by the offset
        // listener, shows the topic name.
        collapsingToolbarLayout.setTitleEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the share menu appear.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share item is consumed (result stays true) even when there is no network and no
        // dialog opens. Other items fall through to the superclass.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_share:
                if (ViewUtils.checkHasNet(this)) {
                    // shareInfoBean stays null until showTopicDesc fills it.
                    sharePresenter.showDialog(shareInfoBean);
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    public DetailTopicPresenter getPresent() {
        return presenter;
    }

    public SharePresenter getSharePresenter() {
        return sharePresenter;
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's own title is left empty because toolbarTitle shows the text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon finishes the activity directly and does not go through the come4
        // check in onBackPressed.
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void setupViewPager() {
        // A single Bundle with key fragmenttopicid serves as the arguments of all three fragments.
        Bundle bundle = new Bundle();
        bundle.putString("fragmenttopicid", topicId);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        FragmentMostChoice fragmentMostChoice = new FragmentMostChoice();
        FragmentMostLike fragmentMostLike = new FragmentMostLike();
        FragmentUpdateLoad fragmentUpdateLoad = new FragmentUpdateLoad();
        fragmentMostChoice.setArguments(bundle);
        fragmentMostLike.setArguments(bundle);
        fragmentUpdateLoad.setArguments(bundle);
        // With recommond, the pager has three pages and the first tab row stays visible. Otherwise
        // it has only the first two pages and that row is hidden, although its tabs are still
        // added below.
        if (recommond) {
            mFragmentList.add(fragmentUpdateLoad);
            mFragmentList.add(fragmentMostLike);
            mFragmentList.add(fragmentMostChoice);
        } else {
            mFragmentList.add(fragmentUpdateLoad);
            mFragmentList.add(fragmentMostLike);
            tabLayout.setVisibility(View.GONE);
        }

        CommunicationViewpagerAdapter adapter = new CommunicationViewpagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);

        // Top row: tab1 covers pages 0 and 1, and tab2 covers page 2. Second row: sectab1 is page
        // 0 and sectab2 is page 1.
        TabLayout.Tab tab1 = tabLayout.newTab().setText("全部");
        tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = tabLayout.newTab().setText("精选");
        tabLayout.addTab(tab2);

        secondTbLayout = (TabLayout) findViewById(R.id.second_sliding_tabs);
        TabLayout.Tab sectab1 = secondTbLayout.newTab().setText("最新上传");
        secondTbLayout.addTab(sectab1);

        TabLayout.Tab sectab2 = secondTbLayout.newTab().setText("点赞最多");
        secondTbLayout.addTab(sectab2);

        // Selecting tab1 shows the second row and jumps without animation to page 0, since sectab1
        // was added first and its position is 0. Selecting tab2 hides the second row and moves to
        // page 2 with animation.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        secondTbLayout.setVisibility(View.VISIBLE);
                        viewPager.setCurrentItem(sectab1.getPosition(), false);
                        SensorUtils.track(DetailTopicA.this, "app_feedtopic_tab",
                                new String[]{"topicId", topicId},
                                new String[]{"kind", "newComments"});
                        break;
                    case 1:
                        secondTbLayout.setVisibility(View.GONE);
                        viewPager.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Second-row positions map directly to pages 0 and 1, switching without animation.
        secondTbLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        viewPager.setCurrentItem(0, false);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1, false);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Keeps the tab rows in step with swipes and other page changes. Page 0 or 1 selects its
        // second-row tab and tab1, and page 2 selects tab2. select() on a tab runs the tab
        // listeners above.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        sectab1.select();
                        tab1.select();
                        break;
                    case 1:
                        sectab2.select();
                        tab1.select();
                        break;
                    case 2:
                        tab2.select();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component plus the activity, user-info,
        // train-detail and vote modules, then injects the @Inject presenters into this activity.
        DaggerDetailTrainInfoComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .trainDetailInfoModule(new TrainDetailInfoModule())
                .voteUpDownModule(new VoteUpDownModule())
                .build().inject(this);
    }

    @Override
    public void showTopicDesc(TopicDescriptionResponse topicDescriptionResponse) {
        // Each call with a topic reassigns every shown field, so a reload after reconnecting
        // replaces the header and the share data.
        TopicDescriptionResponse.TopicBean topicBean = topicDescriptionResponse.getTopic();
        // A response with no topic leaves the previous header, title and share data as they were.
        if (topicBean == null) {
            return;
        }
        //title
        topicTitle = topicBean.getTitle();
        if (topicBean != null) {
            tvTopicTitle.setText(topicTitle);
        }
        // Tracked on each call, so each reload sends another page event.
        SensorUtils.track(this, "app_topicDetail_page", new Object[][]{
                new String[]{"name", topicTitle},
        });
        //参与人数
        participantsCount = topicBean.getParticipants_count();
        // A count of 12 is shown as 12人参与.
        topicParticipantCount.setText(participantsCount + "人参与");
        //描述
        topicBeanDesc = topicBean.getDesc();
        // A null desc keeps whatever text the view already had.
        if (topicBeanDesc != null) {
            expandTextView.setText(topicBeanDesc);
        }
        // Each share field the menu uses is overwritten from the topic, with shareInApp set to
        // false and this page's tracking name.
        shareInfoBean = ShareInfoBean.getInstance();
        shareInfoBean.shareCover = topicBean.getShared_cover();
        shareInfoBean.shareDesc = topicBean.getShared_desc();
        shareInfoBean.shareTitle = topicBean.getShared_title();
        shareInfoBean.shareLink = topicBean.getShared_url();
        shareInfoBean.shareInApp = false;
        shareInfoBean.pageDetail = "app_feedTopic_page";
        shareInfoBean.title = topicTitle;
        shareInfoBean.slugID = topicId;
        shareInfoBean.type = "";
        shareInfoBean.position = "";
        //头部图片
        String coverUrl = topicBean.getCover_url();
        // A null cover URL keeps the image currently shown.
        if (coverUrl != null) {
            ivImage.setImageURI(coverUrl);
        }
    }

    /**
     * Returns 153 when the intent has no come4 extra, and onBackPressed treats that like any value
     * other than 261.
     */
    private int getCome4() {
        return getIntent().getIntExtra("come4", 153);
    }

    @Subscribe
    public void onFeedDetailUpdateEvent(FeedDetailUpdateEvent updateEvent) {
        // The event goes only to the fragment whose page is current, found at the same index in
        // mFragmentList. The casts depend on the order set in setupViewPager, and index 2 exists
        // only when recommond built three pages.
        if (viewpager != null) {
            int index = viewpager.getCurrentItem();
            if (index == 0) {
                FragmentUpdateLoad updaeFragment = (FragmentUpdateLoad) mFragmentList.get(0);
                updaeFragment.onFeedDetailUpdateEvent(updateEvent);
            } else if (index == 1) {
                FragmentMostLike mostLike = (FragmentMostLike) mFragmentList.get(1);
                mostLike.onFeedDetailUpdateEvent(updateEvent);
            } else if (index == 2) {
                FragmentMostChoice choice = (FragmentMostChoice) mFragmentList.get(2);
                choice.onFeedDetailUpdateEvent(updateEvent);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so each time the screen is visible counts as one page session named
        // DetailTopicA.
        MobclickAgent.onPageStart("DetailTopicA");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DetailTopicA");
        MobclickAgent.onPause(this);
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // Only a regained connection reloads the description; losing the connection does nothing.
        if (event.hasConnect) {
            presenter.getTopicDesc(topicId);
        }

    }

    /**
     * INTERNEDIATE covers any offset strictly between fully expanded and fully collapsed.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED, // 展开
        COLLAPSED,  // 折叠
        INTERNEDIATE //中间状态
    }
}
