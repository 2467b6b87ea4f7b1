/*
 * Frame layout that takes over touch gestures starting on the view fl_native_banner_drag and
 * slides that view vertically by translation. The choice is made once, on ACTION_DOWN in
 * onInterceptTouchEvent, and held in dragging for the rest of the gesture. onTouchEvent then moves
 * the box and tells the listener after every move.
 */
package com.talrobex.mpn.dualspace.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.talrobex.mpn.R;

/**
 * Home screen root; once an ad shows, the user drags the native banner box (full width) up and
 * down within it.
 */
public class DragLayout extends FrameLayout {

    public interface DragListener {
        void onDragged();
    }

    private DragListener listener;
    private View box;
    private boolean dragging;
    private float lastY;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragListener(DragListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Looked up again on every down, so the current view hierarchy is always used.
            box = findViewById(R.id.fl_native_banner_drag);
            lastY = ev.getY();
            // A drag starts only when a listener is set, the box is shown, and the down lands
            // inside the box's vertical band; getY includes the translation, so the band follows a
            // box that has already been moved.
            dragging = listener != null && box.isShown() && lastY >= box.getY() && lastY < box.getY() + box.getHeight();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Clamps the translation between -top (box flush with the layout's top) and height -
            // bottom (flush with the bottom); with top 400 and bottom 500 in a 1000 px layout, the
            // range is -400 to 500.
            box.setTranslationY(Math.max(-box.getTop(), Math.min(getHeight() - box.getBottom(), box.getTranslationY() + ev.getY() - lastY)));
            lastY = ev.getY();
            listener.onDragged();
        }
        return true;
    }
}
