/*
 * Robolectric tests of tapping an app on the home screen when its virtual copy is older than the
 * host app or has 64-bit libraries. home copies version 1 into the virtual space, reinstalls the
 * host at the given version and ABIs, and opens MainActivity with that app as the only grid cell.
 * tap clicks that cell, and launched waits for the launch to end and returns the started package.
 */
package com.talrobex.mpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.lody.virtual.client.core.VirtualCore;
import com.talrobex.mpn.core.PrefsManager;
import com.talrobex.mpn.virtual.PluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUpgradeTest {

    @Test
    public void outdatedCopyIsUpdatedThenOpened() throws Exception {
        // Host at version 2 against a copy at version 1: the first tap updates the copy and then
        // opens it, and the second tap opens it directly.
        MainActivity a = home("com.example.notes", 2);
        tap(a);
        assertEquals(a.getString(R.string.update_app, "App"), a.openTipsText.getText().toString());
        assertEquals("com.example.notes", launched(a));
        tap(a);
        assertEquals(a.getString(R.string.app_start, "App"), a.openTipsText.getText().toString());
        assertEquals("com.example.notes", launched(a));
    }

    @Test
    public void whatsappWithOnly64BitLibsIsUpgraded() throws Exception {
        // Only arm64-v8a libraries: the tap starts a pending install, which ends with the copy at
        // appMode 0 and the install dialog showing.
        MainActivity a = home("com.whatsapp", 1, "arm64-v8a");
        tap(a);
        assertTrue(a.pendingInstall);
        TestHosts.waitFor(() -> !a.pendingInstall);
        assertEquals(0, VirtualCore.get().getPkgSetting("com.whatsapp").appMode);
        assertTrue(a.installDialog.isShowing());
    }

    @Test
    public void copyWith64BitOptionNeedsEngine() throws Exception {
        // Both 32- and 64-bit libraries: the tap asks for the 64-bit engine, and OK opens its
        // store details page; once the engine is installed as a host app, the next tap launches
        // the app.
        MainActivity a = home("com.example.maps", 1, "armeabi-v7a", "arm64-v8a");
        tap(a);
        assertEquals(a.getString(R.string.need_64bit_engine, "App"), shadowOf(a.installDialog).getTitle());
        a.installDialog.findViewById(android.R.id.button1).performClick();
        assertEquals("market://details?id=" + VirtualCore.ENGINE_64BIT_PACKAGE,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        TestHosts.installHostApp(VirtualCore.ENGINE_64BIT_PACKAGE, "E", 1);
        tap(a);
        assertEquals("com.example.maps", launched(a));
    }

    /** Copies host app version 1, sets the host's version, opens home. */
    private static MainActivity home(String pkg, int hostVersion, String... abis) throws Exception {
        TestHosts.installHostApp(pkg, "App", 1, abis);
        PluginManager.getInstance().installPlugin(pkg, null);
        // The copy appears asynchronously, so the test waits for it before changing the host's
        // version.
        TestHosts.waitFor(() -> VirtualCore.get().isAppInstalled(pkg));
        TestHosts.installHostApp(pkg, "App", hostVersion, abis);
        PrefsManager.setAppOrder(pkg);
        return TestHosts.startMain(new Intent()).get();
    }

    /** Taps the only app. */
    private static void tap(MainActivity a) {
        // The pager's first child is the first page's grid; with one app, cell 0 is that app and
        // cell 1 is the add cell.
        GridView g = (GridView) a.viewPager.getChildAt(0);
        g.performItemClick(g.getChildAt(0), 0, 0);
    }

    private static String launched(MainActivity a) {
        // Waits for launching to go false, and only then reads the started activity.
        TestHosts.waitFor(() -> !a.launching);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName();
    }
}
