/*
 * Holds a tab's name, picture and id behind getters and setters. Each getter forwards to a static
 * read method that accepts any object and casts it to HomeTab. That method returns the field only
 * when a helper's seed passes a sign test, and returns null otherwise. The constructor and
 * setTab_id run the same kind of seed-driven state loop, which may print a number parsed from a
 * decoded string. setName and setPic just assign.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.liblog.request.LogRequestHelper;

public class HomeTab {

    public HomeTab() {
        int seed = LogRequestHelper.getSeed();
        int state = 1616;
        // If LogRequestHelper's seed is 0 or above, the state goes 1616 to 49 to 1709 to 204 and
        // the parsed int is printed. A negative seed goes through 1678 to 239 and returns without
        // output.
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
                    // Integer.parseInt throws NumberFormatException out of the constructor if the
                    // decoded text is not an int.
                    int boundarySim = Integer.parseInt(LogRequestHelper.decode("DN6hPfrw"));
                    System.out.println (boundarySim);
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    private String name ;
    private String pic ;
    private String tab_id;

    public String getName() {
        return readName(this);
    }
    /**
     * The method is static and takes Object, so o must be a HomeTab or the cast throws
     * ClassCastException, and a null o throws NullPointerException. Both happen only on the path
     * that actually reads the field.
     */
    public static String readName(Object o) {
        {
            int seed = UiBridge.getSeed();
            int state = 1616;
            // 1616 XOR 0x661 is 49. A seed of 0 or below jumps to 1709, which XORs to 204 and
            // returns the field. A positive seed breaks to 1678, which XORs to 239.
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
                        String name = null;
                        // 1740 XOR 0x6dd is 17, which sets 1771. That XORs to 54 and returns the
                        // local, so this path always yields null.
                        int state2 = 1740;
                        while (true) {
                            state2 ^= 0x6dd;
                            switch (state2) {
                                case 17:
                                    state2 = 1771;
                                    break;
                                case 54:
                                    return name;
                                default:
                                    break;
                            }
                        }
                    }
                    // The inner loop above leaves only by returning, so control never falls
                    // through into this case from 239.
                    case 204:
                    return ((HomeTab) o).name;
                    default:
                        continue;
                }
                state = 1678;
            }
        }
    }

    public String getPic() {
        return readPic(this);
    }
    /**
     * Returns pic only when CastHelper's seed is negative. A seed of 0 or more takes the 239 path
     * and returns null. The cast and null rules are the same as in readName.
     */
    public static String readPic(Object o) {
        {
            int seed = CastHelper.getSeed();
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
                        String pic = null;
                        int state2 = 1740;
                        while (true) {
                            state2 ^= 0x6dd;
                            switch (state2) {
                                case 17:
                                    state2 = 1771;
                                    break;
                                case 54:
                                    return pic;
                                default:
                                    break;
                            }
                        }
                    }
                    case 204:
                    return ((HomeTab) o).pic;
                    default:
                        continue;
                }
                state = 1678;
            }
        }
    }

    public String getTab_id() {
        return readTabId(this);
    }
    /**
     * The sign test is reversed from readName. Only a positive StringDecoder seed reaches 204 and
     * returns tab_id, while 0 or below yields null from the inner loop.
     */
    public static String readTabId(Object o) {
        {
            int seed = StringDecoder.getSeed();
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
                        String tab_id = null;
                        int state2 = 1740;
                        while (true) {
                            state2 ^= 0x6dd;
                            switch (state2) {
                                case 17:
                                    state2 = 1771;
                                    break;
                                case 54:
                                    return tab_id;
                                default:
                                    break;
                            }
                        }
                    }
                    case 204:
                    return ((HomeTab) o).tab_id;
                    default:
                        continue;
                }
                state = 1678;
            }
        }
    }


    public void setName(String name) {
        this.name = name ;
    }
    public void setPic(String pic) {
        this.pic = pic ;
    }
    public void setTab_id(String tab_id) {
        // tab_id is assigned before the state loop, so the field is already set even if the parse
        // below throws.
        this.tab_id = tab_id ;
        int seed = StringDecoder.getSeed();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 49:
                    // A StringDecoder seed of 0 or below leads via 1709 to 204, which parses the
                    // decoded text as a long and prints it. A positive seed returns through 1678
                    // and 239.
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
                    // Long.parseLong throws NumberFormatException out of the setter if the decoded
                    // text is not a valid long.
                    long boundarySim = Long.parseLong(DownloaderHelper.decode("Hu2XjpXNZ9mPHlKyS"));
                    System.out.println (boundarySim);
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }
}
