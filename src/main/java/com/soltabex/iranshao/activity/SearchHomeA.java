/*
 * Sets up the shared search screen for the home context. After setupActivityComponent injects the
 * presenter, the overrides give the base class four things: a home-configured presenter, the home
 * tab pager adapter, a hint naming the searchable categories, and a click listener. The listener
 * reports search confirmations and history clears through SensorUtils under home-specific event
 * names.
 */
package com.soltabex.iranshao.activity;

import com.soltabex.iranshao.adapter.SearchHomeTabPagerAdapter;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerSearchBaseComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.mvp.presenters.SearchBasePresenter;
import com.soltabex.iranshao.utils.SensorUtils;

import javax.inject.Inject;

/**
 * 搜索首页
 */
public class SearchHomeA extends SearchBaseA {

    /**
     * Assigned by the component's inject call in setupActivityComponent and null before that, so
     * configPresenter and getBasePresenter work only after injection.
     */
    @Inject SearchBasePresenter presenter;

    private EventClickListener eventClickListener;

    @Override
    public void configPresenter() {
        presenter.configHome();
    }

    @Override
    public void configPagerAdapter() {
        viewpagerAdapter = new SearchHomeTabPagerAdapter(getSupportFragmentManager());
    }

    @Override
    public SearchBasePresenter getBasePresenter() {
        return this.presenter;
    }

    @Override
    public String getSearchHint() {
        return "搜索赛事、选手、资讯、原创";
    }

    @Override
    public EventClickListener getOnEventClick() {
        // The listener is created on first request and cached, so every later call returns the
        // same instance.
        if (eventClickListener == null) {
            eventClickListener = new EventClickListener() {

                @Override
                public void onSearchClick() {
                    SensorUtils.track(getThis(), "app_home_search_confirm");
                }

                @Override
                public void onClearClick() {
                    SensorUtils.track(getThis(), "app_home_search_clearhistory");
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
