/*
 * Holds start-up settings: a free time, a log-upload flag, a home prompt, Ott and Guangxixd
 * objects, a list of initAD entries and a makegray string. Each getter forwards to a static read
 * method that casts any object to InitStartData. That method returns the field only when a
 * helper's seed has the right sign, and otherwise returns null, or 0 for the int. The constructor
 * and most setters store their value and then run a seed-driven state loop that may print a number
 * parsed from a decoded string. setGuangxixd and setLog_upload only assign.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.callback.DelegateHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;

import java.util.List;

public class InitStartData {

    public InitStartData() {
        int seed = DelegateHelper.getSeed();
        int state = 1616;
        // With a DelegateHelper seed of 0 or below, 1616 XOR 0x661 is 49, which jumps to 1709 and
        // XORs to 204, printing the parsed Long. A positive seed sets 1678, which XORs to 239 and
        // returns.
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
                    Long id = Long.valueOf(CastHelper.decode("d07Vs"));
                    System.out.println (id);
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    /**
     * The fields are private, so outside reads go through the read methods and their seed checks.
     * log_upload starts at 0 and the rest start at null until set.
     */
    private String free_time;
    private int log_upload;
    private String home_propmt;
    private Ott ott ;
    private Guangxixd guangxixd;
    /**
     * The field is typed List<initAD>, but readAd returns a raw List, which getAd hands back
     * through an unchecked conversion.
     */
    private List<initAD> ad ;

    private String makegray;

    public String getHome_propmt() {
        return readHomePropmt(this);
    }
    /**
     * Returns home_propmt when PlayerBridge's seed is 0 or more. A negative seed reaches 239,
     * whose inner loop goes 1740 to 17 to 1771 to 54 and returns null. On the reading path, an o
     * that is not an InitStartData throws ClassCastException.
     */
    public static String readHomePropmt(Object o) {
        {
            int seed = PlayerBridge.getSeed();
            int state = 1616;
            while (true) {
                state ^= 0x661;
                switch (state) {
                    case 49:
                        if (seed >= 0) {
                            state = 1709;
                            continue;
                        }
                        break;
                    case 14:
                        break;
                    case 239:
                    {
                        String home_propmt = null;
                        int state2 = 1740;
                        while (true) {
                            state2 ^= 0x6dd;
                            switch (state2) {
                                case 17:
                                    state2 = 1771;
                                    break;
                                case 54:
                                    return home_propmt;
                                default:
                                    break;
                            }
                        }
                    }
                    // The 239 block above leaves only by returning, so control never falls into
                    // this case from it.
                    case 204:
                        return ((InitStartData) o).home_propmt;
                    default:
                        continue;
                }
                state = 1678;
            }
        }
    }

    public Ott getOtt() {
        return readOtt(this);
    }
    /**
     * Returns ott only for a GuardedCallHelpers seed of 0 or below. A positive seed gives null.
     */
    public static Ott readOtt(Object o) {
        {
            int seed = GuardedCallHelpers.getSeed();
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
                        Ott ott = null;
                        int state2 = 1740;
                        while (true) {
                            state2 ^= 0x6dd;
                            switch (state2) {
                                case 17:
                                    state2 = 1771;
                                    break;
                                case 54:
                                    return ott;
                                default:
                                    break;
                            }
                        }
                    }
                    case 204:
                    return ((InitStartData) o).ott;
                    default:
                        continue;
                }
                state = 1678;
            }
        }
    }

    public String getFree_time() {
        return readFreeTime(this);
    }
    /**
     * Returns free_time for a DelegateHelper seed of 0 or more, and null for a negative one. The
     * constructor prints when that seed is 0 or below, so a zero seed both prints at construction
     * and lets this read through.
     */
    public static String readFreeTime(Object o) {
        {
            int seed = DelegateHelper.getSeed();
            int state = 1616;
            while (true) {
                state ^= 0x661;
                switch (state) {
                    case 49:
                        if (seed >= 0) {
                            state = 1709;
                            continue;
                        }
                        break;
                    case 14:
                        break;
                    case 239:
                    {
                        String free_time = null;
                        int state2 = 1740;
                        while (true) {
                            state2 ^= 0x6dd;
                            switch (state2) {
                                case 17:
                                    state2 = 1771;
                                    break;
                                case 54:
                                    return free_time;
                                default:
                                    break;
                            }
                        }
                    }
                    case 204:
                    return ((InitStartData) o).free_time;
                    default:
                        continue;
                }
                state = 1678;
            }
        }
    }

    public Guangxixd getGuangxixd() {
        return readGuangxixd(this);
    }
    /**
     * A CastHelper seed of 0 or below returns guangxixd, and a positive seed returns null through
     * the inner loop.
     */
    public static Guangxixd readGuangxixd(Object o) {
        {
            int seed = CastHelper.getSeed();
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
                        Guangxixd guangxixd = null;
                        int state2 = 1740;
                        while (true) {
                            state2 ^= 0x6dd;
                            switch (state2) {
                                case 17:
                                    state2 = 1771;
                                    break;
                                case 54:
                                    return guangxixd;
                                default:
                                    break;
                            }
                        }
                    }

                    case 204:
                    return ((InitStartData) o).guangxixd;
                    default:
                        continue;
                }
                state = 1678;
            }
        }
    }

    public int getLog_upload() {
        return readLogUpload(this);
    }
    /**
     * Takes the same state steps as the other reads, but the fallback local is an int. A UiBridge
     * seed of 0 or more therefore returns 0, not null, and only a negative seed returns
     * log_upload.
     */
    public static int readLogUpload(Object o) {
        {
            int seed = UiBridge.getSeed();
            int state = 1616;
            while (true) {
                state ^= 0x661;
                switch (state) {
                    case 49:
                        if (seed < 0) {
                            state = 1709;
                            continue;
                        }
                        break;
                    case 14:
                        break;
                    case 239:
                    {
                        int log_upload = 0;
                        int state2 = 1740;
                        while (true) {
                            state2 ^= 0x6dd;
                            switch (state2) {
                                case 17:
                                    state2 = 1771;
                                    break;
                                case 54:
                                    return log_upload;
                                default:
                                    break;
                            }
                        }
                    }
                    case 204:
                    return ((InitStartData) o).log_upload;
                    default:
                        continue;
                }
                state = 1678;
            }
        }
    }

    public String getMakegray() {
        return readMakegray(this);
    }
    /**
     * A ViewCallHelper seed below 0 returns makegray, and 0 or above returns null. setMakegray
     * prints on the opposite condition, seed 0 or above.
     */
    public static String readMakegray(Object o) {
        {
            int seed = ViewCallHelper.getSeed();
            int state = 1616;
            while (true) {
                state ^= 0x661;
                switch (state) {
                    case 49:
                        if (seed < 0) {
                            state = 1709;
                            continue;
                        }
                        break;
                    case 14:
                        break;
                    case 239:
                    {
                        String makegray = null;
                        int state2 = 1740;
                        while (true) {
                            state2 ^= 0x6dd;
                            switch (state2) {
                                case 17:
                                    state2 = 1771;
                                    break;
                                case 54:
                                    return makegray;
                                default:
                                    break;
                            }
                        }
                    }
                    case 204:
                    return ((InitStartData) o).makegray;
                    default:
                        continue;
                }
                state = 1678;
            }
        }
    }

    public List<initAD> getAd() {
        return readAd(this);
    }
    /**
     * Declared with a raw List return type. A CastHelper seed of 0 or below returns the stored
     * list reference itself, and a positive seed returns null.
     */
    public static List readAd(Object o) {
        {
            int seed = CastHelper.getSeed();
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
                        List<initAD> ad = null;
                        int state2 = 1740;
                        while (true) {
                            state2 ^= 0x6dd;
                            switch (state2) {
                                case 17:
                                    state2 = 1771;
                                    break;
                                case 54:
                                    return ad;
                                default:
                                    break;
                            }
                        }
                    }
                    case 204:
                        return ((InitStartData) o).ad;
                    default:
                        continue;
                }
                state = 1678;
            }
        }
    }



    public void setAd(List<initAD> ad) {
        // Stores the caller's list reference as given, so later changes the caller makes to that
        // list are seen through readAd.
        this.ad = ad ;
        int seed = DownloadCallHelper.getSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 49:
                    // A DownloadCallHelper seed of 0 or below goes via 1709 to 204, which parses
                    // and prints a Double. A positive seed returns through 239.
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
                    // Double.valueOf throws NumberFormatException if the decoded text is not a
                    // number, but ad is already set by then.
                    Double boundarySim = Double.valueOf(UtilsGate.decode("DU0G"));
                    System.out.println (boundarySim);
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }
    public void setFree_time(String free_time) {
        this.free_time = free_time ;
        // This uses GuardedCallHelper from the app package, not the GuardedCallHelpers that
        // readOtt uses. A seed of 0 or below prints an Integer, and otherwise the setter returns.
        int seed = GuardedCallHelper.getSeed();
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
                    return;
                case 204:
                    // Integer.valueOf throws NumberFormatException if the decoded text is not a
                    // valid int.
                    Integer id = Integer.valueOf(StringDecoder.decode("FBLMJT5v8vA"));
                    System.out.println (id);
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    public void setGuangxixd(Guangxixd guangxixd) {
        this.guangxixd = guangxixd;
    }

    public void setHome_propmt(String home_propmt) {
        this.home_propmt = home_propmt ;
        // The same PlayerBridge seed gates readHomePropmt at 0 or above and this print at 0 or
        // below, so a zero seed does both.
        int seed = PlayerBridge.getSeed();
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
                    return;
                case 204:
                    // Float.parseFloat throws NumberFormatException if the decoded text is not a
                    // valid float, after home_propmt is already stored.
                    float boundarySim = Float.parseFloat(PlayerBridge.decode("qymEHG4bvho"));
                    System.out.println (boundarySim);
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    public void setLog_upload(int log_upload) {
        this.log_upload = log_upload ;
    }
    public void setMakegray(String makegray) {
        this.makegray = makegray ;
        // Prints a Float when ViewCallHelper's seed is 0 or above, via 49, 1709 and 204. A
        // negative seed returns through 1678 and 239.
        int seed = ViewCallHelper.getSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 49:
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
                    // Float.valueOf throws NumberFormatException if the decoded text is not a
                    // valid float.
                    Float boundarySim = Float.valueOf(UtilsGate.decode("vqLPRpuU88G9qcklfsMTRlTHS"));
                    System.out.println (boundarySim);
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    public void setOtt(Ott ott) {
        this.ott = ott ;
        // Like setFree_time, this tests GuardedCallHelper's seed for 0 or below and then prints a
        // parsed Float. ott is stored first, so a parse failure still leaves it set.
        int seed = GuardedCallHelper.getSeed();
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
                    return;
                case 204:
                    // Float.valueOf throws NumberFormatException out of setOtt if the decoded text
                    // is not a valid float.
                    Float boundarySim = Float.valueOf(DownloadCallHelper.decode("BfMMiNxwJAhQmpK0RH"));
                    System.out.println (boundarySim);
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }
}
