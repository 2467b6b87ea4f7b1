/*
 * Row of dot views, one for each page of the attached ViewPager, each faded and shrunk by an
 * IndicatorTransformer according to its distance from the scroll position. Setup goes through the
 * inner Builder, and setTransformer must come before attach because attach calls refresh, which
 * runs the transformer on every dot. Dots are only rebuilt by refresh, so a changed page count
 * appears only after refresh is called again.
 */
package com.talrobex.mpn.dualspace.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talrobex.framework.utils.DensityUtils;

/** One dot a page of the pager, drawn by the transformer from its distance to the current page. */
public class PageIndicaor extends LinearLayout {
    private ViewPager pager;
    private IndicatorTransformer transformer;

    public PageIndicaor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Builder newBuilder() {
        return new Builder();
    }

    public void refresh() {
        removeAllViews();
        int size = DensityUtils.dpToPx(getContext(), 8);
        // Needs an attached pager that has an adapter; the dot count follows getCount at the time
        // of the call.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFFFFFFFF);
            View dot = new View(getContext());
            dot.setBackground(circle);
            LayoutParams params = new LayoutParams(size, size);
            // Half a dot of margin on each side leaves one dot width between neighbours: 8 dp dots
            // sit 8 dp apart.
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // Draws the current page full size and the others small before any scroll callback
        // arrives.
        update(pager.getCurrentItem(), 0);
    }

    /** Offset 0 marks the current page, 1 a page away or more. */
    private void update(int position, float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            // While scrolling from page p toward p + 1 at offset f, dot p gets f and dot p + 1
            // gets 1 - f; at f = 0.25 dot p becomes 0.85, dot p + 1 becomes 0.55, and all other
            // dots 0.4.
            transformer.transform(getChildAt(i), i == position ? offset : i == position + 1 ? 1 - offset : 1);
        }
    }

    public class Builder {
        public Builder setTransformer(Class<? extends IndicatorTransformer> transformer) {
            try {
                // Instantiates through the no-argument constructor; a class without an accessible
                // one fails with IllegalArgumentException.
                PageIndicaor.this.transformer = transformer.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public void attach(ViewPager pager) {
            PageIndicaor.this.pager = pager;
            // setOnPageChangeListener replaces whatever single listener the pager already had.
            pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float offset, int offsetPixels) {
                    update(position, offset);
                }
            });
            refresh();
        }
    }
}
