/*
 * Runs after the JIMI lookup time and opens the main screen unless the splash is already
 * finishing.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

class SplashActivity$3 implements Runnable {

	final SplashActivity activity;

	SplashActivity$3(SplashActivity activity) {

		this.activity = activity;

	}

	@Override
	public void run() {

		activity.gotoMain();

	}

}
