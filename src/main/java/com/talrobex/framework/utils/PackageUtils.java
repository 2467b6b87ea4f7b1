/*
 * Reports whether a package is present on the host device by asking the application-wide package
 * manager, which needs SuperBoostApplication to have been attached first.
 */
package com.talrobex.framework.utils;

import android.content.pm.PackageManager;

import com.talrobex.mpn.application.SuperBoostApplication;

public class PackageUtils {

    /**
     * Asks the host package manager; a package it does not know is not installed.
     */
    public static boolean isInstalled(String packageName) {
        try {
            // Flags 0 requests no extra package details, since only whether the lookup succeeds
            // matters.
            SuperBoostApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
