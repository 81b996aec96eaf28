/*
 * Exposes backup and restore through one shared instance that forwards every IBackupManager call
 * to a single BackupClient, which is created and bound on the first getInstance. release unbinds
 * that client and clears the instance, so a later getInstance builds and binds a new one.
 */
package com.pelraren.sdk;

import android.content.Context;

import com.pelraren.sdk.backup.BackupClient;
import com.pelraren.sdk.backup.GMBackupResultListener;
import com.pelraren.sdk.backup.IBackupManager;

public class GMBackupManager implements IBackupManager {
	private static GMBackupManager mInstance;
	private BackupClient mBackupProxy;

	private GMBackupManager(Context context) {
		mBackupProxy = new BackupClient(context);
	}

	/**
	 * Once an instance exists, the context passed on later calls is ignored.
	 */
	public static GMBackupManager getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new GMBackupManager(context);
		}
		return mInstance;
	}

	@Override
	public void addListener(GMBackupResultListener listener) {
		mBackupProxy.setListener(listener);
	}

	@Override
	public void backup() {
		mBackupProxy.backup();
	}

	@Override
	public String getCurrentState() {
		return mBackupProxy.getCurrentState();
	}

	@Override
	public void getLastBackupSyncTime() {
		mBackupProxy.getLastBackupSyncTime();
	}

	@Override
	public void getLastRestoreSyncTime() {
		mBackupProxy.getLastRestoreSyncTime();
	}

	@Override
	public boolean isConnected() {
		return mBackupProxy.isConnected();
	}

	@Override
	public boolean reConnect() {
		// Returns only whether the bind request was accepted; the service is ready later, when
		// onConnected fires.
		return mBackupProxy.connect();
	}

	@Override
	public void release() {
		mBackupProxy.release();
		mBackupProxy = null;
		mInstance = null;
	}

	@Override
	public void removeListener() {
		mBackupProxy.removeListener();
	}

	@Override
	public void restore() {
		mBackupProxy.restore();
	}
}
