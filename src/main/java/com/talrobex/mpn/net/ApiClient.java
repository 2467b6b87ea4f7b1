package com.talrobex.mpn.net;

public class ApiClient {
    public static void send(ApiRequest request) { }
}
