/*
 * Gives the tests a device to act on. installHostApp writes a real zip file and registers it with
 * Robolectric's package manager as a launcher app. waitFor turns background work into a blocking
 * check. startMain opens MainActivity as the launcher would. A host app must be installed before a
 * package is copied, because VirtualCore finds the package to copy among the host's installed
 * packages.
 */
package com.talrobex.mpn;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** What the device and the launcher do around the app in the tests. */
final class TestHosts {

    /** Puts a launchable app on the host; its apk holds lib/ABI/ for each ABI given. */
    static PackageInfo installHostApp(String pkg, String label, int versionCode, String... abis) throws IOException {
        // A new temp file on every call, so reinstalling a package at a new version also gives it
        // a new apk path.
        File apk = File.createTempFile(pkg, ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // The entries stay empty; only their names matter, since the ABI list is read from the
            // lib/<abi>/ folder names. With no abis given, the apk has no lib folder at all.
            zip.putNextEntry(new ZipEntry("classes.dex"));
            for (String abi : abis) {
                zip.putNextEntry(new ZipEntry("lib/" + abi + "/libmain.so"));
            }
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // With nonLocalizedLabel set, the label loads without any string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // Installing the same package again replaces its earlier PackageInfo; tests raise the host
        // version this way.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        // A MAIN/LAUNCHER filter on pkg.Main is what lets getLaunchIntentForPackage resolve the
        // app.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        return info;
    }

    /** Runs the main looper, letting the background threads work, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // Allows 5 s of wall-clock time. Each round idles the main looper, checks the condition,
        // and then sleeps 10 ms so other threads can post.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 5 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the home screen as the launcher does, its permissions granted. */
    static ActivityController<MainActivity> startMain(Intent intent) {
        // Granted before setup, so MainActivity finds the storage permission already held;
        // HomeScreenTest.denial builds the activity without this step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }
}
