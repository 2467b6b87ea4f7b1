/*
 * Closes the 64-bit engine install dialog when the user declines and records the cancel as an
 * analytics event.
 */
package com.talrobex.mpn;

import android.view.View;

import com.talrobex.mpn.util.stat.Analytics;

final class InstallDialogCancelListener implements View.OnClickListener {
    final MainActivity activity;

    InstallDialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.installDialog.dismiss();
        Analytics.getInstance().logEvent("64bit_plugin", "install_dialog_cancel", false);
    }
}
