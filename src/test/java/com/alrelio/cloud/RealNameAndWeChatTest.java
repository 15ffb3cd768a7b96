/*
 * Drives the real-name face check and WeChat log-in through the real activities under Robolectric,
 * with StandIn's server behind every request. Helpers chain screens the way Android would: each
 * one takes the intent the previous screen started, builds the next activity from it, and asserts
 * its class. The face page is walked by hand: its HTML is fetched, a link is picked, and each URL
 * goes through the app's WebViewClient, which decides when the page's result ends the activity.
 * WeChat is simulated as a package installed or removed in the package manager, and its answer
 * arrives through the SDK's own send path into the app's entry activity.
 */
package com.alrelio.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.LogInActivity;
import com.alrelio.cloud.ui.activity.RealNameVerificationActivity;
import com.alrelio.cloud.ui.activity.WebV2Activity;
import com.alrelio.cloud.ui.activity.WxBindActivity;
import com.alrelio.cloud.ui.activity.WxLoginActivity;
import com.alrelio.cloud.wxapi.WXEntryActivity;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.evidence.outlist.MeFragment;

/** Real-name (face) verification from Home's header, and log-in with WeChat, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RealNameAndWeChatTest {

    /** Each test is a new start of the app: no one logged in, and no screen of an earlier test still listening for events. */
    @Before
    public void newStart() {
        // Clears the prefs helper and the default event bus, so a token or subscriber from an
        // earlier test cannot change what this one sees.
        StandIn.freshInstall();
    }

    /** Logs in, taps Home's header as an unverified user and types the name and ID number. */
    static RealNameVerificationActivity openRealName(HomeActivity home, String phone, String name, String idNumber) {
        LogInTest.logIn(home, phone);
        // The header only reads as the unverified greeting once the profile request has answered,
        // so the click waits for it.
        StandIn.await(() -> home.<TextView>findViewById(R.id.fh_desctv).getText().toString().equals("Hi 新用户"));
        home.findViewById(R.id.fh_desctv).performClick();
        // The header tap must have started the real-name screen; its intent is reused so the new
        // activity gets the same extras.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(RealNameVerificationActivity.class.getName(), intent.getComponent().getClassName());
        RealNameVerificationActivity realName = Robolectric.buildActivity(RealNameVerificationActivity.class, intent).setup().get();
        ((EditText) realName.findViewById(R.id.editName)).setText(name);
        ((EditText) realName.findViewById(R.id.editId)).setText(idNumber);
        return realName;
    }

    /** Follows the face page the app opened: taps the link, lets the WebView go where the page leads, then returns its result. */
    static Activity faceCheck(RealNameVerificationActivity realName, String link) {
        // An array, so the lambda below can hand out the intent it found.
        Intent[] started = new Intent[1];
        StandIn.await(() -> {
            // the system's camera permission request is no screen of the app: pass over it
            for (Intent next; (next = shadowOf(realName).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        });
        Intent intent = started[0];
        // The face check must open in WebV2Activity; the rest of the walk depends on that screen's
        // WebView and client.
        assertEquals(WebV2Activity.class.getName(), intent.getComponent().getClassName());
        WebV2Activity web = Robolectric.buildActivity(WebV2Activity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webView);
        // Fetches the page last loaded into the WebView and finds the anchor whose text is the
        // given link; group 1 is its href.
        Matcher a = Pattern.compile("<a href=\"([^\"]+)\">" + link + "</a>").matcher(get(shadowOf(view).getLastLoadedUrl()));
        assertTrue(a.find());
        navigate(view, a.group(1));
        // Lets delayed main-thread work posted by the page callbacks run before waiting for the
        // screen to finish.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        StandIn.await(web::isFinishing);
        // Hands the web screen's result code to the real-name screen, as Android would when the
        // finished activity returns.
        shadowOf(realName).receiveResult(intent, shadowOf(web).getResultCode(), null);
        return web;
    }

    /** What the WebView does when a page leads elsewhere: asks its client, loads the page, follows a refresh. */
    static void navigate(WebView view, String url) {
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A true answer means the app handled this URL itself, so nothing is loaded, just as a
        // real WebView behaves.
        if (client.shouldOverrideUrlLoading(view, request(url))) {
            return;
        }
        // Records the URL in the WebView's history before the start and finish callbacks, matching
        // the order of a real load.
        shadowOf(view).pushEntryToHistory(url);
        client.onPageStarted(view, url, null);
        String page = get(url);
        client.onPageFinished(view, url);
        // Looks for a meta refresh; for content="0;url=X" group 1 is X, and following it
        // recursively copes with chains of redirect pages.
        Matcher refresh = Pattern.compile("http-equiv=\"refresh\" content=\"\\d+;url=([^\"]+)\"").matcher(page);
        if (refresh.find()) {
            navigate(view, refresh.group(1));
        }
    }

    /**
     * Reads the whole response as UTF-8; any I/O failure turns into an AssertionError, so it fails
     * the test rather than forcing callers to declare IOException.
     */
    static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A main-frame GET with no gesture, no redirect and no headers: only enough for the client's
     * override check.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void aFaceCheckMarksTheUserVerified() {
        HomeActivity home = AppStartTest.startHome();
        // A fresh phone number for each test gives the server a new, unverified account.
        RealNameVerificationActivity realName = openRealName(home, "13900000901", "张三", "110101199003074514");
        realName.findViewById(R.id.tvNext).performClick();
        // the system asks for the camera, and the user allows it
        assertEquals(Manifest.permission.CAMERA, shadowOf(realName).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        realName.onRequestPermissionsResult(407, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        // The page's start link must end in RESULT_OK, and the real-name screen closes once it
        // receives that result.
        assertEquals(Activity.RESULT_OK, shadowOf(faceCheck(realName, "开始刷脸")).getResultCode());
        assertTrue(realName.isFinishing());
        StandIn.await(() -> home.<TextView>findViewById(R.id.fh_desctv).getText().toString().equals("Hi 张三 已认证"));
        // The fourth tab (index 3) is the Me page, whose state field must show the verified text.
        assertEquals("已认证", StandIn.text(MeAndMessagesTest.tab(home, 3, MeFragment.class).requireView(), R.id.fm_state_tv));
    }

    @Test
    public void aWrongIdNumberIsRefusedHereAndAFaceCheckGivenUpLeavesTheUserUnverified() {
        HomeActivity home = AppStartTest.startHome();
        // Granted up front, so no permission dialog comes between the tap and the face page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // This number differs from the first test's only in its last character, and the app
        // refuses it with the toast checked below.
        RealNameVerificationActivity realName = openRealName(home, "13900000902", "李四", "110101199003074515");
        realName.findViewById(R.id.tvNext).performClick();
        assertEquals(realName.getString(R.string.please_enter_correct_id_no), StandIn.lastToast());
        // A refused number starts nothing, so peek finds no next activity.
        assertNull(shadowOf(realName).peekNextStartedActivity());

        ((EditText) realName.findViewById(R.id.editId)).setText("440304198511220313");
        realName.findViewById(R.id.tvNext).performClick();
        // Giving up on the page returns RESULT_CANCELED; the screen shows the toast asserted below
        // and stays open, and the header still shows the unverified greeting.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(faceCheck(realName, "放弃核验")).getResultCode());
        assertEquals("人脸核验未通过", StandIn.lastToast());
        assertFalse(realName.isFinishing());
        assertEquals("Hi 新用户", home.<TextView>findViewById(R.id.fh_desctv).getText().toString());
    }

    /** From the log-in screen to WeChat log-in, its agreement ticked; installed says whether WeChat is on this device. */
    static ActivityController<WxLoginActivity> openWxLogin(HomeActivity home, boolean installed) {
        // Set before the log-in screen opens, so the app's installed check sees this state.
        weChatInstalled(installed);
        home.findViewById(R.id.fh_menu1).performClick();
        ActivityController<LogInActivity> logIn =
                Robolectric.buildActivity(LogInActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        logIn.get().findViewById(R.id.tvWxLogin).performClick();
        Intent intent = shadowOf(logIn.get()).getNextStartedActivity();
        assertEquals(WxLoginActivity.class.getName(), intent.getComponent().getClassName());
        // The log-in screen closes itself on the way to WeChat log-in; destroying it ends its
        // lifecycle before the next screen is built.
        assertTrue(logIn.get().isFinishing());
        logIn.destroy();
        ActivityController<WxLoginActivity> wxLogin = Robolectric.buildActivity(WxLoginActivity.class, intent).setup();
        ((CheckBox) wxLogin.get().findViewById(R.id.checkbox_wx)).setChecked(true);
        return wxLogin;
    }

    /** Taps "log in with WeChat"; WeChat gets the request and answers through the app's entry activity, as it does. */
    static void askWeChat(WxLoginActivity wxLogin, BaseResp answer) {
        wxLogin.findViewById(R.id.wx_login).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The SDK starts WeChat from the application context, so the request is found on the
        // application's shadow, not on the activity's.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));
        // Whatever the request held, the answer comes back only through the app's entry activity.
        weChatAnswers(answer, WXEntryActivity.class);
    }

    static void weChatInstalled(boolean installed) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Gives the package a signature, so the package info is complete when the app looks for
        // WeChat.
        weChat.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle(); // where WeChat takes payment requests
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayRequest");
        if (installed) {
            // Installing or removing the package decides whether the app's WeChat-installed check
            // passes.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        } else {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(weChat.packageName);
        }
    }

    /** WeChat's answer, delivered as WeChat does to the app's entry activity for it, which handles it and closes. */
    static void weChatAnswers(BaseResp answer, Class<? extends Activity> entry) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // Writes the answer's fields into the bundle the SDK delivers, with the token key beside
        // them as in WeChat's own delivery.
        answer.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send starts the entry activity; Robolectric only records that intent, so the test builds
        // the activity from it and checks that it finished after handling the answer.
        assertTrue(MMessageActV2.send(app, args));
        Intent delivery = shadowOf(app).getNextStartedActivity();
        assertEquals(entry.getName(), delivery.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(entry, delivery).setup().get().isFinishing());
    }

    static SendAuth.Resp consent(String weChatUser) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The code is one the server issued for this WeChat user, so the app's exchange of it with
        // the server resolves to that user.
        resp.code = StandIn.server.weChatCode(weChatUser);
        return resp;
    }

    @Test
    public void aNewWeChatUserBindsAPhoneAndIsThenLoggedInByWeChatAlone() {
        HomeActivity home = AppStartTest.startHome();
        ActivityController<WxLoginActivity> wxLogin = openWxLogin(home, true);
        askWeChat(wxLogin.get(), consent("wechat-0903"));
        StandIn.await(wxLogin.get()::isFinishing);
        Intent intent = shadowOf(wxLogin.get()).getNextStartedActivity();
        assertEquals(WxBindActivity.class.getName(), intent.getComponent().getClassName());
        wxLogin.destroy();
        // A WeChat user with no bound phone gets no token yet; the app sends them to the bind
        // screen instead.
        assertTrue(SPUtils.getInstance().getString("key_token").isEmpty());

        WxBindActivity bind = Robolectric.buildActivity(WxBindActivity.class, intent).setup().get();
        String phone = "13900000903";
        ((EditText) bind.findViewById(R.id.editNumber)).setText(phone);
        bind.findViewById(R.id.buttonSms).performClick();
        // Waits until the server has recorded an SMS code for the phone, then types that code.
        StandIn.await(() -> StandIn.server.lastSmsCode(phone) != null);
        ((EditText) bind.findViewById(R.id.editOtp)).setText(StandIn.server.lastSmsCode(phone));
        ((CheckBox) bind.findViewById(R.id.checkbox)).setChecked(true);
        bind.findViewById(R.id.tvLogin).performClick();
        StandIn.await(bind::isFinishing);
        String bound = SPUtils.getInstance().getString("key_token");
        assertFalse(bound.isEmpty());

        // Dropping the token sends the next start in logged out, while the server keeps the
        // binding.
        SPUtils.getInstance().remove("key_token");
        HomeActivity again = AppStartTest.startHome();
        WxLoginActivity second = openWxLogin(again, true).get();
        askWeChat(second, consent("wechat-0903"));
        StandIn.await(second::isFinishing);
        // Once the user is bound, WeChat log-in finishes without starting the bind screen, and a
        // token is stored.
        assertNull(shadowOf(second).getNextStartedActivity());
        assertFalse(SPUtils.getInstance().getString("key_token").isEmpty());
        StandIn.await(() -> again.<TextView>findViewById(R.id.fh_desctv).getText().toString().startsWith("Hi"));
    }

    @Test
    public void aCancelledConsentOrAMissingWeChatLogsNobodyIn() {
        HomeActivity home = AppStartTest.startHome();
        ActivityController<WxLoginActivity> wxLogin = openWxLogin(home, true);
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        askWeChat(wxLogin.get(), cancelled);
        // A cancelled consent closes the WeChat log-in screen at once, with no request to wait for
        // and no token stored.
        assertTrue(wxLogin.get().isFinishing());
        wxLogin.destroy();
        assertTrue(SPUtils.getInstance().getString("key_token").isEmpty());

        // The same Home is reused, now with WeChat removed from the device.
        WxLoginActivity noWeChat = openWxLogin(home, false).get();
        noWeChat.findViewById(R.id.wx_login).performClick();
        assertEquals("您的设备未安装微信客户端", StandIn.lastToast());
        // Without WeChat, the tap only shows the toast; no intent reaches WeChat.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
