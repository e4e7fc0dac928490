/*
 * Checks whether the running app's own package is signed with one stored certificate, and logs
 * when it is not.
 */
package com.torlelia.framework.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class ApkSignerTools {
    /** The Game91 signing certificate; it is not in this project, so every APK is refused. */
    private static final String GAME91_CERTIFICATE = "";

    public static boolean checkApkGame91Sign(Context context) {
        try {
            // GET_SIGNATURES yields the package's signing certificates. Each is compared by its
            // toCharsString() text, and the first match returns true.
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                for (Signature signature : signatures) {
                    if (GAME91_CERTIFICATE.equals(signature.toCharsString())) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only printed. It then falls through to the same log line and
            // false result as a mismatch or a null array.
            e.printStackTrace();
        }
        Logger.log("APK signature check failed: not signed by Game91");
        return false;
    }
}
