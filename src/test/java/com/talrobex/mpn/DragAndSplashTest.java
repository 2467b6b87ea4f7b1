/*
 * Drives the home grid's drag gestures and the splash screen under Robolectric. install puts a
 * host app on the device, copies it through PluginManager and polls VirtualCore until the copy is
 * reported. drag builds on that: it passes the package to PrefsManager.setAppOrder, opens
 * MainActivity, long-presses the first cell, and moves the touch onto the delete or shortcut icon
 * before lifting. delete and shortcut check what each drop left behind. splash opens
 * VAppSplashActivity directly, with the extras a pinned shortcut carries, for a package that was
 * never copied and then for one that was.
 */
package com.talrobex.mpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.lody.virtual.client.core.VirtualCore;
import com.talrobex.mpn.core.PrefsManager;
import com.talrobex.mpn.ui.DragGridView;
import com.talrobex.mpn.virtual.PluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DragAndSplashTest {

    private static void install(String pkg) throws Exception {
        TestHosts.installHostApp(pkg, "Cat", 1);
        // The listener is null, so the outcome is seen by polling VirtualCore on the next line
        // rather than through a callback.
        PluginManager.getInstance().installPlugin(pkg, null);
        TestHosts.waitFor(() -> VirtualCore.get().isAppInstalled(pkg));
    }

    private static MainActivity drag(String pkg, boolean toDelete) throws Exception {
        install(pkg);
        PrefsManager.setAppOrder(pkg);
        MainActivity a = TestHosts.startMain(new Intent()).get();
        // The pager fills after setup, so the test waits until its first page exists and holds an
        // item before touching it.
        TestHosts.waitFor(() -> firstCell(a) != null);
        DragGridView grid = (DragGridView) a.viewPager.getChildAt(0);
        // Calls the long-click listener directly instead of timing a press; position 0 is where
        // the app order placed pkg.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        // Advances the paused main looper's clock 700 ms, so work the long click posted with a
        // delay up to then runs before the move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        View target = toDelete ? a.deleteIcon : a.shortcutIcon;
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        // One pixel in from the target icon's on-screen top-left corner; the move and the lift
        // both use this point.
        int x = at[0] + 1, y = at[1] + 1;
        // A move followed by a lift at the same point ends the drag over the chosen icon.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        return a;
    }

    /**
     * Gives null both before the pager has a first page and when that page has no item at position
     * 0, so callers can wait on either state.
     */
    private static Object firstCell(MainActivity a) {
        View page = a.viewPager.getChildAt(0);
        return page == null ? null : ((DragGridView) page).getItemAtPosition(0);
    }

    @Test
    public void delete() throws Exception {
        MainActivity a = drag("com.example.del", true);
        // A drop on the delete icon should empty the first cell and remove the copy from
        // VirtualCore.
        TestHosts.waitFor(() -> firstCell(a) == null);
        assertFalse(VirtualCore.get().isAppInstalled("com.example.del"));
    }

    @Test
    public void shortcut() throws Exception {
        MainActivity a = drag("com.example.pin", false);
        // The first pinned shortcut must carry the label given at install, and an intent that
        // opens VAppSplashActivity with the package, the label and the shortcut flag as extras.
        ShortcutInfo pinned = a.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("Cat", pinned.getShortLabel().toString());
        Intent open = pinned.getIntent();
        assertEquals(VAppSplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("com.example.pin", open.getStringExtra("pkg_name"));
        assertEquals("Cat", open.getStringExtra("app_name"));
        assertTrue(open.getBooleanExtra("is_shortcut", false));
    }

    @Test
    public void splash() throws Exception {
        Intent open = new Intent().putExtra("pkg_name", "com.example.none").putExtra("app_name", "Cat").putExtra("is_shortcut", true);
        // No copy exists for this package, so the splash screen is expected to finish during
        // setup.
        assertTrue(Robolectric.buildActivity(VAppSplashActivity.class, open).setup().get().isFinishing());

        install("com.example.splash");
        // The same intent now names an installed copy, so the splash should stay open and show the
        // start text with the label.
        VAppSplashActivity s = Robolectric.buildActivity(VAppSplashActivity.class,
                open.putExtra("pkg_name", "com.example.splash")).setup().get();
        assertEquals(s.getString(R.string.app_start, "Cat"), s.openText.getText().toString());
        // Clicking the countdown should launch the copy and finish; the started intent must name
        // the package.
        s.countdownLayout.performClick();
        TestHosts.waitFor(s::isFinishing);
        assertEquals("com.example.splash", shadowOf(s.getApplication()).getNextStartedActivity().getPackage());
        // A second click after finishing must start nothing more; the 200 ms sleep gives any late
        // start time to show up.
        s.countdownLayout.performClick();
        Thread.sleep(200);
        assertNull(shadowOf(s.getApplication()).getNextStartedActivity());
    }
}
