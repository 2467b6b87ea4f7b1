package com.talrobex.mpn.ui;

import android.app.Dialog;
import android.content.Context;

public class PraiseDialog extends Dialog {

    public interface Listener {
        void onRate();

        void onLater();
    }

    public PraiseDialog(Context context) { super(context); }
    public void setListener(Listener listener) { }
}
