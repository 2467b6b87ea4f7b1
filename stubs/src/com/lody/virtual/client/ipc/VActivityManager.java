package com.lody.virtual.client.ipc;

public class VActivityManager {
    public static VActivityManager get() { return new VActivityManager(); }
    public boolean launchApp(int userId, String packageName) { return false; }
}
