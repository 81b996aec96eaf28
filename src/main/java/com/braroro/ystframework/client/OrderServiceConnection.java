/*
 * Receives the bind outcome for OrderClient. On connect it wraps the binder as the pay service
 * interface and sets isBound; on disconnect it clears both, so later calls see no service.
 */
package com.braroro.ystframework.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.braroro.PayManagerServiceStub;

final class OrderServiceConnection implements ServiceConnection {

	@Override
	public void onServiceConnected(ComponentName componentName, IBinder service) {
		Log.d("OrderClient", "onServiceConnected");
		OrderClient.payService = PayManagerServiceStub.asInterface(service);
		OrderClient.isBound = true;
		Log.i("OrderClient", "checkBindService end: " + System.currentTimeMillis());
	}

	@Override
	public void onServiceDisconnected(ComponentName componentName) {
		Log.d("OrderClient", "onServiceDisconnected");
		OrderClient.payService = null;
		OrderClient.isBound = false;
	}

}
