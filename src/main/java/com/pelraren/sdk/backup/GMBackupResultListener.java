/*
 * Callbacks through which BackupClient reports connection changes, backup and restore progress,
 * requested times and errors; progress arrives as floats parsed from strings sent by the service.
 */
package com.pelraren.sdk.backup;

public interface GMBackupResultListener {
	/**
	 * 绑定
	 */
	void onConnected();
	/**
	 * 解绑
	 */
	void onDisConnected();

	void onBackupStart();
	void onBackupProgress(float progress);
	void onBackupFinish();
	void onRestoreStart();
	void onRestoreProgress(float progress);
	void onRestoreFinish();
	void onUpdateBackupTime();
	void onUpdateLastBackupTime(String time);
	void onUpdateLastRestoreTime(String time);

	/**
	 * 错误回调
	 * @param errorType 错误类型
	 */
	void onError(int errorType);
}
