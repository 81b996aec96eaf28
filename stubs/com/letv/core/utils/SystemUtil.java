package com.letv.core.utils;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Stand-in for the LeTV core library's system facts, which no registry serves: the MAC address of
 * the first interface that has one, as aa:bb:..., or "" when none is readable.
 */
public class SystemUtil {
    public static String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (mac != null && mac.length > 0) {
                    StringBuilder text = new StringBuilder();
                    for (byte b : mac) {
                        text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b));
                    }
                    return text.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
