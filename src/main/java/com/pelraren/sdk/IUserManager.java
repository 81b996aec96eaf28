package com.pelraren.sdk;

import com.pelraren.sdk.bean.AccessInfo;
import com.pelraren.sdk.bean.UserInfo;

public interface IUserManager {
	/**
	 * 增加监听
	 *
	 * @param listener 注册监听
	 */
	void addListener(GMUserResultListener listener);

	/**
	 * 获取离线用户信息
	 */
	UserInfo getOfflineUserInfo();

	/**
	 * 获取用户信息方法
	 */
	void getUserInfo();

	void updateUserInfo(AccessInfo access_token);

	boolean isConnected();
	/**
	 * 重连
	 */
	boolean reConnect();

	/**
	 * Release.
	 */
	void release();

	/**
	 * Remove listener.
	 *
	 * @param listener the listener
	 */
	void removeListener(GMUserResultListener listener);

	/**
	 * Login function.
	 */
	void login();

	void toLogin(String toPage);

	void login(boolean whitMessage);
	/**
	 * UserManagerImpl ignores the flag and behaves like getUserInfo(). The result arrives through
	 * onGetUserInfo.
	 */
	void getUserInfo(boolean blindService);

	void loginOut();
}
