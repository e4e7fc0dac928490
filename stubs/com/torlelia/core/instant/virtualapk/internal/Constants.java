// Stand-in for the plugin-loading library's settings (not served by any registry): only what the framework calls.
package com.torlelia.core.instant.virtualapk.internal;

public class Constants {
    public static boolean DEBUG = false;
}
