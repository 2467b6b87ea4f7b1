/*
 * When the banner layout is dragged, hides the hint arrow container and stops the arrow's
 * animation, so the hint does not come back after the user has acted on it.
 */
package com.talrobex.mpn;

import android.view.View;

import com.talrobex.mpn.dualspace.custom.DragLayout;

final class BannerDragListener implements DragLayout.DragListener {
    final MainActivity activity;

    BannerDragListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onDragged() {
        activity.nativeArrowContainer.setVisibility(View.GONE);
        activity.mainNativeAdArrow.clearAnimation();
    }
}
