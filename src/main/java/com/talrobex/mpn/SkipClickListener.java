/*
 * Lets the user skip the splash and go straight to the target app.
 */
package com.talrobex.mpn;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {
    final VAppSplashActivity activity;

    SkipClickListener(VAppSplashActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.openTargetApp();
    }
}
