/*
 * Pages a caller-supplied list of fragments in a ViewPager, one page per element, in list order.
 */
package com.soltabex.iranshao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a topic's communication tabs, one fragment each, in list order.
 */
public class CommunicationViewpagerAdapter extends FragmentPagerAdapter {
    /**
     * This is the caller's own list, not a copy, and getCount reads its size on every call. The
     * pager must be told of any change through notifyDataSetChanged.
     */
    private final List<Fragment> fragments;

    public CommunicationViewpagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
