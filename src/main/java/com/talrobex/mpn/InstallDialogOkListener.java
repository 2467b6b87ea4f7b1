/*
 * Handles the install dialog's confirm button: it tries the store link, then always closes the
 * dialog and logs the choice.
 */
package com.talrobex.mpn;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lody.virtual.client.core.VirtualCore;
import com.talrobex.mpn.util.stat.Analytics;

/** Opens the 64-bit engine's store page. The button's tag is the app. */
final class InstallDialogOkListener implements View.OnClickListener {
    final MainActivity activity;

    InstallDialogOkListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + VirtualCore.ENGINE_64BIT_PACKAGE));
        // NEW_TASK lets the store open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        activity.installDialog.dismiss();
        // The tag is cast to String, so a tag of any other type throws ClassCastException here.
        Analytics.getInstance().logEvent("64bit_plugin", "install_dialog_ok", (String) v.getTag());
    }
}
