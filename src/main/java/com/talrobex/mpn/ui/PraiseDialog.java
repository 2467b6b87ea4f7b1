/*
 * Type-2 ConfirmDialog whose OK and Cancel buttons call onRate and onLater on one Listener.
 * setListener wires both buttons in a single call.
 */
package com.talrobex.mpn.ui;

import android.content.Context;

/** Rate-us dialog: "Rate" and "Later". */
public class PraiseDialog extends ConfirmDialog {

    public interface Listener {
        void onRate();

        void onLater();
    }

    public PraiseDialog(Context context) {
        super(context, 2);
    }

    public void setListener(Listener listener) {
        setOkListener(v -> listener.onRate());
        setCancelListener(v -> listener.onLater());
    }
}
