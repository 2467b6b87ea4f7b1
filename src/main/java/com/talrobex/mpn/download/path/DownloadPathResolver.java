/*
 * Maps a download URL to a file path in the app's external files folder.
 */
package com.talrobex.mpn.download.path;

import android.net.Uri;

import com.talrobex.mpn.application.SuperBoostApplication;

import java.io.File;

public class DownloadPathResolver {

    /**
     * The file a download of this URL is kept in: the app's external files folder plus the URL's
     * file name.
     */
    public static String getLocalPath(String url) {
        File dir = SuperBoostApplication.getInstance().getExternalFilesDir(null);
        // Only the last path segment is kept: a URL ending in /a/b.apk?v=2 gives b.apk, and the
        // query is dropped.
        return new File(dir, Uri.parse(url).getLastPathSegment()).getAbsolutePath();
    }
}
