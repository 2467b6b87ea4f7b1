package com.talrobex.mpn;

import com.talrobex.mpn.dualspace.model.AppItem;
import com.talrobex.mpn.ui.DragGridView;

final class GridDragHandler implements DragGridView.DragEventListener {
    final MainActivity activity;

    GridDragHandler(MainActivity activity) {
        this.activity = activity;
    }

    static void launchApp(GridDragHandler handler, AppItem item) {
        MainActivity.launchApp(handler.activity, item);
    }

    public final void onDragStart(AppItem item) { }
    public final void onDragMove(AppItem item, int rawX, int rawY) { }
    public final void onDrop(AppItem item, int rawX, int rawY) { }
}
