package com.talrobex.mpn;

import android.content.DialogInterface;

final class AppListDialogKeyListener implements DialogInterface.OnKeyListener {
    final MainActivity activity;

    AppListDialogKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    public final boolean onKey(DialogInterface dialog, int keyCode, android.view.KeyEvent event) { return false; }
}
