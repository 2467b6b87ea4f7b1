/*
 * Checks the dialogs MainActivity may open at start: the update prompt fed by the config server,
 * the notice below API 23, and the praise prompt after ten launches. Each test starts MainActivity
 * again and compares ShadowDialog.getLatestDialog with the earlier dialog, to show that no new one
 * appeared. While a dialog is up, mainContent is expected to be GONE, and it must return to
 * VISIBLE once the dialog's button is clicked. UpdateChecker keeps its state between tests, so
 * noUpdate resets it before and after each test.
 */
package com.talrobex.mpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.talrobex.mpn.core.PrefsManager;
import com.talrobex.mpn.startup.StartupHelper;
import com.talrobex.mpn.update.UpdateChecker;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import stubs.server.UpdateConfigServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateAndDialogsTest {
    private HttpServer server;

    /** UpdateChecker outlives a test: reset it to appver 0. */
    @Before
    @After
    public void noUpdate() throws Exception {
        // JUnit makes a new instance per test, so the field is null in @Before; in @After this
        // stops the server that the test started.
        if (server != null) server.stop(0);
        // Feeds UpdateChecker a response with appver 0 directly, without the server, in the shape
        // the update check reports.
        new UpdateChecker.UpdateListener().onResponse(true, new JSONObject("{errno:0,data:{appver:0}}"));
    }

    private void serve(int appver) throws Exception {
        File dir = Files.createTempDirectory("srv").toFile();
        // Served for the path /getGuojiUpdateConfig; the two update_info lines are expected in the
        // dialog as "One\nTwo\n".
        Files.writeString(new File(dir, "getGuojiUpdateConfig.json").toPath(),
                "{\"errno\":0,\"data\":{\"appver\":" + appver + ",\"update_info\":[\"One\",\"Two\"]}}");
        server = UpdateConfigServer.start(8765, dir);
    }

    private static MainActivity start() {
        return TestHosts.startMain(new Intent()).get();
    }

    private static String started() {
        // Takes the next started activity, removing it from the queue, and gives its data URI: the
        // market link that the dialogs open.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    @Test
    public void updateDialogShowsServerLinesOnceADay() throws Exception {
        serve(30);
        // The first start only triggers the update check; the dialog is looked for on the second
        // start, once shouldUpdate holds.
        start();
        TestHosts.waitFor(() -> UpdateChecker.getInstance().shouldUpdate());
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("One\nTwo\n", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, activity.mainContent.getVisibility());
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals("market://details?id=com.talrobex.mpn", started());
        assertEquals(View.VISIBLE, activity.mainContent.getVisibility());
        start();
        // A third start shows the same dialog object, so no new update prompt appeared.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void oldVersionOrNoServerGivesNoDialog() throws Exception {
        serve(22);
        // The checker first holds a pending update to 30; the wait below passes only once the
        // fetched config, with appver 22, has replaced that state.
        new UpdateChecker.UpdateListener().onResponse(true, new JSONObject("{errno:0,data:{appver:30,update_info:[x]}}"));
        StartupHelper.start();
        TestHosts.waitFor(() -> !UpdateChecker.getInstance().shouldUpdate());
        // With the server gone, the next start must neither show a dialog nor hide mainContent.
        server.stop(0);
        assertEquals(View.VISIBLE, start().mainContent.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noticeShowsOnceBelowApi23() {
        int sdk = Build.VERSION.SDK_INT;
        start();
        // At the SDK level Robolectric runs at, no notice is shown.
        assertNull(ShadowDialog.getLatestDialog());
        // SDK_INT is a static final field, so it is changed by reflection and restored in finally;
        // otherwise later tests would run as API 22.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            MainActivity activity = start();
            Dialog notice = ShadowDialog.getLatestDialog();
            assertEquals(View.GONE, activity.mainContent.getVisibility());
            notice.findViewById(android.R.id.button1).performClick();
            assertEquals(View.VISIBLE, activity.mainContent.getVisibility());
            start();
            assertSame(notice, ShadowDialog.getLatestDialog());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void praiseDialogAfterTenLaunchesUntilRated() throws Exception {
        TestHosts.installHostApp("com.android.vending", "Store", 1);
        // Ten launches are recorded before the start below.
        for (int i = 0; i < 10; i++) PrefsManager.addLaunchCount();
        start();
        Dialog praise = ShadowDialog.getLatestDialog();
        praise.findViewById(android.R.id.button1).performClick();
        assertTrue(PrefsManager.isPraiseDone());
        assertEquals("market://details?id=com.talrobex.mpn", started());
        assertFalse(praise.isShowing());
        start();
        // Once rated, a new start shows no new dialog.
        assertSame(praise, ShadowDialog.getLatestDialog());
    }
}
