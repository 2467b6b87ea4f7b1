package com.talrobex.mpn.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class InstallDialog extends Dialog {
    public InstallDialog(Context context) { super(context); }
    public void setPackageName(String packageName) { }
    public void setAppName(String appName) { }
    public void setOkListener(View.OnClickListener listener) { }
    public void setCancelListener(View.OnClickListener listener) { }
}
