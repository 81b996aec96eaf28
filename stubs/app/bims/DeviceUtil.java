/*
 * Stand-in for the set-top box BIMS library's DeviceUtil (no public artifact): the cached ROM version
 * and the MAC address from the kernel's network interfaces.
 */
package app.bims;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class DeviceUtil {
    public static String romVersion;

    /**
     * The wired MAC, else the Wi-Fi one, else "".
     */
    public static String getMac() {
        for (String name : new String[]{"eth0", "wlan0"}) {
            try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/" + name + "/address"))) {
                String line = reader.readLine();
                if (line != null && !line.trim().isEmpty()) {
                    return line.trim();
                }
            } catch (IOException e) {
                // try the next interface
            }
        }
        return "";
    }
}
