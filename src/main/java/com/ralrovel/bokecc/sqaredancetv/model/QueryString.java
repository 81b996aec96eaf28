/*
 * Builds a URL query string by appending UTF-8 URL-encoded name=value pairs to a buffer.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

import android.text.TextUtils;

import java.net.URLEncoder;

public class QueryString {
    private StringBuffer query = new StringBuffer();

    /**
     * 添加key-value对
     */
    public void add(String name, String value) {
        // A separator is added only between pairs, and only when both name and value are
        // non-empty: add("q","a b") then add("p","1") yields "q=a+b&p=1".
        if (!TextUtils.isEmpty(query) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            query.append("&");

        }
        encode(name, value);
    }

    private void encode(String name, String value) {
        try {
            // Pairs with an empty name or value are dropped, so add("x","") leaves the query
            // unchanged.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {

            } else {
                query.append(URLEncoder.encode(name, "UTF-8"));
                query.append("=");
                query.append(URLEncoder.encode(value, "UTF-8"));
            }

        } catch (Exception e) {

        }
    }

    /**
     * 转换成字符串
     */
    public String getQuery() {
        return query.toString();
    }

    @Override
    public String toString() {
        return getQuery();
    }

}
