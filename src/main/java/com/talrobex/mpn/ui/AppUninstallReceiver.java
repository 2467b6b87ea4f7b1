package com.talrobex.mpn.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppUninstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) { }
}
