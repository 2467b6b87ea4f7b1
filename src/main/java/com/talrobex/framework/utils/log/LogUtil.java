/*
 * Thin wrappers over Android logging: debug messages under a fixed tag, and throwables logged with
 * their stack trace at debug or error level.
 */
package com.talrobex.framework.utils.log;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "mpn";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, Throwable th) {
        Log.d(tag, th.toString(), th);
    }

    public static void log(String tag, Throwable th) {
        Log.e(tag, th.toString(), th);
    }
}
