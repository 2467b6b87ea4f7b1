package com.talrobex.mpn;

final class AddFlagGuideRunnable implements Runnable {
    final MainActivity activity;

    AddFlagGuideRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public final void run() { }
}
