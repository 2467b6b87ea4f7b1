/*
 * Receives the result of installing an app into the virtual environment, for an install started by
 * the grid's drag handler. On success it logs the install, clears the status tip, marks the item
 * installed, tells AppManager the list changed and launches the app. On failure it clears the tip
 * and shows a toast with the app's name.
 */
package com.talrobex.mpn;

import android.widget.Toast;

import com.talrobex.mpn.core.AppManager;
import com.talrobex.mpn.dualspace.model.AppItem;
import com.talrobex.mpn.virtual.PluginManager;
import com.talrobex.mpn.util.stat.Analytics;

final class AppInstallCallback implements PluginManager.InstallListener {
    final GridDragHandler dragHandler;
    final AppItem appItem;

    AppInstallCallback(GridDragHandler dragHandler, AppItem appItem) {
        this.dragHandler = dragHandler;
        this.appItem = appItem;
    }
    @Override
    public final void onSuccess() {
        Analytics.getInstance().logEvent("install_vapp", appItem.packageInfo.packageName, false);
        dragHandler.activity.hideOpenTips();
        appItem.installed = true;
        AppManager.getInstance().notifyAppsChanged();
        GridDragHandler.launchApp(dragHandler, appItem);
    }

    @Override
    public final void onFailure() {
        dragHandler.activity.hideOpenTips();
        Toast.makeText(dragHandler.activity, String.format(dragHandler.activity.getString(R.string.app_install_failed), appItem.appName), Toast.LENGTH_SHORT).show();
    }
}
