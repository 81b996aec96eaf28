/*
 * Picks the user manager by the user-center app's version code: below 120, including -1 when the
 * app is missing, gives UserManagerImpl, otherwise UserManagerImplV2.
 */
package com.pelraren.sdk;

import android.content.Context;

import com.pelraren.sdk.pkginfo.PackageUtils;
import com.pelraren.sdk.user.UserManagerImpl;
import com.pelraren.sdk.user2.UserManagerImplV2;

public class GMUserManagerProxy {
	private static int versionCode = -1;

	public static synchronized IUserManager getGMUserManager(Context context) {
		if (isLowVersion(context)) {
			return UserManagerImpl.getInstance(context);
		} else {
			return UserManagerImplV2.getInstance(context);
		}
	}

	private static int getVersionCode(Context context) {
		// The value stays cached once found, but a missing package returns -1, which leaves the
		// cache unset, so it is queried again on the next call.
		if (versionCode == -1) {
			versionCode = PackageUtils.getVersionCode(context, UserConstant.USER_CENTER);
		}

		return versionCode;
	}

	public static boolean isLowVersion(Context context) {
		return getVersionCode(context) < 120;
	}
}
