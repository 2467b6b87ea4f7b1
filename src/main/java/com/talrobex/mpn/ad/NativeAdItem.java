package com.talrobex.mpn.ad;

import com.appnext.banners.BannerView;

public class NativeAdItem {
    public int getType() { return 0; }
    public void showBanner(BannerView bannerView) { }
}
