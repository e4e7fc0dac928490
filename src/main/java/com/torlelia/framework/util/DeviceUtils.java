/*
 * Reads app settings from the manifest: the debuggable flag, and meta-data values under a key,
 * with fallbacks when no meta-data exists.
 */
package com.torlelia.framework.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class DeviceUtils {

    public static boolean isDebug(Context context) {
        // Masking keeps only the FLAG_DEBUGGABLE bit, which is non-zero just when that bit is set.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The manifest's meta-data boolean under key, else def. */
    public static boolean getBoolean(Context context, String key, boolean def) {
        Bundle metaData = getMetaData(context);
        // Bundle.getBoolean also returns def when the key holds a value that is not a boolean.
        return metaData == null ? def : metaData.getBoolean(key, def);
    }

    /** The manifest's meta-data string under key, else null. */
    public static String getString(Context context, String key) {
        Bundle metaData = getMetaData(context);
        // A key that holds a non-string value also gives null.
        return metaData == null ? null : metaData.getString(key);
    }

    /**
     * Without GET_META_DATA, metaData stays null. It is also null when the manifest declares no
     * meta-data, and a missing package gives null as well.
     */
    private static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
