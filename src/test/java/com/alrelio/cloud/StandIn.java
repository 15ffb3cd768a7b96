package com.alrelio.cloud;

import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowLooper;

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
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("cos.endpoint", "http://127.0.0.1:" + server.port() + "/cos");
        System.setProperty("chain.base.url", "http://127.0.0.1:" + server.port());
        return server;
    }

    /** The text of the latest toast: the app's toasts carry it in their own view. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        android.view.View view = toast.getView();
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        if (view != null) {
            android.widget.TextView text = view.findViewById(android.R.id.message);
            return text == null ? String.valueOf(view) : text.getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the condition holds: requests answer on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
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
}
