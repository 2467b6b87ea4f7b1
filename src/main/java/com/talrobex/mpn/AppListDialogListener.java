/*
 * Starts adding the app picked in the list dialog.
 */
package com.talrobex.mpn;

import com.talrobex.mpn.core.AppManager;
import com.talrobex.mpn.dualspace.custom.AppListDialog;
import com.talrobex.mpn.dualspace.model.AppItem;

final class AppListDialogListener implements AppListDialog.OnAppSelectedListener {
    final MainActivity activity;

    AppListDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onAppSelected(AppItem item) {
        // Loading is set before AppManager.addApp begins the virtual install, so the back key is
        // already blocked when the install starts.
        activity.progressDialog.setLoading(true);
        AppManager.getInstance().addApp(item);
    }
}
