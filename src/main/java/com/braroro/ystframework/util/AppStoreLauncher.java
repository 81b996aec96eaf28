package com.braroro.ystframework.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Made by OrderClient when the order app is missing and the app store has been asked to install
 * it: listens for that package to arrive, and stops listening once the order service is bound.
 */
public class AppStoreLauncher {
    final Context context;
    private final PackageChangeReceiver receiver;

    public AppStoreLauncher(Context context) {
        this.context = context.getApplicationContext();
        this.receiver = new PackageChangeReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        this.context.registerReceiver(receiver, filter);
    }

    void onOrderServiceBound() {
        context.unregisterReceiver(receiver);
    }
}
