/*
 * A single no-argument completion hook; the splash implements it to finish itself.
 */
package com.talrobex.framework.utils.callback;

public interface TaskCallback {
    void onComplete();
}
