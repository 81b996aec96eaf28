package com.ixdatia.ijk.widget;

import android.widget.TextView;

import com.ixdatia.datasdk.app.ViewHelper;
import com.ixdatia.datasdk.callback.CallbackState;
import com.ixdatia.datasdk.client.ClientState;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.datasdk.utils.UtilsState;
import com.ixdatia.liblog.callback.LogCallbackState;
import com.ixdatia.liblog.request.RequestDecoder;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

class IjkVideoView$8 implements IMediaPlayer.OnTimedTextListener {
    final IjkVideoView this$0;

    IjkVideoView$8(IjkVideoView this$0) {
        this.this$0 = this$0;
        if (CallbackState.flag() >= 0) {
            float num = Float.parseFloat(RequestDecoder.decode("eFUJbpgKHK8Ix0"));
            System.out.println(num);
        }
    }

    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {
        // A null timed text leaves the text view unchanged rather than clearing it.
        if (ijkTimedText != null) {
            TextView textView = textViewOf(viewOf(this));
            // textOf yields null when its flag check fails, and that null is passed on to setText.
            ViewHelper.setText(textView, textOf(ijkTimedText));
        }
        if (CallbackState.flag() >= 0) {
            Float num = Float.valueOf(StringDecoder.decode("tvqHKsQZCtJaD2kW"));
            System.out.println(num);
        }
    }

    // Each accessor below only reads when its flag check passes.
    public static String textOf(Object object) {
        if (LogCallbackState.flag() < 0) {
            return ((IjkTimedText) object).getText();
        }
        return null;
    }

    /**
     * Returns null when the flag check fails, so callers get no view.
     */
    public static TextView textViewOf(Object object) {
        if (UtilsState.flag() > 0) {
            return IjkVideoView.accessTimedTextView((IjkVideoView) object);
        }
        return null;
    }

    public static IjkVideoView viewOf(Object object) {
        if (ClientState.flag() < 0) {
            return ((IjkVideoView$8) object).this$0;
        }
        return null;
    }
}
