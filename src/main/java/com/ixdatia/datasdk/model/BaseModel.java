/*
 * Holds one paged response envelope: a status code and message, an end id, a generic data payload,
 * a page size defaulting to 30 and a free-form param. Every getter reads through a static accessor
 * that casts its Object argument to BaseModel. toString joins those same values with label text
 * decoded from STRING_TABLE, and toJson hands the whole object to Gson.
 */
package com.ixdatia.datasdk.model;

import com.google.gson.Gson;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

public class BaseModel<T> {
    /**
     * toString reads six consecutive slices of this table, covering offsets 0-14, 15-21, 22-32,
     * 33-41, 42-49 and 50-57 (all 58 entries), so resizing any slice means shifting every later
     * offset.
     */
    private static final short[] STRING_TABLE = {1798, 1829, 1847, 1825, 1801, 1835, 1824, 1825, 1832, 1855, 1831, 1835, 1824,
            1825, 1913, 444, 432, 509, 483, 503, 429, 439, 1335, 1339, 1387, 1402, 1404, 1406, 1384, 1394, 1377, 1406,
            1318, 1091, 1103, 1034, 1025, 1035, 1030, 1035, 1106, 1096, 2357, 2361, 2409, 2424, 2411, 2424, 2420, 2340,
            3308, 3296, 3236, 3233, 3252, 3233, 3251, 3325};
    private int code;
    private String msg;
    private String endid;
    private T datas;
    private int pagesize = 30;
    /*默认30*/
    private Object param;

    public int getCode() {
        return codeOf(this);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msgOf(this);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getEndid() {
        return endidOf(this);
    }

    public void setEndid(String endid) {
        this.endid = endid;
    }

    /**
     * The cast to T is erased at runtime, so a payload of the wrong type fails only where the
     * caller uses it.
     */
    public T getDatas() {
        return (T) datasOf(this);
    }

    public void setDatas(T datas) {
        this.datas = datas;
    }

    public int getPagesize() {
        return pagesizeOf(this);
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public Object getParam() {
        return paramOf(this);
    }

    public void setParam(Object param) {
        this.param = param;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        /*field labels are kept encoded in STRING_TABLE*/
        short[] table = stringTable();
        // Each decode call takes the table, a start offset, a length and a key.
        stringBuilder.append(GuardedCallHelpers.decode(table, 0, 15, 1860));
        stringBuilder.append(codeOf(this));
        stringBuilder.append(DelegateHelper.decode(table, 15, 7, 400));
        stringBuilder.append(msgOf(this));
        // msg and endid are each followed by a quote character, while the numeric fields, param
        // and datas are not.
        stringBuilder.append('\'');
        stringBuilder.append(StringDecoder.decode(table, 22, 11, 1307));
        stringBuilder.append(pagesizeOf(this));
        stringBuilder.append(LogRequestHelper.decode(table, 33, 9, 1135));
        stringBuilder.append(endidOf(this));
        stringBuilder.append('\'');
        stringBuilder.append(ViewCallHelper.decode(table, 42, 8, 2329));
        stringBuilder.append(paramOf(this));
        stringBuilder.append(LogRequestUtils.decode(table, 50, 8, 3264));
        stringBuilder.append(datasOf(this));
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    /**
     * A new Gson is built on every call, so under its default settings null msg, endid, datas or
     * param are left out, while code and pagesize always appear.
     */
    public static String toJson(BaseModel baseModel){
        Gson gson = new Gson();
        return toJsonWith(gson, baseModel);
    }

    /**
     * The returned array is the shared table itself, so writing into it changes what toString
     * produces.
     */
    public static short[] stringTable() {
        return STRING_TABLE;
    }

    /**
     * Any argument that is not a BaseModel throws ClassCastException, and null throws
     * NullPointerException.
     */
    public static int codeOf(Object object) {
        return ((BaseModel) object).code;
    }

    public static String msgOf(Object object) {
        return ((BaseModel) object).msg;
    }

    public static String endidOf(Object object) {
        return ((BaseModel) object).endid;
    }

    public static Object datasOf(Object object) {
        return ((BaseModel) object).datas;
    }

    public static int pagesizeOf(Object object) {
        return ((BaseModel) object).pagesize;
    }

    public static Object paramOf(Object object) {
        return ((BaseModel) object).param;
    }

    /**
     * The first argument must be a Gson instance, or the cast fails.
     */
    public static String toJsonWith(Object param, Object object) {
        return ((Gson) param).toJson(object);
    }

}
