package com.soltabex.iranshao.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.adapter.HotRaceRecyclerViewAdapter;
import com.soltabex.iranshao.adapter.RaceCellsRecyclerViewAdapter;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.entities.NotifyUnreadCountResponse;
import com.soltabex.iranshao.entities.RaceInfoResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.events.NewFeatureTipsEvent;
import com.soltabex.iranshao.events.NotifyUnreadCountEvent;
import com.soltabex.iranshao.events.ReFreshRaceEvent;
import com.soltabex.iranshao.mvp.presenters.RaceInfoPresenter;
import com.soltabex.iranshao.react.activity.SearchRaceActivity;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SchemeHelper;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.RaceItemFiveVH;
import com.soltabex.iranshao.viewholder.RaceItemFourVH;
import com.soltabex.iranshao.viewholder.RaceItemOneVH;
import com.soltabex.iranshao.viewholder.RaceItemThreeVH;
import com.soltabex.iranshao.viewholder.RaceItemTwoVH;
import com.soltabex.iranshao.viewholder.RaceTopTitleVH;
import com.soltabex.iranshao.viewholder.TodayRecommondVH;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Race home tab. Lists are fetched only once the view exists and the tab is visible, and every
 * successful response rebuilds the adapter over the lists below.
 */
public class FragmentRace extends BaseRefreshF implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.fragment_race_swiperefreshlayout)
    SwipeRefreshLayout fragmentRaceSwiperefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * These lists are handed to RaceAdapter by reference, not copied. clearData() and addAll()
     * therefore change what the adapter shows.
     */
    private List<RaceInfoResponse.RacesBean> races = new ArrayList<>();
    private List<RaceInfoResponse.CellsBean> cells = new ArrayList<>();
    private List<RaceInfoResponse.InterestedRacesBean> interests = new ArrayList<>();
    private List<RaceInfoResponse.RecommendsBean> recommonds = new ArrayList<>();
    private List<RaceInfoResponse.SlidesBean> slides = new ArrayList<>();
    private List<RaceInfoResponse.RecommendedRegRacesBean> recommendedRegRaces = new ArrayList<>();
    private List<RaceInfoResponse.InterestedRacesBean> tops = new ArrayList<>();
    private View view;
    private RaceAdapter adapter;
    @BindView(R.id.notifyTopCount)
    TextView notifyTopCount;

    /**
     * lazyLoad() fetches only when both isPrepared and isVisible are true. setUserVisibleHint can
     * arrive before or after onViewCreated, so both paths call it.
     */
    private boolean isPrepared;
    private boolean isVisible;
    private MainActivity activity;
    private ApiSp mApiSp;
    private RaceInfoPresenter presenter;
    private String recommendedRegRacesUrl;
    private String moreRacesUrl;
    private String topRacesUrl;
    /**
     * Image URLs for the banner, derived from slides in initSlideImg(). Its index i matches
     * slides[i].
     */
    List<String> bannerImg = new ArrayList<>();
    @BindView(R.id.newFeatureTips)
    TextView mNewFeatureTips;
    @BindView(R.id.loadingView)
    LinearLayout mLoadingView;

    @OnClick(R.id.search_race)
    void search() {
        Router.toActivity(getActivity(), SearchRaceActivity.class);
        SensorUtils.track(activity, "app_searchBtn");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration is undone only in onDestroy, not when the view is destroyed.
        view = View.inflate(getActivity(), R.layout.fragment_race, null);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        // The host must be a MainActivity. The cast fails otherwise, and the presenter is taken
        // from it.
        activity = (MainActivity) getActivity();
        presenter = activity.getRaceInfoPresenter();
        initRecyclerView();
        initRefreshView();
        // Runs after bind() because it writes to mNewFeatureTips. It also creates mApiSp, which
        // onHideTipEvent uses.
        showTips();
        SensorUtils.track(getActivity(), "app_race_page");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must stay paired with onPageEnd under the same page name.
        MobclickAgent.onPageStart("FragmentRace");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FragmentRace");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    private void showTips() {
        mApiSp = new ApiSp(activity);
        // The flag stays set until onHideTipEvent clears it. Until then the tip shows on every
        // view creation.
        boolean newFeature = mApiSp.isNewFeature("new_feature");
        if (newFeature) {
            mNewFeatureTips.setVisibility(View.VISIBLE);
        } else {
            mNewFeatureTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }


    /**
     * Waits 500 ms and then reads the locally cached count. It only does so for a logged-in user.
     */
    private void updateNotifyUnReadState() {
        ViewUtils.runonUIDelay(activity, () -> {
            if (activity.isLogin()) {
                updateNotifyUnReadState(activity.getUserPresenter().getNotifyUnreadCountLocal());
            }
        }, 500);
    }

    /**
     * The badge may already be unbound, so null is checked. A total of 0 or less hides the badge.
     */
    private void updateNotifyUnReadState(NotifyUnreadCountResponse response) {
        if (notifyTopCount != null) {
            int totalCount = ViewUtils.getNotifyTotalCount(response);
            if (totalCount > 0) {
                notifyTopCount.setText(ViewUtils.getUnreadCount(totalCount));
                notifyTopCount.setVisibility(View.VISIBLE);
            } else {
                notifyTopCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every switch back to visible triggers a fresh fetch, not only the first one.
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected void lazyLoad() {
        if (!isVisible || !isPrepared)
            return;
        // Both the result and the error are handled through the fragment's own methods.
        presenter.getRaceInfo().subscribe(response -> RaceInfoResponse(response), throwable -> showErr(throwable));
    }

    protected void onInvisible() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);
    }

    private void initRefreshView() {
        fragmentRaceSwiperefreshlayout.setOnRefreshListener(this);
        fragmentRaceSwiperefreshlayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }

    /**
     * Fixed row layout: 0 banner, 1 cells, 2 recommends, 3 recent picks, 4 ranking title. Then
     * tops.size() ranking rows, one hot-races row at tops.size()+5, and interested races after it.
     * Example with 3 tops: rows 5–7 are ranking, 8 is hot races, 9 onward are interests.
     */
    class RaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public int ITEM_TYPE_ONE = 1;
        public int ITEM_TYPE_TWO = 2;
        public int ITEM_TYPE_THREE = 3;
        public int ITEM_TYPE_FOUR = 4;
        public int ITEM_TYPE_FIVE = 5;
        public int ITEM_TYPE_TODAY_RECOMMOND = 6; //近期开赏
        public int ITEM_TYPE_TOP_TITLE = 7;

        private List<RaceInfoResponse.RacesBean> races;
        private List<RaceInfoResponse.CellsBean> cells;
        private List<RaceInfoResponse.InterestedRacesBean> interests;
        private List<RaceInfoResponse.RecommendsBean> recommonds;
        private List<RaceInfoResponse.SlidesBean> slides;
        private List<RaceInfoResponse.RecommendedRegRacesBean> recommendedRegRaces;
        private List<RaceInfoResponse.InterestedRacesBean> tops;

        public RaceAdapter(List<RaceInfoResponse.RacesBean> races,
                           List<RaceInfoResponse.CellsBean> cells,
                           List<RaceInfoResponse.InterestedRacesBean> interests,
                           List<RaceInfoResponse.RecommendsBean> recommonds,
                           List<RaceInfoResponse.SlidesBean> slides,
                           List<RaceInfoResponse.RecommendedRegRacesBean> recommendedRegRaces,
                           List<RaceInfoResponse.InterestedRacesBean> tops) {
            this.races = races;
            this.cells = cells;
            this.interests = interests;
            this.recommonds = recommonds;
            this.slides = slides;
            this.recommendedRegRaces = recommendedRegRaces;
            this.tops = tops;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Stays null for any type outside 1–7. getItemViewType only returns 1–7.
            RecyclerView.ViewHolder holder = null;
            if (viewType == ITEM_TYPE_ONE) {
                //轮播图
                View view = View.inflate(parent.getContext(), R.layout.race_item_one, null);
                holder = new RaceItemOneVH(view);

            } else if (viewType == ITEM_TYPE_TWO) {
                //金刚区
                View view = View.inflate(parent.getContext(), R.layout.race_item_two, null);
                holder = new RaceItemTwoVH(view);

            } else if (viewType == ITEM_TYPE_THREE) {
                //推荐位
                View view = View.inflate(parent.getContext(), R.layout.race_item_three, null);
                holder = new RaceItemThreeVH(view);

            } else if (viewType == ITEM_TYPE_FOUR) {
                //最热比赛
                View view = View.inflate(parent.getContext(), R.layout.race_item_four, null);
                holder = new RaceItemFourVH(view);

            } else if (viewType == ITEM_TYPE_TODAY_RECOMMOND) {
                View view = View.inflate(parent.getContext(), R.layout.race_item_today_recommond, null);
                holder = new TodayRecommondVH(view);

            } else if (viewType == ITEM_TYPE_FIVE) {
                View view = View.inflate(parent.getContext(), R.layout.race_item_five, null);
                holder = new RaceItemFiveVH(view);

            } else if (viewType == ITEM_TYPE_TOP_TITLE) {
                View view = View.inflate(parent.getContext(), R.layout.race_item_top_title, null);
                holder = new RaceTopTitleVH(view);

            }
            return holder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            int type = getItemViewType(position);
            //轮播图
            if (type == ITEM_TYPE_ONE) {
                RaceItemOneVH holderOne = (RaceItemOneVH) holder;

                holderOne.banner.setBannerStyle(1);
                holderOne.banner.setImageLoader(new FrescoImageLoader());
                holderOne.banner.setImages(bannerImg);
                // Interval is in milliseconds: 5000 means a new slide every 5 s.
                holderOne.banner.setDelayTime(5000);
                holderOne.banner.start();
                holderOne.banner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The listener position is reduced by one, so position 1 reads slides[0].
                        String link = slides.get(position - 1).getLink();
                        SensorUtils.track(activity, "app_race_banner",
                                new String[]{"app_race_bannerPosition", position + ""},
                                new String[]{"link", link});
                        SchemeHelper.bannerScheme(activity, link);
                    }
                });
            }

            //金刚区 item
            else if (type == ITEM_TYPE_TWO) {
                RaceItemTwoVH holderTwo = (RaceItemTwoVH) holder;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holderTwo.recyclerViewCell.setLayoutManager(linearLayoutManager);

                // A new cell adapter is built on every bind. It shares the fragment's cells list.
                RaceCellsRecyclerViewAdapter adapter = new RaceCellsRecyclerViewAdapter(cells, activity);
                holderTwo.recyclerViewCell.setAdapter(adapter);

                adapter.setClickListener(new RaceCellsRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(View view, String link, String position) {
                        Router.toWebViewA(activity, WebViewConfig.builder()
                                .title("")
                                .id("")
                                .come4(153)
                                .link(link)
                                .refer("")
                                .canShare(false)
                                .readState("1")
                                .userSlug("")
                                .build());
                        SensorUtils.track(FragmentRace.this.getActivity(),
                                "app_race_cells",
                                new String[]{"position", position + ""},
                                new String[]{"link", link});
                    }
                });

            }

            //推荐位item
            else if (type == ITEM_TYPE_THREE) {
                RaceItemThreeVH holderThree = (RaceItemThreeVH) holder;
                // Fewer than two recommends leaves both blocks without click listeners. The first
                // block always opens photo seek, whatever its bean says.
                if (recommonds.size() >= 2) {
                    final RaceInfoResponse.RecommendsBean bean = recommonds.get(0);
                    final RaceInfoResponse.RecommendsBean recommendsTwoBean = recommonds.get(1);

                    holderThree.recommondOne.setOnClickListener(v -> {
                        Router.toPhotoSeekA(activity);
                        SensorUtils.track(activity,
                                "app_race_recommendBlocks",
                                new String[]{"name", "成绩照片认领"},
                                new String[]{"position", "0"});
                    });

                    holderThree.recommondTwo.setOnClickListener(v -> {
                        SensorUtils.track(activity,
                                "app_race_recommendBlocks");
                        String link = recommendsTwoBean.getLink();
                        RouterToWebOrA(link);
                    });
                }
            }
            //近期开赏 item
            else if (type == ITEM_TYPE_TODAY_RECOMMOND) {   //近期开赏
                TodayRecommondVH holderToday = (TodayRecommondVH) holder;
                // The tip view is reset before the list is set, so a rebind never stacks old
                // frames.
                holderToday.mTipView.removeAllViews();
                holderToday.mTipView.initTipFrame();
                holderToday.mTipView.initAnimation();
                holderToday.mTipView.setTipList(recommendedRegRaces);

                // An empty list hides the whole row. The divider is hidden in both branches.
                if (recommendedRegRaces.size() <= 0) {
                    holderToday.rlRootView.setVisibility(View.GONE);
                    holderToday.divede.setVisibility(View.GONE);
                } else {
                    holderToday.rlRootView.setVisibility(View.VISIBLE);
                    holderToday.divede.setVisibility(View.GONE);
                }

                holderToday.mTipView.setOnClickListener(view -> {
                    int index = holderToday.mTipView.getCurTipIndex();
                    // The current tip index is shifted by 2 and wrapped by list size. Example with
                    // 3 items: index 2 gives 0, 4 gives 2, 5 gives 0.
                    RaceInfoResponse.RecommendedRegRacesBean item = recommendedRegRaces.get((index - 2) % recommendedRegRaces.size());
                    if (item != null) {
                        SensorUtils.track(activity, "app_race_todayRaceRecommendation_click");
                        Router.toWebViewA(getActivity(), WebViewConfig.builder()
                                .title("")
                                .id("")
                                .come4(153)
                                .link(item.url == null ? "" : item.url)
                                .refer("")
                                .canShare(true)
                                .readState("1")
                                .userSlug("")
                                .build());
                    }
                });
                holderToday.mRegAll.setOnClickListener(v -> {
                    SensorUtils.track(activity, "app_race_RaceRecommendation_click");
                    Router.toWebViewA(getActivity(), WebViewConfig.builder()
                            .title("")
                            .id("")
                            .come4(153)
                            .link(recommendedRegRacesUrl == null ? "" : recommendedRegRacesUrl)
                            .refer("")
                            .canShare(true)
                            .readState("1")
                            .userSlug("")
                            .build());
                });
            }
            //注册排行榜
            else if (type == ITEM_TYPE_TOP_TITLE) {
                RaceTopTitleVH holderTop = (RaceTopTitleVH) holder;
                // With no ranking entries only the title is hidden. The row itself still takes
                // position 4.
                if (tops.size() <= 0) {
                    holderTop.llRoot.setVisibility(View.GONE);
                } else {
                    holderTop.llRoot.setVisibility(View.VISIBLE);
                }
                holderTop.lookTopList.setOnClickListener(v -> {
                    SensorUtils.track(activity, "app_race_registerRanking_click");
                    Router.toWebViewA(getActivity(), WebViewConfig.builder()
                            .title("")
                            .id("")
                            .come4(153)
                            .link(topRacesUrl == null ? "" : topRacesUrl)
                            .refer("")
                            .canShare(true)
                            .readState("1")
                            .userSlug("")
                            .build());

                });
            }

            //最热比赛
            else if (type == ITEM_TYPE_FOUR) {
                RaceItemFourVH holderFour = (RaceItemFourVH) holder;
                holderFour.rlMore.setOnClickListener(view -> {
                    Router.toWebViewA(activity, WebViewConfig.builder()
                            .title("")
                            .id("")
                            .come4(153)
                            .link(moreRacesUrl == null ? "" : moreRacesUrl)
                            .refer("")
                            .canShare(false)
                            .readState("1")
                            .userSlug("")
                            .build());
                    SensorUtils.track(activity, "app_raceList_Btn");
                });

                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
                linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                holderFour.recyclerViewRace.setLayoutManager(linearLayoutManager2);
                //热门RecyclerView adapter
                HotRaceRecyclerViewAdapter adapter2 = new HotRaceRecyclerViewAdapter(getContext(), races);
                holderFour.recyclerViewRace.setAdapter(adapter2);

            }

            //注册排行榜和感兴趣的比赛 item
            else if (type == ITEM_TYPE_FIVE) {
                RaceItemFiveVH holderFive = (RaceItemFiveVH) holder;
                // Resolves to a ranking or an interested race by position, with the same bounds as
                // getItemViewType.
                RaceInfoResponse.InterestedRacesBean item = getValueAt(position);
                //感兴趣的比赛第一项显示标题
                if (position == tops.size() + 6) {
                    holderFive.rlInteresting.setVisibility(View.VISIBLE);
                } else {
                    holderFive.rlInteresting.setVisibility(View.GONE);
                }
                holderFive.iv_hottrace_icon.setImageURI(item.getCover());
                holderFive.tv_hottrace_name.setText(item.getName());
                holderFive.tv_hottrace_location.setText(item.getLocation());
                final String regUrl = item.getReg_url();
                final String url = item.getUrl();

                if (regUrl == null) {
                    // INVISIBLE rather than GONE, so rows keep the same layout with or without a
                    // register link.
                    holderFive.tv_quick_enter.setVisibility(View.INVISIBLE);
                } else {
                    holderFive.tv_quick_enter.setVisibility(View.VISIBLE);
                }
                //注册排行榜设置如下
                if (position >= 5 && position <= tops.size() + 4) {
                    holderFive.tv_result_tag.setVisibility(View.GONE);
                    holderFive.tv_photo_tag.setVisibility(View.GONE);
                    holderFive.tv_reging_tag.setVisibility(View.GONE);

                    holderFive.ivTopRaceIndex.setVisibility(View.VISIBLE);
                    holderFive.tvTopRaceIndex.setVisibility(View.VISIBLE);
                    // Rank is 1-based: position 5 shows "NO.1".
                    holderFive.tvTopRaceIndex.setText("NO." + (position - 4));
                    holderFive.tv_sub_time.setVisibility(View.VISIBLE);
                    holderFive.tv_following_count.setVisibility(View.GONE);
                    holderFive.iv_follow_icon.setVisibility(View.GONE);
                    holderFive.tv_hottrace_start_time.setVisibility(View.GONE);

                    holderFive.tv_sub_time.setText(item.getStart_date());

                }// 感兴趣设置
                else {
                    holderFive.ivTopRaceIndex.setVisibility(View.GONE);
                    holderFive.tvTopRaceIndex.setVisibility(View.GONE);
                    holderFive.tv_sub_time.setVisibility(View.GONE);
                    holderFive.tv_following_count.setVisibility(View.VISIBLE);
                    holderFive.iv_follow_icon.setVisibility(View.VISIBLE);
                    holderFive.tv_hottrace_start_time.setVisibility(View.VISIBLE);
                    holderFive.tv_hottrace_start_time.setText(item.getStart_date());
                    boolean hasResults = item.isHas_results();
                    boolean hasPhotos = item.isHas_photos();
                    boolean hasReging = item.isIs_reging();
                    if (!hasResults) {
                        holderFive.tv_result_tag.setVisibility(View.GONE);
                    } else {
                        holderFive.tv_result_tag.setVisibility(View.VISIBLE);
                    }
                    if (!hasPhotos) {
                        holderFive.tv_photo_tag.setVisibility(View.GONE);
                    } else {
                        holderFive.tv_photo_tag.setVisibility(View.VISIBLE);
                    }
                    if (!hasReging) {
                        holderFive.tv_reging_tag.setVisibility(View.GONE);
                    } else {
                        holderFive.tv_reging_tag.setVisibility(View.VISIBLE);
                    }
                }
                int followsCount = item.getFollows_count();
                // Set for both row kinds. It is only visible in interested-race rows.
                holderFive.tv_following_count.setText(followsCount + "人关注");

                holderFive.itemView.setOnClickListener(view -> {
                    if (position >= 5 && position <= tops.size() + 4) {
                        SensorUtils.track(activity,
                                "app_race_registerRankingRace_click",
                                new String[]{"raceName", item.getName()});
                    } else {
                        SensorUtils.track(activity,
                                "app_interestedRaces_block",
                                new String[]{"raceName", item.getName()});
                    }

                    NetUtils.getRaceId(url);
                    Router.toWebViewA(activity, WebViewConfig.builder()
                            .title("")
                            .id("")
                            .come4(153)
                            .link(url == null ? "" : url)
                            .refer("")
                            .canShare(false)
                            .readState("1")
                            .userSlug("")
                            .build());

                });

                holderFive.tv_quick_enter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position >= 5 && position <= tops.size() + 4) {
                            SensorUtils.track(activity,
                                    "app_registerRankingRaceOneClickRegister_click",
                                    new String[]{"pageDetail", "app比赛首页"});
                        } else {
                            SensorUtils.track(activity,
                                    "app_interestedRaces_oneClickRegister_click",
                                    new String[]{"raceName", item.getName()});
                        }

                        Router.toWebViewA(activity, WebViewConfig.builder()
                                .title("")
                                .id("")
                                .come4(153)
                                .link(regUrl == null ? "" : regUrl)
                                .refer("")
                                .canShare(false)
                                .readState("1")
                                .userSlug("")
                                .build());
                    }
                });


            }
        }

        /**
         * The tip view is rebuilt on every attach as well as on bind. This listener sends no
         * tracking event, unlike the one set in onBindViewHolder.
         */
        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            if (holder instanceof TodayRecommondVH) {
                TodayRecommondVH holderToday = (TodayRecommondVH) holder;
                holderToday.mTipView.removeAllViews();
                holderToday.mTipView.initTipFrame();
                holderToday.mTipView.initAnimation();
                holderToday.mTipView.setTipList(recommendedRegRaces);
                holderToday.mTipView.setOnClickListener(view -> {
                    int index = holderToday.mTipView.getCurTipIndex();
                    RaceInfoResponse.RecommendedRegRacesBean item = recommendedRegRaces.get((index - 2) % recommendedRegRaces.size());
                    if (item != null) {
                        Router.toWebViewA(getActivity(), WebViewConfig.builder()
                                .title("")
                                .id("")
                                .come4(153)
                                .link(item.url == null ? "" : item.url)
                                .refer("")
                                .canShare(true)
                                .readState("1")
                                .userSlug("")
                                .build());
                    }
                });


            }
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            if (holder instanceof TodayRecommondVH) {
            }
        }

        // 按位置取注册排行榜或感兴趣的比赛
        private RaceInfoResponse.InterestedRacesBean getValueAt(int position) {
            //注册排行榜
            if (position >= 5 && position <= tops.size() + 4) {
                return tops.get(position - 5);
            }
            //感兴趣的比赛
            return interests.get(position - 6 - tops.size());
        }

        @Override
        public int getItemCount() {
            //固定6项加上注册排行榜和感兴趣的比赛
            return interests.size() + tops.size() + 6;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return ITEM_TYPE_ONE;
            } else if (position == 1) {
                return ITEM_TYPE_TWO;
            } else if (position == 2) {
                return ITEM_TYPE_THREE;
            } else if (position == 3) {
                return ITEM_TYPE_TODAY_RECOMMOND;
            } else if (position == 4) {
                return ITEM_TYPE_TOP_TITLE;
            } else if (position >= 5 && position <= tops.size() + 4) {
                return ITEM_TYPE_FIVE;
            } else if (position == tops.size() + 5) {
                return ITEM_TYPE_FOUR;
            } else {
                return ITEM_TYPE_FIVE;
            }
        }

    }


    /**
     * 跳转web 或者Activity
     */
    public void RouterToWebOrA(String name) {
        // A null link does nothing.
        if (name == null) {
            return;
        }
        // Any value containing "http" opens in the web view. Any other value must hold an "=", and
        // the part after it is the topic id. Example: "topic=12" opens topic "12".
        if (name.contains("http")) {
            Router.toWebViewA(getActivity(), WebViewConfig.builder()
                    .title("")
                    .id("")
                    .come4(153)
                    .link(name)
                    .refer("")
                    .canShare(true)
                    .readState("1")
                    .userSlug("")
                    .build());
        } else {
            String[] value = name.split("=");
            Router.toDetailTopicA(activity, value[1], false, 276);
        }
    }

    /**
     * The response lists must be non-null, because ArrayList.addAll throws on null.
     */
    final void RaceInfoResponse(RaceInfoResponse raceInfoResponse) {
        boolean success = raceInfoResponse.isSuccess();
        if (success) {
            mLoadingView.setVisibility(View.GONE);
            fragmentRaceSwiperefreshlayout.setRefreshing(false);
            //竞赛模块头部更多竞赛url
            moreRacesUrl = raceInfoResponse.getRaces_url();
            //近期开赏-更多url
            recommendedRegRacesUrl = raceInfoResponse.getRecommended_reg_races_url();
            //注册排行榜-更多url
            topRacesUrl = raceInfoResponse.top_races_url;
            // Clears first, so a refresh replaces the data instead of appending to it.
            clearData();
            races.addAll(raceInfoResponse.getRaces());  //竞赛模块
            slides.addAll(raceInfoResponse.getSlides());  //轮播图
            recommonds.addAll(raceInfoResponse.getRecommends());  //推荐位
            cells.addAll(raceInfoResponse.getCells());  //金刚区
            tops.addAll(raceInfoResponse.getTop_races());  //注册排行榜
            interests.addAll(raceInfoResponse.getInterested_races());  //感兴趣的比赛
            recommendedRegRaces.addAll(raceInfoResponse.recommended_reg_races); //近期开赏

            // Runs after slides is refilled, since bannerImg is derived from it.
            initSlideImg();
            // A new adapter is set each time rather than notified. Every row is therefore rebound
            // from scratch.
            adapter = new RaceAdapter(races, cells, interests, recommonds, slides, recommendedRegRaces, tops);
            recyclerview.setAdapter(adapter);
        } else {
            ToastUtils.show(getActivity(), "网络异常,请检查您的网络");
        }

    }


    // 刷新轮播图数据
    private void initSlideImg() {
        // Clears before copying, so banner images never outlive their slides.
        if (slides != null) {
            bannerImg.clear();
            for (int i = 0; i < slides.size(); i++) {
                bannerImg.add(slides.get(i).getImg());
            }
        }
    }


    class FrescoImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner is fed bannerImg, so path is always a String URL here.
            Uri uri = Uri.parse((String) path);
            imageView.setImageURI(uri);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        @Override
        public ImageView createImageView(Context context) {
            // Returns a SimpleDraweeView, so setImageURI in displayImage loads through Fresco.
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
            return simpleDraweeView;
        }
    }


    final void showErr(Throwable throwable) {
        throwable.printStackTrace();
        // The spinner and loading view are stopped for every error. Only a missing-network error
        // gets a retry action.
        fragmentRaceSwiperefreshlayout.setRefreshing(false);
        mLoadingView.setVisibility(View.GONE);
        final String msg = ExceptionsHelper.getInstance().throwableType(throwable);
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(() -> {
                // The retry repeats the same request and the same error handling, so it can be
                // offered again.
                presenter.getRaceInfo().subscribe(response -> RaceInfoResponse(response), throwable1 -> showErr(throwable1));
            });
        }
    }


    /**
     * Empties every list the adapter reads, with bannerImg left to initSlideImg.
     */
    private void clearData() {
        races.clear();
        interests.clear();
        tops.clear();
        cells.clear();
        recommonds.clear();
        slides.clear();
        recommendedRegRaces.clear();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Fetches without the network check that onRefresh makes.
     */
    public void updateData() {
        presenter.getRaceInfo().subscribe(response -> RaceInfoResponse(response), throwable -> showErr(throwable));
    }


    @Override
    public void onRefresh() {
        // Without a network no request is made and the spinner is stopped right away.
        boolean hasNetwork = NetUtils.checkIfHasNetwork(activity);
        if (hasNetwork) {
            presenter.getRaceInfo().subscribe(response -> RaceInfoResponse(response), throwable -> showErr(throwable));
        } else {
            ToastUtils.show(getActivity(), "网络异常,请检查您的网络");
            fragmentRaceSwiperefreshlayout.setRefreshing(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRaceData(ReFreshRaceEvent event) {
        // The spinner shows at once and the fetch starts after a 2000 ms delay.
        fragmentRaceSwiperefreshlayout.setRefreshing(true);
        fragmentRaceSwiperefreshlayout.postDelayed(this::onRefresh, 2000);
    }


    /**
     * 更新未读消息数量
     *
     * @param event 计数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateNotifyCount(NotifyUnreadCountEvent event) {
        // The view may already be unbound. A count of 0 or less hides the badge.
        if (notifyTopCount != null) {
            int totalCount = event.getCount();
            if (totalCount > 0) {
                notifyTopCount.setText(ViewUtils.getUnreadCount(totalCount));
                notifyTopCount.setVisibility(View.VISIBLE);
            } else {
                notifyTopCount.setVisibility(View.GONE);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideTipEvent(NewFeatureTipsEvent event) {
        mNewFeatureTips.setVisibility(View.GONE);
        // Persisted, so the tip stays hidden on the next view creation too.
        mApiSp.setNewFeature("new_feature", false);
    }
}
