package com.lody.virtual.client.ipc;

import android.content.pm.PackageInfo;

public class VPackageManager {
    public static VPackageManager get() { return new VPackageManager(); }
    public PackageInfo getPackageInfo(String packageName, int flags, int userId) { return null; }
}
