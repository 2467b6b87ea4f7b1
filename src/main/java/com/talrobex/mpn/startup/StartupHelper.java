package com.talrobex.mpn.startup;

public class StartupHelper {
    public static StartupHelper getInstance() { return null; }
    public static void start() { }
}
