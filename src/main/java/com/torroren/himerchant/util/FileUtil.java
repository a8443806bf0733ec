package com.torroren.himerchant.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public class FileUtil {

    /**
     * Folder that downloaded installers go to.
     */
    public static final String SD_APK = Environment.getExternalStorageDirectory().getPath() + "/HiMerchant/apk";

    /**
     * A byte count as B, KB or MB, e.g. 1536 gives "1.50KB".
     */
    public static String getDataSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.CHINA, "%.2fMB", size / 1024f / 1024f);
    }

    /**
     * A content Uri for the file through the app's FileProvider, authority
     * &lt;package&gt;.provider.
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
