/*
 * Shows or hides the three add-app guide views on the main screen together, depending on whether
 * the grid has any added apps.
 */
package com.talrobex.mpn;

import android.view.View;

import com.talrobex.mpn.core.AppManager;

final class AddFlagGuideRunnable implements Runnable {
    final MainActivity activity;

    AddFlagGuideRunnable(MainActivity activity) {
        this.activity = activity;
    }

    /** The guide (its arrow over the add cell, the first cell) shows only while no app is added. */
    public final void run() {
        // getApps rebuilds the list from prefs and the package manager on every call.
        int visibility = AppManager.getInstance().getApps().isEmpty() ? View.VISIBLE : View.GONE;
        activity.addFlagGuideTop.setVisibility(visibility);
        activity.addFlagGuideBottom.setVisibility(visibility);
        activity.addFlagGuideTips.setVisibility(visibility);
    }
}
