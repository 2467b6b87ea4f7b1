package com.lody.virtual.remote;

public class InstallResult {
    public boolean isSuccess;
}
