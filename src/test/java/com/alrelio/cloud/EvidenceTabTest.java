/*
 * Drives the Evidence tab, the evidence detail screen and the send-evidence screen with
 * Robolectric against StandIn, which the @Before method resets before every test. Each test logs
 * in with its own phone number and seeds evidence by calling StandIn's API through api(). It then
 * taps views, and builds by hand any activity whose Intent the tap recorded. The static helpers
 * build on one another: openEvidenceTab finds the tab fragment, list unwraps a SwipeRecyclerView
 * and idles, and row finds a laid-out child by its text; openDetail and openFile chain them.
 * Results that arrive later are polled with StandIn.await, while short ShadowLooper idles let
 * layout and popups settle.
 */
package com.alrelio.cloud;

import static com.alrelio.cloud.StandIn.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.cloud.ui.activity.BindEmailActivity;
import com.alrelio.cloud.ui.activity.BuyActivity;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;
import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.PhotoViewerActivity;
import com.alrelio.cloud.ui.activity.VideoPlayActivity;
import com.alrelio.cloud.ui.activity.RealNameVerificationActivity;
import com.alrelio.cloud.ui.activity.SendEvidenceActivity;
import com.alrelio.cloud.ui.view.IjkVideoView;
import com.alrelio.cloud.ui.view.SwipeRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import app.evidence.outlist.EvidenceTabFragment;

/** The Evidence tab (folders, lists, filters), an evidence's detail and its actions, and sending evidence. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class EvidenceTabTest {

    /** Each test is a new start: no one logged in (the prefs helper keeps its store across tests of one sandbox), and no
     *  screen of an earlier test still listening for events. */
    @Before
    public void newStart() {
        StandIn.freshInstall();
    }

    /** Asks the stand-in as the logged-in user's other device would, to have evidence to browse. */
    static JsonObject api(String path, String json) {
        // A non-null body selects POST and a null body selects GET, so calls such as getFolder and
        // finishFaceAuth pass null.
        JsonObject r = StandIn.api(json != null ? "POST" : "GET", path, json);
        // Any reply whose success flag is false fails the calling test, with the whole reply as
        // the message, so a seeding step cannot fail unnoticed.
        assertTrue(r.toString(), r.get("success").getAsBoolean());
        return r;
    }

    /** A small picture, as a camera would leave one. */
    static byte[] picture() {
        try {
            // Builds a blank 40 by 30 RGB image and encodes it as JPEG with javax.imageio into
            // memory. Callers upload these bytes with StandIn.put, and the gallery test compares
            // the saved certificate to them byte for byte.
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            // An in-memory stream gives no real source of IOException; wrapping it in
            // AssertionError keeps the checked exception away from callers.
            throw new AssertionError(e);
        }
    }

    /** A photo evidence of one picture, paid from the free uses or left unpaid; returns its id. */
    static long photoEvidence(String name, boolean free) {
        // The body is built by string concatenation, so name must not hold a quote or backslash.
        // isFree is sent as the string "true" or "false". The one file URL points at
        // /cos/image/p.jpg on StandIn's server, and the id is read from data.evidenceId of the
        // reply.
        return api("evidenceInfo/saveImagesEvidence", "{\"name\":\"" + name + "\",\"isFree\":\"" + free + "\",\"urls\":[{\"fileName\":\"p.jpg\","
                + "\"evidenceDetailUrl\":\"" + StandIn.server.base() + "/cos/image/p.jpg\",\"fileSize\":2048}]}")
                .getAsJsonObject("data").get("evidenceId").getAsLong();
    }

    /**
     * A web capture with type code WYCZ for one fixed URL, always sent with isFree false. It is
     * the third, non-photo item the filter test needs.
     */
    static long webEvidence(String name) {
        return api("evidenceInfo/saveAppWebsiteEvidence", "{\"name\":\"" + name + "\",\"evidenceTypeCode\":\"WYCZ\",\"isFree\":\"false\","
                + "\"websiteUrlList\":[\"https://shop.example/item/1\"]}").getAsJsonObject("data").get("evidenceId").getAsLong();
    }

    /** Makes the logged-in user verified, as the face check on the user's other device would. */
    static void verifiedElsewhere() {
        // Starts a face check for a fixed name and ID number. The transactionNo it returns is
        // needed by both later steps.
        JsonObject t = api("platformUser/fdd/applyFaceAuth", "{\"fullName\":\"张三\",\"idNumber\":\"11010519491231002X\"}").getAsJsonObject("data");
        // Builds the result page URL on StandIn's server with result=pass and this transaction
        // number.
        String pass = StandIn.server.base() + "/h5/verify/result?result=pass&transactionNo=" + t.get("transactionNo").getAsString();
        try (InputStream in = new URL(pass).openStream()) {
            // Only the request matters: the body is read to the end and thrown away, so the
            // response is fully served before the next call.
            in.transferTo(new ByteArrayOutputStream());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // finishFaceAuth goes out as a GET, because the body is null, and runs only after the pass
        // page has been fetched for the same transaction.
        api("platformUser/fdd/finishFaceAuth?transactionNo=" + t.get("transactionNo").getAsString(), null);
    }

    /**
     * Selects tab index 1 and idles the main looper for one second, so the fragment transaction
     * and its first loads run. It then returns the first EvidenceTabFragment among the activity's
     * fragments, and fails when there is none.
     */
    static EvidenceTabFragment openEvidenceTab(HomeActivity home) {
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Only the activity's top-level fragments are searched, not child fragments.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof EvidenceTabFragment) {
                return (EvidenceTabFragment) f;
            }
        }
        throw new AssertionError("no evidence tab");
    }

    static RecyclerView list(Fragment fragment, int id) {
        // Expects the view with this id to be a SwipeRecyclerView in an already created fragment
        // view; otherwise the cast or requireView throws.
        RecyclerView rv = ((SwipeRecyclerView) fragment.requireView().findViewById(id)).getRecyclerView();
        // The 100 ms idle lets pending adapter updates and layout run before callers read child
        // views.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return rv;
    }

    /** The row of a laid-out list whose view textId shows text. */
    static View row(RecyclerView rv, int textId, String text) {
        // Idles first so rows bound since the last call are laid out. Only attached children are
        // searched, so a row scrolled out of view is missed even when the adapter holds it.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text.equals(text(rv.getChildAt(i), textId))) {
                return rv.getChildAt(i);
            }
        }
        // On a miss, the failure lists each visible row's text, the visible and total counts, the
        // list's size and whether it is shown. This tells an empty result apart from a list that
        // was never laid out.
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            seen.append(text(rv.getChildAt(i), textId)).append(';');
        }
        throw new AssertionError("no row " + text + " in " + rv.getChildCount() + "/" + rv.getAdapter().getItemCount() + " " + seen + " " + rv.getWidth() + "x" + rv.getHeight() + " shown " + rv.isShown());
    }

    /**
     * Sixteen unpaid photos are saved, and the tab shows one folder whose view button opens its
     * list. The assertions expect the first load to stop at 15 of the 16 items. Scrolling to
     * position 14, the last loaded row, must then fetch the 16th.
     */
    @Test
    public void theTabListsTheFoldersAndAFoldersEvidencePageByPage() {
        HomeActivity home = AppStartTest.startHome();
        LogInTest.logIn(home, "13900000501");
        for (int i = 1; i <= 16; i++) {
            photoEvidence("照片" + i, false);
        }
        EvidenceTabFragment tab = openEvidenceTab(home);
        RecyclerView folders = list(tab.getFileListFragment(), R.id.fef_rcv);
        // Waits until exactly one folder is listed, and the next assertions read its title.
        StandIn.await(() -> folders.getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // getChildAt(0) needs the row laid out, which is why one more idle follows the count
        // reaching one.
        View folder = folders.getChildAt(0);
        assertEquals("默认文件夹", text(folder, R.id.ief_title_tv));
        folder.findViewById(R.id.ief_view_tv).performClick();

        RecyclerView evidence = list(tab.getEffectFragment(), R.id.fel_rcv);
        StandIn.await(() -> evidence.getAdapter().getItemCount() == 15);
        evidence.scrollToPosition(14);
        StandIn.await(() -> evidence.getAdapter().getItemCount() == 16);
    }

    /**
     * One photo is saved and the default folder is listed before any folder is created.
     */
    @Test
    public void foldersAreCreatedAndRenamedAndALongPressMovesEvidenceIntoOne() {
        HomeActivity home = AppStartTest.startHome();
        LogInTest.logIn(home, "13900000502");
        photoEvidence("合同照片", false);
        EvidenceTabFragment tab = openEvidenceTab(home);
        RecyclerView folders = list(tab.getFileListFragment(), R.id.fef_rcv);
        StandIn.await(() -> folders.getAdapter().getItemCount() == 1);

        // The create button lives in the tab's own view, not in the folder fragment.
        tab.requireView().findViewById(R.id.fef_create_folder_tv).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        // Confirming with the name left empty must neither close the dialog nor create a folder,
        // so both the dialog and the server's folder count are checked.
        create.findViewById(R.id.dcf_confirm_tv).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(create.isShowing());
        assertEquals(1, api("evidenceFolder/getFolder", null).getAsJsonArray("data").size());
        ((EditText) create.findViewById(R.id.dcf_et)).setText("案件一");
        create.findViewById(R.id.dcf_confirm_tv).performClick();
        // With a name typed in, the list grows to two and the dialog closes; both conditions are
        // awaited together.
        StandIn.await(() -> folders.getAdapter().getItemCount() == 2 && !create.isShowing());

        // Tapping a folder's title, not its view button, opens the same dialog filled with the
        // current name, this time for renaming.
        row(folders, R.id.ief_title_tv, "案件一").findViewById(R.id.ief_title_tv).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText name = edit.findViewById(R.id.dcf_et);
        assertEquals("案件一", name.getText().toString());
        name.setText("案件一（已结）");
        edit.findViewById(R.id.dcf_confirm_tv).performClick();
        // row throws AssertionError on a miss, so the error is caught and turned into false,
        // letting await poll until the renamed row appears.
        StandIn.await(() -> { try { return row(folders, R.id.ief_title_tv, "案件一（已结）") != null; } catch (AssertionError e) { return false; } });

        row(folders, R.id.ief_title_tv, "默认文件夹").findViewById(R.id.ief_view_tv).performClick();
        RecyclerView evidence = list(tab.getEffectFragment(), R.id.fel_rcv);
        StandIn.await(() -> evidence.getAdapter().getItemCount() == 1);
        // A long press on a row's root opens the folder chooser, which lists both folders. Picking
        // the renamed one and confirming moves the photo, so the default folder's list empties and
        // the chooser closes.
        row(evidence, R.id.mbri_title_tv, "合同照片").findViewById(R.id.mbri_root).performLongClick();
        Dialog selector = ShadowDialog.getLatestDialog();
        RecyclerView choices = selector.findViewById(R.id.dsf_rcv);
        StandIn.await(() -> choices.getAdapter().getItemCount() == 2);
        row(choices, R.id.if_title_tv, "案件一（已结）").performClick();
        selector.findViewById(R.id.dsf_confirm).performClick();
        StandIn.await(() -> evidence.getAdapter().getItemCount() == 0 && !selector.isShowing());

        // Back returns to the folder list. The renamed folder's tip must then start with 共1条,
        // counting the photo just moved into it.
        tab.requireView().findViewById(R.id.fe_back_iv).performClick();
        StandIn.await(() -> text(row(folders, R.id.ief_title_tv, "案件一（已结）"), R.id.ief_tips_tv).startsWith("共1条"));
    }

    /**
     * Nothing in the app starts FolderEvidenceActivity: its one starter, the message list's type-2 branch, is excluded
     * just above it. Opened as that starter would open it, it lists the folder's evidence.
     */
    @Test
    public void theFolderScreenListsThatFoldersEvidence() {
        HomeActivity home = AppStartTest.startHome();
        LogInTest.logIn(home, "13900000511");
        photoEvidence("收据照片", false);
        // Takes the id of the first folder the server lists, read as an int because the screen
        // expects an int extra.
        int folderId = api("evidenceFolder/getFolder", null).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        Intent intent = new Intent(home, com.alrelio.cloud.ui.activity.FolderEvidenceActivity.class).putExtra("key_folder_id", folderId);
        ActivityController<com.alrelio.cloud.ui.activity.FolderEvidenceActivity> screen =
                Robolectric.buildActivity(com.alrelio.cloud.ui.activity.FolderEvidenceActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        RecyclerView evidence = ((SwipeRecyclerView) screen.get().findViewById(R.id.fel_rcv)).getRecyclerView();
        StandIn.await(() -> evidence.getAdapter().getItemCount() == 1);
        row(evidence, R.id.mbri_title_tv, "收据照片");

        // turned, the screen keeps the one list that it restores
        screen.recreate();
        // The count covers every fragment in the support manager, so any second fragment of any
        // kind added on recreation fails the check.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
    }

    /** From the Evidence tab: the default folder, the evidence's row, its button, then the screen that opens. */
    static EvidenceDetailActivity openDetail(HomeActivity home, String name) {
        // Expects at least one folder and at least one evidence row. The row is found by title,
        // and its mbri_save_tv button is tapped, the same button the list test checks for paying
        // or viewing.
        EvidenceTabFragment tab = openEvidenceTab(home);
        RecyclerView folders = list(tab.getFileListFragment(), R.id.fef_rcv);
        StandIn.await(() -> folders.getAdapter().getItemCount() > 0);
        row(folders, R.id.ief_title_tv, "默认文件夹").findViewById(R.id.ief_view_tv).performClick();
        RecyclerView evidence = list(tab.getEffectFragment(), R.id.fel_rcv);
        StandIn.await(() -> evidence.getAdapter().getItemCount() > 0);
        row(evidence, R.id.mbri_title_tv, name).findViewById(R.id.mbri_save_tv).performClick();
        // The tap only records the Intent on the home shadow. It is checked, then built and set up
        // by hand, so the returned detail has already run through resume.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(EvidenceDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EvidenceDetailActivity.class, intent).setup().get();
    }

    /** From the Messages tab: the submit message that names this evidence, then the detail it opens. */
    static EvidenceDetailActivity openDetailFromMessages(HomeActivity home, String name) {
        // Tab index 2 holds the message list; the one-second idle lets it attach and start
        // loading.
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment messages = null;
        // If several MessageListFragments are present, the last one in the manager is kept.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.evidence.outlist.MessageListFragment) {
                messages = f;
            }
        }
        RecyclerView rv = ((SwipeRecyclerView) messages.requireView().findViewById(R.id.fm_rcv)).getRecyclerView();
        // The adapter may not be set before the first load, so the wait checks it for null before
        // counting items.
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Takes the first visible row whose tip text contains the evidence name and taps its
            // view button.
            if (text(rv.getChildAt(i), R.id.iml_tips_tv).contains(name)) {
                rv.getChildAt(i).findViewById(R.id.iml_view_tv).performClick();
                Intent intent = shadowOf(home).getNextStartedActivity();
                assertEquals(EvidenceDetailActivity.class.getName(), intent.getComponent().getClassName());
                return Robolectric.buildActivity(EvidenceDetailActivity.class, intent).setup().get();
            }
        }
        throw new AssertionError("no message about " + name);
    }

    static String clipboard() {
        // Reads the first item of the primary clip as text, so a clip must already exist. The copy
        // buttons of the detail are checked through this.
        ClipboardManager c = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return c.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Taps a day of the calendar's month grid, six weeks from the Sunday on or before the 1st. */
    static void tapDay(View calendar, java.util.Calendar day) {
        // The month grid is the calendar's first child, and touch events go to it directly.
        View month = ((android.view.ViewGroup) calendar).getChildAt(0);
        java.util.Calendar first = (java.util.Calendar) day.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // i counts cells from the grid's first cell. DAY_OF_WEEK is 1 for Sunday, so a month
        // starting on a Wednesday (4) puts day 10 at 3 + 9 = 12.
        int i = first.get(java.util.Calendar.DAY_OF_WEEK) - 1 + day.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        // Column i % 7 and row i / 7 give a cell centre in a grid of 7 columns and 6 rows. For i =
        // 12 that is column 5, row 1, so x is 5.5/7 of the width and y is 1.5/6 of the height.
        float x = (i % 7 + 0.5f) * month.getWidth() / 7, y = (i / 7 + 0.5f) * month.getHeight() / 6;
        // A down and an up at the same point, both with time 0 and no meta state, make one tap on
        // the grid.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    static PopupWindow latestPopup() {
        // The 100 ms idle lets a popup opened by the last click be shown. The result is the most
        // recent PopupWindow, which may already be dismissed.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A tap outside the drop-down closes it; its exit runs over the next frames. */
    static void closePopup() {
        latestPopup().dismiss();
        // The one-second idle runs the dismiss work; the awaits that follow look for the list to
        // change only after it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static View popup() {
        // Each call idles again, so it also picks up a popup opened since the previous call.
        return latestPopup().getContentView();
    }

    @Test
    public void theListFiltersByTypeStateAndDateRange() {
        HomeActivity home = AppStartTest.startHome();
        LogInTest.logIn(home, "13900000503");
        // Three items in the default folder: an unpaid photo, a photo paid from the free uses, and
        // an unpaid web capture.
        photoEvidence("照片未付", false);
        photoEvidence("照片已付", true);
        webEvidence("网页取证一");
        EvidenceTabFragment tab = openEvidenceTab(home);
        RecyclerView folders = list(tab.getFileListFragment(), R.id.fef_rcv);
        StandIn.await(() -> folders.getAdapter().getItemCount() == 1);
        row(folders, R.id.ief_title_tv, "默认文件夹").findViewById(R.id.ief_view_tv).performClick();
        Fragment folder = tab.getEffectFragment();
        RecyclerView evidence = list(folder, R.id.fel_rcv);
        StandIn.await(() -> evidence.getAdapter().getItemCount() == 3);

        // The class drop-down: the web option leaves only the web capture and relabels the header,
        // and the all option brings back three.
        folder.requireView().findViewById(R.id.fel_all_class_item).performClick();
        popup().findViewById(R.id.vse_web2_tv).performClick();
        StandIn.await(() -> evidence.getAdapter().getItemCount() == 1);
        row(evidence, R.id.mbri_title_tv, "网页取证一");
        assertEquals("网页取证", text(folder.requireView(), R.id.fel_all_class_tv));
        folder.requireView().findViewById(R.id.fel_all_class_item).performClick();
        popup().findViewById(R.id.vse_all_tv).performClick();
        StandIn.await(() -> evidence.getAdapter().getItemCount() == 3);

        folder.requireView().findViewById(R.id.fel_by_state_item).performClick();
        // The state option is found by its tag "1". It leaves only the paid photo, and the state
        // header shows 已支付.
        popup().findViewWithTag("1").performClick();
        StandIn.await(() -> evidence.getAdapter().getItemCount() == 1);
        row(evidence, R.id.mbri_title_tv, "照片已付");
        assertEquals("已支付", text(folder.requireView(), R.id.fel_by_state_item));
        folder.requireView().findViewById(R.id.fel_by_state_item).performClick();
        popup().findViewById(R.id.vss_all_state_tv1).performClick();
        StandIn.await(() -> evidence.getAdapter().getItemCount() == 3);

        // today and yesterday come from the device clock, so which date branch runs depends on
        // when the test runs.
        java.util.Calendar today = java.util.Calendar.getInstance(), yesterday = (java.util.Calendar) today.clone();
        yesterday.add(java.util.Calendar.DATE, -1);
        // The label is month/day without padding, with one added because Calendar counts months
        // from zero: month index 2 and day 5 give 3/5.
        String label = (today.get(java.util.Calendar.MONTH) + 1) + "/" + today.get(java.util.Calendar.DAY_OF_MONTH);
        // tapDay places a day by the month of the Calendar it is given, and the grid is taken to
        // show today's month, so the yesterday case runs only when both fall in one month.
        if (yesterday.get(java.util.Calendar.MONTH) == today.get(java.util.Calendar.MONTH)) {
            folder.requireView().findViewById(R.id.fel_by_time_item).performClick();
            View calendar = popup().findViewById(R.id.calendarView);
            // Two taps on the same day select a one-day range. Everything was created during this
            // test, so yesterday's range empties the list.
            tapDay(calendar, yesterday);
            tapDay(calendar, yesterday);
            closePopup();
            StandIn.await(() -> evidence.getAdapter().getItemCount() == 0);
        }
        folder.requireView().findViewById(R.id.fel_by_time_item).performClick();
        View calendar = popup().findViewById(R.id.calendarView);
        // tapDay assumes the grid geometry of CustomRangeMonthView, so that type is checked before
        // taps on today.
        assertTrue(((android.view.ViewGroup) calendar).getChildAt(0) instanceof com.alrelio.cloud.ui.view.CustomRangeMonthView);
        tapDay(calendar, today);
        // After the first tap the left date field already shows today's label; the second tap
        // completes the range.
        assertEquals(label, text(popup(), R.id.mTextLeftDate));
        tapDay(calendar, today);
        closePopup();
        StandIn.await(() -> evidence.getAdapter().getItemCount() == 3);
        // The time header joins the start and end with " - ", and both are today here.
        assertEquals(label + " - " + label, text(folder.requireView(), R.id.fel_by_time_tv));
    }

    @Test
    public void theListButtonPaysPutsOnChainOrOpensTheDetailByState() {
        HomeActivity home = AppStartTest.startHome();
        LogInTest.logIn(home, "13900000504");
        long unpaid = photoEvidence("待付照片", false);
        long paid = photoEvidence("已付照片", true);
        EvidenceTabFragment tab = openEvidenceTab(home);
        // un_effect_tv switches to the pending list, where both new photos appear.
        tab.requireView().findViewById(R.id.un_effect_tv).performClick();
        RecyclerView pending = list(tab.getUneffectFragment(), R.id.fel_rcv);
        StandIn.await(() -> pending.getAdapter().getItemCount() == 2);

        // The unpaid photo's button reads 去支付, and its tap starts BuyActivity carrying the id
        // under key_evidence_Id.
        View pay = row(pending, R.id.mbri_title_tv, "待付照片").findViewById(R.id.mbri_save_tv);
        assertEquals("去支付", ((TextView) pay).getText().toString());
        pay.performClick();
        // peek polls without using up the Intent, so the get that follows still returns it.
        StandIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent buy = shadowOf(home).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(unpaid, buy.getLongExtra("key_evidence_Id", 0));
        BuyActivity buyActivity = Robolectric.buildActivity(BuyActivity.class, buy).setup().get();
        // The buy button is awaited until enabled before the tap. The tap must end in the expected
        // toast, and the server still reports status 0 for the photo.
        StandIn.await(() -> buyActivity.findViewById(R.id.tvBuy).isEnabled());
        buyActivity.findViewById(R.id.tvBuy).performClick();
        StandIn.await(() -> "未安装微信".equals(StandIn.lastToast()));
        assertEquals(0, api("notarizationApply/getEvidenceInfo/" + unpaid, null).getAsJsonObject("data")
                .getAsJsonObject("evidenceInfo").get("status").getAsInt());

        row(pending, R.id.mbri_title_tv, "已付照片").findViewById(R.id.mbri_save_tv).performClick();
        // For the paid photo the button first shows a dialog asking for the face check. Its OK
        // starts RealNameVerificationActivity for the same evidence id.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("请先完成人脸认证", text(prompt.getWindow().getDecorView(), R.id.textViewMessage));
        prompt.findViewById(R.id.textViewOk).performClick();
        Intent verify = shadowOf(home).getNextStartedActivity();
        assertEquals(RealNameVerificationActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(paid, verify.getLongExtra("key_evidence_Id", 0));

        // the face check, then the list puts the evidence on chain and offers a folder for it
        RealNameVerificationActivity realName = Robolectric.buildActivity(RealNameVerificationActivity.class, verify).setup().get();
        ((EditText) realName.findViewById(R.id.editName)).setText("李四");
        ((EditText) realName.findViewById(R.id.editId)).setText("110101199003074514");
        realName.findViewById(R.id.tvNext).performClick();
        // Next first asks for the camera permission, so a permission request is the next started
        // activity.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(realName).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The grant is set on the shadow, and the result is delivered by hand with request code
        // 407 and result 0, which is PackageManager.PERMISSION_GRANTED.
        realName.onRequestPermissionsResult(407, new String[]{android.Manifest.permission.CAMERA}, new int[]{0});
        RealNameAndWeChatTest.faceCheck(realName, "开始刷脸");
        // Waits for the dialog holding the folder chooser list that follows the face check.
        StandIn.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dsf_rcv) != null);
        // the reload that the verification starts races the one after the chain, and may answer last: pulled down, the
        // list shows what the server holds
        ((SwipeRecyclerView) tab.getUneffectFragment().requireView().findViewById(R.id.fel_rcv)).loadListener.onRefresh();
        // After the refresh only the unpaid photo stays pending, and the server reports status 4
        // for the paid one.
        StandIn.await(() -> pending.getAdapter().getItemCount() == 1);
        assertEquals(4, api("notarizationApply/getEvidenceInfo/" + paid, null).getAsJsonObject("data")
                .getAsJsonObject("evidenceInfo").get("status").getAsInt());
        // The chooser is closed without picking a folder.
        ShadowDialog.getLatestDialog().dismiss();

        // effect_tv switches back to the folders. The default folder's list holds both photos, and
        // the paid one's button now reads 查看 and opens the detail for its id.
        tab.requireView().findViewById(R.id.effect_tv).performClick();
        RecyclerView folders = list(tab.getFileListFragment(), R.id.fef_rcv);
        StandIn.await(() -> folders.getAdapter().getItemCount() == 1);
        row(folders, R.id.ief_title_tv, "默认文件夹").findViewById(R.id.ief_view_tv).performClick();
        RecyclerView evidence = list(tab.getEffectFragment(), R.id.fel_rcv);
        StandIn.await(() -> evidence.getAdapter().getItemCount() == 2);
        View check = row(evidence, R.id.mbri_title_tv, "已付照片").findViewById(R.id.mbri_save_tv);
        assertEquals("查看", ((TextView) check).getText().toString());
        check.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(EvidenceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(paid, detail.getLongExtra("key_evidence_Id", 0));
    }

    @Test
    public void theDetailShowsAnEvidenceOnChainAndCopiesItsChainIdAndHash() {
        HomeActivity home = AppStartTest.startHome();
        LogInTest.logIn(home, "13900000506");
        // Verification comes first, then the paid photo goes on chain through the API. The
        // report's evId, evHash and reportUrl are the values the detail must show and copy.
        verifiedElsewhere();
        long id = photoEvidence("现场照片", true);
        api("evidenceFolder/upChain/" + id, null);
        JsonObject report = api("notarizationApply/getEvidenceInfo/" + id, null).getAsJsonObject("data").getAsJsonObject("cleanlinessReport");

        EvidenceDetailActivity detail = openDetail(home, "现场照片");
        View root = detail.getWindow().getDecorView();
        // The detail fills its texts from its own request, so the chain id is awaited. The hash
        // line is asserted right after, without another wait.
        StandIn.await(() -> text(root, R.id.aed_chain_id_tv).equals("区块链ID：" + report.get("evId").getAsString()));
        assertEquals("证据文件的HASH值：" + report.get("evHash").getAsString(), text(root, R.id.aed_hash_code_tv));
        assertTrue(text(root, R.id.aed_name_tv1).endsWith("现场照片"));
        // One picture in the evidence gives one page in the preview pager.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.aed_preview_view_pager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.aed_clean_report_item).getVisibility());

        // Each copy button puts the raw value, without its label prefix, on the clipboard and
        // shows the 已复制 toast. The download button copies the report URL.
        detail.findViewById(R.id.aed_chain_id_copy_tv).performClick();
        assertEquals(report.get("evId").getAsString(), clipboard());
        assertEquals("已复制", StandIn.lastToast());
        detail.findViewById(R.id.aed_hash_code_copy_tv).performClick();
        assertEquals(report.get("evHash").getAsString(), clipboard());
        detail.findViewById(R.id.tvDownload1).performClick();
        assertEquals(report.get("reportUrl").getAsString(), clipboard());
    }

    @Test
    public void theDetailOpensAPhotoInTheViewerAndAVideoInThePlayer() {
        HomeActivity home = AppStartTest.startHome();
        LogInTest.logIn(home, "13900000507");
        verifiedElsewhere();
        // StandIn.put stores the JPEG at the path the photo evidence names and returns its full
        // URL, which the viewer Intent must carry as data.
        String photo = StandIn.put("/cos/image/p.jpg", picture());
        api("evidenceFolder/upChain/" + photoEvidence("现场照片", true), null);
        // A screen recording is saved without a file. Its file, 1024 zero bytes at
        // /cos/video/v.mp4, is attached in a separate call before it goes on chain.
        long recording = api("evidenceInfo/savePhoneScreenRecording", "{\"name\":\"录屏一\",\"isFree\":\"true\",\"duration\":30}")
                .getAsJsonObject("data").get("evidenceId").getAsLong();
        String video = StandIn.put("/cos/video/v.mp4", new byte[1024]);
        api("evidenceDetail/saveEvidenceDetail", "{\"evidenceId\":" + recording + ",\"url\":\"" + video + "\",\"fileName\":\"v.mp4\",\"fileSize\":1024}");
        api("evidenceFolder/upChain/" + recording, null);

        Intent open = openFile(home, "现场照片");
        assertEquals(PhotoViewerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(photo, open.getDataString());
        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, open).setup().get();
        // The picture may land in either image view, so the wait accepts a drawable on either one.
        StandIn.await(() -> ((ImageView) viewer.findViewById(R.id.ivImage2)).getDrawable() != null
                || ((ImageView) viewer.findViewById(R.id.ivImage)).getDrawable() != null);

        Intent play = openFile(home, "录屏一");
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video, play.getStringExtra("extra_data"));
        // The media info must be registered for this data source before the player prepares it. 65
        // 000 ms is the duration, with no preparation delay, and the total time should show it as
        // 1:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        IjkVideoView videoView = player.findViewById(R.id.am_ijk_videoview);
        // Robolectric creates no real surface, so the fake holder reports a 640 by 360 surface by
        // hand before the total time and playback are awaited.
        shadowOf(videoView.surfaceView).getFakeSurfaceHolder().emitSurfaceChanged(0, 640, 360);
        StandIn.await(() -> "1:05".equals(text(videoView, R.id.total_tv)));
        assertTrue(videoView.mediaPlayer.isPlaying());
        // A tap on the play button while the video is playing pauses it.
        player.findViewById(R.id.am_play_btn).performClick();
        assertFalse(videoView.mediaPlayer.isPlaying());
    }

    /** Opens the detail of this evidence and taps its first file. */
    static Intent openFile(HomeActivity home, String name) {
        // Returns the Intent the detail started after the tap on the first page, or null if the
        // tap started nothing.
        EvidenceDetailActivity detail = openDetail(home, name);
        ViewPager pages = detail.findViewById(R.id.aed_preview_view_pager);
        // The adapter creates page views only after layout, so the wait needs both an adapter and
        // at least one child.
        StandIn.await(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void aVideoPutOnChainBeforeItsFileArrivedOpensItsDetail() {
        HomeActivity home = AppStartTest.startHome();
        LogInTest.logIn(home, "13900000512");
        verifiedElsewhere();
        // A single-video evidence with no file attached goes on chain.
        api("evidenceFolder/upChain/" + api("evidenceInfo/saveSingleVideoEvidence", "{\"name\":\"未到的视频\",\"isFree\":\"true\"}")
                .getAsJsonObject("data").get("evidenceId").getAsLong(), null);
        // The whole opening and both checks run inside StandIn.withoutCrash.
        StandIn.withoutCrash(() -> {
            EvidenceDetailActivity detail = openDetail(home, "未到的视频");
            StandIn.await(() -> detail.findViewById(R.id.aed_licenses_img_container).getVisibility() == View.VISIBLE);
            // StandIn.settle runs before the bottom button is checked, so the check sees the
            // screen after that work.
            StandIn.settle();
            assertEquals(View.VISIBLE, detail.findViewById(R.id.aed_bottom_btn).getVisibility());
        });
    }

    @Test
    public void theDetailOpensTheServersCaptureOfAWebPageAsAPictureAndOfAWebRecordingAsAVideo() {
        HomeActivity home = AppStartTest.startHome();
        LogInTest.logIn(home, "13900000511");
        verifiedElsewhere();
        // The two web codes go through the same save and chain calls; only the type code and the
        // name built from it differ.
        for (String code : new String[]{"WYCZ", "WYLP"}) {
            api("evidenceFolder/upChain/" + api("evidenceInfo/saveAppWebsiteEvidence", "{\"name\":\"网页" + code + "\",\"evidenceTypeCode\":\""
                    + code + "\",\"isFree\":\"true\",\"websiteUrlList\":[\"https://shop.example/item/1\"]}")
                    .getAsJsonObject("data").get("evidenceId").getAsLong(), null);
        }

        // No picture is uploaded for the WYCZ capture, yet the viewer must still receive an image
        // to show.
        Intent open = openFile(home, "网页WYCZ");
        assertEquals(PhotoViewerActivity.class.getName(), open.getComponent().getClassName());
        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, open).setup().get();
        StandIn.await(() -> ((ImageView) viewer.findViewById(R.id.ivImage2)).getDrawable() != null
                || ((ImageView) viewer.findViewById(R.id.ivImage)).getDrawable() != null);
        Intent play = openFile(home, "网页WYLP");
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The video URL's path is looked up among the files the server stored. Bytes 4 to 7 of an
        // MP4 file read ftyp, the first box type of ISO base media files.
        byte[] video = StandIn.server.uploaded(java.net.URI.create(play.getStringExtra("extra_data")).getPath());
        assertEquals("ftyp", new String(video, 4, 4, java.nio.charset.StandardCharsets.US_ASCII));
    }

    @Test
    public void theDetailsButtonPaysPutsOnChainOrOrdersACertificateByState() {
        HomeActivity home = AppStartTest.startHome();
        LogInTest.logIn(home, "13900000508");
        long unpaid = photoEvidence("待付照片", false);
        long paid = photoEvidence("已付照片", true);
        // A fresh HomeActivity is started after seeding, and the messages are read from it.
        home = AppStartTest.startHome();

        // unpaid: the pay screen for this photo evidence, and the detail closes
        EvidenceDetailActivity detail = openDetailFromMessages(home, "待付照片");
        StandIn.await(() -> text(detail.getWindow().getDecorView(), R.id.aed_name_tv1).endsWith("待付照片"));
        // The unpaid detail's button starts BuyActivity with type PZCZ and the evidence id, and
        // the detail finishes.
        detail.findViewById(R.id.aed_bottom_btn).performClick();
        StandIn.await(detail::isFinishing);
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("PZCZ", buy.getStringExtra("key_evidence_type"));
        assertEquals(unpaid, buy.getLongExtra("key_evidence_Id", 0));

        // paid, by an unverified user: the server's refusal
        EvidenceDetailActivity detail2 = openDetailFromMessages(home, "已付照片");
        // The paid photo's button reads 立即上链. Before verification the tap ends in the server's
        // refusal toast.
        StandIn.await(() -> "立即上链".equals(text(detail2.getWindow().getDecorView(), R.id.aed_bottom_btn)));
        detail2.findViewById(R.id.aed_bottom_btn).performClick();
        StandIn.await(() -> "请先完成实名认证".equals(StandIn.lastToast()));

        // paid, verified: on chain, then the button orders a certificate, which goes to the pay screen
        verifiedElsewhere();
        detail2.findViewById(R.id.aed_bottom_btn).performClick();
        // After verification the same tap puts it on chain: the chain id text grows past its
        // placeholder 区块链ID：暂无, and the server reports status 4.
        StandIn.await(() -> text(detail2.getWindow().getDecorView(), R.id.aed_chain_id_tv).length() > "区块链ID：暂无".length());
        assertEquals(4, api("notarizationApply/getEvidenceInfo/" + paid, null).getAsJsonObject("data")
                .getAsJsonObject("evidenceInfo").get("status").getAsInt());
        // A further tap on the evidence now on chain starts BuyActivity for the same id, and the
        // detail finishes.
        detail2.findViewById(R.id.aed_bottom_btn).performClick();
        StandIn.await(detail2::isFinishing);
        Intent certificate = shadowOf(detail2).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), certificate.getComponent().getClassName());
        assertEquals(paid, certificate.getLongExtra("key_evidence_Id", 0));
    }

    @Test
    public void aCertificateImageOfTheDetailIsSavedToTheGallery() throws Exception {
        HomeActivity home = AppStartTest.startHome();
        LogInTest.logIn(home, "13900000509");
        verifiedElsewhere();
        // The screenshot is stored first, and its URL goes in as urlGzhBody of the one article.
        // The saved file must later equal these bytes.
        String shot = StandIn.put("/cos/image/article.jpg", picture());
        long id = api("evidenceInfo/officialAccountEvidence", "{\"name\":\"公众号文章\",\"evidenceTypeCode\":\"GZHCZ\",\"isFree\":\"true\","
                + "\"gzhUrlVos\":[{\"webUrl\":\"https://mp.weixin.qq.com/s/a1\",\"urlGzhBody\":\"" + shot + "\"}]}")
                .getAsJsonObject("data").get("evidenceId").getAsLong();
        api("evidenceFolder/upChain/" + id, null);

        EvidenceDetailActivity detail = openDetail(home, "公众号文章");
        // aed_license_2 shows once the detail has loaded. Tapping its image opens the preview
        // area, whose save button writes the picture.
        StandIn.await(() -> detail.findViewById(R.id.aed_license_2).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.aed_license_img_2).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.aed_img_preview_area).getVisibility());
        // Storage permission is granted on the shadow before saving, so no permission request
        // interrupts the save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.tvSave).performClick();
        StandIn.await(() -> "证书已保存到相册".equals(StandIn.lastToast()));
        // Saved files are found in the public DCIM folder by the prefix evidence-<id>-. Exactly
        // one must exist, and it must match the stored picture byte for byte.
        java.io.File[] saved = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM)
                .listFiles((dir, name) -> name.startsWith("evidence-" + id + "-"));
        assertEquals(1, saved.length);
        assertArrayEquals(StandIn.server.uploaded("/cos/image/article.jpg"), java.nio.file.Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void anIssuedEvidenceIsSentByEmailAfterBindingOneAndBySms() {
        HomeActivity home = AppStartTest.startHome();
        String phone = "13900000510", email = "e0510@example.com";
        LogInTest.logIn(home, phone);
        verifiedElsewhere();
        long id = photoEvidence("已出证照片", true);
        api("evidenceFolder/upChain/" + id, null);
        // A certificate order for this evidence is placed and marked paid on the server, after
        // which the detail's button reads 发送证据.
        api("payOrder/outCertificateOrder", "{\"evidenceIds\":[" + id + "],\"type\":1}");
        StandIn.server.markPaid(id);

        EvidenceDetailActivity detail = openDetail(home, "已出证照片");
        StandIn.await(() -> "发送证据".equals(text(detail.getWindow().getDecorView(), R.id.aed_bottom_btn)));
        detail.findViewById(R.id.aed_bottom_btn).performClick();
        StandIn.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SendEvidenceActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SendEvidenceActivity> controller = Robolectric.buildActivity(SendEvidenceActivity.class, intent).setup();
        SendEvidenceActivity send = controller.get();
        // Idles so the send screen's own first loads run before any tap.
        ShadowLooper.idleMainLooper();

        // nothing chosen: nothing to send to
        send.findViewById(R.id.ase_bottom_btn).performClick();
        assertEquals("请输入地址", StandIn.lastToast());

        // e-mail without one bound: binding it first
        send.findViewById(R.id.ase_email_checkbox).performClick();
        // Without a bound e-mail, ticking the e-mail box starts BindEmailActivity.
        Intent bindIntent = shadowOf(send).getNextStartedActivity();
        assertEquals(BindEmailActivity.class.getName(), bindIntent.getComponent().getClassName());
        BindEmailActivity bind = Robolectric.buildActivity(BindEmailActivity.class, bindIntent).setup().get();
        ((EditText) bind.findViewById(R.id.abe_item2).findViewById(R.id.ei_content_tv)).setText(email);
        bind.findViewById(R.id.ei_verify_code_tv).performClick();
        // The server's last code for this address is read once it exists and isVerifying reports
        // true, then typed into the third field.
        StandIn.await(() -> StandIn.server.lastEmailCode(email) != null && bind.isVerifying());
        ((EditText) bind.findViewById(R.id.abe_item3).findViewById(R.id.ei_content_tv)).setText(StandIn.server.lastEmailCode(email));
        bind.findViewById(R.id.ei_bottom_btn).performClick();
        StandIn.await(bind::isFinishing);
        // The send screen goes through pause, stop, restart, start and resume, as when returning
        // from the bind screen. It must then show the new e-mail as its path.
        controller.pause().stop().restart().start().resume();
        StandIn.await(() -> email.equals(text(send.getWindow().getDecorView(), R.id.ase_path_tv)));
        send.findViewById(R.id.ase_bottom_btn).performClick();
        StandIn.await(() -> "已发送".equals(StandIn.lastToast()));

        // SMS to the account's phone
        ShadowToast.reset();
        send.findViewById(R.id.ase_sms_checkbox).performClick();
        // Ticking SMS fills the path with the logged-in phone at once.
        assertEquals(phone, text(send.getWindow().getDecorView(), R.id.ase_path_tv));
        send.findViewById(R.id.ase_bottom_btn).performClick();
        StandIn.await(() -> "已发送".equals(StandIn.lastToast()));

        // a merchant, whose filing the reviewer approved with the merchant's e-mail: mailed there at once
        CertificatesAndInvoicesTest.fileByApi();
        StandIn.server.reviewFiling(phone, true, "", "shop0510@example.com");
        ShadowToast.reset();
        detail.findViewById(R.id.aed_bottom_btn).performClick();
        StandIn.await(() -> "已发送".equals(StandIn.lastToast()));
        // No screen is started this time: the send ends in the toast alone.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
