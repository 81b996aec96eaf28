/*
 * Base Retrofit callback for responses wrapped in BaseModel. It leaves onResponse and onFailure to
 * subclasses and only runs a log-level check when it is built.
 */
package com.ixdatia.datasdk.callback;

import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.liblog.request.LogRequestUtils;

import retrofit2.Callback;

/**
 * 请求结果回调类
 */
public abstract class BaseCallBack<T> implements Callback<BaseModel<T>> {
    public BaseCallBack() {
        int level = LogRequestUtils.checkLevel();
        int state = 0x650;
        // The XOR state walk has two paths. 0x650^0x661 is 0x31. A level above 0 then sets 0x68e,
        // which becomes 0xef and returns. A level of 0 or less sets 0x6ad, which becomes 0xcc,
        // prints the parsed float and falls through to return.
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 0x0c:
                    break;
                case 0x31:
                    if (level <= 0) {
                        state = 0x6ad;
                        continue;
                    }
                    break;
                case 0xcc: {
                    Float f = Float.valueOf(GuardedCallHelper.decodeString("XiiYnRLI3HepniK"));
                    System.out.println(f);
                }
                case 0xef:
                    return;
                default:
                    continue;
            }
            state = 0x68e;
        }
    }
}
