/*
 * Callbacks that mirror Application's lifecycle and memory events; each is passed the Application,
 * so an implementation needs no stored reference.
 */
package com.torlelia.framework.core;

import android.app.Application;
import android.content.res.Configuration;

public interface IApplication {
    void attachBaseContext(Application application);

    void onCreate(Application application);

    void onTerminate(Application application);

    void onConfigurationChanged(Application application, Configuration newConfig);

    void onLowMemory(Application application);

    /**
     * level is one of the ComponentCallbacks2 TRIM_MEMORY_ values.
     */
    void onTrimMemory(Application application, int level);
}
