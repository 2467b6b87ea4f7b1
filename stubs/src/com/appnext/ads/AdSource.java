// Stand-in for the appnext ad SDK's ad source; ad networks are not rebuilt here.
package com.appnext.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ResourceBundle;

public class AdSource {
    private static String kind = ResourceBundle.getBundle("appnext").getString("kind");

    /** "native" or "banner", as /appnext.properties or setKind says. */
    public static String getKind() { return kind; }

    public static void setKind(String k) { kind = k; }

    /** A solid placeholder ad reading "Ad". */
    public static View createAdView(Context context) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setTextColor(0xFFFFFFFF);
        v.setBackgroundColor(0xFF3F51B5);
        v.setPadding(40, 40, 40, 40);
        return v;
    }
}
