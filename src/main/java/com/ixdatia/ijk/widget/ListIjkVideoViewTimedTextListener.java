/*
 * Receives subtitle events from the ijk player and passes each non-null cue's text to the text
 * view of the ListIjkVideoView it was built with. The static helpers cast their Object argument to
 * the type they need. Each does so only when a global flag or status check passes, and otherwise
 * returns null.
 */
package com.ixdatia.ijk.widget;

import android.widget.TextView;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.request.LogRequestHelper;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

class ListIjkVideoViewTimedTextListener implements IMediaPlayer.OnTimedTextListener {
    /**
     * Set once in the constructor and read only through getVideoView.
     */
    final ListIjkVideoView videoView;

    ListIjkVideoViewTimedTextListener(ListIjkVideoView v) {
        videoView = v;
        // When the counter is non-negative, prints a label looked up by key; the loop body runs
        // once and returns.
        if ((LogRequestHelper.getCounter() >= 0)) {
            while (true) {
                String label = GuardedCallHelpers.getLabel("565htClpV6sOwxz7mEufk7");
                System.out.println(label);
                return;
            }
        }
        return;
    }

    public static String extractText(Object source) {
        String text = null;
        // Yields the cue text only when the flag is negative, otherwise null; in that branch a
        // non-IjkTimedText argument throws ClassCastException.
        if ((UiBridge.getFlag() < 0)) {
            text = ((IjkTimedText) source).getText();
        }
        return text;
    }

    public static TextView getTextView(Object source) {
        TextView textView = null;
        if ((UiBridge.getFlag() <= 0)) {
            textView = ListIjkVideoView.findTextView(((ListIjkVideoView) source));
        }
        return textView;
    }

    public static ListIjkVideoView getVideoView(Object source) {
        ListIjkVideoView view = null;
        // Reads the stored view only when the status is positive; otherwise null is passed on to
        // getTextView.
        if ((PlayerBridge.getStatus() > 0)) {
            view = ((ListIjkVideoViewTimedTextListener) source).videoView;
        }
        return view;
    }

    @Override
    public void onTimedText(IMediaPlayer player, IjkTimedText text) {
        if ((text != null)) {
            // Chains getVideoView, getTextView and extractText, so the target view and the text
            // may each be null depending on the flags.
            GuardedCallHelper.setText(getTextView(getVideoView(this)), extractText(text));
        }
        if ((DownloaderHelper.getCount() >= 0)) {
            while (true) {
                // Double.parseDouble throws NumberFormatException if the looked-up string is not
                // numeric.
                double value = Double.parseDouble(DownloadCallHelper.getValue("nB6miOu5zy2HTOO2hrsGh"));
                System.out.println(value);
                return;
            }
        }
        return;
    }
}
