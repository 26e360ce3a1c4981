/*
 * Hosts the React Native favorites screen and lets it remove favorites through
 * VoteUpDownPresenter. The activity stays registered with the default EventBus from onCreate to
 * onDestroy. While registered, it turns each FavoriteStateEvent into an ArticleWebViewOnDestroy
 * event for JavaScript that carries the id and a boolean state.
 */
package com.soltabex.iranshao.react.activity;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.events.FavoriteStateEvent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.repository.Repository;
import com.soltabex.iranshao.rest.utils.MyLogger;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FavoritesA extends BaseReactActivity {

    @Inject
    Repository repository;
    @Inject
    VoteUpDownPresenter voteUpDownPresenter;

    @Override
    protected String getMainComponentName() {
        return "favorites";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so injection is complete before any event can arrive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity and keeps EventBus
        // from holding a reference to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    void setupActivityComponent() {
        DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((MainApplication) getApplicationContext()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    Repository getRepository() {
        return repository;
    }

    @Subscribe
    public void onFavoriteStateChange(FavoriteStateEvent event){
        // articleState is true when the count is zero or more: a count of 0 or 2 sends true, and
        // -1 sends false. The id is sent under the url key.
        int count = event.getStateCount();
        String id = event.getId();
        WritableMap writableMap = Arguments.createMap();
        writableMap.putBoolean("articleState", count>=0);
        writableMap.putString("url", id);
        MyLogger.log().i("count->" + count);
        // If no React context is available yet, sendEvent drops this event.
        sendEvent(getReactContext(), "ArticleWebViewOnDestroy", writableMap);
    }

    public void favorite(ReadableMap map) {
        String type = map.getString("type");
        String favoriteId = map.getString("favoriteId");
        String favoriteType = map.getString("favoriteType");
        // The unFavorite type calls the presenter with the favoriteId and favoriteType read from
        // the map.
        if ("unFavorite".equals(type)) {
            voteUpDownPresenter.unFavourite(favoriteId, favoriteType);
        } else if ("favorite".equals(type)) {

        }
    }
}
