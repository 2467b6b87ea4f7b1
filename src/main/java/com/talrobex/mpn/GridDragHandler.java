/*
 * Turns a drag of a grid app into actions on the main screen's top bar. Starting a drag shows the
 * bar. Each move tests the pointer again against the delete and shortcut icons and highlights
 * whichever one it is over. On the drop, both tests run once more, the bar is hidden, both
 * highlights are cleared, and then the chosen action runs. Delete uninstalls the app from the
 * virtual space and removes it from the saved order. Shortcut first installs the app if it is not
 * installed yet, then pins a launcher shortcut that reopens it through the splash activity.
 */
package com.talrobex.mpn;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.View;

import com.talrobex.mpn.core.AppManager;
import com.talrobex.mpn.dualspace.model.AppItem;
import com.talrobex.mpn.ui.DragGridView;
import com.talrobex.mpn.virtual.PluginManager;

/** A grid app dragged onto the top bar's delete or shortcut target. */
final class GridDragHandler implements DragGridView.DragEventListener {
    final MainActivity activity;

    GridDragHandler(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Static bridge, so that callbacks holding this handler can launch an app through
     * MainActivity.
     */
    static void launchApp(GridDragHandler handler, AppItem item) {
        MainActivity.launchApp(handler.activity, item);
    }

    public final void onDragStart(AppItem item) {
        MainActivity.showDelView(activity);
    }

    public final void onDragMove(AppItem item, int rawX, int rawY) {
        MainActivity.setDeleteFocused(activity, isOver(activity.deleteIcon, activity.startLocation, rawX, rawY));
        MainActivity.setShortcutFocused(activity, isOver(activity.shortcutIcon, activity.endLocation, rawX, rawY));
    }

    public final void onDrop(AppItem item, int rawX, int rawY) {
        // Both hit tests run before the bar is hidden, because isOver requires the icon to be
        // shown.
        boolean delete = isOver(activity.deleteIcon, activity.startLocation, rawX, rawY);
        boolean shortcut = isOver(activity.shortcutIcon, activity.endLocation, rawX, rawY);
        MainActivity.hideDelView(activity);
        MainActivity.setDeleteFocused(activity, false);
        MainActivity.setShortcutFocused(activity, false);
        String pkg = item.packageInfo.packageName;
        // Delete wins if the pointer counts as over both icons; a drop over neither icon only
        // hides the bar.
        if (delete) {
            PluginManager.uninstallPlugin(pkg);
            AppManager.getInstance().removeApp(item);
        } else if (shortcut) {
            // The shortcut is pinned right away, without waiting for the install callback to
            // report a result.
            if (!item.installed) {
                MainActivity.showInstallingTip(activity, item.appName);
                PluginManager.getInstance().installPlugin(pkg, new AppInstallCallback(this, item));
            }
            pinShortcut(item, pkg);
        }
    }

    /**
     * Fills loc with the view's screen position, then tests the raw point against a half-open box.
     * For example, with the view at x=100 and width 40, x=139 hits and x=140 misses. A view that
     * is not shown never matches.
     */
    private static boolean isOver(View v, int[] loc, int x, int y) {
        v.getLocationOnScreen(loc);
        return v.isShown() && x >= loc[0] && x < loc[0] + v.getWidth() && y >= loc[1] && y < loc[1] + v.getHeight();
    }

    private void pinShortcut(AppItem item, String pkg) {
        Intent open = new Intent(activity, VAppSplashActivity.class).setAction(Intent.ACTION_MAIN)
                .putExtra("pkg_name", pkg)
                .putExtra("app_name", item.appName)
                .putExtra("is_shortcut", true);
        // The icon comes from the host's copy of the app and is drawn into a 96x96 bitmap,
        // whatever the drawable's own size.
        Drawable d = item.packageInfo.applicationInfo.loadIcon(activity.getPackageManager());
        Bitmap icon = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 96, 96);
        d.draw(new Canvas(icon));
        // API 26 and above use ShortcutManager, with the package name as the shortcut id, so
        // pinning the same app again reuses that id; older launchers receive the install-shortcut
        // broadcast instead.
        if (Build.VERSION.SDK_INT >= 26) {
            activity.getSystemService(ShortcutManager.class).requestPinShortcut(
                    new ShortcutInfo.Builder(activity, pkg).setShortLabel(item.appName)
                            .setIcon(Icon.createWithBitmap(icon)).setIntent(open).build(), null);
        } else {
            activity.sendBroadcast(new Intent("com.android.launcher.action.INSTALL_SHORTCUT")
                    .putExtra(Intent.EXTRA_SHORTCUT_INTENT, open)
                    .putExtra(Intent.EXTRA_SHORTCUT_NAME, item.appName)
                    .putExtra(Intent.EXTRA_SHORTCUT_ICON, icon));
        }
    }
}
