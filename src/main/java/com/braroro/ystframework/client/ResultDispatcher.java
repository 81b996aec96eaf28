/*
 * Receives action results from the pay service and hands each message to the OrderClient callback
 * slot that matches the action name; the result code is only logged.
 */
package com.braroro.ystframework.client;

import android.util.Log;

import com.braroro.PayManagerCallbackStub;

final class ResultDispatcher extends PayManagerCallbackStub {
    @Override
    public void onActionResult(String actionName, String resultCode, String message, String isFrom) {
		Log.i("manager", "actionName:" + actionName + ", resultCode:" + resultCode
				+ ",message:" + message + ",isFrom:" + isFrom);

		int actionNameType = -1;
		// An action name outside the six listed leaves the type at -1, which matches no case
		// below, so the reply is only logged.
		switch (actionName) {
		case "PAY_RESULT":
			actionNameType = 0;
			break;
		case "AUTH_RESULT":
			actionNameType = 2;
			break;
		case "CAN_ORDER_RESULT":
			actionNameType = 3;
			break;
		case "INIT_RESULT":
			actionNameType = 1;
			break;
		case "UPDATE_SDK_RESULT":
			actionNameType = 4;
			break;
		case "ORDER_RESULT":
			actionNameType = 5;
			break;

		}

		switch (actionNameType) {
		case 0:
			OrderClient.payCallback.onResult(message);
			Log.i("manager", "PAY_RESULT resultCode:" + resultCode);
			break;
		case 1:
			OrderClient.initCallback.onResult(message);
			Log.i("manager", "INIT_RESULT resultCode:" + resultCode);
			break;
		case 2:
			OrderClient.authCallback.onResult(message);
			break;
		case 3:
			OrderClient.canOrderCallback.onResult(message);
			break;
		case 4:
			// UPDATE_SDK_RESULT and ORDER_RESULT both go to orderCallback.
			OrderClient.orderCallback.onResult(message);
			break;
		case 5:
			OrderClient.orderCallback.onResult(message);
			break;
		}

	}
}
