/*
 * Pairs an ad view with its display type; AdManager builds it and reads the view directly through
 * package access.
 */
package com.talrobex.mpn.ad;

import android.view.View;

import com.appnext.banners.BannerView;

/** Type 2: a native ad shown by its view; type 3: an appnext banner. */
public class NativeAdItem {
    private final int type;
    final View view;

    NativeAdItem(int type, View view) {
        this.type = type;
        this.view = view;
    }

    public int getType() {
        return type;
    }

    /**
     * Does not touch the stored view; it only asks the given banner view to load.
     */
    public void showBanner(BannerView bannerView) {
        bannerView.loadAd();
    }
}
