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
 * The training plan jobs from the Me tab: the calendar, choosing a preset plan and its introduction, the plan
 * wizard and its final step's check, the plan by week with its feed post, a day's splits, stopping the plan;
 * and the calendar's month paging. A phone-sized screen, so the calendar's day pages get room to show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class TrainingJobsTest {

    /** Opens a picker row and confirms the value it shows. */
    private static void pick(Activity screen, int row) {
        screen.findViewById(row).performClick();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_pick_submit).performClick();
        AppRun.waitUntil(() -> !dialog.isShowing());
    }

    /** What the calendar's page for today shows, or nothing while it is not there. */
    private static java.util.List<String> todayTexts(TrainingA training) {
        CalendarDayListF today = today(training);
        return today == null || today.getView() == null ? java.util.Collections.emptyList() : AppRun.texts(today.getView());
    }

    private static CalendarDayListF today(TrainingA training) {
        java.util.List<android.support.v4.app.Fragment> pages = training.getSupportFragmentManager()
                .findFragmentByTag("fragmentTrain").getChildFragmentManager().getFragments();
        for (android.support.v4.app.Fragment f : pages == null ? java.util.Collections.<android.support.v4.app.Fragment>emptyList() : pages) {
            if (f instanceof CalendarDayListF && training.getPresenter().getToday().equals(((CalendarDayListF) f).getDay())) {
                return (CalendarDayListF) f;
            }
        }
        return null;
    }

    private static void clickRow(RecyclerView list, int position, int view) {
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(view).performClick();
    }

    /**
     * A runner whose custom plan was made on another phone, starting the given number of days ago, with the
     * plan's other choices as form pairs; returns that phone's access token.
     */
    private static String customPlanMadeOnAnotherPhone(String phone, int daysAgo, String... choices) throws Exception {
        String token = AppRun.tokenOnAnotherPhone(phone, "password1");
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        String start = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - daysAgo * 86400000L));
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder().add("recent_run_distance", "5").add("start_date", start);
        for (int i = 0; i < choices.length; i += 2) {
            form.add(choices[i], choices[i + 1]);
        }
        http.newCall(new okhttp3.Request.Builder().url(AppRun.server().url() + "api/v1/training_plans/generate?access_token=" + token)
                .post(form.build()).build()).execute().close();
        return token;
    }

    @Test
    public void aPlanDaysWarmUpIsDownloadedOffWifiOnceAgreedAndPlaysItsActions() throws Exception {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // each clip plays for 300 ms on the media player Robolectric simulates
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
        String today = String.valueOf(java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Shanghai")).getDayOfWeek().getValue());
        customPlanMadeOnAnotherPhone("13980000083", 0, "weeks", "1", "wdays", today);
        AppRun.logIn("13980000083", "password1").findViewById(R.id.ll_training).performClick();
        TrainingA training = AppRun.next(TrainingA.class);
        // the warm-up card answers a tap once the day it shows has come in
        AppRun.waitUntil(() -> todayTexts(training).contains("跑前热身"));
        today(training).getView().findViewById(R.id.readyCard).performClick();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog offWifi = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        offWifi.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        com.soltabex.iranshao.activity.ReadyMediaA media = AppRun.next(com.soltabex.iranshao.activity.ReadyMediaA.class);
        java.io.File saved = new java.io.File(media.getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC), "high_knees.mp3");
        assertEquals(104, saved.length());
        AppRun.waitUntil(() -> AppRun.texts(media.getWindow().getDecorView()).contains("高抬腿"));
    }

    @Test
    public void theTestRunFinishesThePlanWhoseSummaryIsPostedToTheFeed() throws Exception {
        // A one-week plan whose only run day, today, is its test; today's run came in from a watch.
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Shanghai"));
        String token = customPlanMadeOnAnotherPhone("13980000086", 0, "weeks", "1", "wdays", String.valueOf(now.getDayOfWeek().getValue()));
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(AppRun.server().url() + "api/v1/exercises")
                .post(new okhttp3.FormBody.Builder().add("access_token", token).add("exercise[distance]", "5")
                        .add("exercise[duration]", "1800").add("exercise[done_at]", now.toLocalDate() + " 00:30:00").build()).build())
                .execute().close();

        AppRun.logIn("13980000086", "password1").findViewById(R.id.ll_training).performClick();
        TrainingA training = AppRun.next(TrainingA.class);
        AppRun.waitUntil(() -> training.getSupportFragmentManager().findFragmentByTag("trainfinish") != null);
        android.support.v4.app.DialogFragment finish = (android.support.v4.app.DialogFragment) training.getSupportFragmentManager().findFragmentByTag("trainfinish");
        AppRun.waitUntil(() -> finish.getView() != null);
        assertEquals("祝贺你完成自定义计划", ((android.widget.TextView) finish.getView().findViewById(R.id.title)).getText().toString());
        ((android.widget.CheckBox) finish.getView().findViewById(R.id.need)).setChecked(true);
        finish.getView().findViewById(R.id.submit).performClick();
        AppRun.waitUntil(() -> AppRun.timeline().contains("finish_train_plan"));
    }

    @Test
    public void aCustomPlanOpensFromThePlanListWithItsDetailAndItsWeeks() throws Exception {
        customPlanMadeOnAnotherPhone("13980000082", 0);
        AppRun.logIn("13980000082", "password1").findViewById(R.id.ll_training).performClick();
        TrainingA training = AppRun.next(TrainingA.class);
        training.findViewById(R.id.plan).performClick();
        ActivityPlan plans = AppRun.next(ActivityPlan.class);
        clickRow((RecyclerView) plans.findViewById(R.id.rv_recycler_view_plan), 0, R.id.btn_check_plan);
        com.soltabex.iranshao.activity.CustomPlanDetailA detail = AppRun.next(com.soltabex.iranshao.activity.CustomPlanDetailA.class);
        AppRun.waitUntil(() -> "8".equals(((android.widget.TextView) detail.findViewById(R.id.tv_custom_weeks)).getText().toString()));
        assertEquals("10公里", ((android.widget.TextView) detail.findViewById(R.id.tv_custom_title)).getText().toString());
        detail.findViewById(R.id.btn_check).performClick();
        SeeTrainingPlanA weeks = AppRun.next(SeeTrainingPlanA.class);
        AppRun.waitUntil(() -> AppRun.texts(weeks.getWindow().getDecorView()).contains("第8周"));
    }

    @Test
    public void aPlanMissedForTwoWeeksIsRemindedOnTheMainScreenWhichOffersANewPlan() throws Exception {
        // The runner's plan began three weeks ago and no day of it was run.
        customPlanMadeOnAnotherPhone("13980000085", 21);
        AppRun.logIn("13980000085", "password1");
        android.support.v7.app.AlertDialog[] shown = new android.support.v7.app.AlertDialog[1];
        AppRun.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.support.v7.app.AlertDialog
                && (shown[0] = (android.support.v7.app.AlertDialog) d) != null));
        android.support.v7.app.AlertDialog reminder = shown[0];
        assertEquals("你已经两周没有完成训练了，可以重新定制一份适合现在状态的计划。",
                ((android.widget.TextView) reminder.findViewById(android.R.id.message)).getText().toString());
        reminder.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.next(ActivityPlan.class);
    }

    @Test
    public void aPlanMadeInTheWizardShowsInTheCalendarAndStoppingItClearsIt() {
        MainActivity main = AppRun.logIn("13977000001", "password1");
        main.findViewById(R.id.ll_training).performClick();
        TrainingA training = AppRun.next(TrainingA.class);
        training.findViewById(R.id.plan).performClick();
        ActivityPlan plans = AppRun.next(ActivityPlan.class);
        RecyclerView list = (RecyclerView) plans.findViewById(R.id.rv_recycler_view_plan);
        clickRow(list, 2, R.id.rl_plan_rootview);
        MakeOrCheckPlanA intro = AppRun.next(MakeOrCheckPlanA.class);
        AppRun.waitUntil(() -> AppRun.texts(intro.getWindow().getDecorView()).toString().contains("十公里"));
        intro.findViewById(R.id.btn_detail_plan).performClick();
        MakeTrainingPlanA basics = AppRun.next(MakeTrainingPlanA.class);
        pick(basics, R.id.ll_age);
        pick(basics, R.id.ll_height);
        pick(basics, R.id.ll_weight);
        basics.findViewById(R.id.btn_next_step).performClick();
        MakeTrainPlanHeartA heart = AppRun.next(MakeTrainPlanHeartA.class);
        heart.findViewById(R.id.tv_skip_this_step).performClick();
        RecentRunStatusA recent = AppRun.next(RecentRunStatusA.class);
        pick(recent, R.id.ll_recent_distance);
        pick(recent, R.id.ll_recent_duration);
        pick(recent, R.id.ll_lastmonth_distance);
        recent.findViewById(R.id.btn_next_step).performClick();
        MakeTrainPlanFinalStepA last = AppRun.next(MakeTrainPlanFinalStepA.class);
        AppRun.readAWhile(); // its week and day options come from the server
        last.findViewById(R.id.btn_generate_plan).performClick();
        AppRun.waitUntil(() -> true);
        assertEquals("请选择训练周期!", ShadowToast.getTextOfLatestToast());
        pick(last, R.id.rl_train_cycler);
        pick(last, R.id.rl_days_of_week);
        pick(last, R.id.rl_strength);
        int[] weekdays = {R.id.btn_monday, R.id.btn_tuesday, R.id.btn_wednesday, R.id.btn_thursday,
                R.id.btn_friday, R.id.btn_saterday, R.id.btn_sunday};
        int today = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).getDayOfWeek().getValue() - 1;
        for (int i = 0; i < 3; i++) {
            last.findViewById(weekdays[(today + 2 * i) % 7]).performClick();
            AppRun.waitUntil(() -> true);
        }
        pick(last, R.id.rl_begin_day);
        last.findViewById(R.id.btn_generate_plan).performClick();
        SeeTrainingPlanA plan = AppRun.next(SeeTrainingPlanA.class);
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) share.findViewById(R.id.need)).setChecked(true);
        share.findViewById(R.id.submit).performClick();
        AppRun.waitUntil(() -> AppRun.timeline().contains("create_train_plan"));
        plan.onBackPressed();
        TrainingA calendar = AppRun.next(TrainingA.class);
        AppRun.waitUntil(() -> todayTexts(calendar).contains("1/7周"));
        assertTrue(todayTexts(calendar).stream().anyMatch(t -> t.endsWith("公里，配速 6'00\" 左右")));

        today(calendar).getView().findViewById(R.id.trainRunDetailInfo).performClick();
        AppRun.waitUntil(() -> calendar.getFragmentManager().findFragmentByTag("rundetail") != null);
        android.app.DialogFragment splits = (android.app.DialogFragment) calendar.getFragmentManager().findFragmentByTag("rundetail");
        assertTrue(AppRun.texts(splits.getDialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "热身", "分段一", "放松", "跑前热身10分钟", "05:45–06:15")));
        splits.getDialog().findViewById(R.id.more).performClick();
        AppRun.next(com.soltabex.iranshao.activity.EmptyA.class);


        calendar.findViewById(R.id.plan).performClick();
        SeeTrainingPlanA mine = AppRun.next(SeeTrainingPlanA.class);
        AppRun.waitUntil(() -> AppRun.texts(mine.getWindow().getDecorView()).contains("第7周"));
        ((android.support.v7.widget.Toolbar) mine.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_stop, 0);
        TrainingA cleared = AppRun.next(TrainingA.class);
        assertEquals("课程已终止", ShadowToast.getTextOfLatestToast());
        AppRun.waitUntil(() -> today(cleared) != null && !today(cleared).getCanFollowPlan());
        assertTrue(!todayTexts(cleared).contains("1/7周"));
    }

    /** The calendar's month pages: page 512 is today's month, each month grid is 42 days from a Monday, and only
     *  months that spill past five weeks keep the sixth row. */
    @Test
    public void theCalendarPagesMonthsFromTodayInSixWeekGrids() {
        AppRun.logIn("13977000002", "password1").findViewById(R.id.ll_training).performClick();
        com.soltabex.iranshao.mvp.presenters.CalendarPresenter calendar = AppRun.next(TrainingA.class).getPresenter();
        org.threeten.bp.LocalDate today = org.threeten.bp.LocalDate.now(org.threeten.bp.ZoneId.of("Asia/Shanghai"));
        assertEquals(today, calendar.getToday());
        int august2026 = 512 + (2026 - today.getYear()) * 12 + 8 - today.getMonthValue();
        java.util.List<Object> pages = new java.util.ArrayList<>();
        calendar.getCalendarMonthList(august2026).subscribe(pages::add);
        AppRun.waitUntil(() -> pages.size() == 1);
        int[] month = (int[]) pages.get(0);
        assertEquals(2026, month[0]);
        assertEquals(8, month[1]);
        calendar.getCalendarDaysList(month).subscribe(pages::add);
        AppRun.waitUntil(() -> pages.size() == 2);
        java.util.List<?> days = (java.util.List<?>) pages.get(1);
        assertEquals(42, days.size());
        assertEquals(org.threeten.bp.LocalDate.of(2026, 7, 27), days.get(0));
        assertEquals(org.threeten.bp.LocalDate.of(2026, 8, 1), days.get(5));
        assertEquals(org.threeten.bp.LocalDate.of(2026, 9, 6), days.get(41));
        assertTrue(calendar.isSixRowFix(august2026));
        assertTrue(!calendar.isSixRowFix(august2026 + 6));
    }
}
