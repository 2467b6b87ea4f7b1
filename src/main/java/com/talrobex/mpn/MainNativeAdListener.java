/*
 * Once AdManager has placed the native banner in its container, shows the main screen's arrow hint
 * over it.
 */
package com.talrobex.mpn;

import com.talrobex.mpn.ad.AdManager;

final class MainNativeAdListener implements AdManager.NativeBannerListener {
    final MainActivity activity;

    MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onBannerShown() {
        MainActivity.showNativeAdArrow(activity);
    }
}
