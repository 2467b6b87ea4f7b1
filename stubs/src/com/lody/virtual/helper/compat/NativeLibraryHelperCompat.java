/* Stand-in for the VirtualApp engine's NativeLibraryHelperCompat. */
package com.lody.virtual.helper.compat;

import android.content.pm.ApplicationInfo;

import com.lody.virtual.client.core.VirtualCore;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

public class NativeLibraryHelperCompat {
    /** The ABI folders under lib/ in the host's apk. */
    public static List<String> getOutsideSupportAbiList(String packageName) {
        try {
            return abis(VirtualCore.get().getContext().getPackageManager().getApplicationInfo(packageName, 0));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
    public static boolean contain64bitAbi(List<String> abis) {
        return abis.contains("arm64-v8a") || abis.contains("x86_64");
    }
    public static boolean isSupportNative32(ApplicationInfo info) {
        List<String> abis = abis(info);
        return abis.isEmpty() || abis.contains("armeabi") || abis.contains("armeabi-v7a") || abis.contains("x86");
    }

    private static List<String> abis(ApplicationInfo info) {
        try (ZipFile zip = new ZipFile(info.sourceDir)) {
            return zip.stream().map(e -> e.getName().split("/")).filter(p -> p.length > 2 && p[0].equals("lib"))
                    .map(p -> p[1]).distinct().collect(Collectors.toList());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
