/*
 * Entry point for the virtual engine. It starts VirtualCore, installs, launches and uninstalls
 * packages inside it, and checks whether a virtual copy needs replacing. Install and launch work
 * runs on background threads through the task classes, which report to an InstallListener. Install
 * results are posted to the main thread, while launch results are not.
 */
package com.talrobex.mpn.virtual;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.ipc.VPackageManager;
import com.lody.virtual.helper.compat.NativeLibraryHelperCompat;
import com.lody.virtual.helper.utils.FileUtils;
import com.lody.virtual.os.VEnvironment;
import com.lody.virtual.server.pm.PackageSetting;
import com.talrobex.framework.utils.ThreadUtils;
import com.talrobex.mpn.application.SuperBoostApplication;
import com.talrobex.mpn.download.path.DownloadPathResolver;
import com.talrobex.mpn.core.PrefsManager;
import com.talrobex.mpn.ui.AppUninstallReceiver;
import com.talrobex.mpn.util.crash.CrashReporter;

import java.io.File;
import java.io.IOException;

public class PluginManager {

    private volatile static PluginManager instance = null;

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        if (instance == null) {
            synchronized (PluginManager.class) {
                if (instance == null) {
                    instance = new PluginManager();
                }
            }
        }
        return instance;
    }

    /**
     * When a listener is given, exactly one of these methods is called once for each install or
     * launch request.
     */
    public interface InstallListener {
        public void onSuccess();

        public void onFailure();
    }

    public final void installPlugin(final String packageName, final InstallListener listener) {

        ThreadUtils.runInBackground(new DefaultInstallTask(this, packageName, listener));
    }

    /**
     * The base flags are 40; need64bitOption adds the 4 bit, giving 44.
     */
    public final void installWithFlags(final String packageName, final boolean need64bitOption, final InstallListener listener) {
        // VirtualCore install strategy flags
        int flags = 40;
        if (need64bitOption) {
            flags |= 4;
        }
        ThreadUtils.runInBackground(new InstallTask(this, packageName, flags, listener));
    }

    /**
     * Only launches what VirtualCore already holds; it never installs. A missing package gets
     * onFailure on the main thread.
     */
    public final void installOrLaunch(String packageName, InstallListener listener) {
        if (!VirtualCore.get().isAppInstalled(packageName)) {
            ThreadUtils.runOnMainThread(new NotInstalledRunnable(this, listener));
        } else {
            ThreadUtils.runInBackground(new LaunchTask(this, packageName, listener));
            // Called right after scheduling and before the launch result is known, so it also runs
            // when the launch later fails.
            PrefsManager.onPluginLaunched();
        }
    }

    public static void uninstallPlugin(String packageName) {
        VirtualCore.get().uninstallPackage(packageName);
    }

    /**
     * Can be true only when the package has no setting or its appMode is not 0. In that case it is
     * true when the setting's flag is 0 and the host package offers a 64-bit ABI. Otherwise it is
     * true when the host versionCode beats the virtual one, so host 120 against virtual 110 gives
     * true. A package missing from the host gives false.
     */
    public static boolean isVirtualOutdated(String packageName) {
        boolean outdated = false;
        PackageSetting packageSetting = VirtualCore.get().getPkgSetting(packageName);
        if (packageSetting == null || packageSetting.appMode != 0) {
            if (packageSetting != null && packageSetting.flag == 0
                    && NativeLibraryHelperCompat.contain64bitAbi(NativeLibraryHelperCompat.getOutsideSupportAbiList(packageName))) {
                outdated = true;
            } else {
                PackageInfo packageInfo = null;
                try {
                    packageInfo = SuperBoostApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    return outdated;
                }
                PackageInfo installedAppInfo = VPackageManager.get().getPackageInfo(packageName, 0, 0);
                if (installedAppInfo != null && packageInfo.versionCode > installedAppInfo.versionCode) {
                    outdated = true;
                }
            }
        }
        return outdated;
    }

    /**
     * Only the hard-coded package is checked. With no setting or an appMode other than 0, the
     * result is true when the host copy lacks 32-bit native support and no 64-bit engine is
     * installed. With appMode 0, it is true when PrefsManager's latest version code exceeds the
     * virtual copy's.
     */
    public static boolean needs64BitUpgrade(String packageName) {
        boolean outdated = false;
        if ("com.whatsapp".equals(packageName)) {
            PackageSetting packageSetting = VirtualCore.get().getPkgSetting(packageName);
            if (packageSetting == null || packageSetting.appMode != 0) {
                PackageInfo packageInfo = null;
                try {
                    packageInfo = SuperBoostApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    return outdated;
                }

                if (!NativeLibraryHelperCompat.isSupportNative32(packageInfo.applicationInfo) && !VirtualCore.get().is64BitEngineInstalled()) {
                    outdated = true;
                }
            } else {
                PackageInfo installedAppInfo = VPackageManager.get().getPackageInfo(packageName, 0, 0);
                if (installedAppInfo != null && PrefsManager.getLatestWhatsappVersionCode() > installedAppInfo.versionCode) {
                    outdated = true;
                }
            }
        }
        return outdated;
    }

    /**
     * Acts only for the hard-coded package on API 24 and later, and only when a setting exists
     * whose appMode is not 1. A missing resource file is copied from VEnvironment's package
     * resource path, and a failed copy is only printed.
     */
    public static void ensureWhatsappResource(String packageName) {
        if ("com.whatsapp".equals(packageName) && Build.VERSION.SDK_INT > 23) {
            PackageSetting packageSetting = VirtualCore.get().getPkgSetting(packageName);
            if (packageSetting == null || packageSetting.appMode == 1) {
                return;
            }
            File resFile = new File(VirtualCore.get().getWhatsappSDcardResPath());
            if (!resFile.exists()) {
                DownloadPathResolver.getLocalPath("https://cdn.download.example/hw/download/whats.apk");
                try {
                    FileUtils.copyFile(VEnvironment.getPackageResourcePath("com.whatsapp"), resFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * False for a null or empty name; otherwise true when the package runs as a 64-bit process and
     * the 64-bit engine is absent.
     */
    public static boolean needs64BitEngine(String packageName) {
        return !TextUtils.isEmpty(packageName) && VirtualCore.get().isRun64BitProcess(packageName)
                && !VirtualCore.get().is64BitEngineInstalled();
    }

    public final void setupVirtualCore() {
        VirtualCore virtualCore = VirtualCore.get();
        virtualCore.initialize();
        // Crash forwarding is set only in the engine and virtual-app processes, and the package
        // receiver is set only in the main process.
        if (virtualCore.isServerProcess() || virtualCore.isVAppProcess()) {
            virtualCore.setCrashHandler(new CrashForwarder(this));
        }
        if (virtualCore.isMainProcess()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                IntentFilter packageFilter = new IntentFilter();
                packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
                packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                // Package broadcasts carry a package: URI, so without this scheme the filter would
                // match none of them.
                packageFilter.addDataScheme("package");
                VirtualCore.get().getContext().registerReceiver(new AppUninstallReceiver(), packageFilter);
            }
        }
    }

    /**
     * Sets the resource path that ensureWhatsappResource later reads, then calls startup. Any
     * Throwable is printed and sent to CrashReporter with a null thread instead of reaching the
     * caller.
     */
    public static void startVirtualCore(Context context) {
        try {
            VirtualCore.get().setWhatsappSDcardResPath(DownloadPathResolver.getLocalPath("https://cdn.download.example/hw/download/whats.apk"));
            VirtualCore.get().startup(context);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            CrashReporter.getInstance().uncaughtException(null, throwable);
        }
    }
}
