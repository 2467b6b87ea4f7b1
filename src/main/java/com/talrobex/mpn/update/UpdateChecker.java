/*
 * Fetches the remote update configuration, keeps the advertised version and release notes in a
 * lazily created singleton, and decides when to prompt. UpdateListener is the request object, and
 * its onResponse fills the singleton's fields. shouldUpdate and getUpdateInfo read those fields,
 * so neither reports anything until a good response has been handled. openStore opens this
 * package's store listing.
 */
package com.talrobex.mpn.update;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talrobex.framework.utils.log.LogUtil;
import com.talrobex.mpn.application.SuperBoostApplication;
import com.talrobex.mpn.net.ApiRequest;
import com.talrobex.mpn.core.PrefsManager;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateChecker {

    private int appVersion;
    private String updateInfo = "";
    /**
     * volatile makes the fully built instance visible to threads that skip the synchronized block
     * in getInstance.
     */
    private volatile static UpdateChecker instance = null;
    public static UpdateChecker getInstance(){
        if(instance == null){
            synchronized (UpdateChecker.class){
                if(instance == null){
                    instance = new UpdateChecker();
                }
            }
        }
        return instance;
    }

    public static final class UpdateListener implements ApiRequest {
        public UpdateListener() {
        }

        @Override
        public final String getMethodName() {
            return "getGuojiUpdateConfig";
        }

        @Override
        public final JSONObject getParams() {
            return new JSONObject();
        }

        @Override
        public final boolean onResponse(boolean ok, JSONObject response) {
            // Fields change only when the call succeeds, a body exists and errno is 0; any other
            // response keeps the earlier values.
            if (ok && response != null) {
                if (response.optInt("errno") == 0) {
                    try {
                        JSONObject data = response.optJSONObject("data");
                        if (data != null) {
                            getInstance().appVersion = data.optInt("appver");
                            // The version is stored even at 22 or below, but the notes are rebuilt
                            // only above 22. Example: appver 25 with update_info holding Faster
                            // and Fixes yields Faster and Fixes, each followed by a newline; an
                            // absent or empty array keeps the old text.
                            if (getInstance().appVersion > 22) {
                                JSONArray lines = data.optJSONArray("update_info");
                                if (lines != null && lines.length() > 0) {
                                    getInstance().updateInfo = "";
                                    for (int i = 0; i < lines.length(); i++) {
                                        getInstance().updateInfo = getInstance().updateInfo + ((String) lines.get(i));
                                        getInstance().updateInfo = getInstance().updateInfo + "\n";
                                    }
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // A non-string entry makes the cast throw, and the exception is caught and
                        // logged here.
                        LogUtil.log("requestUpdateInfo", th);
                    }
                }
            }
            return true;
        }
    }

    public final String getUpdateInfo() {
        return updateInfo;
    }

    /**
     * True only when notes exist, the version is above 22 and at least one day (86,400,000 ms) has
     * passed since PrefsManager's last prompt time; a prompt 10 hours ago gives false.
     */
    public final boolean shouldUpdate() {
        boolean needUpdate = false;
        if (TextUtils.isEmpty(updateInfo) || appVersion <= 22) {
        } else {
            // 间隔一天时间进行升级
            needUpdate = (System.currentTimeMillis() - PrefsManager.getLastUpdatePromptTime()) >= TimeUnit.DAYS.toMillis(1);
        }
        return needUpdate;
    }

    public static void openStore() {
        String packageName = SuperBoostApplication.getInstance().getPackageName();
        Intent marketIntent = new Intent(
                Intent.ACTION_VIEW);
        // Needed because the activity is started from the application context, which has no task
        // of its own.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            marketIntent.setPackage("com.android.vending");
            marketIntent.setData(Uri
                    .parse("market://details?id="
                            + packageName));
            SuperBoostApplication
                    .getInstance().startActivity(marketIntent);
        } catch (android.content.ActivityNotFoundException anfe) {
            // If no store app handles the market URI, the package restriction is dropped so that
            // any handler can open the web listing.
            marketIntent.setPackage(null);
            marketIntent.setData(Uri
                    .parse("https://play.google.com/store/apps/details?id="
                            + packageName));
            SuperBoostApplication
                    .getInstance().startActivity(marketIntent);
        }
    }
}
