/*
 * Gives the client side of a remote service. asInterface wraps the service's IBinder in a Proxy,
 * and each method writes DESCRIPTOR and then its arguments before making a blocking transaction.
 * registerCallback and unregisterCallback send the callback's binder, through which
 * IUserCallBackV2 calls can come back; setUserInfo sends two strings. Unlike the one-way callback,
 * these calls wait for a reply and rethrow any exception the service wrote into it.
 */
package app.bims.userinfo.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The user-centre app's V2 service (com.pelraren.user.SERVICE_V2), as AIDL would write it:
 * registerCallback, unregisterCallback and setUserInfo(command, argument).
 */
public interface IUserinfoV2 extends IInterface {
    void registerCallback(IUserCallBackV2 callback) throws RemoteException;

    void unregisterCallback(IUserCallBackV2 callback) throws RemoteException;

    void setUserInfo(String method, String value) throws RemoteException;

    /** The client side only: the service itself lives in the user-centre app. */
    abstract class Stub {
        static final String DESCRIPTOR = "app.bims.userinfo.aidl.IUserinfoV2";
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
        /**
         * Codes follow declaration order from FIRST_CALL_TRANSACTION, so the remote side must
         * number its methods the same way.
         */
        static final int TRANSACTION_setUserInfo = IBinder.FIRST_CALL_TRANSACTION + 2;

        public static IUserinfoV2 asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // With no implementation in this process, every call goes through the Proxy.
            return local instanceof IUserinfoV2 ? (IUserinfoV2) local : new Proxy(obj);
        }

        private static class Proxy implements IUserinfoV2 {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Takes ownership of data and recycles it together with the reply, so a caller must
             * not touch data after passing it here.
             */
            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    // Turns an exception the service reported into one thrown on this side; a
                    // clean reply carries nothing else to read.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private Parcel callbackData(IUserCallBackV2 callback) {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // A null callback is written as a null binder instead of failing here.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                return data;
            }

            @Override
            public void registerCallback(IUserCallBackV2 callback) throws RemoteException {
                call(TRANSACTION_registerCallback, callbackData(callback));
            }

            @Override
            public void unregisterCallback(IUserCallBackV2 callback) throws RemoteException {
                call(TRANSACTION_unregisterCallback, callbackData(callback));
            }

            @Override
            public void setUserInfo(String method, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // The method string goes first and the value second, the order in which the
                // receiving side has to read them.
                data.writeString(method);
                data.writeString(value);
                call(TRANSACTION_setUserInfo, data);
            }
        }
    }
}
