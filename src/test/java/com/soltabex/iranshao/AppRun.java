package com.soltabex.iranshao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltabex.iranshao.activity.LoginActivity;
import com.soltabex.iranshao.rest.RestDataSource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Runs the app as Android would under Robolectric, against the backend stand-in on this machine. */
public final class AppRun {

    private static BackendServer server;
    private static Object application;

    private AppRun() {
    }

    /**
     * Starts a backend stand-in for each test (each test is a new install of the app, with the server's store
     * as new) and points the app's REST and upload settings at it.
     */
    public static BackendServer server() {
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            freshProcess();
            server = BackendServer.start();
        }
        RestDataSource.END_POINT = server.url();
        RestDataSource.END_POINT_DEV = server.url();
        RestDataSource.END_POINT_MEDIA = server.url();
        RestDataSource.END_POINT_TOOL = server.url();
        System.setProperty("qiniu.upload.url", server.url());
        return server;
    }

    /** The phone's shared storage at the fixed path /sdcard that the app writes to, as a phone has it. */
    public static void sdcard() {
        java.io.File storage = new java.io.File("/sdcard");
        storage.mkdirs();
        org.junit.Assert.assertTrue("/sdcard", storage.isDirectory());
    }

    /** Registers an account on the backend stand-in over its HTTP API, reading the code as from the SMS. */
    public static void signUp(String phone, String password) {
        BackendServer s = server();
        post("api/v1/users/send_verify_code", "mobile=" + phone);
        post("api/v1/users/register", "account=" + phone + "&verify_code=" + s.lastCode(phone) + "&password=" + password);
    }

    /** Registers an account and logs it in on another phone over the HTTP API; gives that phone's access token. */
    public static String tokenOnAnotherPhone(String phone, String password) {
        signUp(phone, password);
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "api/v1/users/login")
                .post(new okhttp3.FormBody.Builder().add("account", phone).add("password", password).build()).build()).execute()) {
            return new org.json.JSONObject(response.body().string()).getString("access_token");
        } catch (java.io.IOException | org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The logged-in user's timeline as the stand-in server holds it. */
    public static String timeline() {
        String token = new com.soltabex.iranshao.rest.ApiSp(org.robolectric.RuntimeEnvironment.getApplication()).getAccessToken();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server().url() + "api/v1/statuses/timeline?access_token=" + token).build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts a picture on the stand-in server the way the app's uploads do (token, then form upload) and gives its key. */
    public static String upload(String key) throws Exception {
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "png", png);
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        String token = new org.json.JSONObject(http.newCall(new okhttp3.Request.Builder().url(AppRun.server().url() + "ud_uploader/token").build())
                .execute().body().string()).getString("token");
        okhttp3.RequestBody form = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("token", token)
                .addFormDataPart("key", key).addFormDataPart("file", "finish-line.png", okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), png.toByteArray())).build();
        http.newCall(new okhttp3.Request.Builder().url(AppRun.server().url()).post(form).build()).execute().close();
        return key.substring(key.lastIndexOf('/') + 1);
    }

    private static void post(String path, String form) {
        try {
            okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + path)
                    .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded"), form)).build()).execute();
            response.close();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the app's own login screen, as a person would, and returns the main screen it opens. */
    public static MainActivity logIn(String phone, String password) {
        signUp(phone, password);
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.et_login_user)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login_true).performClick();
        return next(MainActivity.class);
    }

    /**
     * Each test is a new start of the app, as a new process would be: the timers of earlier tests' screens end
     * with their process, those screens leave the process-wide EventBus, the in-memory Realm is empty, and
     * ButterKnife's shared click flag (cleared by a click, set again by a posted runnable that an ended test
     * never ran) is set again.
     */
    private static void freshProcess() {
        try {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getClass().getName().equals("java.util.TimerThread")) {
                    cancelTimer(thread);
                }
            }
            java.lang.reflect.Field tables = io.realm.Realm.class.getDeclaredField("TABLES");
            tables.setAccessible(true);
            synchronized (tables.get(null)) {
                ((java.util.Map<?, ?>) tables.get(null)).clear();
            }
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Does what Timer.cancel() does, for a timer whose owner is gone. */
    private static void cancelTimer(Thread timerThread) throws ReflectiveOperationException {
        java.lang.reflect.Field queueField = timerThread.getClass().getDeclaredField("queue");
        queueField.setAccessible(true);
        Object queue = queueField.get(timerThread);
        java.lang.reflect.Field open = timerThread.getClass().getDeclaredField("newTasksMayBeScheduled");
        open.setAccessible(true);
        java.lang.reflect.Method clear = queue.getClass().getDeclaredMethod("clear");
        clear.setAccessible(true);
        synchronized (queue) {
            open.setBoolean(timerThread, false);
            clear.invoke(queue);
            queue.notify();
        }
    }

    /** Lets the main looper and the app's worker threads run until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A person reads a screen a moment before acting on it; what it loads without showing a sign (a post's empty
     * reply list, a refresh still in flight, a form's options) has come by then.
     */
    public static void readAWhile() {
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the next screen the app starts and brings it up as Android would. */
    public static <T extends Activity> T next(Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, started[0]).setup().get();
        System.out.println(describe(activity));
        return activity;
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        server();
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println(describe(activity));
        return activity;
    }

    /** The screen's name and the texts a person sees on it. */
    public static String describe(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return "[screen] " + activity.getClass().getSimpleName() + " " + texts;
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
