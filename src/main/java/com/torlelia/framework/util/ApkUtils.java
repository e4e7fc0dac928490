/*
 * Reads facts about an archive relative to the running app: its version code, and whether every
 * file in it verifies under exactly the app's signing certificates.
 */
package com.torlelia.framework.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.File;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ApkUtils {

    /** The archive's versionCode; a file that is no APK gives -1, below any real version. */
    public static int getApkVersionCode(String path, Context context) {
        // Flag 0 asks only for basic package info, parsed from the archive on disk without
        // installing it.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null ? -1 : info.versionCode;
    }

    /** Whether every entry of the archive verifies, signed by this app's own certificates alone. */
    public static boolean isSignedAsApp(File apk, Context context) {
        // Opening with verify set makes JarFile check each entry's digest against the signature as
        // the entry is read.
        try (JarFile jar = new JarFile(apk, true)) {
            Set<Signature> app = new HashSet<>(Arrays.asList(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures));
            Set<Signature> signers = new HashSet<>();
            for (JarEntry entry : Collections.list(jar.entries())) {
                // Directories carry no data and META-INF holds the signature files themselves, so
                // neither is checked.
                if (!entry.isDirectory() && !entry.getName().startsWith("META-INF/")) {
                    // An entry must be read to its end before getCertificates reports its signers;
                    // a tampered entry throws here.
                    jar.getInputStream(entry).readAllBytes();
                    signers.clear();
                    // An unsigned entry yields null certificates, so this loop throws and the
                    // catch turns the result into false.
                    for (Certificate certificate : entry.getCertificates()) {
                        signers.add(new Signature(certificate.getEncoded()));
                    }
                    // This is set equality, so an entry signed by the app's certificate plus
                    // another, or by another alone, fails.
                    if (!signers.equals(app)) {
                        return false;
                    }
                }
            }
            // signers still holds the last entry's set, which is empty only when no file outside
            // META-INF was checked, so such an archive is refused.
            return !signers.isEmpty();
        } catch (Exception e) {
            // Any failure returns false, whether an unreadable archive, a bad signature or the
            // app's own package not being found.
            return false;
        }
    }
}
