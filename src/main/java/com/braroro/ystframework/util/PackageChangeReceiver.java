package com.braroro.ystframework.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.braroro.ystframework.client.OrderClient;

/**
 * Binds the order service once the order app is installed or changed, then tells the launcher.
 */
class PackageChangeReceiver extends BroadcastReceiver {
   final AppStoreLauncher launcher;
   // Set while a bind thread runs, so a second broadcast meanwhile starts no second thread.
   private volatile boolean binding;

   PackageChangeReceiver(AppStoreLauncher launcher) {
      this.launcher = launcher;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      Log.d("BroadcastNotice", "=====action:" + action);
      if("android.intent.action.PACKAGE_CHANGED".equals(action) || "android.intent.action.PACKAGE_ADDED".equals(action)) {
         // Package broadcasts carry a "package:" URI; its scheme-specific part is the bare package
         // name.
         String packageName = intent.getData().getSchemeSpecificPart();
         if(!binding && !TextUtils.isEmpty(packageName) && "com.zalritix.order".equals(packageName)) {
            // The retries wait up to ten seconds, so they run on their own thread and not on the
            // main thread that delivers the broadcast.
            binding = true;
            new Thread(() -> {
               // True only means bindService accepted the request; payService arrives later
               // through the connection callback.
               boolean bound = OrderClient.doBindService(this.launcher.context);

               for(int count = 0; count < 20; ++count) {
                  Log.i("BroadcastNotice", "count:" + count);
                  Log.i("BroadcastNotice", "mPayManagerService:" + bound);
                  if(bound) {
                     break;
                  }

                  try {
                     Thread.sleep(500L);
                  } catch (InterruptedException e) {
                     e.printStackTrace();
                  }
                  bound = OrderClient.doBindService(this.launcher.context);
               }

               if(bound) {
                  OrderClient.registCallback(this.launcher.context);
                  this.launcher.onOrderServiceBound();
                  return;
               }
               binding = false;
            }).start();
         }
      }

   }
}
