package com.talrobex.mpn.dualspace.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.AdapterView;

import com.talrobex.mpn.ui.DragGridView;

import java.util.List;

public class LauncherPagerAdapter extends PagerAdapter {
    public LauncherPagerAdapter(Context context) { }
    public void setApps(List apps) { }
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) { }
    public void setDragEventListener(DragGridView.DragEventListener listener) { }
    @Override
    public int getCount() { return 0; }
    @Override
    public boolean isViewFromObject(View view, Object object) { return view == object; }
}
