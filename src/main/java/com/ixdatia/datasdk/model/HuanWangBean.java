/*
 * Holds a user number and an entrust URL in package-private fields. The getters forward to static
 * read methods that cast any object to HuanWangBean. Each returns its field only when a helper's
 * seed has the right sign, and null otherwise. The constructor and setUserno run a seed-driven
 * state loop that may print a Long parsed from a decoded string. setEntrusturl only assigns.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.request.LogRequestUtils;
import com.ixdatia.liblog.request.LogRequestHelper;

public class HuanWangBean{

    public HuanWangBean() {
        int seed = LogRequestUtils.getSeed();
        int state = 1616;
        // If LogRequestUtils's seed is 0 or below, the state goes 1616 to 49 to 1709 to 204 and
        // prints. A positive seed goes 1678 to 239 and returns without output.
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 49:
                    if (seed <= 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 14:
                    break;
                case 239:
                    return;
                case 204:
                    // Long.valueOf throws NumberFormatException out of the constructor if the
                    // decoded text is not a valid long.
                    Long id = Long.valueOf(LogRequestHelper.decode("SLJYP"));
                    System.out.println (id);
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    /**
     * These fields have no access modifier, so code in the same package can read and write them
     * directly without the read methods' seed checks.
     */
    String userno ;
    String entrusturl ;

    public String getEntrusturl() {
        return readEntrusturl(this);
    }
    /**
     * Returns entrusturl only for a positive PlayerBridge seed, which takes the path 49 to 1709 to
     * 204. A seed of 0 or below goes to 239, whose inner loop runs 1740 to 17 to 1771 to 54 and
     * returns null. On the reading path, o must be a non-null HuanWangBean or the cast or field
     * access throws.
     */
    public static String readEntrusturl(Object o) {
        {
            int seed = PlayerBridge.getSeed();
            int state = 1616;
            while (true) {
                state ^= 0x661;
                switch (state) {
                    case 49:
                        if (seed > 0) {
                            state = 1709;
                            continue;
                        }
                        break;
                    case 14:
                        break;
                    case 239:
                    {
                        String entrusturl = null;
                        int state2 = 1740;
                        while (true) {
                            state2 ^= 0x6dd;
                            switch (state2) {
                                case 17:
                                    state2 = 1771;
                                    break;
                                case 54:
                                    return entrusturl;
                                default:
                                    break;
                            }
                        }
                    }
                    case 204:
                    return ((HuanWangBean) o).entrusturl;
                    default:
                        continue;
                }
                state = 1678;
            }
        }
    }

    public String getUserno() {
        return readUserno(this);
    }
    /**
     * Uses the opposite test to readEntrusturl. A UtilsGate seed of 0 or below returns userno, and
     * a positive one returns null through the 239 inner loop.
     */
    public static String readUserno(Object o) {
        {
            int seed = UtilsGate.getSeed();
            int state = 1616;
            while (true) {
                state ^= 0x661;
                switch (state) {
                    case 49:
                        if (seed <= 0) {
                            state = 1709;
                            continue;
                        }
                        break;
                    case 14:
                        break;
                    case 239:
                    {
                        String userno = null;
                        int state2 = 1740;
                        while (true) {
                            state2 ^= 0x6dd;
                            switch (state2) {
                                case 17:
                                    state2 = 1771;
                                    break;
                                case 54:
                                    return userno;
                                default:
                                    break;
                            }
                        }
                    }
                    case 204:
                    return ((HuanWangBean) o).userno;
                    default:
                        continue;
                }
                state = 1678;
            }
        }
    }

    public void setEntrusturl(String entrusturl) {
        this.entrusturl = entrusturl ;
    }
    public void setUserno(String userno) {
        // userno is stored before the loop, so a failed parse below still leaves the field set.
        this.userno = userno ;
        int seed = DownloaderHelper.getSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 49:
                    // A DownloaderHelper seed of 0 or above reaches 204 and prints the parsed
                    // Long. A negative seed returns via 1678 and 239.
                    if (seed >= 0) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 14:
                    break;
                case 239:
                    return;
                case 204:
                    // Long.valueOf throws NumberFormatException if the decoded text is not a valid
                    // long.
                    Long id = Long.valueOf(DelegateHelper.decode("SfiOq9bRdwAyRfKL"));
                    System.out.println (id);
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }
}
