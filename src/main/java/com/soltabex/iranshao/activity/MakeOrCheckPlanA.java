/*
 * Shows one preset training plan, chosen by the integer id in the launching Intent, and lets the
 * user open the plan they follow or start making it. onCreate binds the views, attaches the
 * injected presenter, and builds the toolbar, header image and a two-tab pager. onStart asks the
 * presenter for the plan details and its exercise feed by that id. The presenter answers through
 * courseintroduce and showdynamic, which fill the texts, set the button's state and post data as
 * sticky EventBus events. The click handler and the share menu item later read the fields that
 * courseintroduce fills.
 */
package com.soltabex.iranshao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.bean.ShareInfoBean;
import com.soltabex.iranshao.entities.DetailTrainInfoResponse;
import com.soltabex.iranshao.entities.DynamicTrainInfoResponse;
import com.soltabex.iranshao.events.CourseInfoEvent;
import com.soltabex.iranshao.events.DynamicEvent;
import com.soltabex.iranshao.fragment.CourseDynamicFragment;
import com.soltabex.iranshao.fragment.CourseInfoFragment;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.MakeOrCheckPlanPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.views.MakeOrCheckPlanView;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.BitmapUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.TypeFaceUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MakeOrCheckPlanA extends BaseA implements MakeOrCheckPlanView,View.OnClickListener {

    /**
     * Plan id from the Intent extra "id", 0 when absent; it picks the header image, is sent with
     * each presenter request and becomes the share slug.
     */
    private int id;
    @BindView(R.id.iv_header)
    SimpleDraweeView ivHeader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_weeks)
    TextView tvWeeks;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.btn_detail_plan)
    Button btnDetailPlan;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;

    /**
     * 判断是否能够报名
     */
    private boolean can_follow_by_user;
    /**
     * 是否可以查看我的训练计划
     */
    private String user_follow;
    /**
     * Set in courseintroduce and passed on when the user starts making this plan.
     */
    private String train_no;
    @Inject
    MakeOrCheckPlanPresenter presenter;
    /**
     * Set only when the response says the user is following, and read only in the click branch
     * that requires following.
     */
    private DetailTrainInfoResponse.TrainPlanBean train_plan;
    /**
     * Expected duration from the response, passed as a string to the plan-making screen.
     */
    private int expectDuration;
    @Inject
    SharePresenter sharePresenter;
    private ShareInfoBean shareInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind and every findViewById below. bind must
        // come before the typeface call that uses the bound text views. attachView runs here so
        // the presenter has a view before onStart sends the first requests.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makeorcheck_plan);
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        ButterKnife.bind(this);
        presenter.attachView(this);
        setupToolbar();
        initheader();
        setupViewPager();
        setupCollapsingToolbar();
        sharePresenter.bindActivity(this);
        TypeFaceUtils.getInstance(this).changeTypeFace(tvWeeks, tvTimes, tvDistance);
    }

    /**
     * Ids 1 to 6 each pick one header drawable; any other id, including the default 0, sets no
     * image here.
     */
    private void initheader() {
        switch (id) {
            case 1:
                BitmapUtils.setDrawable(ivHeader, R.drawable.plan_one);
                break;
            case 2:
                BitmapUtils.setDrawable(ivHeader, R.drawable.plan_two);
                break;
            case 3:
                BitmapUtils.setDrawable(ivHeader, R.drawable.plan_three);
                break;
            case 4:
                BitmapUtils.setDrawable(ivHeader, R.drawable.plan_four);
                break;
            case 5:
                BitmapUtils.setDrawable(ivHeader, R.drawable.plan_five);
                break;
            case 6:
                BitmapUtils.setDrawable(ivHeader, R.drawable.plan_six);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both requests run on every start, so returning from the plan screens reloads the details
        // and the button state.
        presenter.getData(id);
        presenter.getDynamic(id);

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and three modules, then injects presenter
        // and sharePresenter. onCreate uses both fields, so injection has to happen before it
        // reaches them.
        DaggerDetailTrainInfoComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .trainDetailInfoModule(new TrainDetailInfoModule())
                .build().inject(this);
    }

    private void setupCollapsingToolbar() {
        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        // Turns off the collapsing layout's own title so the toolbar title set in courseintroduce
        // is the one shown.
        collapsingToolbar.setTitleEnabled(false);
    }

    private void setupViewPager() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Links the tabs to the pager, so each tab takes its text from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Keeps two parallel lists, one of fragments and one of titles. addFrag appends to both, so
     * index i refers to the same page in each, which getItem and getPageTitle rely on.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's navigation icon just finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share:
                // shareInfoBean is assigned only in courseintroduce, so a tap before the details
                // load passes null.
                sharePresenter.showDialog(shareInfoBean);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Adding order fixes tab order: index 0 is the dynamics page and index 1 the course info
        // page.
        adapter.addFrag(new CourseDynamicFragment(), "课程动态");
        adapter.addFrag(new CourseInfoFragment(), "课程说明");
        viewPager.setAdapter(adapter);
    }

    @OnClick({R.id.btn_detail_plan})
    @Override
    public void onClick(View v) {
        // Cases by user_follow and can_follow_by_user: "following" with false opens the user's
        // plan by train_plan's id and closes this screen. "none" with true opens plan making with
        // train_no and expectDuration. "none" with false cannot click, because courseintroduce
        // disables the button. Any other pair, such as "following" with true, does nothing.
        switch (v.getId()) {
            case R.id.btn_detail_plan:
                //查看我的训练计划
                if (user_follow.equals("following") && !can_follow_by_user) {
                    Router.toSeePlanA(this, train_plan.getId() + "", "", true);
                    finish();
                } else if (user_follow.equals("none") && can_follow_by_user) {
                    Router.toMakeTrainingPlanA(this, train_no, expectDuration + "","plan_list");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are called as a pair so Umeng can time the visit to
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The details and feed requests are sent again from onStart when the screen returns.
        presenter.onStop();
    }

    @Override
    public void courseintroduce(DetailTrainInfoResponse detailTrainInfoResponse) {
        // The button is shown on each response; its text and look are then set from the follow
        // state below.
        btnDetailPlan.setVisibility(View.VISIBLE);
        // For a followed plan, the plan bean is saved as JSON through ApiSp and also kept in
        // train_plan for the click handler.
        if(detailTrainInfoResponse.getTrain().getUser_follow().equals("following")){
            DetailTrainInfoResponse.TrainPlanBean trainPlanBean = detailTrainInfoResponse.getTrain_plan();
            String trainingInfo = new Gson().toJson(trainPlanBean);
            ApiSp apiSp = new ApiSp(this);
            apiSp.setTrainPlanInfo(trainingInfo);
            train_plan = detailTrainInfoResponse.getTrain_plan();
        }
        DetailTrainInfoResponse.TrainBean train = detailTrainInfoResponse.getTrain();
        train_no = train.getTrain_no();
        can_follow_by_user = train.isCan_follow_by_user();
        expectDuration = train.getExpect_duration();
        toolbar.setTitle(train.getName());
        String intro = train.getIntro();
        tvDesc.setText(intro);
        tvWeeks.setText(train.getWeeks_range());
        tvTimes.setText(train.getDays_range());
        tvDistance.setText(train.getDistance() + "");
        tvFollowCount.setText(train.getFollowed_count()+"");
        user_follow = train.getUser_follow();
        // Worked cases: "following" with can_follow false gets the view-my-plan text and
        // background. "none" with false disables the button. "none" with true keeps the layout's
        // default text and look.
        if (user_follow.equals("following") && !can_follow_by_user) {
            btnDetailPlan.setBackgroundResource(R.drawable.btn_trainstate_following);
            btnDetailPlan.setText("查看我的训练计划");
        }
        if (user_follow.equals("none") && !can_follow_by_user) {
            btnDetailPlan.setEnabled(false);
            btnDetailPlan.setText("你已经制定了其他计划");
            btnDetailPlan.setBackgroundResource(R.drawable.btn_trainstate_unable);
        }
        // A sticky post, so a page registered later still receives the description.
        EventBus.getDefault().postSticky(new CourseInfoEvent(detailTrainInfoResponse.getTrain().getDescription()));
        // The share fields are overwritten on each response with the train data and the plan id,
        // so the share menu uses the most recent details.
        shareInfoBean = ShareInfoBean.getInstance();
        shareInfoBean.shareCover = detailTrainInfoResponse.getTrain().getShared_cover();
        shareInfoBean.shareDesc = detailTrainInfoResponse.getTrain().getIntro();
        shareInfoBean.shareTitle = detailTrainInfoResponse.getTrain().getName();
        shareInfoBean.shareLink = detailTrainInfoResponse.getTrain().getShared_url();
        shareInfoBean.shareInApp = false;
        shareInfoBean.pageDetail = "app_feed_card";
        shareInfoBean.title = train.getName();
        shareInfoBean.slugID = id + "";
        shareInfoBean.type = "preset";
        shareInfoBean.position = "follow_race_feed";
    }


    @Override
    public void showdynamic(DynamicTrainInfoResponse detailTrainInfoResponse) {
        // Only the exercises list is forwarded; the rest of the response is not used here.
        List<DynamicTrainInfoResponse.ExercisesBean> exercises = detailTrainInfoResponse.getExercises();
        EventBus.getDefault().postSticky(new DynamicEvent(exercises));
    }

    @Override
    public void showError() {
        // Only shows a toast; the fields and views keep whatever the last successful response set.
        ToastUtils.show(getApplicationContext(), "网络异常，请检查您的网络");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
