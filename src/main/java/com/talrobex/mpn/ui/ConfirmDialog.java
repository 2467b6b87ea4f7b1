package com.talrobex.mpn.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class ConfirmDialog extends Dialog {
    public ConfirmDialog(Context context, int type) { super(context); }
    public void setOkListener(View.OnClickListener listener) { }
    public void setCancelListener(View.OnClickListener listener) { }
}
