/*
 * Holds one preloaded native ad view in a singleton and places it into a container when asked.
 * After the ad has been shown, the next activity resume replaces it. The disabled check is read
 * from prefs on every call, so turning on premium or switching ads off at once hides the cached ad
 * from getNativeAd and makes the splash report failure.
 */
package com.talrobex.mpn.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appnext.ads.AdSource;
import com.talrobex.mpn.core.PrefsManager;
import com.talrobex.mpn.util.stat.Analytics;

/** Ads from the appnext stand-in; none for premium or when the ad setting is off. */
public class AdManager {
    public static boolean mainActivityVisible = false;

    public interface NativeBannerListener {
        void onBannerShown();
    }

    public interface SplashListener {
        void onAdLoaded();

        void onAdClosed();

        void onAdFailed();
    }

    private static final AdManager instance = new AdManager();
    private NativeAdItem nativeAd;
    /**
     * True once the current native ad has been placed on screen; each preload resets it.
     */
    private boolean shown;

    public static AdManager getInstance() {
        return instance;
    }

    public static boolean shouldPreloadAd() {
        // Preloads only when ads are allowed and nothing is cached yet; after the first preload
        // this stays false, and renewal happens in onActivityResume instead.
        return !isAdDisabled() && instance.nativeAd == null;
    }

    public static boolean isAdDisabled() {
        return PrefsManager.isPremium() || !PrefsManager.isNativeAdEnabled();
    }

    public void preloadAd(Activity activity) {
        // The kind "banner" selects type 3 and any other kind type 2, as NativeAdItem describes.
        nativeAd = new NativeAdItem("banner".equals(AdSource.getKind()) ? 3 : 2, AdSource.createAdView(activity));
        shown = false;
    }

    public NativeAdItem getNativeAd() {
        return isAdDisabled() ? null : nativeAd;
    }

    public void showNativeBanner(Activity activity, FrameLayout container, NativeBannerListener listener) {
        // preloadAd must have run first, because nativeAd is dereferenced here.
        View view = nativeAd.view;
        // A view can have only one parent, so it is detached from any earlier container before it
        // is added.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
        shown = true;
        listener.onBannerShown();
    }

    public void showSplashAd(Activity activity, View adContent, SplashListener listener) {
        if (isAdDisabled()) {
            listener.onAdFailed();
            return;
        }
        ((ViewGroup) adContent).addView(AdSource.createAdView(activity));
        listener.onAdLoaded();
    }

    public void onActivityResume(Activity activity) {
        // Only an ad that has been shown is replaced, so resumes without a display keep the same
        // preload.
        if (shown && !isAdDisabled()) {
            preloadAd(activity);
        }
    }

    public void recordAppLaunch(String packageName, int count) {
        // The count is sent as a string label.
        Analytics.getInstance().logEvent("app_launch", packageName, "" + count);
    }
}
