/*
 * Receives onActionResult calls. A transaction with code FIRST_CALL_TRANSACTION has its token
 * checked, and its four strings are read and passed to the subclass's onActionResult.
 */
package com.braroro;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The callback end that this app hosts: the order service's onActionResult calls arrive here as
 * binder transactions.
 */
public abstract class PayManagerCallbackStub extends Binder implements IPayManagerCallback {
    static final int TRANSACTION_onActionResult = IBinder.FIRST_CALL_TRANSACTION;

    public PayManagerCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        if (code != TRANSACTION_onActionResult) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        onActionResult(data.readString(), data.readString(), data.readString(), data.readString());
        // A one-way call has no reply parcel, so the success marker is written only when a reply
        // exists.
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
