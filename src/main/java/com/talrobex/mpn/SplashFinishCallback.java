/*
 * Completion hook that ends the splash activity; SplashLaunchCallback runs it on the main thread
 * after a launch.
 */
package com.talrobex.mpn;

import com.talrobex.framework.utils.callback.TaskCallback;

final class SplashFinishCallback implements TaskCallback {
    final VAppSplashActivity activity;

    SplashFinishCallback(VAppSplashActivity activity) {
        this.activity = activity;
    }

    public final void onComplete() {
        activity.finish();
    }
}
