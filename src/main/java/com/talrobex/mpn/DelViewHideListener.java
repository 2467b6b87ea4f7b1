/*
 * Finishes hiding the top delete and shortcut bar once its slide-out animation ends.
 */
package com.talrobex.mpn;

import android.view.View;
import android.view.animation.Animation;

/** Clearing the ended slide-out keeps its fillAfter from holding the bar off screen. */
final class DelViewHideListener implements Animation.AnimationListener {
    final MainActivity activity;

    DelViewHideListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationStart(Animation a) { }

    /**
     * The bar becomes GONE only after the animation ends, because hiding it earlier would cut the
     * slide-out short.
     */
    public final void onAnimationEnd(Animation a) {
        activity.delView.clearAnimation();
        activity.delView.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation a) { }
}
