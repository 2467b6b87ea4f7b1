/*
 * Application subclass that exposes itself as a static singleton and starts the virtual core in
 * two stages.
 */
package com.talrobex.mpn.application;

import android.app.Application;
import android.content.Context;

import com.talrobex.mpn.virtual.PluginManager;

public class SuperBoostApplication extends Application {

    private static SuperBoostApplication instance;

    public static SuperBoostApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The instance is set before the core starts, so code run by startVirtualCore can already
        // reach getInstance.
        instance = this;
        PluginManager.startVirtualCore(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Second stage, run after the application has been created.
        PluginManager.getInstance().setupVirtualCore();
    }
}
