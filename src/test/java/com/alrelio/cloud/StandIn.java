package com.alrelio.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.startup.InitializationProvider;

import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The app's server stand-in for the tests: started once per Robolectric sandbox on a free port, with the settings
 * api.base.url, cos.endpoint and chain.base.url pointing the app at it. Tests touch {@link #server} before the app's first request.
 */
public final class StandIn {
    public static final StubServer server = start();

    private static StubServer start() {
        StubServer server = StubServer.start(0);
        point(server);
        return server;
    }

    /**
     * Readies the phone for a test: points the settings at this sandbox's stand-in (a test class with another
     * Robolectric configuration, such as graphics mode or qualifiers, runs in a sandbox of its own, with a stand-in of
     * its own, and the settings are the JVM's); gives it an Android PATH, where the app's root check looks for an
     * executable su (this machine's PATH has the ordinary /usr/bin/su); and makes FileProvider forget the directories
     * of an earlier test's phone.
     */
    @SuppressWarnings("unchecked")
    static void freshPhone() {
        point(server);
        try {
            Map<String, String> env = System.getenv();
            Field m = env.getClass().getDeclaredField("m");
            m.setAccessible(true);
            ((Map<String, String>) m.get(env)).put("PATH", "/sbin:/system/sbin:/system/bin:/system/xbin:/vendor/bin");
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the process start creates the manifest's start-up provider, which starts WorkManager (Robolectric creates a
        // provider only when it is asked for)
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    /** A fresh install, and none left behind: the prefs helper and the event bus outlive the tests of one sandbox. */
    static void freshInstall() {
        SPUtils.getInstance().clear(true);
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the activity the screen started, as Android would, keeping hold of its lifecycle. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> next = Robolectric.buildActivity(cls, intent).setup();
        ShadowLooper.idleMainLooper();
        return next;
    }

    /** The screen on top closed: this one is shown again, as Android does when the other finishes. */
    static void comeBack(ActivityController<?> screen) {
        screen.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
    }

    static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    static void type(View in, int id, String text) {
        ((EditText) in.findViewById(id)).setText(text);
    }

    static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    /** Puts a file on the stand-in's storage, as the app's uploads do; returns its address. */
    static String put(String path, byte[] bytes) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.base() + path).openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            try (java.io.OutputStream out = c.getOutputStream()) {
                out.write(bytes);
            }
            assertEquals(200, c.getResponseCode());
            return server.base() + path;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void point(StubServer server) {
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("cos.endpoint", "http://127.0.0.1:" + server.port() + "/cos");
        System.setProperty("chain.base.url", "http://127.0.0.1:" + server.port());
    }

    /** The text of the latest toast: the app's toasts carry it in their own view. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = viewText(toast);
        return text != null ? text : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Runs the steps and fails if the main thread had an uncaught exception meanwhile, as RxJava hands a subscriber's crash there. */
    public static void withoutCrash(Runnable steps) {
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            steps.run();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        if (!crashes.isEmpty()) throw new AssertionError("the app crashed", crashes.get(0));
    }

    /** Runs the main looper until the app has had no request under way for 300 ms, so that no answer lands after the test. */
    public static void settle() {
        okhttp3.Dispatcher calls = app.network.NetworkClient.NetworkClientHolder.INSTANCE.okHttpClient.dispatcher();
        long[] quietSince = {System.currentTimeMillis()};
        await(() -> {
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] >= 300;
        });
    }

    /** Whether a toast with this text has been shown since the test began. */
    public static boolean toasted(String message) {
        if (org.robolectric.shadows.ShadowToast.showedToast(message)) {
            return true;
        }
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (message.equals(viewText(toast))) {
                return true;
            }
        }
        return false;
    }

    private static String viewText(android.widget.Toast toast) {
        android.view.View view = toast.getView();
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        if (view != null) {
            android.widget.TextView text = view.findViewById(android.R.id.message);
            return text == null ? String.valueOf(view) : text.getText().toString();
        }
        return null;
    }

    /** Runs the main looper until the condition holds: requests answer on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * A request to the stand-in's API as the app makes it, with the logged-in user's token (the same account used from
     * another client, to have data for a screen): the answer's JSON.
     */
    public static com.google.gson.JsonObject api(String method, String path, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL(server.base() + "/elderly_evidence_api/" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("appToken", SPUtils.getInstance().getString("key_token"));
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (java.io.OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
            }
            try (java.io.InputStream in = c.getInputStream()) {
                return com.google.gson.JsonParser.parseString(
                        new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
