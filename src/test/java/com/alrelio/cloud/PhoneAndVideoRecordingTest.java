/*
 * Drives the app under Robolectric through phone-screen recording (SJLP) and single-party video
 * (DFSP), from the Home tiles to the evidence that StandIn.server holds for each test's phone
 * number. Each test walks the screens as a user would: follow builds whatever activity the last
 * screen started, grantRequested answers permission prompts, passSecurityCheck confirms the
 * device-check dialog, and recordFor handles the overlay permission, the countdown and the capture
 * consent. Time moves only through idle, which advances the main looper's clock by a span, so the
 * timer texts and durations asserted come from those spans. restartProcess drops the TaskDatabase
 * and TaskManager singletons, so later access reopens them from the files on disk, and tests use
 * this to check what a task keeps across a process end.
 */
package com.alrelio.cloud;

import static com.alrelio.cloud.StandIn.text;
import static com.alrelio.cloud.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.evidence.outlist.EvidenceTabFragment;
import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.task.PendingTask;
import com.alrelio.cloud.task.TaskDatabase;
import com.alrelio.cloud.task.TaskManager;
import com.alrelio.cloud.ui.activity.BuyActivity;
import com.alrelio.cloud.ui.activity.CountdownActivity;
import com.alrelio.cloud.ui.activity.CreateVideoRecordingActivity;
import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.PhoneRecordingInstructionActivity;
import com.alrelio.cloud.ui.activity.StartPhoneRecordingActivity;
import com.alrelio.cloud.ui.activity.VideoPlayActivity;
import com.alrelio.cloud.ui.activity.VideoRecordingActivity;
import com.alrelio.cloud.ui.view.FzAlertDialog;
import com.alrelio.cloud.ui.view.SecurityDialog;
import com.alrelio.cloud.work.SecurityReportIntentService;
import com.alrelio.cloud.wxapi.WXPayEntryActivity;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yhao.floatwindow.FloatWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Phone-screen recording (SJLP) and single-party video (DFSP), from the Home tiles against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndVideoRecordingTest {

    /** A fresh device with location on, the app installed signed, and none of the statics a process would not keep. */
    @Before
    public void freshDevice() throws Exception {
        // fixAt reports its fix through the network provider, so location as a whole and that
        // provider are both switched on before any screen asks.
        ShadowLocationManager location = shadowOf((LocationManager) FzApp.getInstance().getSystemService(Context.LOCATION_SERVICE));
        location.setLocationEnabled(true);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // SigningInfo has no public constructor, so Robolectric's Shadow builds one; the signature
        // bytes only need to exist so the package's signingInfo is not null.
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signing).setSignatures(new Signature[]{new Signature(new byte[]{0x30, 0x01})});
        // getInternalMutablePackageInfo edits the installed package record in place, so the app's
        // own package lookups see the signing info.
        shadowOf(FzApp.getInstance().getPackageManager()).getInternalMutablePackageInfo(FzApp.getInstance().getPackageName())
                .signingInfo = signing; // installed apps are signed
        StandIn.freshInstall();
        // Robolectric keeps class statics between tests, so the float window and the Tencent
        // location singleton left by the previous test are dropped here.
        FloatWindow.destroy();
        setStatic(TencentLocationManager.class, "instance", null);
        // Closes a TaskDatabase a previous test left open and clears TaskManager, so this test
        // starts with the database as it is on disk.
        restartProcess();
    }

    // ---- phone-screen recording

    @Test
    public void phoneScreenRecordingRunsFromTheHomeTileToTheUploadedEvidence() throws Exception {
        // Each test logs in with its own number, and StandIn.server.evidenceOf is queried by that
        // number, so get(0) is this test's record.
        HomeActivity home = loggedInHome("13900000701");
        home.findViewById(R.id.fh_menu1).performClick();
        StartPhoneRecordingActivity start = follow(home, StartPhoneRecordingActivity.class);
        grantRequested(start); // location, asked as the screen opens
        // The fix comes after the location grant, so the screen is already listening; it prints
        // six decimals, so 22.5431 shows as "22.543100".
        fixAt(22.5431, 114.0579);
        assertEquals("22.543100,114.057900", text(start, R.id.tvLocation));

        start.findViewById(R.id.tvInstruction).performClick();
        PhoneRecordingInstructionActivity guide = follow(start, PhoneRecordingInstructionActivity.class);
        // read() returns -1 on an empty stream, so this asserts the asset exists and has at least
        // one byte.
        assertTrue(guide.getAssets().open("instruction.jpg").read() >= 0);
        // The image is set after the screen opens, so the test waits for the drawable instead of
        // reading it at once.
        StandIn.await(() -> guide.<ImageView>findViewById(R.id.ivInstruction).getDrawable() != null);
        guide.findViewById(R.id.ivBack).performClick();
        assertTrue(guide.isFinishing());

        // The free credit arrives from the server; only after it lands does the record button show
        // the free-recording label.
        StandIn.await(() -> start.getFreeCredit() != null);
        assertEquals("点击开始免费录屏", text(start, R.id.textViewRecord));
        type(start, R.id.editName, "微信聊天记录");
        type(start, R.id.editDesc, "与房东的聊天");
        // Tapping record runs the device check first; the permission dialog tagged "dialog"
        // appears only after it passes.
        start.findViewById(R.id.textViewRecord).performClick();
        passSecurityCheck();
        DialogFragment permissions = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag("dialog");
        permissions.requireView().findViewById(R.id.itemView2).findViewById(R.id.tvAllow).performClick();
        grantRequested(start);

        CountdownActivity countdown = follow(start, CountdownActivity.class);
        // The start screen finishes once the countdown screen is launched, so Back does not return
        // to it.
        assertTrue(start.isFinishing());
        // recordFor idles 4.5 s for a 4 s span, so the floating timer has ticked to "00:04".
        recordFor(countdown, Duration.ofSeconds(4));
        View floating = FloatWindow.get().getView();
        assertTrue("the float window is an overlay in the WindowManager", floating.isAttachedToWindow());
        assertEquals("00:04", text(floating, R.id.tvTime));

        // Sent as real touch events rather than performClick.
        tap(floating.findViewById(R.id.tvTime)); // opens the buttons
        floating.findViewById(R.id.buttonResume).performClick();
        // The app keeps the record state: 2 while paused and 1 while recording, and the button's
        // label turns to "resume".
        assertEquals(2, FzApp.getInstance().getScreenRecordState());
        assertEquals(home.getString(R.string.resume), text(floating, R.id.buttonResume));
        // Thirty paused seconds pass without the timer advancing; after resuming, 3.5 s more
        // brings it to "00:07".
        idle(Duration.ofSeconds(30));
        floating.findViewById(R.id.buttonResume).performClick();
        assertEquals(1, FzApp.getInstance().getScreenRecordState());
        idle(Duration.ofMillis(3500));
        assertEquals("00:07", text(floating, R.id.tvTime2));
        floating.findViewById(R.id.buttonStop).performClick();
        ShadowLooper.idleMainLooper();
        // Stopping sends the user back to Home, and the floating view is hidden rather than
        // removed, so the re-record below shows the same view again.
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.INVISIBLE, floating.getVisibility());

        // stopping offers save, preview and re-record; the preview (8 s: the pause left out) goes back to the choice
        Dialog choice = ShadowDialog.getLatestDialog();
        // The dialog offers save (textViewOk), preview (textViewCenter) and re-record
        // (textViewCancel).
        assertEquals(home.getString(R.string.generate_evidence_success), text(choice, R.id.textViewTitle));
        choice.findViewById(R.id.textViewCenter).performClick();
        VideoPlayActivity preview = follow(home, VideoPlayActivity.class);
        String first = preview.getVideoPath();
        // The preview plays the file recorded for the last pending task.
        assertEquals(first, TaskManager.Companion.getInstance().getLastTask().videoPath);
        // 4.5 s before the pause plus 3.5 s after it give the 8 s asserted; the 30 s pause is left
        // out.
        assertEquals(8, b.z.AppHelper.durationSeconds(first));
        preview.findViewById(R.id.apv_back_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(preview.isFinishing());
        Dialog again = ShadowDialog.getLatestDialog();
        // Leaving the preview puts up a new choice dialog, not the first one shown again.
        assertTrue(again != choice && again.isShowing());

        // re-recording asks for the capture again and records anew into the same task
        again.findViewById(R.id.textViewCancel).performClick();
        // The next started activity is the capture consent; answering it with RESULT_OK starts
        // recording again into the same task.
        Intent consent = shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(consent, Activity.RESULT_OK, new Intent());
        assertEquals(1, FzApp.getInstance().getScreenRecordState());
        assertEquals(View.VISIBLE, floating.getVisibility());
        idle(Duration.ofMillis(3500));
        floating.findViewById(R.id.buttonStop).performClick();
        ShadowLooper.idleMainLooper();
        String video = TaskManager.Companion.getInstance().getLastTask().videoPath;
        // The re-record writes a new file, and the task now points at it.
        assertFalse(video.equals(first));
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewOk).performClick();

        // saved free: the device report goes out and the recording is uploaded, then its task is done
        runStartedService(home);
        // The last task disappears only once its upload has finished.
        StandIn.await(() -> TaskManager.Companion.getInstance().getLastTask() == null);
        Map<String, Object> evidence = StandIn.server.evidenceOf("13900000701").get(0);
        assertEquals("SJLP", evidence.get("evidenceTypeCode"));
        assertEquals("与房东的聊天", evidence.get("notes"));
        assertEquals(1, evidence.get("status"));
        // The duration is that of the second take, idled 3.5 s and reported as 3.
        assertEquals(3L, evidence.get("duration"));
        // The device report is filed under the evidence's order number.
        assertNotNull(StandIn.server.cleanlinessReport((String) evidence.get("order")));
        Map<?, ?> file = (Map<?, ?>) ((Map<?, ?>) ((List<?>) evidence.get("details")).get(0)).get("evidenceDetail");
        String url = (String) file.get("evidenceDetailUrl");
        // The returned URL begins with the server's base; stripping it leaves the path under which
        // StandIn.server stored the upload.
        byte[] uploaded = StandIn.server.uploaded(url.substring(StandIn.server.base().length()));
        assertEquals(((Number) file.get("fileSize")).longValue(), uploaded.length);
        // After upload the file moves from its recording path into the public Movies directory
        // under the same name.
        File moved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), new File(video).getName());
        assertTrue(moved.exists() && !new File(video).exists());
    }

    /**
     * Both the phone and the video screens check the name before the device check: empty gives one
     * message, and under four characters another.
     */
    @Test
    public void aNameShorterThanFourCharactersStopsBothRecordingsBeforeTheChecks() {
        HomeActivity home = loggedInHome("13900000702");
        home.findViewById(R.id.fh_menu1).performClick();
        StartPhoneRecordingActivity phone = follow(home, StartPhoneRecordingActivity.class);
        phone.findViewById(R.id.textViewRecord).performClick();
        assertEquals(phone.getString(R.string.please_input_evidence_name), text(phone, R.id.tvError1));
        // "聊天" has two characters, below the four required.
        type(phone, R.id.editName, "聊天");
        phone.findViewById(R.id.textViewRecord).performClick();
        assertEquals(phone.getString(R.string.edit_name_limit), text(phone, R.id.tvError1));
        // The device check never showed, so the name check stopped the flow first.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SecurityDialog);

        home.findViewById(R.id.fh_menu2).performClick();
        CreateVideoRecordingActivity video = follow(home, CreateVideoRecordingActivity.class);
        type(video, R.id.editName, "遗嘱");
        video.findViewById(R.id.textViewRecord).performClick();
        assertEquals(video.getString(R.string.edit_name_limit), text(video, R.id.tvError1));
        assertFalse(ShadowDialog.getLatestDialog() instanceof SecurityDialog);
    }

    /**
     * 11 minutes comes to 660 s, past the 600 s allowed free, so the evidence is created unpaid
     * and the purchase screen opens.
     */
    @Test
    public void aRecordingPastTheFreeLengthIsChargedAndStaysUnuploadedAcrossARestart() throws Exception {
        HomeActivity home = loggedInHome("13900000703");
        String video = recordPhoneScreen(home, "超过十分钟的录屏", Duration.ofMinutes(11));
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewOk).performClick();

        // 660 s is past the 600 s a free recording may last: the server asks for payment
        BuyActivity buy = follow(home, BuyActivity.class);
        // The purchase screen shows the length in whole minutes: 660 s is "11分钟".
        assertEquals("11分钟", text(buy.findViewById(R.id.itemView2), R.id.tvContent));
        Map<String, Object> evidence = StandIn.server.evidenceOf("13900000703").get(0);
        assertEquals(0, evidence.get("status"));
        assertEquals(660L, evidence.get("duration"));
        buy.findViewById(R.id.tvBuy).performClick(); // no WeChat here: the order stays unpaid
        assertFalse(buy.isFinishing());

        PendingTask task = TaskManager.Companion.getInstance().getLastTask();
        // The pending task is tied to the server's evidence id, and it stays unpaid.
        assertEquals(((Number) evidence.get("id")).longValue(), task.evidenceId);
        assertFalse(task.hasPaid());
        restartProcess();
        HomeActivity again = AppStartTest.startHome();
        // Five idle seconds let Home's start-up work run; the unpaid task is still not uploaded.
        idle(Duration.ofSeconds(5));
        task = TaskManager.Companion.getInstance().getLastTask();
        assertEquals(video, task.videoPath);
        assertEquals(0, task.uploadProcessId); // never started
        assertTrue(new File(video).exists());
        // The server holds the evidence with no file details, since nothing was uploaded.
        assertTrue(((List<?>) StandIn.server.evidenceOf("13900000703").get(0).get("details")).isEmpty());

        // paid for later from the list: the purchase opens though the server has no file to tell the length by
        EvidenceTabFragment tab = EvidenceTabTest.openEvidenceTab(again);
        // un_effect_tv switches to the list of evidence not yet in effect, where the unpaid
        // recording shows.
        tab.requireView().findViewById(R.id.un_effect_tv).performClick();
        RecyclerView pending = EvidenceTabTest.list(tab.getUneffectFragment(), R.id.fel_rcv);
        StandIn.await(() -> pending.getAdapter().getItemCount() == 1);
        EvidenceTabTest.row(pending, R.id.mbri_title_tv, "超过十分钟的录屏").findViewById(R.id.mbri_save_tv).performClick();
        BuyActivity later = follow(again, BuyActivity.class);
        // settle runs under withoutCrash, and with no file on the server to tell the length by,
        // the length row stays hidden while pay stays enabled.
        StandIn.withoutCrash(StandIn::settle);
        assertEquals(View.GONE, later.findViewById(R.id.itemView2).getVisibility());
        assertTrue(later.findViewById(R.id.tvBuy).isEnabled());
    }

    /**
     * An older install may have left a version-2 task database with a smaller PendingTask table;
     * the app must replace it and still store new tasks.
     */
    @Test
    public void aTaskDatabaseLeftAtVersionTwoByAnOldInstallIsMadeAgainAndKeepsTheNextRecording() {
        File file = FzApp.getInstance().getDatabasePath(TaskDatabase.DATABASE_NAME);
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE PendingTask (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, videoPath TEXT)");
        old.execSQL("INSERT INTO PendingTask (videoPath) VALUES ('/sdcard/old.mp4')");
        // The version number is what the app's open path compares against its own, so version 2
        // marks the file as old.
        old.setVersion(2);
        old.close();

        HomeActivity home = loggedInHome("13900000708");
        String video = recordPhoneScreen(home, "升级后的录屏", Duration.ofSeconds(20));
        List<PendingTask> tasks = TaskDatabase.getInstance(FzApp.getInstance()).taskDao().queryAllTask();
        // Only the new task remains, so the old row did not survive the rebuild.
        assertEquals(1, tasks.size()); // the old install's task went with its table
        assertEquals(video, tasks.get(0).videoPath);
    }

    /** Taps "pay"; WeChat takes the payment request and answers as it does, with errCode. */
    static void payInWeChat(BuyActivity buy, int errCode) {
        // With WeChat installed, tapping pay starts an activity in WeChat's package; the test
        // reads its prepay id so the answer matches that request.
        buy.findViewById(R.id.tvBuy).performClick();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        PayResp answer = new PayResp();
        answer.errCode = errCode;
        answer.prepayId = request.getStringExtra("_wxapi_payreq_prepayid");
        // RealNameAndWeChatTest.weChatAnswers delivers the PayResp to WXPayEntryActivity as
        // WeChat's reply.
        RealNameAndWeChatTest.weChatAnswers(answer, WXPayEntryActivity.class);
    }

    @Test
    public void aRecordingPaidForInWeChatIsUploadedAndACancelledPaymentLeavesItUnpaid() {
        HomeActivity home = loggedInHome("13900000707");
        String video = recordPhoneScreen(home, "付费的长录屏", Duration.ofMinutes(11));
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewOk).performClick();
        BuyActivity buy = follow(home, BuyActivity.class);
        long id = buy.evidenceId;
        // Marking WeChat installed makes pay go to WeChat instead of the "未安装微信" toast seen in the
        // long-video test.
        RealNameAndWeChatTest.weChatInstalled(true);

        // A cancelled payment leaves the purchase screen open and the task unpaid.
        payInWeChat(buy, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertFalse(buy.isFinishing());
        assertFalse(TaskManager.Companion.getInstance().getTaskByEvidenceId(id).hasPaid());

        // paid: the provider's payment notice reaches the server, WeChat's answer the app
        StandIn.server.markPaid(id);
        payInWeChat(buy, BaseResp.ErrCode.ERR_OK);
        // On success the app returns to Home carrying the evidence id under "key_evidence_Id".
        Intent back = shadowOf(buy).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(id, back.getLongExtra("key_evidence_Id", 0));
        // The task is removed once the paid recording's upload has finished; the uploaded file
        // keeps the recording's name.
        StandIn.await(() -> TaskManager.Companion.getInstance().getTaskByEvidenceId(id) == null);
        Map<String, Object> evidence = StandIn.server.evidenceOf("13900000707").get(0);
        assertEquals(1, evidence.get("status"));
        Map<?, ?> file = (Map<?, ?>) ((Map<?, ?>) ((List<?>) evidence.get("details")).get(0)).get("evidenceDetail");
        assertEquals(new File(video).getName(), file.get("fileName"));
    }

    @Test
    public void anUploadCutOffByTheEndOfTheProcessIsRetriedFromTheDatabaseAfterARestart() throws Exception {
        HomeActivity home = loggedInHome("13900000704");
        String video = recordPhoneScreen(home, "上传中断的录屏", Duration.ofSeconds(20));
        // An executor that drops every runnable means queued AsyncTask work, the upload included,
        // never runs, as if the process ended.
        ShadowPausedAsyncTask.overrideExecutor(runnable -> { }); // the process ends before the upload runs
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewOk).performClick();
        // The task is marked paid before the upload would run, so it is kept in the database with
        // nothing uploaded.
        StandIn.await(() -> TaskManager.Companion.getInstance().getLastTask().hasPaid());
        // Passing null restores the default executor for the rest of the test.
        ShadowPausedAsyncTask.overrideExecutor(null);
        long evidenceId = TaskManager.Companion.getInstance().getLastTask().evidenceId;

        // a start within ten minutes of the first try leaves the upload alone
        restartProcess();
        AppStartTest.startHome();
        idle(Duration.ofSeconds(5));
        assertEquals(video, TaskManager.Companion.getInstance().getTaskByEvidenceId(evidenceId).videoPath);

        // ten minutes later (the stored slot, in minutes, is moved back by ten), a start uploads it
        PendingTask task = TaskManager.Companion.getInstance().getTaskByEvidenceId(evidenceId);
        // uploadProcessId holds the attempt's slot in minutes; taking away 10 makes the stored
        // attempt ten minutes old, so the next start retries it.
        task.uploadProcessId -= 10;
        TaskManager.Companion.getInstance().updateTask(task);
        restartProcess();
        AppStartTest.startHome();
        StandIn.await(() -> TaskManager.Companion.getInstance().getTaskByEvidenceId(evidenceId) == null);
        List<?> files = (List<?>) StandIn.server.evidenceOf("13900000704").get(0).get("details");
        // Exactly one file detail: the retry uploaded the recording once.
        assertEquals(1, files.size());
    }

    // ---- single-party video

    @Test
    public void singlePartyVideoRunsFromTheHomeTileThroughAFreeUseToTheRecording() throws Exception {
        // The video flow: the name and the device check, a permission dialog, then the purchase
        // screen, where a free use starts the recording.
        HomeActivity home = loggedInHome("13900000705");
        home.findViewById(R.id.fh_menu2).performClick();
        CreateVideoRecordingActivity create = follow(home, CreateVideoRecordingActivity.class);
        grantRequested(create);
        fixAt(30.2741, 120.1551);
        type(create, R.id.editName, "口述遗嘱录像");
        type(create, R.id.editDesc, "本人口述");
        create.findViewById(R.id.textViewRecord).performClick();
        passSecurityCheck();
        DialogFragment permissions = (DialogFragment) create.getSupportFragmentManager().findFragmentByTag("dialog");
        // itemView1 is the row allowed for video, where the phone flow allows itemView2.
        permissions.requireView().findViewById(R.id.itemView1).findViewById(R.id.tvAllow).performClick();
        grantRequested(create);
        passSecurityCheck(); // granting runs the checks again

        BuyActivity buy = follow(create, BuyActivity.class);
        assertTrue(create.isFinishing());
        ((CompoundButton) buy.findViewById(R.id.check15Mins)).setChecked(true); // the 15-minute option
        StandIn.await(() -> "￥19.90".equals(text(buy, R.id.tvPrice)));
        StandIn.await(() -> buy.findViewById(R.id.tvPayFree).getVisibility() == View.VISIBLE);
        buy.findViewById(R.id.tvPayFree).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof FzAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Confirming a free use first shows how many free uses are left, here 3.
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.textViewMessage).contains("目前可用次数3次"));
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewOk).performClick();
        // Using the free use starts the device-report service, and after it runs the server's
        // evidence is paid (status 1) with the typed name and notes.
        runStartedService(buy);
        Map<String, Object> evidence = StandIn.server.evidenceOf("13900000705").get(0);
        assertEquals("DFSP", evidence.get("evidenceTypeCode"));
        assertEquals(1, evidence.get("status"));
        assertEquals("口述遗嘱录像", evidence.get("name"));
        assertEquals("本人口述", evidence.get("notes"));

        // the live parameters come from the server, a 3-2-1 countdown runs, then the recording with the time left
        VideoRecordingActivity recording = follow(buy, VideoRecordingActivity.class);
        StandIn.await(() -> recording.getLiveParameter() != null);
        long id = ((Number) evidence.get("id")).longValue();
        // The live parameters' room id is the evidence id.
        assertEquals(id, recording.getLiveParameter().data.roomId);
        // Three idle seconds run the 3-2-1 countdown, after which the countdown view is gone.
        idle(Duration.ofSeconds(3));
        assertEquals(View.GONE, recording.findViewById(R.id.tvCountDown).getVisibility());
        // The time left is computed from the wall clock, so it reads either 15 minutes or 14
        // minutes and fifty-odd seconds.
        assertTrue(text(recording, R.id.tvLeftTime).matches("剩余(15分钟|14分钟5\\d秒)")); // time left follows the wall clock
        idle(Duration.ofSeconds(65));
        // Stopping finishes the screen and sends Home mode 1 and the evidence id.
        recording.findViewById(R.id.ivStop).performClick();
        assertTrue(recording.isFinishing());
        Intent back = shadowOf(recording).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(1, back.getIntExtra("key_mode", 0));
        assertEquals(id, back.getLongExtra("key_evidence_Id", 0));
        // The saved file is named "DFSP-" followed by the evidence id and "-", in the public
        // Movies directory.
        File[] videos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                .listFiles((dir, name) -> name.startsWith("DFSP-" + id + "-"));
        assertEquals(1, videos.length);
        // 65 idle seconds after the countdown give at least 65 s of video.
        assertTrue(b.z.AppHelper.durationSeconds(videos[0].getPath()) >= 65); // the recorded span, from the recording's start
    }

    @Test
    public void aLongVideoHasNoFreeUseAndStaysUnpaidWithoutWeChat() throws Exception {
        HomeActivity home = loggedInHome("13900000706");
        home.findViewById(R.id.fh_menu2).performClick();
        CreateVideoRecordingActivity create = follow(home, CreateVideoRecordingActivity.class);
        grantRequested(create);
        fixAt(30.2741, 120.1551);
        // The permissions are granted up front, so no permission dialog or second device check
        // follows the record tap.
        shadowOf(FzApp.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        type(create, R.id.editName, "两小时的会议录像");
        create.findViewById(R.id.textViewRecord).performClick();
        passSecurityCheck();

        BuyActivity buy = follow(create, BuyActivity.class);
        // the screen asks the 15-minute price as it opens: a person reads it before choosing, so its answer can't land last
        StandIn.await(() -> "￥19.90".equals(text(buy, R.id.tvPrice)));
        ((CompoundButton) buy.findViewById(R.id.check15MinsPlus)).setChecked(true); // more than 15 minutes
        // The longer option's price is "￥151.50", and the free-use button is hidden.
        StandIn.await(() -> "￥151.50".equals(text(buy, R.id.tvPrice)));
        assertEquals(View.GONE, buy.findViewById(R.id.tvPayFree).getVisibility());
        buy.findViewById(R.id.tvBuy).performClick();
        // WeChat is not marked installed in this test, so pay ends in the "未安装微信" toast and the
        // screen stays open.
        StandIn.await(() -> "未安装微信".equals(StandIn.lastToast()));
        assertFalse(buy.isFinishing());
        Map<String, Object> evidence = StandIn.server.evidenceOf("13900000706").get(0);
        // The long option is filed as DFSP_L and stays unpaid (status 0).
        assertEquals("DFSP_L", evidence.get("evidenceTypeCode"));
        assertEquals(0, evidence.get("status"));
        // Drains every activity the purchase screen started and asserts on each one.
        Intent next;
        while ((next = shadowOf(buy).getNextStartedActivity()) != null) {
            assertFalse(VideoRecordingActivity.class.getName().equals(String.valueOf(next.getComponent())));
        }
    }

    // ---- helpers

    /** Home from the launcher, the agreement accepted and the user logged in by SMS code. */
    private static HomeActivity loggedInHome(String phone) {
        // NewEvidenceTest.home gives Home after the agreement and SMS login; idling lets its
        // start-up work finish before the first tap.
        HomeActivity home = NewEvidenceTest.home(phone);
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** Records the phone screen for the span from the home tile, stops it and returns the file; the save dialog shows. */
    private static String recordPhoneScreen(HomeActivity home, String name, Duration span) {
        // The same steps as the first test's phone recording, without the assertions on the way.
        home.findViewById(R.id.fh_menu1).performClick();
        StartPhoneRecordingActivity start = follow(home, StartPhoneRecordingActivity.class);
        grantRequested(start);
        fixAt(22.5431, 114.0579);
        StandIn.await(() -> start.getFreeCredit() != null);
        type(start, R.id.editName, name);
        start.findViewById(R.id.textViewRecord).performClick();
        passSecurityCheck();
        DialogFragment permissions = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag("dialog");
        permissions.requireView().findViewById(R.id.itemView2).findViewById(R.id.tvAllow).performClick();
        grantRequested(start);
        recordFor(follow(start, CountdownActivity.class), span);
        FloatWindow.get().getView().findViewById(R.id.buttonStop).performClick();
        ShadowLooper.idleMainLooper();
        // Consumes the intent back to Home, so the next follow(home, …) sees what the save dialog
        // starts, such as the purchase screen.
        shadowOf(home).getNextStartedActivity(); // back to Home
        return TaskManager.Companion.getInstance().getLastTask().videoPath;
    }

    /** Grants the overlay, lets the countdown run, consents to the capture and records for the span. */
    private static void recordFor(CountdownActivity countdown, Duration span) {
        // The countdown asks for the overlay permission first; setCanDrawOverlays(true) comes
        // before the result, so the app's check finds it granted.
        Intent overlay = shadowOf(countdown).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(countdown).receiveResult(overlay, Activity.RESULT_OK, null);
        assertEquals("3", text(countdown, R.id.tvCountDown));
        // After the three-second countdown the screen asks for the screen-capture consent.
        idle(Duration.ofSeconds(3));
        Intent consent = shadowOf(countdown).getNextStartedActivity();
        assertTrue(consent.getComponent().getClassName().contains("MediaProjection"));
        shadowOf(countdown).receiveResult(consent, Activity.RESULT_OK, new Intent());
        assertEquals(1, FzApp.getInstance().getScreenRecordState());
        assertTrue(countdown.isFinishing());
        // Half a second past the span lets the last whole second's tick fire: a 4 s span idles 4.5
        // s and the timer shows "00:04".
        idle(span.plusMillis(500));
    }

    /** The device's network location reports a fix here. */
    private static void fixAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Time, elapsed realtime and accuracy are all set, which makes the Location complete in
        // the platform's sense.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        fix.setAccuracy(20);
        shadowOf((LocationManager) FzApp.getInstance().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idling delivers the simulated fix to the app's listeners before the caller asserts on
        // it.
        ShadowLooper.idleMainLooper();
    }

    /** Confirms the device check on screen: it must pass. */
    private static void passSecurityCheck() {
        Dialog security = ShadowDialog.getLatestDialog();
        // The latest dialog must be the device check with its "good" title; anything else fails
        // here.
        assertEquals(security.getContext().getString(R.string.security_check_good), text(security, R.id.tv_title));
        security.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Grants what the activity asked for, as a person tapping "allow". */
    private static void grantRequested(AppCompatActivity activity) {
        // Answers the activity's last permission request, whatever it asked for.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Grants at the application level too, so later checkSelfPermission calls agree with the
        // callback.
        shadowOf(FzApp.getInstance()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        ShadowLooper.idleMainLooper();
    }

    /** Runs the service the app started last, as Android would, and returns it. */
    private static SecurityReportIntentService runStartedService(Activity from) {
        // The app may start the service from a callback, so the test waits for it before taking
        // it.
        StandIn.await(() -> shadowOf(from).peekNextStartedService() != null);
        Intent started = shadowOf(from).getNextStartedService();
        assertEquals(SecurityReportIntentService.class.getName(), started.getComponent().getClassName());
        // Builds the service and runs handleIntent on the test thread, so its work is done on
        // return.
        return Robolectric.buildIntentService(SecurityReportIntentService.class, started).create().handleIntent().get();
    }

    /** Follows the activity the last screen started. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] next = new Intent[1];
        StandIn.await(() -> {
            do {
                next[0] = shadowOf(from).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() == null); // a permission prompt, answered by grantRequested
            return next[0] != null;
        });
        Intent intent = next[0];
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, as a launch would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The app's process ends: its database and task manager are opened again from the files. */
    private static void restartProcess() throws Exception {
        Field db = TaskDatabase.class.getDeclaredField("sInstance");
        db.setAccessible(true);
        // Closing before clearing keeps the old connection from holding the file; the next
        // getInstance opens it anew.
        if (db.get(null) != null) ((TaskDatabase) db.get(null)).close();
        db.set(null, null);
        setStatic(TaskManager.class, "INSTANCE", null);
    }

    /**
     * A static field is set with a null receiver; setAccessible lets private statics be reached.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static void idle(Duration d) {
        // Runs the main looper forward by the span, running every task that falls due in it.
        ShadowLooper.idleMainLooper(d.toMillis(), TimeUnit.MILLISECONDS);
    }

    private static void tap(View v) {
        // A down and an up at the same time and point (10, 10) count as a tap.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
