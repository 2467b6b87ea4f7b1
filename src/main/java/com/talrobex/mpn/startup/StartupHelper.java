/*
 * Starts the update check by sending an UpdateChecker.UpdateListener request through ApiClient,
 * and returns at once; the answer arrives on a background thread.
 */
package com.talrobex.mpn.startup;

import com.talrobex.mpn.net.ApiClient;
import com.talrobex.mpn.update.UpdateChecker;

public class StartupHelper {

    /** Asks for the update config; the answer fills UpdateChecker for a later start. */
    public static void start() {
        ApiClient.send(new UpdateChecker.UpdateListener());
    }
}
