/*
 * Runs as one Robolectric test with native graphics, so the decor view can really be drawn to a
 * bitmap. The config server starts first and is stopped in finally even when a step throws. Host
 * apps come from the start.apps property, each given an armeabi-v7a library. After MainActivity
 * starts, time passes on both clocks; then print walks the decor view and the latest dialog, any
 * toast is printed, and the screenshot is written.
 */
package com.talrobex.mpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.server.UpdateConfigServer;

/**
 * The start: does the host's part and no more. Starts the update-config stand-in, puts host apps
 * on the device (-Dstart.apps=package:Label,...), starts MainActivity as the launcher does with
 * its permissions granted, then prints what the screen shows and writes target/home.png.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = UpdateConfigServer.start(8765, new File("stubs/server"));
        try {
            // Each entry is package:Label; an entry without a colon throws
            // ArrayIndexOutOfBoundsException at split(":")[1].
            String apps = System.getProperty("start.apps", "com.example.mail:Mail,com.example.chat:Chat,com.example.notes:Notes");
            for (String app : apps.split(",")) {
                TestHosts.installHostApp(app.split(":")[0], app.split(":")[1], 1, "armeabi-v7a");
            }
            System.out.println("== host apps: " + apps);
            MainActivity activity = TestHosts.startMain(new Intent(Intent.ACTION_MAIN)).get();
            // Ten rounds of 100 ms on both clocks. idleFor advances the looper's clock for delayed
            // posts, and sleep gives background threads real time to post their results.
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            System.out.println("== home screen");
            print(activity.getWindow().getDecorView());
            // Only the latest dialog is printed, and only while it still shows.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
            }
            View root = activity.getWindow().getDecorView();
            // The decor view must already be laid out, since a zero width or height makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so target/ must exist there or
            // FileOutputStream throws.
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== wrote target/home.png");
        } finally {
            server.stop(0);
        }
    }

    /** Every shown text on the screen, in drawing order. */
    private static void print(View view) {
        // isShown also checks the ancestors, so a hidden view hides its whole subtree and is
        // skipped before its children are visited.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
