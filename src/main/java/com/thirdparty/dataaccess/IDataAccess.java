/*
 * Binder interface with one call, getSTBData. asInterface turns an IBinder into either the
 * same-process Stub or a Proxy that puts the call into a Parcel transaction. The key and the
 * default travel as two strings, and the answer comes back as one string.
 */
package com.thirdparty.dataaccess;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The set-top box data service of the operator's app (package com.thirdparty.dataaccess), as the
 * Guangxi channel reads it: one value by key, with a default.
 */
public interface IDataAccess extends IInterface {
    String DESCRIPTOR = "com.thirdparty.dataaccess.IDataAccess";

    String getSTBData(String key, String defValue) throws RemoteException;

    abstract class Stub extends Binder implements IDataAccess {
        /**
         * This is the only transaction code, and the receiving service must handle this same code
         * for a call to reach getSTBData.
         */
        static final int TRANSACTION_getSTBData = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface find this object, so callers
            // in the same process skip the Parcel round trip.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IDataAccess asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy around nothing.
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDataAccess) {
                return (IDataAccess) local;
            }
            return new Proxy(binder);
        }

        private static final class Proxy implements IDataAccess {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getSTBData(String key, String defValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The order is token, then key, then default; the receiving side reads them in
                    // this order and checks the token against DESCRIPTOR.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeString(defValue);
                    remote.transact(TRANSACTION_getSTBData, data, reply, 0);
                    // Rethrows an exception that the service wrote into the reply, before the
                    // string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
