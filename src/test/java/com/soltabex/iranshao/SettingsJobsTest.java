/*
 * Robolectric tests that drive the settings screens by real clicks against the server from
 * AppRun.server(), checking both what the screens show and what the server then holds. Each test
 * logs in with its own phone number through AppRun.logIn, opens SettingActivity from the main
 * screen through settings(), and follows each screen it starts through AppRun.next. The helpers
 * click, text, toast and editText wrap view lookup and waiting, and AppRun.waitUntil polls a
 * condition so that server replies and queued looper work can land. Some setup and some checks
 * skip the UI and call the server's HTTP API directly with the access token that ApiSp holds after
 * login.
 */
package com.soltabex.iranshao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.soltabex.iranshao.activity.BodyInfoA;
import com.soltabex.iranshao.activity.PersonalInfoActivity;
import com.soltabex.iranshao.activity.PersonalPageA;
import com.soltabex.iranshao.activity.SafeAndAccountActivity;
import com.soltabex.iranshao.activity.SettingActivity;
import com.soltabex.iranshao.activity.SettingEmailActivity;
import com.soltabex.iranshao.activity.SettingPasswordActivity;
import com.soltabex.iranshao.activity.SettingPhoneNumberActivity;
import com.soltabex.iranshao.activity.SettingPushStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Me tab, personal and body info, account security, phone, e-mail, password, push topics, feedback and about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** Clicks a view and lets the main looper run (the screens' click listeners ignore a second click until then). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppRun.waitUntil(() -> true);
    }

    /**
     * Casts the view to TextView, so an id that names any other kind of view fails with a
     * ClassCastException instead of returning text.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Only the latest toast is compared, so a later toast that replaces the expected one keeps
     * this wait from succeeding.
     */
    private static void toast(String message) {
        AppRun.waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Searches depth-first in child order and returns the first EditText it meets, or null when
     * the tree holds none; this finds the nickname dialog's input without knowing its id.
     */
    private static EditText editText(android.view.View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /**
     * Needs the main screen to contain the rl_my_setting row, and returns the SettingActivity that
     * the click started.
     */
    private static SettingActivity settings(MainActivity main) {
        click(main, R.id.rl_my_setting);
        return AppRun.next(SettingActivity.class);
    }

    @Test
    public void aChangedNicknameShowsOnTheMeTabAndTheProfilePage() throws Exception {
        // The runner made plans for two races on another phone.
        String token = AppRun.tokenOnAnotherPhone("13900089001", "password1");
        // Generates one training plan for race 1 and one for race 2 with a recent run distance of
        // 5, so the profile page later counts exactly two races.
        for (String race : new String[]{"1", "2"}) {
            new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(AppRun.server().url() + "api/v1/training_plans/generate?access_token=" + token)
                    .post(new okhttp3.FormBody.Builder().add("recent_run_distance", "5").add("race_id", race).build()).build()).execute().close();
        }
        // Logs in only after the plans exist, so the app loads them with the rest of the account.
        MainActivity main = AppRun.logIn("13900089001", "password1");
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(MainActivity.TAB_INDEX_ME).select();
        AppRun.showsWords((android.view.View) main.findViewById(R.id.rl_my_setting).getParent(), "设置", "我的订单", "消息提醒", "跑步记录");
        SettingActivity settings = settings(main);
        AppRun.showsWords(settings.getWindow().getDecorView(), "个人信息", "身体信息", "账户与安全", "常用报名信息");
        click(settings, R.id.rl_setting_personal_info);
        PersonalInfoActivity info = AppRun.next(PersonalInfoActivity.class);
        // as a person would, let the profile the screen asks for arrive before editing it
        long loaded = System.currentTimeMillis() + 1500;
        AppRun.waitUntil(() -> System.currentTimeMillis() > loaded);
        click(info, R.id.pi_row_nickname);
        // The nickname row opens an AlertDialog, and editText finds its text field so the new name
        // can be typed in before the positive button sends it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText("湖畔新名字");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("修改成功");
        // The info screen must update its own nickname label once the change succeeds, without
        // being reopened.
        assertEquals("湖畔新名字", text(info, R.id.pi_nickname));
        info.finish();

        // A freshly started MainActivity loads the nickname again, so the Me tab can only show the
        // new name if the change was stored.
        MainActivity again = AppRun.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRun.waitUntil(() -> "湖畔新名字".equals(text(again, R.id.tv_me_nickname)));
        click(again, R.id.tv_me_nickname);
        PersonalPageA page = AppRun.next(PersonalPageA.class);
        AppRun.waitUntil(() -> AppRun.texts(page.getWindow().getDecorView()).contains("湖畔新名字"));
        // the races to run, in the summary below the head, count the race plans
        android.support.v7.widget.RecyclerView races = (android.support.v7.widget.RecyclerView) page.findViewById(R.id.rv_personal_page);
        // Scrolling to position 1 makes the summary row bind, because tv_do_races_count can only
        // be found once its holder exists; the expected "2" matches the two plans posted at the
        // start.
        races.scrollToPosition(1);
        AppRun.waitUntil(() -> races.findViewHolderForAdapterPosition(1) != null
                && "2".equals(text(page, R.id.tv_do_races_count)) && page.findViewById(R.id.tv_do_races_count).isShown());
    }

    @Test
    public void accountPageChecksPhoneAndEmailAndAChangedPasswordIsTheOneTheNextLoginNeeds() {
        MainActivity main = AppRun.logIn("13900094001", "password1");
        click(settings(main), R.id.rl_seeting_account_and_safe);
        SafeAndAccountActivity account = AppRun.next(SafeAndAccountActivity.class);
        // Waits for the account to load, so the phone row shows the logged-in number before its
        // screen is opened.
        AppRun.waitUntil(() -> text(account, R.id.tv_safe_phoneNumber).contains("13900094001"));

        AppRun.tap(account.findViewById(R.id.rl_safe_phonenumber));
        SettingPhoneNumberActivity phone = AppRun.next(SettingPhoneNumberActivity.class);
        ((TextView) phone.findViewById(R.id.et_setting_phone_number)).setText("1390009");
        click(phone, R.id.btn_setting_phone_smscode);
        toast("请正确填写手机号码");
        ((TextView) phone.findViewById(R.id.et_setting_phone_number)).setText("13900094002");
        click(phone, R.id.btn_setting_phone_smscode);
        // The server records each code it sends, and lastCode reads it back so the test can enter
        // it as the user would.
        AppRun.waitUntil(() -> AppRun.server().lastCode("13900094002") != null);
        ((TextView) phone.findViewById(R.id.et_sms_code)).setText(AppRun.server().lastCode("13900094002"));
        click(phone, R.id.btn_setting_phone_finish);
        toast("设置完成");

        AppRun.tap(account.findViewById(R.id.rl_email));
        SettingEmailActivity email = AppRun.next(SettingEmailActivity.class);
        ((TextView) email.findViewById(R.id.et_setting_email_number)).setText("runner.example");
        click(email, R.id.btn_setting_get_email_smscode);
        toast("请输入正确的邮箱");
        ((TextView) email.findViewById(R.id.et_setting_email_number)).setText("runner94@example.com");
        click(email, R.id.btn_setting_get_email_smscode);
        AppRun.waitUntil(() -> AppRun.server().lastCode("runner94@example.com") != null);
        ((TextView) email.findViewById(R.id.et_sms_email_code)).setText(AppRun.server().lastCode("runner94@example.com"));
        click(email, R.id.btn_setting_email_finish);
        toast("设置完成");

        AppRun.tap(account.findViewById(R.id.rl_account_password));
        SettingPasswordActivity password = AppRun.next(SettingPasswordActivity.class);
        ((TextView) password.findViewById(R.id.et_setting_password)).setText("password1");
        ((TextView) password.findViewById(R.id.et_setting_again_password)).setText("password2");
        click(password, R.id.btn_password_confirm);
        toast("设置完成");
        // Logging in with the new number 13900094002 and "password2" succeeds only if the server
        // stored both the phone change and the password change.
        AppRun.logIn("13900094002", "password2");
    }

    private static android.widget.CompoundButton switchOf(Activity screen, int id) {
        return (android.widget.CompoundButton) screen.findViewById(id);
    }

    /** The user's push topics as the stand-in server holds them, read over its HTTP API with the user's token. */
    private static String switches() {
        String token = new com.soltabex.iranshao.rest.ApiSp(RuntimeEnvironment.getApplication()).getAccessToken();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(AppRun.server().url() + "api/v1/users/push_switches?access_token=" + token).build()).execute()) {
            return new com.google.gson.JsonParser().parse(r.body().string()).getAsJsonObject().get("switches").toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pushTopicsAreKeptFeedbackAndAboutOpenTheirPagesAndAnUpdateIsOffered() {
        MainActivity main = AppRun.logIn("13900095001", "password1");
        SettingActivity settings = settings(main);
        // The settings screen labels the installed version with this prefix.
        assertTrue(text(settings, R.id.versionname).startsWith("版本: "));
        click(settings, R.id.rl_setting_push_info);
        SettingPushStatusActivity push = AppRun.next(SettingPushStatusActivity.class);
        // A new account starts with both topics on, in the screen and on the server alike.
        AppRun.waitUntil(() -> switchOf(push, R.id.view_switch_race).isChecked() && switchOf(push, R.id.view_switch_train).isChecked());
        assertEquals("{\"push_race\":true,\"push_plan\":true}", switches());
        // setChecked fires the switch's listener, which sends the change, so the wait polls the
        // server until the race topic reads false.
        switchOf(push, R.id.view_switch_race).setChecked(false);
        AppRun.waitUntil(() -> switches().equals("{\"push_race\":false,\"push_plan\":true}"));
        push.finish();
        // Reopening the screen has to show the state the server kept, not the default of both on.
        click(settings, R.id.rl_setting_push_info);
        SettingPushStatusActivity again = AppRun.next(SettingPushStatusActivity.class);
        AppRun.waitUntil(() -> !switchOf(again, R.id.view_switch_race).isChecked() && switchOf(again, R.id.view_switch_train).isChecked());

        click(settings, R.id.rl_setting_callback);
        // getNextStartedActivity takes the next intent the application started, so each click is
        // followed by a read of its own intent.
        Intent feedback = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("意见反馈", ((com.soltabex.iranshao.entities.WebViewConfig) feedback.getParcelableExtra("webconfig")).title());
        click(settings, R.id.rl_setting_about_us);
        Intent about = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("关于我们", ((com.soltabex.iranshao.entities.WebViewConfig) about.getParcelableExtra("webconfig")).title());

        // the stand-in server offers version 32, newer than the installed one
        click(settings, R.id.rl_setting_check_version);
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's message is the release note that comes with the offered version.
        assertEquals("训练计划与跑步记录改进", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // with the server out of reach, a switched topic turns back and says so
        AppRun.server().stop();
        switchOf(again, R.id.view_switch_train).setChecked(false);
        AppRun.waitUntil(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed request the switch must be back on, matching what the server still
        // holds.
        assertTrue(switchOf(again, R.id.view_switch_train).isChecked());
    }

    @Test
    public void aPickedHeightIsKeptInTheBodyInfo() {
        MainActivity main = AppRun.logIn("13900090001", "password1");
        SettingActivity settings = settings(main);
        click(settings, R.id.rl_setting_body_info);
        BodyInfoA body = AppRun.next(BodyInfoA.class);
        AppRun.showsWords(body.getWindow().getDecorView(), "身高", "体重", "最大心率", "静息心率");
        click(body, R.id.rl_setting_height);
        // Submitting without moving the picker takes its initial selection, which the next line
        // expects to be 170.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_submit).performClick();
        assertEquals("170", text(body, R.id.tv_setting_height));
        body.finish();
        // Reopening the screen checks that the height was kept, not just shown.
        click(settings, R.id.rl_setting_body_info);
        BodyInfoA again = AppRun.next(BodyInfoA.class);
        AppRun.waitUntil(() -> "170".equals(text(again, R.id.tv_setting_height)));
    }

    @Test
    public void aBoundWechatAccountIsUnboundAndBindingAgainFindsNoService() {
        MainActivity main = AppRun.logIn("13900091001", "password1");
        String token = new com.soltabex.iranshao.rest.ApiSp(RuntimeEnvironment.getApplication()).getAccessToken();
        // Binds a WeChat identity with uid wx91 and the screen name below directly on the server,
        // so the account screen has a binding to load.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(AppRun.server().url() + "api/v1/authorizations/bind").post(new okhttp3.FormBody.Builder()
                        .add("access_token", token).add("provider", "weixin").add("authorizations[uid]", "wx91")
                        .add("authorizations[screen_name]", "微信跑友").build()).build()).execute()) {
            assertTrue(r.isSuccessful());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        SettingActivity settings = settings(main);
        click(settings, R.id.rl_seeting_account_and_safe);
        SafeAndAccountActivity account = AppRun.next(SafeAndAccountActivity.class);
        // the account (phone, password set) and the bindings load apart; unbinding needs both
        AppRun.waitUntil(() -> "微信跑友".equals(text(account, R.id.tv_name_wechat)) && switchOf(account, R.id.view_switch_wechat).isChecked()
                && text(account, R.id.tv_safe_phoneNumber).contains("13900091001"));
        // Turning the switch off sends the unbind request, whose success toast the next line waits
        // for.
        switchOf(account, R.id.view_switch_wechat).setChecked(false);
        toast("解绑成功!");
        account.finish();

        click(settings, R.id.rl_seeting_account_and_safe);
        SafeAndAccountActivity again = AppRun.next(SafeAndAccountActivity.class);
        AppRun.waitUntil(() -> text(again, R.id.tv_safe_phoneNumber).contains("13900091001"));
        // Waits one second so that a late bindings reply has time to arrive; an empty name is also
        // what the row shows before loading, so without this wait the check could pass too early.
        long end = System.currentTimeMillis() + 1000;
        AppRun.waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals("", text(again, R.id.tv_name_wechat));
        // binding asks the sign-in stand-in, which answers that the service is not there; the screen shows no more
        switchOf(again, R.id.view_switch_wechat).setChecked(true);
        toast("请求中,请稍等......");
        // While the sign-in request is pending, the switch stays on.
        assertTrue(switchOf(again, R.id.view_switch_wechat).isChecked());
        // WeChat answers a cancelled sign-in on the app's WeChat callback screen; the switch turns back off.
        com.tencent.mm.sdk.modelmsg.SendAuth.Resp cancelled = new com.tencent.mm.sdk.modelmsg.SendAuth.Resp();
        cancelled.errCode = com.tencent.mm.sdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL;
        AppRun.start(com.soltabex.iranshao.wxapi.WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                com.soltabex.iranshao.wxapi.WXEntryActivity.class)).onResp(cancelled);
        // The cancelled reply delivered through WXEntryActivity.onResp must turn the account
        // screen's switch back off.
        AppRun.waitUntil(() -> !switchOf(again, R.id.view_switch_wechat).isChecked());
    }
}
