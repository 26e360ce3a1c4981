/*
 * Shows two friend lists as tabbed pages in a ViewPager; the tab strip follows the pager and takes
 * its titles from the adapter. The nested static adapter creates the registered-user list for page
 * 0 and the unregistered-user list for any other page, and its titles array sets how many pages
 * there are. Analytics page timing brackets onResume and onPause, and the toolbar home button
 * finishes the activity.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.fragment.SocietyRegisterUserListfromWeiboF;
import com.soltabex.iranshao.fragment.SocietyUnRegisterUserListfromWeiboF;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * The user's Weibo friends, opened from FindFriendA after the Weibo authorisation: one page of
 * those already registered (follow / unfollow), one of those to invite. Each page injects itself
 * through WeiboFriendComponent.
 */
public class WeiboFriendA extends BaseA {

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WeiboFriendA");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WeiboFriendA");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weibo_friend_a);
        AppBarUtil.initAppBar(this, "微博好友");
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        // setupWithViewPager builds one tab per adapter page, each titled by getPageTitle.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    static class PagerAdapter extends FragmentPagerAdapter {
        /**
         * Tab titles in page order. The array's length is the page count, so a third title would
         * need a matching case in getItem.
         */
        private final String[] titles = {"已加入的好友", "邀请好友"};

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 is the registered list, and every other position is the invite list.
            // FragmentPagerAdapter calls this only when it does not already hold a fragment for
            // that position.
            return position == 0 ? SocietyRegisterUserListfromWeiboF.newInstance()
                    : SocietyUnRegisterUserListfromWeiboF.newInstance();
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position comes from the pager and runs from 0 to getCount() - 1, so it always falls
            // inside titles.
            return titles[position];
        }
    }
}
