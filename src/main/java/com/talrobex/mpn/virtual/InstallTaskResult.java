/*
 * Runs on the main thread after InstallTask: success only when the result is non-null and
 * isSuccess is set; otherwise failure.
 */
package com.talrobex.mpn.virtual;

import com.lody.virtual.remote.InstallResult;

final class InstallTaskResult
        implements Runnable {
    final InstallTask task;
    final InstallResult result;

    InstallTaskResult(InstallTask task, InstallResult result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        if (this.result != null && this.result.isSuccess) {
            this.task.listener.onSuccess();
        } else {
            this.task.listener.onFailure();
        }
    }
}
