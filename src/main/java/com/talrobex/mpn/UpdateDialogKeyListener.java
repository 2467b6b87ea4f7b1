/*
 * Back-key handler for the update dialog. It shows the main content on both key-down and key-up,
 * and returns false so the dialog still handles back itself.
 */
package com.talrobex.mpn;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

final class UpdateDialogKeyListener implements DialogInterface.OnKeyListener {
    final MainActivity activity;

    UpdateDialogKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            activity.mainContent.setVisibility(View.VISIBLE);
        }
        return false;
    }
}
