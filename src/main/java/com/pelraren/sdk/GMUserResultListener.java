package com.pelraren.sdk;

import com.pelraren.sdk.bean.UserInfo;

public interface GMUserResultListener {
	/**
	 * 获取用户信息结果回调
	 * @param userInfo user info
	 */
	void onGetUserInfo(UserInfo userInfo);

	/**
	 * status is a UserConstant.SATUS_* value. result is null on logout.
	 */
	void onUserInfoChange(int status, UserInfo result);
	void onConnected();
	/**
	 * 解绑
	 */
	void onDisConnected();
	/**
	 * 错误回调
	 *
	 * @param errorType 错误类型
	 */
	void onError(int errorType);
}
