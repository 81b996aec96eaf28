/*
 * Holds picture links, start and end times, a type and an online flag in public fields. The
 * constructor only runs a state loop keyed on DownloaderHelper.getSeed(), which may print a number
 * parsed from a decoded string.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloaderHelper;
import com.ixdatia.datasdk.utils.StringDecoder;

import java.io.Serializable;

public class ActiveModel extends BaseModel implements Serializable {
    public ActiveModel() {
        int seed = DownloaderHelper.getSeed();
        int state = 1616;
        // The state starts at 1616, and 1616 XOR 0x661 is 49. A seed of 0 or more sets 1709, which
        // XORs to 204 and prints. A negative seed sets 1678, which XORs to 239 and returns with no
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
                    // Float.parseFloat throws NumberFormatException out of the constructor if the
                    // decoded text is not a valid float.
                    float boundarySim = Float.parseFloat(StringDecoder.decode("MhHJ90q6UMVZulGiVPdvqc1PMwB"));
                    System.out.println (boundarySim);
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    public String pic_big;
    public String pic_small;
    public String pic_result;
    public String start_at;
    public String end_at;
    public int type;
    public int online;
}
