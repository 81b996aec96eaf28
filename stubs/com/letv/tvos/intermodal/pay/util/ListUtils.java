package com.letv.tvos.intermodal.pay.util;

import java.util.List;

/**
 * Stand-in for the LeTV pay SDK's list check, which no registry serves.
 */
public class ListUtils {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
