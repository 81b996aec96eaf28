/*
 * Carries a payment response as three strings, code, msg and data, using the same scheme: plain
 * setters, guarded getters, and a constructor and setCode that print a parsed number when their
 * own check passes.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;

public class WXPayModel {

    String code;
    String msg;
    String data;

    /**
     * Unlike most checks here, the print runs for a guard value of zero or below; Long.valueOf
     * throws NumberFormatException on non-numeric text.
     */
    public WXPayModel() {
        int check = LogRequestUtils.guardValue();
        if (check <= 0) {
            Long valueOf = Long.valueOf(ViewCallHelper.decode("fzu"));
            System.out.println(valueOf);
        }
    }

    public String getCode() {
        return codeOf(this);
    }

    // Each accessor hands out its field only when the guard value passes; otherwise null.
    public static String codeOf(Object object) {
        int check = DelegateHelper.guardValue();
        String ret = null;
        if (check >= 0) {
            ret = ((WXPayModel) object).code;
        }
        return ret;
    }

    public void setCode(String code) {
        // code is assigned before Integer.parseInt runs, so it stays set even if that parse
        // throws.
        this.code = code;
        int check = ViewCallHelper.guardValue();
        if (check >= 0) {
            int parseInt = Integer.parseInt(DelegateHelper.decode("KJ64Ivpcr05HIV"));
            System.out.println(parseInt);
        }
    }

    public String getMsg() {
        return msgOf(this);
    }

    public static String msgOf(Object object) {
        int check = GuardedCallHelpers.guardValue();
        String ret = null;
        // msgOf and dataOf read the same GuardedCallHelpers guard with different bounds: if both
        // calls see 0, data is returned but msg is null; a negative value returns both, a positive
        // one neither.
        if (check < 0) {
            ret = ((WXPayModel) object).msg;
        }
        return ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return dataOf(this);
    }

    public static String dataOf(Object object) {
        int check = GuardedCallHelpers.guardValue();
        String ret = null;
        if (check <= 0) {
            ret = ((WXPayModel) object).data;
        }
        return ret;
    }

    public void setData(String data) {
        this.data = data;
    }

}
