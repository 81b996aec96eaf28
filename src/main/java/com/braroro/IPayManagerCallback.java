package com.braroro;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * What the order service calls back with: the action name (PAY_RESULT, AUTH_RESULT, …), its result
 * code, a message (JSON for pay and auth) and where it came from.
 */
public interface IPayManagerCallback extends IInterface {
    String DESCRIPTOR = "com.braroro.IPayManagerCallback";

    void onActionResult(String actionName, String resultCode, String message, String isFrom)
            throws RemoteException;
}
