/*
 * Tests logging in by SMS code from Home, using the codes that StandIn.server records for each
 * phone. The static openLogIn and logIn helpers are also called from other test classes.
 * Preferences persist across tests in one sandbox, so they are cleared first.
 */
package com.alrelio.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.LogInActivity;
import com.alrelio.cloud.ui.activity.WxLoginActivity;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Log-in by SMS code from Home, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {

    /** A fresh install: the prefs helper keeps its store across tests of one sandbox. */
    @Before
    public void freshInstall() {
        // Clearing removes any token or agreement flag left by an earlier test, which would
        // otherwise change what Home shows.
        SPUtils.getInstance().clear();
    }

    /** Taps a Home tile while logged out and follows the log-in screen it opens. */
    static LogInActivity openLogIn(HomeActivity home) {
        home.findViewById(R.id.fh_menu1).performClick();
        // Robolectric records the intent instead of launching it, so the log-in screen is built
        // from that intent and then set up by hand.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LogInActivity.class, intent).setup().get();
    }

    /** Logs a user in through the real log-in screen, as a person would. */
    static void logIn(HomeActivity home, String phone) {
        LogInActivity logIn = openLogIn(home);
        ((EditText) logIn.findViewById(R.id.editNumber)).setText(phone);
        logIn.findViewById(R.id.buttonSms).performClick();
        // Sending the code is asynchronous, so this polls until the server has recorded a code for
        // this phone.
        StandIn.await(() -> StandIn.server.lastSmsCode(phone) != null);
        ((EditText) logIn.findViewById(R.id.editOtp)).setText(StandIn.server.lastSmsCode(phone));
        ((CheckBox) logIn.findViewById(R.id.checkbox)).setChecked(true);
        // The log-in button is disabled on a blank screen and should only be enabled once a
        // number, a code and the checkbox are all set.
        assertTrue(logIn.findViewById(R.id.tvLogin).isEnabled());
        logIn.findViewById(R.id.tvLogin).performClick();
        // A successful log-in is signalled by the log-in screen finishing.
        StandIn.await(logIn::isFinishing);
    }

    @Test
    public void theCodeTheServerSentLogsTheUserIn() {
        HomeActivity home = AppStartTest.startHome();
        logIn(home, "13800000001");
        assertFalse(SPUtils.getInstance().getString("key_token").isEmpty());
        // The greeting on Home updates asynchronously after log-in, so the test waits for it
        // rather than asserting right away.
        StandIn.await(() -> home.<android.widget.TextView>findViewById(R.id.fh_desctv).getText().toString().startsWith("Hi"));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessageAndAnEmptyNumberSendsNothing() {
        LogInActivity logIn = openLogIn(AppStartTest.startHome());
        assertFalse(logIn.findViewById(R.id.buttonSms).isEnabled());
        assertFalse(logIn.findViewById(R.id.tvLogin).isEnabled());

        String phone = "13800000002";
        ((EditText) logIn.findViewById(R.id.editNumber)).setText(phone);
        logIn.findViewById(R.id.buttonSms).performClick();
        StandIn.await(() -> StandIn.server.lastSmsCode(phone) != null);
        // Picks a code that cannot match the real one: if the server sent 000000, the wrong code
        // is 111111.
        String wrong = StandIn.server.lastSmsCode(phone).equals("000000") ? "111111" : "000000";
        ((EditText) logIn.findViewById(R.id.editOtp)).setText(wrong);
        ((CheckBox) logIn.findViewById(R.id.checkbox)).setChecked(true);
        logIn.findViewById(R.id.tvLogin).performClick();
        StandIn.await(() -> "验证码错误".equals(StandIn.lastToast()));
        // A refused code must leave the screen open and store no token.
        assertFalse(logIn.isFinishing());
        assertTrue(SPUtils.getInstance().getString("key_token").isEmpty());
    }

    @Test
    public void theLogInScreensLeaveNoReceiverBehindWhenTheyClose() {
        HomeActivity home = AppStartTest.startHome();
        home.findViewById(R.id.fh_menu1).performClick();
        ActivityController<LogInActivity> logIn = StandIn.open(home, LogInActivity.class);
        logIn.get().findViewById(R.id.tvWxLogin).performClick(); // on to the WeChat log-in, which closes this one
        ActivityController<WxLoginActivity> wxLogin = StandIn.open(logIn.get(), WxLoginActivity.class);
        // Both screens are taken through pause, stop and destroy, and afterwards no receiver may
        // still be registered for that WeChat refresh action.
        logIn.pause().stop().destroy();
        wxLogin.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")).isEmpty());
    }

    @Test
    public void aRefusedTokenLogsTheUserOut() {
        SPUtils.getInstance().put("key_token", "not-a-token");
        // Setting the agreement flag skips the dialog, so startup goes straight to checking the
        // stored token, which the server refuses, and the token is then cleared.
        SPUtils.getInstance().put("key_agreement", true);
        AppStartTest.startHome();
        StandIn.await(() -> SPUtils.getInstance().getString("key_token").isEmpty());
    }
}
