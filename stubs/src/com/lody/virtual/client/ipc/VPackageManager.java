/* Stand-in for the VirtualApp engine's VPackageManager. */
package com.lody.virtual.client.ipc;

import android.content.pm.PackageInfo;

import com.lody.virtual.client.core.VirtualCore;

public class VPackageManager {
    public static VPackageManager get() { return new VPackageManager(); }

    public PackageInfo getPackageInfo(String packageName, int flags, int userId) {
        // Ignores flags and userId, unlike VirtualApp.
        return VirtualCore.get().getInstalledPackageInfo(packageName);
    }
}
