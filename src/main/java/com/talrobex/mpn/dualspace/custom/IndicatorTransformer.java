/*
 * Maps a page offset to one shared alpha and scale value: offset 0 gives 1, offset 0.5 gives 0.7,
 * and any offset at or beyond 1 gives 0.4.
 */
package com.talrobex.mpn.dualspace.custom;

import android.view.View;

/** Draws a dot full size and opaque on its page (offset 0), faded and small a page away (1). */
public class IndicatorTransformer {
    public void transform(View dot, float offset) {
        float value = 1 - 0.6f * Math.min(1, Math.abs(offset));
        dot.setAlpha(value);
        dot.setScaleX(value);
        dot.setScaleY(value);
    }
}
