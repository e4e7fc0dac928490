package com.torlelia.framework.multidex;

import android.content.Context;

import java.io.File;

public class Multidex {

    /** True when the APK already stands on the app's class loader path (a dex loader names its path in toString). */
    public static boolean isInstalled(Context context, File apk) {
        // The quotes keep "/a/p.apk" from matching a longer path such as "/a/p.apk2".
        String path = "\"" + apk.getAbsolutePath() + "\"";
        for (ClassLoader loader = context.getClassLoader(); loader != null; loader = loader.getParent()) {
            if (loader.toString().contains(path)) {
                return true;
            }
        }
        return false;
    }
}
