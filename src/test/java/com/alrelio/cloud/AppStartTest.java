package com.alrelio.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.SplashActivity;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.evidence.outlist.HomeFragment;

/** The start as Android runs it: the launcher, then Home with its tabs, and the first start's agreement. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** A fresh install: the prefs helper keeps its store across tests of one sandbox. */
    @Before
    public void freshInstall() {
        SPUtils.getInstance().clear();
    }

    /** Starts the launcher and follows the intent it sends, as Android would. */
    static HomeActivity startHome() {
        StandIn.freshPhone();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        running = Robolectric.buildActivity(HomeActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        return running.get();
    }

    /** The Home started last, which intents for Home reach while it runs. */
    private static ActivityController<HomeActivity> running;

    /** Follows an intent for Home as Android does with Home's launch mode (singleTask): into the running Home. */
    static HomeActivity backHome(Intent intent) throws PackageManager.NameNotFoundException {
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityInfo home = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.launchMode);
        running.newIntent(intent);
        ShadowLooper.idleMainLooper();
        return running.get();
    }

    /** The running Home turned: destroyed and made again from its saved state, as a rotation does. */
    static HomeActivity turnHome() {
        running.recreate();
        ShadowLooper.idleMainLooper();
        return running.get();
    }

    @Test
    public void launcherReachesHomeWithItsTabsAndTiles() {
        HomeActivity home = startHome();
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        Fragment first = home.getSupportFragmentManager().getFragments().get(0);
        assertTrue(first instanceof HomeFragment);
        View tile = first.requireView().findViewById(R.id.fh_menu1);
        assertEquals(View.VISIBLE, tile.getVisibility());
        assertEquals("手机录屏存证", ((TextView) tile.findViewById(R.id.mi_name_tv)).getText().toString());
    }

    @Test
    public void agreeingStoresTheFlagAndRefusingClosesTheApp() {
        HomeActivity home = startHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.textViewCancel).performClick();
        assertTrue(home.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("key_agreement"));

        HomeActivity again = startHome();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewOk).performClick();
        assertFalse(again.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean("key_agreement"));
    }
}
