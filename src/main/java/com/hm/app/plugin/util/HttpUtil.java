/*
 * Sends one form-encoded POST and returns the whole reply as text. Every failure, whether a bad
 * URL, a timeout, a refused connection or an error status, comes back as null instead of an
 * exception.
 */
package com.hm.app.plugin.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtil {

    /** Posts params as a form; the answer's body, or null when the request fails. */
    public static String sendPost(String url, String params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                // A null params throws here and is answered with null, like any other failure.
                out.write(params.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // Decoded as UTF-8 whatever charset the server names.
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            return null;
        } finally {
            // Runs after the return as well, so the connection is released on every path.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
