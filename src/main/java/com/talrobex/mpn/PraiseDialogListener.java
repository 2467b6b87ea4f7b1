package com.talrobex.mpn;

import com.talrobex.mpn.ui.PraiseDialog;

final class PraiseDialogListener implements PraiseDialog.Listener {
    final MainActivity activity;

    PraiseDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onRate() { }
    public final void onLater() { }
}
