/*
 * Static accessors over the app's mpn_prefs file, which fetch the preferences through the
 * application singleton on every call. Writes use apply, so they take effect in memory at once and
 * reach disk later. Flags default to false except the native-ad switch; counters and times default
 * to 0, and the praise interval defaults to 7 days.
 */
package com.talrobex.mpn.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrobex.mpn.application.SuperBoostApplication;

/**
 * App settings and counters, kept in one SharedPreferences file.
 */
public class PrefsManager {

    private static SharedPreferences prefs() {
        return SuperBoostApplication.getInstance().getSharedPreferences("mpn_prefs", Context.MODE_PRIVATE);
    }

    public static boolean isNoticeShown() {
        return prefs().getBoolean("notice_shown", false);
    }

    public static void setNoticeShown() {
        prefs().edit().putBoolean("notice_shown", true).apply();
    }

    public static void setDialogShowing(boolean showing) {
        prefs().edit().putBoolean("dialog_showing", showing).apply();
    }

    public static void markUpdateDialogShown() {
        // Stores the current wall-clock time in milliseconds.
        prefs().edit().putLong("update_prompt_time", System.currentTimeMillis()).apply();
    }

    public static long getLastUpdatePromptTime() {
        return prefs().getLong("update_prompt_time", 0);
    }

    public static int getLaunchCount() {
        return prefs().getInt("launch_count", 0);
    }

    public static void addLaunchCount() {
        prefs().edit().putInt("launch_count", getLaunchCount() + 1).apply();
    }

    /**
     * Each plugin launch adds one to launch_count.
     */
    public static void onPluginLaunched() {
        addLaunchCount();
    }

    public static long getLastPraiseTime() {
        return prefs().getLong("praise_time", 0);
    }

    public static void markPraiseShown() {
        prefs().edit().putLong("praise_time", System.currentTimeMillis()).apply();
    }

    public static int getPraiseIntervalDays() {
        // Only read here; with no stored value it is 7.
        return prefs().getInt("praise_interval_days", 7);
    }

    public static boolean isPraiseDone() {
        return prefs().getBoolean("praise_done", false);
    }

    public static void setPraiseDone() {
        prefs().edit().putBoolean("praise_done", true).apply();
    }

    /** Read only: nothing in this app sells or sets premium. */
    public static boolean isPremium() {
        return prefs().getBoolean("premium", false);
    }

    public static boolean isNativeAdEnabled() {
        // Defaults to true, so ads stay on until the key is written as false.
        return prefs().getBoolean("native_ad_enabled", true);
    }

    public static int getLatestWhatsappVersionCode() {
        return prefs().getInt("latest_whatsapp_version", 0);
    }

    /** The package names the user added to the grid, in their order. */
    public static String getAppOrder() {
        // The value is comma-separated and empty when nothing has been added; AppManager splits
        // and joins it.
        return prefs().getString("app_order", "");
    }

    public static void setAppOrder(String order) {
        prefs().edit().putString("app_order", order).apply();
    }
}
