/*
 * Builds the feed tab. onCreateView inflates and binds the layout, then onViewCreated creates the
 * three child pages, hands them to the ViewPager through the child fragment manager, adds one tab
 * per title and links tabs and pager both ways. The find-friend button goes through login first.
 * onResume and onPause bracket the page for Umeng analytics under the class name.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.adapter.CommunicationViewpagerAdapter;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.TrackWithRunnable;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity's Feed tab (TAB_INDEX_FEED): pages for the following timeline, the race feeds and
 * the topics. The pages take their presenters from MainActivity and load when first shown.
 */
public class FragmentCommunication extends BaseRefreshF {
    @BindView(R.id.sliding_tabs) TabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewPager;

    /**
     * Titles pair by index with the pages added in onViewCreated, so adding or reordering a page
     * needs the same change here.
     */
    private static final String[] TITLES = {"关注", "赛事", "话题"};

    /**
     * Login-gated; 272 brings a fresh login back to this tab.
     */
    @OnClick(R.id.find_friend)
    void findFriend() {
        // Throws ClassCastException if the host is any activity other than MainActivity; the
        // lambda keeps this reference for the later find-friend step.
        MainActivity activity = (MainActivity) getActivity();
        Router.toRegisterOrLoginA(activity, new TrackWithRunnable(272, "app_activity_page_login",
                () -> Router.toFindFriendA(activity)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_communication_f, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FollowingPersonDynamicF());
        fragments.add(new FragmentRaceFeed());
        fragments.add(new TopicListF());
        // Child manager: the pages live and die with this tab.
        viewPager.setAdapter(new CommunicationViewpagerAdapter(getChildFragmentManager(), fragments));
        // A limit equal to the page count keeps all three pages alive once created, so switching
        // tabs does not tear any page down.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Tabs are added by hand rather than taken from the adapter, which is why the two
        // listeners below keep tab and page in step.
        for (String title : TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // Swipes move the tab indicator; the next line makes tab taps move the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FragmentCommunication");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FragmentCommunication");
    }
}
