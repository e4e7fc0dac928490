/*
 * Fetches a URL fully into memory with HttpURLConnection; download then writes that body to a
 * file.
 */
package com.torlelia.framework.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtils {

    public static void download(String url, File file) throws IOException {
        byte[] body = get(url);
        // The file is opened only after the whole body has arrived, so a failed request leaves an
        // existing file untouched.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(body);
        }
    }

    /** GETs the url and returns its body; an answer other than 2xx throws. */
    public static byte[] get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            // Integer division keeps the hundreds digit: 204 / 100 is 2 and passes, while 500 /
            // 100 is 5 and throws with the code in the message.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            // Runs after the body is read or the error is thrown, releasing the connection either
            // way.
            connection.disconnect();
        }
    }
}
