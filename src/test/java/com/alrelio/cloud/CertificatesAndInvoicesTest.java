/*
 * Drives certificate orders, notarisation, merchant filing, purchase records and invoices through
 * the real activities under Robolectric. Each test starts in meTab, which launches Home, accepts
 * the agreement, logs in and selects the fourth tab. Evidence, filings and orders that other
 * screens would create are made directly on the server through api and upload, using the token the
 * login stored in SPUtils. The server's review and payment state is then set through
 * StandIn.server. Screens are followed by building the intent the previous activity started, and
 * list rows are read only once a forced layout has produced their view holders. Every test logs in
 * with its own phone number.
 */
package com.alrelio.cloud;

import static com.alrelio.cloud.StandIn.comeBack;
import static com.alrelio.cloud.StandIn.open;
import static com.alrelio.cloud.StandIn.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.cloud.ui.activity.AuthenticActListActivity;
import com.alrelio.cloud.ui.activity.BuyActivity;
import com.alrelio.cloud.ui.activity.MyCertificateActivity;
import com.alrelio.cloud.ui.activity.MyEvidenceActivity;
import com.alrelio.cloud.ui.activity.MyFilingInfomationActivity;
import com.alrelio.cloud.ui.activity.MyOutEvidenceListActivity;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;
import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.MyReceiptActivity;
import com.alrelio.cloud.ui.activity.OutEvidenceListActivity;
import com.alrelio.cloud.ui.activity.PayRecordActivity;
import com.alrelio.cloud.ui.activity.ProduceEvidenceOnlineActivity;
import com.alrelio.cloud.ui.activity.ReceiptEditActivity;
import com.alrelio.cloud.ui.activity.ReceiptListActivity;
import com.alrelio.cloud.ui.view.SwipeRecyclerView;
import com.alrelio.cloud.ui.view.WhiteTitleView;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Certificates, notarisation, merchant filing, purchase records and invoices, each reached from the Me tab against the
 * server stand-in. Evidence on the chain is made beforehand through the server's own API, as the app's evidence screens do.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificatesAndInvoicesTest {

    /**
     * Running the reset both before and after each test means a failing test cannot leave its
     * login, prefs or server data to the next one.
     */
    @Before
    @After
    public void freshInstall() {
        // AppStartTest clears only SPUtils before its tests, while these tests call
        // StandIn.freshInstall both before and after each one.
        StandIn.freshInstall();
    }

    // --- the way there

    /** Home from the launcher, the agreement accepted, logged in, on the Me tab. */
    static HomeActivity meTab(String phone) {
        // startHome asserts that the launcher forwarded to Home, and on a fresh install Home shows
        // the agreement dialog. The next line accepts it, because AppStartTest shows that tapping
        // cancel instead finishes Home.
        HomeActivity home = AppStartTest.startHome();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewOk).performClick();
        LogInTest.logIn(home, phone);
        TabLayout tabs = home.findViewById(R.id.tabs);
        // Index 3 is the last of the four tabs AppStartTest counts. Idling the main looper
        // afterwards lets the selected page's fragment attach before callers look up its views.
        tabs.getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** Follows the activity the screen started, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Only the activity is kept. Callers that must later return to a screen with comeBack call
        // open themselves and keep the controller.
        return open(from, cls).get();
    }

    /** The row at this position of a list, once the list has it. */
    static View row(View root, int listId, int position) {
        // The id may name a SwipeRecyclerView wrapper, whose inner RecyclerView is the one that
        // owns the view holders. A plain RecyclerView id is used as it is.
        RecyclerView list = root.findViewById(listId) instanceof SwipeRecyclerView
                ? ((SwipeRecyclerView) root.findViewById(listId)).getRecyclerView() : root.findViewById(listId);
        // Each poll forces a measure and layout at exactly 1080 by 4000 pixels, so rows the
        // adapter has bound get view holders. The poll succeeds once the holder at position
        // exists, which also covers a list whose data arrives asynchronously.
        StandIn.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The holder is looked up again outside the lambda, which cannot hand its result back. The
        // await has just proved that it is not null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(View root, int listId) {
        // Counts the adapter's items rather than laid-out views, so rows below the 4000-pixel
        // layout are counted too. Unlike row, this always casts the id to SwipeRecyclerView.
        return ((SwipeRecyclerView) root.findViewById(listId)).getRecyclerView().getAdapter().getItemCount();
    }

    /** The view of a tab page. */
    static View page(FragmentActivity activity, int index) {
        // index is the fragment's place in the fragment manager's list, which these tests treat as
        // the tab order. requireView throws if that fragment has no view yet.
        Fragment f = activity.getSupportFragmentManager().getFragments().get(index);
        return f.requireView();
    }

    // --- the server's own API, for the evidence the app's evidence screens would have made

    static JsonObject api(String method, String path, String json) {
        // Any reply whose success flag is false fails the test, with the whole reply as the
        // message. This lets callers read data without checking it.
        JsonObject o = StandIn.api(method, path, json);
        assertTrue(String.valueOf(o), o.get("success").getAsBoolean());
        return o;
    }

    /** The logged-in user verified, a web page kept for free and put on the chain; its evidence id. */
    static long chainedEvidence(String name) {
        // The steps run in a fixed order: start face authentication, open the face page's pass
        // link as a person would, then finish by transaction number. Only then is the web evidence
        // saved and put on the chain.
        JsonObject face = api("POST", "platformUser/fdd/applyFaceAuth", "{\"fullName\":\"张三\",\"idNumber\":\"11010519491231002X\"}")
                .getAsJsonObject("data");
        // The URL from the face reply is fetched as HTML, and the first href containing
        // result=pass is searched for. An IOException anywhere here becomes an AssertionError, so
        // the test fails at this point.
        try (InputStream page = new URL(face.get("url").getAsString()).openStream()) {
            // the face page's "pass" link, as a person taps it
            java.util.regex.Matcher pass = java.util.regex.Pattern.compile("href=\"([^\"]*result=pass[^\"]*)\"")
                    .matcher(new String(page.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(pass.find());
            // Inside an HTML attribute an ampersand is written as &amp;, so it is turned back into
            // & before the link is requested. The stream is opened only to send the request and is
            // closed at once.
            new URL(pass.group(1).replace("&amp;", "&")).openStream().close();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // finishFaceAuth takes the transactionNo that applyFaceAuth returned alongside the page
        // url.
        api("GET", "platformUser/fdd/finishFaceAuth?transactionNo=" + face.get("transactionNo").getAsString(), null);
        // This evidence is saved with isFree true. The paging test instead saves its other fifteen
        // with isFree false and marks each one paid before it goes on the chain. The new id is
        // read from data.evidenceId.
        long id = api("POST", "evidenceInfo/saveAppWebsiteEvidence", "{\"name\":\"" + name
                + "\",\"evidenceTypeCode\":\"WYCZ\",\"isFree\":true,\"websiteUrlList\":[\"https://shop.example/item/1\"]}")
                .getAsJsonObject("data").get("evidenceId").getAsLong();
        // The id returned after upChain is what tests later compare with the key_evidence_Id extra
        // that BuyActivity receives.
        api("GET", "evidenceFolder/upChain/" + id, null);
        return id;
    }

    /** The merchant filing sent as the filing screen sends it: five documents uploaded, then the form. */
    static void fileByApi() {
        // Each of the five keys yields one uploaded URL, appended as a pair of the form
        // ,"key":"url". Because each pair starts with a comma, the pairs are spliced straight
        // after the form's last fixed field.
        StringBuilder urls = new StringBuilder();
        for (String k : new String[]{"corporateProveUrl", "businessLicenseUrl", "commissionUrl", "agentidCardUrl", "obligationProveUrl"}) {
            // The content opens with the two bytes that start a JPEG file, followed by two more
            // bytes.
            String url = upload("upload/uploadRecordInfo", k + ".jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
            urls.append(",\"").append(k).append("\":\"").append(url).append('"');
        }
        // The form is sent after all five uploads, because it carries their URLs. The filing tests
        // later read companyName back from the server and from the filing screen.
        api("POST", "tecordReview/addTecordReview", "{\"companyName\":\"某某科技有限公司\",\"corporateName\":\"李四\",\"agentName\":\"王五\","
                + "\"recipient\":\"王五\",\"address\":\"北京市海淀区\",\"contactInfo\":\"13900000000\"" + urls + "}");
    }

    /**
     * Builds the multipart/form-data body by hand: a single part named file, with the given file
     * name and an image/jpeg type, framed by the boundary b0undary. The closing boundary ends with
     * two dashes.
     */
    static String upload(String path, String fileName, byte[] content) {
        try {
            // The post goes to the server's base URL plus the fixed API prefix. It carries the
            // token from SPUtils under appToken, so the upload belongs to the user meTab logged
            // in.
            HttpURLConnection c = (HttpURLConnection) new URL(StandIn.server.base() + "/elderly_evidence_api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("appToken", SPUtils.getInstance().getString("key_token"));
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0undary");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("--b0undary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
                        + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(content);
                out.write("\r\n--b0undary--\r\n".getBytes(StandardCharsets.UTF_8));
            }
            // For an error status, HttpURLConnection's getInputStream throws IOException, which
            // the catch turns into a test failure.
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                in.transferTo(b);
                // The reply's data field holds the stored file's URL and is returned as a string.
                // The filing test strips the server base from such a URL to look up the uploaded
                // bytes.
                return new Gson().fromJson(b.toString("UTF-8"), JsonObject.class).get("data").getAsString();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    // --- a certificate for evidence, online

    @Test
    public void aCertificateOrderedOnlineOpensThePaymentUnpaid() {
        // Logs in on a number no other test uses, so this user's folder holds only the evidence
        // made on the next line.
        HomeActivity home = meTab("13900000801");
        long id = chainedEvidence("网店页面");
        home.findViewById(R.id.ll_my_evidence).performClick();
        ProduceEvidenceOnlineActivity produce = follow(home, ProduceEvidenceOnlineActivity.class);
        // The view button of the first folder row opens the folder's evidence lists, and follow
        // then builds the screen it started.
        row(produce.getWindow().getDecorView(), R.id.fef_rcv, 0).findViewById(R.id.ief_view_tv).performClick();
        OutEvidenceListActivity out = follow(produce, OutEvidenceListActivity.class);

        View notIssued = page(out, 0);
        // Tapping the row selects it. That reveals the pay area, showing a count of one and the
        // web evidence price of 30.0.
        row(notIssued, R.id.foe_rcv, 0).findViewById(R.id.ioe_root).performClick();
        assertEquals(View.VISIBLE, notIssued.findViewById(R.id.foe_pay_area).getVisibility());
        assertEquals("已选1条", text(notIssued, R.id.foe_total_count_tv));
        assertEquals("网页取证1条 ￥30.0", text(notIssued, R.id.foe_web2_order_count_tv));
        notIssued.findViewById(R.id.foe_pay_tv).performClick();
        // The pay tap completes asynchronously, so the test waits until the list finishes before
        // reading the activity it started.
        StandIn.await(out::isFinishing);
        BuyActivity buy = follow(out, BuyActivity.class);
        assertEquals(id, buy.getIntent().getLongExtra("key_evidence_Id", -1));
        // The same price of 30 appears with one decimal in the list and with two decimals on the
        // payment screen.
        assertEquals("￥30.00", text(buy.getWindow().getDecorView(), R.id.tvPrice));
        assertTrue(buy.findViewById(R.id.tvBuy).isEnabled());
    }

    @Test
    public void aMerchantsCertificateIsBilledMonthlyWithANoticeAndNoPayment() {
        // The filing is sent and approved through reviewFiling before the order, so this user
        // orders as an approved merchant.
        HomeActivity home = meTab("13900000803");
        long id = chainedEvidence("商户的证据");
        fileByApi();
        StandIn.server.reviewFiling("13900000803", true, "", "");
        home.findViewById(R.id.ll_my_certificate).performClick();
        MyCertificateActivity certificates = follow(home, MyCertificateActivity.class);
        certificates.findViewById(R.id.tvNotarialOffice).performClick();
        ProduceEvidenceOnlineActivity produce = follow(certificates, ProduceEvidenceOnlineActivity.class);
        row(produce.getWindow().getDecorView(), R.id.fef_rcv, 0).findViewById(R.id.ief_view_tv).performClick();
        // Entered from the notary office button, the same folder row leads to
        // AuthenticActListActivity rather than OutEvidenceListActivity.
        AuthenticActListActivity out = follow(produce, AuthenticActListActivity.class);

        View notIssued = page(out, 0);
        row(notIssued, R.id.foe_rcv, 0).findViewById(R.id.ioe_root).performClick();
        notIssued.findViewById(R.id.foe_pay_tv).performClick();
        // the loading dialog shows first: wait for the notice itself
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.textViewMessage) != null
                && "将按月结算30.00元".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textViewMessage)));
        // No payment screen follows: the list stays open and has started no activity.
        assertFalse(out.isFinishing());
        assertEquals(null, shadowOf(out).getNextStartedActivity());
        // the order is paid at once: pulled down, the issued tab lists the evidence
        ShadowDialog.getLatestDialog().findViewById(R.id.imageViewClose).performClick();
        // Page 1 is the issued tab. Calling onRefresh on the loadListener directly plays the part
        // of a pull-down, and the await then expects exactly one issued row.
        View issued = page(out, 1);
        ((SwipeRecyclerView) issued.findViewById(R.id.foe_rcv)).loadListener.onRefresh();
        StandIn.await(() -> rows(issued, R.id.foe_rcv) == 1);
    }

    // --- notarisation

    /** Me → my certificates → the offline notary office → the folder's notarisation lists. */
    static ActivityController<MyOutEvidenceListActivity> notaryLists(HomeActivity home) {
        // This path is shared with filingScreen up to the folder list, where it taps the first
        // folder instead of the filing entry.
        home.findViewById(R.id.ll_my_certificate).performClick();
        MyCertificateActivity certificates = follow(home, MyCertificateActivity.class);
        certificates.findViewById(R.id.tvNotarialOfficeOffline).performClick();
        MyEvidenceActivity folders = follow(certificates, MyEvidenceActivity.class);
        row(folders.getWindow().getDecorView(), R.id.srvEvidenceFolder, 0).findViewById(R.id.ief_view_tv).performClick();
        // The controller is returned, not the activity, so backFromADetailOnPageTwo can bring the
        // list back with comeBack.
        return open(folders, MyOutEvidenceListActivity.class);
    }

    @Test
    public void notarisationIsAppliedForFromTheNotaryListAndGoesToPayment() {
        HomeActivity home = meTab("13900000806");
        long id = chainedEvidence("公证用证据");
        home.findViewById(R.id.ll_my_certificate).performClick();
        MyCertificateActivity certificates = follow(home, MyCertificateActivity.class);
        certificates.findViewById(R.id.tvNotarialOfficeOffline).performClick();
        MyEvidenceActivity folders = follow(certificates, MyEvidenceActivity.class);
        // With one chained evidence, the folder's tip counts one in total, none applied for and
        // one not applied for.
        View folder = row(folders.getWindow().getDecorView(), R.id.srvEvidenceFolder, 0);
        assertEquals("共1条，已申请0条，未申请1条", text(folder, R.id.ief_tips_tv));
        folder.findViewById(R.id.ief_view_tv).performClick();
        MyOutEvidenceListActivity lists = follow(folders, MyOutEvidenceListActivity.class);

        // On this screen page 0 lists evidence already applied for and page 1 the evidence not yet
        // applied for.
        View notApplied = page(lists, 1);
        View evidence = row(notApplied, R.id.foe_rcv, 0);
        assertEquals("未申请", text(evidence, R.id.ioe_state_tv));
        evidence.findViewById(R.id.ioe_root).performClick();
        assertEquals("共1条", text(notApplied, R.id.foe_total_count_tv));
        // The same flow as the online certificate follows: the list finishes, and BuyActivity
        // receives the evidence id and the price of 30.00.
        notApplied.findViewById(R.id.foe_pay_tv).performClick();
        StandIn.await(lists::isFinishing);
        BuyActivity buy = follow(lists, BuyActivity.class);
        assertEquals(id, buy.getIntent().getLongExtra("key_evidence_Id", -1));
        assertEquals("￥30.00", text(buy.getWindow().getDecorView(), R.id.tvPrice));
    }

    @Test
    public void bothListsLoadedPastTheirFirstPageStartAgainFromItAfterADetail() {
        // Sixteen evidence in total: one free evidence from chainedEvidence and fifteen paid ones.
        // Each paid one is marked paid before upChain.
        HomeActivity home = meTab("13900000810");
        chainedEvidence("证据0");
        for (int i = 1; i <= 15; i++) {
            long id = api("POST", "evidenceInfo/saveAppWebsiteEvidence", "{\"name\":\"证据" + i
                    + "\",\"evidenceTypeCode\":\"WYCZ\",\"isFree\":false,\"websiteUrlList\":[\"https://shop.example/item/1\"]}")
                    .getAsJsonObject("data").get("evidenceId").getAsLong();
            StandIn.server.markPaid(id);
            api("GET", "evidenceFolder/upChain/" + id, null);
        }

        // The notary lists are checked first on their not-applied page, then the certificate lists
        // on their not-issued page.
        ActivityController<MyOutEvidenceListActivity> lists = notaryLists(home);
        backFromADetailOnPageTwo(lists, page(lists.get(), 1));

        home.findViewById(R.id.ll_my_evidence).performClick();
        ProduceEvidenceOnlineActivity produce = follow(home, ProduceEvidenceOnlineActivity.class);
        row(produce.getWindow().getDecorView(), R.id.fef_rcv, 0).findViewById(R.id.ief_view_tv).performClick();
        // open keeps the controller, which comeBack needs once the detail has been seen.
        ActivityController<OutEvidenceListActivity> out = open(produce, OutEvidenceListActivity.class);
        backFromADetailOnPageTwo(out, page(out.get(), 0));
    }

    /** Loads the list's second page (16 evidence), opens the last one's detail and comes back: the list starts again from page 1. */
    static void backFromADetailOnPageTwo(ActivityController<?> screen, View page) {
        // Laying out position 14 proves the first page holds fifteen rows before onLoadMore asks
        // for more. After loading, the count is 16, so the second page brings the one remaining
        // evidence.
        row(page, R.id.foe_rcv, 14);
        ((SwipeRecyclerView) page.findViewById(R.id.foe_rcv)).loadListener.onLoadMore();
        StandIn.await(() -> rows(page, R.id.foe_rcv) == 16);
        // Row 15 is the evidence that only the second page brought in, and its save button opens
        // EvidenceDetailActivity.
        row(page, R.id.foe_rcv, 15).findViewById(R.id.ioe_save_tv).performClick();
        follow(screen.get(), EvidenceDetailActivity.class);
        comeBack(screen);
        // The count is read only after StandIn.settle, once the resumed list has had the chance to
        // reload.
        StandIn.settle();
        // Fifteen rather than sixteen shows that the list reloaded from its first page instead of
        // keeping both pages.
        assertEquals(15, rows(page, R.id.foe_rcv));
    }

    @Test
    public void aPaidApplicationTakesTheCourierAndIsAppliedForAgainWhenTheMaterialsAreRefused() {
        HomeActivity home = meTab("13900000807");
        long id = chainedEvidence("已公证申请的证据");
        // Application type 1 is sent for the single evidence, which is then marked paid. The
        // notary approves it with an empty remark, giving the state the list shows below.
        api("POST", "notarizationApply/applyForNotarization", "{\"evidenceIds\":[" + id + "],\"type\":1}");
        StandIn.server.markPaid(id);
        StandIn.server.reviewNotarization(id, true, "");

        MyOutEvidenceListActivity lists = notaryLists(home).get();
        View evidence = row(page(lists, 0), R.id.foe_rcv, 0);
        assertEquals("预审通过，资料待提交", text(evidence, R.id.ioe_state_tv));
        evidence.findViewById(R.id.ioe_save_tv).performClick();
        EvidenceDetailActivity detail = follow(lists, EvidenceDetailActivity.class);
        // The detail loads asynchronously; once its note shows the notary office's receiving
        // address, the extra item and tvDL are expected to be visible.
        StandIn.await(() -> text(detail.getWindow().getDecorView(), R.id.tvNotarizationNote).contains("公证处收件地址"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.aed_item6).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvDL).getVisibility());

        // the courier: a name too short is refused in the dialog, then name and number go to the server
        detail.findViewById(R.id.btnApplyNotarization).performClick();
        Dialog express = ShadowDialog.getLatestDialog();
        ((EditText) express.findViewById(R.id.dcf_et)).setText("顺丰");
        ((EditText) express.findViewById(R.id.express_no_et)).setText("SF1234567890");
        // A two-character courier name is refused inside the dialog: tvError1 appears and the
        // dialog stays open. The four-character name on the next attempt is accepted and closes
        // it.
        express.findViewById(R.id.dcf_confirm_tv).performClick();
        assertEquals(View.VISIBLE, express.findViewById(R.id.tvError1).getVisibility());
        assertTrue(express.isShowing());
        ((EditText) express.findViewById(R.id.dcf_et)).setText("顺丰速运");
        express.findViewById(R.id.dcf_confirm_tv).performClick();
        assertFalse(express.isShowing());
        // After the courier is sent, the note lists both the number and the courier name, and the
        // apply button disappears.
        StandIn.await(() -> text(detail.getWindow().getDecorView(), R.id.tvNotarizationNote).contains("SF1234567890"));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tvNotarizationNote).contains("顺丰速运"));
        assertEquals(View.GONE, detail.findViewById(R.id.btnApplyNotarization).getVisibility());

        // the notary refuses the materials: the remark shows and the application is made again
        StandIn.server.reviewNotarization(id, false, "申请表未签字");
        row(page(lists, 0), R.id.foe_rcv, 0).findViewById(R.id.ioe_save_tv).performClick();
        EvidenceDetailActivity again = follow(lists, EvidenceDetailActivity.class);
        StandIn.await(() -> "申请表未签字".equals(text(again.getWindow().getDecorView(), R.id.tvNotarizationNote)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.btnApplyNotarization).getVisibility());
        // Applying again from the detail brings back the receiving-address note that the approved
        // application showed.
        again.findViewById(R.id.btnApplyNotarization).performClick();
        StandIn.await(() -> text(again.getWindow().getDecorView(), R.id.tvNotarizationNote).contains("公证处收件地址"));
    }

    // --- merchant filing

    static ActivityController<MyFilingInfomationActivity> filingScreen(HomeActivity home) {
        // Follows the notary office path to the folder list, then opens the filing entry instead
        // of a folder.
        home.findViewById(R.id.ll_my_certificate).performClick();
        MyCertificateActivity certificates = follow(home, MyCertificateActivity.class);
        certificates.findViewById(R.id.tvNotarialOfficeOffline).performClick();
        MyEvidenceActivity folders = follow(certificates, MyEvidenceActivity.class);
        folders.findViewById(R.id.rl_filing_file).performClick();
        return open(folders, MyFilingInfomationActivity.class);
    }

    /** A photo on the device, where the album finds it. */
    static File photo(String name) throws IOException {
        // The public Pictures directory is created if absent, and each photo is written there as a
        // 16 by 16 JPEG. Its red value is the name's length times 20: for doc0.jpg that is 8 × 20
        // = 160.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(name.length() * 20, 90, 160));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Taps an "add" button, and in the album that opens, the picture with this name. */
    static void pick(Activity screen, int button, String name) {
        screen.findViewById(button).performClick();
        // The add button must start EasyPhotosActivity for a result, and the test takes that
        // request from the screen's shadow.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(EasyPhotosActivity.class.getName(), request.intent.getComponent().getClassName());
        EasyPhotosActivity album = Robolectric.buildActivity(EasyPhotosActivity.class, request.intent).setup().get();
        // The album's first content child is read as a ListView. The loop keeps the last position
        // whose item equals the file name.
        ListView list = (ListView) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) if (name.equals(list.getItemAtPosition(i))) position = i;
        list.performItemClick(null, position, position);
        assertTrue(album.isFinishing());
        // The album's result code and intent are delivered back to the screen as the answer to its
        // own request intent, as Android would deliver them on return.
        shadowOf(screen).receiveResult(request.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    @Test
    public void aMerchantFilingUploadsItsFivePhotosAndIsCommitted() throws IOException {
        HomeActivity home = meTab("13900000808");
        MyFilingInfomationActivity filing = filingScreen(home).get();
        // A blank filing can be committed, unlike one under review, which the next test finds
        // disabled.
        assertTrue(filing.findViewById(R.id.tvCommit).isEnabled());
        ((EditText) filing.findViewById(R.id.et_company_name)).setText("某某科技有限公司");
        ((EditText) filing.findViewById(R.id.et_legal_person_name)).setText("李四");
        ((EditText) filing.findViewById(R.id.et_agent_person_name)).setText("王五");
        ((EditText) filing.findViewById(R.id.et_express_person)).setText("王五");
        ((EditText) filing.findViewById(R.id.et_express_type)).setText("北京市海淀区某路1号");
        ((EditText) filing.findViewById(R.id.et_phone_num)).setText("13900000808");
        // Button order matches the filing's document order. Index 1, the business licence, is the
        // photo whose bytes are checked against the server below.
        int[] buttons = {R.id.tvPersonProve, R.id.tvAddLicense, R.id.tvAddAttorney, R.id.tvAddIdCard, R.id.tvAddCertificate};
        File[] photos = new File[buttons.length];
        // All five photos are written before any picking, so the album shows every one of them
        // each time it opens.
        for (int i = 0; i < buttons.length; i++) photos[i] = photo("doc" + i + ".jpg");
        for (int i = 0; i < buttons.length; i++) pick(filing, buttons[i], photos[i].getName());

        filing.findViewById(R.id.tvCommit).performClick();
        StandIn.await(filing::isFinishing);
        // The success toast appears only after the screen has finished.
        assertEquals("提交成功", StandIn.lastToast());
        JsonObject sent = api("GET", "tecordReview/getTecordReviewByLoginUser", null).getAsJsonObject("data");
        assertEquals("某某科技有限公司", sent.get("companyName").getAsString());
        String license = sent.get("businessLicenseUrl").getAsString();
        // Removing the server base from the licence URL leaves the path under which the server
        // stored the upload. Its bytes must equal the picked file's bytes.
        assertArrayEquals(java.nio.file.Files.readAllBytes(photos[1].toPath()),
                StandIn.server.uploaded(license.substring(StandIn.server.base().length())));
    }

    @Test
    public void aFilingUnderReviewIsLockedAndARefusedOneIsCheckedAgainBeforeItGoesBack() {
        HomeActivity home = meTab("13900000809");
        fileByApi();
        MyFilingInfomationActivity filing = filingScreen(home).get();
        // The filing sent through the API is shown as under review: the commit button is disabled
        // and the fields are filled from the server.
        StandIn.await(() -> "审核中".equals(text(filing.getWindow().getDecorView(), R.id.tvCommit)));
        assertFalse(filing.findViewById(R.id.tvCommit).isEnabled());
        assertEquals("某某科技有限公司", text(filing.getWindow().getDecorView(), R.id.et_company_name));
        // The screen is finished so that the next filingScreen call opens a new one, which reads
        // the refused state.
        filing.finish();

        StandIn.server.reviewFiling("13900000809", false, "营业执照不清晰", "");
        MyFilingInfomationActivity refused = filingScreen(home).get();
        // A refused filing relabels the button for resubmission, enables it and shows the failure
        // area.
        StandIn.await(() -> "重新提交".equals(text(refused.getWindow().getDecorView(), R.id.tvCommit)));
        assertTrue(refused.findViewById(R.id.tvCommit).isEnabled());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.proveFail).getVisibility());
        ((EditText) refused.findViewById(R.id.et_company_name)).setText("");
        refused.findViewById(R.id.tvCommit).performClick();
        // An empty company name is checked first and keeps the screen open with its toast.
        assertEquals("请输入企业名称", StandIn.lastToast());
        ((EditText) refused.findViewById(R.id.et_company_name)).setText("某某科技有限公司");
        refused.findViewById(R.id.tvCommit).performClick();
        assertEquals("请添加法人身份证明", StandIn.lastToast()); // the refused filing's photos are picked again
        assertFalse(refused.isFinishing());
    }

    // --- purchase records and invoices

    @Test
    public void anInvoiceHeaderIsAddedAndEditedAndAnInvoiceAskedForAPaidPurchase() {
        HomeActivity home = meTab("13900000804");
        long id = chainedEvidence("发票用证据");
        // A certificate order of type 0 is placed and then marked paid, so the purchase record
        // lists a paid order.
        api("POST", "payOrder/outCertificateOrder", "{\"evidenceIds\":[" + id + "],\"type\":0}");
        StandIn.server.markPaid(id);

        home.findViewById(R.id.fm_my_purchase_record).performClick();
        PayRecordActivity records = follow(home, PayRecordActivity.class);
        View order = row(records.getWindow().getDecorView(), R.id.apr_rcv, 0);
        assertEquals("订单状态:      已支付", text(order, R.id.ipr_order_status));
        // The invoice action on a paid order opens the header list. open keeps its controller so
        // the list can be resumed after each edit.
        order.findViewById(R.id.tv_receipt_action).performClick();
        ActivityController<ReceiptListActivity> headersScreen = open(records, ReceiptListActivity.class);
        ReceiptListActivity headers = headersScreen.get();

        // no header yet: the add row, a business header
        row(headers.getWindow().getDecorView(), R.id.srv, 1).performClick();
        ReceiptEditActivity add = follow(headers, ReceiptEditActivity.class);
        ((EditText) add.findViewById(R.id.et_business_name)).setText("某某科技有限公司");
        ((EditText) add.findViewById(R.id.et_duty_paragraph)).setText("91110000MA0000000X");
        add.findViewById(R.id.submit_receipt).performClick();
        StandIn.await(add::isFinishing);
        comeBack(headersScreen);
        StandIn.await(() -> rows(headers.getWindow().getDecorView(), R.id.srv) == 3);
        View header = row(headers.getWindow().getDecorView(), R.id.srv, 1);
        assertEquals("某某科技有限公司", text(header, R.id.tvName));

        // edited into a personal header
        header.findViewById(R.id.ivEdit).performClick();
        ReceiptEditActivity edit = follow(headers, ReceiptEditActivity.class);
        StandIn.await(() -> "某某科技有限公司".equals(((EditText) edit.findViewById(R.id.et_business_name)).getText().toString()));
        // Switching to the personal type and saving turns the same header personal. Its row then
        // shows the new name and hides tvReceiptNo.
        edit.findViewById(R.id.tv_personal_type).performClick();
        ((EditText) edit.findViewById(R.id.et_personal_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.et_personal_email)).setText("zhang@mail.example");
        edit.findViewById(R.id.submit_receipt).performClick();
        StandIn.await(edit::isFinishing);
        comeBack(headersScreen);
        StandIn.await(() -> "张三".equals(text(row(headers.getWindow().getDecorView(), R.id.srv, 1), R.id.tvName)));
        assertEquals(View.GONE, row(headers.getWindow().getDecorView(), R.id.srv, 1).findViewById(R.id.tvReceiptNo).getVisibility());

        // the header picked asks for the invoice; the records reload and show it under way
        row(headers.getWindow().getDecorView(), R.id.srv, 1).findViewById(R.id.parent_view).performClick();
        StandIn.await(headers::isFinishing);
        assertEquals("开票中", StandIn.lastToast());
        StandIn.await(() -> text(row(records.getWindow().getDecorView(), R.id.apr_rcv, 0), R.id.ipr_open_receipt_status).endsWith("开票中"));
        assertEquals(View.GONE, row(records.getWindow().getDecorView(), R.id.apr_rcv, 0).findViewById(R.id.tv_receipt_action).getVisibility());

        // my invoices lists the paid purchase
        records.findViewById(R.id.rl_receipt).performClick();
        MyReceiptActivity invoices = follow(records, MyReceiptActivity.class);
        // My invoices lists the same purchase, so its first title must match the first purchase
        // record's title.
        assertEquals(text(row(records.getWindow().getDecorView(), R.id.apr_rcv, 0), R.id.ipr_title_tv),
                text(row(invoices.getWindow().getDecorView(), R.id.apr_rcv, 0), R.id.ipr_title_tv));
    }

    @Test
    public void anUnpaidPurchaseGetsNoInvoiceAndADeletedHeaderLeavesTheList() {
        HomeActivity home = meTab("13900000805");
        long id = chainedEvidence("未支付的证据");
        // The order is placed but never marked paid.
        api("POST", "payOrder/outCertificateOrder", "{\"evidenceIds\":[" + id + "],\"type\":0}");

        home.findViewById(R.id.ll_my_receipt).performClick();
        MyReceiptActivity invoices = follow(home, MyReceiptActivity.class);
        // My invoices stays empty, since only paid purchases appear there.
        StandIn.await(() -> rows(invoices.getWindow().getDecorView(), R.id.apr_rcv) == 0);
        invoices.findViewById(R.id.rl_receipt).performClick();
        ActivityController<ReceiptListActivity> headersScreen = open(invoices, ReceiptListActivity.class);
        ReceiptListActivity headers = headersScreen.get();
        row(headers.getWindow().getDecorView(), R.id.srv, 1).performClick();
        ReceiptEditActivity add = follow(headers, ReceiptEditActivity.class);
        // Submitting an empty form is refused with a toast that asks for a header, and the edit
        // screen stays open.
        add.findViewById(R.id.submit_receipt).performClick();
        StandIn.await(() -> "请填写发票抬头".equals(StandIn.lastToast()));
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_business_name)).setText("某某科技有限公司");
        add.findViewById(R.id.submit_receipt).performClick();
        StandIn.await(add::isFinishing);
        comeBack(headersScreen);

        // asked for from the purchase records, the unpaid order is refused with the server's message
        home.findViewById(R.id.fm_my_purchase_record).performClick();
        PayRecordActivity records = follow(home, PayRecordActivity.class);
        View order = row(records.getWindow().getDecorView(), R.id.apr_rcv, 0);
        assertEquals("订单状态:      未支付", text(order, R.id.ipr_order_status));
        // The invoice action still opens the header list for an unpaid order. The refusal comes
        // only when a header is chosen, as the server's message, and the list stays open.
        order.findViewById(R.id.tv_receipt_action).performClick();
        ReceiptListActivity ask = follow(records, ReceiptListActivity.class);
        StandIn.await(() -> rows(ask.getWindow().getDecorView(), R.id.srv) == 3);
        row(ask.getWindow().getDecorView(), R.id.srv, 1).findViewById(R.id.parent_view).performClick();
        StandIn.await(() -> "订单未支付，不能开票".equals(StandIn.lastToast()));
        assertFalse(ask.isFinishing());

        // deleted, the header leaves the list
        StandIn.await(() -> rows(headers.getWindow().getDecorView(), R.id.srv) == 3);
        row(headers.getWindow().getDecorView(), R.id.srv, 1).findViewById(R.id.ivEdit).performClick();
        ReceiptEditActivity edit = follow(headers, ReceiptEditActivity.class);
        // The edit screen for an existing header shows a right-hand title action, which deletes
        // the header when tapped.
        assertEquals(View.VISIBLE, ((WhiteTitleView) edit.findViewById(R.id.titleBar)).rightTopTextView.getVisibility());
        ((WhiteTitleView) edit.findViewById(R.id.titleBar)).rightTopTextView.performClick();
        StandIn.await(edit::isFinishing);
        assertEquals("删除成功", StandIn.lastToast());
        comeBack(headersScreen);
        // Two rows remain after the delete, because the list is back to its empty form.
        StandIn.await(() -> rows(headers.getWindow().getDecorView(), R.id.srv) == 2); // the title and add rows alone
        assertFalse(StandIn.toasted("发票抬头不存在")); // the new header's form asked for no header
    }
}
