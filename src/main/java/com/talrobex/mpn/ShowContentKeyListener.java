/*
 * Back-key handler for the first-run notice. On key-down it shows the main content and schedules
 * the guide, then returns false so the dialog's own back handling still runs.
 */
package com.talrobex.mpn;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

final class ShowContentKeyListener implements DialogInterface.OnKeyListener {
    final MainActivity activity;

    ShowContentKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.mainContent.setVisibility(View.VISIBLE);
            activity.postAddFlagGuide();
        }
        return false;
    }
}
