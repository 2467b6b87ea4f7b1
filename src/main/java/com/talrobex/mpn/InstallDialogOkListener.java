package com.talrobex.mpn;

import android.view.View;

final class InstallDialogOkListener implements View.OnClickListener {
    final MainActivity activity;

    InstallDialogOkListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) { }
}
