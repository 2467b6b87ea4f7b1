/*
 * Cancel button of the update dialog: shows the main content hidden while the dialog was up,
 * dismisses the dialog and logs the cancel click.
 */
package com.talrobex.mpn;

import android.view.View;

import com.talrobex.mpn.util.stat.Analytics;

final class UpdateDialogCancelListener implements View.OnClickListener {
    final MainActivity activity;

    UpdateDialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.mainContent.setVisibility(View.VISIBLE);
        activity.updateDialog.dismiss();
        Analytics.getInstance().logEvent("update_dlg", "click_cancel", false);
    }
}
