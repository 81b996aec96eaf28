/*
 * Defines the callback interface together with its binder plumbing. A receiver subclasses Stub and
 * implements the two methods, and asInterface turns an incoming IBinder into either that local
 * object or a Proxy. Proxy writes the interface token, the int and the string into a parcel and
 * sends it one-way. Stub.onTransact checks the token, reads the same two values in the same order
 * and dispatches on the transaction code, so both sides must agree on DESCRIPTOR, the two codes
 * and that order.
 */
package app.bims.userinfo.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback of the user-centre app's V2 service (com.pelraren.user.SERVICE_V2), as AIDL would
 * write it: onUserResult(int, String) and onUserUpdate(int, String), both oneway.
 */
public interface IUserCallBackV2 extends IInterface {
    void onUserResult(int error, String message) throws RemoteException;

    void onUserUpdate(int error, String message) throws RemoteException;

    abstract class Stub extends Binder implements IUserCallBackV2 {
        static final String DESCRIPTOR = "app.bims.userinfo.aidl.IUserCallBackV2";
        /**
         * Codes are fixed by position: onUserResult is FIRST_CALL_TRANSACTION and onUserUpdate the
         * next one, and a sender numbering them differently would land calls on the wrong method.
         */
        static final int TRANSACTION_onUserResult = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onUserUpdate = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registers this object under DESCRIPTOR, so that asInterface in the same process
            // finds it through queryLocalInterface and calls it directly without a parcel.
            attachInterface(this, DESCRIPTOR);
        }

        public static IUserCallBackV2 asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from another process has no local interface and gets wrapped in a Proxy;
            // one from this process is returned as it is.
            return local instanceof IUserCallBackV2 ? (IUserCallBackV2) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onUserResult || code == TRANSACTION_onUserUpdate) {
                // Throws SecurityException when the parcel's token is not DESCRIPTOR, before any
                // argument is read.
                data.enforceInterface(DESCRIPTOR);
                int error = data.readInt();
                String message = data.readString();
                if (code == TRANSACTION_onUserResult) {
                    onUserResult(error, message);
                } else {
                    onUserUpdate(error, message);
                }
                // No reply is written, in line with Proxy's one-way calls, which pass a null reply
                // parcel.
                return true;
            }
            // Any other code, including system ones such as interface queries, goes to Binder's
            // default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IUserCallBackV2 {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void call(int code, int error, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(error);
                    data.writeString(message);
                    // With FLAG_ONEWAY, transact returns without waiting for the receiver, so an
                    // exception thrown in the receiving method never reaches this caller.
                    remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally, so the pooled parcel is returned even when transact
                    // throws RemoteException.
                    data.recycle();
                }
            }

            @Override
            public void onUserResult(int error, String message) throws RemoteException {
                call(TRANSACTION_onUserResult, error, message);
            }

            @Override
            public void onUserUpdate(int error, String message) throws RemoteException {
                call(TRANSACTION_onUserUpdate, error, message);
            }
        }
    }
}
