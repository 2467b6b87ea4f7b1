/*
 * Dispatches grid taps: the add cell opens the app list, and an app cell starts a launch that is
 * guarded by the activity's launching flag.
 */
package com.talrobex.mpn;

import android.view.View;
import android.widget.AdapterView;

import com.talrobex.mpn.dualspace.model.AppItem;

final class PagerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    PagerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /** The add cell (null) opens the list; an app opens unless one is launching. */
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppItem item = (AppItem) parent.getItemAtPosition(position);
        if (item == null) {
            MainActivity.showAppListDialog(activity);
        } else if (!activity.launching) {
            // The flag is set before launching, so repeated taps are ignored until a callback,
            // such as LaunchAppCallback or the failure path of UpdateAppCallback, clears it.
            activity.launching = true;
            activity.hideBanners();
            MainActivity.performAppClick(activity, item);
        }
    }
}
