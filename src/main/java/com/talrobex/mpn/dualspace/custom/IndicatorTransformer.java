package com.talrobex.mpn.dualspace.custom;

import android.view.View;

public class IndicatorTransformer {
    public void transform(View dot, float offset) { }
}
