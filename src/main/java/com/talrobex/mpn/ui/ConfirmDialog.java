/*
 * Builds a dialog in code, a message over OK and Cancel buttons, and fills the texts by type. Type
 * 0 takes its message from UpdateChecker at construction, type 1 hides Cancel, and any other value
 * gets the rate-us texts. Callers attach click handlers through setOkListener and
 * setCancelListener. The buttons have no other behaviour, so a click closes the dialog only if the
 * handler does so.
 */
package com.talrobex.mpn.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrobex.framework.utils.DensityUtils;
import com.talrobex.mpn.R;
import com.talrobex.mpn.update.UpdateChecker;

/**
 * A text over OK and cancel (ids android.R.id message, button1, button2). Type 0: the update
 * dialog, UpdateChecker's text; 1: the first-run notice, OK only; 2: rate-us (PraiseDialog).
 */
public class ConfirmDialog extends Dialog {

    private final Button ok;
    private final Button cancel;

    public ConfirmDialog(Context context, int type) {
        super(context);
        // The callers' buttons show the content they hid, so a touch outside must not close it.
        setCanceledOnTouchOutside(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtils.dpToPx(context, 16);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(context);
        text.setId(android.R.id.message);
        root.addView(text);
        ok = new Button(context);
        ok.setId(android.R.id.button1);
        ok.setText(R.string.ok);
        root.addView(ok);
        cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText(R.string.cancel);
        root.addView(cancel);
        // The update text is read once here, so a later change in UpdateChecker does not reach a
        // dialog already built.
        if (type == 0) {
            setTitle(R.string.update_title);
            text.setText(UpdateChecker.getInstance().getUpdateInfo());
        } else if (type == 1) {
            text.setText(R.string.notice_text);
            cancel.setVisibility(View.GONE);
        } else {
            text.setText(R.string.praise_text);
            ok.setText(R.string.praise_rate);
            cancel.setText(R.string.praise_later);
        }
        setContentView(root);
    }

    public void setOkListener(View.OnClickListener listener) {
        ok.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }
}
