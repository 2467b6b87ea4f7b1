package com.lody.virtual.server.pm;

public class PackageSetting {
    public int appMode;
    public int flag;
}
