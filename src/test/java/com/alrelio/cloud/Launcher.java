/*
 * Drives the app from a cold start to a logged-in Home, saving a PNG snapshot and printing the
 * visible texts of each screen along the way. It reuses AppStartTest.startHome and the LogInTest
 * helpers, so the steps must run in this order: accept the agreement dialog, open log-in, log in,
 * then walk the tabs. The show method renders a view tree into a bitmap and writes it under
 * target/screens, and printTexts walks that same tree to print what is on screen.
 */
package com.alrelio.cloud;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.LogInActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (not a test of the normal run): mvn test -Dtest=Launcher. Starts the launcher as Android does, follows it to
 * Home, logs in by SMS code against the server stand-in, prints each screen's visible texts and saves a PNG of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws IOException {
        HomeActivity home = AppStartTest.startHome();
        // On a fresh start an agreement dialog sits on top of Home, so the dialog's own decor view
        // is captured rather than the activity's.
        show("1-home-agreement", home, ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewOk).performClick();
        // Idling the main looper runs the work posted by the dismissal before the next snapshot is
        // taken.
        ShadowLooper.idleMainLooper();
        show("2-home", home, home.getWindow().getDecorView());
        LogInActivity logIn = LogInTest.openLogIn(home);
        show("3-log-in", logIn, logIn.getWindow().getDecorView());
        LogInTest.logIn(home, "13800000000");
        show("4-home-logged-in", home, home.getWindow().getDecorView());
        TabLayout tabs = home.findViewById(R.id.tabs);
        // Starts at index 1, so the tab at index 0 gets no snapshot of its own in this loop.
        for (int i = 1; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // Advances the main looper by one second so that delayed work started by the tab
            // switch runs before drawing.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            show("5-tab-" + i, home, home.getWindow().getDecorView());
        }
    }

    static void show(String name, Activity activity, View root) throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        // Bitmap.createBitmap rejects a zero width or height, so a root that was never laid out
        // becomes a 1x1 image instead of throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(root);
    }

    static void printTexts(View view) {
        // Skips the whole subtree when this view is hidden or has no on-screen area, so children
        // of a hidden group are never printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
