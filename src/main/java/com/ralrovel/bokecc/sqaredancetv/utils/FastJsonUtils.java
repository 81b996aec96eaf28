/*
 * Wraps fastjson's JSON: serializes any bean to a JSON string, or parses a JSON array text into a
 * list.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class FastJsonUtils {

    public static String bean2Json(Object bean) {
        return JSON.toJSONString(bean);
    }

    public static List<Object> json2List(String json) {
        return JSON.parseArray(json);
    }
}
