/*
 * Background job started by PluginManager.installPlugin. It installs the package through
 * VirtualCore with a fixed flag value, then posts the outcome to the main thread as a
 * DefaultInstallTaskResult.
 */
package com.talrobex.mpn.virtual;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.remote.InstallResult;
import com.talrobex.framework.utils.ThreadUtils;

final class DefaultInstallTask implements Runnable {
    final PluginManager owner;
    final String packageName;
    final PluginManager.InstallListener listener;

    DefaultInstallTask(PluginManager owner, String packageName, PluginManager.InstallListener listener) {
        this.owner = owner;
        this.packageName = packageName;
        this.listener = listener;
    }

    public final void run() {
        // VirtualCore install strategy flag
        InstallResult installResult = VirtualCore.get()
                .installPackage(this.packageName, 4);
        // With no listener the result is dropped, so DefaultInstallTaskResult can assume a
        // non-null listener.
        if (this.listener != null) {
            ThreadUtils.runOnMainThread(new DefaultInstallTaskResult(this, installResult));
        }
    }

}
