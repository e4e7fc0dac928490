package com.torlelia.framework.util;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class AssetsUtils {

    /** Copies the bundled asset dir + name, if any, into the plugin folder, unless it is there already. */
    public static void releaseFile(Context context, String dir, String name) throws IOException {
        File file = new File(context.getDir("support_apk", Context.MODE_PRIVATE), name);
        // An existing copy is never replaced, even by a newer bundled asset.
        if (file.exists()) {
            return;
        }
        // dir is prefixed as given, so it needs its own trailing "/".
        try (InputStream in = context.getAssets().open(dir + name)) {
            Files.copy(in, file.toPath());
        } catch (FileNotFoundException e) {
            // not bundled
        }
    }
}
