// Stand-in for the plugin-loading library (served by no registry). A JVM can't load an APK's dex, so
// loadPlugin keeps the plugin's package instead of running its code.
package com.torlelia.core.instant.virtualapk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.torlelia.core.instant.virtualapk.internal.Constants;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PluginManager {
    private static final PluginManager sInstance = new PluginManager();
    private final Map<String, File> mPlugins = new HashMap<>();
    private Context mContext;

    public static PluginManager getInstance() {
        return sInstance;
    }

    public void doInit(Context context) {
        mContext = context;
    }

    public void loadPlugin(File apk) throws Exception {
        PackageInfo info = mContext.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        if (info == null) {
            throw new IOException("Not an APK: " + apk);
        }
        mPlugins.put(info.packageName, apk);
        if (Constants.DEBUG) {
            Log.d("PluginManager", "Loaded plugin " + info.packageName + " from " + apk);
        }
    }
}
