/*
 * Show and hide calls for a splash screen drawn over the given Activity.
 */
package com.torlelia.framework.core;

import android.app.Activity;

public interface ISplash {
    void showSplash(Activity activity);

    void hideSplash(Activity activity);
}
