package com.lody.virtual.client.core;

public interface CrashHandler {
    void handleUncaughtException(Thread t, Throwable ex);

    void handleSpecException(Throwable t);
}
