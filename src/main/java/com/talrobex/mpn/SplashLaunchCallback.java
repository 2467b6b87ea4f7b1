/*
 * Success and failure both finish the splash, posted to the main thread.
 */
package com.talrobex.mpn;

import com.talrobex.framework.utils.ThreadUtils;
import com.talrobex.mpn.virtual.PluginManager;

/** Launch result (off the main thread): the splash ends. */
final class SplashLaunchCallback implements PluginManager.InstallListener {
    final VAppSplashActivity activity;

    SplashLaunchCallback(VAppSplashActivity activity) {
        this.activity = activity;
    }

    public final void onSuccess() {
        // activity.finishListener is read when onSuccess runs, not when this callback is created.
        ThreadUtils.runOnMainThread(activity.finishListener::onComplete);
    }

    public final void onFailure() {
        onSuccess();
    }
}
