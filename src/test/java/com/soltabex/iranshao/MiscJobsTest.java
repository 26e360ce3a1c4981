/*
 * Drives app screens under Robolectric for the server switch, the screens with no way in, tapped
 * pushes, connectivity changes, native search and the floating logcat. Each test works through the
 * AppRun helpers and the local HTTP server that AppRun.server() starts. State carries from step to
 * step through the static RestDataSource.END_POINT, the preferences that ApiSp reads and writes,
 * and ShadowToast's latest toast, which later assertions read. Most steps idle the main looper
 * after acting, so that posted handlers and toasts have run before the next check.
 */
package com.soltabex.iranshao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.soltabex.iranshao.activity.LoginActivity;
import com.soltabex.iranshao.activity.RegisterOrLoginActivity;
import com.soltabex.iranshao.activity.SearchA;
import com.soltabex.iranshao.activity.SearchBaseA;
import com.soltabex.iranshao.activity.SearchHomeA;
import com.soltabex.iranshao.activity.SearchRaceA;
import com.soltabex.iranshao.activity.SettingActivity;
import com.soltabex.iranshao.activity.SplashA;
import com.soltabex.iranshao.lab.logcat.FloatLogcatA;
import com.soltabex.iranshao.lab.logcat.LogcatCacheView;
import com.soltabex.iranshao.lab.logcat.LogcatTextView;
import com.soltabex.iranshao.activity.WebViewTestA;
import com.soltabex.iranshao.fragment.FeedTestFragment;
import com.soltabex.iranshao.react.activity.ShareResultA;
import com.soltabex.iranshao.react.activity.SimpleA;
import com.soltabex.iranshao.react.activity.SimpleListA;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.rest.RestDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;

/** The server switch, the floating logcat, the lone screens, search, push, connectivity. */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {

    /**
     * The Robolectric application serves as the context for ApiSp, broadcasts and system services
     * in every test.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Taps the ids in the order given and idles the main looper after each tap. Sequence gestures
     * therefore see each tap's effect before the next tap arrives.
     */
    private static void tap(Activity a, int... ids) {
        for (int id : ids) {
            AppRun.tap(a.findViewById(id));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Two accelerometer readings far apart, as a shaken phone gives them. */
    private static void shake(SensorManager sensors) throws InterruptedException {
        // Sends a reading of 0 on all three axes and then 60 on all three axes. The jump between
        // the two readings is what the listener receives.
        for (float v : new float[]{0f, 60f}) {
            // Waits 120 ms of real time before each reading, so the two readings arrive at least
            // that far apart.
            Thread.sleep(120);
            // The event goes to every listener registered on the shadow sensor manager, using the
            // accelerometer that was added to it at setup.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{v, v, v}).build());
        }
    }

    @Test
    public void theHiddenGestureTheShakeAndTheLoginScreensButtonSwitchBetweenTheServers() throws InterruptedException {
        // Creates the account on the local server first, so that the login at the end of the test
        // has a user to find.
        AppRun.signUp("13970000001", "password1");
        String url = AppRun.server().url();
        // Production now answers nowhere: only the staging server (the stand-in) can log the user in.
        RestDataSource.END_POINT = url + "production/";
        ActivityController<RegisterOrLoginActivity> controller = Robolectric.buildActivity(RegisterOrLoginActivity.class,
                new Intent(app(), RegisterOrLoginActivity.class)).setup();
        RegisterOrLoginActivity entry = controller.get();
        SensorManager sensors = (SensorManager) entry.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer does not exist yet when setup() resumes the activity. Cycling pause
        // and resume lets the activity find the sensor and register its listener.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        controller.pause().resume();

        // This sequence falls short of the full one, so tapping the logo raises no toast.
        tap(entry, R.id.up, R.id.up, R.id.down, R.id.left, R.id.logo);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The full sequence is up, up, down, down, left, right, left, right, then the logo. It
        // switches to the development server, shows the dev flag and stores the setting.
        tap(entry, R.id.up, R.id.up, R.id.down, R.id.down, R.id.left, R.id.right, R.id.left, R.id.right, R.id.logo);
        assertEquals("已切换到 开发 环境", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, entry.findViewById(R.id.devflag).getVisibility());
        assertTrue(new ApiSp(app()).getAppDevFlag());

        // Two arrow taps before the shake do not stop the shake from switching back.
        tap(entry, R.id.right, R.id.right);
        shake(sensors);
        // The toast is posted from the sensor callback, so the looper must idle before the toast
        // can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已切换到 线上 环境", ShadowToast.getTextOfLatestToast());
        assertFalse(new ApiSp(app()).getAppDevFlag());
        assertEquals(View.GONE, entry.findViewById(R.id.devflag).getVisibility());

        // The app's start opens the login screen on production; its switch button turns to staging, where the user logs in.
        new ApiSp(app()).setFirstSetup(false);
        // A launcher intent with first setup turned off makes the splash screen move on to
        // LoginActivity.
        Robolectric.buildActivity(SplashA.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), SplashA.class)).setup();
        LoginActivity login = AppRun.next(LoginActivity.class);
        // The dev flag is still off after the shake, so the login screen starts out hidden as
        // production.
        assertEquals(View.GONE, login.findViewById(R.id.devflag).getVisibility());
        tap(login, R.id.btn_switch);
        assertEquals("已切换到 开发 环境", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.devflag).getVisibility());
        ((TextView) login.findViewById(R.id.et_login_user)).setText("13970000001");
        ((TextView) login.findViewById(R.id.et_login_password)).setText("password1");
        // The login succeeds only on the server that the switch button picked, because END_POINT
        // leads nowhere; reaching MainActivity shows this.
        login.findViewById(R.id.btn_login_true).performClick();
        AppRun.next(MainActivity.class);
    }

    @Test
    public void theScreensNothingOpensShowWhatTheirCodePutsThere() {
        // Each screen must show at least one text somewhere in its window.
        for (Class<? extends Activity> screen : Arrays.asList(WebViewTestA.class, SimpleA.class, SimpleListA.class, ShareResultA.class)) {
            Activity a = AppRun.start(screen, new Intent(app(), screen));
            assertFalse(AppRun.texts(a.getWindow().getDecorView()).isEmpty());
        }
        // The fragment is hosted in a plain FragmentActivity. commitNow creates its view at once,
        // so the next line can find the list.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FeedTestFragment()).commitNow();
        RecyclerView list = (RecyclerView) host.findViewById(R.id.recyclerview);
        // Measuring and laying out at 480 by 2000 makes the RecyclerView bind rows. Without a
        // layout it has no child views, and texts() would find nothing.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(AppRun.texts(list).containsAll(Arrays.asList("item 0", "item 1")));
    }

    /**
     * Builds the broadcast that a tapped push sends: the push library's action, with the category
     * and package both set to the app's package, and an extra holding JSON of type weburl with the
     * given link.
     */
    private static Intent tappedPush(String weburl) {
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app().getPackageName())
                .setPackage(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"weburl\",\"weburl\":\"" + weburl + "\"}");
    }

    @Test
    public void aTappedPushOpensTheScreenItsLinkNames() {
        // Starts the server so that the screens the pushes open can reach it. The returned server
        // itself is not needed here.
        AppRun.server();
        // Each row lists the link, the simple name of the activity it should open, the extra to
        // check and that extra's value. For example, the link races/12/results?child_id=34 must
        // open RaceHomeA with id "12".
        String[][] cases = {
                {"https://sportsapp.example/races/12/results?child_id=34", "RaceHomeA", "id", "12"},
                {"https://sportsapp.example/results/athletes/56", "AthleteActivity", "id", "56"},
                {"https://sportsapp.example/results/matched_photos/78", "AlbumsA", "albumId", "78"},
                {"https://sportsapp.example/results/athletes/77/photos", "AlbumsA", "albumId", "77"},
                {"https://sportsapp.example/articles/9", "BaseWebviewA", null, null}};
        for (String[] c : cases) {
            app().sendBroadcast(tappedPush(c[0]));
            shadowOf(Looper.getMainLooper()).idle();
            // Reads the next queued start from the application, so each broadcast's start is taken
            // in turn.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Matching on "." plus the simple name avoids a false match with a class whose name
            // merely ends the same way.
            assertTrue(started.getComponent().getClassName(), started.getComponent().getClassName().endsWith("." + c[1]));
            // The article link's row has no extra, so only its target screen is checked.
            if (c[2] != null) {
                assertEquals(c[3], started.getStringExtra(c[2]));
            }
        }
    }

    @Test
    public void aConnectivityChangeReloadsTheMeTabOnlyWhenTheNetworkIsBack() throws Exception {
        MainActivity main = AppRun.logIn("13970000011", "password1");
        TextView nickname = (TextView) main.findViewById(R.id.tv_me_nickname);
        // Waits for the first profile load, which shows the server's default nickname prefix.
        AppRun.waitUntil(() -> nickname.getText().toString().startsWith("跑者"));
        // The nickname changes on the server (from another device), with this phone offline.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(AppRun.server().url() + "api/v1/users/profile?access_token=" + new ApiSp(app()).getAccessToken())
                .post(new okhttp3.FormBody.Builder().add("profile[nickname]", "换了新名字").build()).build()).execute()) {
            assertTrue(r.isSuccessful());
        }
        // Keeps the live network info so it can be restored after the offline phase.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The broadcast is limited to the app's package, so only the app's own receiver gets it.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app().getPackageName()));
        // Flushes, waits 300 ms of real time, then flushes again, so that any reload the broadcast
        // set off would have finished. The old nickname must still be showing, because there is no
        // reload while offline.
        AppRun.waitUntil(() -> true);
        Thread.sleep(300);
        AppRun.waitUntil(() -> true);
        assertTrue(nickname.getText().toString().startsWith("跑者"));
        // Restoring the network and broadcasting again must bring in the new nickname from the
        // server.
        shadowOf(cm).setActiveNetworkInfo(online);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app().getPackageName()));
        AppRun.waitUntil(() -> "换了新名字".equals(nickname.getText().toString()));
    }

    @Test
    public void theNativeSearchScreensSearchAndKeepTheirHistory() throws java.io.IOException {
        // Logs in first so the search screens have a session.
        AppRun.logIn("13970000021", "password1");
        // SearchA: the SQLite history and /races/search.
        for (String word : new String[]{"马拉松", "越野"}) {
            // Each word gets a fresh SearchA, so the second search adds to the history that the
            // first one stored.
            SearchA search = AppRun.start(SearchA.class, new Intent(app(), SearchA.class));
            EditText box = (EditText) search.findViewById(R.id.et_search);
            box.setText(word);
            shadowOf(search).setCurrentFocus(box); // the typing box holds the focus, as on a phone
            // An Enter key sent to the focused box starts the search and loads the results in the
            // web view.
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            WebView web = (WebView) search.findViewById(R.id.webview);
            AppRun.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
            // The expected URL is the server URL, then search/races?kw=, then the word URL-encoded
            // with the platform's default charset.
            assertEquals(AppRun.server().url() + "search/races?kw=" + java.net.URLEncoder.encode(word), shadowOf(web).getLastLoadedUrl());
        }
        // A new SearchA lists both earlier words from its history.
        SearchA again = AppRun.start(SearchA.class, new Intent(app(), SearchA.class));
        assertTrue(AppRun.texts(again.findViewById(R.id.listView)).containsAll(Arrays.asList("越野", "马拉松")));
        AppRun.showsWords(again.getWindow().getDecorView(), "搜索", "清空搜索历史");

        // SearchHomeA and SearchRaceA: an empty query, then two words, kept in Realm.
        for (Class<? extends SearchBaseA> screen : Arrays.asList(SearchHomeA.class, SearchRaceA.class)) {
            SearchBaseA base = AppRun.start(screen, new Intent(app(), screen));
            EditText keyword = (EditText) base.findViewById(R.id.keyword);
            // A search action on an empty box must show the empty-query toast instead of loading
            // anything.
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("搜点什么？", ShadowToast.getTextOfLatestToast());
            for (String word : new String[]{"半程", "跑"}) {
                keyword.setText(word);
                keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                WebView web = (WebView) base.findViewById(R.id.webview);
                // Waits for this word's kw parameter specifically, because the previous word's URL
                // stays the last loaded one until the new load happens.
                AppRun.waitUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("kw=" + java.net.URLEncoder.encode(word)));
                // the race search asks for races and athletes only
                assertEquals(screen == SearchRaceA.class, shadowOf(web).getLastLoadedUrl().contains("?scopes=races,athletes&kw="));
                if (screen == SearchRaceA.class) { // its result page lists the races and athletes that match, no article or diary
                    // Fetches the result page straight from the server over HTTP, to check what it
                    // would list.
                    String page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute().body().string();
                    // The first word must find the race name and the second must find the athlete
                    // name.
                    assertTrue(page, page.contains("半程".equals(word) ? "秋季半程马拉松" : "湖边跑者"));
                    assertFalse(page, page.contains("间歇跑怎么跑") || page.contains("冬天的晨跑"));
                }
            }
            SearchBaseA reopened = AppRun.start(screen, new Intent(app(), screen));
            // The reopened screen must list both words in its history list.
            AppRun.waitUntil(() -> AppRun.texts(reopened.findViewById(R.id.autoRecyclerView)).containsAll(Arrays.asList("半程", "跑")));
        }
    }

    @Test
    public void aLongPressOnTheVersionOpensTheFloatingLogcatAndItsExitClosesIt() throws Exception {
        MainActivity main = AppRun.logIn("13970000031", "password1");
        main.findViewById(R.id.rl_my_setting).performClick();
        SettingActivity settings = AppRun.next(SettingActivity.class);
        // A long press on the version name opens FloatLogcatA from the settings screen.
        settings.findViewById(R.id.versionname).performLongClick();
        FloatLogcatA overlay = AppRun.next(FloatLogcatA.class);
        // FloatLogcatA finishes at once; the overlay lives on as the view cached in the
        // LogcatCacheView singleton.
        assertTrue(overlay.isFinishing());
        View floating = LogcatCacheView.getInstance().getCache();
        assertTrue(floating.findViewById(R.id.logcat) instanceof LogcatTextView);
        // It shows the lines the app logs, such as the main screen's unread count.
        TextView log = (TextView) floating.findViewById(R.id.logcat);
        // The overlay must show a line from the main screen's log tag before the notification is
        // checked.
        AppRun.waitUntil(() -> log.getText().toString().contains("I/MainA: count"));
        android.app.NotificationManager nm = (android.app.NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification note = shadowOf(nm).getNotification(1250839);
        // The overlay's notification carries an action whose first title is "exit".
        assertEquals("exit", String.valueOf(note.actions[0].title));
        // The notification's "exit" action takes the overlay down.
        note.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Sending the exit action starts FloatLogcatA again. That run clears the cached view and
        // removes every notification.
        AppRun.next(FloatLogcatA.class);
        assertNull(LogcatCacheView.getInstance().getCache());
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }
}
