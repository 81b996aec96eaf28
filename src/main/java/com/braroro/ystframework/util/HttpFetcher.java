/*
 * Performs a blocking HTTP GET and returns the body as one string, with an empty string for any
 * failure.
 */
package com.braroro.ystframework.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpFetcher {

    public static String httpGet(String url) {
        String result = "";
        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {
            URL realUrl = new URL(url);
            conn = (HttpURLConnection) realUrl.openConnection();
            // An endpoint that never answers fails after about 3 seconds trying to connect, or
            // after 3 seconds with no data during a read.
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            conn.setRequestMethod("GET");
             in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            StringBuilder builder = new StringBuilder();
            // Lines are joined with no separator, so a body "a\nb" comes back as "ab".
            while ((line = in.readLine()) != null) {
                builder.append(line);
            }
            result = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
