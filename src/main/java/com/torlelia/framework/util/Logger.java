/*
 * Writes debug-level messages to the Android log, all under the single tag "Game".
 */
package com.torlelia.framework.util;

import android.util.Log;

public class Logger {
    public static final String TAG = "Game";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
