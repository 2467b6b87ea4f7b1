/* Stand-in for the VirtualApp engine's PackageSetting. */
package com.lody.virtual.server.pm;

public class PackageSetting {
    /** 0: apk copied into the virtual space, 1: runs from the host's apk. */
    public int appMode;
    public int flag;
}
