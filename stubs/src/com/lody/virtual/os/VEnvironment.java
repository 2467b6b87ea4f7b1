package com.lody.virtual.os;

import java.io.File;

public class VEnvironment {
    public static File getPackageResourcePath(String packageName) { return null; }
}
