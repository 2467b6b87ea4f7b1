/*
 * Grid that turns a long press on an app cell into a drag and reports it in raw screen
 * coordinates. startDrag records the item and stops parents from intercepting touches. After that,
 * onTouchEvent bypasses normal grid handling, forwards every move, and ends the drag on up or
 * cancel.
 */
package com.talrobex.mpn.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.GridView;

import com.talrobex.mpn.dualspace.model.AppItem;

/** A long press on an app starts a drag; the listener hears the moves and the drop. */
public class DragGridView extends GridView {

    /** Hears a drag of one app; x and y are screen coordinates. */
    public interface DragEventListener {
        void onDragStart(AppItem item);

        void onDragMove(AppItem item, int rawX, int rawY);

        void onDrop(AppItem item, int rawX, int rawY);
    }

    private DragEventListener listener;
    private AppItem dragged;

    public DragGridView(Context context) {
        super(context);
        setOnItemLongClickListener((parent, view, position, id) -> startDrag(position));
    }

    public void setDragEventListener(DragEventListener listener) {
        this.listener = listener;
    }

    /** The add cell (item null) does not move. */
    private boolean startDrag(int position) {
        // The launcher's add cell is null, so a long press on it returns false and leaves normal
        // handling in place.
        dragged = (AppItem) getItemAtPosition(position);
        if (dragged == null) {
            return false;
        }
        if (getParent() != null) {
            // Keeps a parent such as the ViewPager from taking the finger's movement as a page
            // swipe.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        listener.onDragStart(dragged);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Copied first because dragged is cleared before onDrop, which still needs the item.
        AppItem item = dragged;
        if (item == null) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            listener.onDragMove(item, (int) ev.getRawX(), (int) ev.getRawY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragged = null;
            listener.onDrop(item, (int) ev.getRawX(), (int) ev.getRawY());
        }
        // While a drag is active, every event is consumed, so the grid neither scrolls nor clicks.
        return true;
    }
}
