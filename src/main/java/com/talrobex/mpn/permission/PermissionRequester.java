/*
 * Hands out a request code for each permission callback and keeps the callback in a static table
 * until the matching result arrives. add and onRequestPermissionsResult are synchronized on the
 * class, so codes stay unique and each callback fires at most once. Codes start at 100 and rise by
 * one per request.
 */
package com.talrobex.mpn.permission;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the callback of each pending permission request until the activity hands on its result.
 */
public class PermissionRequester {

    public static abstract class PermissionResultCallback {
        /** Each asked permission mapped to whether it was granted. */
        public abstract void onResult(Map results);
    }

    private static final SparseArray<PermissionResultCallback> pending = new SparseArray<>();
    private static int nextCode = 100;

    static synchronized int add(PermissionResultCallback callback) {
        int code = nextCode++;
        pending.put(code, callback);
        return code;
    }

    public static synchronized void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionResultCallback callback = pending.get(requestCode);
        // A code this class never issued, or one already answered, is ignored.
        if (callback == null) {
            return;
        }
        pending.remove(requestCode);
        Map<String, Boolean> results = new HashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission without a grant entry counts as denied; empty arrays yield an empty
            // map.
            results.put(permissions[i], i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        callback.onResult(results);
    }
}
