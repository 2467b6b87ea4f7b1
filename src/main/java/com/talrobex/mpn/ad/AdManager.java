package com.talrobex.mpn.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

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
    public static AdManager getInstance() { return instance; }
    public static boolean shouldPreloadAd() { return false; }
    public static boolean isAdDisabled() { return true; }
    public void preloadAd(Activity activity) { }
    public NativeAdItem getNativeAd() { return null; }
    public void showNativeBanner(Activity activity, FrameLayout container, NativeBannerListener listener) { }
    public void showSplashAd(Activity activity, View adContent, SplashListener listener) { }
    public void onActivityResume(Activity activity) { }
    public void recordAppLaunch(String packageName, int count) { }
}
