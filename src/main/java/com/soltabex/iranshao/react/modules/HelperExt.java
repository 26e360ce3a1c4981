/*
 * React Native bridge module, exposed to JavaScript as "HelperExt", that reads launch values from
 * whichever native activity is in front and forwards user actions to it. Each method tests the
 * current activity with instanceof, then casts it. Getters resolve a promise with that activity's
 * value, or with an empty string, an empty map or 0 for any other activity, so JavaScript gets a
 * value rather than an error. Exceptions inside the try blocks reject the promise; methods without
 * a promise only print them. A null current activity fails every instanceof test, so it takes the
 * fallback path.
 */
package com.soltabex.iranshao.react.modules;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.soltabex.iranshao.react.activity.AlbumsA;
import com.soltabex.iranshao.react.activity.AlltestApplyA;
import com.soltabex.iranshao.react.activity.AlltestDetailA;
import com.soltabex.iranshao.react.activity.AlltestTotalReportsA;
import com.soltabex.iranshao.react.activity.AthleteActivity;
import com.soltabex.iranshao.react.activity.BaseReactActivity;
import com.soltabex.iranshao.react.activity.CertificateActivity;
import com.soltabex.iranshao.react.activity.FavoritesA;
import com.soltabex.iranshao.react.activity.InjuryPreventionA;
import com.soltabex.iranshao.react.activity.PhotoActivity;
import com.soltabex.iranshao.react.activity.PhotoDetailActivity;
import com.soltabex.iranshao.react.activity.RaceDetailA;
import com.soltabex.iranshao.react.activity.RaceHomeA;
import com.soltabex.iranshao.react.activity.SearchScorePhotoA;

public class HelperExt extends ReactContextBaseJavaModule {

    public HelperExt(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "HelperExt";
    }

    @ReactMethod
    public void getAlltestItemId(Promise promise) {
        try {
            // getCurrentActivity() is read again for the cast; the instanceof test just before it
            // is what lets the cast succeed.
            if (getCurrentActivity() instanceof AlltestDetailA) {
                promise.resolve(((AlltestDetailA) getCurrentActivity()).getAlltestItemId());
            } else {
                promise.resolve("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception's message is passed as the rejection code, so an exception without a
            // message rejects with a null code.
            promise.reject(e.getMessage(), e);
        }
    }

    @ReactMethod
    public void getAlltestItem(Promise promise) {
        try {
            if (getCurrentActivity() instanceof AlltestApplyA) {
                promise.resolve(((AlltestApplyA) getCurrentActivity()).getAlltestItem());
            } else {
                promise.resolve(Arguments.createMap());
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage(), e);
        }
    }

    @ReactMethod
    public void getAlltestTotalReport(Promise promise) {
        try {
            if (getCurrentActivity() instanceof AlltestTotalReportsA) {
                promise.resolve(((AlltestTotalReportsA) getCurrentActivity()).getAlltestTotalReportId());
            } else {
                promise.resolve("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage(), e);
        }
    }

    @ReactMethod
    public void getSearchScorePhotoId(Promise promise) {
        try {
            if (getCurrentActivity() instanceof SearchScorePhotoA) {
                promise.resolve(((SearchScorePhotoA) getCurrentActivity()).getSearchScorePhotoId());
            } else {
                promise.resolve("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage(), e);
        }
    }

    @ReactMethod
    public void getSearchScorePhotoTitle(Promise promise) {
        try {
            if (getCurrentActivity() instanceof SearchScorePhotoA) {
                promise.resolve(((SearchScorePhotoA) getCurrentActivity()).getSearchScorePhotoTitle());
            } else {
                promise.resolve("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage(), e);
        }
    }

    /**
     * Answers through a Callback rather than a Promise, and has no try block, so an exception from
     * getPageIndex is not caught here. The callback always receives a map with the key "index";
     * for example, {index: 0} when any other screen is in front.
     */
    @ReactMethod
    public void getInjuryPageIndex(Callback callback) {
        WritableMap params = Arguments.createMap();
        if (getCurrentActivity() instanceof InjuryPreventionA) {
            params.putInt("index", ((InjuryPreventionA) getCurrentActivity()).getPageIndex());
        } else {
            params.putInt("index", 0);
        }
        callback.invoke(params);
    }

    @ReactMethod
    public void getRaceHomeID(Promise promise) {
        try {
            if (getCurrentActivity() instanceof RaceHomeA) {
                promise.resolve(((RaceHomeA) getCurrentActivity()).getRaceHomeID());
            } else {
                promise.resolve("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage(), e);
        }
    }

    /**
     * Like getRaceHomeID, this falls back to an empty string for other activities.
     */
    @ReactMethod
    public void getRaceHomeChildId(Promise promise) {
        try {
            if (getCurrentActivity() instanceof RaceHomeA) {
                promise.resolve(((RaceHomeA) getCurrentActivity()).getRaceChildId());
            } else {
                promise.resolve("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage(), e);
        }
    }

    @ReactMethod
    public void getRaceTabType(Promise promise) {
        try {
            if (getCurrentActivity() instanceof RaceHomeA) {
                promise.resolve(((RaceHomeA) getCurrentActivity()).getTabType());
            } else {
                promise.resolve("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage(), e);
        }
    }

    /**
     * Bundles the three RaceHomeA values into one map with the keys raceHomeId, raceChildId and
     * raceTabType. Any other activity yields an empty map, so the keys are absent rather than
     * empty strings.
     */
    @ReactMethod
    public void getRaceHomeParams(Promise promise) {
        try {
            if (getCurrentActivity() instanceof RaceHomeA) {
                WritableMap params = Arguments.createMap();
                params.putString("raceHomeId", ((RaceHomeA) getCurrentActivity()).getRaceHomeID());
                params.putString("raceChildId", ((RaceHomeA) getCurrentActivity()).getRaceChildId());
                params.putString("raceTabType", ((RaceHomeA) getCurrentActivity()).getTabType());
                promise.resolve(params);
            } else {
                promise.resolve(Arguments.createMap());
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage(), e);
        }
    }

    @ReactMethod
    public void getRaceTabIndex(Promise promise) {
        try {
            if (getCurrentActivity() instanceof RaceHomeA) {
                // Maps the tab type to an index: "photos" gives 1 and every other type gives 0.
                // equals is called on getTabType()'s result, so a null tab type throws and rejects
                // the promise.
                if (((RaceHomeA) getCurrentActivity()).getTabType().equals("photos")) {
                    promise.resolve(1);
                } else {
                    promise.resolve(0);
                }
            } else {
                // Non-race screens report index 0, the same as a non-photos tab.
                promise.resolve(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage(), e);
        }
    }

    /**
     * Forwards the download to PhotoActivity, PhotoDetailActivity or CertificateActivity only.
     * Exceptions are just printed, because there is no promise to report them through.
     */
    @ReactMethod
    public void downLoadPhoto(ReadableMap imageUrs) {
        try {
            if (getCurrentActivity() instanceof PhotoActivity) {
                PhotoActivity activity = (PhotoActivity) getCurrentActivity();
                activity.downLoadPhoto(imageUrs);
            } else if (getCurrentActivity() instanceof PhotoDetailActivity) {
                PhotoDetailActivity activity = (PhotoDetailActivity) getCurrentActivity();
                activity.downLoadPhoto(imageUrs);
            } else if (getCurrentActivity() instanceof CertificateActivity) {
                CertificateActivity activity = (CertificateActivity) getCurrentActivity();
                activity.downLoadPhoto(imageUrs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void getCertUrl(Promise promise) {
        try {
            if (getCurrentActivity() instanceof CertificateActivity) {
                promise.resolve(((CertificateActivity) getCurrentActivity()).getCertUrl());
            } else {
                promise.resolve(Arguments.createMap());
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage(), e);
        }
    }

    /**
     * Opens the screen the map names through the React screen in front (BaseReactActivity.router).
     */
    @ReactMethod
    public void router(ReadableMap map) {
        // Has no try block, so an exception from router leaves this call uncaught. If the activity
        // in front is not a BaseReactActivity, the map is dropped.
        if (getCurrentActivity() instanceof BaseReactActivity) {
            ((BaseReactActivity) getCurrentActivity()).router(map);
        }
    }

    /**
     * Does nothing unless the current activity is a FavoritesA.
     */
    @ReactMethod
    public void favorite(ReadableMap params) {
        if (getCurrentActivity() instanceof FavoritesA) {
            FavoritesA activity = (FavoritesA) getCurrentActivity();
            activity.favorite(params);
        }
    }

    @ReactMethod
    public void getPhotoInitArgs(Promise promise) {
        try {
            if (getCurrentActivity() instanceof PhotoActivity) {
                promise.resolve(((PhotoActivity) getCurrentActivity()).getInitArgs());
            } else {
                promise.resolve(Arguments.createMap());
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage(), e);
        }
    }

    @ReactMethod
    public void getPhotoDetialInitArgs(Promise promise) {
        try {
            if (getCurrentActivity() instanceof PhotoDetailActivity) {
                promise.resolve(((PhotoDetailActivity) getCurrentActivity()).getInitArgs());
            } else {
                promise.resolve(Arguments.createMap());
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage(), e);
        }
    }

    /**
     * Builds the map here from two AlbumsA getters, under the keys albumId and type, instead of
     * asking the activity for a ready-made map.
     */
    @ReactMethod
    public void getAlbumsInitArgs(Promise promise) {
        try {
            if (getCurrentActivity() instanceof AlbumsA) {
                WritableMap args = Arguments.createMap();
                args.putString("albumId", ((AlbumsA) getCurrentActivity()).getAlbumId());
                args.putString("type", ((AlbumsA) getCurrentActivity()).getType());
                promise.resolve(args);
            } else {
                promise.resolve(Arguments.createMap());
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage(), e);
        }
    }

    @ReactMethod
    public void getAthleteParams(Promise promise) {
        try {
            if (getCurrentActivity() instanceof AthleteActivity) {
                promise.resolve(((AthleteActivity) getCurrentActivity()).getInitArgs());
            } else {
                promise.resolve(Arguments.createMap());
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage(), e);
        }
    }

    @ReactMethod
    public void takeSnapShot(ReadableMap athlete) {
        try {
            if (getCurrentActivity() instanceof AthleteActivity) {
                AthleteActivity activity = (AthleteActivity) getCurrentActivity();
                activity.takeSnapShot(athlete);
            } else if (getCurrentActivity() instanceof CertificateActivity) {
                CertificateActivity activity = (CertificateActivity) getCurrentActivity();
                activity.takeSnapShot(athlete);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void routerToThirdPartMap(ReadableMap params) {
        try {
            if (getCurrentActivity() instanceof RaceDetailA) {
                RaceDetailA activity = (RaceDetailA) getCurrentActivity();
                activity.showbottomSheetDialog(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void getRaceId(Promise promise) {
        try {
            if (getCurrentActivity() instanceof RaceDetailA) {
               promise.resolve(((RaceDetailA) getCurrentActivity()).getRaceId());
            } else {
                promise.resolve("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage(), e);
        }
    }

    @ReactMethod
    public void addReminderToCalendar(ReadableMap params) {
        try {
            if (getCurrentActivity() instanceof RaceDetailA) {
                RaceDetailA activity = (RaceDetailA) getCurrentActivity();
                activity.saveCalender(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
