package com.letv.tvos.intermodal.pay.utils;

import java.util.Collection;

/**
 * Stand-in for the LeTV pay SDK's collection check, which no registry serves.
 */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
