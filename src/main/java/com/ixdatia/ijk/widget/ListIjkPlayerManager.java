/*
 * A single shared manager that sends prepare and release work for a ListIjkVideoView to a
 * background handler thread, and error notices to a handler on the main looper. Each public call
 * first stores the view in the target handler as a weak reference, then posts an empty message
 * whose what code picks the action. Each handler keeps only the most recently set view, so a
 * queued message acts on whatever view is stored when it runs. If that view has been collected,
 * the message is dropped. The main handler is created only on the first error.
 */
package com.ixdatia.ijk.widget;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.liblog.request.LogRequestUtils;

import java.lang.ref.WeakReference;

public class ListIjkPlayerManager {
    // Encoded characters of the log tag (0..20) and the media thread name (20..40)
    private final static short[] charCodes = {652, 681, 691, 692, 649, 682, 683, 656, 684, 673, 697, 677, 690, 653, 673, 686, 673, 679, 677, 690, 1371, 1406, 1380, 1379, 1374, 1405, 1404, 1351, 1403, 1398, 1390, 1394, 1381, 1370, 1398, 1401, 1398, 1392, 1394, 1381, };

    /**
     * Decoded once at class load from the first 20 entries of charCodes.
     */
    private final static String TAG = LogRequestUtils.decodeTag(getCharCodes(), 0, 20, 704);

    public static MediaHandler getMediaHandler(Object obj) {
        return ((ListIjkPlayerManager) obj).mMediaHandler;
    }

    public static MainHandler getMainHandler(Object obj) {
        return ((ListIjkPlayerManager) obj).mMainHandler;
    }

    private MainHandler mMainHandler;

    static class MainHandler extends Handler {
        /**
         * A weak reference lets the view be collected while messages are still queued. Each
         * setIjkVideoView call replaces the previous view.
         */
        WeakReference<ListIjkVideoView> weakReference;

        public static WeakReference getViewRef(Object obj) {
            return ((MainHandler) obj).weakReference;
        }

        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A cleared reference means the view is gone, so the message is ignored rather than
            // acted on.
            Object ijkVideoView = GuardedCallHelper.referentOf(getViewRef(this));
            if (ijkVideoView == null) {
                return;
            }
            switch (ObjectCastHelper.whatOf(msg)) {
                case MAIN_HANDLER_ERROR:
                    DelegateHelper.notifyError((ListIjkVideoView) GuardedCallHelper.referentOf(getViewRef(this)));
                    break;
            }
        }

        public void setIjkVideoView(ListIjkVideoView ijkVideoView) {
            this.weakReference = new WeakReference<>(ijkVideoView);
        }
    }

    private MediaHandler mMediaHandler;
    /**
     * Created together with the instance. Because only the singleton is ever constructed, one
     * media thread serves every list view.
     */
    private HandlerThread mMediaHandlerThread = new HandlerThread(DelegateHelper.decodeName(getCharCodes(), 20, 20, 1303));

    static class MediaHandler extends Handler {
        WeakReference<ListIjkVideoView> weakReference;

        public static WeakReference getViewRef(Object obj) {
            return ((MediaHandler) obj).weakReference;
        }

        public MediaHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Object ijkVideoView = GuardedCallHelper.referentOf(getViewRef(this));
            if (ijkVideoView == null) {
                return;
            }
            // HANDLER_PREPARE (0) and HANDLER_RELEASE (1) are the only codes this handler acts on.
            // Any other what value falls through and does nothing.
            switch (ObjectCastHelper.whatOf(msg)) {
                case HANDLER_PREPARE:
                    DownloaderHelper.prepare((ListIjkVideoView) GuardedCallHelper.referentOf(getViewRef(this)));
                    break;

                case HANDLER_RELEASE:
                    GuardedCallHelper.releaseView((ListIjkVideoView) GuardedCallHelper.referentOf(getViewRef(this)));
                    break;
            }
        }

        public void setIjkVideoView(ListIjkVideoView ijkVideoView) {
            this.weakReference = new WeakReference<>(ijkVideoView);
        }
    }

    /**
     * The view is set before the message is posted, so the handler can find it when PREPARE
     * arrives.
     */
    public void prepare(ListIjkVideoView view) {
        setMediaHandlerView(getMediaHandler(this), view);
        sendMediaMessage(getMediaHandler(this), HANDLER_PREPARE);
    }

    /**
     * Passing null to removeCallbacksAndMessages clears every pending media message and callback.
     * A queued PREPARE is therefore dropped and cannot run after this release.
     */
    public void releaseMediaPlayer(ListIjkVideoView view) {
        removeMediaCallbacks(getMediaHandler(this), null);
        setMediaHandlerView(getMediaHandler(this), view);
        sendMediaMessage(getMediaHandler(this), HANDLER_RELEASE);
    }

    private static volatile ListIjkPlayerManager instance;

    /**
     * Double-checked locking on the volatile field. Threads that find an instance skip the lock,
     * and only the first caller under the lock constructs one.
     */
    public static ListIjkPlayerManager getInstance() {
        if (peekInstance() == null) {
            synchronized (ListIjkPlayerManager.class) {
                if (peekInstance() == null) {
                    instance = new ListIjkPlayerManager();
                }
            }
        }
        return peekInstance();
    }

    public static ListIjkPlayerManager peekInstance() {
        return instance;
    }

    /**
     * Value 99 is only ever sent to the main handler, while 0 and 1 go to the media handler.
     */
    private static final int MAIN_HANDLER_ERROR = 99;
    private static final int HANDLER_PREPARE = 0;
    private static final int HANDLER_RELEASE = 1;

    public static HandlerThread getMediaHandlerThread(Object obj) {
        return ((ListIjkPlayerManager) obj).mMediaHandlerThread;
    }

    public void onMainError(ListIjkVideoView view) {
        // Built on CastHelper.mainLooper the first time an error is reported, then reused for
        // later errors.
        if (getMainHandler(this) == null) {
            mMainHandler = new MainHandler(CastHelper.mainLooper());
        }
        setMainHandlerView(getMainHandler(this), view);
        sendMainMessage(getMainHandler(this), MAIN_HANDLER_ERROR);
    }

    private ListIjkPlayerManager() {
        // The thread goes to DownloaderHelper.start before its looper is read for the
        // MediaHandler, so this order must be kept.
        DownloaderHelper.start(mMediaHandlerThread);
        mMediaHandler = new MediaHandler(GuardedCallHelpers.looperOf(getMediaHandlerThread(this)));
    }

    public static void setMainHandlerView(Object obj, Object param1) {
        ((MainHandler) obj).setIjkVideoView((ListIjkVideoView) param1);
    }

    public static void setMediaHandlerView(Object obj, Object param1) {
        ((MediaHandler) obj).setIjkVideoView((ListIjkVideoView) param1);
    }

    public static void removeMediaCallbacks(Object obj, Object token) {
        ((MediaHandler) obj).removeCallbacksAndMessages(token);
    }

    /**
     * Handler.sendEmptyMessage returns false if the message could not be queued. The callers in
     * this class ignore this result.
     */
    public static boolean sendMainMessage(Object obj, int param1) {
        return ((MainHandler) obj).sendEmptyMessage(param1);
    }

    public static boolean sendMediaMessage(Object obj, int param1) {
        return ((MediaHandler) obj).sendEmptyMessage(param1);
    }

    public static short[] getCharCodes() {
        return charCodes;
    }
}
