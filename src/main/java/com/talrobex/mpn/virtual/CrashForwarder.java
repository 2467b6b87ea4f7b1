/*
 * Passes the virtual engine's crash callbacks on to CrashReporter. Uncaught exceptions keep their
 * thread, and other reported exceptions go through reportException.
 */
package com.talrobex.mpn.virtual;

import com.lody.virtual.client.core.CrashHandler;
import com.talrobex.mpn.util.crash.CrashReporter;

final class CrashForwarder
        implements CrashHandler {
    final PluginManager owner;

    CrashForwarder(PluginManager owner) {
        this.owner = owner;
    }

    public final void handleUncaughtException(Thread t, Throwable ex) {
        CrashReporter.getInstance().uncaughtException(t, ex);
    }

    public final void handleSpecException(Throwable t) {
        CrashReporter.getInstance().reportException(t);
    }

}
