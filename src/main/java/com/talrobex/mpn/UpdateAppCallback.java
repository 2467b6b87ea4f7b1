/*
 * Ends an install started from the main screen. Both outcomes clear pendingInstall and hide the
 * open tip; failure also clears launching, so the grid accepts taps again.
 */
package com.talrobex.mpn;

import android.widget.Toast;

import com.talrobex.mpn.dualspace.model.AppItem;
import com.talrobex.mpn.virtual.PluginManager;

/** Reinstall of an outdated copy or a 64-bit upgrade: opens the app or toasts the failure. */
final class UpdateAppCallback implements PluginManager.InstallListener {
    final MainActivity activity;
    final AppItem item;

    UpdateAppCallback(MainActivity activity, AppItem item) {
        this.activity = activity;
        this.item = item;
    }

    public final void onSuccess() {
        activity.pendingInstall = false;
        activity.hideOpenTips();
        MainActivity.launchApp(activity, item);
    }

    public final void onFailure() {
        activity.pendingInstall = false;
        // String.format fills the resource's format specifier with the app name.
        Toast.makeText(activity, String.format(activity.getString(R.string.app_install_failed), item.appName), Toast.LENGTH_SHORT).show();
        activity.hideOpenTips();
        activity.launching = false;
    }
}
