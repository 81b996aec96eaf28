/*
 * Holds a name and a list of HotText entries. The getters go through static readers that return a
 * field only when an outside guard value has the right sign, and null otherwise. The constructor
 * and setters check a guard value and, when it is not positive, parse a decoded string as a number
 * and print it.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.android.downloader.internal.DownloadCallHelper;
import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.app.GuardedCallHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.ixdatia.libijk.PlayerBridge;
import com.ixdatia.liblog.callback.ViewCallHelper;

import java.util.List;

public class SearchHotText {

    String name;

    List<HotText> list;

    public SearchHotText() {
        if (StringDecoder.gateValue() <= 0) {
            Double value = Double.valueOf(ViewCallHelper.decode("SNZSGQkQvM4rf7N0Iwoqu"));
            System.out.println(value);
        }
    }

    // Yields the name only while the guard value is positive, otherwise null.
    public static String readName(Object o) {
        if (GuardedCallHelper.gateValue() > 0) {
            return ((SearchHotText) o).name;
        }
        return null;
    }

    // Yields the list only while the guard value is negative, otherwise null.
    public static List readList(Object o) {
        if (GuardedCallHelpers.gateValue() < 0) {
            return ((SearchHotText) o).list;
        }
        return null;
    }

    /**
     * This can return null even after setList, since it depends on the guard value and not on
     * whether a list was stored.
     */
    public List<HotText> getList() {
        return readList(this);
    }

    public String getName() {
        return readName(this);
    }

    public void setList(List<HotText> list) {
        // The field is assigned before the guard check, so it stays set even if the parse below
        // throws.
        this.list = list;
        if (GuardedCallHelper.gateValue() <= 0) {
            Long value = Long.valueOf(StringDecoder.decode("luzBpcYdi9GQSqsMDNnReGKr"));
            System.out.println(value);
        }
    }

    public void setName(String name) {
        this.name = name;
        if (PlayerBridge.gateValue() <= 0) {
            Double value = Double.valueOf(DownloadCallHelper.decode("IxaEf0qy7xYdp"));
            System.out.println(value);
        }
    }
}
