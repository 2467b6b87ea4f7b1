/* Stand-in for the VirtualApp engine's VEnvironment. */
package com.lody.virtual.os;

import com.lody.virtual.client.core.VirtualCore;

import java.io.File;

public class VEnvironment {
    /** The virtual copy's apk. */
    public static File getPackageResourcePath(String packageName) {
        return new File(VirtualCore.get().getContext().getFilesDir(), "virtual/" + packageName + "/base.apk");
    }
}
