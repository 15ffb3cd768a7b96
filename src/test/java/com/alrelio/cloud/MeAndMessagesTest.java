package com.alrelio.cloud;

import static com.alrelio.cloud.StandIn.comeBack;
import static com.alrelio.cloud.StandIn.open;
import static com.alrelio.cloud.StandIn.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.ui.activity.AboutActivity;
import com.alrelio.cloud.ui.activity.BindEmailActivity;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;
import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.LogInActivity;
import com.alrelio.cloud.ui.activity.MessageActivity;
import com.alrelio.cloud.ui.activity.ModifyEmailActivity;
import com.alrelio.cloud.ui.activity.ModifyPhoneActivity;
import com.alrelio.cloud.ui.activity.MyInviterActivity;
import com.alrelio.cloud.ui.activity.PayRecordActivity;
import com.alrelio.cloud.ui.activity.UpdateApkActivity;
import com.alrelio.cloud.ui.activity.UploadLogActivity;
import com.alrelio.cloud.ui.activity.UserInfoActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.ui.view.BlueTitleView;
import com.alrelio.cloud.ui.view.SwipeRecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import javax.imageio.ImageIO;

import app.evidence.outlist.MeFragment;
import app.evidence.outlist.MessageListFragment;

/** The Me and Messages tabs from Home against the server stand-in: messages, profile, account changes, about, logs, upgrade. */
@RunWith(RobolectricTestRunner.class)
public class MeAndMessagesTest {

    /** The preferences object outlives an app instance in the sandbox: start and leave each test logged out. */
    @Before
    @After
    public void loggedOut() {
        SPUtils.getInstance().clear();
    }

    // --- the way a person goes

    static <F extends Fragment> F tab(HomeActivity home, int index, Class<F> cls) {
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(index).select();
        ShadowLooper.idleMainLooper();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static HomeActivity loggedInHome(String phone) {
        HomeActivity home = AppStartTest.startHome();
        LogInTest.logIn(home, phone);
        StandIn.await(() -> FzApp.getInstance().getUserInfo() != null);
        return home;
    }

    private static void type(View row, String value) {
        ((EditText) row.findViewById(R.id.ei_content_tv)).setText(value);
    }

    private static RecyclerView list(View root) {
        RecyclerView rv = ((SwipeRecyclerView) root.findViewById(R.id.fm_rcv)).getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The row of the message with this title. */
    private static View row(View root, String title) {
        RecyclerView rv = list(root);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (title.equals(text(rv.getChildAt(i), R.id.iml_title_tv))) return rv.getChildAt(i);
        }
        throw new AssertionError("no message " + title);
    }

    private static String state(View root, String title) {
        return text(row(root, title), R.id.iml_state_tv);
    }

    private static ActivityController<UserInfoActivity> openUserInfo(HomeActivity home) {
        MeFragment me = tab(home, 3, MeFragment.class);
        me.requireView().findViewById(R.id.fm_user_info_item).performClick();
        return open(home, UserInfoActivity.class);
    }

    private static String row3(Activity a, int id) {
        return text(a.findViewById(id), R.id.ui_content_tv);
    }

    private static ActivityController<AboutActivity> openAbout(HomeActivity home) {
        tab(home, 3, MeFragment.class).requireView().findViewById(R.id.fm_about).performClick();
        return open(home, AboutActivity.class);
    }

    // --- messages

    @Test
    public void messagesTabListsTheUsersMessagesAndATapMarksOneReadAndOpensItsEvidence() {
        String phone = "13900000401";
        StandIn.server.sendMessage(phone, 1, "存证已提交", "“合同”已提交");
        StandIn.server.sendMessage(phone, 5, "支付成功", "订单已支付");
        HomeActivity home = loggedInHome(phone);
        MeFragment me = tab(home, 3, MeFragment.class);
        StandIn.await(() -> text(me.requireView().findViewById(R.id.fm_notification), R.id.si_name_tv).equals("消息 (2)"));

        MessageListFragment messages = tab(home, 2, MessageListFragment.class);
        View root = messages.requireView();
        StandIn.await(() -> list(root).getChildCount() == 2);
        assertEquals("未读", state(root, "存证已提交"));
        row(root, "存证已提交").findViewById(R.id.iml_view_tv).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(EvidenceDetailActivity.class.getName(), detail.getComponent().getClassName());
        StandIn.await(() -> state(root, "存证已提交").equals("已读"));
        assertEquals("未读", state(root, "支付成功"));
    }

    @Test
    public void eachTypeLeadsWhereItSaysAndAllReadMarksEveryMessage() {
        String phone = "13900000402";
        StandIn.server.sendMessage(phone, 5, "支付成功", "订单已支付");
        StandIn.server.sendMessage(phone, 2, "文件夹已更新", "证据已移入");
        StandIn.server.sendMessage(phone, 1, "存证已提交", "“合同”已提交");
        HomeActivity home = loggedInHome(phone);
        View root = tab(home, 2, MessageListFragment.class).requireView();
        StandIn.await(() -> list(root).getChildCount() == 3);

        // an order message leads to the purchase records
        row(root, "支付成功").findViewById(R.id.iml_view_tv).performClick();
        assertEquals(PayRecordActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // a folder message has no "view"; tapping its state only marks it read
        assertEquals(View.GONE, row(root, "文件夹已更新").findViewById(R.id.iml_view_tv).getVisibility());
        row(root, "文件夹已更新").findViewById(R.id.iml_state_tv).performClick();
        StandIn.await(() -> state(root, "文件夹已更新").equals("已读"));
        assertNull(shadowOf(home).getNextStartedActivity());

        // "all read" on the messages screen from the Me tab
        tab(home, 3, MeFragment.class).requireView().findViewById(R.id.fm_notification).performClick();
        MessageActivity screen = open(home, MessageActivity.class).get();
        View list = screen.getListFragment().requireView();
        StandIn.await(() -> list(list).getChildCount() == 3);
        assertEquals("未读", state(list, "存证已提交"));
        TextView allRead = ((BlueTitleView) screen.findViewById(R.id.am_title)).rightText;
        assertEquals("全部已读", allRead.getText().toString());
        allRead.performClick();
        StandIn.await(() -> state(list, "存证已提交").equals("已读") && state(list, "支付成功").equals("已读"));
    }

    // --- profile, avatar, log-out

    @Test
    public void meTabShowsTheUserTheProfileAndAPickedAvatarAndLogOutReturnsToALoggedOutHome() throws Exception {
        String phone = "13900000403";
        HomeActivity home = loggedInHome(phone);
        MeFragment me = tab(home, 3, MeFragment.class);
        StandIn.await(() -> text(me.requireView(), R.id.fm_name_tv).equals(phone));
        assertEquals("实名认证", text(me.requireView(), R.id.fm_state_tv));

        me.requireView().findViewById(R.id.imageViewAvatar).performClick();
        open(home, PictureSelectorActivity.class);
        File photo = new File(home.getCacheDir(), "avatar.png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked)); // what the picker hands back
        ImageView avatar = me.requireView().findViewById(R.id.imageViewAvatar);
        StandIn.await(() -> avatar.getDrawable() != null);

        me.requireView().findViewById(R.id.fm_user_info_item).performClick();
        UserInfoActivity info = open(home, UserInfoActivity.class).get();
        assertEquals(phone, row3(info, R.id.au_item3));
        info.findViewById(R.id.aui_bottom_btn2).performClick();
        assertTrue(SPUtils.getInstance().getString("key_token").isEmpty());
        assertNull(FzApp.getInstance().getUserInfo());
        assertTrue(home.isFinishing());

        HomeActivity again = open(info, HomeActivity.class).get();
        assertEquals(home.getString(R.string.no_login_now),
                text(tab(again, 3, MeFragment.class).requireView(), R.id.fm_name_tv));
        assertEquals(LogInActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    // --- change phone

    @Test
    public void changingThePhoneSendsACodeToTheNewNumberAndTheProfileShowsIt() {
        String phone = "13900000404", newPhone = "13900000414";
        HomeActivity home = loggedInHome(phone);
        ActivityController<UserInfoActivity> info = openUserInfo(home);
        info.get().findViewById(R.id.au_item3).performClick();
        ModifyPhoneActivity modify = open(info.get(), ModifyPhoneActivity.class).get();
        assertEquals(phone, row3(modify, R.id.amp_item1));

        type(modify.findViewById(R.id.amp_item2), newPhone);
        modify.findViewById(R.id.ei_verify_code_tv).performClick();
        StandIn.await(() -> StandIn.server.lastSmsCode(newPhone) != null && modify.getSending());
        type(modify.findViewById(R.id.amp_item3), StandIn.server.lastSmsCode(newPhone));
        modify.findViewById(R.id.em_bottom_btn).performClick();
        StandIn.await(modify::isFinishing);

        comeBack(info);
        StandIn.await(() -> row3(info.get(), R.id.au_item3).equals(newPhone));
    }

    @Test
    public void aPhoneChangeNeedsANumberASentCodeAndTheRightCode() {
        String phone = "13900000405", newPhone = "13900000415";
        HomeActivity home = loggedInHome(phone);
        ActivityController<UserInfoActivity> info = openUserInfo(home);
        info.get().findViewById(R.id.au_item3).performClick();
        ModifyPhoneActivity modify = open(info.get(), ModifyPhoneActivity.class).get();

        modify.findViewById(R.id.ei_verify_code_tv).performClick();
        StandIn.await(() -> "请输入新手机号".equals(StandIn.lastToast()));
        type(modify.findViewById(R.id.amp_item2), newPhone);
        type(modify.findViewById(R.id.amp_item3), "123456");
        modify.findViewById(R.id.em_bottom_btn).performClick();
        StandIn.await(() -> "未发送验证码".equals(StandIn.lastToast()));

        modify.findViewById(R.id.ei_verify_code_tv).performClick();
        StandIn.await(() -> StandIn.server.lastSmsCode(newPhone) != null && modify.getSending());
        String wrong = StandIn.server.lastSmsCode(newPhone).equals("000000") ? "111111" : "000000";
        type(modify.findViewById(R.id.amp_item3), wrong);
        modify.findViewById(R.id.em_bottom_btn).performClick();
        StandIn.await(() -> "验证码错误".equals(StandIn.lastToast()));
        assertFalse(modify.isFinishing());
        comeBack(info);
        StandIn.await(() -> FzApp.getInstance().getUserInfo().getPhoneNumber().equals(phone));
        assertEquals(phone, row3(info.get(), R.id.au_item3));
    }

    // --- bind and change e-mail

    @Test
    public void anEmailIsBoundWithItsCodeAndThenChangedWithTheNewOnesCode() {
        String phone = "13900000406", email = "a0406@example.com", newEmail = "b0406@example.com";
        HomeActivity home = loggedInHome(phone);
        ActivityController<UserInfoActivity> info = openUserInfo(home);
        info.get().findViewById(R.id.au_item4).performClick();
        BindEmailActivity bind = open(info.get(), BindEmailActivity.class).get();
        type(bind.findViewById(R.id.abe_item2), email);
        bind.findViewById(R.id.ei_verify_code_tv).performClick();
        StandIn.await(() -> StandIn.server.lastEmailCode(email) != null && bind.isVerifying());
        type(bind.findViewById(R.id.abe_item3), StandIn.server.lastEmailCode(email));
        bind.findViewById(R.id.ei_bottom_btn).performClick();
        StandIn.await(bind::isFinishing);
        assertEquals("绑定邮箱成功", StandIn.lastToast());
        comeBack(info);
        StandIn.await(() -> row3(info.get(), R.id.au_item4).equals(email));

        ActivityController<UserInfoActivity> again = openUserInfo(home);
        again.get().findViewById(R.id.au_item4).performClick();
        ModifyEmailActivity modify = open(again.get(), ModifyEmailActivity.class).get();
        assertEquals(email, row3(modify, R.id.amp_item1));
        type(modify.findViewById(R.id.amp_item2), newEmail);
        modify.findViewById(R.id.ei_verify_code_tv).performClick();
        StandIn.await(() -> StandIn.server.lastEmailCode(newEmail) != null && modify.getSending());
        String code = StandIn.server.lastEmailCode(newEmail);
        type(modify.findViewById(R.id.amp_item3), code.equals("000000") ? "111111" : "000000");
        modify.findViewById(R.id.ei_bottom_btn).performClick();
        StandIn.await(() -> "验证码错误".equals(StandIn.lastToast())); // a wrong code changes nothing
        assertFalse(modify.isFinishing());
        type(modify.findViewById(R.id.amp_item3), code);
        modify.findViewById(R.id.ei_bottom_btn).performClick();
        StandIn.await(modify::isFinishing);
        comeBack(again);
        StandIn.await(() -> row3(again.get(), R.id.au_item4).equals(newEmail));
    }

    @Test
    public void anEmailNeedsAnAddressASentCodeAndTheRightCode() {
        String phone = "13900000407", email = "c0407@example.com";
        HomeActivity home = loggedInHome(phone);
        ActivityController<UserInfoActivity> info = openUserInfo(home);
        info.get().findViewById(R.id.au_item4).performClick();
        BindEmailActivity bind = open(info.get(), BindEmailActivity.class).get();

        bind.findViewById(R.id.ei_verify_code_tv).performClick();
        StandIn.await(() -> "请输入邮箱".equals(StandIn.lastToast()));
        type(bind.findViewById(R.id.abe_item2), "c0407");
        bind.findViewById(R.id.ei_verify_code_tv).performClick();
        StandIn.await(() -> "邮箱格式不正确".equals(StandIn.lastToast())); // refused by the server: no "sent"
        assertEquals(View.VISIBLE, bind.findViewById(R.id.abe_error_tips_item).getVisibility());
        type(bind.findViewById(R.id.abe_item2), email);
        type(bind.findViewById(R.id.abe_item3), "123456");
        bind.findViewById(R.id.ei_bottom_btn).performClick();
        StandIn.await(() -> "未发送验证码".equals(StandIn.lastToast()));

        bind.findViewById(R.id.ei_verify_code_tv).performClick();
        StandIn.await(() -> StandIn.server.lastEmailCode(email) != null && bind.isVerifying());
        String wrong = StandIn.server.lastEmailCode(email).equals("000000") ? "111111" : "000000";
        type(bind.findViewById(R.id.abe_item3), wrong);
        bind.findViewById(R.id.ei_bottom_btn).performClick();
        StandIn.await(() -> "验证码错误".equals(StandIn.lastToast()));
        assertFalse(bind.isFinishing());
        comeBack(info);
        StandIn.await(() -> FzApp.getInstance().getUserInfo() != null);
        assertEquals("", row3(info.get(), R.id.au_item4));
    }

    // --- inviter

    private static MyInviterActivity openInviter(String phone) {
        HomeActivity home = loggedInHome(phone);
        tab(home, 3, MeFragment.class).requireView().findViewById(R.id.fm_inviter).performClick();
        return open(home, MyInviterActivity.class).get();
    }

    @Test
    public void theInviterIsSavedAndThenShownLocked() {
        MyInviterActivity inviter = openInviter("13900000408");
        EditText name = inviter.findViewById(R.id.ami_item1).findViewById(R.id.ei_content_tv);
        EditText phone = inviter.findViewById(R.id.ami_item2).findViewById(R.id.ei_content_tv);
        assertTrue(name.isEnabled());
        name.setText("王五");
        phone.setText("13900000488");
        inviter.findViewById(R.id.ami_bottom_btn).performClick();
        StandIn.await(() -> !name.isEnabled());
        assertEquals(inviter.getString(R.string.add_success), StandIn.lastToast());

        MyInviterActivity reopened = Robolectric.buildActivity(MyInviterActivity.class).setup().get();
        EditText shownName = reopened.findViewById(R.id.ami_item1).findViewById(R.id.ei_content_tv);
        EditText shownPhone = reopened.findViewById(R.id.ami_item2).findViewById(R.id.ei_content_tv);
        StandIn.await(() -> shownPhone.getText().toString().equals("13900000488"));
        assertEquals("王五", shownName.getText().toString());
        assertFalse(shownPhone.isEnabled());
    }

    @Test
    public void anInviterNeedsANameAndAPhoneTheServerTakes() {
        MyInviterActivity inviter = openInviter("13900000413");
        EditText name = inviter.findViewById(R.id.ami_item1).findViewById(R.id.ei_content_tv);
        EditText phone = inviter.findViewById(R.id.ami_item2).findViewById(R.id.ei_content_tv);
        inviter.findViewById(R.id.ami_bottom_btn).performClick();
        StandIn.await(() -> inviter.getString(R.string.please_input_inviter_name).equals(StandIn.lastToast()));
        name.setText("王五");
        inviter.findViewById(R.id.ami_bottom_btn).performClick();
        StandIn.await(() -> inviter.getString(R.string.please_input_inviter_phone).equals(StandIn.lastToast()));
        phone.setText("1390000");
        inviter.findViewById(R.id.ami_bottom_btn).performClick();
        StandIn.await(() -> "请填写邀请人姓名和正确的手机号".equals(StandIn.lastToast()));
        assertTrue(name.isEnabled());
    }

    // --- about, agreements, privacy, help, contact

    @Test
    public void aboutAndHelpOpenThePagesTheCodeNames() {
        HomeActivity home = loggedInHome("13900000409");
        AboutActivity about = openAbout(home).get();
        String[][] rows = {{"2", "http://docs.example/useragreement"}, {"3", "http://static.example/privacy"},
                {"5", "http://static.example/contact"}};
        int[] ids = {R.id.aa_item2, R.id.aa_item3, R.id.aa_item5};
        for (int i = 0; i < ids.length; i++) {
            about.findViewById(ids[i]).performClick();
            WebActivity web = open(about, WebActivity.class).get();
            assertEquals(rows[i][1], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }
        tab(home, 3, MeFragment.class).requireView().findViewById(R.id.fm_help_center).performClick();
        WebActivity help = open(home, WebActivity.class).get();
        assertEquals("http://static.helpdocs.example/helpcenter", shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(home.getString(R.string.help_center), ((BlueTitleView) help.findViewById(R.id.titleBar)).rightTopText.getText().toString());

        // the update check from About: with no newer version offered, "check for updates" says so
        about.findViewById(R.id.aa_item1).performClick();
        StandIn.await(() -> about.getString(R.string.it_is_latest_version).equals(StandIn.lastToast()));
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    // --- today's logs

    @Test
    public void todaysLogsAreUploadedWithTheServersCredential() throws Exception {
        HomeActivity home = loggedInHome("13900000410");
        int user = FzApp.getInstance().getUserInfo().getId();
        AboutActivity about = openAbout(home).get();
        about.findViewById(R.id.aa_item4).performClick();
        UploadLogActivity upload = open(about, UploadLogActivity.class).get();
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()), text(upload.getWindow().getDecorView(), R.id.tvTime));
        File dir = home.getExternalCacheDir();
        StandIn.await(() -> dir.list((d, n) -> n.startsWith("FzLog")).length > 0);
        upload.findViewById(R.id.tvUpload).performClick();
        assertEquals("日志已上传", StandIn.lastToast());
        assertTrue(upload.isFinishing());

        String prefix = "/cos/cos/log/" + user + "/";
        StandIn.await(() -> StandIn.server.uploadedPaths().stream().anyMatch(p -> p.startsWith(prefix)));
        String path = StandIn.server.uploadedPaths().stream().filter(p -> p.startsWith(prefix)).findFirst().get();
        byte[] sent = StandIn.server.uploaded(path);
        assertTrue(sent.length > 0);
        boolean matches = false;
        for (File f : dir.listFiles((d, n) -> n.contains("FzLog"))) {
            byte[] local = Files.readAllBytes(f.toPath());
            matches |= local.length >= sent.length && new String(local, 0, sent.length).equals(new String(sent));
        }
        assertTrue("the upload is one of the day's log files", matches);
    }

    // --- upgrade

    @Test
    public void aNewerVersionIsOfferedOnStartAndItsApkGoesToTheInstaller() throws Exception {
        byte[] apk = "PK\u0003\u0004 a newer build".getBytes("UTF-8");
        StandIn.put("/cos/apk/app-2.0.0.apk", apk);
        StandIn.server.registerUpgrade(2022070100, "2.0.0", StandIn.server.base() + "/cos/apk/app-2.0.0.apk", false, "修复了已知问题");
        try {
            HomeActivity home = loggedInHome("13900000411"); // the check needs a token: it runs again on log-in
            StandIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
            UpdateApkActivity update = open(home, UpdateApkActivity.class).get();
            assertEquals("修复了已知问题", text(update.getWindow().getDecorView(), R.id.au_tvDesc));
            assertEquals(View.VISIBLE, update.findViewById(R.id.au_update_later_tv).getVisibility());
            shadowOf(update.getPackageManager()).setCanRequestPackageInstalls(true);
            while (shadowOf(home).getNextStartedActivity() != null) ; // log-in asks for the upgrade again
            update.findViewById(R.id.au_update_now_tv).performClick();
            StandIn.await(() -> shadowOf(update).peekNextStartedActivity() != null);

            Intent install = shadowOf(update).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            Uri uri = install.getData();
            assertEquals("com.alrelio.cloud.file_provider", uri.getAuthority());
            assertEquals("/external_cache/app-2.0.0.apk", uri.getPath());
            assertArrayEquals(apk, Files.readAllBytes(new File(update.getExternalCacheDir(), "app-2.0.0.apk").toPath()));
            assertTrue(update.isFinishing());
        } finally {
            StandIn.server.registerUpgrade(0, "", "", false, ""); // offer nothing to later tests
        }
    }

    @Test
    public void aForcedUpdateHasNoLaterAndBackClosesTheApp() throws Exception {
        StandIn.server.registerUpgrade(2022070200, "2.0.1", StandIn.server.base() + "/cos/apk/app-2.0.1.apk", true, "必须更新");
        try {
            HomeActivity home = loggedInHome("13900000412");
            StandIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
            UpdateApkActivity update = open(home, UpdateApkActivity.class).get();
            assertEquals(View.GONE, update.findViewById(R.id.au_update_later_tv).getVisibility());
            // the server has no such APK: its answer is not kept as the package to install
            update.findViewById(R.id.au_update_now_tv).performClick();
            StandIn.await(() -> update.getDownloadTask().getStatus() == AsyncTask.Status.FINISHED);
            assertNull(update.getApkFile());
            update.onBackPressed();
            assertTrue(update.isFinishing());
            assertTrue(home.isFinishing());
        } finally {
            StandIn.server.registerUpgrade(0, "", "", false, "");
        }
    }
}
