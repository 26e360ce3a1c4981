/*
 * Base for the search tab pagers, where the page count and titles come from tabNames and getItem
 * defers to getItemFragment. Subclasses supply both the names and the fragments.
 */
package com.soltabex.iranshao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class SearchTabPagerAdapter extends FragmentPagerAdapter{

    protected CharSequence[] tabNames;

    public SearchTabPagerAdapter(FragmentManager fm) {
        super(fm);
        // Runs from the superclass constructor, before a subclass's own field initializers, so
        // initTabNames implementations must not read subclass fields.
        initTabNames();
    }

    public abstract void initTabNames();

    @Override
    public Fragment getItem(int position) {
        return getItemFragment(position);
    }

    public abstract Fragment getItemFragment(int position);

    @Override
    public int getCount() {
        // With no names assigned the pager shows zero pages.
        return tabNames == null ? 0 : tabNames.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames[position];
    }

}
