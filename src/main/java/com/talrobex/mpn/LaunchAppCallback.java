package com.talrobex.mpn;

import com.talrobex.mpn.dualspace.model.AppItem;
import com.talrobex.mpn.virtual.PluginManager;

final class LaunchAppCallback implements PluginManager.InstallListener {
    final MainActivity activity;
    final AppItem item;

    LaunchAppCallback(MainActivity activity, AppItem item) {
        this.activity = activity;
        this.item = item;
    }

    public final void onSuccess() { }
    public final void onFailure() { }
}
