package com.lody.virtual.helper.utils;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    public static void copyFile(File source, File target) throws IOException { }
}
