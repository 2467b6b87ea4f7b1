/*
 * Checks permissions against the activity and asks the system only for those not yet granted,
 * tying the request to a PermissionRequester code. hasDenied interprets the map that such a
 * callback receives.
 */
package com.talrobex.mpn.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PermissionUtils {

    /** The dangerous permissions the manifest declares: storage, for the apps' resource files. */
    public static final List<String> requiredPermissions = Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    /**
     * True when every permission is granted already. Otherwise asks for the missing ones, returns
     * false, and the callback hears the answer.
     */
    public static boolean request(Activity activity, String[] permissions, PermissionRequester.PermissionResultCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // checkSelfPermission and requestPermissions need API level 23 or later.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // The callback is stored only when a request is actually made; on the all-granted path it
        // is never called, so callers act on the true return themselves.
        activity.requestPermissions(missing.toArray(new String[0]), PermissionRequester.add(callback));
        return false;
    }

    public static boolean hasDenied(Map results) {
        // A null or empty map counts as denied, so a request that returns no results is treated
        // like a refusal; a single false among several trues is also enough.
        return results == null || results.isEmpty() || results.containsValue(Boolean.FALSE);
    }
}
