/*
 * Opens the target app when it runs, unless the splash activity is already finishing or destroyed,
 * so it never acts on a dead screen.
 */
package com.talrobex.mpn;

final class SplashTimeoutRunnable implements Runnable {
    final VAppSplashActivity activity;

    SplashTimeoutRunnable(VAppSplashActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        if (!activity.isFinishing() && !activity.isActivityDestroyed()) {
            activity.openTargetApp();
        }
    }
}
