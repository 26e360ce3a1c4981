/*
 * Shows the first-run guide as a ViewPager of three inflated layouts, with a row of dots marking
 * the current page. initData must run before initViewpager and initDot, since the adapter and the
 * dot loop both read listView. initDot must run before updateTextAndDot, which reads the dots by
 * index. The finish button records in ApiSp that the guide was read and setup is no longer
 * first-time, then routes to register/login and closes the guide.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.Router;

import java.util.ArrayList;
import java.util.List;

public class GuideA extends BaseA {

    @BindView(R.id.splashViewpager) ViewPager splashViewpager;
    @BindView(R.id.ll_dot) LinearLayout llDot;

    private List<View> listView;

    /**
     * The flags are saved before routing so the next launch sees the guide as read; finish() keeps
     * Back from returning here.
     */
    @OnClick(R.id.btn_finish_guide) void finsh() {
        ApiSp apiSp = new ApiSp(this);
        apiSp.setGuideReadState(true);
        apiSp.setRemindNewFeature(false);
        apiSp.setFirstSetup(false);
        Router.toRegisterOrLoginA(this);
        finish();
    }

    /**
     * No injected fields, so no component is built.
     */
    @Override protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        ButterKnife.bind(this);
        initData();
        initViewpager();
        initDot();
        updateTextAndDot();
    }

    private void initViewpager() {
        GuideAdapter guideAdapter = new GuideAdapter();
        splashViewpager.setAdapter(guideAdapter);
        splashViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset,
                int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                updateTextAndDot();
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化三个子View
     */
    private void initData() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View GuideOne = layoutInflater.inflate(R.layout.guide_one, null);
        View GuideTwo = layoutInflater.inflate(R.layout.guide_two, null);
        View GuideThree = layoutInflater.inflate(R.layout.guide_three, null);

        listView = new ArrayList<>();
        // Insertion order sets page order: position 0 shows guide_three and position 2 shows
        // guide_one.
        listView.add(GuideThree);
        listView.add(GuideTwo);
        listView.add(GuideOne);
    }

    private void initDot() {
        for (int i = 0; i < listView.size(); i++) {
            View view = new View(this);
            LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(16, 16);
            // Only dots after the first get a left gap, so n dots span 16n + 22(n-1) px; for 3
            // dots that is 92 px.
            if (i != 0) params.leftMargin = 22;
            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.dot_blue);
            llDot.addView(view);
        }
    }

    private void updateTextAndDot() {
        // Dot i stands for page i, so exactly one dot turns orange and the rest revert to blue.
        int currentPagerTag = splashViewpager.getCurrentItem();
        for (int i = 0; i < listView.size(); i++) {
            View view = llDot.getChildAt(i);
            view.setBackgroundResource(
                i == currentPagerTag ? R.drawable.dot_orange : R.drawable.dot_blue);
        }
    }

    class GuideAdapter extends PagerAdapter {
        @Override public int getCount() {
            return listView.size();
        }

        /**
         * Each item object is the page view itself, as returned by instantiateItem.
         */
        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes by position from listView rather than through object; both refer to the same
            // view.
            container.removeView(listView.get(position));
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            container.addView(listView.get(position));
            return listView.get(position);
        }
    }
}
