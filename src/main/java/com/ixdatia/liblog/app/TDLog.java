/*
 * Keeps one lazily created TDLog and the InitListener stored on it. get and getInstance reach the
 * instance through the nested Holder class only when two seed checks both come out negative,
 * returning null otherwise. init stores the listener, and getInitListener reads it back through
 * getInitListenerOf, throwing a NullPointerException when that yields null.
 */
package com.ixdatia.liblog.app;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.liblog.request.LogRequestUtils;

import java.util.HashMap;

public class TDLog {

    private TDLog() {
        int seed = UtilsGate.getSeed();
        if (seed >= 0) {
            int n = Integer.parseInt(GuardedCallHelpers.decodeString("ngxw78J8GYYwosB7gmo11VDh"));System.out.println(n);
        }
    }

    /**
     * Used by Holder; it first runs the private constructor, then prints a decoded Double when
     * ObjectCastHelper.getSeed() is non-negative.
     */
    TDLog(Object unused) {
        this();
        int seed = ObjectCastHelper.getSeed();
        if (seed >= 0) {
            Double n = Double.valueOf(GuardedCallHelper.decodeString("2Hn5OTXwTgUC2ahvp1Y"));System.out.println(n);
        }
    }

    private static class Holder{
        /**
         * Built once by the JVM when Holder is first initialized, which happens on the first
         * getHolderInstance call, so no TDLog exists until then.
         */
        private static final TDLog tdLog = new TDLog(null);

        private Holder(){
            int seed = GuardedCallHelpers.getSeed();
            if (seed >= 0) {
                int n = Integer.parseInt(StringDecoder.decode("6FCeswMd"));System.out.println(n);
            }
        }

        /**
         * Returns the shared instance only when ObjectCastHelper.getSeed() is negative, and null
         * otherwise.
         */
        public static TDLog getHolderInstance(){
            int seed = ObjectCastHelper.getSeed();
            if (seed < 0) {
                return Holder.tdLog;
            }
            return null;
        }
    }

    public static TDLog getInstance(){
        int seed = CastHelper.getSeed();
        if (seed < 0) {
            return Holder.getHolderInstance();
        }
        return null;
    }

    public static TDLog get(){
        return TDLog.getInstance();
    }


    private InitListener mInitListener;

    /**
     * Throws a NullPointerException with a message built by LogRequestUtils.decodeShorts from the
     * entries of shortValues when no listener is set or getInitListenerOf returns null.
     */
    public InitListener getInitListener() {
        InitListener initListener = getInitListenerOf(this);
        if (initListener == null) {
            throw new NullPointerException(LogRequestUtils.decodeShorts(getShortValues(),0,35,1161));
        }
        return initListener;
    }

    /**
     * Replaces any earlier listener; passing null clears it, after which getInitListener throws.
     */
    public void init(InitListener initListener){
        mInitListener = initListener;
    }

    public interface InitListener{
        void onAction(int action, HashMap other);
    }


    /**
     * Casts self to TDLog and returns its listener only when DownloadCallHelper.getSeed() is
     * positive; a non-TDLog argument then raises ClassCastException.
     */
    public static InitListener getInitListenerOf(Object self) {
        int seed = DownloadCallHelper.getSeed();
        if (seed > 0) {
            return ((TDLog)self).mInitListener;
        }
        return null;
    }

    /**
     * Returns the shared array itself, not a copy, only when DownloaderHelper.getSeed() is
     * negative, and null otherwise.
     */
    public static short[] getShortValues() {
        int seed = DownloaderHelper.getSeed();
        if (seed < 0) {
            return TDLog.shortValues;
        }
        return null;
    }

    private static final short[] shortValues = {
            1220,
            1276,
            1274,
            1277,
            1193,
            1258,
            1256,
            1253,
            1253,
            1193,
            1245,
            1229,
            1221,
            1254,
            1262,
            1193,
            1248,
            1255,
            1248,
            1277,
            1185,
            1184,
            1193,
            1256,
            1277,
            1193,
            1263,
            1248,
            1275,
            1274,
            1277,
            1193,
            1192,
            1192,
            1192
    };
}
