/*
 * OK button of the first-run notice: shows the main content hidden in onCreate, dismisses the
 * notice and schedules the add-app guide.
 */
package com.talrobex.mpn;

import android.view.View;

final class ShowContentClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShowContentClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.mainContent.setVisibility(View.VISIBLE);
        activity.noticeDialog.dismiss();
        activity.postAddFlagGuide();
    }
}
