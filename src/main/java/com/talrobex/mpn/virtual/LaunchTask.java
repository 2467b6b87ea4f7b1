/*
 * Background job from PluginManager.installOrLaunch that starts an installed virtual package as
 * virtual user 0. Its listener calls run on this worker thread, not on the main thread.
 */
package com.talrobex.mpn.virtual;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.ipc.VActivityManager;
import com.talrobex.mpn.util.stat.Analytics;

final class LaunchTask
        implements Runnable {
    final PluginManager owner;
    final String packageName;
    final PluginManager.InstallListener listener;

    LaunchTask(PluginManager owner, String packageName, PluginManager.InstallListener listener) {
        this.owner = owner;
        this.packageName = packageName;
        this.listener = listener;
    }

    public final void run() {
        // A package with no launch intent has nothing to start, so it is reported as failed
        // without launching.
        if (VirtualCore.get().getLaunchIntent(this.packageName, 0) == null) {
            if (this.listener != null) {
                this.listener.onFailure();
            }

        } else {
            // Runs before launchApp, so any copied resource file is in place when the app starts.
            PluginManager.ensureWhatsappResource(this.packageName);
            boolean launchResult = VActivityManager.get().launchApp(0, this.packageName);
            // The analytics event is sent only for packages run as 64-bit processes.
            if (VirtualCore.get().isRun64BitProcess(this.packageName)) {
                Analytics.getInstance().logEvent("64bit_plugin", "64bit", launchResult ? "launch_success" : "launch_failure");
            }
            if (this.listener != null) {
                if (launchResult) {
                    this.listener.onSuccess();
                } else {
                    this.listener.onFailure();
                }
            }
        }
    }
}
