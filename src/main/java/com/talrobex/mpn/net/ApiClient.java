/*
 * Runs a JSON POST to the configured API on a background thread and reports back to the request
 * exactly once. Any exception, a status other than 200, or a body that is not a JSON object leaves
 * the answer null, which reaches onResponse as ok false.
 */
package com.talrobex.mpn.net;

import com.talrobex.framework.utils.ThreadUtils;
import com.talrobex.framework.utils.log.LogUtil;
import com.talrobex.mpn.R;
import com.talrobex.mpn.application.SuperBoostApplication;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class ApiClient {

    /** POSTs the params as JSON to api_base_url + method; onResponse comes on that thread. */
    public static void send(final ApiRequest request) {
        ThreadUtils.runInBackground(() -> {
            JSONObject answer = null;
            try {
                URL url = new URL(SuperBoostApplication.getInstance().getString(R.string.api_base_url) + request.getMethodName());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Three-second connect and read limits keep a slow server from holding the
                // background thread; a timeout ends in the catch.
                conn.setConnectTimeout(3000);
                conn.setReadTimeout(3000);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(request.getParams().toString().getBytes("UTF-8"));
                }
                if (conn.getResponseCode() == 200) {
                    // The \\A delimiter makes next() return the whole stream as one token; an
                    // empty body throws there and counts as a failure.
                    answer = new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                }
            } catch (Exception e) {
                LogUtil.d("ApiClient", e);
            }
            // Sits outside the try, so a failure still calls onResponse; its boolean return is
            // ignored here.
            request.onResponse(answer != null, answer);
        });
    }
}
