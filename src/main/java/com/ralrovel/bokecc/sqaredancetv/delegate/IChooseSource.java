package com.ralrovel.bokecc.sqaredancetv.delegate;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Callbacks for buffering start and end and for ijkplayer playback errors.
 */
public interface IChooseSource {
    void onBufferStart();
    void onBufferEnd();
    boolean onPlayError(IMediaPlayer mp, int what, int extra);
}
