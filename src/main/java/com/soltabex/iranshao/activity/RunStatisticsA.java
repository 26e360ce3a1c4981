/*
 * Shows run statistics in four tabs (day, week, month, total) and lets the user share a generated
 * statistics picture. onCreate binds views, reads the user's icon URL and nickname, and records
 * today's date. It then attaches to RunStatisticsPresenter and requests the first exercise day.
 * The tabs are built only when the presenter calls show with that day, so every tab fragment
 * receives both startDay and today. If firstShowErr is called instead, a network toast appears and
 * no pager is set up.
 */
package com.soltabex.iranshao.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.response.FirstExerciseDay;
import com.soltabex.iranshao.fragment.RunStatisticsDayF;
import com.soltabex.iranshao.fragment.RunStatisticsMonthsF;
import com.soltabex.iranshao.fragment.RunStatisticsTotalF;
import com.soltabex.iranshao.fragment.RunStatisticsWeeksF;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDevicesComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.RunStatisticMoudle;
import com.soltabex.iranshao.mvp.presenters.RunStatisticsPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.views.RunStatisticsView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.BitmapUtils;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

/**
 * 跑步统计
 */
@SuppressWarnings("unused")
public class RunStatisticsA extends BaseA implements RunStatisticsView {

    @Inject
    RunStatisticsPresenter presenter;

    @Inject
    UserPresenter userPresenter;

    @Inject
    SharePresenter sharePresenter;

    //controls in app bar
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appbar_title)
    TextView mAppbarTitle;
    //end controls

    private String nickname = "跑步马拉松";
    /**
     * Filled from UserPresenter in initData and used only to draw the share picture.
     */
    private String iconUrl;
    /**
     * Text sent along with the shared picture.
     */
    private String shareDesc = "这是我的跑步记录。你的呢？";
    /**
     * Most recent share picture; replaced on each share and released in onDestroy.
     */
    private Bitmap shareBitmap;
    /**
     * First exercise date from the presenter, the start of every tab's range; null until show
     * runs.
     */
    private String startDay;
    /**
     * End of every tab's range, set in onCreate before the first exercise day is requested.
     */
    private String today;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_runstatistics);
        // Must follow setContentView so mToolbar and mAppbarTitle are found in the inflated
        // layout.
        ButterKnife.bind(this);

        initAppbar();
        initData();
        getCurrentDate();

        // The view is attached before the request so the presenter has a view to call show or
        // firstShowErr on.
        presenter.attachView(this);
        presenter.getFirstExerciseDay();

        // Gives the share presenter this activity before any share menu click can reach sharePic.
        sharePresenter.bindActivity(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        iconUrl = userPresenter.getUserIconUrl();
        // Replaces the field's initial nickname with the user's, which is then drawn on the share
        // picture.
        nickname = userPresenter.getNickName();
    }

    /**
     * 获取当天的日期
     */
    private void getCurrentDate() {
        today = DateUtils.today();
    }

    /**
     * 初始化actionBar
     */
    private void initAppbar() {
        AppBarUtil.initAppBar(this, "跑步统计");
    }

    /**
     * toolbar事件监听
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                retValue = true;
                break;
            case R.id.menu_share:
                // With no network the share is skipped without a message, but the event is still
                // reported as handled.
                if (ViewUtils.checkHasNet(RunStatisticsA.this)) {

                    // Builds a new bitmap from the user's icon URL and nickname on every share
                    // click.
                    shareBitmap = BitmapUtils.GenerateStatisticsSharePic(RunStatisticsA.this, iconUrl, nickname);

                    sharePresenter.sharePic(shareBitmap, shareDesc);
                }
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    /**
     * 加载menu菜单
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating menu_share provides the menu_share item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RunStatisticsA");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RunStatisticsA");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Uses the DevicesComponent builder with a RunStatisticMoudle added, and injects all three
        // presenter fields.
        DaggerDevicesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .runStatisticMoudle(new RunStatisticMoudle())
                .build()
                .inject(this);
    }

    public RunStatisticsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void show(FirstExerciseDay day) {
        // The pager is created only here, after startDay is known, so no tab fragment is built
        // with a null start day.
        startDay = day.first_exercise_date;
        initViewpager();
    }

    @Override
    public void firstShowErr() {
        ToastUtils.show(this, "网络异常，请检查您的网络!");
    }

    /**
     * 初始化viewpager
     */
    private void initViewpager() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.statistics_viewpager);
        setupViewPager(viewPager);
        // A limit of 4 exceeds the three neighbours any page can have, so all four fragments stay
        // alive once created.
        viewPager.setOffscreenPageLimit(4);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // Opens on index 3, the total tab.
        viewPager.setCurrentItem(3);
    }

    private void setupViewPager(ViewPager viewPager) {
        // A new adapter is created each time show is called, so a repeated show rebuilds the tabs
        // from the latest startDay.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 3 return null; getCount of 4 keeps the pager from requesting
            // them.
            Fragment fragment = null;
            switch (position) {
                //日
                case 0:
                    // Each tab gets the same range, from the first exercise day to today, and
                    // differs only in how it groups that range.
                    fragment = RunStatisticsDayF.newInstance(startDay, today);
                    break;
                //周
                case 1:
                    fragment = RunStatisticsWeeksF.newInstance(startDay, today);
                    break;
                //月
                case 2:
                    fragment = RunStatisticsMonthsF.newInstance(startDay, today);
                    break;
                //总
                case 3:
                    fragment = RunStatisticsTotalF.newInstance(startDay, today);

                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 4;
        }

        public CharSequence getPageTitle(int position) {
            // Titles follow the same positions as getItem; a position beyond 3 yields a null
            // title.
            CharSequence title = null;
            switch (position) {
                //日
                case 0:
                    title = "日";
                    break;
                //周
                case 1:
                    title = "周";
                    break;
                //月
                case 2:
                    title = "月";
                    break;
                //总
                case 3:
                    title = "总";
                    break;
            }
            return title;
        }

    }

    /**
     * 回收数据
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //region 回收数据
        if (shareBitmap != null) {
            shareBitmap = null;
        }

        System.gc();
        //endregion
    }
}
