/*
 * Reveals the top delete bar and plays the given entrance animation on it.
 */
package com.talrobex.mpn;

import android.view.View;
import android.view.animation.Animation;

final class ShowDelViewRunnable implements Runnable {
    final MainActivity activity;
    final Animation animation;

    ShowDelViewRunnable(MainActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    public final void run() {
        // Visibility is set first, since an animation started on a GONE view would not be seen.
        activity.delView.setVisibility(View.VISIBLE);
        activity.delView.startAnimation(animation);
    }
}
