/*
 * Pairs a host app's PackageInfo with its display label and a mutable installed flag. The label is
 * loaded once in the constructor through the application's PackageManager, so it does not change
 * during the object's life.
 */
package com.talrobex.mpn.dualspace.model;

import android.content.pm.PackageInfo;

import com.talrobex.mpn.application.SuperBoostApplication;

/**
 * A host app shown in the grid or the add list. installed tells whether its copy is in the
 * virtual space.
 */
public class AppItem {
    public final PackageInfo packageInfo;
    public final String appName;
    public boolean installed;

    public AppItem(PackageInfo packageInfo, boolean installed) {
        this.packageInfo = packageInfo;
        this.installed = installed;
        this.appName = String.valueOf(packageInfo.applicationInfo.loadLabel(SuperBoostApplication.getInstance().getPackageManager()));
    }

    /** The host's apk of this app. */
    public String getApkPath() {
        return packageInfo.applicationInfo.sourceDir;
    }
}
