/*
 * Shows the home screen: a pull-to-refresh list with a banner carousel, two recommendation cards,
 * a horizontal strip of subjects, then articles grouped by day under date headers. Loading runs in
 * two stages: home info fills the banner, recommendation and subject lists, and its success
 * handler then requests the articles, whose handler flattens them and installs a fresh
 * ArticleAdapter. Both adapters and the scroll listener read the fragment's shared lists and
 * fields. While scrolling, a floating date header shows the day of the topmost row and is pushed
 * upward as the next day's header arrives. EventBus events trigger a delayed refresh, update the
 * unread badge and hide the new-feature tip.
 */
package com.soltabex.iranshao.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.customviews.VerticalSwipeRefreshLayout;
import com.soltabex.iranshao.entities.ArticleResponse;
import com.soltabex.iranshao.entities.HomeResponse;
import com.soltabex.iranshao.entities.NotifyUnreadCountResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.events.NewFeatureTipsEvent;
import com.soltabex.iranshao.events.NotifyUnreadCountEvent;
import com.soltabex.iranshao.events.RefrseshHomeEvent;
import com.soltabex.iranshao.react.activity.SearchHomeActivity;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SchemeHelper;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.ArticleVH;
import com.soltabex.iranshao.viewholder.HomeItemOneVH;
import com.soltabex.iranshao.viewholder.HomeItemThreeVH;
import com.soltabex.iranshao.viewholder.HomeItemTwoVH;
import com.soltabex.iranshao.viewholder.SubjectMoreVH;
import com.soltabex.iranshao.viewholder.SubjectVH;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the swipe layout's refresh listener, so pulling down calls onRefresh.
 */
public class HomeF extends BaseRefreshF implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * These fields are filled by ButterKnife in onCreateView and are null before that call.
     */
    @BindView(R.id.swiperefreshlayout)
    VerticalSwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerview_categories)
    RecyclerView recyclerviewCategories;
    @BindView(R.id.tv_sticky_header_view)
    TextView tvStickyHeaderView;
    @BindView(R.id.tv_allarticles)
    TextView tvAllarticles;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.newFeatureTips)
    TextView mNewFeatureTips;
    @BindView(R.id.home_loadingView)
    LinearLayout mHomeLoadingView;
    @BindView(R.id.notifyTopCount)
    TextView notifyTopCount;

    private MainActivity activity;
    /**
     * Set once the view exists; together with isVisible it gates lazyLoad, so the network request
     * waits until the page is both created and shown, whichever happens last.
     */
    private boolean isPrepared;
    /**
     * Mirrors the visibility hint from the hosting pager.
     */
    private boolean isVisible;
    /**
     * Flattened articles from all days, in display order; adapter position p shows article.get(p -
     * 3).
     */
    private List<ArticleResponse.DayArticlesBean.ArticlesBean> article = new ArrayList<>();
    private ArticleAdapter articleAdapter;
    private List<HomeResponse.BannersBean> banners = new ArrayList<>();
    private List<HomeResponse.RecommendsBean> recommends = new ArrayList<>();
    private List<HomeResponse.HomeSubjectAdsBean> subjects = new ArrayList<>();

    private ApiSp mApiSp;

    /**
     * Adapter position at which the floating date header starts to show: 3 plus the number of
     * articles in the first day, computed in changeDataForm.
     */
    private int firstPositon = 0;
    /**
     * Copied from the home response and passed to SubjectAdapter, where it adds a trailing "see
     * more" tile.
     */
    private boolean showMoreSubjects = false;

    /**
     * Banner image URLs, rebuilt from banners each time the banner row is bound.
     */
    private List<String> bannerImg = new ArrayList<>();

    /**
     * Page number sent with the article request; the shown code never changes it, so the first
     * page is always requested.
     */
    private int page = 1;

    /**
     * Tracks the tap and then opens the search screen.
     */
    @OnClick(R.id.search)
    void search() {
        SensorUtils.track(activity, "app_home_search_click");
        Router.toActivity(getActivity(), SearchHomeActivity.class);

    }

    @OnClick(R.id.tv_allarticles)
    void allArticles() {
        Router.toNewsList(activity, null);
        SensorUtils.track(activity, "app_home_allArticle_click");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        // Registration is paired with the unregister in onDestroy, so events can arrive while the
        // view is gone; handlers that touch views rely on the bound fields.
        EventBus.getDefault().register(this);
        // Binding must come before initRefreshView and initRecyclerView, which dereference the
        // bound views.
        ButterKnife.bind(this, view);
        // The host is assumed to be MainActivity; any other activity makes this cast throw.
        activity = (MainActivity) getActivity();
        initRefreshView();
        initRecyclerView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready and tries to load; if the page is not yet visible lazyLoad
        // returns, and the load happens later from setUserVisibleHint.
        isPrepared = true;
        lazyLoad();
        showTips();
    }

    /**
     * Creates mApiSp here, so onHideTipEvent depends on this having run first; the tip shows only
     * while the stored "new_feature" flag is set.
     */
    private void showTips() {
        mApiSp = new ApiSp(activity);
        if (!mApiSp.isNewFeature("new_feature")) {
            mNewFeatureTips.setVisibility(View.GONE);
        } else {
            mNewFeatureTips.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Re-reads the hint instead of trusting the argument, then loads on each change to
        // visible, so every return to this page refetches home data.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    private void updateNotifyUnReadState() {
        ViewUtils.runonUIDelay(activity, () -> {
            if (activity.isLogin()) {
                updateNotifyUnReadState(activity.getUserPresenter().getNotifyUnreadCountLocal());
            }
        }, 500);
    }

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

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void lazyLoad() {
        // Returns unless both flags are true; e.g. visible but not yet created does nothing, and
        // onViewCreated loads instead.
        if (!isVisible || !isPrepared) {
            return;
        }
        //获取首页信息
        activity.getHomePresenter().getHomeInfo().subscribe(value -> homeResponse(value), throwable -> homeErr(throwable));
    }

    private void initRecyclerView() {
        // Floating header and "all articles" link start hidden; the scroll listener shows them
        // once the list is scrolled past the first day.
        rlDate.setVisibility(View.GONE);
        tvAllarticles.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerviewCategories.setLayoutManager(layoutManager);
        // The scroll listener drives the floating date header from the top row's tag and content
        // description.
        recyclerviewCategories.addOnScrollListener(onScrollListener);
        ((SimpleItemAnimator) recyclerviewCategories.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initRefreshView() {
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }


    /**
     * First stage of loading: stops the spinner, hides the loading view and replaces the three
     * home lists in place, keeping the same list objects the current adapter reads. The list is
     * not rebuilt here; that waits for the article request started at the end.
     */
    final void homeResponse(HomeResponse response) {
        swiperefreshlayout.setRefreshing(false);

        mHomeLoadingView.setVisibility(View.GONE);
        banners.clear();
        recommends.clear();
        subjects.clear();
        banners.addAll(response.getBanners());
        recommends.addAll(response.getRecommends());
        subjects.addAll(response.getHome_subject_ads());
        showMoreSubjects = response.isShow_more_subjects();

        // Second stage: fetch articles for the current page; the list only updates after
        // articleResponse succeeds.
        activity.getHomePresenter().getArticle("" + page).subscribe(value -> {
            articleResponse(value);
        }, throwable -> articleErr(throwable));
    }


    /**
     * Stops the spinner and hides the loading view and floating header; the data already shown is
     * left as it was.
     */
    final void homeErr(Throwable throwable) {
        swiperefreshlayout.setRefreshing(false);
        rlDate.setVisibility(View.GONE);
        mHomeLoadingView.setVisibility(View.GONE);
        tvAllarticles.setVisibility(View.GONE);
        throwable.printStackTrace();
    }

    /**
     * Unlike homeErr this leaves the loading view alone, since homeResponse has already hidden it.
     */
    final void articleErr(Throwable throwable) {
        swiperefreshlayout.setRefreshing(false);
        rlDate.setVisibility(View.GONE);
        tvAllarticles.setVisibility(View.GONE);
        throwable.printStackTrace();
    }

    /**
     * Nothing happens unless the response reports success and holds at least one day; otherwise
     * the previous adapter and the spinner state stay as they were.
     */
    final void articleResponse(ArticleResponse response) {
        if (response.isSuccess()) {
            swiperefreshlayout.setRefreshing(false);
            recyclerviewCategories.setVisibility(View.VISIBLE);
            List<ArticleResponse.DayArticlesBean> daysArticle = response.getDay_articles();
            if (daysArticle != null && daysArticle.size() > 0) {
                article.clear();
                // Clearing first keeps articles from an earlier load from being duplicated,
                // because changeDataForm appends.
                changeDataForm(daysArticle);
                rlDate.setVisibility(View.GONE);
                tvAllarticles.setVisibility(View.GONE);
                // A new adapter is built on every successful load, which also resets
                // firstPositon-based header logic via changeDataForm above.
                articleAdapter = new ArticleAdapter(article, banners, recommends, subjects, showMoreSubjects);
                recyclerviewCategories.setAdapter(articleAdapter);
                articleAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Links containing "http" open in the in-app web view; anything else is split on "=" and the
     * second part is used as a topic id, e.g. "topic=42" opens topic 42.
     */
    public void RouterToWebOrA(String name) {
        if (name != null) {
            if (name.contains("http")) {
                Router.toWebViewA(getActivity(), WebViewConfig.builder().title("").id("").come4(153).link(name).refer("")
                        .canShare(true).readState("1").userSlug("").build());
            } else {
                String[] value = name.split("=");
                Router.toDetailTopicA(activity, value[1], false, 276);
            }
        }
    }

    /**
     * Flattens day groups into article, tagging each article with its formatted day so rows can
     * compare dates, and records where the first day ends.
     */
    private void changeDataForm(List<ArticleResponse.DayArticlesBean> daysArticle) {
        // Starts at 3 to skip the banner, recommendation and subject rows.
        int position = 3;
        for (int i = 0; i < daysArticle.size(); i++) {
            ArticleResponse.DayArticlesBean articlesBean = daysArticle.get(i);
            position += articlesBean.getArticles().size();
            // Only the first day sets firstPositon; e.g. days of 4 and 6 articles give 3 + 4 = 7,
            // and later sums are not used.
            if (i == 0) {
                firstPositon = position;
            }
            for (int j = 0; j < articlesBean.getArticles().size(); j++) {
                ArticleResponse.DayArticlesBean.ArticlesBean articles = articlesBean.getArticles().get(j);
                articles.setSticky(DateUtils.formDateForArticle(articlesBean.getDay()));
                article.add(articles);
            }
        }

    }

    private void articleMoreResponse(ArticleResponse response) {
        if (response.isSuccess()) {

        }
    }

    /**
     * Copies each banner's image URL into bannerImg in the same order, so index i in the carousel
     * matches banners.get(i).
     */
    private void initBannerData(List<HomeResponse.BannersBean> banners) {
        bannerImg.clear();
        for (int i = 0; i < banners.size(); i++) {
            bannerImg.add(banners.get(i).getImg());
        }
    }


    /**
     * Rows 0, 1 and 2 are fixed (banner, recommendations, subject strip); every later row is an
     * article, so the item count is the article count plus 3.
     */
    class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int ITEM_TYPE_ONE = 1;
        public int ITEM_TYPE_TWO = 2;
        public int ITEM_TYPE_THREE = 3;
        public int ITEN_TYPE_FOUR = 4;

        List<ArticleResponse.DayArticlesBean.ArticlesBean> article;
        List<HomeResponse.BannersBean> banners;
        List<HomeResponse.RecommendsBean> recommends;
        List<HomeResponse.HomeSubjectAdsBean> subjects;
        boolean showMoreSubject;

        /**
         * Holds references to the fragment's lists rather than copies, so later in-place changes
         * to them are visible here.
         */
        public ArticleAdapter(List<ArticleResponse.DayArticlesBean.ArticlesBean> article, List<HomeResponse.BannersBean> banners, List<HomeResponse.RecommendsBean> recommends,
                              List<HomeResponse.HomeSubjectAdsBean> subjects, boolean showMoreSubject) {
            this.article = article;
            this.banners = banners;
            this.recommends = recommends;
            this.subjects = subjects;
            this.showMoreSubject = showMoreSubject;
        }

        @Override
        public int getItemViewType(int position) {
            // Maps position 0, 1 and 2 to the three fixed types and every position from 3 on to
            // the article type.
            return position == 0 ? ITEM_TYPE_ONE : position == 1 ? ITEM_TYPE_TWO : position == 2 ? ITEM_TYPE_THREE : ITEN_TYPE_FOUR;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == ITEM_TYPE_ONE) {
                View view = View.inflate(parent.getContext(), R.layout.home_item_one, null);
                holder = new HomeItemOneVH(view);
            } else if (viewType == ITEM_TYPE_TWO) {
                View view = View.inflate(parent.getContext(), R.layout.home_item_two, null);
                holder = new HomeItemTwoVH(view);
            } else if (viewType == ITEM_TYPE_THREE) {
                View view = View.inflate(parent.getContext(), R.layout.home_item_three, null);
                holder = new HomeItemThreeVH(view);
            } else {
                View view = View.inflate(parent.getContext(), R.layout.article_list_item, null);
                holder = new ArticleVH(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int itemViewType = getItemViewType(position);

            if (itemViewType == ITEM_TYPE_ONE) {
                HomeItemOneVH homeItemOneVH = (HomeItemOneVH) holder;
                // The banner row rebuilds its image list and restarts the carousel each time it is
                // bound, with a 5000 ms delay between slides.
                initBannerData(banners);
                homeItemOneVH.banner.setBannerStyle(1);
                // Uses FrescoImageLoader so each slide is a SimpleDraweeView loaded from its URL
                // string.
                homeItemOneVH.banner.setImageLoader(new FrescoImageLoader());
                homeItemOneVH.banner.setImages(bannerImg);
                homeItemOneVH.banner.setDelayTime(5000);
                homeItemOneVH.banner.start();
                homeItemOneVH.banner.setOnBannerClickListener(position1 -> {
                    // The position reported by the banner is taken as one-based, so 1 maps to
                    // banners.get(0); the same shifted value is sent to tracking.
                    HomeResponse.BannersBean bannersBean = banners.get(position1 - 1);
                    if (bannersBean != null) {
                        String link = bannersBean.getLink();
                        SchemeHelper.bannerScheme(activity, link);
                        SensorUtils.track(activity, "app_home_banner_click", new String[]{"position", "" + (position1 - 1)}, new String[]{"link", link});
                    }
                });


            } else if (itemViewType == ITEM_TYPE_TWO) {
                HomeItemTwoVH homeItemTwoVH = (HomeItemTwoVH) holder;
                int size = recommends.size();
                // Needs at least two recommendations; with fewer the row is left as inflated, with
                // no text or click handlers.
                if (size >= 2) {
                    HomeResponse.RecommendsBean recommondOne = recommends.get(0);
                    HomeResponse.RecommendsBean recommondTwo = recommends.get(1);
                    homeItemTwoVH.recommondTitleOne.setText(recommondOne.getTitle());
                    homeItemTwoVH.recommondSubtitleOne.setText(recommondOne.getSubtitle());
                    Uri recomongdOneIcon = Uri.parse(recommondOne.getIcon() == null ? "" : recommondOne.getIcon());
                    homeItemTwoVH.recommondOneIcon.setImageURI(recomongdOneIcon);
                    homeItemTwoVH.rlRecommondOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String link = recommondOne.getLink();
                            SensorUtils.track(activity, "app_home_recommended_click", new String[]{"position", "1"}, new String[]{"link", recommondOne.getLink()});
                            // Routing checks the alltest list link first, then an alltest detail
                            // link; anything else goes through RouterToWebOrA.
                            boolean shouldRouterAlltest = NetUtils.shouldRouterAlltest(link);
                            boolean routerAlltestDetail = NetUtils.shouldRouterAlltestDetail(link);
                            if (shouldRouterAlltest) {
                                Router.toAlltestA(getActivity());
                            } else if (routerAlltestDetail) {
                                String id = NetUtils.getAlltestDetailId(link);
                                Router.toAlltestDetailA(getActivity(), id);
                            } else {
                                RouterToWebOrA(recommondOne.getLink());
                            }
                        }
                    });
                    homeItemTwoVH.recommondTitleTwo.setText(recommondTwo.getTitle());
                    homeItemTwoVH.recommondSubtitleTwo.setText(recommondTwo.getSubtitle());
                    Uri recomongdTwoIcon = Uri.parse(recommondTwo.getIcon() == null ? "" : recommondTwo.getIcon());
                    homeItemTwoVH.recommondTwoIcon.setImageURI(recomongdTwoIcon);
                    homeItemTwoVH.rlRecommondTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorUtils.track(activity, "app_home_recommended_click", new String[]{"position", "2"}, new String[]{"link", recommondTwo.getLink()});
                            String link = recommondTwo.getLink();
                            boolean shouldRouterAlltest = NetUtils.shouldRouterAlltest(link);
                            boolean routerAlltestDetail = NetUtils.shouldRouterAlltestDetail(link);
                            if (shouldRouterAlltest) {
                                Router.toAlltestA(getActivity());
                            } else if (routerAlltestDetail) {
                                String id = NetUtils.getAlltestDetailId(link);
                                Router.toAlltestDetailA(getActivity(), id);
                            } else {
                                RouterToWebOrA(recommondTwo.getLink());
                            }
                        }
                    });
                }
            } else if (itemViewType == ITEM_TYPE_THREE) {
                HomeItemThreeVH homeItemThreeVH = (HomeItemThreeVH) holder;
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                homeItemThreeVH.recyclerViewSubject.setLayoutManager(layoutManager);
                // A new horizontal layout manager and SubjectAdapter are set on every bind, so the
                // strip always reflects the current subjects list.
                SubjectAdapter adapter = new SubjectAdapter(subjects, showMoreSubject);
                homeItemThreeVH.recyclerViewSubject.setAdapter(adapter);
            } else if (itemViewType == ITEN_TYPE_FOUR) {
                ArticleVH articleHolder = (ArticleVH) holder;
                // Safe index only because this branch runs for position 3 and above; getValue
                // subtracts the three fixed rows.
                ArticleResponse.DayArticlesBean.ArticlesBean item = getValue(position);
                // The first article row always shows the fixed heading with an "all articles" link
                // and is tagged FIRST_STICKY_VIEW, which the scroll listener leaves untouched.
                if (position == 3) {
                    articleHolder.rlDate.setVisibility(View.VISIBLE);
                    articleHolder.tvStickHead.setVisibility(View.VISIBLE);
                    articleHolder.tvStickHead.setText("今日推荐");
                    articleHolder.tvStickHead.setTextColor(getResources().getColor(R.color.black));
                    articleHolder.tvAllArticles.setVisibility(View.VISIBLE);
                    articleHolder.more.setVisibility(View.VISIBLE);
                    articleHolder.tvAllArticles.setOnClickListener(v -> Router.toNewsList(activity, null));
                    articleHolder.itemView.setTag(FIRST_STICKY_VIEW);
                } else {
                    // A row shows a date header only when its day differs from the previous
                    // article's, e.g. rows 3 to 6 share a day and row 7 starts a new one, so row 7
                    // is tagged HAS_STICKY_VIEW.
                    if (!TextUtils.equals(item.getSticky(), getValue(position - 1).getSticky())) {
                        articleHolder.tvStickHead.setTextColor(getResources().getColor(R.color.personal_page_text));
                        articleHolder.rlDate.setVisibility(View.VISIBLE);
                        articleHolder.tvStickHead.setVisibility(View.VISIBLE);
                        articleHolder.tvAllArticles.setVisibility(View.GONE);
                        articleHolder.more.setVisibility(View.INVISIBLE);
                        String date = item.getSticky();
                        articleHolder.tvStickHead.setText(date);
                        articleHolder.itemView.setTag(HAS_STICKY_VIEW);
                    } else {
                        // Rows within the same day hide their header; the tag tells the scroll
                        // listener to reset the floating header's offset.
                        articleHolder.rlDate.setVisibility(View.GONE);
                        articleHolder.tvStickHead.setVisibility(View.GONE);
                        articleHolder.tvAllArticles.setVisibility(View.GONE);
                        articleHolder.itemView.setTag(NONE_STICKY_VIEW);
                    }
                }
                // The row's day is stored as its content description, which the scroll listener
                // copies into the floating header.
                articleHolder.itemView.setContentDescription(item.getSticky());
                //处理commondView
                if ("train_post".equals(item.getType()) || "article".equals(item.getType())) {
                    articleHolder.llCommondContent.setVisibility(View.VISIBLE);
                    String title = item.getTitle();
                    if (title != null) {
                        articleHolder.commonTitle.setText(title);
                    }
                    ArticleResponse.DayArticlesBean.ArticlesBean.CategoryBean category = item.getCategory();
                    if (category != null) {
                        articleHolder.tvTag.setVisibility(View.VISIBLE);
                        String name = category.getName();
                        if ("article".equals(item.getType()) || "train_post".equals(item.getType())) {
                            articleHolder.tvTag.setText(name);
                            articleHolder.tvTag.setOnClickListener(v -> {
                                Router.toNewsTypeA(activity, category.getId(), category.getName(), category.getCover_large(), category.getDescription());
                                SensorUtils.track(activity, "app_home_column_click");
                            });
                        }
                    } else {
                        articleHolder.tvTag.setVisibility(View.GONE);
                    }
                    // A null cover leaves whatever image the recycled holder last showed.
                    String cover = item.getCover();
                    if (cover != null) {
                        DraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setUri(Uri.parse(cover))
                                .setAutoPlayAnimations(true)
                                .build();
                        articleHolder.commondCover.setController(controller);
                    }
                } else {
                    articleHolder.llCommondContent.setVisibility(View.GONE);
                }
                //处理diary
                if ("diary".equals(item.getType())) {
                    articleHolder.llDiary.setVisibility(View.VISIBLE);
                    String cover = item.getCover();
                    if (cover != null) {
                        articleHolder.diaryCover.setVisibility(View.VISIBLE);
                        DraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setUri(Uri.parse(cover))
                                .setAutoPlayAnimations(true)
                                .build();
                        articleHolder.diaryCover.setController(controller);
                    } else {
                        articleHolder.diaryCover.setVisibility(View.GONE);
                    }

                    String title = item.getTitle();
                    if (title != null) {
                        articleHolder.tvDiaryTitle.setText(title);
                    }
                    String summary = item.getSummary();
                    if (summary != null) {
                        articleHolder.tvDiarySummary.setText(summary);
                    }

                } else {
                    articleHolder.llDiary.setVisibility(View.GONE);
                }

                // The user block shows only when the item has a user; the avatar and nickname are
                // set only when non-null.
                if (item.getUser() != null) {
                    articleHolder.rlUser.setVisibility(View.VISIBLE);
                    ArticleResponse.DayArticlesBean.ArticlesBean.UserBean user = item.getUser();
                    String avatarNormal = user.getAvatar_normal();
                    if (user != null && avatarNormal != null) {
                        articleHolder.userIcon.setImageURI(Uri.parse(avatarNormal));
                    }

                    String nickname = user.getNickname();
                    if (user != null) {
                        if (nickname != null) {
                            articleHolder.userNickname.setText(nickname);
                            // The user tag opens the news list filtered by this item's type.
                            articleHolder.tvUserTag.setOnClickListener(v -> Router.toNewsList(activity, item.getType()));
                        }
                    }
                } else {
                    articleHolder.rlUser.setVisibility(View.GONE);
                }
                // Tapping a row opens the article URL in the web view, with the item type as
                // referrer; the tracked position is the adapter position minus 2, so the first
                // article reports 1.
                articleHolder.itemView.setOnClickListener(v -> {
                    Router.toWebViewA(activity, WebViewConfig.builder().title("").id("" + item.getId()).come4(153)
                            .link(item.getUrl() == null ? "" : item.getUrl()).refer(item.getType())
                            .canShare(false).readState("1").userSlug("").build());
                    SensorUtils.track(activity, "app_home_article_click", new String[]{"position", "" + (position - 2)}, new String[]{"name", item.getTitle()});
                });
            }
        }

        @Override
        public int getItemCount() {
            // Three fixed rows plus one per article; with no articles the three fixed rows still
            // appear.
            return article.size() + 3;
        }

        /**
         * Row tags read back by the scroll listener to decide how to offset the floating header.
         */
        public final static int FIRST_STICKY_VIEW = 5;
        public final static int HAS_STICKY_VIEW = 6;
        public final static int NONE_STICKY_VIEW = 7;


        /**
         * Converts an adapter position to an article index by removing the three fixed rows;
         * callers must pass 3 or more.
         */
        public ArticleResponse.DayArticlesBean.ArticlesBean getValue(int position) {
            return article.get(position - 3);
        }
    }

    @Override
    public void onRefresh() {
        // Repeats the full two-stage load; homeResponse clears the spinner when it finishes.
        activity.getHomePresenter().getHomeInfo().subscribe(value -> homeResponse(value), throwable -> homeErr(throwable));
    }

    /**
     * Horizontal strip of subject tiles, optionally followed by one "see more" tile that opens the
     * full subject list.
     */
    class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<HomeResponse.HomeSubjectAdsBean> subjects;
        boolean showMoreSubject;
        public int ITEM_TYPE_ONE = 1;
        public int ITEM_TYPE_TWO = 2;

        public SubjectAdapter(List<HomeResponse.HomeSubjectAdsBean> subjects, boolean showMoreSubject) {
            this.subjects = subjects;
            this.showMoreSubject = showMoreSubject;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the position equal to the list size is the "see more" tile; it exists only when
            // getItemCount adds it.
            return position == subjects.size() ? ITEM_TYPE_ONE : ITEM_TYPE_TWO;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == ITEM_TYPE_ONE) {
                View view = View.inflate(parent.getContext(), R.layout.home_subject_checkmore_item, null);
                holder = new SubjectMoreVH(view);
            } else {
                View view = View.inflate(parent.getContext(), R.layout.home_subject_item, null);
                holder = new SubjectVH(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int itemViewType = getItemViewType(position);
            if (itemViewType == ITEM_TYPE_ONE) {
                SubjectMoreVH moreVH = (SubjectMoreVH) holder;
                moreVH.itemView.setOnClickListener(v -> {
                    Router.toSpecialTypeA(activity);
                    SensorUtils.track(activity, "app_home_allTopic_click");
                });
            } else if (itemViewType == ITEM_TYPE_TWO) {
                SubjectVH viewHolder = (SubjectVH) holder;
                HomeResponse.HomeSubjectAdsBean item = getItemValue(position);
                if (item != null) {
                    String cover = item.cover;
                    // Only the first tile shows its left spacer.
                    if (position == 0) {
                        viewHolder.left.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.left.setVisibility(View.GONE);
                    }
                    viewHolder.subject.setImageURI(Uri.parse(cover == null ? "" : cover));
                    viewHolder.subject.setOnClickListener(v -> {
                        String id = item.id;
                        String name = item.name;
                        String url = item.url;
                        String coverS = item.cover;
                        String description = item.description;
                        // A subject with an id opens the subject list screen; one without an id
                        // falls back to its URL in the web view.
                        if (!TextUtils.isEmpty(id)) {
                            Router.toSpecialListA(activity, id, name, coverS, url, description);
                        } else {
                            Router.toWebViewA(activity, WebViewConfig.builder().title("").id("").come4(153)
                                    .link(url == null ? "" : url).refer("").canShare(false).readState("1").userSlug("").build());
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // With showMoreSubject true there is one extra tile, e.g. 3 subjects give 4 items and
            // position 3 is "see more"; a null list gives 0.
            return subjects == null ? 0 : showMoreSubject == true ? subjects.size() + 1 : subjects.size();
        }

        public HomeResponse.HomeSubjectAdsBean getItemValue(int position) {
            return subjects.get(position);
        }
    }


    /**
     * Image loader for the banner carousel that hands loading to Fresco.
     */
    class FrescoImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Paths come from bannerImg, so they are strings and the cast holds.
            Uri uri = Uri.parse((String) path);
            imageView.setImageURI(uri);
        }

        @Override
        public ImageView createImageView(Context context) {
            // Returns a SimpleDraweeView so that setImageURI above goes through Fresco.
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
            return simpleDraweeView;
        }
    }

    /**
     * Keeps the floating date header in step with the list's top row.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = layoutManager.findFirstVisibleItemPosition();
            // Hides the floating header while the first visible position is still within the first
            // day, e.g. with firstPositon 7, positions 0 to 6 keep it hidden.
            if (position < firstPositon) {
                rlDate.setVisibility(View.GONE);
                tvAllarticles.setVisibility(View.GONE);
            } else {
                rlDate.setVisibility(View.VISIBLE);
                tvAllarticles.setVisibility(View.VISIBLE);
                // Picks the row under the horizontal middle, one pixel below the list's top, and
                // shows its day in the floating header.
                View stickyInfoView = recyclerView.findChildViewUnder(rlDate.getMeasuredWidth() / 2, 1);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }
                View transInfoView = recyclerView.findChildViewUnder(rlDate.getMeasuredWidth() / 2, 1);
                if (transInfoView != null && transInfoView.getTag() != null) {
                    int transViewStatus = (int) transInfoView.getTag();
                    // Offset that would place the header's bottom edge at the incoming row's top,
                    // e.g. top 25 and header height 40 give -15.
                    int dealtY = transInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();
                    // While a new day's row is still below the top edge the header is pushed up by
                    // that offset; once it reaches or passes the top the header snaps back to 0.
                    if (transViewStatus == ArticleAdapter.HAS_STICKY_VIEW) {
                        if (transInfoView.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (transViewStatus == ArticleAdapter.NONE_STICKY_VIEW) {
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }
            }
        }
    };

    /**
     * for event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(RefrseshHomeEvent event) {
        // Shows the spinner immediately and reloads after 2000 ms.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.postDelayed(this::onRefresh, 2000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateNotifyCount(NotifyUnreadCountEvent event) {
        // Uses the event's count directly; zero or less hides the badge, and a null field after
        // unbinding is skipped.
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
        // Hides the tip and clears the stored flag so showTips keeps it hidden next time; needs
        // mApiSp from showTips.
        mNewFeatureTips.setVisibility(View.GONE);
        mApiSp.setNewFeature("new_feature", false);
    }

}
