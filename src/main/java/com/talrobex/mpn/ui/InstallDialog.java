/*
 * Dialog with OK and Cancel side by side. setAppName puts the app's name into the
 * need_64bit_engine title, and setPackageName tags OK with the package so that OK's handler can
 * read it from the clicked view. Only OK carries an id, button1, so it alone can be found with
 * findViewById.
 */
package com.talrobex.mpn.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talrobex.mpn.R;

/** Its title says that the app needs the 64-bit engine. */
public class InstallDialog extends Dialog {
    private final Button ok;
    private final Button cancel;

    public InstallDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        ok = new Button(context);
        ok.setId(android.R.id.button1);
        ok.setText(R.string.ok);
        cancel = new Button(context);
        cancel.setText(R.string.cancel);
        layout.addView(ok);
        layout.addView(cancel);
        setContentView(layout);
    }

    /** Kept as OK's tag for its event. */
    public void setPackageName(String packageName) {
        // Read back with getTag() on the clicked view; it stays null until this method is called.
        ok.setTag(packageName);
    }

    public void setAppName(String appName) {
        setTitle(getContext().getString(R.string.need_64bit_engine, appName));
    }

    public void setOkListener(View.OnClickListener listener) {
        ok.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }
}
