/*
 * Opens the main screen after the splash delay when no open id exists.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

class SplashActivity$2 implements Runnable {

	final SplashActivity activity;

	SplashActivity$2(SplashActivity activity) {

		this.activity = activity;

	}

	@Override
	public void run() {

		activity.gotoMain();

	}

}
