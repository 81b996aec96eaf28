/*
 * Runs one HTTP request on an AsyncTask background thread and returns either the decoded body or
 * an HttpException, both wrapped in HttpResult2. Subclasses steer the request by overriding hooks
 * for params, headers, timeout, charset, content type, TLS socket factory and hostname verifier,
 * and they supply createResult, which turns the decoded text into the result. performRequest
 * builds and sends the request, reads the reply through readResponse and parseBody, and turns any
 * throwable into an HttpException with a numeric code. A null method is resolved on the first run
 * and stored back in the field.
 */
package com.ixvevio.pay.http;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.conn.ConnectTimeoutException;

abstract class HttpTask extends AsyncTask<Void, Void, HttpTask.HttpResult2> {

    public static enum HttpMethod {
        GET,
        POST,
    }

    /**
     * Timeout in milliseconds (5 s), applied to both the connect and the read phase.
     */
    private static final int DEFAULT_TIMEOUT = 5 * 1000;
    private static final String CHARSET_NAME = "UTF-8";
    private static final String CONTENT_TYPE_HEADER = "Content-Type";

    private String url;
    private HttpMethod method;

    /**
     * Returning null or an empty map makes getBody return null, so a task with no explicit method
     * is sent as GET.
     */
    protected Map getParams() {
        return null;
    }

    public HttpTask(String url) {
        this(url, null);
    }

    public HttpTask(String url, HttpMethod method) {
        this.url = url;
        this.method = method;
    }

    public final String getUrl() {
        return this.url;
    }

    protected Map getHeaders() {
        return Collections.emptyMap();
    }

    protected int getTimeout() {
        return DEFAULT_TIMEOUT;
    }

    protected String getContentType2() {
        return "application/x-www-form-urlencoded; charset=" + getCharset();
    }

    protected String getCharset() {
        return CHARSET_NAME;
    }

    protected byte[] getBody() {
        Map params = getParams();
        return params != null && params.size() > 0 ? encodeParams(params, getCharset()) : null;
    }

    protected SSLSocketFactory getSslSocketFactory() {
        return null;
    }

    protected HostnameVerifier getHostnameVerifier() {
        return null;
    }

    @Override
    protected HttpResult2 doInBackground(Void... urls) {
        return performRequest(urls);
    }

    /**
     * Control runs from connection setup through the TLS hooks, headers, body and status to
     * readResponse. Each failure ends as an HttpResult2 failure instead of propagating, and the
     * finally block always releases the stream and connection.
     */
    protected final HttpResult2 performRequest(Void... params) {
        InputStream inputStream = null;
        // -1 means no status was received; the IOException branch uses this to tell a failed
        // connection from a failed read.
        int responseCode = -1;
        String responseMessage = null;
        String contentType = null;
        String contentEncoding = null;
        int contentLength = -1;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(getUrl());
            conn = (HttpURLConnection) url.openConnection();

            int timeout = getTimeout();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setUseCaches(false);
            conn.setDoInput(true);

            // The TLS hooks apply only to https URLs, and only when they return non-null;
            // otherwise the platform defaults stay.
            if (conn instanceof HttpsURLConnection && "https".equals(url.getProtocol())) {
                SSLSocketFactory sf = getSslSocketFactory();
                if (sf != null) {
                    ((HttpsURLConnection) conn).setSSLSocketFactory(sf);
                }

                HostnameVerifier hv = getHostnameVerifier();
                if (hv != null) {
                    ((HttpsURLConnection) conn).setHostnameVerifier(hv);
                }
            }

            Map headers = getHeaders();
            // Keys and values are cast to String, so any other type throws ClassCastException,
            // which the Throwable branch reports as code 3.
            if (headers != null && headers.isEmpty() == false) {
                for (Object key : headers.keySet()) {
                    String headerKey = (String) key;
                    String headerValue = (String) headers.get(headerKey);
                    conn.addRequestProperty(headerKey, headerValue);
                }
            }

            byte[] body = getBody();

            // Without an explicit method, a request with a body is sent as POST
            if (method == null) {
                // Storing the choice in the field means later calls on this object reuse it even
                // if getBody changes.
                method = body == null ? HttpMethod.GET : HttpMethod.POST;
            }

            // With an explicit GET, any params from getParams are not sent at all.
            switch (method) {
                case GET:
                    conn.setRequestMethod("GET");
                    break;
                case POST:
                    conn.setRequestMethod("POST");
                    if (body != null) {
                        conn.setDoOutput(true);
                        // Content-Type is added before getOutputStream, because request properties
                        // can no longer be set once the connection is open.
                        conn.addRequestProperty("Content-Type", getContentType2());
                        DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                        out.write(body);
                        out.close();
                    }
                    break;

            }

            // Reading the status first makes responseCode non-negative, so later IOExceptions fall
            // into the response-related codes.
            responseCode = conn.getResponseCode();
            try {
                // getInputStream throws for error statuses such as 404; the error stream is used
                // instead and may be null.
                inputStream = conn.getInputStream();
            } catch (IOException ioe) {
                inputStream = conn.getErrorStream();
            }
            responseMessage = conn.getResponseMessage();
            contentType = conn.getContentType();
            contentEncoding = conn.getContentEncoding();
            contentLength = conn.getContentLength();
            // For a non-2xx status readResponse throws a plain Exception, which lands in the
            // Throwable branch as code 3.
            return readResponse(responseCode, responseMessage, contentType, contentEncoding, contentLength, inputStream);

        } catch (MalformedURLException mue) {
            return HttpResult2.failure(new HttpException(0, "Bad URL " + getUrl(), mue));
        } catch (SocketTimeoutException ste) {
            // These timeout catches sit ahead of the general IOException branch, so timeouts get
            // code 2 instead of 1.
            return HttpResult2.failure(new HttpException(2, "socket timeout", ste));
        } catch (ConnectTimeoutException ste) {
            return HttpResult2.failure(new HttpException(2, "connect timeout", ste));
        } catch (IOException ioe) {
            // Codes: 1 when no status arrived, 3 when there is no stream, 5 for 401 or 403, and 4
            // otherwise; e.g. a connection reset while reading a 200 body gives code 4.
            if (responseCode < 0) {
                return HttpResult2.failure(new HttpException(1, ioe));
            } else if (inputStream == null) {
                return HttpResult2.failure(new HttpException(3, ioe));
            } else if (responseCode == 401 || responseCode == 403) {
                return HttpResult2.failure(new HttpException(5, ioe));
            } else {
                return HttpResult2.failure(new HttpException(4, ioe));
            }
        } catch (HttpException he) {
            return HttpResult2.failure(he);
        } catch (Throwable t) {
            return HttpResult2.failure(new HttpException(3, t));
        } finally {
            // A close failure is ignored so it cannot replace the result already being returned.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ioe) {

            }

            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Only 2xx bodies are read, fully into memory in 1 KB chunks until read returns -1. Any other
     * status throws an Exception with text like "404: Not Found".
     */
    protected HttpResult2 readResponse(int statusCode, String statusMsg, String contentType, String contentEncoding, int contentLength, InputStream inputStream) throws Exception {
        if (statusCode >= 200 && statusCode < 300) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            int numRead = 0;
            while ((numRead = inputStream.read(buffer)) >= 0) {
                data.write(buffer, 0, numRead);
            }
            return parseBody(contentType, data.toByteArray(), contentEncoding);
        } else {
            throw new Exception(statusCode + ": " + statusMsg);
        }
    }

    protected HttpResult2 parseBody(String contentType, byte[] body, String contentEncoding) throws UnsupportedEncodingException {
        // The charset parameter of Content-Type is used, and a missing one falls back to UTF-8. An
        // unknown one throws UnsupportedEncodingException, an IOException.
        String encoding = charsetOf(contentType);
        String resultBody = new String(body, encoding);
        // The decoded text goes on to createResult, which builds the task's result.
        return createResult(contentType, resultBody);
    }

    /**
     * Example: "text/html; Charset=\"ISO-8859-1\"" splits at ';', and the matched part,
     * case-insensitive, yields ISO-8859-1 once quotes are stripped. A bare "charset=" has length 8
     * and is skipped, giving UTF-8.
     */
    private static String charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String p = part.trim();
                if (p.length() > 8 && p.regionMatches(true, 0, "charset=", 0, 8)) {
                    return p.substring(8).replace("\"", "").trim();
                }
            }
        }
        return CHARSET_NAME;
    }

    /**
     * By default this returns null, so a subclass has to override it to get a success result.
     */
    protected HttpResult2 createResult(String contentType, String resultBody) {
        return null;
    }

    /**
     * Pairs come out in the map's iteration order with a trailing '&' kept; e.g. {a="1 2"} encodes
     * to "a=1+2&".
     */
    private static byte[] encodeParams(Map params, String charset) {
        StringBuilder str = new StringBuilder();
        try {
            for (Object keyObject : params.keySet()) {
                String kk = (String) keyObject;
                String vv = (String) params.get(kk);
                str.append(URLEncoder.encode(kk, charset));
                str.append('=');
                str.append(URLEncoder.encode(vv, charset));
                str.append('&');
            }
            return str.toString().getBytes(charset);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + charset, uee);
        }
    }

    /**
     * The factories set exactly one of body or error, so a null error marks success.
     */
    public static class HttpResult2 {

        public final Object body;
        public final HttpException error;

        private HttpResult2(Object body, HttpException error) {
            this.body = body;
            this.error = error;
        }

        public static HttpResult2 success(Object body) {
            return new HttpResult2(body, null);
        }

        public static HttpResult2 failure(HttpException error) {
            return new HttpResult2(null, error);
        }
    }
}
