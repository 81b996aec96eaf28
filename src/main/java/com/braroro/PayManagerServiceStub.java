/*
 * Provides the binder glue for IPayManagerService. A subclass living in this process is handed
 * back directly, and callers with a foreign binder get a Proxy. Proxy turns each method into one
 * synchronous transaction whose code is FIRST_CALL_TRANSACTION plus the method's index. It writes
 * the token and then the arguments, and reads back any exception and, for four methods, one
 * string.
 */
package com.braroro;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder end of IPayManagerService. asInterface gives the service itself when it lives in this
 * process, else a proxy that sends each call to the order app's service; transaction codes follow
 * the order of IPayManagerService's methods.
 */
public abstract class PayManagerServiceStub extends Binder implements IPayManagerService {

    /**
     * Attaching under DESCRIPTOR lets asInterface in this process return this object instead of a
     * Proxy.
     */
    public PayManagerServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static IPayManagerService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // In the same-process case the implementation itself is returned, and calls skip
        // parceling.
        if (local instanceof IPayManagerService) {
            return (IPayManagerService) local;
        }
        // A new Proxy is made on every call, but it holds only the remote binder, so several
        // proxies for one binder behave alike.
        return new Proxy(binder);
    }

    private static final class Proxy implements IPayManagerService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        /** Sends the arguments as strings and returns the reply's string, if any. */
        private String call(int method, boolean hasResult, String... args) throws RemoteException {
            // method is the zero-based index in IPayManagerService's order; for example getPhoneNo
            // passes 5 and goes out as FIRST_CALL_TRANSACTION + 5. Arguments are written in the
            // order given, and a null string is written as a null marker that reads back as null.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                for (String arg : args) {
                    data.writeString(arg);
                }
                // Flags of 0 make the call two-way: this thread blocks until the service has
                // handled it and replied.
                remote.transact(IBinder.FIRST_CALL_TRANSACTION + method, data, reply, 0);
                // Rethrows an exception the service wrote into the reply before any result is
                // read; after a clean reply, the result string follows.
                reply.readException();
                // Only the four string-returning methods pass true; the rest get null back, which
                // their void wrappers ignore.
                return hasResult ? reply.readString() : null;
            } finally {
                // Both parcels go back to the pool even when transact or readException throws.
                reply.recycle();
                data.recycle();
            }
        }

        /**
         * Works like call but writes a single binder, which is the callback's own binder or null
         * for a null callback; the null is sent instead of rejected.
         */
        private void callWith(int method, IPayManagerCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(callback == null ? null : callback.asBinder());
                remote.transact(IBinder.FIRST_CALL_TRANSACTION + method, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void authorize(String currentPage, String previousPage, String payData,
                String pricedId, String productType, String userId) throws RemoteException {
            // Index 0 with six strings in parameter order; each wrapper's index must match its
            // method's position in IPayManagerService.
            call(0, false, currentPage, previousPage, payData, pricedId, productType, userId);
        }

        @Override
        public void authorizeV3(String currentPage, String previousPage, String payData,
                String pricedId, String productType, String tip) throws RemoteException {
            call(1, false, currentPage, previousPage, payData, pricedId, productType, tip);
        }

        @Override
        public void canOrder(String payData, String pricedId, String productType, String userId)
                throws RemoteException {
            call(2, false, payData, pricedId, productType, userId);
        }

        @Override
        public void changePayPwd(String userId, String userToken, String oldPwd, String newPwd,
                String confirmPwd) throws RemoteException {
            call(3, false, userId, userToken, oldPwd, newPwd, confirmPwd);
        }

        @Override
        public String getDefaultUid(String userId, String userToken) throws RemoteException {
            // Index 4 with a result: returns the string the service writes after its no-exception
            // marker.
            return call(4, true, userId, userToken);
        }

        @Override
        public String getPhoneNo() throws RemoteException {
            // Takes no arguments, so only the token is sent.
            return call(5, true);
        }

        @Override
        public String getUserId(String userId, String userToken) throws RemoteException {
            return call(6, true, userId, userToken);
        }

        @Override
        public void go2pay(String currentPage, String tip, String payData, String pricedId,
                String productType, String userId, String isPlay, String providerId,
                String productId, String contentCode) throws RemoteException {
            // Index 7 with ten strings; the order of arguments here, not the parameter names,
            // decides which value the service reads into each slot.
            call(7, false, currentPage, tip, payData, pricedId, productType, userId, isPlay,
                    providerId, productId, contentCode);
        }

        @Override
        public void go2payV3(String payData) throws RemoteException {
            call(8, false, payData);
        }

        @Override
        public void goBrowser(String paymentId, String userId, String userToken, String url)
                throws RemoteException {
            call(9, false, paymentId, userId, userToken, url);
        }

        @Override
        public void goOrder(String currentPage, String tip, String payData, String pricedId,
                String productType, String userId, String isPlay) throws RemoteException {
            call(10, false, currentPage, tip, payData, pricedId, productType, userId, isPlay);
        }

        @Override
        public String goOrderNative(String currentPage, String tip, String payData,
                String pricedId, String productType, String userId, String isPlay,
                String providerId, String productId, String contentCode, String channelCode,
                String voucherCode) throws RemoteException {
            // Index 11 with twelve strings and a string result.
            return call(11, true, currentPage, tip, payData, pricedId, productType, userId, isPlay,
                    providerId, productId, contentCode, channelCode, voucherCode);
        }

        @Override
        public void goOrderV3(String currentPage, String tip, String payData, String pricedId,
                String productType, String isPlay) throws RemoteException {
            call(12, false, currentPage, tip, payData, pricedId, productType, isPlay);
        }

        @Override
        public void init(String userId, String userToken) throws RemoteException {
            call(13, false, userId, userToken);
        }

        @Override
        public void launcherAuthorize(String currentPage, String previousPage, String payData,
                String pricedId, String productType, String userId, String tip)
                throws RemoteException {
            call(14, false, currentPage, previousPage, payData, pricedId, productType, userId, tip);
        }

        @Override
        public void myOrderProductList(String paymentId, String userId, String userToken)
                throws RemoteException {
            call(15, false, paymentId, userId, userToken);
        }

        @Override
        public void orderList(String paymentId, String userId, String userToken)
                throws RemoteException {
            call(16, false, paymentId, userId, userToken);
        }

        @Override
        public void orderPage(String paymentId, String userId, String userToken, String tip)
                throws RemoteException {
            call(17, false, paymentId, userId, userToken, tip);
        }

        @Override
        public void registerCallback(IPayManagerCallback callback) throws RemoteException {
            // Indexes 18 and 19 are the last two positions in IPayManagerService, and they send
            // the callback's binder instead of strings.
            callWith(18, callback);
        }

        @Override
        public void unregisterCallback(IPayManagerCallback callback) throws RemoteException {
            callWith(19, callback);
        }
    }
}
