/*
 * Gives code that holds no Context the running Application; HttpManager uses it to read the
 * manifest meta-data.
 */
package com.torlelia.framework.impl;

import android.app.Application;

public class GameSystems {

    /** The running Application, from ActivityThread.currentApplication(). */
    public static Application getApplication() {
        try {
            // ActivityThread is not in the public SDK, so it is reached by name, and invoke(null)
            // works because currentApplication is static.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // A missing class or method, or any other reflective failure, surfaces as an unchecked
            // IllegalStateException wrapping the cause.
            throw new IllegalStateException(e);
        }
    }
}
