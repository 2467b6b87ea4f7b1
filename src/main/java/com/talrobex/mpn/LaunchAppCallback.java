/*
 * Resets the main screen after a launch attempt, with success and failure sharing one path.
 */
package com.talrobex.mpn;

import com.talrobex.framework.utils.ThreadUtils;
import com.talrobex.mpn.dualspace.model.AppItem;
import com.talrobex.mpn.virtual.PluginManager;

/** Called off the main thread; either result clears the tip and launching on the main thread. */
final class LaunchAppCallback implements PluginManager.InstallListener {
    final MainActivity activity;
    final AppItem item;

    LaunchAppCallback(MainActivity activity, AppItem item) {
        this.activity = activity;
        this.item = item;
    }

    public final void onSuccess() {
        // The reset is posted to the main thread because it touches views and the launching flag
        // that grid taps read; clearing launching lets the next tap open an app.
        ThreadUtils.runOnMainThread(() -> {
            activity.hideOpenTips();
            activity.launching = false;
        });
    }

    public final void onFailure() {
        onSuccess();
    }
}
