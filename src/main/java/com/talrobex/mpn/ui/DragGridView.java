package com.talrobex.mpn.ui;

import android.content.Context;
import android.widget.GridView;

import com.talrobex.mpn.dualspace.model.AppItem;

public class DragGridView extends GridView {

    /** Hears a drag of one app; x and y are screen coordinates. */
    public interface DragEventListener {
        void onDragStart(AppItem item);

        void onDragMove(AppItem item, int rawX, int rawY);

        void onDrop(AppItem item, int rawX, int rawY);
    }

    public DragGridView(Context context) { super(context); }
    public void setDragEventListener(DragEventListener listener) { }
}
