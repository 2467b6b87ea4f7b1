/* Stand-in for the VirtualApp engine's CrashHandler. */
package com.lody.virtual.client.core;

public interface CrashHandler {
    void handleUncaughtException(Thread t, Throwable ex);

    void handleSpecException(Throwable t);
}
