package com.talrobex.mpn;

import android.view.animation.Animation;

final class DelViewHideListener implements Animation.AnimationListener {
    final MainActivity activity;

    DelViewHideListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationStart(Animation a) { }
    public final void onAnimationEnd(Animation a) { }
    public final void onAnimationRepeat(Animation a) { }
}
