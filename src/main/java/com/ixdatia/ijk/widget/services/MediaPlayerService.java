package com.ixdatia.ijk.widget.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the app's process alive while a video plays in the background.
 */
public class MediaPlayerService extends Service {
    public static Intent newIntent(Context context) {
        return new Intent(context, MediaPlayerService.class);
    }

    public static void intentToStart(Context context) {
        context.startService(newIntent(context));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
