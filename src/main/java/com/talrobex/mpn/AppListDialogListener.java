package com.talrobex.mpn;

import com.talrobex.mpn.dualspace.custom.AppListDialog;

final class AppListDialogListener implements AppListDialog.OnAppSelectedListener {
    final MainActivity activity;

    AppListDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onAppSelected(com.talrobex.mpn.dualspace.model.AppItem item) { }
}
