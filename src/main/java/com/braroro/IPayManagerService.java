/*
 * Declares the calls the order service accepts over binder. Every argument is a string except in
 * the two callback registration methods. PayManagerServiceStub.Proxy numbers the transactions by
 * the position of each method here, from authorize at FIRST_CALL_TRANSACTION to unregisterCallback
 * at FIRST_CALL_TRANSACTION + 19, so reordering, adding or removing a method changes the codes
 * that are sent. Four methods return a string read from the reply: getDefaultUid, getPhoneNo,
 * getUserId and goOrderNative.
 */
package com.braroro;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The order service of the order app (package com.zalritix.order), as OrderClient calls it over
 * binder. Results of the asynchronous calls come back through a registered IPayManagerCallback.
 */
public interface IPayManagerService extends IInterface {
    /**
     * PayManagerServiceStub uses this both to tag its own binder and as the token written first in
     * each proxied request.
     */
    String DESCRIPTOR = "com.braroro.IPayManagerService";

    /**
     * Position 0: goes out as FIRST_CALL_TRANSACTION carrying six strings in parameter order.
     */
    void authorize(String currentPage, String previousPage, String payData, String pricedId,
            String productType, String userId) throws RemoteException;

    void authorizeV3(String currentPage, String previousPage, String payData, String pricedId,
            String productType, String tip) throws RemoteException;

    void canOrder(String payData, String pricedId, String productType, String userId)
            throws RemoteException;

    void changePayPwd(String userId, String userToken, String oldPwd, String newPwd,
            String confirmPwd) throws RemoteException;

    String getDefaultUid(String userId, String userToken) throws RemoteException;

    String getPhoneNo() throws RemoteException;

    String getUserId(String userId, String userToken) throws RemoteException;

    void go2pay(String currentPage, String tip, String payData, String pricedId,
            String productType, String userId, String isPlay, String providerId,
            String productId, String contentCode) throws RemoteException;

    void go2payV3(String payData) throws RemoteException;

    void goBrowser(String paymentId, String userId, String userToken, String url)
            throws RemoteException;

    void goOrder(String currentPage, String tip, String payData, String pricedId,
            String productType, String userId, String isPlay) throws RemoteException;

    /**
     * Position 11 with twelve string arguments; it is the only ordering call whose result string
     * is read back from the reply.
     */
    String goOrderNative(String currentPage, String tip, String payData, String pricedId,
            String productType, String userId, String isPlay, String providerId,
            String productId, String contentCode, String channelCode, String voucherCode)
            throws RemoteException;

    void goOrderV3(String currentPage, String tip, String payData, String pricedId,
            String productType, String isPlay) throws RemoteException;

    void init(String userId, String userToken) throws RemoteException;

    void launcherAuthorize(String currentPage, String previousPage, String payData,
            String pricedId, String productType, String userId, String tip)
            throws RemoteException;

    void myOrderProductList(String paymentId, String userId, String userToken)
            throws RemoteException;

    void orderList(String paymentId, String userId, String userToken) throws RemoteException;

    void orderPage(String paymentId, String userId, String userToken, String tip)
            throws RemoteException;

    /**
     * Positions 18 and 19 carry the callback's binder instead of strings.
     */
    void registerCallback(IPayManagerCallback callback) throws RemoteException;

    void unregisterCallback(IPayManagerCallback callback) throws RemoteException;
}
