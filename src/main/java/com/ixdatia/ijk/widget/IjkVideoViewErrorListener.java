/*
 * Handles player errors for an IjkVideoView. onError builds a message from decoded text and the
 * two error codes, sets the view's current and target states to -1, hides the media controller,
 * and then offers the error to the view's own error listener. If no listener is set or it returns
 * false, and the view still has a window token, PlayerBridge shows an error dialog. onError always
 * returns true, so the player sees the error as handled. The static helpers reach the view's
 * fields and accessors, each acting only when its guard check passes and otherwise returning null,
 * 0 or false.
 */
package com.ixdatia.ijk.widget;

import android.content.Context;
import android.os.IBinder;

import androidx.appcompat.app.AlertDialog;

import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;
import com.ixdatia.liblog.request.LogRequestUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class IjkVideoViewErrorListener implements IMediaPlayer.OnErrorListener {
    private AlertDialog errorDialog;
    // Encoded text for the error message, decoded in onError
    private static final short[] short_ = {1467, 1420, 1420, 1425, 1420, 1476, 1502, 2798};

    public static IMediaPlayer.OnErrorListener getErrorListener(Object listener) {
        if (CastHelper.guardValue() <= 0) {
            return IjkVideoView.accessOnErrorListener((IjkVideoView) listener);
        }
        return null;
    }

    IjkVideoViewErrorListener(IjkVideoView videoView) {
        this.videoView = videoView;
        if (CastHelper.guardValue() >= 0) {
            // Double.parseDouble throws NumberFormatException from the constructor if the decoded
            // text cannot be parsed.
            double parseDouble = Double.parseDouble(ObjectCastHelper.decode("m2L2CBDvIGCOxizoIyNyyXTs"));
            System.out.println(parseDouble);
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int framework_err, int impl_err) {
        getSourceUrl(getView(this));
        StringBuilder builder = new StringBuilder();
        // Uses 7 values starting at index 0 of the shared 8-element array for the text before
        // framework_err. The next text call uses the single value at index 7, so together the two
        // calls cover the whole array.
        LogRequestUtils.append(builder, CastHelper.decode(getShortValues(), 0, 7, 1534));
        GuardedCallHelper.append(builder, framework_err);
        LogRequestUtils.append(builder, StringDecoder.decode(getShortValues(), 7, 1, 2754));
        GuardedCallHelper.append(builder, impl_err);
        LogRequestUtils.builderToString(builder);
        // Writes -1 into both the current and the target state so the two agree after the error.
        setCurrentState(getView(this), -1);
        setTargetState(getView(this), -1);
        // The controller can be absent, so it is hidden only when the view has one.
        if (getMediaController(getView(this)) != null) {
            ViewCallHelper.hide(getMediaController(getView(this)));
        }
        IMediaPlayer.OnErrorListener errorListener = getErrorListener(getView(this));
        // Stays false when no listener is set, which leads to the default dialog. A listener that
        // returns true suppresses the dialog.
        boolean invokeOnError = false;
        if (errorListener != null) {
            invokeOnError = invokeOnError(getErrorListener(getView(this)), getMediaPlayer(getView(this)), framework_err, impl_err);
        }
        if (!invokeOnError) {
            // A null window token means the view is not attached to a window, so no dialog is
            // shown.
            IBinder windowToken = ViewCallHelper.getWindowToken(getView(this));
            if (windowToken != null) {
                PlayerBridge.showErrorDialog(getContext(getView(this)));
            }
        }
        return true;
    }

    public static IjkVideoView getView(Object listener) {
        if (LogRequestUtils.guardValue() >= 0) {
            return ((IjkVideoViewErrorListener) listener).videoView;
        }
        return null;
    }

    final IjkVideoView videoView;

    /**
     * Returns the assigned state, or 0 without writing anything when the guard check fails.
     */
    public static int setCurrentState(Object listener, int mCurrentState) {
        if (GuardedCallHelpers.guardValue() <= 0) {
            return ((IjkVideoView) listener).mCurrentState = mCurrentState;
        }
        return 0;
    }

    /**
     * Returns the shared static array itself, so callers read the same values that the decode
     * calls index.
     */
    public static short[] getShortValues() {
        if (GuardedCallHelper.guardValue() >= 0) {
            return short_;
        }
        return null;
    }

    public static int setTargetState(Object listener, int mTargetState) {
        if (GuardedCallHelpers.guardValue() <= 0) {
            return ((IjkVideoView) listener).mTargetState = mTargetState;
        }
        return 0;
    }

    public static Context getContext(Object listener) {
        if (LogRequestUtils.guardValue() >= 0) {
            return IjkVideoView.accessContext((IjkVideoView) listener);
        }
        return null;
    }

    /**
     * A failed guard check returns false, which onError treats as unhandled and answers with the
     * dialog path.
     */
    public static boolean invokeOnError(Object errorListener, Object mediaPlayer, int framework_err, int impl_err) {
        if (GuardedCallHelper.guardValue() >= 0) {
            return ((IMediaPlayer.OnErrorListener) errorListener).onError((IMediaPlayer) mediaPlayer, framework_err, impl_err);
        }
        return false;
    }

    public static String getSourceUrl(Object listener) {
        if (LogRequestUtils.guardValue() >= 0) {
            return IjkVideoView.accessSourceUrl((IjkVideoView) listener);
        }
        return null;
    }

    public static IMediaPlayer getMediaPlayer(Object listener) {
        if (GuardedCallHelper.guardValue() >= 0) {
            return IjkVideoView.accessMediaPlayer((IjkVideoView) listener);
        }
        return null;
    }

    public static IMediaController getMediaController(Object listener) {
        if (LogRequestUtils.guardValue() >= 0) {
            return IjkVideoView.accessMediaController((IjkVideoView) listener);
        }
        return null;
    }
}
