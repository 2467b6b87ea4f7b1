/*
 * Key listener for the app list dialog that blocks the back key while the progress dialog reports
 * that it is loading.
 */
package com.talrobex.mpn;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class AppListDialogKeyListener implements DialogInterface.OnKeyListener {
    final MainActivity activity;

    AppListDialogKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    /** Back is swallowed while an install runs. */
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the key; any other key, or back when nothing is loading, falls
        // through to default handling.
        return keyCode == KeyEvent.KEYCODE_BACK && activity.progressDialog.isLoading();
    }
}
