package com.ixdatia.datasdk.model;

import com.ixdatia.datasdk.callback.UiBridge;
import com.ixdatia.datasdk.client.ObjectCastHelper;

/**
 * 热词类
 */
public class HotText {
    String name;
    String key;

    /**
     * Integer.decode also accepts hex and octal prefixes. Any other text throws
     * NumberFormatException out of the constructor.
     */
    public HotText() {
        int flag = ObjectCastHelper.clientFlag();
        if (flag >= 0) {
            Integer value = Integer.decode(ObjectCastHelper.decodeClientString("P4aVaghvhaeUfEYuUSe19"));
            System.out.println(value);
        }
    }

    public String getKey() {
        return keyOf(this);
    }

    // hands out the field only while the flag is not positive, otherwise null
    public static String keyOf(Object text) {
        // The argument is cast only when the flag is not positive. Then anything but a HotText
        // throws ClassCastException.
        int key = UiBridge.bridgeFlag();
        if (key <= 0) {
            return ((HotText) text).key;
        }
        return null;
    }

    public String getName() {
        return nameOf(this);
    }

    // hands out the field only while the flag is not positive, otherwise null
    public static String nameOf(Object text) {
        // This reads the constructor's flag with a different test. Both take their branch only
        // when the flag is 0.
        int key = ObjectCastHelper.clientFlag();
        if (key <= 0) {
            return ((HotText) text).name;
        }
        return null;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }
}
