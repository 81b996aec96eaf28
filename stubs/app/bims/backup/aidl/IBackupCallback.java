/*
 * Stand-in for the callback AIDL interface of the box's BIMS backup service (absent here, see
 * IBackup): the client implements it; no service ever calls it.
 */
package app.bims.backup.aidl;

public interface IBackupCallback {
    void onBackupProgress(int operateType, String jsonString);

    void onError(int errorType, String errorInfo);

    abstract class IBackupCallbackStub implements IBackupCallback {
    }
}
