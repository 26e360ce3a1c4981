/*
 * Provides the shared base for React Native screens that use an injected Repository. Subclasses
 * inject their dependencies in setupActivityComponent and return the repository from
 * getRepository. The public methods take or return React Native bridge maps. router reads a toPage
 * key, and for web views a type key, then passes the other entries to Router or starts an activity
 * directly. The info getters build WritableMaps from the repository, and sendEvent with
 * getReactContext pushes events to JavaScript through the device event emitter.
 */
package com.soltabex.iranshao.react.activity;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.repository.Repository;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.TrackWithRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseReactActivity extends ReactActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first and setupActivityComponent right after it, so a subclass's
        // injected fields are set once its call to super.onCreate returns; subclasses must read
        // injected fields only after that call.
        super.onCreate(savedInstanceState);
        setupActivityComponent();
    }

    /**
     * Subclasses build their dependency component here and inject themselves into it; it runs once
     * per onCreate.
     */
    abstract void setupActivityComponent();

    /**
     * The getters below treat a null result as no data and return an empty map.
     */
    abstract Repository getRepository();

    /**
     * Dispatches on the toPage string. A null toPage, or a value that matches no branch, fails
     * every equals check and does nothing. Each branch reads only the keys it needs from the map.
     */
    public void router(ReadableMap map) {
        String toPage = map.getString("toPage");
        if ("AlltestDetail".equals(toPage)) {
            String id = map.getString("id");
            Router.toAlltestDetailA(this, id);
        } else if ("userPage".equals(toPage)) {
            String slug = map.getString("slug");
            Router.toPersonalPageA(this, slug);
        } else if ("alltestApply".equals(toPage)) {
            Intent alltestApply = new Intent(this, AlltestApplyA.class);
            String id = map.getString("id");
            String title = map.getString("title");
            String cover = map.getString("cover");
            Router.toAlltestApplyA(this, id, title, cover);
        } else if ("alltestTotalReports".equals(toPage)) {
            // This branch starts the activity itself rather than through Router, passing the id
            // under the "id" extra.
            Intent i = new Intent(this, AlltestTotalReportsA.class);
            String id = map.getString("id");
            startActivity(i.putExtra("id", id));
        } else if ("webview".equals(toPage)) {
            String type = map.getString("type");
            if ("alltestReport".equals(type)) {
                String ulr = map.getString("url");
                String title = map.getString("title");
                String id = map.getString("id");
                String raceId = NetUtils.getRaceId(ulr);
                // For an alltestReport the link is the url entry, and refer and userSlug are empty
                // strings.
                Router.toWebViewA(this, WebViewConfig.builder().title(title).id(id).link(ulr).refer("").come4(153).readState("1").userSlug("").canShare(false).build());
            } else if ("alltestContent".equals(type)) {
                String title = map.getString("title");
                String link = map.getString("content");
                String id = map.getString("id");
                String replyCount = map.getString("replyCount");
                // Here the link comes from the content entry, and replyCount is carried in the
                // config's userSlug field.
                Router.toWebViewA(this, WebViewConfig.builder().title(title).id(id).link(link).refer("alltestContent").come4(153).readState("1").userSlug(replyCount).canShare(false).build());
            } else if ("racePhoto".equals(type)) {
                String title = map.getString("title");
                String url = map.getString("url");
                Router.toWebViewA(this, WebViewConfig.builder().title(title).id("").link(url).refer("racePhoto").come4(153).readState("1").userSlug("").canShare(false).build());
            } else if ("raceResult".equals(type) || "recentRaceStatuses".equals(type) || "raceResultStatuses".equals(type) || "search".equals(type) || "raceAlbums".equals(type)) {
                String title = map.getString("title");
                String url = map.getString("url");
                // Five types share this branch, and the type string itself becomes refer: type
                // "search" opens url with refer "search". Only search also records a tracking
                // event, after the web view is requested.
                Router.toWebViewA(this, WebViewConfig.builder().title(title).id("").link(url).refer(type).come4(153).readState("1").userSlug("").canShare(false).build());
                if ("search".equals(type)) {
                    SensorUtils.track(this, "app_resultsClaim_search_click");
                }
            } else if ("searchScorePhoto".equals(type)) {
                String title = map.getString("title");
                String url = map.getString("url");
                Router.toWebViewA(this, WebViewConfig.builder().title(title).id("").link(url).refer(type).come4(153).readState("1").userSlug("").canShare(false).build());
            } else if ("searchHome".equals(type)) {
                String title = map.getString("title");
                String url = map.getString("url");
                String raceId = NetUtils.getRaceId(url);
                Router.toWebViewA(this, WebViewConfig.builder().title(title).id("").link(url).refer(type).come4(153).readState("1").userSlug("").canShare(false).build());
            } else if ("searchRace".equals(type)) {
                String title = map.getString("title");
                String url = map.getString("url");
                String raceId = NetUtils.getRaceId(url);
                Router.toWebViewA(this, WebViewConfig.builder().title(title).id("").link(url).refer(type).come4(153).readState("1").userSlug("").canShare(false).build());
            } else if ("favorites".equals(type)) {
                String url = map.getString("url");
                String favoriteId = map.getString("favoriteId");
                String favoriteType = map.getString("favoriteType");
                // favoriteId becomes the config id and favoriteType becomes refer, with an empty
                // title.
                Router.toWebViewA(this, WebViewConfig.builder().title("").id(favoriteId).link(url).refer(favoriteType).come4(153).readState("1").userSlug("").canShare(false).build());
            } else if ("raceReview".equals(type)) {
                String url = map.getString("url");
                Router.toWebViewA(this, WebViewConfig.builder().title("").id("").link(url).refer(type).come4(153).readState("1").userSlug("").canShare(false).build());
            } else if ("raceDetail".equals(type) || "raceChildDetail".equals(type)) {
                String url = map.getString("url");
                Router.toWebViewA(this, WebViewConfig.builder().title("").id("").link(url).refer(type).come4(153).readState("1").userSlug("").canShare(false).build());
            }
        } else if ("login".equals(toPage)) {
            // The login dialog gets a TrackWithRunnable with code 310 and a runnable that does
            // nothing.
            Router.toLoginDialog(this, new TrackWithRunnable(310, "", () -> {
            }));
        } else if ("alltestFinished".equals(toPage)) {
            Router.toAllTestFinished(this);
        } else if ("commondReply".equals(toPage)) {
            String id = map.getString("id");
            String type = map.getString("type");
            // Opens the reply screen with the same value 153 used for web views, and null as the
            // last argument.
            Router.toCommonReplyA(this, 153, type, id, false, null);
        } else if ("recentRaceStatuses".equals(toPage)) {
            Router.toRecentStatusA(this);
        } else if ("racePhoto".equals(toPage)) {
            Router.toRacePhotoA(this);
        } else if ("RaceHome".equals(toPage)) {
            String id = map.getString("id");
            String childID = map.getString("childID");
            String selectIndex = map.getString("selectIndex");
            Router.toRaceHomeA(this, id, childID, selectIndex);
        } else if ("searchRaceScorePhoto".equals(toPage)) {
            Router.toSearchRaceScorePhotoA(this);
        } else if ("searchScorePhoto".equals(toPage)) {
            String id = map.getString("id");
            String title = map.getString("title");
            Router.toSearchScorePhotoA(this, id, title);
        } else if ("photo".equals(toPage)) {
            String albumId = map.getString("albumId");
            String imageToken = map.getString("imageToken");
            Router.toPhotoActivity(this, albumId, imageToken);
        } else if ("albums".equals(toPage)) {
            String albumId = map.getString("albumId");
            String type = map.getString("type");
            Router.toAlbumActivity(this, albumId, type);
        } else if ("tokenInvalid".equals(toPage)) {
            // Opens no page; instead passes a Throwable whose message reads HTTP 401 Unauthorized
            // to the shared exception handler.
            ExceptionsHelper.getInstance().handler(this, new Throwable("HTTP 401 Unauthorized"));
        } else if ("athlete".equals(toPage)) {
            String id = map.getString("id");
            String type = map.getString("type");
            Router.toAthleteActivity(this, id, type);
        } else if ("photoDetail".equals(toPage)) {
            String token = map.getString("token");
            Router.toPhotoDetailActivity(this, token);
        } else if ("certificate".equals(toPage)) {
            // All nine certificate fields are read as strings and passed in this order. Their key
            // names match the intent keys that CertificateActivity reads.
            String url = map.getString("url");
            String raceName = map.getString("raceName");
            String athleteName = map.getString("athleteName");
            String athleteNumber = map.getString("athleteNumber");
            String gender = map.getString("gender");
            String group = map.getString("group");
            String photoNumber = map.getString("photoNumber");
            String result = map.getString("result");
            String year = map.getString("year");
            Router.toCertificateActivity(this, url, raceName, athleteName, athleteNumber, gender, group, photoNumber, result, year);
        }
    }

    /**
     * Returns slug and token only when a repository is present, otherwise an empty map, so callers
     * must handle missing keys.
     */
    public WritableMap getUserInfo() {
        WritableMap writableMap = Arguments.createMap();
        if (getRepository() != null) {
            writableMap.putString("slug", getRepository().getUserSlug());
            writableMap.putString("token", getRepository().getAccessToken());
        }
        return writableMap;
    }

    /**
     * Both header entries are added only when the repository exists. Accept is fixed, while
     * UserAgent comes from the repository.
     */
    public WritableMap getHeader() {
        WritableMap writableMap = Arguments.createMap();
        if (getRepository() != null) {
            writableMap.putString("Accept", "application/json");
            writableMap.putString("UserAgent", getRepository().getHeaderUserAgent());
        }
        return writableMap;
    }

    /**
     * When the repository is null the map has no isDebug key at all, rather than a false value.
     */
    public WritableMap isDebug() {
        WritableMap writableMap = Arguments.createMap();
        if (getRepository() != null) {
            writableMap.putBoolean("isDebug", getRepository().getAppDevFlag());
        }
        return writableMap;
    }

    /**
     * The cast requires the application class to be MainApplication. getCurrentReactContext
     * returns null until the React instance has a context.
     */
    protected ReactContext getReactContext() {
        MainApplication mainApplication = ((MainApplication) getApplication());
        ReactInstanceManager reactInstanceManager = mainApplication.getReactNativeHost().getReactInstanceManager();
        ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
        return reactContext;
    }

    /**
     * A null context makes this a silent no-op, so events sent before the React context exists are
     * dropped rather than queued.
     */
    protected void sendEvent(ReactContext reactContext,
                             String eventName,
                             WritableMap params) {
        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
        }
    }

    /**
     * Copies every map entry into a JSONObject, reading each value with getString, then tracks
     * eventName with it. If put throws JSONException, the stack trace is printed and no event is
     * tracked.
     */
    public void trackWithParams(String eventName, ReadableMap map) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (ReadableMapKeySetIterator iterator = map.keySetIterator(); iterator.hasNextKey(); ) {
                String key = iterator.nextKey();
                String value = map.getString(key);
                jsonObject.put(key, value);
            }
            SensorUtils.track(this, eventName, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null event names are ignored rather than passed to SensorUtils.
     */
    public void track(String eventName) {
        if (eventName != null) {
            SensorUtils.track(this, eventName);
        }
    }
}
