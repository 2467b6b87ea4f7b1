/*
 * Turns every broadcast it receives, whatever its action, into an AppManager.AppRefreshTask posted
 * on the event bus. That task reaches each subscriber on the thread onReceive runs on.
 */
package com.talrobex.mpn.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrobex.mpn.core.AppManager;
import com.talrobex.mpn.event.AppEventBus;

/** A host app added or removed: the grid reloads. */
public class AppUninstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppEventBus.getInstance().post(new AppManager.AppRefreshTask());
    }
}
