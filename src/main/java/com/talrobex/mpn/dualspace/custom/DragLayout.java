package com.talrobex.mpn.dualspace.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DragLayout extends FrameLayout {

    public interface DragListener {
        void onDragged();
    }

    public DragLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setDragListener(DragListener listener) { }
}
