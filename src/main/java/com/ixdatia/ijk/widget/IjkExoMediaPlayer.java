package com.ixdatia.ijk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.MediaPlayerProxy;

/**
 * The "Exo" choice of the player settings (Settings.PV_PLAYER__IjkExoMediaPlayer). The Exo engine
 * is not part of this build, so it plays through the ijk player; its handler is on the main thread.
 */
public class IjkExoMediaPlayer extends MediaPlayerProxy {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public IjkExoMediaPlayer(Context context) {
        super(new IjkMediaPlayer());
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        super.release();
    }
}
