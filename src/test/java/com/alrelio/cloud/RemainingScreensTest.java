/*
 * Drives the evidence check, screens with no entry point, the upload worker and the APK download
 * worker under Robolectric, with StandIn's server answering the app's requests. Because
 * WorkManager's store lasts across tests, each worker test first notes the ids of earlier runs,
 * enqueues or triggers work, and then waits for one new run to end or be put back for retry. The
 * check screen's presenter gets a proxy view that forwards every call to the activity and records
 * the result it hands over on the main thread. Uploads are prepared by registering a file through
 * the app's own API client and storing that id under the key the worker looks up.
 */
package com.alrelio.cloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.alrelio.cloud.bean.req.GetFileUploadIdReq;
import com.alrelio.cloud.bean.rsp.EvidenceCheckRsp;
import com.alrelio.cloud.bean.rsp.GetAppUpgradeRsp;
import com.alrelio.cloud.ui.activity.CameraActivity;
import com.alrelio.cloud.ui.activity.EvidenceCheckActivity;
import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.OutEvidenceListV2Activity;
import com.alrelio.cloud.ui.activity.QuestionAnswerActivity;
import com.alrelio.cloud.ui.activity.TestActivity;
import com.alrelio.cloud.ui.activity.UploadTestActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.ui.mvp.contract.EvidenceCheckContract;
import com.alrelio.cloud.work.DownloadApkWorker;
import com.alrelio.cloud.work.UploadFileWorker;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.base.Event;
import app.evidence.outlist.OutEvidenceListFragment2;
import app.mvp.presenter.EvidenceCheckPresenter;
import app.network.ApiClient;

/** The evidence check from Home, the screens nothing starts, and the two workers, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemainingScreensTest {

    /** The runs of the worker so far (WorkManager's store outlives a test). */
    private static Set<UUID> known(WorkManager manager, Class<?> worker) {
        // Taken before a test acts, so ran() can pick out only the runs this test causes.
        Set<UUID> ids = new HashSet<>();
        for (WorkInfo w : work(manager, worker)) ids.add(w.getId());
        return ids;
    }

    private static List<WorkInfo> work(WorkManager manager, Class<?> worker) {
        try {
            // Requests are tagged with their worker's class name by default; get() blocks until
            // WorkManager answers.
            return manager.getWorkInfosByTag(worker.getName()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The worker's run not in seen (which gets it), once it has ended or has been put back to be retried. */
    private static WorkInfo ran(WorkManager manager, Class<?> worker, Set<UUID> seen) {
        AtomicReference<WorkInfo> run = new AtomicReference<>();
        StandIn.await(() -> {
            for (WorkInfo w : work(manager, worker))
                if (!seen.contains(w.getId()) && (w.getState().isFinished() || w.getState() == WorkInfo.State.ENQUEUED && w.getRunAttemptCount() > 0))
                    run.set(w);
            return run.get() != null;
        });
        // Added to seen, so the next call waits for a different run.
        seen.add(run.get().getId());
        return run.get();
    }

    /** Opens the check screen and records the answers its presenter hands to it on the main thread. */
    private static EvidenceCheckActivity openCheck(AtomicReference<EvidenceCheckRsp> answer) {
        EvidenceCheckActivity check = Robolectric.buildActivity(EvidenceCheckActivity.class).setup().get();
        EvidenceCheckPresenter presenter = check.presenter;
        // The presenter keeps its reference to the real activity's view; swapping in this proxy
        // leaves the screen's behaviour unchanged while it watches the result call.
        presenter.view = (EvidenceCheckContract.View) Proxy.newProxyInstance(RemainingScreensTest.class.getClassLoader(),
                new Class<?>[]{EvidenceCheckContract.View.class},
                (proxy, method, args) -> {
                    // Only results delivered on the main thread are recorded, so a call made from
                    // a worker thread cannot satisfy the test.
                    if (method.getName().equals("handleCheckHashResult") && Looper.myLooper() == Looper.getMainLooper())
                        answer.set((EvidenceCheckRsp) args[0]);
                    return method.invoke(check, args);
                });
        return check;
    }

    /** Starts the app and logs in as a new user: the preferences (and so a token) outlive a test. */
    private static HomeActivity logIn(String phone) {
        // The token is removed before Home starts, so the log-in flow begins logged out even when
        // a token was kept from an earlier test.
        SPUtils.getInstance().remove("key_token");
        HomeActivity home = AppStartTest.startHome();
        LogInTest.logIn(home, phone);
        return home;
    }

    @Test
    public void theCheckTileOpensItsPageAndTheCheckScreenAsksTheChainThroughItsPresenter() {
        HomeActivity home = logIn("13900001001");
        home.findViewById(R.id.fh_menu6).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals("存证校验", page.getStringExtra("key_title"));
        // The WebView must have loaded exactly the URL the tile passed in its extras.
        assertEquals(page.getStringExtra("key_url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        AtomicReference<EvidenceCheckRsp> answer = new AtomicReference<>();
        EvidenceCheckActivity check = openCheck(answer);
        assertFalse(check.findViewById(R.id.tvCheck).isEnabled());
        ((EditText) check.findViewById(R.id.editHash)).setText("0x" + EncryptUtils.encryptSHA256ToString("no such evidence"));
        assertTrue(check.findViewById(R.id.tvCheck).isEnabled());
        check.findViewById(R.id.tvCheck).performClick();
        StandIn.await(() -> answer.get() != null);
        assertTrue(answer.get().success);
        assertTrue(answer.get().data.isEmpty());
    }

    @Test
    public void aChainThatCannotBeReachedIsToldAndAClearedHashCannotBeSent() throws Exception {
        logIn("13900001002");
        AtomicReference<EvidenceCheckRsp> answer = new AtomicReference<>();
        EvidenceCheckActivity check = openCheck(answer);
        EditText hash = check.findViewById(R.id.editHash);
        hash.setText("abc");
        // Replacing the text with blanks only must disable the button again; whitespace counts as
        // empty.
        hash.setText("  ");
        assertFalse(check.findViewById(R.id.tvCheck).isEnabled());

        int closed;
        // Binds a free port and closes it at once, so nothing listens there and a connection to it
        // is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        String chain = System.getProperty("chain.base.url");
        System.setProperty("chain.base.url", "http://127.0.0.1:" + closed);
        try {
            hash.setText("abc");
            check.findViewById(R.id.tvCheck).performClick();
            // The error toast has to name the unreachable port; String.valueOf copes with there
            // being no toast yet.
            StandIn.await(() -> String.valueOf(StandIn.lastToast()).contains(String.valueOf(closed)));
            // A failed request must never reach the view's result handler.
            assertNull(answer.get());
        } finally {
            // Restored in finally, so a failure here cannot leave later tests pointing at the
            // closed port.
            System.setProperty("chain.base.url", chain);
        }
    }

    @Test
    public void theScreensNothingStartsOpen() {
        logIn("13900001003");
        // Each screen only has to open: a visible button, a live activity, its title, or the
        // hosted fragment.
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertTrue(test.findViewById(R.id.button6).isShown());
        UploadTestActivity upload = Robolectric.buildActivity(UploadTestActivity.class).setup().get();
        assertTrue(upload.findViewById(R.id.buttonUpload).isShown());
        Activity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        assertFalse(camera.isFinishing());
        QuestionAnswerActivity help = Robolectric.buildActivity(QuestionAnswerActivity.class).setup().get();
        assertEquals("帮助中心", help.getTitle().toString());
        OutEvidenceListV2Activity out = Robolectric.buildActivity(OutEvidenceListV2Activity.class).setup().get();
        assertTrue(out.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof OutEvidenceListFragment2);
    }

    @Test
    public void theTestScreenResumesAStoredUploadShardByShardOnTheServer() throws Exception {
        HomeActivity home = logIn("13900001004");
        WorkManager manager = WorkManager.getInstance(home);
        Set<UUID> seen = known(manager, UploadFileWorker.class);
        // The test screen's upload button uploads /sdcard/uploadtest.mp4 for evidence 713; its shards are read from the
        // cache copy. An earlier run registered that upload; the id stands under the hash of file and evidence.
        byte[] video = new byte[GetFileUploadIdReq.MAX_FILE_SLIDE_SIZE + 4321];
        // A fixed seed gives the same bytes on every run.
        new Random(10).nextBytes(video);
        File copy = new File(home.getExternalCacheDir(), "uploadtest.mp4");
        Files.write(copy.toPath(), video);
        // Registers the upload with the server through the app's own API client, blocking until
        // the id comes back.
        String uploadId = ApiClient.ApiClientHolder.INSTANCE.api.getFileUploadId(new GetFileUploadIdReq(copy, 713L)).blockingSingle().getData();
        // The worker looks the id up under the MD5 of path plus evidence id, that is of the string
        // "/sdcard/uploadtest.mp4713".
        SPUtils.getInstance().put(EncryptUtils.encryptMD5ToString("/sdcard/uploadtest.mp4" + 713L), uploadId);

        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        test.findViewById(R.id.button6).performClick();
        assertEquals(WorkInfo.State.SUCCEEDED, ran(manager, UploadFileWorker.class, seen).getState());
        // The file the server assembled must match the bytes written byte for byte.
        assertArrayEquals(video, StandIn.server.uploaded("/cos/upload/" + uploadId + "/uploadtest.mp4"));
    }

    @Test
    public void anUploadWithNoStoredIdOrWithChangedShardsIsRetriedAndNothingIsKept() throws Exception {
        HomeActivity home = logIn("13900001005");
        WorkManager manager = WorkManager.getInstance(home);
        Set<UUID> seen = known(manager, UploadFileWorker.class);
        String key = EncryptUtils.encryptMD5ToString("/sdcard/uploadtest.mp4" + 713L);
        // With no stored id, the worker cannot resume and asks to be retried, so its run ends
        // ENQUEUED.
        SPUtils.getInstance().remove(key);
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        test.findViewById(R.id.button6).performClick();
        WorkInfo first = ran(manager, UploadFileWorker.class, seen);
        assertEquals(WorkInfo.State.ENQUEUED, first.getState());

        byte[] video = new byte[5000];
        new Random(11).nextBytes(video);
        File copy = new File(home.getExternalCacheDir(), "uploadtest.mp4");
        Files.write(copy.toPath(), video);
        String uploadId = ApiClient.ApiClientHolder.INSTANCE.api.getFileUploadId(new GetFileUploadIdReq(copy, 713L)).blockingSingle().getData();
        SPUtils.getInstance().put(key, uploadId);
        // Flipping one bit after registration makes the file's shards differ from what the server
        // registered, so the worker retries and the server keeps no file.
        video[0] ^= 1;
        Files.write(copy.toPath(), video);
        test.findViewById(R.id.button6).performClick();
        WorkInfo second = ran(manager, UploadFileWorker.class, seen);
        assertEquals(WorkInfo.State.ENQUEUED, second.getState());
        assertNull(StandIn.server.uploaded("/cos/upload/" + uploadId + "/uploadtest.mp4"));
    }

    /** Collects the app's events: the download worker announces a checked APK with 308. */
    public static class Events {
        /**
         * A thread-safe list, since the worker may post its event from a background thread while
         * the test reads the list.
         */
        final List<Event> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(Event event) {
            got.add(event);
        }
    }

    private static Data updateInfo(String json) {
        // The worker reads the update as JSON from this one input key.
        return new Data.Builder().putString("updateInfo", json).build();
    }

    @Test
    public void anEnqueuedDownloadKeepsTheApkAndAnnouncesItWhenItsMd5Matches() throws Exception {
        HomeActivity home = AppStartTest.startHome();
        WorkManager manager = WorkManager.getInstance(home);
        Set<UUID> seen = known(manager, DownloadApkWorker.class);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            byte[] apk = new byte[300_000];
            new Random(12).nextBytes(apk);
            // A random file name keeps this download apart from any file left in the cache by an
            // earlier run.
            String url = StandIn.put("/cos/apk/" + UUID.randomUUID() + ".apk", apk);
            manager.enqueue(new OneTimeWorkRequest.Builder(DownloadApkWorker.class).setInputData(updateInfo(
                    "{\"url\":\"" + url + "\",\"versionNumber\":2022060621,\"algorithm\":\"" + EncryptUtils.encryptMD5ToString(apk).toLowerCase() + "\"}"))
                    .build());
            assertEquals(WorkInfo.State.SUCCEEDED, ran(manager, DownloadApkWorker.class, seen).getState());
            // The worker saves the APK in the external cache under the last path segment of its
            // URL.
            assertArrayEquals(apk, Files.readAllBytes(new File(home.getExternalCacheDir(), url.substring(url.lastIndexOf('/') + 1)).toPath()));
            // The matching download posts exactly one event, code 308, whose data carries the URL.
            assertEquals(1, events.got.size());
            assertEquals(308, events.got.get(0).code);
            assertEquals(url, ((GetAppUpgradeRsp.DataDTO) events.got.get(0).data).url);
        } finally {
            // Unregistered in finally, so the collector never outlives the test on the shared bus.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void aDownloadThatDiffersFromItsMd5OrAnUnreadableUpdateFailsUnannounced() throws Exception {
        HomeActivity home = AppStartTest.startHome();
        WorkManager manager = WorkManager.getInstance(home);
        Set<UUID> seen = known(manager, DownloadApkWorker.class);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            byte[] apk = new byte[1000];
            new Random(13).nextBytes(apk);
            String url = StandIn.put("/cos/apk/" + UUID.randomUUID() + ".apk", apk);
            // Flipped after the upload, so the MD5 sent to the worker no longer matches the bytes
            // it downloads.
            apk[0] ^= 1;
            manager.enqueue(new OneTimeWorkRequest.Builder(DownloadApkWorker.class).setInputData(updateInfo(
                    "{\"url\":\"" + url + "\",\"algorithm\":\"" + EncryptUtils.encryptMD5ToString(apk) + "\"}")).build());
            assertEquals(WorkInfo.State.FAILED, ran(manager, DownloadApkWorker.class, seen).getState());
            // Input that is not JSON must also make the run fail.
            manager.enqueue(new OneTimeWorkRequest.Builder(DownloadApkWorker.class).setInputData(updateInfo("v2.0")).build());
            assertEquals(WorkInfo.State.FAILED, ran(manager, DownloadApkWorker.class, seen).getState());
            // Neither failure may post an event.
            assertTrue(events.got.isEmpty());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
