/*
 * Connects splash ad events to the splash activity: a loaded ad is recorded, and either closing or
 * failing stops the wait for the ad and opens the target app.
 */
package com.talrobex.mpn;

import com.talrobex.mpn.ad.AdManager;

final class SplashAdListener implements AdManager.SplashListener {
    final VAppSplashActivity activity;

    SplashAdListener(VAppSplashActivity activity) {
        this.activity = activity;
    }

    public final void onAdLoaded() {
        VAppSplashActivity.markAdLoaded(activity);
    }

    public final void onAdClosed() {
        VAppSplashActivity.stopWaitingForAd(activity);
        activity.openTargetApp();
    }

    public final void onAdFailed() {
        VAppSplashActivity.stopWaitingForAd(activity);
        activity.openTargetApp();
    }
}
