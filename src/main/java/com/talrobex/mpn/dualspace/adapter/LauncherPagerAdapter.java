/*
 * Feeds a ViewPager one DragGridView page for every sixteen cells. The cells are the app list plus
 * a trailing null, which renders as the add cell. setApps replaces the list and notifies the
 * pager, and because getItemPosition always answers POSITION_NONE, every page is rebuilt from the
 * new list. Each page takes the click and drag listeners held at the moment it is instantiated, so
 * pages built before a setter call keep the older listener.
 */
package com.talrobex.mpn.dualspace.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talrobex.framework.utils.DensityUtils;
import com.talrobex.mpn.R;
import com.talrobex.mpn.dualspace.model.AppItem;
import com.talrobex.mpn.ui.DragGridView;

import java.util.ArrayList;
import java.util.List;

/** Pages of a 4 x 4 grid of apps; the cell after the last app (item null) is the "add" cell. */
public class LauncherPagerAdapter extends PagerAdapter {
    private static final int PAGE = 16;

    private final Context context;
    /**
     * Starts empty, so getCount is (0 + 15) / 16 = 0 and no page exists until setApps runs.
     */
    private List<AppItem> cells = new ArrayList<>();
    private AdapterView.OnItemClickListener itemClickListener;
    private DragGridView.DragEventListener dragListener;

    public LauncherPagerAdapter(Context context) {
        this.context = context;
    }

    public void setApps(List apps) {
        cells = new ArrayList<AppItem>(apps);
        // The trailing null is the add cell: 15 apps make 16 cells and fit one page, while 16 apps
        // push the add cell onto a second page.
        cells.add(null);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setDragEventListener(DragGridView.DragEventListener listener) {
        dragListener = listener;
    }

    @Override
    public int getCount() {
        // Ceiling division: 17 cells give (17 + 15) / 16 = 2 pages, and 16 cells give exactly 1.
        return (cells.size() + PAGE - 1) / PAGE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DragGridView grid = new DragGridView(context);
        grid.setNumColumns(4);
        // Each page shows cells from position * 16 up to sixteen more, capped at the list end;
        // with 17 cells, page 1 holds only index 16.
        grid.setAdapter(new ArrayAdapter<AppItem>(context, 0,
                cells.subList(position * PAGE, Math.min(cells.size(), position * PAGE + PAGE))) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new TextView is built on every call; convertView is not reused.
                TextView cell = new TextView(context);
                AppItem item = getItem(position);
                // A null item is the add cell, shown with the add icon and the add_app text
                // instead of an app's icon and name.
                Drawable icon = item == null ? context.getDrawable(R.drawable.ic_add)
                        : item.packageInfo.applicationInfo.loadIcon(context.getPackageManager());
                int size = DensityUtils.dpToPx(context, 48);
                // setCompoundDrawables draws nothing for a drawable without bounds, so each icon
                // is sized to a 48 dp square first.
                icon.setBounds(0, 0, size, size);
                cell.setCompoundDrawables(null, icon, null, null);
                cell.setGravity(Gravity.CENTER);
                cell.setText(item == null ? context.getString(R.string.add_app) : item.appName);
                return cell;
            }
        });
        grid.setOnItemClickListener(itemClickListener);
        grid.setDragEventListener(dragListener);
        container.addView(grid);
        // The grid itself is the page key, which isViewFromObject compares by identity and
        // destroyItem removes.
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Every page is rebuilt when the apps change. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
