/*
 * Reacts to two application events and leaves the others empty. attachBaseContext prepares the
 * plugin runtime before anything else runs, and onTrimMemory ends the whole process when the
 * system reports the most severe memory trim level.
 */
package com.torlelia.framework.listener;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Process;
import android.util.Log;

import com.torlelia.core.instant.virtualapk.PluginManager;
import com.torlelia.core.instant.virtualapk.internal.Constants;
import com.torlelia.framework.core.IApplication;
import com.torlelia.framework.util.DeviceUtils;
import com.torlelia.reflect.android9.Hack;

public class ApplicationListener implements IApplication {
    @Override
    public void attachBaseContext(Application application) {
        Hack.unseal(application);
        // The debug flag is assigned before doInit, so the plugin manager's initialisation already
        // reads this device's debug setting.
        Constants.DEBUG = DeviceUtils.isDebug(application);
        PluginManager.getInstance().doInit(application);
    }

    @Override
    public void onCreate(Application application) {

    }

    @Override
    public void onTerminate(Application application) {

    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {

    }

    @Override
    public void onLowMemory(Application application) {

    }

    @Override
    public void onTrimMemory(Application application, int level) {
        // TRIM_MEMORY_COMPLETE is the highest standard trim level, so lower levels such as
        // TRIM_MEMORY_BACKGROUND return without action.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            Log.e("Game", "内存不够了!");
            killSelf();
        }
    }

    private void killSelf() {
        // Kills the current process by its own pid, with no further work in this class first.
        Process.killProcess(Process.myPid());
    }
}
