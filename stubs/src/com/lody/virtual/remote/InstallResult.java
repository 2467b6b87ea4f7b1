/* Stand-in for the VirtualApp engine's InstallResult. */
package com.lody.virtual.remote;

public class InstallResult {
    public boolean isSuccess;
}
