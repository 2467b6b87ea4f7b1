/*
 * Background job started by PluginManager.installWithFlags. Unlike DefaultInstallTask, it passes
 * the caller's flags (40 or 44) to installPackage, then posts an InstallTaskResult to the main
 * thread.
 */
package com.talrobex.mpn.virtual;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.remote.InstallResult;
import com.talrobex.framework.utils.ThreadUtils;

final class InstallTask
        implements Runnable {
    final PluginManager owner;
    final String packageName;
    final int installFlags;
    final PluginManager.InstallListener listener;

    InstallTask(PluginManager owner, String packageName, int installFlags, PluginManager.InstallListener listener) {
        this.owner = owner;
        this.packageName = packageName;
        this.installFlags = installFlags;
        this.listener = listener;
    }

    public final void run() {
        InstallResult installResult = VirtualCore.get().installPackage(this.packageName, installFlags);
        // Skipped for a null listener, so InstallTaskResult never sees one.
        if (this.listener != null) {
            ThreadUtils.runOnMainThread(new InstallTaskResult(this, installResult));
        }
    }
}
