package com.lody.virtual.client.core;

import android.content.Context;
import android.content.Intent;

import com.lody.virtual.remote.InstallResult;
import com.lody.virtual.server.pm.PackageSetting;

public class VirtualCore {
    /** The 64-bit engine's package on the host. */
    public static final String ENGINE_64BIT_PACKAGE = "com.talrobex.mpn.arm64";

    private static final VirtualCore instance = new VirtualCore();
    public static VirtualCore get() { return instance; }
    private Context context;
    public void startup(Context context) { this.context = context; }
    public void initialize() { }
    public Context getContext() { return context; }
    public boolean isMainProcess() { return true; }
    public boolean isServerProcess() { return false; }
    public boolean isVAppProcess() { return false; }
    public void setCrashHandler(CrashHandler handler) { }
    public InstallResult installPackage(String apkPathOrPackage, int flags) { return null; }
    public boolean uninstallPackage(String packageName) { return false; }
    public boolean isAppInstalled(String packageName) { return false; }
    public Intent getLaunchIntent(String packageName, int userId) { return null; }
    public PackageSetting getPkgSetting(String packageName) { return null; }
    public boolean isRun64BitProcess(String packageName) { return false; }
    public boolean is64BitEngineInstalled() { return false; }
    public String getWhatsappSDcardResPath() { return null; }
    public void setWhatsappSDcardResPath(String path) { }
}
