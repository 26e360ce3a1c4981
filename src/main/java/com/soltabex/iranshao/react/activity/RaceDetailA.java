/*
 * Hosts the "raceDetail" React Native screen for one race and carries out the native actions that
 * screen needs: relaying participation updates, offering map navigation, sharing and prefilling a
 * calendar entry. Dependencies are injected in setupActivityComponent, and mSharePresenter must
 * already be set when onCreate calls it after super.onCreate. onCreate reads the race id, binds
 * the presenter and registers with the default EventBus, and onDestroy unregisters. onNewIntent
 * replaces the id, so getRaceId returns the id from the most recent launch.
 */
package com.soltabex.iranshao.react.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.customviews.MapDialog;
import com.soltabex.iranshao.events.ParticipationEvent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.repository.Repository;
import com.soltabex.iranshao.rest.utils.MyLogger;
import com.soltabex.iranshao.utils.ToastUtils;

import java.util.Calendar;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RaceDetailA extends BaseReactActivity {
    @Inject
    Repository repository;
    @Inject
    SharePresenter mSharePresenter;

    /**
     * Race id from the launching intent. It is null when the extra is absent, and onNewIntent
     * overwrites it.
     */
    private String id;
    /**
     * Extra key read by both onCreate and onNewIntent, so a launcher must put the id under this
     * same key.
     */
    public static String INTENT_KEY_RACE_ID = "id";


    @Override
    Repository getRepository() {
        return repository;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the presenter before any share call can reach sharePage, which relies on it to
        // show the dialog.
        mSharePresenter.bindActivity(this);
        id = getIntent().getStringExtra(INTENT_KEY_RACE_ID);
        // Registration pairs with the unregister in onDestroy. Without that pair the bus keeps a
        // reference to this destroyed activity and keeps delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With the default thread mode, EventBus calls this on the thread that posted the event. It
     * wraps the event content under the key "content" and sends it to the JavaScript side as
     * "RaceDetailBottomToolbarUpdate" through the current React context.
     */
    @Subscribe
    public void onParticipationChange(ParticipationEvent event) {
        String content = event.getContent();
        WritableMap map = Arguments.createMap();
        map.putString("content", content);
        MyLogger.log().i("content->" + content);
        sendEvent(getReactContext(), "RaceDetailBottomToolbarUpdate", map);
    }

    @Override
    void setupActivityComponent() {
        // Casts the application context to MainApplication to reach the shared app component. Any
        // other Application class makes this cast throw ClassCastException.
        DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((MainApplication) getApplicationContext()).getAppComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        // Must match the name under which the JavaScript bundle registers this screen.
        return "raceDetail";
    }

    public String getRaceId() {
        return id;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the id field changes. setIntent is not called, so getIntent still returns the first
        // intent, and a new intent without the extra sets id to null.
        this.id = intent.getStringExtra(INTENT_KEY_RACE_ID);
    }

    /**
     * Reads "location" and checks which of the two map packages is installed. The dialog shows
     * only when at least one is present, and it receives the flags in the order isBaiduPkg,
     * isAliPkg. If neither package is installed, only a toast appears.
     */
    public void showbottomSheetDialog(ReadableMap readableMap) {
        String location = readableMap.getString("location");
        boolean isAliPkg = isMapInstalled("com.autonavi.minimap");
        boolean isBaiduPkg = isMapInstalled("com.baidu.BaiduMap");
        if (isAliPkg || isBaiduPkg) {
            //地图应用至少有一个已安装，则显示
            MapDialog mapDialog = new MapDialog(RaceDetailA.this, isBaiduPkg, isAliPkg);
            mapDialog.setOnMapClickListener(new MapDialog.BottomMapListener() {

                @Override
                public void onBaidu() {
                    // Both navigation callbacks pass the same location string. Neither one
                    // dismisses the dialog itself.
                    goToBaiduNaviActivity(RaceDetailA.this, location);
                }

                @Override
                public void onAli() {
                    goToAliNaviActivity(RaceDetailA.this, location);
                }

                @Override
                public void onCancle() {
                    // Cancel only closes the dialog and starts no navigation.
                    mapDialog.dismiss();
                }
            });
            mapDialog.show();
        } else {
            ToastUtils.show(this, "没有安装任何地图应用");
        }

    }

    public boolean isMapInstalled(String packageName) {
        // A package counts as installed when the package manager knows it.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Unlike goToAliNaviActivity, this intent has no action and no package, so only its data URI
     * decides which activity handles it.
     */
    public void goToBaiduNaviActivity(Context context, String latlng) {
        try {
            Intent intent = new Intent();
            // The location goes into the URI encoded. Any exception from the launch, such as no
            // matching handler, is only printed.
            intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=" + Uri.encode(latlng) + "&mode=driving&sy=3&index=0&target=1"));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goToAliNaviActivity(Context context, String latlng) {
        try {
            // Uses ACTION_VIEW with the location URI-encoded as the keyword.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword=" + Uri.encode(latlng) + "&style=2"));
            // Pinning the package means only that app can take the intent. If it is absent, the
            // resulting exception is caught below and only printed.
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void share(ReadableMap readableMap) {
        // Pulls four string fields from the JavaScript map and passes them on in the order
        // sharePage expects.
        sharePage(readableMap.getString("title"), readableMap.getString("desc"), readableMap.getString("url"), readableMap.getString("cover"));
    }

    private void sharePage(String title, String desc, String url, String cover) {
        // A null or empty cover is replaced with the fixed default image, so the dialog always
        // gets a cover URL.
        if (TextUtils.isEmpty(cover)) {
            cover = "http://pic2.cdn.example/photo/image/not8u3j0n0dchevkz2qw2waa0w9jdlafu3b7ki3x.png";
        }
        // The title fills two argument slots of showDialogDiff.
        mSharePresenter.showDialogDiff("common", cover, desc, url, title, title, false, null);
    }

    private static String CALANDER_URL = "content://com.android.calendar/calendars";
    private static String CALANDER_EVENT_URL = "content://com.android.calendar/events";
    private static String CALANDER_REMIDER_URL = "content://com.android.calendar/reminders";

    /**
     * Integer.parseInt throws NumberFormatException if year, month or day is missing or not
     * numeric. ACTION_INSERT only opens the calendar app's editor with these values filled in, and
     * the user decides whether to save.
     */
    public void saveCalender(ReadableMap map) {
        int year = Integer.parseInt(map.getString("year"));
        int month = Integer.parseInt(map.getString("month"));
        int day = Integer.parseInt(map.getString("day"));
        Intent calender = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so the month from JavaScript is reduced by one: for
        // example, "5" becomes Calendar.MAY. Seconds and milliseconds keep their values from
        // getInstance, because this set call does not reset them.
        cal.set(year, month - 1, day - 1, 12, 1);
        long startTime = cal.getTimeInMillis();
        // Reuses the same date with 12:30, so the end time is 29 minutes after the 12:01 start.
        cal.set(year, month - 1, day - 1, 12, 30);
        long endTime = cal.getTimeInMillis();
        calender.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime);
        calender.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        // Attendees inherits the event column names, so these keys are the same title, location
        // and description fields used by Events.
        calender.putExtra(CalendarContract.Attendees.TITLE, map.getString("title"));
        calender.putExtra(CalendarContract.Attendees.EVENT_LOCATION, map.getString("location"));
        calender.putExtra(CalendarContract.Attendees.DESCRIPTION, "比赛提醒");
        calender.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, "allDay");
        startActivity(calender);
    }

}
