/*
 * Sets up the shared search screen for the race context. After injection, the presenter is
 * configured through configRace and the pager uses the race tab adapter. The hint names
 * race-related search targets. Unlike the home screen, its click listener does nothing on search
 * or clear.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.adapter.SearchRaceTabPagerAdapter;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerSearchBaseComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.mvp.presenters.SearchBasePresenter;

import javax.inject.Inject;

public class SearchRaceA extends SearchBaseA {

    /**
     * Filled by the component's inject call in setupActivityComponent, so configPresenter throws a
     * NullPointerException if it runs before injection.
     */
    @Inject SearchBasePresenter presenter;

    private EventClickListener eventClickListener;

    @Override
    public void configPresenter() {
        presenter.configRace();
    }

    @Override
    public void configPagerAdapter() {
        viewpagerAdapter = new SearchRaceTabPagerAdapter(getSupportFragmentManager());
    }

    @Override
    public SearchBasePresenter getBasePresenter() {
        return this.presenter;
    }

    @Override
    public String getSearchHint() {
        return "搜索赛事、地区、选手、参赛号码";
    }

    @Override
    public EventClickListener getOnEventClick() {
        if (eventClickListener == null) {
            // Created once and cached; both callbacks have empty bodies, so search and clear
            // clicks here send no tracking events.
            eventClickListener = new EventClickListener() {

                @Override
                public void onSearchClick() {

                }

                @Override
                public void onClearClick() {

                }
            };
        }
        return eventClickListener;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchBaseComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }
}
