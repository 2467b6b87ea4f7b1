/*
 * Singleton whose events go only to the debug log, formatted as category/action followed by either
 * a non-interaction marker or a label.
 */
package com.talrobex.mpn.util.stat;

import com.talrobex.framework.utils.log.LogUtil;

/**
 * Event log; each event goes to the log.
 */
public class Analytics {

    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    public void logEvent(String category, String action, boolean nonInteraction) {
        LogUtil.d("event " + category + "/" + action + (nonInteraction ? " (non-interaction)" : ""));
    }

    public void logEvent(String category, String action, String label) {
        LogUtil.d("event " + category + "/" + action + "/" + label);
    }
}
