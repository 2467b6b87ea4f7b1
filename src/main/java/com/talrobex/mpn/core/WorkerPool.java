/*
 * Singleton pool with two fixed threads; extra tasks wait in its queue, so AppManager's loads run
 * at most two at a time.
 */
package com.talrobex.mpn.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkerPool {

    private static final WorkerPool instance = new WorkerPool();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static WorkerPool getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
