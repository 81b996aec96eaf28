/*
 * A HashMap whose put skips null values, so put only ever adds entries that have a non-null value.
 */
package com.ixdatia.datasdk.utils;

import com.ixdatia.libijk.PlayerBridge;

import java.util.HashMap;

public class HashMapFilterNull<K, V> extends HashMap<K, V> {

    public HashMapFilterNull() {
        if (PlayerBridge.guardValue() <= 0) {
            int parsed = Integer.parseInt(PlayerBridge.decodeText("FqxZBMbIBQhiCEtkjCzeU"));
            System.out.println(parsed);
        }
    }

    @Override
    public V put(K key, V value) {
        // A null value leaves any existing mapping alone and returns null, not the old value:
        // put("a", 1) then put("a", null) still maps "a" to 1.
        if (value !=  null)
            return super.put(key, value);
        else
            return null;
    }
}
