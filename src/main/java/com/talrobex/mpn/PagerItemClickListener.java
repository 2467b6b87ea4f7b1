package com.talrobex.mpn;

import android.widget.AdapterView;

final class PagerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    PagerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) { }
}
