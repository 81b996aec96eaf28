/*
 * A Retrofit callback base that turns BaseModel responses into two hooks. Code 0 goes to
 * onCResponse, any other code to onErrorMessage (a no-op unless overridden), and a null body or
 * transport failure goes to onCFailure. It can also fetch a fallback IP by trying the hosts in
 * Constants.URL_IPS one at a time and reset the ApiClient base URL to the first address returned.
 */
package com.ralrovel.bokecc.sqaredancetv.net;

import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.utils.NetWorkHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.ToastUtil;
import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.datasdk.app.Constants;
import com.ixdatia.datasdk.callback.BaseCallBack;
import com.ixdatia.datasdk.model.BaseModel;
import com.ixdatia.datasdk.model.IpModel;
import com.ixdatia.datasdk.service.SpareUrlService;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Response;

public abstract class CommonCallBack<T> extends BaseCallBack<T> {
    /**
     * Constants.URL_IPS 中当前用于获取备用地址的下标
     */
    private int index = 0;

    /** 当请求doc文档中的业务要求需要客户端判断errCode和errMsg时，回调结果回传给客户端开发者
     *
     */
    public void onErrorMessage(int errCode, String errMsg) {
    }


    public abstract void onCResponse(Call<BaseModel<T>> call, BaseModel<T> baseModel);

    public abstract void onCFailure(Call<BaseModel<T>> call, Throwable t);

    /**
     * 请求成功返回结果
     */
    @Override
    public void onResponse(Call<BaseModel<T>> call, Response<BaseModel<T>> response) {
        // A missing body is passed to onCFailure as a NullPointerException, not as a code-based
        // error.
        BaseModel<T> baseModel = response.body();
        if(baseModel!=null){
            int code = baseModel.getCode();
            boolean isRequestSuccess = false;
            // Only code 0 sets success. Every other code, including 1 and 2, goes to
            // onErrorMessage with the server's code and message.
            switch (code) {
                case 0:
                    //0成功
                    isRequestSuccess = true;
                    break;
            }

            if (isRequestSuccess) {
                onCResponse(call, response.body());
            }else{
                onErrorMessage(baseModel.getCode(),baseModel.getMsg());
            }
        }else {
            onCFailure(call,new NullPointerException());
        }
    }

    @Override
    public void onFailure(Call<BaseModel<T>> call, Throwable t) {
        // onCFailure runs in both branches. A short toast is added only when the device has a
        // network, and the error is an IOException that is not an SSL handshake failure.
        if (NetWorkHelper.isNetworkConnected(SqareApplication.getAppContext())
                && t instanceof IOException && !(t instanceof SSLHandshakeException)) {
            onCFailure(call, t);
            ToastUtil.getInstance().showToastShort("网络异常");
        } else {
            onCFailure(call, t);
        }
    }

    /**
     * 依次尝试 Constants.URL_IPS 中的地址获取备用 IP，成功后重置接口的 baseUrl。
     * @return 所有地址都已尝试过时返回 false
     */
    private boolean avoidDNSHijack() {
        // Once every host has failed, index goes back to 0 so a later call starts again from the
        // first host.
        if (index >= Constants.URL_IPS.length) {
            index = 0;
            return false;
        }
        SpareUrlService.getSpareUrl(Constants.URL_IPS[index], new SpareUrlService.CallBack() {
            @Override
            public void onSuccess(IpModel ipModel) {
                if(ipModel!=null && ipModel.getIps()!=null && ipModel.getIps().size()>0){
                    // Uses only the first returned IP and appends port 88 and a slash, so "host"
                    // becomes "host:88/". An empty or null list leaves the base URL unchanged.
                    ApiClient.resetBaseUrl(ipModel.getIps().get(0)+":88/");
                }
            }

            @Override
            public void onFailure() {
                // Moves to the next host and tries again, so failures run through the list in
                // order. The return value of the inner call is ignored.
                index++;
                avoidDNSHijack();
            }
        });
        // true means a lookup was started, not that it succeeded; the result arrives later through
        // the callbacks.
        return true;
    }
}
