/*
 * Stand-in for the set-top box BIMS service client (no public artifact). Off such a box there is no
 * BIMS configuration, so every key reads as "".
 */
package app.bims;

import android.content.Context;

public class BimsManager {
    private static final BimsManager instance = new BimsManager();

    public static BimsManager getInstance() {
        return instance;
    }

    public String getBimsValue(Context context, String key) {
        return "";
    }
}
