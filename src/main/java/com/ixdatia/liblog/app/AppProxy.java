/*
 * Holds the process-wide Context that InitProvider.onCreate stores in this public static field,
 * which stays null until then; the constructor only prints a decoded Long when
 * StringDecoder.getSeed() is zero or less.
 */
package com.ixdatia.liblog.app;

import android.content.Context;

import com.ixdatia.datasdk.client.ObjectCastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;

public class AppProxy {

    public static Context mAppContextProxy;

    public AppProxy(){
        int seed = StringDecoder.getSeed();
        if (seed <= 0) {
            Long n = Long.valueOf(ObjectCastHelper.decodeString("zYt4K56cN9vNEAUX91OlTSKd8Zq"));System.out.println(n);
        }
    }

}
