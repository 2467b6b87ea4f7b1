package com.talrobex.mpn;

import android.view.View;

final class InstallDialogCancelListener implements View.OnClickListener {
    final MainActivity activity;

    InstallDialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) { }
}
