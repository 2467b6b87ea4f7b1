/* Stand-in for the VirtualApp engine's VActivityManager. */
package com.lody.virtual.client.ipc;

import android.content.Intent;

import com.lody.virtual.client.core.VirtualCore;

public class VActivityManager {
    public static VActivityManager get() { return new VActivityManager(); }

    /** Starts the installed copy's launch intent; true when started. */
    public boolean launchApp(int userId, String packageName) {
        VirtualCore core = VirtualCore.get();
        try {
            // Started as a host activity, not inside the engine as in VirtualApp.
            core.getContext().startActivity(core.getLaunchIntent(packageName, userId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
