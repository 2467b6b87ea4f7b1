/*
 * Builds a new two-item popup menu anchored on the clicked view each time that view is clicked.
 */
package com.talrobex.mpn;

import android.view.View;
import android.widget.PopupMenu;

final class MoreMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    MoreMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /** Item 0 adds an app, item 1 opens the store page. */
    public final void onClick(View v) {
        PopupMenu menu = new PopupMenu(activity, v);
        // The arguments are group, id, order and title; ids 0 and 1 are what the click handler
        // dispatches on.
        menu.getMenu().add(0, 0, 0, R.string.add_app);
        menu.getMenu().add(0, 1, 1, R.string.rate_us);
        // Any id other than 0 opens the store page; returning true marks the click as handled.
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                MainActivity.showAppListDialog(activity);
            } else {
                MainActivity.openMarket(activity);
            }
            return true;
        });
        menu.show();
    }
}
