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
        // The fixed photo host the app builds photo addresses on is reached through the JVM's HTTP proxy: the
        // stand-in; loopback stays direct (the JDK's default http.nonProxyHosts).
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(java.net.URI.create(server.url()).getPort()));
        return server;
    }

    /** The stand-in server's store (package-private, so reached reflectively). */
    public static Object store() throws ReflectiveOperationException {
        java.lang.reflect.Field f = BackendServer.class.getDeclaredField("store");
        f.setAccessible(true);
        return f.get(server());
    }

    /**
     * The phone's shared storage at the fixed path /sdcard that the app writes to, as a phone has it. What the
     * tests write there (the folder too, if they made it) is removed when the test run ends.
     */
    public static void sdcard() {
        java.io.File storage = new java.io.File("/sdcard");
        if (sdcardBefore == null) {
            sdcardBefore = under(storage);
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                List<java.io.File> written = under(storage);
                written.removeAll(sdcardBefore);
                for (int i = written.size() - 1; i >= 0; i--) {
                    written.get(i).delete();
                }
            }));
        }
        storage.mkdirs();
        org.junit.Assert.assertTrue("/sdcard", storage.isDirectory());
    }

    private static List<java.io.File> sdcardBefore;

    /** A file and, if it is a folder, all under it, each folder before what it holds. */
    private static List<java.io.File> under(java.io.File file) {
        List<java.io.File> files = new ArrayList<>();
        if (file.exists()) {
            files.add(file);
            java.io.File[] inside = file.listFiles();
            for (java.io.File f : inside == null ? new java.io.File[0] : inside) {
                files.addAll(under(f));
            }
        }
        return files;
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
     * Each test is a new start of the app, as a new process would be: the earlier test's screens leave the
     * process-wide EventBus (their timers and threads ended with their test), the in-memory Realm is empty,
     * ButterKnife's shared click flag (cleared by a click, set again by a posted runnable that an ended test
     * never ran) is set again, ClickUtils forgets the time of the last tap (a later test's clock starts anew), and
     * the sign-up steps that RegisterStepOneF and RegisterStepTwoF keep for the process are made anew.
     */
    private static void freshProcess() {
        try {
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
            java.lang.reflect.Field lastTap = com.soltabex.iranshao.utils.ClickUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, 0);
            for (Class<?> step : new Class<?>[] {com.soltabex.iranshao.fragment.RegisterStepOneF.class, com.soltabex.iranshao.fragment.RegisterStepTwoF.class}) {
                java.lang.reflect.Field kept = step.getDeclaredField("fragment");
                kept.setAccessible(true);
                kept.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The main-thread Rx workers that the running test's subscriptions were given. */
    private static final List<rx.Scheduler.Worker> mainThreadWorkers = new ArrayList<>();
    private static boolean mainThreadHooked;

    /**
     * Before Robolectric sets up each test's Android environment (it finds this class through
     * META-INF/services), the earlier test's process ends, as a process does: its timers are cancelled, the
     * threads its code started for one piece of work are let end, Rx's schedulers are shut down and started
     * anew, and the main-thread Rx workers its subscriptions were given are unsubscribed, so that none of
     * them posts to the main looper any more.
     * Robolectric runs what is posted there while it sets up a test, before the test has its application:
     * an earlier screen's layout pass there failed in ActivityThread.currentApplication.
     */
    public static final class EarlierTestEnds implements org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            java.util.Set<Thread> ended = new java.util.HashSet<>();
            try {
                // again while one that ends starts another (a timer's task may start a timer)
                for (int before = -1; before != ended.size(); ) {
                    before = ended.size();
                    for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                        boolean timer = thread.getKey().getClass().getName().equals("java.util.TimerThread");
                        if ((timer || startedByTheApp(thread.getValue())) && ended.add(thread.getKey())) {
                            if (timer) {
                                cancelTimer(thread.getKey());
                            }
                            thread.getKey().join(5000);
                        }
                    }
                }
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new AssertionError(e);
            }
            rx.schedulers.Schedulers.shutdown(); // its Rx actions, the delayed and periodic ones too
            rx.schedulers.Schedulers.start();
            synchronized (mainThreadWorkers) {
                mainThreadWorkers.forEach(rx.Scheduler.Worker::unsubscribe);
                mainThreadWorkers.clear();
            }
            if (!mainThreadHooked) {
                mainThreadHooked = true;
                rx.android.plugins.RxAndroidPlugins.getInstance().registerSchedulersHook(new rx.android.plugins.RxAndroidSchedulersHook() {
                    @Override
                    public rx.Scheduler getMainThreadScheduler() {
                        rx.Scheduler main = rx.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper());
                        return new rx.Scheduler() {
                            @Override
                            public Worker createWorker() {
                                Worker worker = main.createWorker();
                                synchronized (mainThreadWorkers) {
                                    mainThreadWorkers.add(worker);
                                }
                                return worker;
                            }
                        };
                    }
                });
            }
        }
    }

    /** Whether a thread runs the app's code (or the upload stand-in's) for one piece of work, not a pool's. */
    private static boolean startedByTheApp(StackTraceElement[] stack) {
        int i = stack.length - 1;
        while (i >= 0 && stack[i].getClassName().equals(Thread.class.getName())) {
            i--;
        }
        return i >= 0 && (stack[i].getClassName().startsWith("com.soltabex.") || stack[i].getClassName().startsWith("com.qiniu."));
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

    /** A person's tap: the view is on screen with a size a finger can hit, and its click runs. */
    public static void tap(View view) {
        org.junit.Assert.assertTrue(view + " on screen with a size", onScreen(view));
        view.performClick();
    }

    /** The view is on screen with a size a finger can hit. */
    public static boolean onScreen(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** Back from the screen in front: it closes, and Android pauses and resumes the screen under it, now in front. */
    public static void back(Activity top, Activity under) {
        top.finish();
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(under);
        instrumentation.callActivityOnResume(under);
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The screen's visible texts and hints hold the given words and none reads as a bare Latin view id ("login true"). */
    public static void showsWords(View root, String... words) {
        List<String> shown = new ArrayList<>();
        collect(root, shown, true);
        org.junit.Assert.assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(words)));
        for (String text : shown) {
            org.junit.Assert.assertFalse(shown.toString(), text.matches("[A-Za-z ]+"));
        }
    }

    private static void collect(View view, List<String> texts) {
        collect(view, texts, false);
    }

    private static void collect(View view, List<String> texts, boolean hints) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (hints && view instanceof TextView && ((TextView) view).getHint() != null) {
            texts.add(((TextView) view).getHint().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, hints);
            }
        }
    }
}
