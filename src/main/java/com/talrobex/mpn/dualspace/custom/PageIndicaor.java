package com.talrobex.mpn.dualspace.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PageIndicaor extends LinearLayout {
    public PageIndicaor(Context context, AttributeSet attrs) { super(context, attrs); }

    public Builder newBuilder() { return new Builder(); }

    public void refresh() { }

    public class Builder {
        public Builder setTransformer(Class<? extends IndicatorTransformer> transformer) { return this; }
        public void attach(ViewPager pager) { }
    }
}
