package com.lody.virtual.helper.compat;

import android.content.pm.ApplicationInfo;

import java.util.List;

public class NativeLibraryHelperCompat {
    public static List<String> getOutsideSupportAbiList(String packageName) { return new java.util.ArrayList<>(); }
    public static boolean contain64bitAbi(List<String> abis) { return false; }
    public static boolean isSupportNative32(ApplicationInfo info) { return true; }
}
