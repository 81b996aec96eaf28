package com.pelraren.sdk.backup;

/**
 * 个人备份接口
 */
public interface IBackupManager {
	/**
	 * 连接
	 */
	boolean reConnect();
	/**
	 * 释放资源
	 * 注意：不再使用SDK时，务必调用此方法释放资源
	 */
	void release();
	/**
	 * 开启备份
	 */
	void backup();
	/**
	 * 开始恢复
	 */
	void restore();
	/**
	 * 取消监听
	 */
	void removeListener();
	/**
	 * 监听备份结果
	 * @param listener
	 */
	void addListener(GMBackupResultListener listener);

	/**
	 * 获取上次备份时间，通过注册的Listener回调。详见{@link GMBackupResultListener#onUpdateLastBackupTime(String)}
	 */
	void getLastBackupSyncTime();
	/**
	 * 获取上次恢复时间，通过注册的Listener回调。详见{@link GMBackupResultListener#onUpdateLastRestoreTime(String)}
	 */
	void getLastRestoreSyncTime();

	/**
	 * 当前操作状态
	 * @return 当前操作状态，未连接时返回null
	 */
	String getCurrentState();

	/**
	 * True only after the service has bound and the binder is set. Commands issued earlier are
	 * skipped, not queued.
	 */
	boolean isConnected();
}
