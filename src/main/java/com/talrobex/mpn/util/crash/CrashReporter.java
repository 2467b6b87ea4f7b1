/*
 * Singleton that only logs. Uncaught exceptions are logged with the thread's name, or an empty
 * name for a null thread, and reported exceptions under a fixed tag.
 */
package com.talrobex.mpn.util.crash;

import com.talrobex.framework.utils.log.LogUtil;

public class CrashReporter {

    private static final CrashReporter instance = new CrashReporter();

    public static CrashReporter getInstance() {
        return instance;
    }

    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtil.log("crash " + (thread == null ? "" : thread.getName()), ex);
    }

    public void reportException(Throwable ex) {
        LogUtil.log("exception", ex);
    }
}
