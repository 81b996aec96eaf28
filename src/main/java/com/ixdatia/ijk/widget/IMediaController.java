package com.ixdatia.ijk.widget;

import android.view.View;
import android.widget.MediaController;

/**
 * The play controls shown over a video view.
 */
public interface IMediaController {
    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void show(int timeout);

    void show();
}
