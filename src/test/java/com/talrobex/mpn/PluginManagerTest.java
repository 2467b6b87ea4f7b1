/*
 * Exercises PluginManager against host apps that TestHosts puts on the device. install blocks in
 * waitFor until the Listener records an outcome, and Listener tags a success with whether it ran
 * on the main looper. The first test therefore checks that installPlugin reports success on the
 * main thread and fails for a package absent from the host. The second test follows the outdated
 * and 64-bit-engine checks as the host version and the engine package change.
 */
package com.talrobex.mpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lody.virtual.client.core.VirtualCore;
import com.talrobex.mpn.virtual.PluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

    @Test
    public void installsAndLaunchesHostApps() throws Exception {
        TestHosts.installHostApp("my.chat", "Chat", 3);
        assertEquals("success on main", install("my.chat"));
        Listener launch = new Listener();
        PluginManager.getInstance().installOrLaunch("my.chat", launch);
        // For an app that is already copied, installOrLaunch should start that app's activity.
        TestHosts.waitFor(() -> launch.result != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("my.chat", started.getComponent().getPackageName());
        assertEquals("failure", install("my.missing"));
    }

    @Test
    public void reportsOutdatedCopiesAndMissingEngine() throws Exception {
        TestHosts.installHostApp("my.game", "Game", 1, "arm64-v8a");
        // Not copied yet, so it is not reported as outdated.
        assertFalse(PluginManager.isVirtualOutdated("my.game"));
        install("my.game");
        assertFalse(PluginManager.isVirtualOutdated("my.game"));
        // The apk holds only arm64-v8a libraries, so the copy is expected to need the 64-bit
        // engine.
        assertTrue(PluginManager.needs64BitEngine("my.game"));
        TestHosts.installHostApp("my.game", "Game", 2, "arm64-v8a");
        // The host app moves to version 2 while the copy keeps version 1.
        assertTrue(PluginManager.isVirtualOutdated("my.game"));
        TestHosts.installHostApp(VirtualCore.ENGINE_64BIT_PACKAGE, "Engine", 1);
        // Once the engine package is on the host, the engine is no longer needed.
        assertFalse(PluginManager.needs64BitEngine("my.game"));
    }

    private static String install(String pkg) {
        Listener listener = new Listener();
        PluginManager.getInstance().installPlugin(pkg, listener);
        TestHosts.waitFor(() -> listener.result != null);
        return listener.result;
    }

    private static final class Listener implements PluginManager.InstallListener {
        /**
         * Written by the listener callbacks, possibly off the test thread, and read by the polling
         * loop in install.
         */
        volatile String result;

        public void onSuccess() {
            result = Looper.myLooper() == Looper.getMainLooper() ? "success on main" : "success";
        }

        public void onFailure() {
            result = "failure";
        }
    }
}
