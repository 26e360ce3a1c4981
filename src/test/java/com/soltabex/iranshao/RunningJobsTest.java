/*
 * Drives the app's running features end to end under Robolectric, from logging in and opening the
 * training calendar through to checking the runs the server stores for that user and what the
 * result screens show. A GPS run gets its position through fixes injected into the shadow
 * LocationManager. The LocationService the running screen binds is swapped for a newly built one
 * before every step that binds it again. Voice clips are collected, in the order they are
 * prepared, into a list by the media info provider installed before each test. The runs are paced
 * by real wall-clock waits, so durations are checked within bounds rather than exactly.
 */
package com.soltabex.iranshao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.soltabex.iranshao.activity.RunningA;
import com.soltabex.iranshao.activity.RunrecordGPSShowA;
import com.soltabex.iranshao.activity.TrainingA;
import com.soltabex.iranshao.services.LocationService;
import com.soltabex.iranshao.services.MonitorService;
import com.soltabex.iranshao.utils.RConst;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The running jobs: a GPS run fed through LocationManager, its result, recovery, settings, manual runs. */
@RunWith(RobolectricTestRunner.class)
public class RunningJobsTest {

    /**
     * Filled by the provider set in devices with every DataSource the shadow media player
     * prepares, duplicates included. JUnit makes a new test instance per test, so the list starts
     * empty for each one, and the GPS test compares it whole against its expected cues.
     */
    private final List<Object> played = new ArrayList<>();

    @Before
    public void devices() {
        // Granted on the shadow application, so the app's permission checks find location, storage
        // and phone-state access already given without any prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // every voice clip plays for 300 ms on the media player Robolectric simulates
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Recording happens before the answer is returned, so a clip that is prepared and then
            // fails still shows up in played.
            played.add(source);
            // The second argument is the preparation delay, set to zero so a clip is prepared at
            // once.
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
    }

    /**
     * Builds a GPS-provider fix with 5 m accuracy, stamped with the current time on both clocks,
     * and with a satellites count in its extras. The tests vary only that count: a 2-satellite fix
     * is expected to be dropped and a 6-, 7- or 8-satellite fix taken.
     */
    private static void fix(double lat, double lng, int satellites) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        // Elapsed-realtime nanos are set as well as the wall time, so code that reads either clock
        // sees a fix from the present moment.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Bundle extras = new Bundle();
        extras.putInt("satellites", satellites);
        l.setExtras(extras);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Delivers the fix to the listeners registered on the shadow manager, the same way a
        // device fix would reach them.
        shadowOf(lm).simulateLocation(l);
    }

    /**
     * A wall-clock pause built on AppRun.waitUntil, so whatever that helper does between its
     * checks keeps happening for the whole wait.
     */
    private static void sleep(long ms) {
        long end = System.currentTimeMillis() + ms;
        AppRun.waitUntil(() -> System.currentTimeMillis() >= end);
    }

    /**
     * Robolectric binds no service by itself: like Android, hand each bindService of LocationService a fresh
     * service created for the intent RunningPresenter sends (come4 0 on the running screen).
     */
    private static LocationService bound;

    /**
     * Builds a LocationService with the same come4 0 intent and registers the binder its onBind
     * returns for the LocationService component. The next bindService for that component then
     * connects to this instance. bound is updated to it, so checks on the foreground notification
     * look at the instance the screen actually holds. Tests call this before every action that
     * makes a screen bind again: opening a run, resuming it, recovering it, and coming back from
     * settings.
     */
    private static LocationService freshLocationService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationService.class).putExtra("come4", 0);
        // create() runs onCreate only; onStartCommand is not called here.
        LocationService service = Robolectric.buildService(LocationService.class, intent).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), LocationService.class), service.onBind(intent));
        bound = service;
        return service;
    }

    /**
     * Kept from the latest openRun so the recovery test can press the same calendar's new-GPS-run
     * button again after the first run screen is destroyed.
     */
    private static TrainingA training;

    /**
     * Logs in with the given phone number and a shared password, waits for the calendar pager,
     * registers a fresh LocationService and then starts a GPS run. The RunningA that AppRun.next
     * reports is returned. Each test passes its own number, so it works with an account whose run
     * list starts out as its own.
     */
    private static RunningA openRun(String phone) {
        MainActivity main = AppRun.logIn(phone, "runpass1");
        main.findViewById(R.id.ll_training).performClick();
        training = AppRun.next(TrainingA.class);
        // the calendar's day pages are set up a moment after the screen opens
        TrainingA t = training;
        AppRun.waitUntil(() -> ((android.support.v4.view.ViewPager) t.findViewById(R.id.list)).getAdapter() != null);
        // Registered before the click, because the running screen binds as soon as it opens.
        freshLocationService();
        training.findViewById(R.id.newGPS).performClick();
        return AppRun.next(RunningA.class);
    }

    /**
     * Throws if the view with that id is missing or is not a TextView, so a wrong id fails the
     * test at once.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Holds a finger on the stop button until the screen's own timer ends the run. */
    private static void holdStop(RunningA run) {
        android.view.View stop = run.findViewById(R.id.runStop);
        // The touch is only sent once the button is on screen, since a press on a hidden view
        // would not be handled as a stop.
        AppRun.waitUntil(() -> AppRun.onScreen(stop));
        // Only ACTION_DOWN is sent, with no UP, so the finger counts as still held.
        stop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Moves the main looper's clock on by 1100 ms, which runs any task the press scheduled
        // within that span without waiting in real time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    /** The user's runs as the stand-in server stores them. */
    private static com.google.gson.JsonArray serverRuns() {
        // Uses the access token the app saved at login, so the query returns that user's runs.
        String token = new com.soltabex.iranshao.rest.ApiSp(RuntimeEnvironment.getApplication()).getAccessToken();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(AppRun.server().url() + "api/v1/users/exercises?access_token=" + token).build()).execute()) {
            // Any body that is not a JSON object fails with an exception. If there is no exercises
            // member, null comes back.
            return new com.google.gson.JsonParser().parse(r.body().string()).getAsJsonObject().getAsJsonArray("exercises");
        } catch (java.io.IOException e) {
            // Network failure is turned into an AssertionError, so it fails the test instead of
            // having to be declared.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aGpsRunFedARouteIsUploadedAndShownWithoutItsPause() {
        RunningA run = openRun("13700066001");
        fix(31.2000, 121.4000, 6);
        sleep(1500);
        // The bound location service runs in the foreground, starts its keep-alive companion and
        // holds a wake lock while the screen is off
        assertEquals(508, shadowOf(bound).getLastForegroundNotificationId());
        // getNextStartedService takes the oldest started-service intent not yet consumed, so
        // MonitorService has to be the first service this test's app started.
        assertEquals(MonitorService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The null check comes first because no wake lock may have been created yet when polling
        // starts.
        AppRun.waitUntil(() -> org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock() != null
                && org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock().isHeld());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // No null check here, since the previous wait proved a wake lock exists.
        AppRun.waitUntil(() -> !org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock().isHeld());

        AppRun.tap(run.findViewById(R.id.startRun));
        // The clock only leaves zero once the count-down is over, so started is taken after the
        // run has really begun.
        AppRun.waitUntil(() -> !text(run, R.id.time).equals("00:00:00"));
        long started = System.currentTimeMillis();
        // running: the pause control shows and the start control no longer does
        List<String> running = AppRun.texts(run.getWindow().getDecorView());
        // The full list of on-screen texts is the failure message, which shows what the screen had
        // instead.
        assertTrue(running.toString(), running.contains("暂停") && !running.contains("开始"));
        sleep(1000);
        AppRun.tap(run.findViewById(R.id.pause));
        // paused and resumed mark off the 5 s interval that moving leaves out.
        long paused = System.currentTimeMillis();
        sleep(5000);
        // a fix from too few satellites is not taken; the next fix with enough of them is
        freshLocationService();
        long resumed = System.currentTimeMillis();
        AppRun.tap(run.findViewById(R.id.runResume));
        // 0.003 degrees of latitude is about 333 m north. The fix has only 2 satellites, so the
        // 7.5 s wait and the 0.00 check show it added no distance.
        fix(31.2030, 121.4000, 2);
        sleep(7500);
        assertEquals("0.00", text(run, R.id.distance));
        // 0.0015 degrees is about 167 m from the start. This 6-satellite fix should make the
        // distance read roughly 0.17.
        fix(31.2015, 121.4000, 6);
        AppRun.waitUntil(() -> !text(run, R.id.distance).equals("0.00"));
        // the six-satellite fix shows as the strongest level of the signal image
        android.graphics.drawable.Drawable signal = ((android.widget.ImageView) run.findViewById(R.id.gpsStrength)).getDrawable();
        // Both the level and a resolved current drawable are awaited, since the level may be set
        // before the image changes.
        AppRun.waitUntil(() -> signal.getLevel() == 4 && signal.getCurrent() != null);
        AppRun.tap(run.findViewById(R.id.pause));
        // Example: about 1000 ms before the pause, plus about 7500 ms and the wait for the strong
        // fix after resuming, gives moving of about 9 s. The 5 s pause is left out.
        long moving = (paused - started) + (System.currentTimeMillis() - resumed);
        holdStop(run);
        RunrecordGPSShowA result = AppRun.next(RunrecordGPSShowA.class);

        // Expected kilometres come from the same AMap line distance in metres, divided by 1000 and
        // formatted to two decimals, just like the stored value.
        double km = AMapUtils.calculateLineDistance(new LatLng(31.2000, 121.4000), new LatLng(31.2015, 121.4000)) / 1000;
        // get(0) relies on this account holding just the run made here.
        JsonObject stored = serverRuns().get(0).getAsJsonObject();
        assertEquals(String.format("%.2f", km), stored.get("distance").getAsString());
        String[] hms = stored.get("duration").getAsString().split(":");
        // Parses HH:MM:SS, so "00:00:09" gives 9 seconds.
        long secs = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
        // whole seconds, the start seen up to a tick late: the 5 s pause is not counted
        assertTrue(secs + " s run, " + moving + " ms moving", secs * 1000 >= moving - 2000 && secs * 1000 <= moving + 3000);
        assertTrue(stored.get("has_track").getAsBoolean());
        assertEquals(String.format("%.2f", km), text(result, R.id.map_distance));
        assertEquals(stored.get("duration").getAsString(), text(result, R.id.time));
        assertEquals(stored.get("pace").getAsString(), text(result, R.id.pace));
        // the voice cues: count-down, pause, resume, pause, finish, at RConst's raw ids
        List<DataSource> cues = new ArrayList<>();
        // RUN_PAUSE appears twice because the run is paused twice. List equality checks both the
        // count and the order of the cues.
        for (int id : new int[]{RConst.START321, RConst.RUN_PAUSE, RConst.RUN_RESUME, RConst.RUN_PAUSE, RConst.RUN_FINISH}) {
            cues.add(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + id));
        }
        assertEquals(cues, played);

        // The result draws the track, takes a feeling and opens the photo picker for a run photo
        AppRun.waitUntil(() -> !((com.amap.api.maps.MapView) result.findViewById(R.id.bmapView)).getMap().getPolylines().isEmpty());
        ((android.widget.RadioButton) result.findViewById(R.id.rb_feeling_four)).setChecked(true);
        result.findViewById(R.id.btn_shared).performClick();
        AppRun.waitUntil(() -> { // the feeling may not have come yet
            // emotion is null or JSON null until the update arrives, so both checks come before
            // getAsString, which would throw on JSON null.
            com.google.gson.JsonElement emotion = serverRuns().get(0).getAsJsonObject().get("emotion");
            return emotion != null && emotion.isJsonPrimitive() && "good".equals(emotion.getAsString());
        });
        // The share button's next started activity has to be the photo picker.
        assertEquals(me.iwf.photopicker.PhotoPickerActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    /** Presses the agree button of the picker dialog the screen shows under the tag. */
    private static void agree(android.app.Activity a, String tag) {
        // The fragment and its inflated view are both awaited, since the view appears only after
        // the fragment is added.
        AppRun.waitUntil(() -> a.getFragmentManager().findFragmentByTag(tag) != null
                && a.getFragmentManager().findFragmentByTag(tag).getView() != null);
        a.getFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.agree).performClick();
        // Idling lets the work posted by the click finish before the caller moves on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Drags a picker wheel up by the given number of rows, slowly, and lets it settle. */
    private static void turn(android.view.View wheel, int rows) {
        // Takes a row to be a fifth of the wheel's height. For example, a 250 px wheel gives 50 px
        // rows, so turning by 2 moves the finger from y 400 to y 300.
        float row = wheel.getHeight() / 5f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        // Two seconds of event time between down and move keeps the drag slow, so it moves by rows
        // instead of flinging.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_MOVE, 10, 400 - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 4000, MotionEvent.ACTION_UP, 10, 400 - rows * row, 0));
        // Two seconds of looper time let the wheel settle on a row before the picker is agreed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void aRunAddedByHandIsSavedWithItsPickedDistanceAndTime() throws Exception {
        MainActivity main = AppRun.logIn("13700070001", "runpass1");
        main.findViewById(R.id.ll_training).performClick();
        TrainingA training = AppRun.next(TrainingA.class);
        AppRun.waitUntil(() -> ((android.support.v4.view.ViewPager) training.findViewById(R.id.list)).getAdapter() != null);
        training.findViewById(R.id.newRecord).performClick();
        com.soltabex.iranshao.activity.NewRunrecordA form = AppRun.next(com.soltabex.iranshao.activity.NewRunrecordA.class);
        // The date picker is open as soon as the form appears, so it is agreed before anything is
        // clicked.
        agree(form, "date");
        form.findViewById(R.id.time).performClick();
        agree(form, "time");
        form.findViewById(R.id.distance).performClick();
        AppRun.waitUntil(() -> form.getFragmentManager().findFragmentByTag("distance") != null
                && form.getFragmentManager().findFragmentByTag("distance").getView() != null);
        // Two rows on the first distance wheel, with the time left as offered, lead to the 7.0 and
        // 00:30:00 checked below.
        turn(form.getFragmentManager().findFragmentByTag("distance").getView().findViewById(R.id.distance1), 2);
        agree(form, "distance");
        form.findViewById(R.id.ok).performClick();
        com.soltabex.iranshao.activity.RunrecordShowA shown = AppRun.next(com.soltabex.iranshao.activity.RunrecordShowA.class);
        // The wait ends only once exactly one run is stored, so the run is neither missing nor
        // saved twice.
        AppRun.waitUntil(() -> serverRuns().size() == 1);
        JsonObject stored = serverRuns().get(0).getAsJsonObject();
        assertEquals("7.0", stored.get("distance").getAsString());
        assertEquals("00:30:00", stored.get("duration").getAsString());
        // The pace display is polled, since it may fill in after the screen opens; it must match
        // the pace the server stored.
        AppRun.waitUntil(() -> text(shown, R.id.tv_pace).equals(stored.get("pace").getAsString()));
        assertEquals("00:30:00", text(shown, R.id.tv_duration));
        // contains is used because the distance view may hold more text around the number.
        assertTrue(text(shown, R.id.tv_distance).contains("7.0"));

        // A photo for the run is picked, cropped and given a watermark sticker from the server's list
        AppRun.tap(shown.findViewById(R.id.btn_shared));
        // The peek does not consume the request, so the get on the next line still returns it
        // together with its request code.
        AppRun.waitUntil(() -> shadowOf(shown).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(shown).getNextStartedActivityForResult().intent;
        // Writes a blank 400×300 JPEG into the cache to serve as the photo the user picked.
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "run.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Answers the picker request with its own intent and the path in SELECTED_PHOTOS, so the
        // result is routed to the request that opened it.
        shadowOf(shown).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(java.util.Collections.singletonList(photo.getPath()))));
        com.soltabex.iranshao.activity.CropImageA crop = AppRun.next(com.soltabex.iranshao.activity.CropImageA.class);
        shadowOf(crop).clickMenuItem(R.id.action_next);
        com.soltabex.iranshao.activity.StickAndTouchA stick = AppRun.next(com.soltabex.iranshao.activity.StickAndTouchA.class);
        android.support.v7.widget.RecyclerView strip = (android.support.v7.widget.RecyclerView) stick.findViewById(R.id.rv_gallery);
        AppRun.waitUntil(() -> strip.getAdapter() != null);
        // Two stickers are expected in the strip, one per entry of the server's sticker list.
        assertEquals(2, strip.getAdapter().getItemCount());
        AppRun.waitUntil(() -> strip.findViewHolderForAdapterPosition(0) != null);
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_water_maker).performClick();
        android.view.ViewGroup photoFrame = (android.view.ViewGroup) stick.findViewById(R.id.iv_test).getParent();
        // A sticker is added to the photo's parent as its last child, so the wait watches that
        // slot.
        AppRun.waitUntil(() -> photoFrame.getChildAt(photoFrame.getChildCount() - 1) instanceof com.soltabex.iranshao.customviews.StickerView);
        // a second sticker picked shows its own picture on the photo, which the save draws
        android.graphics.Bitmap second = android.graphics.BitmapFactory.decodeStream(new java.net.URL(AppRun.server().url() + "static/watermarks/pace.png").openStream());
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_water_maker).performClick();
        // The newest sticker must show the second picture, not the first again.
        AppRun.waitUntil(() -> second.sameAs(((com.soltabex.iranshao.customviews.StickerView) photoFrame.getChildAt(photoFrame.getChildCount() - 1)).getBitmap()));
        // saved on the phone's storage, then posted to the feed through the upload
        AppRun.sdcard();
        shadowOf(stick).clickMenuItem(R.id.action_save);
        com.soltabex.iranshao.activity.StickShareA share = AppRun.next(com.soltabex.iranshao.activity.StickShareA.class);
        share.findViewById(R.id.ib_share_mydynamic).performClick();
        // Takes the latest dialog as the posting progress dialog and polls its message for the
        // success text.
        android.app.ProgressDialog posting = (android.app.ProgressDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppRun.waitUntil(() -> "发布成功".equals(String.valueOf(shadowOf(posting).getMessage())));
        // The posted status has to carry the photo URL that the upload returned.
        assertTrue(AppRun.timeline().contains("http://img.example/photo/status/"));
        // Back on the main screen, the Me tab counts the medals the run earned: the first run and the first 5 km.
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // Pausing and resuming the main screen makes it go through its resume work again, which is
        // where the medal count is expected to refresh.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppRun.waitUntil(() -> "(2)".equals(((TextView) main.findViewById(R.id.tv_medal_count)).getText().toString()));
    }

    private static void network(boolean on) {
        // Passing null clears the active network, so the app sees no connection at all.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Otherwise the active network is a connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void aRunFinishedWithoutNetworkIsKeptAndUploadedWhenTheNetworkReturns() {
        RunningA run = openRun("13700104001");
        fix(31.3000, 121.5000, 7);
        sleep(1500);
        AppRun.tap(run.findViewById(R.id.startRun));
        AppRun.waitUntil(() -> !text(run, R.id.time).equals("00:00:00"));
        fix(31.3000, 121.5020, 7);
        AppRun.waitUntil(() -> !text(run, R.id.distance).equals("0.00"));
        AppRun.tap(run.findViewById(R.id.pause));
        network(false);
        holdStop(run);
        // Polled until the screen finishes, since the stop and the save run after holdStop
        // returns.
        AppRun.waitUntil(run::isFinishing);
        assertEquals("网络异常,已保存为离线轨迹", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The server must hold no run while the network is down.
        assertEquals(0, serverRuns().size());

        // the main screen's timer (every 30 s) uploads the kept run once the network is back
        network(true);
        // Up to three 14 s windows, about 42 s in all, which covers a 30 s timer tick. The loop
        // stops early once the sync toast shows.
        for (int i = 0; i < 3 && !"离线轨迹已同步".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); i++) {
            long end = System.currentTimeMillis() + 14000;
            AppRun.waitUntil(() -> System.currentTimeMillis() > end || "离线轨迹已同步".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        }
        assertEquals("离线轨迹已同步", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        JsonObject stored = serverRuns().get(0).getAsJsonObject();
        double km = AMapUtils.calculateLineDistance(new LatLng(31.3000, 121.5000), new LatLng(31.3000, 121.5020)) / 1000;
        assertEquals(String.format("%.2f", km), stored.get("distance").getAsString());
        assertTrue(stored.get("has_track").getAsBoolean());
    }

    private static android.app.Instrumentation system() {
        // Used to call lifecycle methods on activities directly.
        return androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
    }

    @Test
    public void aRunCutShortByTheSystemIsRecoveredAndSaved() {
        RunningA run = openRun("13700067001");
        fix(31.1000, 121.3000, 8);
        sleep(1500);
        AppRun.tap(run.findViewById(R.id.startRun));
        AppRun.waitUntil(() -> !text(run, R.id.time).equals("00:00:00"));
        fix(31.1000, 121.3015, 8);
        AppRun.waitUntil(() -> !text(run, R.id.distance).equals("0.00"));
        AppRun.tap(run.findViewById(R.id.pause));
        String distance = text(run, R.id.distance);
        // the system stops the screen and the process dies: the run screen never leaves normally
        system().callActivityOnStop(run);
        // Calling onDestroy without finish leaves the run unended, as a killed process would.
        system().callActivityOnDestroy(run);

        // Registered before the new-run click, because the reopened screen binds again.
        freshLocationService();
        training.findViewById(R.id.newGPS).performClick();
        RunningA again = AppRun.next(RunningA.class);
        // Recovery shows a separate RunCrashA after the new RunningA opens.
        com.soltabex.iranshao.activity.RunCrashA crash = AppRun.next(com.soltabex.iranshao.activity.RunCrashA.class);
        assertEquals(android.view.View.VISIBLE, crash.findViewById(R.id.multiLayout).getVisibility());
        assertEquals(distance, text(again, R.id.distance));
        // The recovered run comes back paused, with the same distance it had before it was
        // destroyed.
        assertTrue(again.isPauseing());
        AppRun.tap(crash.findViewById(R.id.toCrashDesc));
        com.soltabex.iranshao.activity.RunCrashDescA guide = AppRun.next(com.soltabex.iranshao.activity.RunCrashDescA.class);
        guide.findViewById(R.id.xiaomi).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Choosing an entry in the guide pushes exactly one fragment onto the back stack.
        assertEquals(1, guide.getSupportFragmentManager().getBackStackEntryCount());

        // "save" ends the recovered run and uploads it
        AppRun.tap(crash.findViewById(R.id.runOver));
        AppRun.next(RunrecordGPSShowA.class);
        double km = AMapUtils.calculateLineDistance(new LatLng(31.1000, 121.3000), new LatLng(31.1000, 121.3015)) / 1000;
        assertEquals(String.format("%.2f", km), serverRuns().get(0).getAsJsonObject().get("distance").getAsString());
    }

    private static android.view.View withText(android.view.View root, String text) {
        // Matches on exact equality of the text only.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            // Searches depth first in child order and returns the first match. null means no view
            // under root shows that text.
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void runSettingsTurnTheVoiceOffAndOpenTheAntiKillGuide() {
        RunningA run = openRun("13700068001");
        shadowOf(run).clickMenuItem(R.id.menu_run_setting);
        com.soltabex.iranshao.activity.RunSettingA settings = AppRun.next(com.soltabex.iranshao.activity.RunSettingA.class);
        // The voice switch is found by its label and cast to a CompoundButton, so the label has to
        // belong to the switch itself.
        android.widget.CompoundButton voice = (android.widget.CompoundButton) withText(settings.getWindow().getDecorView(), "语音播报");
        // Voice is on by default for a new account.
        assertTrue(voice.isChecked());
        voice.performClick();
        ((android.view.View) settings.findViewById(R.id.runCrashDesc).getParent()).performClick();
        AppRun.next(com.soltabex.iranshao.activity.RunCrashDescA.class);
        // Pausing the settings screen stands for leaving it.
        system().callActivityOnPause(settings);

        // back on the run screen the music stream is muted as the saved setting says
        freshLocationService();
        system().callActivityOnResume(run);
        android.media.AudioManager audio = (android.media.AudioManager) run.getSystemService(Context.AUDIO_SERVICE);
        // The muted music stream is the effect of the saved voice setting that the test checks
        // for.
        assertTrue(audio.isStreamMute(android.media.AudioManager.STREAM_MUSIC));
    }
}
