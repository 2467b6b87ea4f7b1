/*
 * Reports x86 when the preferred ABI, the first entry of SUPPORTED_ABIS, starts with x86, which
 * also covers x86_64.
 */
package com.talrobex.mpn.util;

import android.os.Build;

public class CpuUtils {

    public static boolean isX86() {
        return Build.SUPPORTED_ABIS.length > 0 && Build.SUPPORTED_ABIS[0].startsWith("x86");
    }
}
