/*
 * Robolectric tests for run history, statistics, deleting and ignoring a run, the running
 * calculator and the device import list. postRun stores runs on the server under the logged-in
 * user's token, dated a given number of days back in the Asia/Shanghai zone. statistics() opens
 * RunStatisticsA from the history menu and polls the day, week, month and total tabs into
 * "distance km countx" strings, while menu() long-presses the first history row and finds the
 * popup's ListView by scanning every window root through reflection. Expected totals are either
 * worked out by the test from the runs it posted or fixed values for the calculator's default
 * picks.
 */
package com.soltabex.iranshao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.soltabex.iranshao.activity.RunHistoryA;
import com.soltabex.iranshao.activity.RunStatisticsA;
import android.widget.TextView;
import static org.robolectric.Shadows.shadowOf;
import com.soltabex.iranshao.rest.ApiSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import org.robolectric.shadows.ShadowDialog;
import com.soltabex.iranshao.activity.ShowRunRecordA;
import com.soltabex.iranshao.activity.SettingActivity;
import com.soltabex.iranshao.activity.DataImportA;
import com.soltabex.iranshao.activity.BaseWebviewA;
import com.soltabex.iranshao.activity.RunCalculatorA;
import org.robolectric.shadows.ShadowToast;
import com.soltabex.iranshao.fragment.RunStatisticsDayF;
import com.soltabex.iranshao.fragment.RunningResultDetailF;
import com.soltabex.iranshao.fragment.RunStatisticsMonthsF;
import com.soltabex.iranshao.fragment.RunStatisticsTotalF;
import com.soltabex.iranshao.fragment.RunStatisticsWeeksF;

/** Run history, a run's details, statistics and the running calculators. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest {
    /**
     * Run dates, week and month bucketing and month labels are all computed in this zone, so the
     * test's expected sums agree with the dates it posts, whatever the JVM's default zone is.
     */
    private static final TimeZone CHINA = TimeZone.getTimeZone("Asia/Shanghai");

    /** Stores a run on the stand-in server over its HTTP API with the signed-in user's token (setup only). */
    private static Calendar postRun(double km, long secs, int daysAgo) {
        Calendar c = Calendar.getInstance(CHINA);
        c.add(Calendar.DATE, -daysAgo);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd 00:30:00");
        f.setTimeZone(CHINA);
        String day = f.format(c.getTime());
        String token = new ApiSp(RuntimeEnvironment.getApplication()).getAccessToken();
        try {
            okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url(AppRun.server().url() + "api/v1/exercises")
                    .post(new okhttp3.FormBody.Builder().add("access_token", token).add("exercise[distance]", String.valueOf(km))
                            .add("exercise[duration]", String.valueOf(secs)).add("exercise[done_at]", day).build()).build()).execute();
            response.close();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return c;
    }

    /**
     * The L suffix keeps the product in long arithmetic: 40 days is 3,456,000,000 ms, past the int
     * maximum of 2,147,483,647.
     */
    private static String month(int daysAgo) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
        f.setTimeZone(CHINA);
        return f.format(new java.util.Date(System.currentTimeMillis() - daysAgo * 86400000L));
    }

    private static String shown(android.support.v4.app.Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * getFragments can return null before any fragment is added, so null is returned then, and
     * otherwise the first fragment of the given type.
     */
    private static android.support.v4.app.Fragment tab(RunStatisticsA stats, Class<?> type) {
        if (stats.getSupportFragmentManager().getFragments() == null) return null;
        for (android.support.v4.app.Fragment f : stats.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    /** Opens the statistics from the history's menu and reads day, week, month and total: distance and times. */
    private static List<String> statistics(RunHistoryA history) {
        shadowOf(history).clickMenuItem(R.id.run_analysis);
        RunStatisticsA stats = AppRun.next(RunStatisticsA.class);
        Class<?>[] tabs = {RunStatisticsDayF.class, RunStatisticsWeeksF.class, RunStatisticsMonthsF.class, RunStatisticsTotalF.class};
        List<String> out = new ArrayList<>();
        // Each pass clears out, and a pass returns false as soon as any tab lacks its fragment,
        // its view or a non-empty times label, so only a complete pass of four strings is kept.
        AppRun.waitUntil(() -> {
            out.clear();
            for (Class<?> t : tabs) {
                android.support.v4.app.Fragment f = tab(stats, t);
                if (f == null || f.getView() == null || shown(f, R.id.times).isEmpty()) return false;
                out.add(shown(f, R.id.distance) + " km " + shown(f, R.id.times) + "x");
            }
            return true;
        });
        // Finishing the statistics screen makes every call open and read a new one.
        stats.finish();
        return out;
    }

    /** Long-presses the first row of the history and picks the item with this title from the menu it pops up. */
    private static void menu(RecyclerView list, String title) {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playout).performLongClick();
        AppRun.waitUntil(() -> true);
        android.widget.ListView items = null;
        // mViews lists window roots in the order they were added, so keeping the last ListView
        // found picks the most recently opened popup.
        for (android.view.View root : windows()) {
            android.widget.ListView found = listIn(root);
            if (found != null) items = found;
        }
        // Every item whose title matches is clicked; if no window held a ListView, items is null
        // and this throws.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(((android.view.MenuItem) items.getAdapter().getItem(i)).getTitle()))) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
            }
        }
        long end = System.currentTimeMillis() + 500;
        AppRun.waitUntil(() -> System.currentTimeMillis() > end);
    }

    @SuppressWarnings("unchecked")
    private static List<android.view.View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<android.view.View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static android.widget.ListView listIn(android.view.View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = listIn(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void runsShowByMonthAddUpInStatisticsAndADeletedRunLeavesBoth() {
        MainActivity main = AppRun.logIn("13900072001", "password1");
        // Posts 5 km today, 10 km ten days ago and 3 km forty days ago, each at 600 seconds per
        // km, for example 6000 s for the 10 km run.
        int[] daysAgo = {0, 10, 40};
        double[] kms = {5, 10, 3};
        Calendar now = Calendar.getInstance(CHINA);
        double week = 0, month = 0;
        int weekRuns = 0, monthRuns = 0;
        for (int i = 0; i < 3; i++) {
            Calendar c = postRun(kms[i], 600 * (long) kms[i], daysAgo[i]);
            // Weeks start on Monday for both calendars before WEEK_OF_YEAR is compared.
            now.setFirstDayOfWeek(Calendar.MONDAY);
            c.setFirstDayOfWeek(Calendar.MONDAY);
            if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.WEEK_OF_YEAR) == now.get(Calendar.WEEK_OF_YEAR)) {
                week += kms[i];
                weekRuns++;
            }
            // The 40-day run can never share the current month, but the 10-day run does when today
            // is past the 10th: then the month reads "15.0 km 2x", otherwise "5.0 km 1x".
            if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                month += kms[i];
                monthRuns++;
            }
        }
        main.findViewById(R.id.rl_run_record).performClick();
        RunHistoryA history = AppRun.next(RunHistoryA.class);
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recyclerview);
        // The history's adapter is expected to hold 4 items once the three runs have loaded.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 4);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each row is scrolled into view first, because findViewHolderForAdapterPosition only
            // returns rows that are bound.
            list.scrollToPosition(i);
            AppRun.waitUntil(() -> true);
            rows.addAll(AppRun.texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        assertTrue(rows.contains("5.00 公里") && rows.contains("10.00 公里") && rows.contains("3.00 公里"));
        assertTrue(rows.contains(month(0)) && rows.contains(month(40)));
        // The day tab counts only today's 5 km run, and the total is 5 + 10 + 3 = 18.0 km over 3
        // runs; the week and month strings use the sums worked out above.
        assertEquals(Arrays.asList("5.0 km 1x", week + " km " + weekRuns + "x", month + " km " + monthRuns + "x", "18.0 km 3x"),
                statistics(history));

        list.scrollToPosition(0);
        AppRun.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // today's run, opened and deleted from its details, leaves the history and the statistics
        AppRun.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playout));
        ShowRunRecordA record = AppRun.next(ShowRunRecordA.class);
        AppRun.waitUntil(() -> "5.0".equals(((TextView) record.findViewById(R.id.tv_distance)).getText().toString()));
        shadowOf(record).clickMenuItem(R.id.menu_record_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(record::isFinishing);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Without the 5 km run the total drops to 10 + 3 = 13.0 km over 2 runs.
        assertEquals("13.0 km 2x", statistics(history).get(3));


        // the 10 km run, ignored from its row's long-press menu, no longer counts; unignored, it counts again
        menu(list, "忽略此记录");
        // After the deletion row 0 is the 10 km run, so ignoring it leaves only the 3 km run in
        // the total.
        assertEquals("3.0 km 1x", statistics(history).get(3));
        menu(list, "取消忽略");
        assertEquals("13.0 km 2x", statistics(history).get(3));
    }

    /**
     * Waits for the picker dialog with this tag, accepts its initial selection through the agree
     * button, and waits until the fragment is gone so the next click reaches the screen.
     */
    private static void pick(RunCalculatorA calc, String tag) {
        AppRun.waitUntil(() -> calc.getFragmentManager().findFragmentByTag(tag) != null);
        ((android.app.DialogFragment) calc.getFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(R.id.agree).performClick();
        AppRun.waitUntil(() -> calc.getFragmentManager().findFragmentByTag(tag) == null);
    }

    /** Clicks a view and lets the main looper run (the screen's click listeners ignore a second click until then). */
    private static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppRun.waitUntil(() -> true);
    }

    @Test
    public void raceTimeAssessmentAndHeartRateZonesFromTheCalculator() {
        MainActivity main = AppRun.logIn("13900076001", "password1");
        main.findViewById(R.id.runCalculator).performClick();
        RunCalculatorA calc = AppRun.next(RunCalculatorA.class);
        calc.findViewById(R.id.runningAssess).performClick();
        AppRun.waitUntil(() -> calc.findViewById(R.id.pick_distance) != null);
        // Confirming before a distance and a time are picked only shows the toast checked below.
        calc.findViewById(R.id.agree).performClick();
        AppRun.waitUntil(() -> "请输入距离和时间".equals(ShadowToast.getTextOfLatestToast()));

        click(calc, R.id.assess_distance);
        // The default picks yield the distance and the 02:40:00 time asserted next, and the
        // results below follow from those two picks.
        pick(calc, "racetype");
        click(calc, R.id.assess_time);
        pick(calc, "time");
        assertEquals("半程跑步马拉松", ((TextView) calc.findViewById(R.id.pick_distance)).getText().toString());
        assertEquals("02:40:00", ((TextView) calc.findViewById(R.id.pick_time)).getText().toString());
        click(calc, R.id.agree);
        AppRun.waitUntil(() -> calc.findViewById(R.id.vdot) != null);
        assertEquals("25.8", ((TextView) calc.findViewById(R.id.vdot)).getText().toString());
        assertEquals("02:40:00", ((TextView) calc.findViewById(R.id.timehalf)).getText().toString());
        assertEquals("不快于09'01''", ((TextView) calc.findViewById(R.id.pacerangeLH1)).getText().toString());
        assertEquals("09'19''-08'40''", ((TextView) calc.findViewById(R.id.pacerangeLH2)).getText().toString());
        shadowOf(calc).clickMenuItem(R.id.menu_detail);
        AppRun.waitUntil(() -> calc.getSupportFragmentManager().findFragmentByTag("detail") instanceof RunningResultDetailF);

        // Pops every back-stack entry, the detail fragment included, so the calculator's
        // heart-rate entry is reachable again.
        while (calc.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            calc.onBackPressed();
            AppRun.waitUntil(() -> true);
        }
        click(calc, R.id.runningHeartRate);
        click(calc, R.id.heart_age);
        pick(calc, "age");
        click(calc, R.id.agree);
        AppRun.waitUntil(() -> calc.findViewById(R.id.heartratehigh1) != null);
        // The texts are compared in view-tree order inside fragment_content for the default age
        // pick.
        assertEquals(Arrays.asList("/", "133", "150", "160", "167", "177", "/", "144", "152", "167", "171", "175", "181", "/"),
                AppRun.texts(calc.findViewById(R.id.fragment_content)));
    }

    @Test
    public void connectableDevicesListAndOpenTheirAuthorisationPage() throws java.io.IOException {
        MainActivity main = AppRun.logIn("13900075001", "password1");
        main.findViewById(R.id.rl_my_setting).performClick();
        SettingActivity settings = AppRun.next(SettingActivity.class);
        settings.findViewById(R.id.rl_setting_data_import).performClick();
        DataImportA devices = AppRun.next(DataImportA.class);
        RecyclerView list = (RecyclerView) devices.findViewById(R.id.rv_devices);
        AppRun.waitUntil(() -> list.getAdapter() != null && AppRun.texts(list).contains("手环"));
        assertTrue(AppRun.texts(list).contains("运动手表"));
        // Taps the last bound device row, which opens that device's authorisation page in
        // BaseWebviewA.
        AppRun.tap(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.rl_rootView));
        BaseWebviewA web = AppRun.next(BaseWebviewA.class);
        // The X5 WebView wraps a platform WebView through getView, and its Robolectric shadow
        // reports the last URL it was asked to load.
        String page = shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.webview)).getView()).getLastLoadedUrl();
        assertEquals(AppRun.server().url() + "user_connects/band_b/authorize", page);
        // The same URL is then fetched directly, to check that the server really serves the page
        // with status 200.
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(page).build()).execute()) {
            assertEquals(200, served.code());
        }
    }
}
