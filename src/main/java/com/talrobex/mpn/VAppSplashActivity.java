/*
 * Splash screen shown before an app inside the virtual environment is opened. It reads the package
 * and app name from its intent, shows the app's host icon and a starting message, and requests a
 * splash ad. A 5-second timeout and the ad and skip callbacks lead into openTargetApp. The
 * finishing flag lets only the first trigger launch the app, and once launching has begun the next
 * pause finishes this screen.
 */
package com.talrobex.mpn;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lody.virtual.client.core.VirtualCore;
import com.talrobex.framework.utils.callback.TaskCallback;
import com.talrobex.framework.utils.log.LogUtil;
import com.talrobex.mpn.ad.AdManager;
import com.talrobex.mpn.application.SuperBoostApplication;
import com.talrobex.mpn.base.BaseActivity;
import com.talrobex.mpn.core.PrefsManager;
import com.talrobex.mpn.virtual.PluginManager;
import com.talrobex.mpn.util.inject.ViewInject;

public class VAppSplashActivity extends BaseActivity {

    @ViewInject(id = R.id.rl_sp_counter)
    View countdownLayout;
    @ViewInject(id = R.id.skip)
    TextView skipButton;

    @ViewInject(id = R.id.tv_open_text)
    TextView openText;

    @ViewInject(id = R.id.app_icon)
    ImageView appIcon;

    @ViewInject(id = R.id.ad_content)
    View adContent;

    boolean resumed = false;
    boolean adLoaded = false;
    /**
     * Starts true; the ad and timeout helpers clear or read these flags to decide when to move on.
     */
    boolean waitingForAd = true;
    private String pkgName = "";
    private String appName = "";
    private boolean finishing = false;

    TaskCallback finishListener = new SplashFinishCallback(this);

    /**
     * These setters let the listener classes change private state, and each returns a fixed value
     * that callers can use inline.
     */
    static boolean markAdLoaded(VAppSplashActivity activity) {
        activity.adLoaded = true;
        return true;
    }

    static boolean stopWaitingForAd(VAppSplashActivity activity) {
        activity.waitingForAd = false;
        return false;
    }

    static boolean markResumed(VAppSplashActivity activity) {
        activity.resumed = true;
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vapp_splash);
        Intent intent = getIntent();
        if (intent != null) {
            try {
                pkgName = intent.getStringExtra("pkg_name");
                appName = intent.getStringExtra("app_name");
                intent.getBooleanExtra("is_shortcut", false);
            } catch (Throwable e) {
                LogUtil.d("VAppSplashActivity", e);
            }
        }
        if (!TextUtils.isEmpty(appName)) {
            openText.setText(String.format(getString(R.string.app_start), appName));
        }
        Drawable icon = loadAppIcon();
        if (icon != null) {
            appIcon.setImageDrawable(icon);
        }
        countdownLayout.setOnClickListener(new SkipClickListener(this));
        // A package missing from the virtual environment ends the splash before any ad or timeout
        // is scheduled.
        if (!VirtualCore.get().isAppInstalled(pkgName)) {
            finish();
            return;
        }
        AdManager.getInstance().showSplashAd(this, adContent, new SplashAdListener(this));
        // After 5000 ms SplashTimeoutRunnable runs, whether or not the ad has loaded.
        new Handler().postDelayed(new SplashTimeoutRunnable(this), 5000);
    }

    /**
     * Guarded by finishing, so a second trigger from the timeout, an ad callback or onResume does
     * nothing. The launch count rises even when the install check then fails.
     */
    final void openTargetApp() {
        if (!finishing) {
            finishing = true;
            PrefsManager.addLaunchCount();
            if (VirtualCore.get().isAppInstalled(pkgName)) {
                PluginManager.getInstance().installOrLaunch(pkgName, new SplashLaunchCallback(this));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only records that it happened; a later resume, such as a return from an
        // opened ad, moves on to the app.
        if (resumed) {
            openTargetApp();
        } else {
            resumed = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once a launch has started, leaving this screen closes it so that back does not return to
        // the splash.
        if (finishing) {
            finish();
        }
    }

    /**
     * Loads the icon from the host package manager, so a package known only to the virtual
     * environment gives null and the layout's default icon stays.
     */
    private Drawable loadAppIcon() {
        Drawable icon = null;
        if (!TextUtils.isEmpty(pkgName)) {
            PackageManager pm = SuperBoostApplication.getInstance().getPackageManager();
            try {
                PackageInfo pInfo = pm.getPackageInfo(pkgName, 0);
                icon = pInfo.applicationInfo.loadIcon(pm);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return icon;
    }
}
