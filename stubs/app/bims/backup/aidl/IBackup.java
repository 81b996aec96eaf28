/*
 * Stand-in for the AIDL interface of the box's BIMS backup service (the user centre's
 * com.pelraren.user.BACKUP), which is absent here: binding finds no service, so BackupClient stays
 * not connected. Only the members the client calls.
 */
package app.bims.backup.aidl;

import android.os.IBinder;
import android.os.RemoteException;

public interface IBackup {
    void registerCallback(IBackupCallback callback) throws RemoteException;

    void unregisterCallback(IBackupCallback callback) throws RemoteException;

    void setConfig(String method, String value) throws RemoteException;

    String getConfig(String method, String value) throws RemoteException;

    abstract class IBackupStub {
        /** No backup service stands behind any binder here, so there is no interface to hand back. */
        public static IBackup asInterface(IBinder binder) {
            return null;
        }
    }
}
