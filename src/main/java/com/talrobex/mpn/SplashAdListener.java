package com.talrobex.mpn;

import com.talrobex.mpn.ad.AdManager;

final class SplashAdListener implements AdManager.SplashListener {
    final VAppSplashActivity activity;

    SplashAdListener(VAppSplashActivity activity) {
        this.activity = activity;
    }

    public final void onAdLoaded() { }
    public final void onAdClosed() { }
    public final void onAdFailed() { }
}
