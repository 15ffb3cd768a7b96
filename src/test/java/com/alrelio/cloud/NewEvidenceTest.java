package com.alrelio.cloud;

import static com.alrelio.cloud.StandIn.text;
import static com.alrelio.cloud.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.ui.activity.BuyActivity;
import com.alrelio.cloud.ui.activity.CreatePhotoEvidenceActivity;
import com.alrelio.cloud.ui.activity.CreateVideoRecordingActivity;
import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;
import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceInstructionActivity;
import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.StartBatchWebRecordingActivity;
import com.alrelio.cloud.ui.activity.StartWebRecordingActivity;
import com.alrelio.cloud.ui.activity.VideoRecordingActivity;
import com.alrelio.cloud.ui.view.FolderSelectorDialogV2;
import com.alrelio.cloud.ui.view.FzAlertDialog;
import com.alrelio.cloud.ui.view.SecurityDialog;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

/**
 * New evidence from Home against the server stand-in: photos from the camera, WeChat articles with gallery screenshots, web
 * pages one by one and from a spreadsheet, and their payment; then the checks every new evidence passes first.
 * Native graphics, so the screens can show the pictures they are given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewEvidenceTest {

    /** A fresh phone that has granted location, camera, microphone and storage. */
    @Before
    public void phone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SPUtils.getInstance().clear();
    }

    static HomeActivity home(String phone) {
        HomeActivity home = AppStartTest.startHome();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewOk).performClick();
        LogInTest.logIn(home, phone);
        return home;
    }

    /** Taps a view that starts a screen, opens that screen, and gives the device a GPS fix while it is open. */
    static <T extends Activity> T open(Activity from, int view, Class<T> screen) {
        from.findViewById(view).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(113.95);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        StandIn.await(() -> true);
        return a;
    }

    /** The first URL row of a form. */
    static View urlRow(Activity a) {
        return ((LinearLayout) a.findViewById(R.id.container)).getChildAt(0);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A camera-sized JPEG of noise, well over the 300 KB below which nothing is compressed. */
    static byte[] picture(int seed) throws Exception {
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(seed);
        for (int y = 0; y < 1200; y++) for (int x = 0; x < 1600; x++) image.setRGB(x, y, random.nextInt());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** The same account used from another client: the stand-in's API as the app calls it, with the app's token. */
    static JsonObject api(String path, String json) {
        return StandIn.api(json != null ? "POST" : "GET", path, json);
    }

    static JsonObject evidence(long id) throws Exception {
        return api("notarizationApply/getEvidenceInfo/" + id, null).getAsJsonObject("data");
    }

    /** Taps the grid's add cell; the camera writes its picture at the URI it was handed and answers OK. */
    static void takePhoto(CreatePhotoEvidenceActivity a, byte[] picture) throws Exception {
        RecyclerView grid = a.findViewById(R.id.photoList);
        grid.getChildAt(0).findViewById(R.id.imageViewPhoto).performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = a.getContentResolver().openOutputStream(output)) {
            out.write(picture);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Name, one article and both screenshots, each picked from the gallery and shown before the next is picked. */
    static void fillWeChatForm(CreateWeiXinEvidenceActivity a, String name) throws Exception {
        type(a, R.id.editName, name);
        type(urlRow(a), R.id.editUrl, "https://mp.weixin.qq.com/s/Xq3Zb1");
        for (int k = 1; k <= 2; k++) {
            a.findViewById(k == 1 ? R.id.tvUpload1 : R.id.tvUpload2).performClick();
            Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
            // the gallery answers with a content URI of the picture; here the app's own FileProvider serves it
            File shot = new File(a.getExternalCacheDir(), "Screenshot_" + k + ".jpg");
            Files.write(shot.toPath(), picture(k));
            Uri picked = FileProvider.getUriForFile(a, "com.alrelio.cloud.file_provider", shot);
            shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
            View close = a.findViewById(k == 1 ? R.id.ivClose1 : R.id.ivClose2);
            StandIn.await(() -> close.getVisibility() == View.VISIBLE);
        }
        CreateWeiXinEvidenceActivity.UrlItem item = a.getItems().get(0);
        StandIn.await(() -> item.getBodyUrl() != null && item.getDetailUrl() != null);
    }

    static Intent finishedInto(Activity a, Class<?> next) {
        StandIn.await(a::isFinishing);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void photosFromTheCameraAreCompressedUploadedAndSubmittedWithAFreeCredit() throws Exception {
        CreatePhotoEvidenceActivity a = open(home("13900000601"), R.id.fh_menu21, CreatePhotoEvidenceActivity.class);
        assertEquals("22.540000,113.950000", text(a, R.id.tvLocation));
        byte[] picture = picture(6);
        takePhoto(a, picture);
        StandIn.await(() -> text(a, R.id.tvPhotoTitle).equals("照片（1/9）"));
        type(a, R.id.editName, "门店现场照片");
        type(a, R.id.editDesc, "租约纠纷");

        StandIn.await(() -> a.findViewById(R.id.tvPayFree).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.tvPayFree).performClick();
        assertTrue(((SecurityDialog) dialog()).isSecure());
        dialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("系统为你提供10张免费机会, 目前可用张数10张", text(dialog(), R.id.textViewMessage));
        dialog().findViewById(R.id.textViewOk).performClick();

        Intent home = finishedInto(a, HomeActivity.class);
        assertEquals(1, home.getIntExtra("key_mode", 0));
        AppStartTest.backHome(home);
        assertEquals("请先完成人脸认证", text(dialog(), R.id.textViewMessage));
        JsonObject info = evidence(home.getLongExtra("key_evidence_Id", 0));
        assertEquals("门店现场照片", info.getAsJsonObject("evidenceInfo").get("name").getAsString());
        assertEquals(1, info.getAsJsonObject("evidenceInfo").get("status").getAsInt());
        String url = info.getAsJsonArray("evidenceInfoDetailDTOList").get(0).getAsJsonObject()
                .getAsJsonObject("evidenceDetail").get("evidenceDetailUrl").getAsString();
        byte[] uploaded = StandIn.server.uploaded(URI.create(url).getPath());
        assertEquals((byte) 0xFF, uploaded[0]);
        assertEquals((byte) 0xD8, uploaded[1]);
        assertTrue(uploaded.length < picture.length);
    }

    @Test
    public void aWeChatArticleWithTwoGalleryScreenshotsIsSubmittedWithAFreeCredit() throws Exception {
        CreateWeiXinEvidenceActivity a = open(home("13900000611"), R.id.fh_menu3, CreateWeiXinEvidenceActivity.class);
        open(a, R.id.tvInstruction2, CreateWeiXinEvidenceInstructionActivity.class);
        fillWeChatForm(a, "公众号文章侵权");

        StandIn.await(() -> a.findViewById(R.id.tvPayFree).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.tvPayFree).performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("系统为你提供3次免费机会, 目前可用次数3次", text(dialog(), R.id.textViewMessage));
        dialog().findViewById(R.id.textViewOk).performClick();

        Intent home = finishedInto(a, HomeActivity.class);
        JsonObject info = evidence(home.getLongExtra("key_evidence_Id", 0));
        assertEquals("GZHCZ", info.getAsJsonObject("evidenceInfo").get("evidenceTypeCode").getAsString());
        JsonObject detail = info.getAsJsonArray("evidenceInfoDetailDTOList").get(0).getAsJsonObject();
        assertEquals("https://mp.weixin.qq.com/s/Xq3Zb1",
                detail.getAsJsonObject("evidenceDetail").get("webUrl").getAsString());
        assertEquals(2, detail.getAsJsonArray("evidenceAttachment").size());
    }

    @Test
    public void webPagesOfTheChosenTypeAreSubmittedWithAFreeCredit() throws Exception {
        StartWebRecordingActivity a = open(home("13900000621"), R.id.fh_menu22, StartWebRecordingActivity.class);
        type(a, R.id.editName, "网页侵权内容");
        type(a, R.id.editDesc, "转载未署名");
        type(urlRow(a), R.id.editUrl, "https://www.example.com/page");
        a.findViewById(R.id.tvAdd).performClick();
        type(((LinearLayout) a.findViewById(R.id.container)).getChildAt(1), R.id.editUrl, "https://news.example.org/item/7");
        a.findViewById(R.id.checkType2).performClick();
        assertFalse(((android.widget.CheckBox) a.findViewById(R.id.checkType1)).isChecked());

        StandIn.await(() -> a.findViewById(R.id.tvPayFree).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.tvPayFree).performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();
        dialog().findViewById(R.id.textViewOk).performClick();

        Intent home = finishedInto(a, HomeActivity.class);
        JsonObject info = evidence(home.getLongExtra("key_evidence_Id", 0));
        assertEquals("WYLP", info.getAsJsonObject("evidenceInfo").get("evidenceTypeCode").getAsString());
        assertEquals("转载未署名", info.getAsJsonObject("evidenceInfo").get("notes").getAsString());
        assertEquals(2, info.getAsJsonArray("evidenceInfoDetailDTOList").size());
        assertEquals(1, api("userFreeCredit/get?outType=2&evidenceTypeCode=WYLP", null)
                .getAsJsonObject("data").get("remainingTimes").getAsInt());
    }

    @Test
    public void aSpreadsheetOfUrlsIsCheckedByTheServerAndSubmittedForPayment() throws Exception {
        StartWebRecordingActivity web = open(home("13900000631"), R.id.fh_menu22, StartWebRecordingActivity.class);
        StartBatchWebRecordingActivity a = open(web, R.id.tvBatch, StartBatchWebRecordingActivity.class);
        File sheet = new File(a.getExternalFilesDir(null), "网址.xls");
        Files.write(sheet.toPath(), "https://www.example.com/a\u0000https://news.example.org/b\u0000http://intranet/c"
                .getBytes(StandardCharsets.UTF_16LE));

        a.findViewById(R.id.tvUpload).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sheet)));
        StandIn.await(() -> dialog() instanceof FzAlertDialog);
        assertEquals("网址.xls", text(a, R.id.tvFileName));
        assertEquals("找到2个有效网址", text(dialog(), R.id.textViewMessage));
        dialog().findViewById(R.id.textViewOk).performClick();

        Intent buy = finishedInto(a, BuyActivity.class);
        assertEquals("WYCZ", buy.getStringExtra("key_evidence_type"));
        assertEquals("4.00", buy.getStringExtra("key_price"));
    }

    @Test
    public void payingWithoutWeChatOnThePhoneLeavesTheOrderUnpaid() throws Exception {
        CreateWeiXinEvidenceActivity a = open(home("13900000641"), R.id.fh_menu3, CreateWeiXinEvidenceActivity.class);
        fillWeChatForm(a, "公众号付费取证");
        a.findViewById(R.id.tvPay).performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();

        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class, finishedInto(a, BuyActivity.class)).setup().get();
        assertEquals("公众号取证", text(buy.findViewById(R.id.itemView1), R.id.tvContent));
        assertEquals("￥5.00", text(buy, R.id.tvPrice));
        assertEquals(View.GONE, buy.findViewById(R.id.tvPayFree).getVisibility());
        buy.findViewById(R.id.tvBuy).performClick();
        StandIn.await(() -> "未安装微信".equals(StandIn.lastToast()));
        assertFalse(buy.isFinishing());
        assertTrue(api("evidenceInfo/queryUnfinishedEvidenceInfo?evidenceTypeCode=GZHCZ", null).get("data").getAsBoolean());
    }

    @Test
    public void theBuyScreenUsesAFreeCreditWhereTheServerGrantsOne() throws Exception {
        CreateVideoRecordingActivity a = open(home("13900000692"), R.id.fh_menu2, CreateVideoRecordingActivity.class);
        type(a, R.id.editName, "单方视频遗嘱");
        a.findViewById(R.id.textViewRecord).performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();

        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class, finishedInto(a, BuyActivity.class)).setup().get();
        StandIn.await(() -> buy.findViewById(R.id.tvPayFree).getVisibility() == View.VISIBLE);
        StandIn.await(() -> text(buy, R.id.tvPrice).equals("￥19.90"));
        buy.findViewById(R.id.tvPayFree).performClick();
        StandIn.await(() -> dialog() instanceof FzAlertDialog && dialog().isShowing());
        assertEquals("系统为你提供3次免费机会, 目前可用次数3次", text(dialog(), R.id.textViewMessage));
        dialog().findViewById(R.id.textViewOk).performClick();

        long id = finishedInto(buy, VideoRecordingActivity.class).getLongExtra("key_evidence_Id", 0);
        assertEquals(1, evidence(id).getAsJsonObject("evidenceInfo").get("status").getAsInt());
        assertEquals(2, api("userFreeCredit/get?outType=2&evidenceTypeCode=DFSP", null)
                .getAsJsonObject("data").get("remainingTimes").getAsInt());
    }

    @Test
    public void aVerifiedUsersFreePhotosReturnToTheRunningHomeWhichOffersItsFolders() throws Exception {
        home("13900000602");
        EvidenceTabTest.verifiedElsewhere();
        AppStartTest.startHome();
        StandIn.await(() -> FzApp.getInstance().isAuthenticated());
        HomeActivity home = AppStartTest.turnHome(); // its tabs come back from the saved state
        CreatePhotoEvidenceActivity a = open(home, R.id.fh_menu21, CreatePhotoEvidenceActivity.class);
        takePhoto(a, picture(7));
        StandIn.await(() -> text(a, R.id.tvPhotoTitle).equals("照片（1/9）"));
        type(a, R.id.editName, "已认证用户的照片");
        StandIn.await(() -> a.findViewById(R.id.tvPayFree).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.tvPayFree).performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();
        dialog().findViewById(R.id.textViewOk).performClick();

        AppStartTest.backHome(finishedInto(a, HomeActivity.class));
        assertTrue(dialog() instanceof FolderSelectorDialogV2);
        assertTrue(dialog().isShowing());
        RecyclerView folders = dialog().findViewById(R.id.dsf_rcv);
        StandIn.await(() -> folders.getAdapter().getItemCount() > 0);
        StandIn.settle(); // the turned Home's tabs loaded twice
    }

    @Test
    public void aShortNameAndAUrlWithoutTheAcceptedPrefixAreRefused() throws Exception {
        HomeActivity home = home("13900000651");
        CreateWeiXinEvidenceActivity weChat = open(home, R.id.fh_menu3, CreateWeiXinEvidenceActivity.class);
        type(urlRow(weChat), R.id.editUrl, "https://www.example.com/s/Xq3Zb1");
        assertEquals(View.VISIBLE, urlRow(weChat).findViewById(R.id.tvError).getVisibility());
        assertEquals("无效公众号地址", text(urlRow(weChat), R.id.tvError));

        StartWebRecordingActivity web = open(home, R.id.fh_menu22, StartWebRecordingActivity.class);
        type(web, R.id.editName, "网页取证");
        type(urlRow(web), R.id.editUrl, "www example com");
        web.findViewById(R.id.tvPay).performClick();
        assertEquals(View.VISIBLE, urlRow(web).findViewById(R.id.tvError).getVisibility());
        assertEquals("网址格式不正确", text(urlRow(web), R.id.tvError));
        type(urlRow(web), R.id.editUrl, "https://www.example.com/page");
        type(web, R.id.editName, "网页");
        web.findViewById(R.id.tvPay).performClick();
        assertEquals("名称至少4个字", text(web, R.id.tvError1));
        assertFalse(dialog() instanceof SecurityDialog);
    }

    @Test
    public void anInsecurePhoneIsRefusedTheCameraAndTheSubmission() throws Exception {
        HomeActivity home = home("13900000661");
        Settings.Secure.putInt(home.getContentResolver(), "development_settings_enabled", 1);
        CreatePhotoEvidenceActivity photo = open(home, R.id.fh_menu21, CreatePhotoEvidenceActivity.class);
        ((RecyclerView) photo.findViewById(R.id.photoList)).getChildAt(0).findViewById(R.id.imageViewPhoto).performClick();
        assertEquals("存在安全风险", text(dialog(), R.id.tv_title));
        dialog().findViewById(R.id.tv_confirm).performClick();
        Intent last = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertFalse(MediaStore.ACTION_IMAGE_CAPTURE.equals(last.getAction()));

        Settings.Secure.putInt(home.getContentResolver(), "development_settings_enabled", 0);
        System.setProperty("http.proxyHost", "10.0.0.8");
        System.setProperty("http.proxyPort", "8888");
        try {
            StartWebRecordingActivity web = open(home, R.id.fh_menu22, StartWebRecordingActivity.class);
            type(web, R.id.editName, "网页侵权内容");
            type(urlRow(web), R.id.editUrl, "https://www.example.com/page");
            web.findViewById(R.id.tvPay).performClick();
            assertFalse(((SecurityDialog) dialog()).isSecure());
            dialog().findViewById(R.id.tv_confirm).performClick();
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        StandIn.await(() -> true);
        assertFalse(api("evidenceInfo/queryUnfinishedEvidenceInfo?evidenceTypeCode=WYLP", null).get("data").getAsBoolean());
    }

    @Test
    public void aPendingEvidenceOfTheTypeSendsTheUserToCompleteIt() throws Exception {
        HomeActivity home = home("13900000671");
        api("evidenceInfo/saveAppWebsiteEvidence", "{\"name\":\"另一台手机的网页取证\",\"evidenceTypeCode\":\"WYLP\","
                + "\"websiteUrlList\":[\"https://www.example.com/\"],\"type\":1,\"isFree\":false}");
        StartWebRecordingActivity web = open(home, R.id.fh_menu22, StartWebRecordingActivity.class);
        StandIn.await(() -> dialog() instanceof FzAlertDialog);
        assertEquals("您有未完成的订单", text(dialog(), R.id.textViewMessage));
        dialog().findViewById(R.id.textViewOk).performClick();
        assertEquals(2, finishedInto(web, HomeActivity.class).getIntExtra("key_mode", 0));
    }

    @Test
    public void tooLittleFreeCreditIsRefusedAndNoneLeftLeavesOnlyPayment() throws Exception {
        HomeActivity home = home("13900000681");
        String used = "{\"name\":\"另一台手机的网页取证\",\"evidenceTypeCode\":\"WYCZ\",\"type\":1,\"isFree\":true,"
                + "\"websiteUrlList\":[%s]}";
        api("evidenceInfo/saveAppWebsiteEvidence", String.format(used, "\"https://a.example.com/\",\"https://b.example.com/\","
                + "\"https://c.example.com/\",\"https://d.example.com/\""));
        StartWebRecordingActivity web = open(home, R.id.fh_menu22, StartWebRecordingActivity.class);
        type(web, R.id.editName, "网页侵权内容");
        type(urlRow(web), R.id.editUrl, "https://www.example.com/page");
        web.findViewById(R.id.tvAdd).performClick();
        type(((LinearLayout) web.findViewById(R.id.container)).getChildAt(1), R.id.editUrl, "https://www.example.com/more");
        StandIn.await(() -> web.findViewById(R.id.tvPayFree).getVisibility() == View.VISIBLE);
        web.findViewById(R.id.tvPayFree).performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("您还剩余1次免费机会, 此次已超出限额", StandIn.lastToast());
        assertFalse(web.isFinishing());

        api("evidenceInfo/saveAppWebsiteEvidence", String.format(used, "\"https://e.example.com/\""));
        StartWebRecordingActivity again = open(home, R.id.fh_menu22, StartWebRecordingActivity.class);
        type(again, R.id.editName, "网页侵权内容");
        type(urlRow(again), R.id.editUrl, "https://www.example.com/page");
        again.findViewById(R.id.tvPay).performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();
        Intent buy = finishedInto(again, BuyActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.tvPayFree).getVisibility());
        assertEquals("WYCZ", buy.getStringExtra("key_evidence_type"));
        assertEquals("2.00", buy.getStringExtra("key_price"));
    }

    @Test
    public void aPhotoWhoseUploadFailedIsUploadedAgainWhenSubmitted() throws Exception {
        CreatePhotoEvidenceActivity a = open(home("13900000691"), R.id.fh_menu21, CreatePhotoEvidenceActivity.class);
        ThreadPoolExecutor uploads = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        String storage = System.getProperty("cos.endpoint");
        System.setProperty("cos.endpoint", StandIn.server.base() + "/unreachable");
        try {
            takePhoto(a, picture(9));
            StandIn.await(() -> text(a, R.id.tvPhotoTitle).equals("照片（1/9）"));
            StandIn.await(() -> uploads.getActiveCount() == 0);
        } finally {
            System.setProperty("cos.endpoint", storage);
        }
        type(a, R.id.editName, "门店现场照片");
        a.findViewById(R.id.textViewRecord).performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();

        Intent buy = finishedInto(a, BuyActivity.class);
        assertEquals("PZCZ", buy.getStringExtra("key_evidence_type"));
        assertEquals(1, buy.getIntExtra("key_extra", 0));
        assertEquals("1.00", buy.getStringExtra("key_price"));
    }
}
