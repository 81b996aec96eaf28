/*
 * Binds to the user-center backup service over AIDL and turns each request into a remote setConfig
 * or getConfig call keyed by a method string, skipping it while not connected. Binding starts in
 * the constructor. onServiceConnected stores the binder, marks the state connected and registers
 * mBackupCallback, which maps numeric operate types onto the single GMBackupResultListener.
 * Results such as the last backup time therefore come back later through the listener, not as
 * return values. release unregisters and unbinds, then drops the binder and the listener.
 */
package com.pelraren.sdk.backup;

import app.bims.backup.aidl.IBackup;
import app.bims.backup.aidl.IBackupCallback;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.pelraren.ilog.GMLog;

public class BackupClient {
    // 0: disconnected, 1: binding, 2: connected
    private int state;
    /**
     * Set only while bound; onServiceDisconnected and release clear it, and isConnected checks it
     * along with state.
     */
    private IBackup mIBackup;
    private Context mContext;

    /**
     * A single listener slot: setListener replaces any previous listener, and removeListener or
     * release clears it.
     */
    private GMBackupResultListener mListener;

    public BackupClient(Context context) {
        // Keeps the application context, so binding and unbinding use the same long-lived context
        // whichever component created the client.
        this.mContext = context.getApplicationContext();
        // Binding starts at once, but the binder exists only after onServiceConnected, so requests
        // made right after construction are skipped.
        connect();
    }

    private void disconnect() {
        GMLog.INSTANCE.i("BackupProxy", "to disconnect");

        // Unregistering needs a live binder, so it is skipped while the bind is still pending
        // (state 1).
        if (isConnected()) {
            try {
                mIBackup.unregisterCallback(mBackupCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            GMLog.INSTANCE.i("BackupProxy", "not connected mState=" + state);
        }
        try {
            // Attempted even when the bind was refused; any exception from unbinding is caught and
            // logged.
            mContext.unbindService(mConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void backup() {
        GMLog.INSTANCE.i("BackupProxy", "backup status=" + isConnected());
        if (isConnected()) {
            try {
                // The null argument carries no payload; the method key alone selects the remote
                // action, and progress comes back through mBackupCallback.
                mIBackup.setConfig("method_backup", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setListener(GMBackupResultListener listener) {
        mListener = listener;
    }

    public boolean connect() {
        boolean isSuccess = false;
        try {
            GMLog.INSTANCE.i("BackupProxy", "to connect");
            Intent intent = new Intent("com.pelraren.user.BACKUP");
            // The explicit package makes the bind resolve only to the user-center app.
            intent.setPackage("com.pelraren.user");
            isSuccess = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            // 1 means bind requested. 2 is set only in onServiceConnected, and a refused bind
            // leaves 0. state belongs to this BackupClient only.
            state = isSuccess ? 1 : 0;
            GMLog.INSTANCE.i("BackupProxy", "bindService" + isSuccess);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Also false when bindService throws, because the catch leaves isSuccess unset.
        return isSuccess;
    }

    public String getCurrentState() {
        GMLog.INSTANCE.i("BackupProxy", "getLastBackupSyncTime status=" + isConnected());
        String result = null;
        if (isConnected()) {
            try {
                // The only request that returns a value directly; it is null when not connected or
                // when the remote call fails.
                result = mIBackup.getConfig("method_current_state", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void getLastBackupSyncTime() {
        GMLog.INSTANCE.i("BackupProxy", "getLastBackupSyncTime status=" + isConnected());
        if (isConnected()) {
            try {
                // Asks for the time; the answer arrives as operate type 108 through
                // onUpdateLastBackupTime.
                mIBackup.setConfig("method_backup_time", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void getLastRestoreSyncTime() {
        GMLog.INSTANCE.i("BackupProxy", "getLastBackupSyncTime status=" + isConnected());
        if (isConnected()) {
            try {
                // The reply comes back as operate type 109 through onUpdateLastRestoreTime.
                mIBackup.setConfig("method_restore_time", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isConnected() {
        GMLog.INSTANCE.d("BackupProxy", "isConnected: " + state + ", mIBackup = " + mIBackup);
        // Needs both a completed connection and a live binder; state 1, a pending bind, gives
        // false.
        return state == 2 && mIBackup != null;
    }

    /**
     * Release all resources
     */
    public synchronized void release() {
        // Must run while mIBackup is still set. Nulling it first would make isConnected() false
        // and skip the unregister.
        disconnect();
        mIBackup = null;
        mListener = null;
    }

    public void removeListener() {
        mListener = null;
    }

    public void restore() {
        GMLog.INSTANCE.i("BackupProxy", "restore status=" + isConnected());
        if (isConnected()) {
            try {
                mIBackup.setConfig("method_restore", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            GMLog.INSTANCE.d("BackupProxy", "onServiceConnected: ");
            mIBackup = IBackup.IBackupStub.asInterface(service);
            // State is set before isConnected is checked, so a null binder from asInterface still
            // skips registration.
            state = 2;
            if (isConnected()) {
                try {
                    mIBackup.registerCallback(mBackupCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            if (mListener != null) {
                mListener.onConnected();
            }
            GMLog.INSTANCE.i("BackupProxy", "onServiceConnected ");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the binder cleared, every request is skipped until onServiceConnected runs
            // again.
            state = 0;
            mIBackup = null;
            if (mListener != null) {
                mListener.onDisConnected();
            }
            GMLog.INSTANCE.i("BackupProxy", "onServiceDisconnected ");
        }
    };

    private final IBackupCallback mBackupCallback = new IBackupCallback.IBackupCallbackStub() {
        @Override
        public void onBackupProgress(int operateType, String jsonString) {
            try {
                GMLog.INSTANCE.d("BackupProxy", "onSuccess: " + operateType + ",data = " + jsonString);
                // With no listener registered, events are dropped, not queued.
                if (mListener == null) {
                    return;
                }
                switch (operateType) {
                    case 101:
                        mListener.onBackupStart();
                        break;
                    case 102:
                        try {
                            // Types 102 and 106 carry progress as a number string, e.g. "42.5"
                            // becomes 42.5f; a string that cannot be parsed is logged and dropped.
                            float progress = Float.parseFloat(jsonString);
                            mListener.onBackupProgress(progress);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        break;
                    case 103:
                        mListener.onBackupFinish();
                        break;
                    case 105:
                        mListener.onRestoreStart();
                        break;
                    case 106:
                        try {
                            float progress = Float.parseFloat(jsonString);
                            mListener.onRestoreProgress(progress);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        break;
                    case 107:
                        mListener.onRestoreFinish();
                        break;
                    // Type 100 carries no data; 108 and 109 pass the string on unparsed.
                    case 100:
                        mListener.onUpdateBackupTime();
                        break;
                    case 108:
                        mListener.onUpdateLastBackupTime(jsonString);
                        break;
                    case 109:
                        mListener.onUpdateLastRestoreTime(jsonString);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int errorType, String errorInfo) {
            GMLog.INSTANCE.e("BackupProxy", "onError: " + errorType + ",msg = " + errorInfo);
            // Read into a local, so a removeListener between the null check and the call cannot
            // cause a NullPointerException.
            GMBackupResultListener listener = mListener;
            if (listener != null) {
                listener.onError(errorType);
            }
        }
    };
}
