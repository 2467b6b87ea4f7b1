/*
 * OK button of the update dialog: shows the main content, dismisses the dialog, asks UpdateChecker
 * to open the store page and logs the click.
 */
package com.talrobex.mpn;

import android.view.View;

import com.talrobex.mpn.update.UpdateChecker;
import com.talrobex.mpn.util.stat.Analytics;

final class UpdateDialogOkListener implements View.OnClickListener {
    final MainActivity activity;

    UpdateDialogOkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.mainContent.setVisibility(View.VISIBLE);
        activity.updateDialog.dismiss();
        UpdateChecker.getInstance().openStore();
        Analytics.getInstance().logEvent("update_dlg", "click_ok", false);
    }
}
