/*
 * Default network callback that ignores responses. For either error form it logs the error and
 * shows the http_error string as a toast. A subclass overrides onResponse to use the body.
 */
package com.ralrovel.bokecc.sqaredancetv.delegate;

import android.content.Context;

import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.Utils;
import com.orhanobut.logger.Logger;

public class INetCallBackImpl implements INetCallBack {

    /**
     * Used for both the string lookup and the toast, so it must not be null when an error arrives.
     */
    private Context context;

    public INetCallBackImpl(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(String response) {

    }

    @Override
    public void onError(Exception e) {
        Logger.d(e);
        Utils.showToast(context, context.getString(R.string.http_error));
    }

    @Override
    public void onError(String error) {
        Logger.d(error);
        Utils.showToast(context, context.getString(R.string.http_error));
    }
}
