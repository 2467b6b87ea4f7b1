/*
 * Handles the runtime permission result requested by MainActivity. Any denial finishes the
 * activity and kills its own process; otherwise it continues to the activity's one-time
 * initialisation.
 */
package com.talrobex.mpn;

import android.os.Process;

import com.talrobex.mpn.permission.PermissionRequester;
import com.talrobex.mpn.permission.PermissionUtils;

import java.util.Map;

final class MainPermissionCallback extends PermissionRequester.PermissionResultCallback {
    final MainActivity activity;

    MainPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Map results) {
        boolean block = PermissionUtils.hasDenied(results);
        if (block) {
            activity.finish();
            Process.killProcess(Process.myPid());
        } else {
            activity.initAfterPermission();
        }
    }
}
