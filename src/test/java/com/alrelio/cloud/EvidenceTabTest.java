package com.alrelio.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.view.SwipeRecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import app.evidence.outlist.EvidenceTabFragment;

/** The Evidence tab (folders, lists, filters), an evidence's detail and its actions, and sending evidence. */
@RunWith(RobolectricTestRunner.class)
public class EvidenceTabTest {

    /** The prefs helper keeps its preferences across tests in one sandbox: each test starts logged out. */
    @Before
    public void loggedOut() {
        SPUtils.getInstance().clear(true);
    }

    /** Asks the stand-in as the logged-in user's other device would, to have evidence to browse. */
    static JsonObject api(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(StandIn.server.base() + "/elderly_evidence_api/" + path).openConnection();
            c.setRequestProperty("appToken", SPUtils.getInstance().getString("key_token"));
            if (json != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(b);
            }
            JsonObject r = JsonParser.parseString(b.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            assertTrue(r.toString(), r.get("success").getAsBoolean());
            return r;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A photo evidence of one picture, paid from the free uses or left unpaid; returns its id. */
    static long photoEvidence(String name, boolean free) {
        return api("evidenceInfo/saveImagesEvidence", "{\"name\":\"" + name + "\",\"isFree\":\"" + free + "\",\"urls\":[{\"fileName\":\"p.jpg\","
                + "\"evidenceDetailUrl\":\"" + StandIn.server.base() + "/cos/image/p.jpg\",\"fileSize\":2048}]}")
                .getAsJsonObject("data").get("evidenceId").getAsLong();
    }

    static EvidenceTabFragment openEvidenceTab(HomeActivity home) {
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof EvidenceTabFragment) {
                return (EvidenceTabFragment) f;
            }
        }
        throw new AssertionError("no evidence tab");
    }

    static RecyclerView list(Fragment fragment, int id) {
        RecyclerView rv = ((SwipeRecyclerView) fragment.requireView().findViewById(id)).getRecyclerView();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return rv;
    }

    /** The row of a laid-out list whose view textId shows text. */
    static View row(RecyclerView rv, int textId, String text) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text.equals(text(rv.getChildAt(i), textId))) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabListsTheFoldersAndAFoldersEvidencePageByPage() {
        HomeActivity home = AppStartTest.startHome();
        LogInTest.logIn(home, "13900000501");
        for (int i = 1; i <= 16; i++) {
            photoEvidence("照片" + i, false);
        }
        EvidenceTabFragment tab = openEvidenceTab(home);
        RecyclerView folders = list(tab.getFileListFragment(), R.id.fef_rcv);
        StandIn.await(() -> folders.getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View folder = folders.getChildAt(0);
        assertEquals("默认文件夹", text(folder, R.id.ief_title_tv));
        folder.findViewById(R.id.ief_view_tv).performClick();

        RecyclerView evidence = list(tab.getEffectFragment(), R.id.fel_rcv);
        StandIn.await(() -> evidence.getAdapter().getItemCount() == 15);
        evidence.scrollToPosition(14);
        StandIn.await(() -> evidence.getAdapter().getItemCount() == 16);
    }

    @Test
    public void foldersAreCreatedAndRenamedAndALongPressMovesEvidenceIntoOne() {
        HomeActivity home = AppStartTest.startHome();
        LogInTest.logIn(home, "13900000502");
        photoEvidence("合同照片", false);
        EvidenceTabFragment tab = openEvidenceTab(home);
        RecyclerView folders = list(tab.getFileListFragment(), R.id.fef_rcv);
        StandIn.await(() -> folders.getAdapter().getItemCount() == 1);

        tab.requireView().findViewById(R.id.fef_create_folder_tv).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        create.findViewById(R.id.dcf_confirm_tv).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(create.isShowing());
        assertEquals(1, api("evidenceFolder/getFolder", null).getAsJsonArray("data").size());
        ((EditText) create.findViewById(R.id.dcf_et)).setText("案件一");
        create.findViewById(R.id.dcf_confirm_tv).performClick();
        StandIn.await(() -> folders.getAdapter().getItemCount() == 2 && !create.isShowing());

        row(folders, R.id.ief_title_tv, "案件一").findViewById(R.id.ief_title_tv).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText name = edit.findViewById(R.id.dcf_et);
        assertEquals("案件一", name.getText().toString());
        name.setText("案件一（已结）");
        edit.findViewById(R.id.dcf_confirm_tv).performClick();
        StandIn.await(() -> { try { return row(folders, R.id.ief_title_tv, "案件一（已结）") != null; } catch (AssertionError e) { return false; } });

        row(folders, R.id.ief_title_tv, "默认文件夹").findViewById(R.id.ief_view_tv).performClick();
        RecyclerView evidence = list(tab.getEffectFragment(), R.id.fel_rcv);
        StandIn.await(() -> evidence.getAdapter().getItemCount() == 1);
        row(evidence, R.id.mbri_title_tv, "合同照片").findViewById(R.id.mbri_root).performLongClick();
        Dialog selector = ShadowDialog.getLatestDialog();
        RecyclerView choices = selector.findViewById(R.id.dsf_rcv);
        StandIn.await(() -> choices.getAdapter().getItemCount() == 2);
        row(choices, R.id.if_title_tv, "案件一（已结）").performClick();
        selector.findViewById(R.id.dsf_confirm).performClick();
        StandIn.await(() -> evidence.getAdapter().getItemCount() == 0 && !selector.isShowing());

        tab.requireView().findViewById(R.id.fe_back_iv).performClick();
        StandIn.await(() -> text(row(folders, R.id.ief_title_tv, "案件一（已结）"), R.id.ief_tips_tv).startsWith("共1条"));
    }
}
