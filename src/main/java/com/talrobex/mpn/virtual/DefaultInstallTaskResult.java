/*
 * Main-thread half of DefaultInstallTask: a successful InstallResult calls onSuccess, and a null
 * or unsuccessful one calls onFailure.
 */
package com.talrobex.mpn.virtual;

import com.lody.virtual.remote.InstallResult;

final class DefaultInstallTaskResult implements Runnable {
    final DefaultInstallTask task;
    final InstallResult result;

    DefaultInstallTaskResult(DefaultInstallTask task, InstallResult result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        if (result != null && result.isSuccess) {
            task.listener.onSuccess();
        } else {
            task.listener.onFailure();
        }
    }
}
