/*
 * Handles the two buttons of the rate-us dialog; both dismiss the dialog and log which button was
 * chosen.
 */
package com.talrobex.mpn;

import com.talrobex.mpn.core.PrefsManager;
import com.talrobex.mpn.ui.PraiseDialog;
import com.talrobex.mpn.util.stat.Analytics;

final class PraiseDialogListener implements PraiseDialog.Listener {
    final MainActivity activity;

    PraiseDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    /** Marks praise done, so the dialog never comes back, and opens the store page. */
    public final void onRate() {
        PrefsManager.setPraiseDone();
        MainActivity.openMarket(activity);
        activity.praiseDialog.dismiss();
        Analytics.getInstance().logEvent("five_star_praise", "five_star_praise_rate", false);
    }

    /**
     * Later leaves praise_done unset, unlike onRate.
     */
    public final void onLater() {
        activity.praiseDialog.dismiss();
        Analytics.getInstance().logEvent("five_star_praise", "five_star_praise_later", false);
    }
}
