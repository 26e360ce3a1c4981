/*
 * Drives the app's training screens end to end under Robolectric against the test server that
 * AppRun starts, asserting what each screen shows and what the server records. Most tests first
 * seed a runner's plan or runs through direct OkHttp calls with that runner's access token, then
 * log in through AppRun and walk the screens by taps, picker dialogs and synthetic touch gestures.
 * Helpers find views inside the training screen's nested fragments: the day pages and month pages
 * live in the child fragment manager of the fragment tagged "fragmentTrain". Month pages are
 * addressed by ViewPager position, with 512 as today's month. Dates are taken in the Asia/Shanghai
 * zone so weekdays and month positions line up with the calendar presenter's today.
 */
package com.soltabex.iranshao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soltabex.iranshao.activity.ActivityPlan;
import com.soltabex.iranshao.activity.MakeOrCheckPlanA;
import com.soltabex.iranshao.activity.MakeTrainPlanFinalStepA;
import com.soltabex.iranshao.activity.MakeTrainPlanHeartA;
import com.soltabex.iranshao.activity.MakeTrainingPlanA;
import com.soltabex.iranshao.activity.RecentRunStatusA;
import com.soltabex.iranshao.activity.SeeTrainingPlanA;
import com.soltabex.iranshao.activity.TrainingA;
import com.soltabex.iranshao.fragment.CalendarDayListF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The training plan jobs from the Me tab: the calendar, choosing a preset plan with its introduction and its
 * followers' runs, the plan wizard with its heart-rate explanation and its final step's check, the plan by week
 * with its feed post, a day's splits, the followed plan's page leading to the runner's own plan, stopping the plan;
 * and the calendar's month paging. A phone-sized screen, so the calendar's day pages get room to show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class TrainingJobsTest {

    /** Opens a picker row and confirms the value it shows. */
    private static void pick(Activity screen, int row) {
        // Waits for a showing dialog because the tap may open the picker asynchronously; without
        // the wait getLatestDialog could still return null or a closed dialog.
        AppRun.tap(screen.findViewById(row));
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submits whatever value the wheel shows by default, so this overload always accepts the
        // initial choice.
        dialog.findViewById(R.id.tv_pick_submit).performClick();
        // Waits for the dialog to close so a following pick cannot mistake this dialog for its own
        // when it reads the latest dialog.
        AppRun.waitUntil(() -> !dialog.isShowing());
    }

    /** Opens a picker row, turns the wheel with a finger until the item at the position is in its middle, confirms it. */
    private static void pick(Activity screen, int row, int wheelId, int position) {
        // Same opening steps as the one-row overload; this one also turns the wheel before
        // submitting.
        AppRun.tap(screen.findViewById(row));
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wheel is looked up inside the dialog by the id the caller passes, since different
        // rows use different wheels.
        com.soltabex.iranshao.customviews.LoopPickView wheel = (com.soltabex.iranshao.customviews.LoopPickView) dialog.findViewById(wheelId);
        // One gesture shares a single down time; each move event advances the event time by 100 ms
        // so the wheel sees a steady drag.
        long down = android.os.SystemClock.uptimeMillis(), t = down;
        float y = 400;
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(down, t, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        // The drag stops as soon as the target position is reached, or after 1000 moves (4000
        // pixels) so a wheel that never reaches it cannot loop forever.
        for (int i = 0; i < 1000 && wheel.getPosition() != position; i++) {
            // A finger moving up (y falls) is used while the wheel's position is below the target,
            // and down while it is above; each step is 4 pixels.
            y += wheel.getPosition() < position ? -4 : 4;
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(down, t += 100, android.view.MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        // Lifting the finger lets the wheel settle, and the wait below requires it to settle on
        // the requested position before submitting.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(down, t + 100, android.view.MotionEvent.ACTION_UP, 10, y, 0));
        AppRun.waitUntil(() -> wheel.getPosition() == position);
        dialog.findViewById(R.id.tv_pick_submit).performClick();
        AppRun.waitUntil(() -> !dialog.isShowing());
    }

    /** The stand-in server's answer to a GET of the path with the logged-in user's token. */
    private static org.json.JSONObject get(String path) throws Exception {
        // Reads the token the app saved at login, so the request is made as the logged-in user.
        String token = new com.soltabex.iranshao.rest.ApiSp(org.robolectric.RuntimeEnvironment.getApplication()).getAccessToken();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(AppRun.server().url() + "api/v1/" + path + (path.contains("?") ? "&" : "?") + "access_token=" + token).build()).execute()) {
            // The body is parsed as a JSON object; a non-JSON answer throws, failing the calling
            // test.
            return new org.json.JSONObject(response.body().string());
        }
    }

    /** The plan the logged-in user follows, as the stand-in server holds it. */
    private static org.json.JSONObject followedPlan() throws Exception {
        // Two requests: the following endpoint gives the followed plan's id, which is then used to
        // fetch the full plan and return its train_plan object.
        return get("training_plans/" + get("training_plans/following").getJSONObject("train_plan").getString("id")).getJSONObject("train_plan");
    }

    /** What the calendar's page for today shows, or nothing while it is not there. */
    private static java.util.List<String> todayTexts(TrainingA training) {
        // Returns an empty list both when the day page is missing and when its view is not yet
        // created, so waitUntil predicates can poll it safely.
        CalendarDayListF today = today(training);
        return today == null || today.getView() == null ? java.util.Collections.emptyList() : AppRun.texts(today.getView());
    }

    private static CalendarDayListF today(TrainingA training) {
        // Day pages are children of the fragment tagged fragmentTrain, not of the activity's own
        // fragment manager.
        java.util.List<android.support.v4.app.Fragment> pages = training.getSupportFragmentManager()
                .findFragmentByTag("fragmentTrain").getChildFragmentManager().getFragments();
        // getFragments can return null when no child fragment was ever added, so null is treated
        // as an empty list.
        for (android.support.v4.app.Fragment f : pages == null ? java.util.Collections.<android.support.v4.app.Fragment>emptyList() : pages) {
            // The page for today is the CalendarDayListF whose day equals the presenter's today;
            // other day pages kept by the pager are skipped.
            if (f instanceof CalendarDayListF && training.getPresenter().getToday().equals(((CalendarDayListF) f).getDay())) {
                return (CalendarDayListF) f;
            }
        }
        // Null while today's page is not yet attached; callers wait on this.
        return null;
    }

    private static void clickRow(RecyclerView list, int position, int view) {
        // Waits until the adapter holds at least position + 1 rows, since the list fills after a
        // server answer.
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Measuring and laying out with a tall 5000-pixel area makes the RecyclerView bind enough
        // rows that the holder for the position exists; otherwise findViewHolderForAdapterPosition
        // could return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // Clicks a child view of the row rather than the row itself, since rows carry separate
        // click targets such as the row body and a check button.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(view).performClick();
    }

    /**
     * A runner whose plan (custom unless the choices name a train) was made on another phone, starting the given
     * number of days ago, with the plan's other choices as form pairs; returns that phone's access token.
     */
    private static String customPlanMadeOnAnotherPhone(String phone, int daysAgo, String... choices) throws Exception {
        // Logs the runner in from a separate session so the app under test is not signed in as
        // this runner.
        String token = AppRun.tokenOnAnotherPhone(phone, "password1");
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        // The multiplication is done in long to avoid int overflow; a negative daysAgo puts the
        // start date in the future, for example -10 gives a start ten days ahead.
        String start = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - daysAgo * 86400000L));
        // Every plan is seeded with a recent run distance of 5 and the computed start date;
        // callers add the rest.
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder().add("recent_run_distance", "5").add("start_date", start);
        // Choices are read as name/value pairs, so an odd count would throw at choices[i + 1]; for
        // example "weeks","1","wdays","3" adds weeks=1 and wdays=3.
        for (int i = 0; i < choices.length; i += 2) {
            form.add(choices[i], choices[i + 1]);
        }
        // The response is closed without being read, so a failed generate is not noticed here but
        // by the test's later waits.
        http.newCall(new okhttp3.Request.Builder().url(AppRun.server().url() + "api/v1/training_plans/generate?access_token=" + token)
                .post(form.build()).build()).execute().close();
        return token;
    }

    @Test
    public void aPlanDaysWarmUpIsDownloadedOffWifiOnceAgreedAndPlaysItsActions() throws Exception {
        // Storage permissions are granted so the warm-up clip can be written to external storage.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // each clip plays for 300 ms on the media player Robolectric simulates
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
        // ISO day-of-week value, 1 for Monday to 7 for Sunday, taken in the calendar's zone;
        // passing it as wdays makes today a run day of the one-week plan.
        String today = String.valueOf(java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Shanghai")).getDayOfWeek().getValue());
        customPlanMadeOnAnotherPhone("13980000083", 0, "weeks", "1", "wdays", today);
        // The training entry sits on the main screen that logIn returns.
        AppRun.logIn("13980000083", "password1").findViewById(R.id.ll_training).performClick();
        TrainingA training = AppRun.next(TrainingA.class);
        // the warm-up card answers a tap once the day it shows has come in
        AppRun.waitUntil(() -> todayTexts(training).contains("跑前热身"));
        // The tap goes to the card inside today's day page, which the wait above made sure is
        // present.
        today(training).getView().findViewById(R.id.readyCard).performClick();
        // Waits for the support AlertDialog asking about downloading off wifi; its positive button
        // agrees.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog offWifi = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        offWifi.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        com.soltabex.iranshao.activity.ReadyMediaA media = AppRun.next(com.soltabex.iranshao.activity.ReadyMediaA.class);
        // The clip is stored under the app's external music folder with a fixed file name.
        java.io.File saved = new java.io.File(media.getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC), "high_knees.mp3");
        // The clip's byte size must equal 104, confirming the download completed rather than a
        // partial or empty file.
        assertEquals(104, saved.length());
        // Waits until the player screen shows the first action's name.
        AppRun.waitUntil(() -> AppRun.texts(media.getWindow().getDecorView()).contains("高抬腿"));
        // both actions count their repetitions and rests through to the end of the set, which the app records as viewed
        for (int second = 0; second < 200 && !"训练完成".equals(ShadowToast.getTextOfLatestToast()); second++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertEquals("训练完成", ShadowToast.getTextOfLatestToast());
        // Polls the server's day answer until its warm-up video is marked viewed, which shows the
        // app reported the finished set.
        AppRun.waitUntil(() -> {
            try {
                return get("calendar/day").getJSONObject("day").getJSONObject("warming_video").getBoolean("viewed");
            } catch (Exception e) {
                // Checked exceptions from the request cannot leave the lambda, so they are
                // rethrown as AssertionError to fail the test.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void theTestRunFinishesThePlanWhoseSummaryIsPostedToTheFeed() throws Exception {
        // A one-week plan whose only run day, today, is its test; today's run came in from a watch.
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Shanghai"));
        // Start date today and one week with today as the only run day, so today's run completes
        // the plan.
        String token = customPlanMadeOnAnotherPhone("13980000086", 0, "weeks", "1", "wdays", String.valueOf(now.getDayOfWeek().getValue()));
        // The run is posted with the token in the form body and done early today in the calendar's
        // zone, 5 km in 1800 seconds.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(AppRun.server().url() + "api/v1/exercises")
                .post(new okhttp3.FormBody.Builder().add("access_token", token).add("exercise[distance]", "5")
                        .add("exercise[duration]", "1800").add("exercise[done_at]", now.toLocalDate() + " 00:30:00").build()).build())
                .execute().close();

        AppRun.logIn("13980000086", "password1").findViewById(R.id.ll_training).performClick();
        TrainingA training = AppRun.next(TrainingA.class);
        // The finish dialog is a support DialogFragment tagged trainfinish that the training
        // screen shows by itself once it sees the completed plan.
        AppRun.waitUntil(() -> training.getSupportFragmentManager().findFragmentByTag("trainfinish") != null);
        android.support.v4.app.DialogFragment finish = (android.support.v4.app.DialogFragment) training.getSupportFragmentManager().findFragmentByTag("trainfinish");
        // Its view is created after the fragment is added, so the text checks wait for it.
        AppRun.waitUntil(() -> finish.getView() != null);
        // The title expected for a custom plan.
        assertEquals("祝贺你完成自定义计划", ((android.widget.TextView) finish.getView().findViewById(R.id.title)).getText().toString());
        // runs, kilometres and the plan's time
        assertEquals("1次，5.0KM，00:30:00", ((android.widget.TextView) finish.getView().findViewById(R.id.sub)).getText().toString());
        ((android.widget.CheckBox) finish.getView().findViewById(R.id.need)).setChecked(true);
        // Submitting with the share box checked must post to the feed, which the timeline check
        // below confirms.
        finish.getView().findViewById(R.id.submit).performClick();
        AppRun.waitUntil(() -> AppRun.timeline().contains("完成了训练计划"));
    }

    @Test
    public void aCustomPlanOpensFromThePlanListWithItsDetailAndItsWeeks() throws Exception {
        // No extra choices, so the seeded plan is custom and starts today.
        customPlanMadeOnAnotherPhone("13980000082", 0);
        AppRun.logIn("13980000082", "password1").findViewById(R.id.ll_training).performClick();
        TrainingA training = AppRun.next(TrainingA.class);
        // The plan button on the training screen opens the plan list.
        training.findViewById(R.id.plan).performClick();
        ActivityPlan plans = AppRun.next(ActivityPlan.class);
        // a preset plan cannot be followed beside the runner's own
        clickRow((RecyclerView) plans.findViewById(R.id.rv_recycler_view_plan), 2, R.id.rl_plan_rootview);
        // A new activity opens for the third row; its action button shows only once the page's
        // data is in.
        MakeOrCheckPlanA preset = AppRun.next(MakeOrCheckPlanA.class);
        AppRun.waitUntil(() -> preset.findViewById(R.id.btn_detail_plan).isShown());
        assertEquals("你已经制定了其他计划", ((android.widget.TextView) preset.findViewById(R.id.btn_detail_plan)).getText().toString());
        // The button stays disabled because the runner already follows a plan.
        assertTrue(!preset.findViewById(R.id.btn_detail_plan).isEnabled());
        // Row 0 of the same list is the runner's own custom plan; its check button opens the
        // custom plan's detail.
        clickRow((RecyclerView) plans.findViewById(R.id.rv_recycler_view_plan), 0, R.id.btn_check_plan);
        com.soltabex.iranshao.activity.CustomPlanDetailA detail = AppRun.next(com.soltabex.iranshao.activity.CustomPlanDetailA.class);
        // The week count arrives from the server, so the other fields are checked only after it
        // shows.
        AppRun.waitUntil(() -> "8".equals(((android.widget.TextView) detail.findViewById(R.id.tv_custom_weeks)).getText().toString()));
        assertEquals("10公里", ((android.widget.TextView) detail.findViewById(R.id.tv_custom_title)).getText().toString());
        assertEquals("查看训练计划", ((android.widget.TextView) detail.findViewById(R.id.btn_check)).getText().toString());
        // The detail's button opens the plan by week, which must list its eighth week.
        AppRun.tap(detail.findViewById(R.id.btn_check));
        SeeTrainingPlanA weeks = AppRun.next(SeeTrainingPlanA.class);
        AppRun.waitUntil(() -> AppRun.texts(weeks.getWindow().getDecorView()).contains("第8周"));
    }

    @Test
    public void aPlanMissedForTwoWeeksIsRemindedOnTheMainScreenWhichOffersANewPlan() throws Exception {
        // The runner's plan began three weeks ago and no day of it was run.
        customPlanMadeOnAnotherPhone("13980000085", 21);
        AppRun.logIn("13980000085", "password1");
        // A one-slot array lets the lambda hand the dialog out; the assignment inside anyMatch is
        // never null, so it only records the first AlertDialog found.
        android.support.v7.app.AlertDialog[] shown = new android.support.v7.app.AlertDialog[1];
        // Searches all shown dialogs rather than the latest one, since other dialogs can open
        // after the reminder.
        AppRun.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.support.v7.app.AlertDialog
                && (shown[0] = (android.support.v7.app.AlertDialog) d) != null));
        android.support.v7.app.AlertDialog reminder = shown[0];
        assertEquals("你已经两周没有完成训练了，可以重新定制一份适合现在状态的计划。",
                ((android.widget.TextView) reminder.findViewById(android.R.id.message)).getText().toString());
        // The negative button is the one that leads to making a new plan, so the plan list must
        // open next.
        reminder.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.next(ActivityPlan.class);
    }

    @Test
    public void aPlanMadeInTheWizardShowsInTheCalendarAndStoppingItClearsIt() throws Exception {
        // Another runner follows the ten-kilometre plan on their phone and records a run on today's day of it.
        String follower = customPlanMadeOnAnotherPhone("13977000011", 0, "train_no", "10k");
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        String planDay;
        // Today's plan day id is read so the run below can be tied to it.
        try (okhttp3.Response day = http.newCall(new okhttp3.Request.Builder().url(AppRun.server().url() + "api/v1/calendar/day?access_token=" + follower).build()).execute()) {
            planDay = new org.json.JSONObject(day.body().string()).getJSONObject("day").getJSONObject("train_plan_day").getString("id");
        }
        // 7 km in 2400 seconds, linked to the plan day; this is the run the followers' tab must
        // list.
        http.newCall(new okhttp3.Request.Builder().url(AppRun.server().url() + "api/v1/exercises?access_token=" + follower)
                .post(new okhttp3.FormBody.Builder().add("exercise[distance]", "7").add("exercise[duration]", "2400")
                        .add("exercise[done_at]", java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")) + " 00:30:00")
                        .add("exercise[train_plan_day_id]", planDay).build()).build()).execute().close();
        // A different account from the follower's, so this runner sees the follower's run on the
        // plan page.
        MainActivity main = AppRun.logIn("13977000001", "password1");
        main.findViewById(R.id.ll_training).performClick();
        TrainingA training = AppRun.next(TrainingA.class);
        training.findViewById(R.id.plan).performClick();
        ActivityPlan plans = AppRun.next(ActivityPlan.class);
        RecyclerView list = (RecyclerView) plans.findViewById(R.id.rv_recycler_view_plan);
        clickRow(list, 2, R.id.rl_plan_rootview);
        // The plan page as a slow phone brings it up: the plan's answers come before its pages are laid out.
        android.content.Intent[] started = new android.content.Intent[1];
        // The next started intent is taken from the application instead of letting AppRun open the
        // page, so the test can drive its lifecycle step by step.
        AppRun.waitUntil(() -> (started[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Only create is called first, leaving the page between its lifecycle steps.
        org.robolectric.android.controller.ActivityController<MakeOrCheckPlanA> page = org.robolectric.Robolectric.buildActivity(MakeOrCheckPlanA.class, started[0]).create();
        MakeOrCheckPlanA intro = page.get();
        // After create alone the action button is not yet visible.
        assertTrue(intro.findViewById(R.id.btn_detail_plan).getVisibility() != View.VISIBLE);
        // Starting the page lets its plan answer arrive and show the button before the page is
        // laid out.
        page.start();
        AppRun.waitUntil(() -> intro.findViewById(R.id.btn_detail_plan).getVisibility() == View.VISIBLE);
        assertEquals("参加训练计划", ((android.widget.TextView) intro.findViewById(R.id.btn_detail_plan)).getText().toString());
        AppRun.readAWhile(); // the followers' runs come in too
        // postCreate, resume and visible complete the lifecycle and attach the window, so the page
        // gets laid out.
        page.postCreate(null).resume().visible();
        AppRun.waitUntil(() -> AppRun.texts(intro.getWindow().getDecorView()).toString().contains("十公里"));
        // the followers' tab, in front, lists the other runner's run
        assertEquals(0, ((android.support.v4.view.ViewPager) intro.findViewById(R.id.viewpager)).getCurrentItem());
        AppRun.waitUntil(() -> AppRun.texts(intro.findViewById(R.id.viewpager)).contains("7.0公里"));
        ((android.view.ViewGroup) ((android.view.ViewGroup) intro.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1).performClick();
        AppRun.waitUntil(() -> ((android.support.v4.view.ViewPager) intro.findViewById(R.id.viewpager)).getCurrentItem() == 1);
        assertEquals("能跑五公里后的下一步", ((android.widget.TextView) intro.findViewById(R.id.course_info)).getText().toString());
        intro.findViewById(R.id.btn_detail_plan).performClick();
        MakeTrainingPlanA basics = AppRun.next(MakeTrainingPlanA.class);
        AppRun.showsWords(basics.getWindow().getDecorView(), "男", "女", "年龄", "下一步");
        // Each of the three pickers keeps its default value; the next button stays disabled until
        // all three are set.
        pick(basics, R.id.ll_age);
        pick(basics, R.id.ll_height);
        assertTrue(!basics.findViewById(R.id.btn_next_step).isEnabled());
        pick(basics, R.id.ll_weight);
        assertTrue(basics.findViewById(R.id.btn_next_step).isEnabled());
        basics.findViewById(R.id.btn_next_step).performClick();
        MakeTrainPlanHeartA heart = AppRun.next(MakeTrainPlanHeartA.class);
        // the heart-rate step's toolbar button explains both rates
        AppRun.waitUntil(() -> heart.findViewById(R.id.heart_detail) != null);
        AppRun.tap(heart.findViewById(R.id.heart_detail));
        com.soltabex.iranshao.activity.IntroduceHeartA about = AppRun.next(com.soltabex.iranshao.activity.IntroduceHeartA.class);
        // The intro screen must show its title and the full string resource text.
        AppRun.showsWords(about.getWindow().getDecorView(), "关于心率", about.getString(R.string.train_heart_rate_intro));
        // Returning to the heart step before skipping it checks the wizard survives the detour.
        AppRun.back(about, heart);
        heart.findViewById(R.id.tv_skip_this_step).performClick();
        RecentRunStatusA recent = AppRun.next(RecentRunStatusA.class);
        pick(recent, R.id.ll_recent_distance);
        pick(recent, R.id.ll_recent_duration);
        // The next button waits for the third value, last month's distance.
        assertTrue(!recent.findViewById(R.id.btn_next_step).isEnabled());
        pick(recent, R.id.ll_lastmonth_distance);
        recent.findViewById(R.id.btn_next_step).performClick();
        MakeTrainPlanFinalStepA last = AppRun.next(MakeTrainPlanFinalStepA.class);
        // The server-fed options must load before the pickers below have values.
        AppRun.readAWhile(); // its week and day options come from the server
        assertTrue(!last.findViewById(R.id.btn_generate_plan).isEnabled());
        int[] weekdays = {R.id.btn_monday, R.id.btn_tuesday, R.id.btn_wednesday, R.id.btn_thursday,
                R.id.btn_friday, R.id.btn_saterday, R.id.btn_sunday};
        // Minus one turns the ISO weekday 1 to 7 into an index 0 to 6 into the Monday-first array
        // above.
        int today = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).getDayOfWeek().getValue() - 1;
        // Tapping a weekday before choosing how many days a week shows the reminder asking for
        // that count first.
        last.findViewById(weekdays[today]).performClick();
        assertEquals("请先选择训练的天数!", ((android.widget.TextView) last.findViewById(R.id.tv_reminder)).getText().toString());
        pick(last, R.id.rl_train_cycler);
        // Wheel position 1 is expected to give four days, which the next line confirms.
        pick(last, R.id.rl_days_of_week, R.id.pv_allen_pick_age, 1);
        assertEquals("4天", ((android.widget.TextView) last.findViewById(R.id.tv_days_of_week)).getText().toString());
        pick(last, R.id.rl_strength);
        pick(last, R.id.rl_begin_day);
        // each row shows its label and the value picked
        assertEquals(java.util.Arrays.asList("训练天数", "4天"), AppRun.texts(last.findViewById(R.id.rl_days_of_week)));
        assertEquals(java.util.Arrays.asList("训练强度", "较低"), AppRun.texts(last.findViewById(R.id.rl_strength)));
        assertEquals(java.util.Arrays.asList("训练周期", "7周"), AppRun.texts(last.findViewById(R.id.rl_train_cycler)));
        java.util.List<String> begin = AppRun.texts(last.findViewById(R.id.rl_begin_day));
        // The start date row shows a label and a date; only the label is fixed.
        assertTrue(begin.size() == 2 && "开始日期".equals(begin.get(0)));
        // Picks four weekdays two days apart: offsets 0, 2, 4 and 6 from today, all distinct mod
        // 7; with today Friday (index 4) that is indices 4, 6, 1 and 3. Generate stays disabled
        // until the fourth is picked.
        for (int i = 0; i < 4; i++) {
            assertTrue(!last.findViewById(R.id.btn_generate_plan).isEnabled());
            last.findViewById(weekdays[(today + 2 * i) % 7]).performClick();
            // A wait on a condition already true, placed so each tap's effects run before the next
            // tap.
            AppRun.waitUntil(() -> true);
        }
        assertTrue(last.findViewById(R.id.btn_generate_plan).isEnabled());
        // fewer days a week than the weekdays picked asks for the weekdays again, until the count is raised back
        pick(last, R.id.rl_days_of_week, R.id.pv_allen_pick_age, 0);
        assertEquals("你需要选择3天训练日,请重新选择!", ((android.widget.TextView) last.findViewById(R.id.tv_reminder)).getText().toString());
        assertTrue(!last.findViewById(R.id.btn_generate_plan).isEnabled());
        // Raising the count back to four matches the four days picked and re-enables generate.
        pick(last, R.id.rl_days_of_week, R.id.pv_allen_pick_age, 1);
        assertTrue(last.findViewById(R.id.btn_generate_plan).isEnabled());
        last.findViewById(R.id.btn_generate_plan).performClick();
        SeeTrainingPlanA plan = AppRun.next(SeeTrainingPlanA.class);
        // After generating, the plan page shows the share dialog on its own.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) share.findViewById(R.id.need)).setChecked(true);
        share.findViewById(R.id.submit).performClick();
        AppRun.waitUntil(() -> AppRun.timeline().contains("制定了训练计划"));
        // Back from the plan page returns to the calendar screen.
        plan.onBackPressed();
        TrainingA calendar = AppRun.next(TrainingA.class);
        // Today's page shows the first of seven weeks once the new plan loads.
        AppRun.waitUntil(() -> todayTexts(calendar).contains("1/7周"));
        // Some line of today's page must end with the distance-and-pace suffix.
        assertTrue(todayTexts(calendar).stream().anyMatch(t -> t.endsWith("公里，配速 6'00\" 左右")));

        today(calendar).getView().findViewById(R.id.trainRunDetailInfo).performClick();
        // The splits dialog is a framework DialogFragment, so it is found through
        // getFragmentManager, not the support one.
        AppRun.waitUntil(() -> calendar.getFragmentManager().findFragmentByTag("rundetail") != null);
        android.app.DialogFragment splits = (android.app.DialogFragment) calendar.getFragmentManager().findFragmentByTag("rundetail");
        assertTrue(AppRun.texts(splits.getDialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "热身", "分段一", "放松", "跑前热身10分钟", "05:45–06:15")));
        // The more link opens EmptyA.
        splits.getDialog().findViewById(R.id.more).performClick();
        AppRun.next(com.soltabex.iranshao.activity.EmptyA.class);


        // With a plan, the calendar's plan button opens the plan by week directly.
        calendar.findViewById(R.id.plan).performClick();
        SeeTrainingPlanA mine = AppRun.next(SeeTrainingPlanA.class);
        AppRun.waitUntil(() -> AppRun.texts(mine.getWindow().getDecorView()).contains("第7周"));
        // Back on the calendar, swiped to the month before, the day shown holds no plan day: the plan button opens
        // the plan list, where the plan followed offers the runner's own plan.
        AppRun.back(mine, calendar);
        // A drag from x 40 to 300 in 20-pixel steps moves right, which pages the calendar back to
        // the previous month.
        android.support.v4.view.ViewPager months = (android.support.v4.view.ViewPager) calendar.findViewById(R.id.calendar);
        long down = android.os.SystemClock.uptimeMillis(), t = down;
        months.dispatchTouchEvent(android.view.MotionEvent.obtain(down, t, android.view.MotionEvent.ACTION_DOWN, 40, 100, 0));
        for (int x = 60; x <= 300; x += 20) {
            months.dispatchTouchEvent(android.view.MotionEvent.obtain(down, t += 16, android.view.MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        months.dispatchTouchEvent(android.view.MotionEvent.obtain(down, t + 16, android.view.MotionEvent.ACTION_UP, 300, 100, 0));
        // A bitmap the size of the configured screen gives a canvas to draw on.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(360, 720, android.graphics.Bitmap.Config.ARGB_8888));
        // Drawing the window each poll advances the pager's settle animation; position 511 is the
        // month before today's page 512.
        AppRun.waitUntil(() -> {
            calendar.getWindow().getDecorView().draw(frame);
            return months.getCurrentItem() == 511;
        });
        calendar.findViewById(R.id.plan).performClick();
        // On a day with no plan day, the plan button opens the plan list; row 2 is the followed
        // preset plan.
        clickRow((RecyclerView) AppRun.next(ActivityPlan.class).findViewById(R.id.rv_recycler_view_plan), 2, R.id.rl_plan_rootview);
        MakeOrCheckPlanA followed = AppRun.next(MakeOrCheckPlanA.class);
        AppRun.waitUntil(() -> followed.findViewById(R.id.btn_detail_plan).isShown());
        // For the followed plan the button leads to the runner's own plan instead of joining.
        assertEquals("查看我的训练计划", ((android.widget.TextView) followed.findViewById(R.id.btn_detail_plan)).getText().toString());
        followed.findViewById(R.id.btn_detail_plan).performClick();
        SeeTrainingPlanA own = AppRun.next(SeeTrainingPlanA.class);
        AppRun.waitUntil(() -> AppRun.texts(own.getWindow().getDecorView()).contains("第7周"));
        ((android.support.v7.widget.Toolbar) own.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_stop, 0);
        TrainingA cleared = AppRun.next(TrainingA.class);
        assertEquals("课程已终止", ShadowToast.getTextOfLatestToast());
        // Stopping returns to a new calendar screen whose today page reports it cannot follow a
        // plan and no longer shows the week count.
        AppRun.waitUntil(() -> today(cleared) != null && !today(cleared).getCanFollowPlan());
        assertTrue(!todayTexts(cleared).contains("1/7周"));
    }

    @Test
    public void aCustomHalfMarathonPlanMadeInTheWizardShowsInTheCalendar() throws Exception {
        // The shared wizard helper fills every step up to the target; the next step opens the last
        // step.
        halfMarathonTarget("13977000003").findViewById(R.id.btn_next_step).performClick();
        MakeTrainPlanFinalStepA last = AppRun.next(MakeTrainPlanFinalStepA.class);
        AppRun.readAWhile(); // its week and day options come from the server
        fiveDaysAWeek(last);
        assertEquals("5天", ((android.widget.TextView) last.findViewById(R.id.tv_days_of_week)).getText().toString());
        last.findViewById(R.id.btn_generate_plan).performClick();
        SeeTrainingPlanA plan = AppRun.next(SeeTrainingPlanA.class);
        plan.onBackPressed();
        TrainingA calendar = AppRun.next(TrainingA.class);
        AppRun.waitUntil(() -> todayTexts(calendar).contains("自定义计划"));
        // Each check fetches the followed plan from the server, confirming the app sent the
        // half-marathon target and five days.
        assertEquals("半程马拉松", followedPlan().getString("distance_name"));
        assertEquals(5, followedPlan().getInt("days_per_week"));
    }

    @Test
    public void withoutTheServerThePlanIsNotMadeAndTheLastStepClosesForWantOfItsOptions() {
        // The target screen is kept so the test can return to it after the failure.
        com.soltabex.iranshao.activity.MakeTrainingplanTargetA target = halfMarathonTarget("13977000004");
        target.findViewById(R.id.btn_next_step).performClick();
        MakeTrainPlanFinalStepA last = AppRun.next(MakeTrainPlanFinalStepA.class);
        AppRun.readAWhile();
        fiveDaysAWeek(last);
        // Stopping the server after the options loaded makes only the generate request fail.
        AppRun.server().stop();
        last.findViewById(R.id.btn_generate_plan).performClick();
        AppRun.waitUntil(() -> "生成计划失败，请稍后重试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The last step stays open after the failure so the runner can retry.
        assertTrue(!last.isFinishing());
        AppRun.back(last, target);
        target.findViewById(R.id.btn_next_step).performClick();
        MakeTrainPlanFinalStepA again = AppRun.next(MakeTrainPlanFinalStepA.class);
        // Reopened with the server gone, the last step cannot load its options, shows a toast and
        // finishes itself.
        AppRun.waitUntil(() -> "加载失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isFinishing());
    }

    /** A custom half-marathon plan's steps in the wizard, up to its target, filled in. */
    private static com.soltabex.iranshao.activity.MakeTrainingplanTargetA halfMarathonTarget(String phone) {
        // A runner with no plan, so today's page offers to make one.
        AppRun.logIn(phone, "password1").findViewById(R.id.ll_training).performClick();
        TrainingA training = AppRun.next(TrainingA.class);
        // a day with no plan offers to make one
        AppRun.waitUntil(() -> todayTexts(training).contains("制定训练计划"));
        AppRun.tap(today(training).getView().findViewById(R.id.nplan_add));
        ActivityPlan plans = AppRun.next(ActivityPlan.class);
        // Row 0's custom area starts the custom plan wizard.
        clickRow((RecyclerView) plans.findViewById(R.id.rv_recycler_view_plan), 0, R.id.rl_custom_rootview);
        MakeTrainingPlanA basics = AppRun.next(MakeTrainingPlanA.class);
        pick(basics, R.id.ll_age);
        pick(basics, R.id.ll_height);
        pick(basics, R.id.ll_weight);
        basics.findViewById(R.id.btn_next_step).performClick();
        // The heart-rate step is skipped without entering rates.
        AppRun.next(MakeTrainPlanHeartA.class).findViewById(R.id.tv_skip_this_step).performClick();
        RecentRunStatusA recent = AppRun.next(RecentRunStatusA.class);
        pick(recent, R.id.ll_recent_distance);
        pick(recent, R.id.ll_recent_duration);
        pick(recent, R.id.ll_lastmonth_distance);
        recent.findViewById(R.id.btn_next_step).performClick();
        com.soltabex.iranshao.activity.MakeTrainingplanTargetA target = AppRun.next(com.soltabex.iranshao.activity.MakeTrainingplanTargetA.class);
        // Target distance wheel position 1, then target duration position 2 on its own wheel.
        pick(target, R.id.ll_target_distance, R.id.pv_allen_pick, 1);
        pick(target, R.id.ll_target_duration, R.id.pv_allen_pick_f, 2);
        return target;
    }

    /** The last step's choices: the first cycle, five days a week from today, the first strength and start. */
    private static void fiveDaysAWeek(MakeTrainPlanFinalStepA last) {
        // Cycle, strength and start date keep their defaults; wheel position 2 is expected to give
        // five days a week.
        pick(last, R.id.rl_train_cycler);
        pick(last, R.id.rl_days_of_week, R.id.pv_allen_pick_age, 2);
        pick(last, R.id.rl_strength);
        pick(last, R.id.rl_begin_day);
        int[] weekdays = {R.id.btn_monday, R.id.btn_tuesday, R.id.btn_wednesday, R.id.btn_thursday,
                R.id.btn_friday, R.id.btn_saterday, R.id.btn_sunday};
        int today = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).getDayOfWeek().getValue() - 1;
        // Offsets 0, 1, 3, 4 and 6 from today give five distinct weekdays; with today Wednesday
        // (index 2) they are indices 2, 3, 5, 6 and 1.
        for (int day : new int[]{0, 1, 3, 4, 6}) {
            last.findViewById(weekdays[(today + day) % 7]).performClick();
            AppRun.waitUntil(() -> true);
        }
    }

    @Test
    public void theOneScreenPlanOffersTheWeeksAndDaysForTheRecentRunAndMakesTheChosenPlan() throws Exception {
        MainActivity main = AppRun.logIn("13977000004", "password1");
        // nothing in the app opens this screen yet; its Router call is what would
        main.runOnUiThread(() -> com.soltabex.iranshao.utils.Router.toMakeTrainingPlanA1(main, "2026-12-01", "5000", "1800", "10k", "planlist"));
        com.soltabex.iranshao.activity.MakeTrainingPlanA1 screen = AppRun.next(com.soltabex.iranshao.activity.MakeTrainingPlanA1.class);
        // Both option groups appear once the server's weeks and days for the given run are in.
        AppRun.waitUntil(() -> screen.findViewById(R.id.rl_four).isShown() && screen.findViewById(R.id.rg_days_two).isShown());
        assertTrue(AppRun.texts(screen.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("5周", "6周", "8周", "10周", "3天", "5天")));
        // The third week button is expected to be eight weeks and the second day option five days,
        // as the server checks confirm.
        screen.findViewById(R.id.btn_third).performClick();
        AppRun.waitUntil(() -> true);
        screen.findViewById(R.id.rb_two_days_two).performClick();
        screen.findViewById(R.id.btn_finish).performClick();
        // Finishing returns to the main screen and the plan must exist on the server.
        AppRun.next(MainActivity.class);
        assertEquals(8, followedPlan().getInt("weeks"));
        assertEquals(5, followedPlan().getInt("days_per_week"));
    }

    /** The calendar's month pages: page 512 is today's month, each month grid is 42 days from a Monday, and only
     *  months that spill past five weeks keep the sixth row. */
    @Test
    public void theCalendarPagesMonthsFromTodayInSixWeekGrids() {
        // A runner with no plan, which the card-head and warm-up checks below rely on.
        AppRun.logIn("13977000002", "password1").findViewById(R.id.ll_training).performClick();
        TrainingA training = AppRun.next(TrainingA.class);
        com.soltabex.iranshao.mvp.presenters.CalendarPresenter calendar = training.getPresenter();
        org.threeten.bp.LocalDate today = org.threeten.bp.LocalDate.now(org.threeten.bp.ZoneId.of("Asia/Shanghai"));
        // The presenter's today must be the date in the Shanghai zone, the zone the positions here
        // are computed in.
        assertEquals(today, calendar.getToday());
        // Page 512 plus twelve per year ahead plus the month difference; if today is month 3 of
        // the previous year, 512 + 12 + 8 - 3 = 529.
        int august2026 = 512 + (2026 - today.getYear()) * 12 + 8 - today.getMonthValue();
        java.util.List<Object> pages = new java.util.ArrayList<>();
        // The month list emits one int array of year and month for the position; it is collected
        // into the shared list and waited for, as it may arrive off the main thread.
        calendar.getCalendarMonthList(august2026).subscribe(pages::add);
        AppRun.waitUntil(() -> pages.size() == 1);
        int[] month = (int[]) pages.get(0);
        assertEquals(2026, month[0]);
        assertEquals(8, month[1]);
        // The same list then collects the day list, so its second element is the grid.
        calendar.getCalendarDaysList(month).subscribe(pages::add);
        AppRun.waitUntil(() -> pages.size() == 2);
        java.util.List<?> days = (java.util.List<?>) pages.get(1);
        // The grid always holds 42 days, six rows of seven from a Monday.
        assertEquals(42, days.size());
        assertEquals(org.threeten.bp.LocalDate.of(2026, 7, 27), days.get(0));
        // Index 5 being the first of the month means the month's first day falls on the grid's
        // sixth cell.
        assertEquals(org.threeten.bp.LocalDate.of(2026, 8, 1), days.get(5));
        assertEquals(org.threeten.bp.LocalDate.of(2026, 9, 6), days.get(41));
        assertTrue(calendar.isSixRowFix(august2026));
        // Six pages later is a month that fits in five weeks, so it has no sixth row.
        assertTrue(!calendar.isSixRowFix(august2026 + 6));

        // With no plan, today's head shows no plan card to tap.
        AppRun.waitUntil(() -> today(training) != null && today(training).getView() != null
                && today(training).getView().findViewById(R.id.card_head) != null);
        // Without a plan, the plan card in today's head stays hidden even once laid out.
        assertTrue(!today(training).getView().findViewById(R.id.card_head).isShown());
        // Its warm-up card fetches the day's warm-up as on a plan day, off wifi once agreed.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
        AppRun.waitUntil(() -> today(training).getView().findViewById(R.id.readyCard).isShown()
                && AppRun.texts(today(training).getView().findViewById(R.id.readyCard)).contains("跑前热身"));
        // The warm-up flow is the same as on a plan day; agreeing opens the player, and the test
        // goes straight back.
        AppRun.tap(today(training).getView().findViewById(R.id.readyCard));
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.back(AppRun.next(com.soltabex.iranshao.activity.ReadyMediaA.class), training);

        // A day tapped in the month grid is the day selected; a swipe to the next month keeps its day of the month.
        tapDay(training, 18);
        // Tapping a day sets the presenter's selected day in the current month and marks that cell
        // selected.
        assertEquals(today.withDayOfMonth(18), calendar.getSelectedDayOfMonth());
        assertEquals("18", selectedDay(training));
        // its white number stands on the mark the cell's picture shows for a selected day with nothing on it
        android.graphics.drawable.Drawable mark = ((android.widget.ImageView) selectedCell(training).findViewById(R.id.bg)).getDrawable();
        // Level 1 is the level the cell's background takes for this selected day with nothing on
        // it.
        assertEquals(1, mark.getLevel());
        assertTrue(mark.getCurrent() != null);
        android.support.v4.view.ViewPager months = (android.support.v4.view.ViewPager) training.findViewById(R.id.calendar);
        long down = android.os.SystemClock.uptimeMillis(), t = down;
        // A drag from x 300 to 40 moves left, paging the calendar to the next month.
        months.dispatchTouchEvent(android.view.MotionEvent.obtain(down, t, android.view.MotionEvent.ACTION_DOWN, 300, 100, 0));
        for (int x = 280; x >= 40; x -= 20) {
            months.dispatchTouchEvent(android.view.MotionEvent.obtain(down, t += 16, android.view.MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        months.dispatchTouchEvent(android.view.MotionEvent.obtain(down, t + 16, android.view.MotionEvent.ACTION_UP, 40, 100, 0));
        // the pager settles on the next month as the screen's frames are drawn
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(360, 720, android.graphics.Bitmap.Config.ARGB_8888));
        // Draws frames until the pager reaches page 513 and its day cells exist.
        AppRun.waitUntil(() -> {
            training.getWindow().getDecorView().draw(frame);
            return months.getCurrentItem() == 513 && !shownMonthDays(training).isEmpty();
        });
        // The selected day keeps its day of the month one month later.
        assertEquals(today.withDayOfMonth(18).plusMonths(1), calendar.getSelectedDayOfMonth());
        tapDay(training, 10);
        assertEquals(today.withDayOfMonth(10).plusMonths(1), calendar.getSelectedDayOfMonth());
        assertEquals("10", selectedDay(training));
    }

    @Test
    public void aPlanStartingNextYearTakesTheCalendarToItsDayFromToday() throws Exception {
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai"));
        // January 1 of next year in the Shanghai zone.
        java.time.LocalDate start = today.withDayOfYear(1).plusYears(1);
        // The days between now and that start, negated, give a negative daysAgo so the plan starts
        // in the future.
        customPlanMadeOnAnotherPhone("13977000022", (int) -java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), start));
        AppRun.logIn("13977000022", "password1").findViewById(R.id.ll_training).performClick();
        TrainingA training = AppRun.next(TrainingA.class);
        AppRun.waitUntil(() -> todayTexts(training).contains("你的训练计划将于1月1日开始"));
        // Tapping the start date on today's page moves the calendar to the plan's first day.
        AppRun.tap(today(training).getView().findViewById(R.id.startDate));
        AppRun.waitUntil(() -> true);
        // January of next year is 13 - month pages after today's; with today in month 5, 512 + 13
        // - 5 = 520.
        assertEquals(512 + 13 - today.getMonthValue(), ((android.support.v4.view.ViewPager) training.findViewById(R.id.calendar)).getCurrentItem());
        assertEquals("1", selectedDay(training));
    }

    /**
     * The month grid marks each day by what it holds: a plan day run to its distance, a run on a day off the plan, a
     * plan day run short of it (today, selected), a plan day not yet run, and the plan's test day with its star.
     */
    @Test
    public void theCalendarMarksPlanDaysRunsCompletedDaysAndTheTestDay() throws Exception {
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai"));
        // Two days ago, yesterday, today and two days ahead; the wdays list below makes all but
        // yesterday plan days.
        java.time.LocalDate[] day = {today.minusDays(2), today.minusDays(1), today, today.plusDays(2)};
        // the plan's week from two days ago, its last run day (the long one, its test) in two days
        String token = customPlanMadeOnAnotherPhone("13977000021", 2, "weeks", "1", "wdays", day[0].getDayOfWeek().getValue()
                + "," + today.getDayOfWeek().getValue() + "," + day[3].getDayOfWeek().getValue());
        // 8 km on the first plan day, 3 km on the off-plan day and 1 km today, each in 1500
        // seconds.
        String[][] runs = {{day[0].toString(), "8"}, {day[1].toString(), "3"}, {today.toString(), "1"}};
        for (String[] run : runs) {
            new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(AppRun.server().url() + "api/v1/exercises")
                    .post(new okhttp3.FormBody.Builder().add("access_token", token).add("exercise[distance]", run[1])
                            .add("exercise[duration]", "1500").add("exercise[done_at]", run[0] + " 00:30:00").build()).build())
                    .execute().close();
        }
        AppRun.logIn("13977000021", "password1").findViewById(R.id.ll_training).performClick();
        TrainingA training = AppRun.next(TrainingA.class);
        // Expected background levels for the four days in the order above: full run, off-plan run,
        // short run today, future test day.
        int[] levels = {8, 2, 7, 4};
        // Retries until every cell exists and shows its level, since the month pages and their
        // marks fill after server answers.
        AppRun.waitUntil(() -> {
            for (int i = 0; i < day.length; i++) {
                View cell = cell(training, today, day[i]);
                if (cell == null || ((android.widget.ImageView) cell.findViewById(R.id.bg)).getDrawable().getLevel() != levels[i]) return false;
            }
            return true;
        });
        for (int i = 0; i < day.length; i++) {
            // Only the test day, the last of the four, shows the star.
            assertEquals(i == 3, cell(training, today, day[i]).findViewById(R.id.star).getVisibility() == View.VISIBLE);
        }
    }

    /** The day's button on its own month's page, which the calendar keeps beside the month it shows. */
    private static View cell(TrainingA training, java.time.LocalDate today, java.time.LocalDate date) {
        // Same position rule as the test above; a day in next month maps to 513.
        int position = 512 + (date.getYear() - today.getYear()) * 12 + date.getMonthValue() - today.getMonthValue();
        // shown is false so the neighbouring pages the pager keeps also count, letting a day in
        // the adjacent month be found.
        for (View cell : monthDays(training, position, false)) {
            // Cells are matched by their printed day number, unique among the month's own enabled
            // cells.
            if (String.valueOf(date.getDayOfMonth()).equals(((android.widget.TextView) cell.findViewById(R.id.date)).getText().toString())) return cell;
        }
        return null;
    }

    /** The day buttons of the month page the calendar shows, whose month is the page's own. */
    private static java.util.List<View> shownMonthDays(TrainingA training) {
        // The pager's current item is the page shown; passing true also requires that page to be
        // visible to the user.
        return monthDays(training, ((android.support.v4.view.ViewPager) training.findViewById(R.id.calendar)).getCurrentItem(), true);
    }

    /** The day buttons of the month page at the position, whose month is the page's own; when shown, only while it is the page shown. */
    private static java.util.List<View> monthDays(TrainingA training, int position, boolean shown) {
        // Empty when no month page for the position has a view yet, which callers treat as not
        // ready.
        java.util.List<View> out = new java.util.ArrayList<>();
        java.util.List<android.support.v4.app.Fragment> pages = training.getSupportFragmentManager().findFragmentByTag("fragmentTrain").getChildFragmentManager().getFragments();
        for (android.support.v4.app.Fragment page : pages == null ? java.util.Collections.<android.support.v4.app.Fragment>emptyList() : pages) {
            // Skips non-month fragments, pages for other positions, pages not visible when shown
            // is required, and pages whose view is not yet made.
            if (!(page instanceof com.soltabex.iranshao.fragment.CalendarF) || page.getArguments().getInt("position") != position
                    || shown && !page.getUserVisibleHint() || page.getView() == null) continue;
            // The month grid holds rows, each row holding day cells.
            android.view.ViewGroup grid = (android.view.ViewGroup) page.getView().findViewById(R.id.calendargroup);
            for (int row = 0; row < grid.getChildCount(); row++) {
                android.view.ViewGroup cells = (android.view.ViewGroup) grid.getChildAt(row);
                for (int c = 0; c < cells.getChildCount(); c++) {
                    // Only cells whose date view is enabled are kept, so days from the adjacent
                    // months in the grid's padding are left out.
                    if (cells.getChildAt(c).findViewById(R.id.date).isEnabled()) out.add(cells.getChildAt(c));
                }
            }
        }
        return out;
    }

    private static void tapDay(TrainingA training, int dayOfMonth) {
        // Waits for the shown month's cells, which appear after a page change or load.
        AppRun.waitUntil(() -> !shownMonthDays(training).isEmpty());
        for (View cell : shownMonthDays(training)) {
            if (String.valueOf(dayOfMonth).equals(((android.widget.TextView) cell.findViewById(R.id.date)).getText().toString())) {
                // The click goes to the cell's layout, which handles the tap.
                cell.findViewById(R.id.calendaritemlayout).performClick();
            }
        }
        // Lets the tap's effects run before callers read the selection.
        AppRun.waitUntil(() -> true);
    }

    /** The day the shown month marks as selected. */
    private static String selectedDay(TrainingA training) {
        View cell = selectedCell(training);
        // Null when no cell of the shown month is selected.
        return cell == null ? null : ((android.widget.TextView) cell.findViewById(R.id.date)).getText().toString();
    }

    private static View selectedCell(TrainingA training) {
        for (View cell : shownMonthDays(training)) {
            // A cell is selected when its date view carries the selected state.
            if (cell.findViewById(R.id.date).isSelected()) return cell;
        }
        return null;
    }
}
