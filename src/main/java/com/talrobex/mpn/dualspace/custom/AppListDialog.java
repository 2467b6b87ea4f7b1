package com.talrobex.mpn.dualspace.custom;

import android.app.Dialog;
import android.content.Context;

import com.talrobex.mpn.dualspace.model.AppItem;

import java.util.List;

public class AppListDialog extends Dialog {

    public interface OnAppSelectedListener {
        void onAppSelected(AppItem item);
    }

    public AppListDialog(Context context) { super(context); }
    public void setListener(OnAppSelectedListener listener) { }
    public void setLoading(boolean loading) { }
    public boolean isLoading() { return false; }
    public void setApps(List apps) { }
    public void updateProgress(String message) { }
}
