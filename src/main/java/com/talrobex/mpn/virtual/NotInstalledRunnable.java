/*
 * Posted to the main thread by installOrLaunch when VirtualCore lacks the package; it reports
 * failure to a non-null listener.
 */
package com.talrobex.mpn.virtual;

final class NotInstalledRunnable implements Runnable {
    final PluginManager owner;
    final PluginManager.InstallListener listener;

    NotInstalledRunnable(PluginManager owner, PluginManager.InstallListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public final void run() {
        if (this.listener != null) {
            this.listener.onFailure();
        }
    }
}
