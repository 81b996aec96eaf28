/*
 * Collects string key/value pairs into one JSONObject that addJson creates on first use; a
 * repeated key overwrites the old value, and getJsonObject returns null before any add or after
 * clearJson.
 */
package com.ralrovel.bokecc.sqaredancetv.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    //存储JSON
    private JSONObject jsonObject;

    public void clearJson(){
        if (jsonObject == null){
            return;
        }
        jsonObject = null;
    }
    //获取
    public JSONObject getJsonObject(){
        return jsonObject;
    }
    //添加/更新
    public void addJson(String s,String b)throws JSONException {
        if (jsonObject == null){
            jsonObject = new JSONObject();
        }
        jsonObject.put(s,b);
    }
}
