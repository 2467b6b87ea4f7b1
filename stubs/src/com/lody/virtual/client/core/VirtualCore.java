/* Stand-in for the VirtualApp engine's VirtualCore: no engine is rebuilt, it keeps a registry of copies. */
package com.lody.virtual.client.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.lody.virtual.helper.compat.NativeLibraryHelperCompat;
import com.lody.virtual.helper.utils.FileUtils;
import com.lody.virtual.os.VEnvironment;
import com.lody.virtual.remote.InstallResult;
import com.lody.virtual.server.pm.PackageSetting;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.ConcurrentHashMap;

public class VirtualCore {
    /** The 64-bit engine's package on the host. */
    public static final String ENGINE_64BIT_PACKAGE = "com.talrobex.mpn.arm64";

    private static final VirtualCore instance = new VirtualCore();
    public static VirtualCore get() { return instance; }
    /** package -> "package versionCode flag appMode", saved in one file */
    private final ConcurrentHashMap<String, String> records = new ConcurrentHashMap<>();
    private Context context;
    private CrashHandler crashHandler;
    private String resPath;

    /** Keeps the context and reloads the saved records. */
    public synchronized void startup(Context context) {
        this.context = context;
        records.clear();
        try {
            for (String line : Files.readAllLines(file().toPath())) {
                records.put(line.split(" ")[0], line);
            }
        } catch (IOException e) {
            // none saved
        }
    }
    public void initialize() { }
    public Context getContext() { return context; }
    /**
     * Fixed answers here: always the main process, never the server or an app process, whereas
     * VirtualApp answers from the process it runs in.
     */
    public boolean isMainProcess() { return true; }
    public boolean isServerProcess() { return false; }
    public boolean isVAppProcess() { return false; }
    public void setCrashHandler(CrashHandler handler) { crashHandler = handler; }

    /** Copies a host app (apk path or package); flags bit 4: 64-bit, bit 8: copy the apk. */
    public synchronized InstallResult installPackage(String apkPathOrPackage, int flags) {
        InstallResult result = new InstallResult();
        // Unlike VirtualApp, no apk is parsed or run: only a host app found by package name or
        // sourceDir is recorded, and anything else fails.
        PackageInfo host = hostPackage(apkPathOrPackage);
        if (host == null) {
            return result;
        }
        String pkg = host.packageName;
        try {
            if ((flags & 8) != 0) {
                FileUtils.copyFile(new File(host.applicationInfo.sourceDir), VEnvironment.getPackageResourcePath(pkg));
            }
        } catch (IOException e) {
            return result;
        }
        records.put(pkg, pkg + " " + host.versionCode + " " + (flags & 4) / 4 + " " + ((flags & 8) == 0 ? 1 : 0));
        save();
        result.isSuccess = true;
        return result;
    }
    public synchronized boolean uninstallPackage(String packageName) {
        VEnvironment.getPackageResourcePath(packageName).delete();
        boolean removed = records.remove(packageName) != null;
        save();
        return removed;
    }
    public boolean isAppInstalled(String packageName) { return records.containsKey(packageName); }
    /** The copy's PackageInfo as installed, or null. */
    public PackageInfo getInstalledPackageInfo(String packageName) {
        if (!isAppInstalled(packageName)) {
            return null;
        }
        String[] r = records.get(packageName).split(" ");
        PackageInfo info = new PackageInfo();
        PackageInfo host = hostPackage(packageName);
        info.packageName = packageName;
        info.versionCode = Integer.parseInt(r[1]);
        info.applicationInfo = host == null ? null : host.applicationInfo;
        return info;
    }
    public Intent getLaunchIntent(String packageName, int userId) {
        // Gives the host's own launch intent, so the host app starts, rather than a copy inside
        // the engine as in VirtualApp.
        return isAppInstalled(packageName) ? context.getPackageManager().getLaunchIntentForPackage(packageName) : null;
    }
    public PackageSetting getPkgSetting(String packageName) {
        if (!isAppInstalled(packageName)) {
            return null;
        }
        String[] r = records.get(packageName).split(" ");
        PackageSetting s = new PackageSetting();
        s.flag = Integer.parseInt(r[2]);
        s.appMode = Integer.parseInt(r[3]);
        return s;
    }
    public boolean isRun64BitProcess(String packageName) {
        PackageSetting s = getPkgSetting(packageName);
        return s != null && s.flag == 1
                && NativeLibraryHelperCompat.contain64bitAbi(NativeLibraryHelperCompat.getOutsideSupportAbiList(packageName));
    }
    public boolean is64BitEngineInstalled() { return hostPackage(ENGINE_64BIT_PACKAGE) != null; }
    public String getWhatsappSDcardResPath() { return resPath; }
    public void setWhatsappSDcardResPath(String path) { resPath = path; }

    private PackageInfo hostPackage(String pathOrPackage) {
        for (PackageInfo p : context.getPackageManager().getInstalledPackages(0)) {
            if (pathOrPackage.equals(p.packageName) || p.applicationInfo != null && pathOrPackage.equals(p.applicationInfo.sourceDir)) {
                return p;
            }
        }
        return null;
    }

    private void save() {
        try {
            Files.write(file().toPath(), String.join("\n", records.values()).getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private File file() { return new File(context.getFilesDir(), "virtual_apps.txt"); }
}
