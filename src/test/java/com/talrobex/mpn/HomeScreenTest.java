/*
 * Checks the home grid that MainActivity builds: filling it through the add cell and the picker
 * dialog, opening a copied app from it, and closing when the storage permission is refused. grid
 * idles the main looper before reading the pager's first page, so pending adapter updates land
 * first. cells renders that grid as a string for comparison.
 */
package com.talrobex.mpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.lody.virtual.client.core.VirtualCore;
import com.talrobex.mpn.core.PrefsManager;
import com.talrobex.mpn.dualspace.model.AppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static GridView grid(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (GridView) activity.viewPager.getChildAt(0);
    }

    /** The grid's cells: package names, "+" for the add cell. */
    private static String cells(MainActivity activity) {
        String cells = "";
        for (int i = 0; i < grid(activity).getCount(); i++) {
            AppItem item = (AppItem) grid(activity).getItemAtPosition(i);
            // A null item is the add cell and gets no trailing space. For example, two apps and
            // then the add cell give "a.one a.two +".
            cells += item == null ? "+" : item.packageInfo.packageName + " ";
        }
        return cells;
    }

    @Test
    public void adding() throws Exception {
        TestHosts.installHostApp("a.one", "One", 1);
        TestHosts.installHostApp("a.two", "Two", 1);
        MainActivity activity = TestHosts.startMain(new Intent()).get();
        // Neither host app is copied yet, so only the add cell shows, with the guide tip visible.
        assertEquals("+", cells(activity));
        assertTrue(activity.addFlagGuideTips.isShown());
        for (int left = 2; left > 0; left--) {
            // Position 2 - left is the add cell each time: position 0 while the grid is empty
            // (left 2), and position 1 after one app is added (left 1).
            grid(activity).performItemClick(null, 2 - left, 0);
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = activity.progressDialog.findViewById(android.R.id.list);
            // The picker should list only the host apps not yet added: 2 entries, then 1.
            assertEquals(left, list.getCount());
            list.performItemClick(null, 0, 0);
            // Copied apps plus the add cell: 4 - 2 = 2 cells after the first pick, and 4 - 1 = 3
            // after the second.
            int cells = 4 - left;
            TestHosts.waitFor(() -> !activity.progressDialog.isShowing() && grid(activity).getCount() == cells);
        }
        assertEquals("a.one a.two +", cells(activity));
        assertTrue(!activity.addFlagGuideTips.isShown());
        assertEquals(1, activity.indicator.getChildCount());
        // A fresh MainActivity must show the same order, so the added apps outlive the activity.
        assertEquals("a.one a.two +", cells(TestHosts.startMain(new Intent()).get()));
    }

    @Test
    public void opening() throws Exception {
        TestHosts.installHostApp("a.open", "Open", 1);
        // Copies the app directly through VirtualCore, skipping the add flow, then puts it first
        // in the saved order.
        VirtualCore.get().installPackage("a.open", 0);
        PrefsManager.setAppOrder("a.open");
        MainActivity activity = TestHosts.startMain(new Intent()).get();
        grid(activity).performItemClick(null, 0, 0);
        // Checked before the looper runs again, so the tip text must be set during the click
        // itself.
        assertEquals("Starting Open…", activity.openTipsText.getText().toString());
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity removes each intent it returns.
        TestHosts.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("a.open", started[0].getComponent().getPackageName());
        TestHosts.waitFor(() -> !activity.launching);
    }

    @Test
    public void denial() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Answers the permission request made during setup, reusing its request code, with -1
        // (PERMISSION_DENIED) for storage. startMain is not used here, so nothing was granted
        // beforehand.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[] {-1});
        assertTrue(activity.isFinishing());
    }
}
