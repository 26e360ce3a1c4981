/*
 * Builds the race search pager: three tabs (all, races, runners/numbers), each page being
 * HomeSearchF.newInstance with first argument 2 and the tab index.
 */
package com.soltabex.iranshao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.soltabex.iranshao.fragment.HomeSearchF;

public class SearchRaceTabPagerAdapter extends SearchTabPagerAdapter {

    public SearchRaceTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void initTabNames() {
        tabNames = new CharSequence[] {"全部", "赛事", "选手/号码"};
    }

    @Override
    public Fragment getItemFragment(int position) {
        return HomeSearchF.newInstance(2, position);
    }
}
