/*
 * Robolectric tests of the home-screen and splash ads. Each test picks an ad kind, starts
 * MainActivity, preloads an ad, and runs a pause and resume so that the resume shows it. It then
 * checks which container holds the ad view. The last test turns ads off through shared
 * preferences, once with native_ad_enabled and once with premium. It expects empty containers and
 * a launch of the app straight from the splash screen.
 */
package com.talrobex.mpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appnext.ads.AdSource;
import com.lody.virtual.client.core.VirtualCore;
import com.talrobex.mpn.ad.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Home screen once a resume showed a fresh ad of this kind. */
    private static MainActivity start(String kind) {
        AdSource.setKind(kind);
        ActivityController<MainActivity> c = TestHosts.startMain(new Intent());
        AdManager.getInstance().preloadAd(c.get());
        // The preload must come before this resume; idling the main looper then runs the posted
        // work before the assertions.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    @Test
    public void nativeBoxShowsArrowAndDrags() {
        MainActivity m = start("native");
        assertEquals("Ad", ((TextView) m.nativeBannerContainer.getChildAt(0)).getText());
        assertEquals(View.VISIBLE, m.nativeArrowContainer.getVisibility());
        // Five pixels inside the box's top-left corner, so the down lands within the band that
        // DragLayout checks.
        float x = m.nativeBannerDrag.getX() + 5, y = m.nativeBannerDrag.getY() + 5;
        m.dragLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A 60-pixel upward move; DragLayout limits the translation to -top, so -60 holds only if
        // the box sits at least 60 px below the layout's top, and the drag also hides the arrow.
        m.dragLayout.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, x, y - 60, 0));
        assertEquals(-60f, m.nativeBannerDrag.getTranslationY(), 0.5f);
        assertEquals(View.GONE, m.nativeArrowContainer.getVisibility());
    }

    @Test
    public void bannerKindFillsAppnextBanner() {
        assertEquals("Ad", ((TextView) start("banner").appnextBanner.getChildAt(0)).getText());
    }

    @Test
    public void noAdsWhenOffOrPremium() throws Exception {
        TestHosts.installHostApp("com.example.chat", "Chat", 1);
        VirtualCore.get().installPackage("com.example.chat", 0);
        for (String off : new String[] {"native_ad_enabled", "premium"}) {
            // Clears all prefs, then sets native_ad_enabled to false on the first pass and premium
            // to true on the second.
            RuntimeEnvironment.getApplication().getSharedPreferences("mpn_prefs", 0).edit().clear().putBoolean(off, off.equals("premium")).commit();
            MainActivity m = start("native");
            assertEquals(0, m.nativeBannerContainer.getChildCount() + m.appnextBanner.getChildCount());
            assertEquals(View.GONE, m.nativeArrowContainer.getVisibility());
            VAppSplashActivity s = Robolectric.buildActivity(VAppSplashActivity.class,
                    new Intent().putExtra("pkg_name", "com.example.chat")).setup().get();
            assertEquals(0, ((ViewGroup) s.adContent).getChildCount());
            // Tapping the countdown skips the splash, which finishes and starts the app's package.
            s.countdownLayout.performClick();
            TestHosts.waitFor(s::isFinishing);
            assertEquals("com.example.chat",
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getPackage());
        }
    }
}
