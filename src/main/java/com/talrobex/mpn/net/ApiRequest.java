/*
 * onResponse runs on ApiClient's background thread, which ignores its boolean return.
 */
package com.talrobex.mpn.net;

import org.json.JSONObject;

/**
 * One call to the config server: ApiClient sends the method with its params and hands the answer
 * back, ok false on any failure.
 */
public interface ApiRequest {
    String getMethodName();

    JSONObject getParams();

    boolean onResponse(boolean ok, JSONObject response);
}
