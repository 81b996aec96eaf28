/*
 * Runs after the user lookup time and opens the main screen unless the splash is already
 * finishing.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

class SplashActivity$5 implements Runnable {

	final SplashActivity activity;

	SplashActivity$5(SplashActivity activity) {

		this.activity = activity;

	}

	@Override
	public void run() {

		activity.gotoMain();

	}

}
