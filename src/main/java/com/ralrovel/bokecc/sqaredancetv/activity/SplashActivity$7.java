/*
 * Posted to the UI thread by SplashActivity$6 on an error answer; opens the main screen.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

class SplashActivity$7 implements Runnable {

	final SplashActivity activity;

	SplashActivity$7(SplashActivity activity) {

		this.activity = activity;

	}

	@Override
	public void run() {

		activity.gotoMain();

	}

}
