// Stand-in for the appnext ad SDK's banner view; ad networks are not rebuilt here.
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appnext.ads.AdSource;

public class BannerView extends FrameLayout {
    public BannerView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Shows the placeholder banner reading "Ad". */
    public void loadAd() {
        // Fetches nothing, unlike the appnext SDK; one placeholder stays.
        removeAllViews();
        addView(AdSource.createAdView(getContext()));
    }


    public void destroy() { removeAllViews(); }
}
