/*
 * Opens a window of a given type over an Activity; USER_CENTER is the only type.
 */
package com.torlelia.framework.core;

import android.app.Activity;

public interface IWindow {
    void show(Activity activity, WindowType windowType);

    enum WindowType {
        USER_CENTER
    }
}
