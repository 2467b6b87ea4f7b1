package com.talrobex.mpn.startup;

public class StartupHelper {
    public static StartupHelper getInstance() { return new StartupHelper(); }
    public static void start() { }
}
