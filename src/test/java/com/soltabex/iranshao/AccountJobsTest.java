/*
 * Drives the app's real screens under Robolectric, starting them and reading the next screen
 * through AppRun, against the server that AppRun.server() runs. The helpers read and change that
 * server's store by reflection, through its private seed content and its t method, so a test can
 * change what the server answers or check what it holds. Some waits run in real time, so the app's
 * worker threads and network calls can finish. Other waits only run the main looper's due tasks,
 * which keeps timers such as the splash countdown frozen until a test moves the clock itself.
 */
package com.soltabex.iranshao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.soltabex.iranshao.activity.BaseWebviewA;
import com.soltabex.iranshao.activity.DetailTopicA;
import com.soltabex.iranshao.activity.FeedDetailA;
import com.soltabex.iranshao.activity.ForgetPasswordA;
import com.soltabex.iranshao.activity.LoginActivity;
import com.soltabex.iranshao.activity.PersonalPageA;
import com.soltabex.iranshao.activity.RegisterActivity;
import com.soltabex.iranshao.activity.RegisterOrLoginActivity;
import com.soltabex.iranshao.activity.ResetPasswordA;
import com.soltabex.iranshao.activity.SchemeLinkDetailA;
import com.soltabex.iranshao.activity.SettingActivity;
import com.soltabex.iranshao.activity.SplashA;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.rest.ApiSp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start-up and account jobs: splash, visitor gate, chooser, deep links, update check,
 * log in, push device, register, forgotten password, log out, and the sign-in services that are not there.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs whatever is still queued on the main looper once each test ends, so work the test
     * posted last, such as a toast from ToastUtils, still runs inside that test.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A new ApiSp over the application on each call; tests read the saved login state through it
     * and change it, e.g. clearing the access token.
     */
    private static ApiSp sp() {
        return new ApiSp(RuntimeEnvironment.getApplication());
    }

    /**
     * Clearing the first-setup flag makes this start count as a later run, so the splash does not
     * go to the guide (the guide test starts without it); the intent is the one a launcher sends.
     */
    private static SplashA launch() {
        sp().setFirstSetup(false);
        return AppRun.start(SplashA.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashA.class));
    }

    /** The next screen the app starts, without bringing it up. */
    private static Intent started() {
        // One-slot array so the lambda can hand back the intent it polled; Robolectric's
        // getNextStartedActivity removes what it returns, so each started screen can be read only
        // once.
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits in real time for the app's worker threads without moving the main looper's clock. */
    private static void waitNow(java.util.function.BooleanSupplier condition) {
        // Fifteen seconds of wall-clock time before the wait fails.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle runs only tasks already due, so delayed posts such as the splash countdown stay
            // pending while this waits.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Sleeping gives the app's worker threads and the server real time to answer.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A request to the stand-in server as another device would send it; returns the body. */
    private static String post(String path, String form) {
        // A new OkHttpClient of its own, so the call acts as another device and carries nothing
        // the app adds; try-with-resources closes the response.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(AppRun.server().url() + path).post(okhttp3.RequestBody.create(
                        okhttp3.MediaType.parse("application/x-www-form-urlencoded"), form)).build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A section of the content the stand-in server holds and answers from, such as its start-up image or app version. */
    private static com.google.gson.JsonObject seed(String section) {
        try {
            // Reads the store's private seed field; getAsJsonObject hands back the live section,
            // so changes made to it change what the server answers next.
            java.lang.reflect.Field seed = AppRun.store().getClass().getDeclaredField("seed");
            seed.setAccessible(true);
            return ((com.google.gson.JsonObject) seed.get(AppRun.store())).getAsJsonObject(section);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The devices the stand-in server holds for push. */
    private static String devices() {
        try {
            Object store = AppRun.store();
            // The store's private one-argument method t is called with the section name, and its
            // result is turned into text for contains checks.
            java.lang.reflect.Method t = store.getClass().getDeclaredMethod("t", String.class);
            t.setAccessible(true);
            // Holds the store's lock during the call, so the read does not overlap other code that
            // locks the store.
            synchronized (store) {
                return String.valueOf(t.invoke(store, "devices"));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * The login screen reached by launching through the splash with no one logged in.
     */
    private static LoginActivity loginScreen() {
        launch();
        return AppRun.next(LoginActivity.class);
    }

    /**
     * MainActivity with come4 259 hands on to the login screen and finishes inside onCreate, so Android
     * takes it no further than onCreate; it is created here as Android would.
     */
    private static void logoutRoute() {
        Intent next = started();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(259, next.getIntExtra("come4", 0));
        // Creating the intent's activity proves it finishes at once, i.e. it handed on to login in
        // onCreate.
        assertTrue(Robolectric.buildActivity(MainActivity.class, next).create().get().isFinishing());
    }

    /** On the forgotten-password screen, the phone's code is asked for, typed and checked: the reset screen. */
    private static ResetPasswordA codeChecked(ForgetPasswordA forget, String phone) {
        type(forget, R.id.et_forget_username, phone);
        forget.findViewById(R.id.btn_get_code).performClick();
        // The code exists on the server only after the request completes, so the sent toast is
        // awaited before lastCode reads the code for this phone.
        AppRun.waitUntil(() -> "已发送验证码".equals(toast()));
        type(forget, R.id.et_ver_code, AppRun.server().lastCode(phone));
        forget.findViewById(R.id.btn_next_step).performClick();
        ResetPasswordA reset = AppRun.next(ResetPasswordA.class);
        return reset;
    }

    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first so a toast posted from a worker thread through ToastUtils is shown before
        // reading; null means no toast since the last reset.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void splashShowsTheStartUpImageWithACountdownThenTheVisitorIsAskedToLogInForAGatedAction() {
        SplashA splash = launch();
        TextView skip = (TextView) splash.findViewById(R.id.tv_ignore);
        // The skip label appears only once the start-up image has loaded from the server, so this
        // waits in real time.
        waitNow(() -> skip.getVisibility() == View.VISIBLE);
        String label = skip.getText().toString();
        // Moving the looper's clock by one second should tick the countdown down by exactly one,
        // e.g. 跳过 3 becomes 跳过 2; substring(3) skips the two characters and the space.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertTrue(label, label.matches("跳过 [2-4]"));
        assertEquals("跳过 " + (Integer.parseInt(label.substring(3)) - 1), skip.getText().toString());
        // The countdown has not run out yet, so nothing has been started.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
        skip.performClick();
        LoginActivity login = AppRun.next(LoginActivity.class);
        // Skipping starts login and closes the splash, so going back does not return to it.
        assertTrue(splash.isFinishing());

        login.findViewById(R.id.visitor).performClick();
        MainActivity main = AppRun.next(MainActivity.class);
        main.findViewById(R.id.rl_my_setting).performClick();
        SettingActivity setting = AppRun.next(SettingActivity.class);
        // A visitor has no session, so the logout row is hidden.
        assertEquals(View.GONE, setting.findViewById(R.id.rl_setting_login_out).getVisibility());
        setting.findViewById(R.id.rl_setting_personal_info).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("使用此功能需要登录，是否立即登录？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Accepting the prompt opens login with come4 273, the value checked below, and the
        // toolbar is visible.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginActivity gate = AppRun.next(LoginActivity.class);
        assertEquals(273, gate.getIntent().getIntExtra("come4", 0));
        assertEquals(View.VISIBLE, gate.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void tappingTheStartUpImageOpensItsPageAndClosingItResumesRouting() {
        SplashA splash = launch();
        waitNow(() -> splash.findViewById(R.id.tv_ignore).getVisibility() == View.VISIBLE);
        splash.findViewById(R.id.ivSplash).performClick();
        BaseWebviewA page = AppRun.next(BaseWebviewA.class);
        // The page opened carries the start-up image's link on this server inside its
        // WebViewConfig extra.
        assertEquals(AppRun.server().url() + "articles/1", ((WebViewConfig) page.getIntent().getParcelableExtra("webconfig")).link());
        // Closing the page lets the splash go on routing, here to login since no one is logged in.
        AppRun.tap(page.findViewById(R.id.ib_webview_back));
        AppRun.next(LoginActivity.class);
    }

    @Test
    public void withNoStartUpImageTheSplashGoesOnToTheGuideOnAFirstRunAndToTheMainScreenWhenLoggedIn() {
        // An empty image in the server's start-up section leaves the splash nothing to show; this
        // start has no first-setup reset, so it is a first run and reaches the guide.
        seed("startup").addProperty("image", "");
        AppRun.start(SplashA.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashA.class));
        com.soltabex.iranshao.activity.GuideA guide = AppRun.next(com.soltabex.iranshao.activity.GuideA.class);
        AppRun.showsWords(guide.getWindow().getDecorView(), "立即体验");
        // After logging in, a later start from the launcher goes straight to the main screen.
        AppRun.logIn("13900010801", "password1");
        launch();
        AppRun.next(MainActivity.class);
    }

    @Test
    public void deepLinksOpenTheScreenOfTheirHost() {
        // Logged in first: a session is needed for the links, as the last case shows.
        AppRun.logIn("13900010501", "password1");
        // Each row is a link and the screen it should start; a link without an id, or with an
        // unknown host, falls back to MainActivity.
        String[][] links = {
                {"irsapp://app_topic?id=1&has_recommends=1", DetailTopicA.class.getName()},
                {"irsapp://status?id=3", FeedDetailA.class.getName()},
                {"irsapp://feed?id=4", FeedDetailA.class.getName()},
                {"irsapp://profile?id=lakeside", PersonalPageA.class.getName()},
                {"irsapp://status", MainActivity.class.getName()},
                {"irsapp://elsewhere?id=1", MainActivity.class.getName()}};
        for (String[] link : links) {
            AppRun.start(SchemeLinkDetailA.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link[0])));
            Intent next = started();
            assertEquals(link[0], link[1], next.getComponent().getClassName());
        }
        AppRun.start(SchemeLinkDetailA.class, new Intent(Intent.ACTION_VIEW, Uri.parse("irsapp://article?id=2")));
        // An article link is answered with this toast.
        assertEquals("详情页", toast());
        // With the token cleared, the same status link sends the user to log in instead.
        sp().setAccessToken("");
        AppRun.start(SchemeLinkDetailA.class, new Intent(Intent.ACTION_VIEW, Uri.parse("irsapp://status?id=3")));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void logInChecksTheInputThenRegistersThisDeviceForPush() {
        String phone = "13900010701";
        AppRun.signUp(phone, "password1");
        LoginActivity login = loginScreen();
        AppRun.showsWords(login.getWindow().getDecorView(), "登录", "忘记密码", "游客", "手机号或邮箱", "密码");
        // Each row is user, password and expected toast: a too-short number, an incomplete email,
        // a too-short password, and a wrong password for a real account.
        String[][] wrong = {{"1390001", "password1", "用户名错误"}, {"runner@example", "password1", "用户名错误"},
                {phone, "pass", "密码长度要求大于8"}, {phone, "password2", "用户名或密码错误"}};
        for (String[] input : wrong) {
            // Reset so toast() tells this row's toast from the previous one.
            ShadowToast.reset();
            type(login, R.id.et_login_user, input[0]);
            type(login, R.id.et_login_password, input[1]);
            login.findViewById(R.id.btn_login_true).performClick();
            // The check runs off the main thread, so its toast is awaited rather than read at
            // once.
            AppRun.waitUntil(() -> toast() != null);
            assertEquals(input[2], toast());
        }
        type(login, R.id.et_login_password, "password1");
        login.findViewById(R.id.btn_login_true).performClick();
        AppRun.next(MainActivity.class);
        assertTrue(sp().isLogin());
        // The push service's registration id must reach the server's device list, with the app's
        // version beside it.
        String id = cn.jpush.android.api.JPushInterface.getRegistrationID(login);
        assertFalse(id.isEmpty());
        AppRun.waitUntil(() -> devices().contains(id));
        assertTrue(devices().contains("\"app_version\":\"1.0\""));
    }

    @Test
    public void registerBySmsCodeInTwoStepsAndLandOnTheMainScreen() {
        String phone = "13900011101";
        loginScreen().findViewById(R.id.tv_register).performClick();
        RegisterActivity register = AppRun.next(RegisterActivity.class);
        AppRun.showsWords(register.getWindow().getDecorView(), "获取验证码", "下一步", "跑步马拉松协议");
        // A four-digit number is refused before any request, so the toast is read at once.
        type(register, R.id.et_register_phone_number, "1234");
        register.findViewById(R.id.btn_getIdentify_code).performClick();
        assertEquals("请填入正确的手机号码", toast());
        type(register, R.id.et_register_phone_number, phone);
        register.findViewById(R.id.btn_getIdentify_code).performClick();
        AppRun.waitUntil(() -> "验证码已发送".equals(toast()));
        String code = AppRun.server().lastCode(phone);
        // Picks whichever of two codes differs from the real one, so this first try is surely
        // wrong.
        type(register, R.id.et_identify_code, code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.next).performClick();
        AppRun.waitUntil(() -> "验证码错误".equals(toast()));
        type(register, R.id.et_identify_code, code);
        register.findViewById(R.id.next).performClick();
        // the user leaves the app before the code is checked; step two is there on return
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Pausing, saving state and stopping copy a user leaving while the check runs; readAWhile
        // lets the answer arrive while the screen is stopped.
        system.callActivityOnPause(register);
        system.callActivityOnSaveInstanceState(register, new android.os.Bundle());
        system.callActivityOnStop(register);
        AppRun.readAWhile();
        system.callActivityOnRestart(register);
        system.callActivityOnStart(register);
        system.callActivityOnResume(register);
        // Step two is the password field appearing in the same activity after it resumes.
        AppRun.waitUntil(() -> register.findViewById(R.id.et_password) != null);
        AppRun.showsWords(register.getWindow().getDecorView(), "注册");
        type(register, R.id.et_password, "password1");
        register.findViewById(R.id.login).performClick();
        AppRun.next(MainActivity.class);
        assertTrue(sp().isLogin());
        // The new account logs in from outside the app with the password chosen in step two.
        assertTrue(post("api/v1/users/login", "account=" + phone + "&password=password1").contains("\"success\":true"));
    }

    @Test
    public void forgotPasswordSendsACodeThenTheNewPasswordLogsIn() {
        String phone = "13900011201";
        AppRun.signUp(phone, "password1");
        loginScreen().findViewById(R.id.tv_forget_password).performClick();
        ForgetPasswordA forget = AppRun.next(ForgetPasswordA.class);
        // Input that is neither a phone nor an email is refused before any request.
        type(forget, R.id.et_forget_username, "not-an-account");
        forget.findViewById(R.id.btn_get_code).performClick();
        assertEquals("输入正确手机号或邮箱格式", toast());
        ResetPasswordA reset = codeChecked(forget, phone);
        type(reset, R.id.et_password, "newpassword");
        // Confirmation differs from the password, so the reset is refused locally.
        type(reset, R.id.et_password_confirm, "newpassword2");
        reset.findViewById(R.id.btn_login).performClick();
        assertEquals("密码不一致", toast());
        type(reset, R.id.et_password_confirm, "newpassword");
        reset.findViewById(R.id.btn_login).performClick();
        AppRun.next(MainActivity.class);
        assertTrue(sp().isLogin());
        // The new password logs in from outside the app, so the reset reached the server.
        assertTrue(post("api/v1/users/login", "account=" + phone + "&password=newpassword").contains("\"success\":true"));
    }

    @Test
    public void aNewPasswordThatCannotReachTheServerSaysSo() {
        String phone = "13900011202";
        AppRun.signUp(phone, "password1");
        loginScreen().findViewById(R.id.tv_forget_password).performClick();
        ForgetPasswordA forget = AppRun.next(ForgetPasswordA.class);
        ResetPasswordA reset = codeChecked(forget, phone);
        type(reset, R.id.et_password, "newpassword");
        type(reset, R.id.et_password_confirm, "newpassword");
        // With the server stopped the reset request fails; the screen stays open so the user can
        // retry.
        AppRun.server().stop();
        reset.findViewById(R.id.btn_login).performClick();
        AppRun.waitUntil(() -> "网络异常，请稍后重试".equals(toast()));
        assertFalse(reset.isFinishing());
    }

    @Test
    public void theUpdateCheckOffersTheServersNewVersionOnTheMainScreenAndInTheSettings() {
        // With the server at the installed version, the start offers no upgrade.
        com.google.gson.JsonObject version = seed("version");
        // Keeps the server's own newer code, then sets the server to the installed version for the
        // first start.
        int newer = version.get("version_code").getAsInt();
        version.addProperty("version_code", com.soltabex.iranshao.utils.ApkUtils.getVersion(RuntimeEnvironment.getApplication()).versionCode);
        MainActivity current = AppRun.logIn("13900010601", "password1");
        AppRun.readAWhile();
        // Equal versions show no dialog with the version_dialog tag.
        assertTrue(current.getSupportFragmentManager().findFragmentByTag("version_dialog") == null);
        // A newer server version is offered at the next start, and the prompt may be put off.
        version.addProperty("version_code", newer);
        // A second start, now against the newer code, shows the dialog.
        MainActivity main = AppRun.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRun.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("version_dialog") != null);
        android.support.v4.app.DialogFragment update = (android.support.v4.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("version_dialog");
        // Cancelable, so the prompt may be put off; the im_quickly view is not shown.
        assertTrue(update.isCancelable());
        AppRun.showsWords(update.getDialog().getWindow().getDecorView(), "暂不升级", "立即升级");
        assertFalse(update.getDialog().findViewById(R.id.im_quickly).isShown());
        // Confirming opens the server's download link through an ACTION_VIEW intent.
        AppRun.tap(update.getDialog().findViewById(R.id.ll_confirm));
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(AppRun.server().url() + "download/app-3.2.0.apk", browser.getData().toString());

        main.findViewById(R.id.rl_my_setting).performClick();
        SettingActivity setting = AppRun.next(SettingActivity.class);
        // The check in the settings answers with the release notes and the same download link.
        setting.findViewById(R.id.rl_setting_check_version).performClick();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("训练计划与跑步记录改进", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(AppRun.server().url() + "download/app-3.2.0.apk", started().getData().toString());
    }

    @Test
    public void theChooserScreenLeadsToRegisterLoginOrBrowsing() {
        // Buttons and the screens they should start, matched by index.
        int[] buttons = {R.id.regist, R.id.login, R.id.visitor};
        String[] screens = {RegisterActivity.class.getName(), LoginActivity.class.getName(), MainActivity.class.getName()};
        for (int i = 0; i < buttons.length; i++) {
            // Idles before each round so the previous round's posted work is done before a new
            // chooser starts.
            idle();
            RegisterOrLoginActivity chooser = AppRun.start(RegisterOrLoginActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), RegisterOrLoginActivity.class));
            chooser.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], started().getComponent().getClassName());
        }
    }

    @Test
    public void weChatAndWeiboSignInTakeTheBranchForAnAbsentService() {
        LoginActivity login = loginScreen();
        // WeChat is not installed here and Weibo is not available, so each gives its error toast,
        // the login stays open and no screen starts.
        login.findViewById(R.id.login_wechat).performClick();
        AppRun.waitUntil(() -> "没有安装微信".equals(toast()));
        login.findViewById(R.id.login_weibo).performClick();
        assertEquals("Auth exception : Weibo is not available", toast());
        assertFalse(login.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
        // WeChat's callback screen, opened with no answer from WeChat, closes.
        assertTrue(AppRun.start(com.soltabex.iranshao.wxapi.WXEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.soltabex.iranshao.wxapi.WXEntryActivity.class)).isFinishing());
    }

    @Test
    public void logOutFromTheSettingsAndALoginOnAnotherDeviceEndsThisSession() {
        MainActivity main = AppRun.logIn("13900014001", "secret14");
        main.findViewById(R.id.rl_my_setting).performClick();
        SettingActivity setting = AppRun.next(SettingActivity.class);
        AppRun.showsWords(setting.getWindow().getDecorView(), "退出登录");
        AppRun.tap(setting.findViewById(R.id.rl_setting_login_out));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认要退出吗?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        logoutRoute();
        // Logging out clears the saved token.
        assertEquals("", sp().getAccessToken());

        // Logged in again here, then on another phone: this phone's next call is refused and ends its session.
        LoginActivity login = AppRun.next(LoginActivity.class);
        type(login, R.id.et_login_user, "13900014001");
        type(login, R.id.et_login_password, "secret14");
        login.findViewById(R.id.btn_login_true).performClick();
        AppRun.next(MainActivity.class);
        // The outside login stands for another phone and gets its own token, so this phone's token
        // is refused on its next call.
        assertTrue(post("api/v1/users/login", "account=13900014001&password=secret14").contains("access_token"));
        // A connectivity broadcast, sent only to this app's package, is what makes this phone call
        // the server again here.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // The lists that fail with it show their own failure toast after this one.
        AppRun.waitUntil(() -> toast() != null && ShadowToast.showedToast("已在其它设备登录"));
        // The refusal clears the token and routes through MainActivity to login, as logging out
        // does.
        assertEquals("", sp().getAccessToken());
        logoutRoute();
    }
}
