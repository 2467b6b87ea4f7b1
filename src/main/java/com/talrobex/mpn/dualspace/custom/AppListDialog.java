/*
 * Dialog listing apps that can be added, each row an icon and a name, with a progress text stacked
 * over the list in the same frame. setLoading switches which of the two is visible, and isLoading
 * reads that state back from the progress view instead of keeping its own flag. setApps replaces
 * the rows, and a row tap hands the chosen AppItem to the listener given through setListener.
 */
package com.talrobex.mpn.dualspace.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talrobex.framework.utils.DensityUtils;
import com.talrobex.mpn.R;
import com.talrobex.mpn.dualspace.model.AppItem;

import java.util.List;

/** The apps that can be added (list id android.R.id.list); while loading, the progress text instead. */
public class AppListDialog extends Dialog {

    public interface OnAppSelectedListener {
        void onAppSelected(AppItem item);
    }

    private final ListView list;
    private final TextView progress;
    private final ArrayAdapter<AppItem> adapter;
    private OnAppSelectedListener listener;

    public AppListDialog(Context context) {
        super(context);
        setTitle(R.string.add_app);
        // One 16 dp unit sets all sizes: icons are three units (48 dp), row sides 16 dp, and row
        // top and bottom 8 dp.
        final int pad = DensityUtils.dpToPx(context, 16);
        adapter = new ArrayAdapter<AppItem>(context, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = new TextView(getContext());
                AppItem item = getItem(position);
                Drawable icon = item.packageInfo.applicationInfo.loadIcon(getContext().getPackageManager());
                // setCompoundDrawables needs bounds, and pad * 3 gives a 48 dp square icon.
                icon.setBounds(0, 0, pad * 3, pad * 3);
                row.setCompoundDrawables(icon, null, null, null);
                row.setCompoundDrawablePadding(pad);
                row.setPadding(pad, pad / 2, pad, pad / 2);
                row.setText(item.appName);
                return row;
            }
        };
        list = new ListView(context);
        list.setId(android.R.id.list);
        list.setAdapter(adapter);
        // Maps the clicked position back through the adapter, so the listener receives the AppItem
        // rather than the row view.
        list.setOnItemClickListener((parent, view, position, id) -> listener.onAppSelected(adapter.getItem(position)));
        progress = new TextView(context);
        progress.setPadding(pad, pad, pad, pad);
        FrameLayout root = new FrameLayout(context);
        root.addView(list);
        // Added after the list, so the progress text draws on top in the FrameLayout; setLoading
        // keeps only one of the two visible.
        root.addView(progress);
        setContentView(root);
        // Opens showing the list with progress hidden, so isLoading is false until
        // setLoading(true) is called.
        setLoading(false);
    }

    public void setListener(OnAppSelectedListener listener) {
        this.listener = listener;
    }

    public void setLoading(boolean loading) {
        list.setVisibility(loading ? View.GONE : View.VISIBLE);
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public boolean isLoading() {
        // The progress view's visibility serves as the loading flag, which setLoading keeps in
        // step with the list.
        return progress.getVisibility() == View.VISIBLE;
    }

    public void setApps(List apps) {
        // Clearing and then adding replaces all rows, and ArrayAdapter notifies the ListView of
        // each change by default.
        adapter.clear();
        adapter.addAll(apps);
    }

    public void updateProgress(String message) {
        progress.setText(message);
    }
}
