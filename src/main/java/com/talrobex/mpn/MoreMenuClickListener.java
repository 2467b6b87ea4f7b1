package com.talrobex.mpn;

import android.view.View;

final class MoreMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    MoreMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) { }
}
