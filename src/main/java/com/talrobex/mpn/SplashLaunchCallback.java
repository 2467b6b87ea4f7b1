package com.talrobex.mpn;

import com.talrobex.mpn.virtual.PluginManager;

final class SplashLaunchCallback implements PluginManager.InstallListener {
    final VAppSplashActivity activity;

    SplashLaunchCallback(VAppSplashActivity activity) {
        this.activity = activity;
    }

    public final void onSuccess() { }
    public final void onFailure() { }
}
