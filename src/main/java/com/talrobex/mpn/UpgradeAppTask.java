/*
 * Wraps an upgrade so it can be posted or run later; it holds the activity and the item until it
 * runs.
 */
package com.talrobex.mpn;

import com.talrobex.mpn.dualspace.model.AppItem;
import com.talrobex.mpn.virtual.PluginManager;

final class UpgradeAppTask implements Runnable {
    final MainActivity activity;
    final AppItem item;

    UpgradeAppTask(MainActivity activity, AppItem item) {
        this.activity = activity;
        this.item = item;
    }

    /** Reinstalls from the apk with the 64-bit option; UpdateAppCallback ends the upgrade. */
    public final void run() {
        PluginManager.getInstance().installWithFlags(item.getApkPath(), true, new UpdateAppCallback(activity, item));
    }
}
