package com.torlelia.framework.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public class ApkUtils {

    /** The archive's versionCode; a file that is no APK gives -1, below any real version. */
    public static int getApkVersionCode(String path, Context context) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null ? -1 : info.versionCode;
    }
}
