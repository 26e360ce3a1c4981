/*
 * Static helpers that build an explicit Intent for one screen, attach the extras that screen reads
 * under fixed string keys, and start it from the caller. Most take an Activity. A few take a
 * Context and add FLAG_ACTIVITY_NEW_TASK, because starting an activity from a non-Activity context
 * needs a new task. Access to login-only features goes through toRegisterOrLoginA(BaseA, ...): it
 * runs the deferred action, opens the login screen, or shows a confirmation dialog that leads to
 * gotoRegisterOrLoginA. Nothing is kept between calls, so the extra keys and value types written
 * here are the whole contract with each receiving screen.
 */
package com.soltabex.iranshao.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.ActivityPlan;
import com.soltabex.iranshao.activity.ArticleReplyA;
import com.soltabex.iranshao.activity.BaseWebviewA;
import com.soltabex.iranshao.activity.BodyInfoA;
import com.soltabex.iranshao.activity.CropImageA;
import com.soltabex.iranshao.activity.CustomPlanDetailA;
import com.soltabex.iranshao.activity.DataImportA;
import com.soltabex.iranshao.activity.DetailTopicA;
import com.soltabex.iranshao.activity.DialogDetailA;
import com.soltabex.iranshao.activity.EmptyA;
import com.soltabex.iranshao.activity.FeedDetailA;
import com.soltabex.iranshao.activity.FindFriendA;
import com.soltabex.iranshao.activity.FollowedListA;
import com.soltabex.iranshao.activity.FollowingListA;
import com.soltabex.iranshao.activity.ForgetPasswordA;
import com.soltabex.iranshao.activity.GuideA;
import com.soltabex.iranshao.activity.IntroduceHeartA;
import com.soltabex.iranshao.activity.InviteFriendsA;
import com.soltabex.iranshao.activity.LoginActivity;
import com.soltabex.iranshao.activity.MakeOrCheckPlanA;
import com.soltabex.iranshao.activity.MakeTrainPlanFinalStepA;
import com.soltabex.iranshao.activity.MakeTrainPlanHeartA;
import com.soltabex.iranshao.activity.MakeTrainingPlanA;
import com.soltabex.iranshao.activity.MakeTrainingPlanA1;
import com.soltabex.iranshao.activity.MakeTrainingplanTargetA;
import com.soltabex.iranshao.activity.MyDynamicA;
import com.soltabex.iranshao.activity.NewRunrecordA;
import com.soltabex.iranshao.activity.NewsListA;
import com.soltabex.iranshao.activity.NewsTypeA;
import com.soltabex.iranshao.activity.NotificationCenterA;
import com.soltabex.iranshao.activity.NotificationListA;
import com.soltabex.iranshao.activity.NotifyLikedListA;
import com.soltabex.iranshao.activity.NotifyReplyListA;
import com.soltabex.iranshao.activity.PersonalInfoActivity;
import com.soltabex.iranshao.activity.PersonalPageA;
import com.soltabex.iranshao.activity.PictureViewA;
import com.soltabex.iranshao.activity.ReadyMediaA;
import com.soltabex.iranshao.activity.RecentRunStatusA;
import com.soltabex.iranshao.activity.RegisterActivity;
import com.soltabex.iranshao.activity.RegisterUserInfoA;
import com.soltabex.iranshao.activity.ResetPasswordA;
import com.soltabex.iranshao.activity.RunCalculatorA;
import com.soltabex.iranshao.activity.RunCrashA;
import com.soltabex.iranshao.activity.RunCrashDescA;
import com.soltabex.iranshao.activity.RunHistoryA;
import com.soltabex.iranshao.activity.RunSettingA;
import com.soltabex.iranshao.activity.RunStatisticsA;
import com.soltabex.iranshao.activity.RunningA;
import com.soltabex.iranshao.activity.RunrecordGPSShowA;
import com.soltabex.iranshao.activity.RunrecordShowA;
import com.soltabex.iranshao.activity.SafeAndAccountActivity;
import com.soltabex.iranshao.activity.SearchA;
import com.soltabex.iranshao.activity.SearchFriendA;
import com.soltabex.iranshao.activity.SearchHomeA;
import com.soltabex.iranshao.activity.SearchRaceA;
import com.soltabex.iranshao.activity.SeeTrainingPlanA;
import com.soltabex.iranshao.activity.SendDynamicA;
import com.soltabex.iranshao.activity.SendMessageA;
import com.soltabex.iranshao.activity.SettingActivity;
import com.soltabex.iranshao.activity.SettingEmailActivity;
import com.soltabex.iranshao.activity.SettingPasswordActivity;
import com.soltabex.iranshao.activity.SettingPhoneNumberActivity;
import com.soltabex.iranshao.activity.SettingPushStatusActivity;
import com.soltabex.iranshao.activity.ShowRunRecordA;
import com.soltabex.iranshao.activity.SignUpInfoA;
import com.soltabex.iranshao.activity.SignUpInfoEditA;
import com.soltabex.iranshao.activity.SocietyUserListA;
import com.soltabex.iranshao.activity.SpecialListA;
import com.soltabex.iranshao.activity.SpecialTypeA;
import com.soltabex.iranshao.activity.StickShareA;
import com.soltabex.iranshao.activity.TopiclistA;
import com.soltabex.iranshao.activity.TrainingA;
import com.soltabex.iranshao.activity.WebViewTestA;
import com.soltabex.iranshao.activity.WeiboFriendA;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.ActionSet;
import com.soltabex.iranshao.entities.AuthUser;
import com.soltabex.iranshao.entities.ChatDialog;
import com.soltabex.iranshao.entities.Const;
import com.soltabex.iranshao.entities.Exercise;
import com.soltabex.iranshao.entities.LikedItem;
import com.soltabex.iranshao.entities.RegisterUser;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.react.activity.AlbumsA;
import com.soltabex.iranshao.react.activity.AlltestA;
import com.soltabex.iranshao.react.activity.AlltestApplyA;
import com.soltabex.iranshao.react.activity.AlltestDetailA;
import com.soltabex.iranshao.react.activity.AlltestFinishedA;
import com.soltabex.iranshao.react.activity.AthleteActivity;
import com.soltabex.iranshao.react.activity.CertificateActivity;
import com.soltabex.iranshao.react.activity.InjuryPreventionA;
import com.soltabex.iranshao.react.activity.PhotoActivity;
import com.soltabex.iranshao.react.activity.PhotoDetailActivity;
import com.soltabex.iranshao.react.activity.PhotoSeekA;
import com.soltabex.iranshao.react.activity.RaceDetailA;
import com.soltabex.iranshao.react.activity.RaceHomeA;
import com.soltabex.iranshao.react.activity.RacePhotoA;
import com.soltabex.iranshao.react.activity.RecentRaceStatusesA;
import com.soltabex.iranshao.react.activity.SearchRaceScorePhotoA;
import com.soltabex.iranshao.react.activity.SearchScorePhotoA;

/**
 * Has no fields, and every member is static, so it is used without an instance. Besides in-app
 * screens, a few helpers hand off to the system or other apps: the location settings screen, any
 * app that handles a VIEW of a URL, and two external shopping apps.
 */
public class Router {

    /**
     * authUser goes in as an object extra, so its type must match one of the Parcelable or
     * Serializable putExtra overloads. come4 travels as an int under the "come4" key used by most
     * helpers here.
     */
    public static void toRegisterUserInfoA(Activity activity, AuthUser authUser, int come4){
        Intent intent = new Intent(activity,RegisterUserInfoA.class);
        intent.putExtra("authUser",authUser);
        intent.putExtra("come4", come4);
        activity.startActivity(intent);
    }

    /**
     * setFlags replaces any flags already on the intent. With CLEAR_TOP, a MainActivity already in
     * the task is brought forward and the activities above it are finished. Without it, a second
     * copy would be stacked on top.
     */
    public static void toMainA(Activity activity, int come4){
        Intent intent = new Intent(activity,MainActivity.class);
        // CLEAR_TOP is set before startActivity so the existing instance, if any, is reused
        // instead of a new one being created above the current screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("come4", come4);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    /**
     * Plain navigation to registration; the int come4 is forwarded for the target to read.
     */
    public static void toRegisterA(Activity activity, int come4) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("come4", come4);
        activity.startActivity(intent);
    }

    public static void toLoginA(Activity activity, int come4) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("come4", come4);
        activity.startActivity(intent);
    }

    /**
     * Same clear-top-and-fade pattern as toMainA, but without any come4 extra, so the login screen
     * sees the extra as absent.
     */
    public static void toRegisterOrLoginA(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    /**
     * Used both directly and from the dialog's confirm button. A tracking event is sent only when
     * runnable is non-null and carries a non-empty track string. The come4 extra falls back to 153
     * when runnable is null; otherwise it takes runnable.getCome4().
     */
    public static void gotoRegisterOrLoginA(Activity activity, TrackWithRunnable runnable) {
        if(runnable != null && !TextUtils.isEmpty(runnable.getTrack())) SensorUtils.track(activity, "app_login_dialog_login", new Object[][]{new String[]{"source", runnable.getTrack()}});
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A null runnable would otherwise cause an exception on getCome4(), so the ternary also
        // guards the dereference.
        intent.putExtra("come4", runnable == null ? 153 : runnable.getCome4());
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    /**
     * Decides how a login-only action proceeds. If the user is logged in, the runnable runs at
     * once and no screen opens; a null runnable then does nothing. If not logged in, a null
     * runnable or one whose isNullRunnable() is true goes straight to the login screen, with
     * nothing to resume. Any other runnable first gets the confirmation dialog. For example, a
     * logged-out user with a real action sees the dialog; a logged-in user with the same action
     * just runs it.
     */
    public static void toRegisterOrLoginA(final BaseA activity, final TrackWithRunnable runnable) {
        if (activity.isLogin()) {
            if (runnable != null) {
                runnable.run();
            }
        } else {
            if (runnable == null || runnable.isNullRunnable()) {
                gotoRegisterOrLoginA(activity, runnable);
            } else {
                // Only reached with a non-null runnable, which toLoginDialog needs because its
                // cancel handler reads runnable.getTrack() without a null check.
                toLoginDialog(activity, runnable);
            }
        }
    }

    /**
     * The runnable must be non-null: the cancel handler calls getTrack() on it directly.
     * setCancelable is called twice and the later false wins, so back or an outside tap does not
     * close the dialog; the user must pick one of the two buttons.
     */
    public static void toLoginDialog(final Activity activity, final TrackWithRunnable runnable) {
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle).setCancelable(true).setMessage("使用此功能需要登录，是否立即登录？").setPositiveButton("去登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming reuses the same login path as the direct route, so the tracking event
                // and the come4 value come from the same runnable.
                gotoRegisterOrLoginA(activity, runnable);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The cancel event is recorded only when a non-empty track is set. Cancelling does
                // not run the deferred action and opens nothing.
                if(!TextUtils.isEmpty(runnable.getTrack())) SensorUtils.track(activity, "app_login_dialog_cancel", new Object[][]{new String[]{"source", runnable.getTrack()}});
            }
        }).setCancelable(false).show();
    }

    /**
     * The int id is the only extra; the target reads it under "id".
     */
    public static void toMakeOrCheckPlanA(Activity activity, int id) {
        Intent intent = new Intent(activity, MakeOrCheckPlanA.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Here come4 is a String, unlike the int overloads elsewhere. An Intent reader using the int
     * getter for this key would get its default value instead. ownedByCurrent is a Boolean object,
     * which resolves to the Serializable putExtra overload, so a null value is stored without
     * unboxing.
     */
    public static void toSeePlanA(Activity activity, String train_id, String come4, Boolean ownedByCurrent) {
        Intent intent = new Intent(activity, SeeTrainingPlanA.class);
        intent.putExtra(Const.INTENT_KEY_TRAIN_NO, train_id);
        intent.putExtra("come4", come4);
        intent.putExtra("owner",ownedByCurrent);
        activity.startActivity(intent);
    }


    /**
     * Starts the training-plan steps. train_no, EXPECT_DURATION and come4 are Strings here. The
     * later step helpers (roMakePlanHeart, toRecentRunStatusA, toMakeTrainingFinalStepA,
     * toMakeTrainingplanTargetA) write the same three keys again, so each step can forward them to
     * the next.
     */
    public static void toMakeTrainingPlanA(Activity activity, String train_no, String expectDuration, String Come4) {
        Intent intent = new Intent(activity, MakeTrainingPlanA.class);
        intent.putExtra(Const.INTENT_KEY_TRAIN_NO, train_no);
        intent.putExtra("EXPECT_DURATION", expectDuration);
        intent.putExtra("come4", Come4);
        activity.startActivity(intent);
    }

    /**
     * The three recent-run values go under Const keys, and the race type goes under the literal
     * "raceidtype". All are passed as given, including null.
     */
    public static void toMakeTrainingPlanA1(Activity activity, String mRecentTime, String mRecentDistance, String mRecentUseTime, String train_no, String raceIdType) {
        Intent intent = new Intent(activity, MakeTrainingPlanA1.class);
        intent.putExtra(Const.INTENT_KEY_RECENTTIME, mRecentTime);
        intent.putExtra(Const.INTENT_KEY_RECENTDISTANCE, mRecentDistance);
        intent.putExtra(Const.INTENT_KEY_RECENTUSETIME, mRecentUseTime);
        intent.putExtra("raceidtype", raceIdType);
        intent.putExtra(Const.INTENT_KEY_TRAIN_NO, train_no);
        activity.startActivity(intent);
    }

    /**
     * Opens the manual run record screen with no extras.
     */
    public static void toNewRunrecordA(Activity activity) {
        Intent intent = new Intent(activity, NewRunrecordA.class);
        activity.startActivity(intent);
    }

    public static void toRunHistoryA(Activity activity) {
        Intent intent = new Intent(activity, RunHistoryA.class);
        activity.startActivity(intent);
    }

    public static void toActivityPlan(Activity activity) {
        Intent intent = new Intent(activity, ActivityPlan.class);
        activity.startActivity(intent);
    }

    /**
     * config is attached whole under "webconfig". Its type must fit a Parcelable or Serializable
     * putExtra overload for this to compile.
     */
    public static void toWebViewA(Activity activity, WebViewConfig config) {
        Intent intent = new Intent(activity, BaseWebviewA.class);
        intent.putExtra("webconfig", config);
        activity.startActivity(intent);
    }

    /**
     * Takes a Context, so it can be used where no Activity is at hand. NEW_TASK is set
     * unconditionally: starting an activity from a non-Activity context without it throws. From an
     * Activity it still opens the page in a new task.
     */
    public static void toReceiverWebViewA(Context context, WebViewConfig config) {
        Intent intent = new Intent(context, BaseWebviewA.class);
        intent.putExtra("webconfig", config);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void toSearchA(Activity activity) {
        Intent intent = new Intent(activity, SearchA.class);
        activity.startActivity(intent);
    }

    /**
     * Uses the same fade transition as the login screens. overridePendingTransition must follow
     * startActivity to take effect.
     */
    public static void toForgetPasswordA(Activity activity) {
        Intent intent = new Intent(activity, ForgetPasswordA.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    /**
     * Parameter typed to SettingActivity, so only that screen can call this and the two helpers
     * below.
     */
    public static void toPersonalInfoA(SettingActivity activity) {
        Intent intent = new Intent(activity, PersonalInfoActivity.class);
        activity.startActivity(intent);
    }

    public static void toAccountSafeA(SettingActivity activity) {
        Intent intent = new Intent(activity, SafeAndAccountActivity.class);
        activity.startActivity(intent);
    }

    public static void toPushInfoA(SettingActivity activity) {
        Intent intent = new Intent(activity, SettingPushStatusActivity.class);
        activity.startActivity(intent);
    }


    public static void toSettingA(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Callable only from NewRunrecordA. done_at is stored under the shorter key "done", matching
     * toRunrecordGPSShowA.
     */
    public static void toRunrecordShowA(NewRunrecordA activity, String distance, String duration, String done_at) {
        Intent intent = new Intent(activity, RunrecordShowA.class);
        intent.putExtra("distance", distance);
        intent.putExtra("duration", duration);
        intent.putExtra("done", done_at);
        activity.startActivity(intent);
    }

    /**
     * Copies fields of exercise into separate extras, so exercise must be non-null. "hasTarget" is
     * always written. "targetd" is written only alongside hasTarget = true.
     */
    public static void toRunrecordGPSShowA(Activity activity, Exercise exercise, String medals, int come4) {

        Intent intent = new Intent(activity, RunrecordGPSShowA.class);
        intent.putExtra("distance", exercise.distance);
        intent.putExtra("duration", exercise.duration);
        intent.putExtra("starttime", exercise.startTime);
        intent.putExtra("completion_rate", exercise.completion_rate);
        intent.putExtra("pace", exercise.pace);
        intent.putExtra("id", exercise.id);
        intent.putExtra("done", exercise.done_at);
        intent.putExtra("calories", exercise.calories);
        intent.putExtra("medals", medals);
        intent.putExtra("come4",come4);
        // A target is shown only for an active plan day. For example, train_plan_day with active =
        // true and quantity 10 gives hasTarget = true and targetd = 10. A null or inactive day
        // gives hasTarget = false and no targetd key at all.
        if(exercise.train_plan_day != null && exercise.train_plan_day.active) {
            intent.putExtra("hasTarget", true);
            intent.putExtra("targetd", exercise.train_plan_day.quantity );
        } else {
            intent.putExtra("hasTarget", false);
        }
        activity.startActivity(intent);
    }

    public static void toSetPhoneA(SafeAndAccountActivity activity) {
        Intent intent = new Intent(activity, SettingPhoneNumberActivity.class);
        activity.startActivity(intent);
    }

    public static void toSetEmailA(SafeAndAccountActivity activity) {
        Intent intent = new Intent(activity, SettingEmailActivity.class);
        activity.startActivity(intent);
    }


    /**
     * The boolean state is forwarded unchanged under "state" for the password screen to read.
     */
    public static void toSetPasswordA(SafeAndAccountActivity activity, boolean state) {
        Intent intent = new Intent(activity, SettingPasswordActivity.class);
        intent.putExtra("state", state);
        activity.startActivity(intent);
    }


    /**
     * Short overload without come4 or params. The target sees those keys as absent and falls back
     * to its own defaults.
     */
    public static void toCropimageA(Activity activity, String path, boolean marker) {
        Intent intent = new Intent(activity, CropImageA.class);
        intent.putExtra("path", path);
        intent.putExtra("marker", marker);
        activity.startActivity(intent);
    }

    /**
     * Adds come4 as an int and params as a String array on top of the same path and marker extras.
     */
    public static void toCropimageA(Activity activity, int come4, String path, boolean marker, String[] params) {
        Intent intent = new Intent(activity, CropImageA.class);
        intent.putExtra("path", path);
        intent.putExtra("marker", marker);
        intent.putExtra("come4", come4);
        intent.putExtra("params", params);
        activity.startActivity(intent);
    }

    /**
     * Opens url with whichever app handles an implicit VIEW intent. Any exception is caught and
     * shown as a toast, so this helper never propagates a failure. That covers no app being able
     * to handle the URI, and also a null url, which fails inside Uri.parse.
     */
    public static void toChrome(Activity activity, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(activity, "无法下载");
        }
    }

    /**
     * Started for a result with request code 100. The result comes back in the caller's
     * onActivityResult under that code, so callers must not reuse 100 for another request.
     */
    public static void toStickShareA(Activity activity, String imagePath) {
        Intent intent = new Intent(activity, StickShareA.class);
        intent.putExtra("finalpath", imagePath);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Same request code 100 as the short overload. The extra come4 and params let the share screen
     * know its source.
     */
    public static void toStickShareA(Activity activity, int come4, String imagePath, String[] params) {
        Intent intent = new Intent(activity, StickShareA.class);
        intent.putExtra("finalpath", imagePath);
        intent.putExtra("come4", come4);
        intent.putExtra("params",params);
        activity.startActivityForResult(intent, 100);

    }

    /**
     * The ActionSet is turned into a JSON String with Gson rather than passed as an object, so the
     * receiver must parse it back with a matching type. SINGLE_TOP makes an instance already on
     * top receive the intent through onNewIntent instead of a second copy being created.
     */
    public static void toReadyMeidaA(Activity activity, ActionSet tempSet, int come4) {
        Gson gson = new Gson();
        Intent intent = new Intent(activity, ReadyMediaA.class);
        intent.putExtra("actionset", gson.toJson(tempSet));
        intent.putExtra("come4", come4);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void toNotificationListA(Activity activity) {
        Intent intent = new Intent(activity, NotificationListA.class);
        activity.startActivity(intent);
    }

    /**
     * itemId is the String id the record screen loads. The parameter accepts any Activity despite
     * its name.
     */
    public static void toShowHistoryRunRecord(Activity runHistoryA, String itemId) {
        Intent intent = new Intent(runHistoryA, ShowRunRecordA.class);
        intent.putExtra("id", itemId);
        runHistoryA.startActivity(intent);
    }

    public static void toRunningA(Activity activity) {
        Intent intent = new Intent(activity, RunningA.class);
        activity.startActivity(intent);
    }

    /**
     * Tries the location settings screen first. NEW_TASK is set once, before the try, so it stays
     * on the reused intent for the fallback. A failure of the fallback is swallowed, so this
     * method never throws from either startActivity call; at worst nothing opens.
     */
    public static void toGPSSettingA(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // fall back to the general settings screen
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                activity.startActivity(intent);
            } catch (Exception e1) {
            }
        }
    }

    public static void toTopicListA(Activity activity) {
        Intent intent = new Intent(activity, TopiclistA.class);
        activity.startActivity(intent);
    }

    /**
     * recommond and come4 are forwarded unchanged. The target reads the topic under "topic_id"
     * rather than "id".
     */
    public static void toDetailTopicA(Activity topiclistA, String id, boolean recommond, int come4) {
        Intent intent = new Intent(topiclistA, DetailTopicA.class);
        intent.putExtra("topic_id", id);
        intent.putExtra("recommond", recommond);
        intent.putExtra("come4", come4);
        topiclistA.startActivity(intent);
    }

    /**
     * Pre-fills the post screen with a topic title; null means the extra is stored as null.
     */
    public static void toSendDynamic(Activity activity, String topicTitle) {
        Intent intent = new Intent(activity, SendDynamicA.class);
        intent.putExtra("topic_title", topicTitle);
        activity.startActivity(intent);
    }

    public static void toNotificationCenterA(Activity activity) {
        Intent intent = new Intent(activity, NotificationCenterA.class);
        activity.startActivity(intent);
    }

    public static void toLikeA(Activity activity) {
        Intent intent = new Intent(activity, NotifyLikedListA.class);
        activity.startActivity(intent);
    }

    public static void toReplyA(Activity activity) {
        Intent intent = new Intent(activity, NotifyReplyListA.class);
        activity.startActivity(intent);
    }


    public static void toGuideA(Activity activity) {
        Intent intent = new Intent(activity, GuideA.class);
        activity.startActivity(intent);
    }

    /**
     * pop is stored under "kboard". Only come4 == 261 adds NEW_TASK; any other value starts in the
     * caller's task.
     */
    public static void toFeedDetailA(Activity activity, int come4, String type, String id, boolean pop) {
        Intent intent = new Intent(activity, FeedDetailA.class);
        if (come4 == 261){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("come4", come4);
        intent.putExtra("type", type);
        intent.putExtra("kboard", pop);
        intent.putExtra("id", id);
        activity.startActivity(intent);

    }

    /**
     * Reads item.repliable.id, item.user.nickname and item.reply.id, so item and those three
     * fields must be non-null. "kboard" is fixed to false. The reply name and id let the detail
     * screen target that reply.
     */
    public static void toFeedDetailA(Activity activity, int come4, String type, LikedItem item) {
        Intent intent = new Intent(activity, FeedDetailA.class);
        if (come4 == 261){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("come4", come4);
        intent.putExtra("type", type);
        intent.putExtra("kboard", false);
        intent.putExtra("id", item.repliable.id);
        intent.putExtra("replyName", item.user.nickname);
        intent.putExtra("replyID", item.reply.id);
        activity.startActivity(intent);
    }

    /**
     * Opens one user's posts, keyed by "user_slug" as in toPersonalPageA and the follow lists.
     */
    public static void toMyDynamicA(Activity activity, String userSlug) {
        Intent intent = new Intent(activity, MyDynamicA.class);
        intent.putExtra("user_slug", userSlug);
        activity.startActivity(intent);
    }


    public static void toCustomPlanDetailA(Activity activity, String trainplanId) {
        Intent intent = new Intent(activity, CustomPlanDetailA.class);
        intent.putExtra("trainplanid", trainplanId);
        activity.startActivity(intent);
    }

    /**
     * Second step of the training-plan flow, callable only from MakeTrainingPlanA. Both heart
     * rates are Strings, passed as entered, next to the three keys carried from the first step.
     */
    public static void roMakePlanHeart(MakeTrainingPlanA activity, String maxHeartRate, String restingHeartRate, String train_no, String expectDuration, String Come4) {
        Intent intent = new Intent(activity, MakeTrainPlanHeartA.class);
        intent.putExtra("maxheartrate",maxHeartRate);
        intent.putExtra("restingheartrate",restingHeartRate);
        intent.putExtra(Const.INTENT_KEY_TRAIN_NO,train_no);
        intent.putExtra("EXPECT_DURATION",expectDuration);
        intent.putExtra("come4",Come4);
        activity.startActivity(intent);
    }

    public static void toIntroduceHeartRate(MakeTrainPlanHeartA activity) {
        Intent intent = new Intent(activity, IntroduceHeartA.class);
        activity.startActivity(intent);
    }


    /**
     * Called from the heart-rate step. It forwards only the carried keys, not the heart rates, so
     * the next screen does not receive those values from this intent.
     */
    public static void toRecentRunStatusA(MakeTrainPlanHeartA activity, String train_no, String expectDuration, String Come4) {
        Intent intent = new Intent(activity, RecentRunStatusA.class);
        intent.putExtra(Const.INTENT_KEY_TRAIN_NO,train_no);
        intent.putExtra("EXPECT_DURATION",expectDuration);
        intent.putExtra("come4",Come4);
        activity.startActivity(intent);
    }

    /**
     * postValue is stored as "last_month_distance". Distance and duration go under "recent_run_*"
     * keys, the same names toMakeTrainingplanTargetA uses.
     */
    public static void toMakeTrainingFinalStepA(Activity activity, String distance, String duration, String postValue, String trainNo, String expectDuration, String come4) {
        Intent intent = new Intent(activity, MakeTrainPlanFinalStepA.class);
        intent.putExtra("recent_run_distance", distance);
        intent.putExtra("recent_run_duration", duration);
        intent.putExtra("last_month_distance", postValue);
        intent.putExtra(Const.INTENT_KEY_TRAIN_NO, trainNo);
        intent.putExtra("EXPECT_DURATION", expectDuration);
        intent.putExtra("come4",come4);
        activity.startActivity(intent);
    }

    /**
     * Writes the same six keys as toMakeTrainingFinalStepA, plus three target values ("fullmar",
     * "halfmar", "ten"), all as Strings. Callable only from RecentRunStatusA.
     */
    public static void toMakeTrainingplanTargetA(RecentRunStatusA activity, String distance, String duration, String postValue, String trainNo, String expectDuration, String come4, String fullmar, String halfmar, String ten) {
        Intent intent = new Intent(activity, MakeTrainingplanTargetA.class);
        intent.putExtra("recent_run_distance", distance);
        intent.putExtra("recent_run_duration", duration);
        intent.putExtra("last_month_distance", postValue);
        intent.putExtra(Const.INTENT_KEY_TRAIN_NO, trainNo);
        intent.putExtra("EXPECT_DURATION", expectDuration);
        intent.putExtra("come4",come4);
        intent.putExtra("fullmar",fullmar);
        intent.putExtra("halfmar",halfmar);
        intent.putExtra("ten",ten);
        activity.startActivity(intent);
    }

    public static void toRunCalculatorA(Activity activity) {
        Intent intent = new Intent(activity, RunCalculatorA.class);
        activity.startActivity(intent);
    }

    /**
     * EmptyA receives only come4.
     */
    public static void toEmptyA(Activity activity, int come4) {
        Intent intent = new Intent(activity, EmptyA.class);
        intent.putExtra("come4", come4);
        activity.startActivity(intent);
    }

    public static void toTestWebViewA(Activity activity) {
        Intent intent = new Intent(activity, WebViewTestA.class);
        activity.startActivity(intent);
    }

    public static void toBodyInfoA(Activity activity) {
        Intent intent = new Intent(activity, BodyInfoA.class);
        activity.startActivity(intent);
    }

    public static void toDataImportA(Activity activity) {
        Intent intent = new Intent(activity, DataImportA.class);
        activity.startActivity(intent);
    }

    public static void toPersonalPageA(Activity activity, String userSlug) {
        Intent intent = new Intent(activity, PersonalPageA.class);
        intent.putExtra("user_slug", userSlug);
        activity.startActivity(intent);
    }

    /**
     * Both follow-list helpers write the same three keys. They differ only in the target class, so
     * a caller choosing between them picks the list type by method alone.
     */
    public static void toFollowingListA(Activity activity, String slug, String gender, boolean currentuser) {
        Intent intent = new Intent(activity,FollowingListA.class);
        intent.putExtra("gender",gender);
        intent.putExtra("currentuser",currentuser);
        intent.putExtra("user_slug",slug);
        activity.startActivity(intent);
    }

    public static void toFollowedListA(Activity activity, String slug, String gender, boolean currentuser) {
        Intent intent = new Intent(activity,FollowedListA.class);
        intent.putExtra("gender",gender);
        intent.putExtra("currentuser",currentuser);
        intent.putExtra("user_slug",slug);
        activity.startActivity(intent);
    }

    /**
     * Opens a conversation by String dialog_id; nickname is shown as given.
     */
    public static void toSendMessageA(Activity activity, String dialog_id, String nickname) {
        Intent intent = new Intent(activity,SendMessageA.class);
        intent.putExtra("dialog_id", dialog_id);
        intent.putExtra("nickname",nickname);
        activity.startActivity(intent);
    }

    /**
     * Reads dialog.opposite_user.slug, so both dialog and opposite_user must be non-null. The
     * title is passed under "nickname", the same key toSendMessageA uses.
     */
    public static void toDialogDetailA(Activity activity, ChatDialog dialog) {
        Intent intent = new Intent(activity, DialogDetailA.class);
        intent.putExtra("dialog_id", dialog.id);
        intent.putExtra("nickname",dialog.title);
        intent.putExtra("user_slug",dialog.opposite_user.slug);
        intent.putExtra("mute",dialog.mute);
        activity.startActivity(intent);
    }

    /**
     * Only the URL is attached; the view argument is not used in building the intent.
     */
    public static void toPictureViewA(Activity activity, String url, View view) {
        Intent intent = new Intent(activity,PictureViewA.class);
        intent.putExtra("imageUrl",url);
        activity.startActivity(intent);
    }

    public static void toSignUpInfoA(Activity activity) {
        Intent intent = new Intent(activity, SignUpInfoA.class);
        activity.startActivity(intent);
    }

    /**
     * The user is turned into a JSON String under "data" with a fresh Gson, so the edit screen
     * must parse it back.
     */
    public static void toSignUpInfoDetailA(Activity activity, int come4, RegisterUser user) {
        Intent intent = new Intent(activity, SignUpInfoEditA.class);
        intent.putExtra("come4", come4);
        intent.putExtra("data", new Gson().toJson(user));
        activity.startActivity(intent);
    }

    /**
     * The boolean hasSave is written under "come4". A reader must fetch it as a boolean, not with
     * the int getter used for come4 elsewhere.
     */
    public static void toRunCrashA(Activity activity, boolean hasSave){
        Intent intent = new Intent(activity, RunCrashA.class);
        intent.putExtra("come4", hasSave);
        activity.startActivity(intent);
    }

    public static void toRunCrashDescA(Activity activity) {
        Intent intent = new Intent(activity, RunCrashDescA.class);
        activity.startActivity(intent);
    }

    public static void toFindFriendA(Activity activity) {
        Intent intent = new Intent(activity,FindFriendA.class);
        activity.startActivity(intent);
    }

    public static void toSearchFriendA(Activity activity) {
        Intent intent = new Intent(activity,SearchFriendA.class);
        activity.startActivity(intent);
    }

    /**
     * The group String is forwarded under the "come4" key.
     */
    public static void toMoreSocietyUserA(Activity activity, String group) {
        Intent intent = new Intent(activity,SocietyUserListA.class);
        intent.putExtra("come4",group);
        activity.startActivity(intent);
    }

    public static void toWeiboFriendA(Activity activity) {
        Intent intent = new Intent(activity,WeiboFriendA.class);
        activity.startActivity(intent);
    }

    public static void toRunSettingA(Activity activity) {
        Intent intent = new Intent(activity,RunSettingA.class);
        activity.startActivity(intent);
    }

    public static void toRunStatisticsA(Activity activity) {
        Intent intent = new Intent(activity,RunStatisticsA.class);
        activity.startActivity(intent);
    }

    public static void toInviteFriendsA(Activity activity) {
        Intent intent = new Intent(activity,InviteFriendsA.class);
        activity.startActivity(intent);
    }

    /**
     * Base extras are always written. When item is non-null, it also needs non-null repliable,
     * user and reply fields. Its repliable.type is then written under "type" after the argument,
     * and the later putExtra replaces the earlier one. For example, type "feed" with an item whose
     * repliable.type is "article" sends "article".
     */
    public static void toCommonReplyA(Activity activity, int come4, String type, String id, boolean pop, LikedItem item) {
        Intent intent = new Intent(activity, ArticleReplyA.class);
        intent.putExtra("come4", come4);
        intent.putExtra("type", type);
        intent.putExtra("kboard", pop);
        intent.putExtra("id", id);
        if (item != null) {
            intent.putExtra("imageUrl", item.repliable.photo_small);
            intent.putExtra("title", item.repliable.body);
            intent.putExtra("replyName", item.user.nickname);
            intent.putExtra("replyID", item.reply.id);
            intent.putExtra("url", item.repliable.url);
            intent.putExtra("type", item.repliable.type);
        }
        activity.startActivity(intent);
    }

    public static void toNewsList(Activity activity, String come4) {
        Intent intent = new Intent(activity,NewsListA.class);
        // A null come4 becomes the literal "default", so the list screen always gets a non-null
        // value.
        intent.putExtra("come4", come4 == null ? "default" : come4);
        activity.startActivity(intent);
    }

    /**
     * Passes the category's display data (name, cover, desc) with its id, so the screen can draw a
     * header before loading.
     */
    public static void toNewsTypeA(Activity activity, String id, String name, String cover, String desc) {
        Intent intent = new Intent(activity,NewsTypeA.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("cover", cover);
        intent.putExtra("desc", desc);
        activity.startActivity(intent);
    }

    public static void toSpecialTypeA(Activity activity) {
        Intent intent = new Intent(activity,SpecialTypeA.class);
        activity.startActivity(intent);
    }

    /**
     * Same fields as toNewsTypeA plus a url for the special list.
     */
    public static void toSpecialListA(Activity activity, String id, String name, String cover, String url, String desc) {
        Intent intent = new Intent(activity,SpecialListA.class);
        intent.putExtra("id", id) ;
        intent.putExtra("name", name);
        intent.putExtra("cover",cover);
        intent.putExtra("url", url);
        intent.putExtra("desc", desc);
        activity.startActivity(intent);
    }

    public static void toSearchHomeA(Activity activity) {
        Intent intent = new Intent(activity,SearchHomeA.class);
        activity.startActivity(intent);
    }

    public static void toSearchRaceA(Activity activity) {
        Intent intent = new Intent(activity, SearchRaceA.class);
        activity.startActivity(intent);
    }

    /**
     * name and code are forwarded for the reset screen, presumably from an earlier step; this
     * method does not check them.
     */
    public static void toResetPasswordA(Activity activity, String name, String code) {
        Intent intent = new Intent(activity, ResetPasswordA.class);
        intent.putExtra("name",name);
        intent.putExtra("code",code);
        activity.startActivity(intent);
    }

    /**
     * index is an int that selects which entry the screen opens on.
     */
    public static void toInjuryPrevention(Activity activity, int index) {
        Intent intent = new Intent(activity, InjuryPreventionA.class);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }


    public static void toAllTestFinished(Activity activity) {
        Intent intent = new Intent(activity, AlltestFinishedA.class);
        activity.startActivity(intent);
    }

    public static void toAlltestDetailA(Activity activity, String id) {
        // putExtra returns the same Intent, which allows this one-line form.
        activity.startActivity(new Intent(activity, AlltestDetailA.class).putExtra("id", id));
    }

    public static void toAlltestApplyA(Activity activity, String id, String title, String cover) {
        Intent intent = new Intent(activity, AlltestApplyA.class);
        intent.putExtra("id",id);
        intent.putExtra("title", title);
        intent.putExtra("cover", cover);
        activity.startActivity(intent);
    }

    public static void toAlltestA(Activity activity) {
        // The page-view event is sent before the screen starts, so it is recorded even if starting
        // fails.
        SensorUtils.track(activity, "app_trial_page");
        activity.startActivity(new Intent(activity, AlltestA.class));
    }

    public static void toRacePhotoA(Activity activity) {
        activity.startActivity(new Intent(activity, RacePhotoA.class));
    }


    public static void toPhotoSeekA(Activity activity) {
        activity.startActivity(new Intent(activity, PhotoSeekA.class));
    }

    public static void toRecentStatusA(Activity activity) {
        activity.startActivity(new Intent(activity, RecentRaceStatusesA.class));
    }

    /**
     * Takes a Context so non-Activity callers can use it. NEW_TASK is added only when the context
     * is not an Activity.
     */
    public static void toRaceHomeA(Context activity, String id, String childId, String type) {
        Intent intent = new Intent(activity, RaceHomeA.class);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // All three extras are Strings and may be null. The target reads them under "id",
        // "childId" and "type".
        intent.putExtra("id", id);
        intent.putExtra("childId", childId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void toSearchRaceScorePhotoA(Activity activity) {
        activity.startActivity(new Intent(activity, SearchRaceScorePhotoA.class));
    }

    public static void toSearchScorePhotoA(Activity activity, String id, String title) {
        Intent intent = new Intent(activity, SearchScorePhotoA.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Generic launcher with no extras or flags, for screens that need no input.
     */
    public static void toActivity(Activity activity, Class to) {
        activity.startActivity(new Intent(activity, to));
    }

    /**
     * Both albumId and imageToken go to the photo screen as Strings.
     */
    public static void toPhotoActivity(Activity activity, String albumId, String imageToken) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("albumId", albumId);
        intent.putExtra("imageToken", imageToken);
        activity.startActivity(intent);
    }

    /**
     * Uses the same Context rule as toRaceHomeA: NEW_TASK only when the context is not an
     * Activity.
     */
    public static void toAlbumActivity(Context activity, String albumId, String type) {
        Intent intent = new Intent(activity, AlbumsA.class);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("albumId", albumId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Same Context rule as toAlbumActivity; the id and type Strings are forwarded as given.
     */
    public static void toAthleteActivity(Context activity, String id, String type) {
        Intent intent = new Intent(activity, AthleteActivity.class);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void toPhotoDetailActivity(Activity activity, String token) {
        Intent intent = new Intent(activity, PhotoDetailActivity.class);
        intent.putExtra("token", token);
        activity.startActivity(intent);
    }

    /**
     * Forwards the nine certificate fields as separate String extras, each under its own parameter
     * name.
     */
    public static void toCertificateActivity(Activity activity, String url, String raceName, String athleteName, String athleteNumber, String gender, String group, String photoNumber, String result, String year) {
        Intent intent = new Intent(activity, CertificateActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("raceName", raceName);
        intent.putExtra("athleteName", athleteName);
        intent.putExtra("athleteNumber", athleteNumber);
        intent.putExtra("gender", gender);
        intent.putExtra("group", group);
        intent.putExtra("photoNumber", photoNumber);
        intent.putExtra("result", result);
        intent.putExtra("year", year);
        activity.startActivity(intent);
    }

    public static void toRaceDetailA(Activity activity, String id) {
        Intent intent = new Intent(activity, RaceDetailA.class);
        // The key comes from a constant on RaceDetailA, so the writer and the reader share one
        // definition.
        intent.putExtra(RaceDetailA.INTENT_KEY_RACE_ID, id);
        activity.startActivity(intent);
    }

    public static void toTrainingA(Activity activity) {
        Intent intent = new Intent(activity, TrainingA.class);
        activity.startActivity(intent);
    }

    /**
     * Same clear-top and fade handling as toMainA, applied to TrainingA, with an int come4
     * attached.
     */
    public static void toTrainingAClearTop(Activity activity, int come4) {
        Intent intent = new Intent(activity, TrainingA.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("come4", come4);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    /**
     * Targets one explicit activity in another installed app by package and class name, with url
     * as data. Nothing here catches a failure, unlike toChrome, so if that app is missing
     * startActivity throws ActivityNotFoundException to the caller.
     */
    public static void toTaobao(Activity activity, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
        activity.startActivity(intent);
    }

    /**
     * Builds a custom-scheme URI from url instead of opening url itself. url must have a path:
     * getLastPathSegment returns null otherwise. No component is set, so the system resolves the
     * scheme, and an unmatched scheme throws to the caller.
     */
    public static void toJindong(Activity activity, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        // the product id is the last path segment without ".html"
        String id = uri.getLastPathSegment().replace(".html", "");
        // The id is spliced unescaped into a fixed pre-encoded template, so it must not contain
        // characters that would break the URI.
        String data = "openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22" + id + "%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D";
        intent.setData(Uri.parse(data));
        activity.startActivity(intent);
    }
}
